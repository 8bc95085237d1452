package app.chat.thread;

import android.app.Activity;

import java.util.TimerTask;

/**
 * The wait for the messenger's answer to a contact request sent by id: when it runs out, the
 * screen shows the request as sent.
 */
public class SearchTimeoutTask extends TimerTask {
    public final AddBuddyFragment fragment;

    public SearchTimeoutTask(AddBuddyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            fragment.pendingKey = "";
            fragment.cancelTimeout();
            fragment.setViewState(2, null);
        });
    }
}
