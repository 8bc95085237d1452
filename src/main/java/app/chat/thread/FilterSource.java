package app.chat.thread;

/**
 * A source of values to filter, such as a list of typed addresses.
 */
public interface FilterSource {
}
