/*
 * Empty interface with no methods.
 */
package impl;

public interface Contract {
}
