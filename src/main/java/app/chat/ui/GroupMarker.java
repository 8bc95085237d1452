/*
 * Empty marker interface with no methods; implementing it adds no behavior.
 */
package app.chat.ui;

public interface GroupMarker {
}
