package app.meeting.ui.tip.bo;

/**
 * How a breakout-room session is left.
 */
public class BOLeaveTypes {
    /** Ends every breakout room. */
    public static final int BO_TYPE_END_ALL_BO = 3;
}
