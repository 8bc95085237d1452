/*
 * Event action that, on a ConfActivity, shows one of two registration dialogs. Built with true it
 * opens a WebinarRegisterDialog with no arguments; otherwise it opens a RegisterInstructionDialog
 * filled with the user's screen name, email and an instruction string resource. Name and email
 * come from the conference context first and from stored preferences when the context is missing
 * or gives an empty value, and the instruction wording depends on whether the meeting is a
 * webinar.
 */
package app.conf.events;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import app.chat.thread.RegisterInstructionDialog;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.util.PreferenceUtil;

import app.meeting.password.WebinarRegisterDialog;
import app.helpers.AppHelpers;
import app.util.StringUtil;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ShowRegisterPromptAction extends EventAction {
    public final boolean isShowRegisterPrompt;

    public ShowRegisterPromptAction(ConfActivity fragmentActivity,String key, boolean isShowRegisterPrompt) {
        super(key);
        this.isShowRegisterPrompt = isShowRegisterPrompt;
    }

    @Override
    public void run(@NonNull IUIElement iUIElement) {
        ConfActivity confActivity = (ConfActivity)iUIElement;
        int instruction;
        if (this.isShowRegisterPrompt) {
            FragmentManager fragmentManager = confActivity.getSupportFragmentManager();
            // A null fragment manager skips the dialog instead of failing.
            if (fragmentManager != null) {
                new WebinarRegisterDialog().show(fragmentManager, WebinarRegisterDialog.class.getName());
            }
        } else {
            FragmentManager fragmentManager = confActivity.getSupportFragmentManager();
            if (fragmentManager != null) {
                boolean z = false;
                CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
                String myEmail;
                String myScreenName;
                if (confContext != null) {
                    myScreenName = confContext.getMyScreenName();
                    myEmail = confContext.getMyEmail();
                    // z records whether the meeting is a webinar; it stays false when there is no
                    // conference context, which selects the meeting wording.
                    z = confContext.isWebinar();
                } else {
                    myEmail = null;
                    myScreenName = null;
                }
                // Fall back to the stored values when the meeting does not provide them
                if (StringUtil.isEmptyOrNull(myScreenName)) {
                    myScreenName = PreferenceUtil.readStringValue("screen_name", "");
                }
                if (StringUtil.isEmptyOrNull(myEmail)) {
                    myEmail = PreferenceUtil.readStringValue("email", "");
                }
                // For example, a webinar context gives the webinar-needs-registration string; no
                // context or a normal meeting gives the meeting one.
                if (z) {
                    instruction = R.string.zm_msg_webinar_need_register;
                } else {
                    instruction = R.string.zm_msg_meeting_need_register;
                }
                RegisterInstructionDialog dialog = new RegisterInstructionDialog();
                // screenName and email go in as a pair of string entries built by AppHelpers, and
                // the instruction is then added as a resource id, not resolved text.
                Bundle bundle = AppHelpers.createStringPairBundle("screenName", myScreenName, "email", myEmail);

                bundle.putInt("instruction", instruction);
                dialog.setArguments(bundle);
                dialog.show(fragmentManager, RegisterInstructionDialog.class.getName());
            }
        }
    }
}
