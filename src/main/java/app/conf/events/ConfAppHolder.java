package app.conf.events;

/**
 * The conference application of the conference process. None exists here: the conference runs in
 * no process of this app, so getInstance answers null.
 */
public class ConfAppHolder {
    private static ConfAppHolder instance;

    public static ConfAppHolder getInstance() {
        return instance;
    }
}
