package app.conf.events;

/**
 * The conference application of the conference process: handed in while a meeting runs there,
 * else null.
 */
public class ConfAppHolder {
    public static ConfAppHolder instance;

    public static ConfAppHolder getInstance() {
        return instance;
    }
}
