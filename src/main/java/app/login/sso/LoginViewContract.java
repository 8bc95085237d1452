package app.login.sso;

/**
 * Marker for the view that shows login progress and messages.
 */
public interface LoginViewContract {
}
