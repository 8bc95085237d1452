/*
 * Holds a single shared Anchor in a public static field, null until assigned.
 */
package app.holder;

public class Registry {
    public static Anchor instance;
}
