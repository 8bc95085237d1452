package app.sip.history;

import android.widget.CheckBox;

import com.zipow.videobox.view.sip.PhonePBXVoiceMailListView;

/** Checks a voicemail row's box when run, firing its change listener if the state changes. */
public class SelectItemRunnable implements Runnable {
    public final CheckBox checkBox;

    public SelectItemRunnable(PhonePBXVoiceMailListView listView, CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void run() {
        checkBox.setChecked(true);
    }
}
