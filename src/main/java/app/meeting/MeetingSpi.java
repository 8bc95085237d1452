package app.meeting;

/**
 * The meeting settings API that AuthManager hands out once the SDK is authenticated.
 */
public interface MeetingSpi {
}
