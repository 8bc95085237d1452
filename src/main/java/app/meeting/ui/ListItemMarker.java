package app.meeting.ui;

/**
 * Has no members. Implementing it only tags a type.
 */
public interface ListItemMarker {
  // marker interface
}
