/*
 * Checks the given check box when run, so a caller can defer the check by posting this to a view's
 * queue.
 */
package app.sip.history;

import android.widget.CheckBox;

import com.zipow.videobox.view.sip.PhonePBXHistoryListView;

public class CheckBoxRunnable implements Runnable {
    public final CheckBox checkBox;

    public CheckBoxRunnable(PhonePBXHistoryListView listView, CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void run() {
        this.checkBox.setChecked(true);
    }
}
