package app.conf.events.signin.sso;

/**
 * Takes a web-login error before the default handling; true when it handled the error.
 */
public interface LoginErrorInterceptor {
    boolean handle(long errorCode);
}
