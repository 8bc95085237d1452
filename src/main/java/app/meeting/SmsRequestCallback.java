/*
 * Interface with no methods, implemented by SmsRetrieveHandler in this package.
 */
package app.meeting;

public interface SmsRequestCallback {
}
