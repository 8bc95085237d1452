/*
 * Extends VerifyCallbackBase without adding members; VerifySession.startVerify accepts it.
 */
package app.meeting;

public class VerifyCallback extends VerifyCallbackBase {
}
