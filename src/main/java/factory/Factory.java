/*
 * Empty class with no fields or methods, so any instance is interchangeable.
 */
package factory;

public class Factory {
}
