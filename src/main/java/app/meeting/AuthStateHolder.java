/*
 * Declares an empty public class in this package, with no members.
 */
package app.meeting;

public class AuthStateHolder {
}
