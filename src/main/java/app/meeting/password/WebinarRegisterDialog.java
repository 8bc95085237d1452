/*
 * Dialog fragment shown when joining requires registration. Every button on it, and cancelling it,
 * leaves the current call. The message depends on whether the conference context reports a
 * webinar. The register button additionally opens the meeting's webinar registration URL, if one
 * exists. The dialog is assembled directly from AlertDialogBuilder fields rather than through a
 * build call. The hosting activity must be a ConfActivity, and a ConfActivityNormal for the
 * register path, since getActivity is cast to both.
 */
package app.meeting.password;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.conf.call.ConfCallUtil;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.ConfActivityNormal;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.ptapp.MeetingInfoProtos;

import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;
import lib.android.common.util.DisplayUtil;
import app.util.StringUtil;

import us.zoom.androidlib.app.ZMDialogFragment;

public class WebinarRegisterDialog extends ZMDialogFragment {

    public static final int DEFAULT_ID = 0;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int stringId = 0;
        CmmConfContext contextId = ConfMgr.getInstance().getConfContext();
        // A missing conference context is treated as a regular meeting, so the meeting message is
        // used.
        boolean isWebinar = contextId != null && contextId.isWebinar();
        if (isWebinar) {
            stringId = R.string.zm_msg_webinar_need_register;
        } else {
            stringId = R.string.zm_msg_meeting_need_register;
        }
        FragmentActivity activity = getActivity();
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        // Both candidate ids are resource ids, so the message is set from one of them.
        builder.message = stringId > 0 ? builder.context.getString(stringId) : null;
        builder.positiveButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // The call is left before the URL is looked up, so the registration page opens
                // after leaving.
                ConfCallUtil.leaveCall((ConfActivity) getActivity());
                ConfActivityNormal activity = (ConfActivityNormal) getActivity();
                // getActivity can return null once the fragment is detached. In that case the call
                // is still left but no page is opened.
                if (activity != null) {
                    CmmConfContext conText = ConfMgr.getInstance().getConfContext();
                    if (conText != null) {
                        MeetingInfoProtos.MeetingInfoProto item = conText.getMeetingItem();
                        if (item != null) {
                            String url = item.getWebinarRegUrl();
                            // An empty or missing URL means nothing is opened.
                            if (!StringUtil.isEmptyOrNull(url)) {
                                DisplayUtil.openURL(activity, url);
                            }
                        }
                    }
                }
            }
        };
        builder.positiveButtonText = builder.context.getString(R.string.zm_btn_register);
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                ConfCallUtil.leaveCall((ConfActivity) getActivity());
            }
        };
        builder.negativeButtonText = builder.context.getString(R.string.zm_btn_cancel);
        builder.negativeButtonListener = cancelListener;

        // The builder keeps a reference to the dialog it produced. Cancelable and the dismiss
        // listener come from the builder's own defaults.
        AlertDialog2 dlg = new AlertDialog2(builder, builder.theme);
        builder.dialog = dlg;
        dlg.setCancelable(builder.cancelable);
        DialogInterface.OnDismissListener dismissListener = builder.onDismissListener;
        if (dismissListener != null) {
            dlg.setOnDismissListener(dismissListener);
        }
        // Touches outside the dialog do not cancel it, so the user must pick a button or cancel
        // another way.
        dlg.setCanceledOnTouchOutside(false);
        return dlg;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling, for example with back when the dialog is cancelable, also leaves the call.
        ConfCallUtil.leaveCall((ConfActivity) getActivity());
    }
}
