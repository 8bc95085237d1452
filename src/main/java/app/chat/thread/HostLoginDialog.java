/*
 * Shows a cancelable prompt naming the current meeting's host, and on OK starts IMActivity with
 * the meeting's join URL. onCreateDialog reads the meeting item from ConfMgr's conference context
 * and falls back to createEmptyDialog when either one is missing. The OK listener captures the
 * join URL and hands it to switchAccount, which starts IMActivity and finishes the current
 * activity.
 */
package app.chat.thread;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.IMActivity;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.ptapp.MeetingInfoProtos;
import com.zipow.videobox.util.ActivityStartHelper;

import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;

public class HostLoginDialog extends ZMDialogFragment {
    @NonNull
    public static String logTag = HostLoginDialog.class.getSimpleName();

    public HostLoginDialog() {
        // Set in the constructor, so the back key can dismiss the dialog without a choice.
        this.setCancelable(true);
    }

    public void onStart() {
        super.onStart();
    }

    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ConfMgr confMgr = ConfMgr.getInstance();
        CmmConfContext confContext = confMgr.getConfContext();
        // With no conference context, or no meeting item, there is no host to name, so an empty
        // dialog is returned.
        if (confContext == null) {
            return this.createEmptyDialog();
        } else {
            MeetingInfoProtos.MeetingInfoProto meetingInfo = confContext.getMeetingItem();
            if (meetingInfo == null) {
                return this.createEmptyDialog();
            } else {
                String hostName = meetingInfo.getMeetingHostName();
                // A null host name becomes empty, so the formatted message never shows the text
                // null; the name is passed for both format arguments.
                if (hostName == null) {
                    hostName = "";
                }

                final String joinMeetingUrl = meetingInfo.getJoinMeetingUrl();
                String message = this.getString(R.string.zm_msg_login_as_host, new Object[]{hostName, hostName});
                FragmentActivity activity = this.getActivity();
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                builder.message = message;
                builder.cancelable = true;
                // Cancel's listener does nothing itself.
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                };
                builder.negativeButtonText = builder.context.getString(R.string.zm_btn_cancel);
                builder.negativeButtonListener = onClickListener;
                builder.positiveButtonListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        HostLoginDialog.this.switchAccount(joinMeetingUrl);
                    }
                };
                builder.positiveButtonText = builder.context.getString(R.string.zm_btn_ok);
                // The dialog is built from the builder's fields and theme, and the builder keeps a
                // reference to it; a dismiss listener is attached only when the builder holds one.
                AlertDialog2 mDlg = new AlertDialog2(builder, builder.theme);
                builder.dialog = mDlg;
                mDlg.setCancelable(builder.cancelable);
                DialogInterface.OnDismissListener onDismissListener = builder.onDismissListener;
                if (onDismissListener != null) {
                    mDlg.setOnDismissListener(onDismissListener);
                }

                return mDlg;
            }
        }
    }

    private void switchAccount(String url) {
        ZMActivity sourceActivity = (ZMActivity)this.getActivity();
        // Does nothing if the fragment is no longer attached to an activity.
        if (sourceActivity != null) {
            Intent intent = new Intent(sourceActivity, IMActivity.class);

            intent.setAction(IMActivity.K);
            intent.putExtra(IMActivity.P, url);
            // 131072 is Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, which brings an existing IMActivity
            // forward instead of stacking a new one.
            intent.addFlags(131072);
            ActivityStartHelper.startActivityForeground(sourceActivity, intent);
            // The calling activity is finished after the start request, so it is not left behind
            // IMActivity.
            sourceActivity.finish();
        }
    }
}
