package app.phone.sip.call.model;

/** A call on a shared line; the line event hub files it under the user whose line it is on. */
public class SharedCall {
    public final String id;

    public SharedCall(String id) {
        this.id = id;
    }
}
