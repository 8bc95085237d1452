/*
 * Plain data holder with one public mutable string key, null by default.
 */
package app.model;

public class Label {
    public String key;
}
