package app.phone.sip.call.model;

/** The emergency details of a call: the service's name and title, and the caller's address. */
public class EmergencyInfo {
    public String name;
    public String displayTitle;
    public String address;
    /** The address was entered by the user rather than detected. */
    public boolean isStatic;
}
