/*
 * When a dialog is dismissed, calls onAccessibilityAction on the AccessibilityListener held in the
 * owning voicemail list view's y field, and does nothing when that field is null. The field is
 * read at dismiss time, not at construction.
 */
package app.sip.history;

import android.content.DialogInterface;

import com.zipow.videobox.view.sip.PhonePBXVoiceMailListView;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final PhonePBXVoiceMailListView owner;

    public DialogDismissListener(PhonePBXVoiceMailListView owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        AccessibilityListener accessibilityListener = owner.y;
        if (accessibilityListener != null) {
            accessibilityListener.onAccessibilityAction();
        }
    }
}
