/*
 * Interface with no methods, implemented by SmsVerifyHandler in this package.
 */
package app.meeting;

public interface SmsVerifyCallback {
}
