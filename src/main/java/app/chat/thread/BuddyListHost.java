package app.chat.thread;

import android.view.View;

import androidx.annotation.Nullable;

import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * A screen holding a buddy list; its content view is laid out again when the list changes size.
 */
public class BuddyListHost extends ZMDialogFragment {
    @Nullable
    public View contentView;
}
