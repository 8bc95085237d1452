/*
 * Empty interface with no members; Registry holds one instance of it.
 */
package app.holder;

public interface Anchor {
}
