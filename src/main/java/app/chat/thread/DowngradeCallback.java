package app.chat.thread;

import com.zipow.videobox.confapp.meeting.PromoteOrDowngradeItem;

/**
 * Receives a request to promote or downgrade a webinar attendee.
 */
public interface DowngradeCallback {
    void onPromoteOrDowngrade(PromoteOrDowngradeItem item);
}
