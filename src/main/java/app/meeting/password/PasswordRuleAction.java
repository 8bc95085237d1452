/*
 * Event action that stores a rule index, a long value and flags for a MeetingOptionsDialog. When
 * run, it passes the rule index to the owner's handleResult.
 */
package app.meeting.password;

import androidx.annotation.NonNull;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

/**
 * 将整数参数交给 MeetingOptionsDialog 处理的动作
 */
public class PasswordRuleAction extends EventAction {
    public final MeetingOptionsDialog owner;
    public final int ruleIndex;
    public final long extraValue;
    public final int flags;

    /**
     * All values are fixed at construction and held until the event queue runs the action.
     */
    public PasswordRuleAction(MeetingOptionsDialog owner, String tag, int ruleIndex, long extraValue, int flags) {
        super(tag);
        this.owner = owner;
        this.ruleIndex = ruleIndex;
        this.extraValue = extraValue;
        this.flags = flags;
    }

    @Override
    public void run(@NonNull IUIElement receiver) {
        owner.handleResult(ruleIndex);
    }
}
