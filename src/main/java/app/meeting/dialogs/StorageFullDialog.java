/*
 * Shows a storage-full notice as a dialog fragment whose whole body is an inflated custom layout.
 * onCreateDialog picks the subtitle, the close row's background and whether the go-to-web row is
 * visible from the conference context's original-host flag and role, and registers this fragment
 * as the click listener of both rows. onClick then dismisses the fragment, and for the go-to-web
 * row also passes WebJoinFragment's class name to SimpleActivity.K.
 */
package app.meeting.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.ConfMgr;

import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;
import app.chat.thread.WebJoinFragment;
import us.zoom.androidlib.app.ZMDialogFragment;

public class StorageFullDialog extends ZMDialogFragment implements View.OnClickListener {

    public StorageFullDialog() {
        this.setCancelable(false);
    }

    /**
     * Content is inflated only while an activity is attached; otherwise customView stays null and
     * the dialog is built with no body.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View content = null;
        FragmentActivity activity = this.getActivity();
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.cancelable = true;
        builder.theme = R.style.ZMDialog_Material_RoundRect;
        FragmentActivity toggleView = this.getActivity();
        if (toggleView != null) {
            content = View.inflate(new ContextThemeWrapper(this.getActivity(), R.style.ZMDialog_Material), R.layout.zm_cmr_full_storage, null);
            TextView txtSubTitle = (TextView)content.findViewById(R.id.txtSubTitle);
            LinearLayout llGoToWeb = (LinearLayout)content.findViewById(R.id.llGoToWeb);
            LinearLayout llClose = (LinearLayout)content.findViewById(R.id.llClose);
            llGoToWeb.setOnClickListener(this);
            llClose.setOnClickListener(this);
            CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
            // Without a conference context the layout keeps its default texts and visibilities.
            if (confContext != null) {
                boolean originalHost = confContext.getOrginalHost();
                int visibility = View.VISIBLE;
                if (originalHost) {
                    // When getMyRole() is neither 1 nor 0 the cannot-upgrade text is used; for 1
                    // or 0 the plain original-host text is used.
                    txtSubTitle.setText(confContext.getMyRole() != 1 && confContext.getMyRole() != 0 ? R.string.zm_msg_cmr_storage_full_reminder_original_host_cannot_upgrade_5537 : R.string.zm_msg_cmr_storage_full_reminder_original_host_5537);
                    llClose.setBackgroundResource(R.drawable.zm_btn_dialog_bg);
                } else {
                    // Non-original-hosts lose the go-to-web row, and the close row is given the
                    // bottom-corner background instead.
                    visibility = View.GONE;
                    txtSubTitle.setText(R.string.zm_msg_cmr_storage_full_reminder_attendee_5537);
                    llClose.setBackgroundResource(R.drawable.zm_btn_dialog_bg_bottom_corner);
                }

                llGoToWeb.setVisibility(visibility);
            }
        }

        builder.customView = content;
        builder.contentType = 5;
        builder.customViewPadding = false;
        builder.customViewOnly = true;
        AlertDialog2 dialog = new AlertDialog2(builder, builder.theme);
        builder.dialog = dialog;
        dialog.setCancelable(builder.cancelable);
        DialogInterface.OnDismissListener listener = builder.onDismissListener;
        if (listener != null) {
            dialog.setOnDismissListener(listener);
        }

        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onClick(@NonNull View v) {
        int id = v.getId();
        // The cast assumes the host is a ConfActivity; with no activity attached the click is
        // ignored.
        ConfActivity activity = (ConfActivity)this.getActivity();
        if (activity == null) {
            return;
        }
        if (id == R.id.llGoToWeb) {
            // dismissAllowingStateLoss avoids the exception a normal dismiss throws once the
            // host's state has been saved.
            this.dismissAllowingStateLoss();
            SimpleActivity.K(activity, WebJoinFragment.class.getName(), null, 0, false);
        } else if (id == R.id.llClose) {
            this.dismissAllowingStateLoss();
        }
    }
}
