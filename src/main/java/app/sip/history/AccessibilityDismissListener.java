/*
 * Relays a dialog's dismissal to the AccessibilityListener read from the list view's field x. The
 * field is read at dismiss time, so a listener set after construction is still used; when it is
 * null nothing happens.
 */
package app.sip.history;

import android.content.DialogInterface;

import com.zipow.videobox.view.sip.PhonePBXHistoryListView;

public class AccessibilityDismissListener implements DialogInterface.OnDismissListener {
    public final PhonePBXHistoryListView listView;

    public AccessibilityDismissListener(PhonePBXHistoryListView listView) {
        this.listView = listView;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        AccessibilityListener callback = this.listView.x;
        if (callback != null) {
            callback.onAccessibilityAction();
        }
    }
}
