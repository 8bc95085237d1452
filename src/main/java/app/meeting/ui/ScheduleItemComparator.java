/*
 * Orders MeetingInfo rows in tiers: extendMeetingType 1 first, then -999, then pendingSync rows,
 * then non-repeating meetings by start time, and repeating meetings last. Ties within the time
 * tier and the repeating tier put keepLocalCopy rows ahead.
 */
package app.meeting.ui;

import androidx.annotation.NonNull;

import java.util.Comparator;

public class ScheduleItemComparator implements Comparator<MeetingInfo> {
    /**
     * The adapter argument is ignored, and the comparator keeps no state.
     */
    public ScheduleItemComparator(ScheduleListAdapter adapter) {
    }

    // Personal meeting, action and host rows come before regular meetings; the rest sort by start time.
    public int compare(@NonNull MeetingInfo first, @NonNull MeetingInfo second) {
        if (first.extendMeetingType != 1 && second.extendMeetingType != 1) {
            if (first.extendMeetingType == -999) {
                return second.extendMeetingType == -999 ? 0 : -1;
            } else if (second.extendMeetingType == -999) {
                return 1;
            } else if (first.pendingSync) {
                return second.pendingSync ? 0 : -1;
            } else if (second.pendingSync) {
                return 1;
            } else {
                boolean firstRepeating;
                // A meeting counts as repeating only when isRepeating holds and
                // useOriginalStartTime is off. This is the same test ScheduleListAdapter uses to
                // hide the row's time.
                if (first.isRepeating() && !first.useOriginalStartTime) {
                    firstRepeating = true;
                } else {
                    firstRepeating = false;
                }

                boolean secondRepeating;
                if (second.isRepeating() && !second.useOriginalStartTime) {
                    secondRepeating = true;
                } else {
                    secondRepeating = false;
                }

                if (!firstRepeating || secondRepeating) {
                    if (!firstRepeating && secondRepeating) {
                        return -1;
                    } else if (firstRepeating && secondRepeating) {
                        if (first.keepLocalCopy) {
                            return second.keepLocalCopy ? 0 : -1;
                        } else {
                            return second.keepLocalCopy ? 1 : 0;
                        }
                    } else {
                        // Only the sign of the difference is used. Example: starts at 9:00 and
                        // 10:00 give a negative diff, so the 9:00 meeting sorts first; equal
                        // starts fall back to keepLocalCopy.
                        long diff = first.getStartTimeMillis() - second.getStartTimeMillis();
                        if (diff != 0L) {
                            return diff > 0L ? 1 : -1;
                        } else if (first.keepLocalCopy) {
                            return second.keepLocalCopy ? 0 : -1;
                        } else {
                            return second.keepLocalCopy ? 1 : 0;
                        }
                    }
                } else {
                    return 1;
                }
            }
        } else {
            // When either side has type 1, this test alone decides: the type-1 side sorts first,
            // and two type-1 rows compare equal.
            return first.extendMeetingType == second.extendMeetingType ? 0 : (first.extendMeetingType == 1 ? -1 : 1);
        }
    }
}
