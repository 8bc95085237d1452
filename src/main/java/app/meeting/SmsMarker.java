/*
 * Empty marker interface implemented by the SMS authentication manager.
 */
package app.meeting;

public interface SmsMarker {
}
