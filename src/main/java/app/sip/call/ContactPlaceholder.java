package app.sip.call;

/**
 * Declares no fields or methods, so instances carry no state.
 */
public class ContactPlaceholder{
}
