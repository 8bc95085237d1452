/*
 * Reports meeting participants and, after a report, offers to remove them. onCreateDialog asks the
 * shared report dialog controller for its parsed dialog type and picks a dialog by its ordinal.
 * Ordinal 0, or any value above 2, gives a confirmation with an OK button; 1 gives a success view
 * whose remove label names the controller's user; 2 gives the same view with a remove-all label.
 * The success view's Remove and Done buttons call back into onClick, which removes the users
 * chosen by the controller's current dialog type, dismisses the fragment and then tells the
 * controller it is done. ReportDialogLauncher shows the fragment under a fixed tag from conference
 * or participant list activities.
 */
package app.meeting.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.conf.events.AppContextHolder;
import lib.android.util.event.ActivityEventAction;
import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ConfActivityNormal;
import com.zipow.videobox.PListActivity;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.meeting.report.ZmInMeetingReportDialogController;
import com.zipow.videobox.confapp.meeting.report.ZmInMeetingReportMgr;
import com.zipow.videobox.util.ZMDomainUtil;
import com.zipow.videobox.util.ZmViewUtil;

import java.util.ArrayList;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * 報告與會者功能的對話框相關類
 */
public class ReportParticipantDialog extends ZMDialogFragment implements View.OnClickListener {
    /**
     * Fragment tag the launcher uses both to check for an existing instance and to show a new one.
     */
    public static final String tag = ReportParticipantDialog.class.getSimpleName();
    /**
     * Learn-more link target, read once when the class loads and shared by the confirm dialog and
     * the success view.
     */
    public static final String blogUrl = ZMDomainUtil.getSafeMeetingBlogUrl();

    @NonNull
    public final Dialog buildConfirmDialog() {
        Context context = getActivity();

        // Falls back to the application context when the fragment has no activity, so strings can
        // still be loaded. In that case the link view cannot be built, and the plain message path
        // is used.
        if (context == null) {
            context = AppContextHolder.getAppContext();
        }

        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.title = builder.context.getString(R.string.zm_title_report_confirm_147675);
        builder.positiveButtonListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // OK only dismisses the fragment; it does not call the controller's done.
                ReportParticipantDialog.this.dismiss();
            }
        };
        builder.positiveButtonText = builder.context.getString(R.string.zm_btn_ok);
        // A clickable learn-more link needs a ZMActivity. When there is none, or getLinkView
        // returns null, the same message is shown as plain text.
        if ((context instanceof ZMActivity)) {
            View lbl = ZmViewUtil.getLinkView((ZMActivity)context, R.string.zm_lbl_report_participant_issue_result_dialog_msg_151495, blogUrl, getString(R.string.zm_btn_learn_more_115072));
            if (lbl != null) {
                builder.customView = lbl;
                builder.contentType = 5;
                builder.customViewPadding = false;
                builder.customViewOnly = false;
            } else {
                builder.contentType = 1;
                builder.setMessage(builder.context.getString(R.string.zm_lbl_report_participant_issue_result_dialog_msg_151495));
            }
        } else {
            builder.contentType = 1;
            builder.setMessage(builder.context.getString(R.string.zm_lbl_report_participant_issue_result_dialog_msg_151495));
        }

        AlertDialog2 dialog2 = new AlertDialog2(builder, builder.theme);
        builder.dialog = dialog2;
        dialog2.setCancelable(builder.cancelable);

        DialogInterface.OnDismissListener dismissListener = builder.onDismissListener;
        if (dismissListener != null) {
            dialog2.setOnDismissListener(dismissListener);
        }

        return dialog2;
    }


    public void onClick(View v) {
        // Only the Remove button removes anyone; Done goes straight to dismissal. Here the type
        // comes from getDialogType, not from the parsed type that onCreateDialog used.
        if (v.getId() == R.id.btnRemove) {
            ZmInMeetingReportDialogController.DialogType dialogType = ZmInMeetingReportMgr.getInstance().getDialogCtrl().getDialogType();
            if (dialogType == ZmInMeetingReportDialogController.DialogType.removeOne) {
                removeParticipant(ZmInMeetingReportMgr.getInstance().getDialogCtrl().getId());
            } else if (dialogType == ZmInMeetingReportDialogController.DialogType.removeAll) {
                ArrayList<Long> ids = ZmInMeetingReportMgr.getInstance().getDialogCtrl().getIds();
                // Each non-null id in the controller's list is removed in order. Null entries are
                // skipped, and removeParticipant ignores users who are no longer in the meeting.
                for (int i = 0; i < ids.size(); i++) {
                    Long id = ids.get(i);
                    if (id != null) {
                        removeParticipant(id);
                    }
                }
            }
        }
        // Both buttons end here: the dialog closes first, then the controller's done is called.
        dismiss();
        ZmInMeetingReportMgr.getInstance().getDialogCtrl().done();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Example: ordinal 1 builds the single-user success view, while ordinal 3 or higher falls
        // back to buildConfirmDialog, the same as 0.
        int i = ZmInMeetingReportMgr.getInstance().getDialogCtrl().parseDialogType().ordinal();
        if (i==0) {
            return buildConfirmDialog();
        } else if (i==1) {
            Context context = getActivity();

            if (context == null) {
                context = AppContextHolder.getAppContext();
            }
            AlertDialogBuilder builder = new AlertDialogBuilder(context);
            builder.title = context.getString(R.string.zm_title_report_confirm_147675);

            View successView = inflateSuccessView();
            TextView tvRemove = successView.findViewById(R.id.txtRemove);

            builder.customView = successView;
            builder.contentType = 5;
            builder.customViewPadding = false;
            builder.customViewOnly = true;
            String name = ZmInMeetingReportMgr.getInstance().getDialogCtrl().getName();
            // The label is the localized remove text, a space, then the controller's name; for a
            // name N it reads remove text + " " + N.
            tvRemove.setText(getString(R.string.zm_btn_remove) + " " + name);

            AlertDialog2 dialog2 = new AlertDialog2(builder, builder.theme);
            builder.dialog = dialog2;
            dialog2.setCancelable(builder.cancelable);

            DialogInterface.OnDismissListener dismissListener = builder.onDismissListener;
            if (dismissListener != null) {
                dialog2.setOnDismissListener(dismissListener);
            }

            return dialog2;
        } else if (i==2) {
            Context context = getActivity();

            if (context == null) {
                context = AppContextHolder.getAppContext();
            }
            AlertDialogBuilder builder = new AlertDialogBuilder(context);
            builder.title = context.getString(R.string.zm_title_report_confirm_147675);

            View successView = inflateSuccessView();
            TextView tvRemove = successView.findViewById(R.id.txtRemove);

            builder.customView = successView;
            builder.contentType = 5;
            builder.customViewPadding = false;
            builder.customViewOnly = true;
            // Remove-all uses a fixed string instead of a name.
            tvRemove.setText(R.string.zm_lbl_report_participant_issue_result_dialog_remove_all_reported_150328);

            AlertDialog2 dialog2 = new AlertDialog2(builder, builder.theme);
            builder.dialog = dialog2;
            dialog2.setCancelable(builder.cancelable);

            DialogInterface.OnDismissListener dismissListener = builder.onDismissListener;
            if (dismissListener != null) {
                dialog2.setOnDismissListener(dismissListener);
            }

            return dialog2;
        } else {
            return buildConfirmDialog();
        }
    }

    @NonNull
    public final View inflateSuccessView() {
        // Each call inflates a fresh view and registers this fragment as the click listener for
        // both buttons, so onClick tells them apart by view id.
        View result = View.inflate(getActivity(), R.layout.report_participants_success_view, null);
        View btnRemove = result.findViewById(R.id.btnRemove);
        View btnDone = result.findViewById(R.id.btnDone);
        TextView txtMessage = result.findViewById(R.id.txtMessage);
        btnRemove.setOnClickListener(this);
        btnDone.setOnClickListener(this);
        Context context = getActivity();
        // The message link is set up only when the host activity is a ZMActivity; otherwise the
        // layout's own text stays.
        if (context instanceof ZMActivity) {
            ZmViewUtil.configUrl((ZMActivity)context, txtMessage, R.string.zm_lbl_report_participant_issue_result_dialog_msg_151495, getString(R.string.zm_btn_learn_more_115072), blogUrl);
        }
        return result;
    }

    public final void removeParticipant(long userId) {
        // Returns without acting when the conference no longer knows the id, so stale ids from a
        // remove-all list send no command.
        if (ConfMgr.getInstance().getUserById(userId) == null) {
            return;
        }
        ConfMgr.getInstance().handleUserCmd(30, userId);
    }

    /**
     * Event action that opens the report dialog on a running ZMActivity.
     */
    public static class ReportDialogLauncher extends ActivityEventAction {

        public ReportDialogLauncher(ReportCallback callback) {
        }

        @Override
        public void run(ZMActivity activity) {
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                String str = ReportParticipantDialog.tag;

                // shouldShow checks the fragment manager for this tag; when it allows, showNow
                // adds the fragment synchronously.
                if (ZMDialogFragment.shouldShow(fragmentManager, str, null)) {
                    (new ReportParticipantDialog()).showNow(fragmentManager, str);
                }
            }
        }

        /**
         * Only one instance of this action is allowed, and it runs only in this process.
         */
        @Override
        public boolean isMultipleInstancesAllowed() {
            return false;
        }

        @Override
        public boolean isOtherProcessSupported() {
            return false;
        }

        @Override
        public boolean isValidActivity(String str) {
            // Accepted only when the target activity's class name is the normal conference
            // activity or the participant list activity.
            return ConfActivityNormal.class.getName().equals(str) || PListActivity.class.getName().equals(str);
        }
    }
}
