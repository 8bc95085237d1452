/*
 * Builds and shows a non-cancelable alert saying the group was removed by its owner, for the
 * thread chat fragment it holds. The OK handler deletes that fragment's session in the messenger
 * and then dismisses the fragment.
 */
package app.chat.thread;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.util.widget.AlertDialogBuilder;
import app.util.widget.AlertDialog2;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class GroupRemovedAction extends EventAction {

    public final ThreadChatFragment fragment;

    public GroupRemovedAction(ThreadChatFragment threadChatFragment, String s) {
        super(s);
        this.fragment = threadChatFragment;
    }

    @Override
    public void run(IUIElement element) {
        FragmentActivity activity = this.fragment.getActivity();
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.contentType = 1;
        String message = builder.context.getString(R.string.zm_mm_group_removed_by_owner_59554);
        builder.setMessage(message);
        DialogInterface.OnClickListener okListener;
        okListener = new DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
                // With no messenger, OK neither deletes the session nor dismisses the fragment.
                if(messenger == null) {
                    return;
                }

                messenger.deleteSession(GroupRemovedAction.this.fragment.sessionId);
                GroupRemovedAction.this.fragment.dismiss();
            }

        };

        builder.positiveButtonListener = okListener;
        builder.positiveButtonText = builder.context.getString(R.string.zm_btn_ok);
        // Together with setCancelable below, the alert cannot be canceled, leaving OK as the way
        // to close it.
        builder.cancelable = false;
        // The dialog is created only if the builder holds none. It is then given the builder's
        // cancelable flag, and its dismiss listener when one is set.
        if(builder.dialog == null) {
            AlertDialog2 dialog = new AlertDialog2(builder, builder.theme);
            builder.dialog = dialog;
            dialog.setCancelable(builder.cancelable);
            DialogInterface.OnDismissListener dismissListener = builder.onDismissListener;
            if(dismissListener != null) {
                dialog.setOnDismissListener(dismissListener);
            }
        }

        // A dialog the builder already held is shown as it is, without the settings applied above.
        builder.dialog.show();
    }
}
