/*
 * Dialog button handler that forwards any click, whichever button, to the fragment's saveTopic,
 * which closes the fragment unless saving fails.
 */
package app.chat.thread;

import android.content.DialogInterface;

public class SaveClickListener implements DialogInterface.OnClickListener {
    public final MeetingTopicFragment fragment;

    public SaveClickListener(MeetingTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        fragment.saveTopic();
    }
}
