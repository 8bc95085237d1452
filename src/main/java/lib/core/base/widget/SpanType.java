package lib.core.base.widget;

/**
 * A span of a message's text that tells what kind it is.
 */
public interface SpanType {
    int getType();
}
