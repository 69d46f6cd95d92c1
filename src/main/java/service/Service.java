/*
 * Empty class with no members. It only gives the name Service a type.
 */
package service;

public class Service {
}
