/*
 * Mutable record pairing a key and a value with a creation time that the constructor sets.
 */
package app.model;

public class TimedEntry {
    public String key;
    public long createdAt;
    public String value;

    public TimedEntry(String key, long createdAt, String token, String value) {
        this.key = key;
        this.createdAt = createdAt;
        this.value = value;
    }

}
