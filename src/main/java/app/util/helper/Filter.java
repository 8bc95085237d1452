package app.util.helper;

/**
 * Decides whether an item is kept.
 */
public interface Filter<T> {
    boolean apply(T item);
}
