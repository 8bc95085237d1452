package app.conf.events.signin.sso;

/**
 * Takes a web-login error that the interceptor left; true when it handled the error.
 */
public interface LoginErrorFallback {
    boolean handle(long errorCode);
}
