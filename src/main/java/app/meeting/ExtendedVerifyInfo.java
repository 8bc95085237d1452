/*
 * Adds nothing to VerifyInfo; it carries only the inherited appKey, appSecret and jwtToken.
 */
package app.meeting;

public class ExtendedVerifyInfo extends VerifyInfo {
}
