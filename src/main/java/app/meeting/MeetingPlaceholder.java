/*
 * Empty implementation of MeetingSpi with no members of its own.
 */
package app.meeting;

public class MeetingPlaceholder implements MeetingSpi {
}
