/*
 * Serializable value object holding a name, a time in milliseconds and a number, all set by the
 * constructor and kept as public fields.
 */
package app.sip.call;

import java.io.Serializable;

public class CallHistoryItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public String name;
    public long timeMillis;
    public String number;

    public CallHistoryItem(String name, long timeMillis, String number) {
        this.name = name;
        this.timeMillis = timeMillis;
        this.number = number;
    }
}
