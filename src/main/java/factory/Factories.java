/*
 * Holds one shared Factory instance, created when the class loads.
 */
package factory;

public final class Factories {
    public static final Factory DEFAULT = new Factory();
}
