/*
 * Empty type passed as the result to certificate listeners.
 */
package app.meeting;

public class CertInfo {
}
