/*
 * Shows a bottom sheet with the current meeting's topic, id, host, password, invite link,
 * participant id, encryption mode and data-center region. onViewCreated fills the fixed fields
 * once from the conference context. Wherever the context or a value is missing, it shows empty
 * text or hides the row. The data-center line is filled by updateDataCenterText on every resume
 * and again whenever the conference listener sees status event 138. That listener is registered in
 * onResume and removed in onPause, so these updates arrive only while the sheet is in the
 * foreground.
 */
package app.meeting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.ConfUI;
import com.zipow.videobox.confapp.bo.BOUtil;
import com.zipow.videobox.ptapp.MeetingInfoProtos;

import app.conf.call.ConfCallUtil;
import lib.common.base.fragments.BaseBottomSheetFragment;
import app.util.StringUtil;
import app.util.CommonUtil;
import platform.OsUtil;
import us.zoom.androidlib.app.ZMActivity;

public class MeetingInfoFragment extends BaseBottomSheetFragment implements View.OnLongClickListener {
    public static final String TAG = MeetingInfoFragment.class.getSimpleName();
    @NonNull
    public ConfUI.IConfUIListener confListener;
    @Nullable
    public TextView dataCenterText;

    public MeetingInfoFragment() {
        this.confListener = new ConfUI.SimpleConfUIListener() {
            @Override
            public boolean onConfStatusChanged2(int event, long status) {
                // Only event 138 is handled: it refreshes the data-center text and returns true,
                // and every other event returns false.
                if (event != 138) {
                    return false;
                }
                MeetingInfoFragment.this.updateDataCenterText();
                return true;
            }
        };
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView txtTitle = (TextView) view.findViewById(R.id.txtMeetingTtitle);
        TextView txtMeetingIdTitle = (TextView) view.findViewById(R.id.txtMeetingIdTitle);
        TextView txtMeetingID = (TextView) view.findViewById(R.id.txtMeetingIdContent);
        TextView txtHostTitle = (TextView) view.findViewById(R.id.txtHostTitle);
        TextView txtHost = (TextView) view.findViewById(R.id.txtHostContent);
        TextView txtPassword = (TextView) view.findViewById(R.id.txtPasswordContent);
        TextView txtInviteLink = (TextView) view.findViewById(R.id.txtInviteLinkContent);
        TextView txtParticipantId = (TextView) view.findViewById(R.id.txtParticipantIdContent);
        TextView txtEncryption = (TextView) view.findViewById(R.id.txtEncryption);
        ImageView imgEncryption = (ImageView) view.findViewById(R.id.imgEncryption);
        View passwordContainer = view.findViewById(R.id.passwordContainer);
        View encryptionContainer = view.findViewById(R.id.encryptionContainer);
        View inviteLinkContainer = view.findViewById(R.id.inviteLinkContainer);
        View participantIdContainer = view.findViewById(R.id.participantIdContainer);
        this.dataCenterText = (TextView) view.findViewById(R.id.txtDataCenter);
        // Only the invite link responds to a long press, which onLongClick handles.
        txtInviteLink.setOnLongClickListener(this);
        txtTitle.setText(ConfCallUtil.getMeetingTopicOrDefault());
        // Webinars get the webinar id label, and every other meeting gets the meeting id label.
        txtMeetingIdTitle.setText(ConfCallUtil.isWebinar() ? R.string.zm_lbl_webinar_id2_150183 : R.string.zm_lbl_meeting_id2);
        // Both start empty, so a missing context, meeting item or formatted number shows blank
        // text instead of failing.
        String meetingId = "";
        String password = "";
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (confContext != null) {
            MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
            if (meetingItem != null) {
                String formattedNumber = StringUtil.formatMeetingNumber(meetingItem.getMeetingNumber());
                if (formattedNumber != null) {
                    meetingId = formattedNumber;
                }
            }
        }
        txtMeetingID.setText(meetingId);
        // Each content description in this method is built from the displayed text after it is
        // set, so what is spoken matches what is shown.
        txtMeetingID.setContentDescription(CommonUtil.insertDigitSpaces(txtMeetingID.getText()));
        txtHostTitle.setText(R.string.zm_lbl_waiting_room_chat_title_host);
        txtHost.setText(ConfCallUtil.getMeetingHostName());
        // View-only meetings hide the participant id and invite link.
        if (ConfMgr.getInstance().isViewOnlyMeeting()) {
            participantIdContainer.setVisibility(View.GONE);
            inviteLinkContainer.setVisibility(View.GONE);
        } else {
            participantIdContainer.setVisibility(View.VISIBLE);
            inviteLinkContainer.setVisibility(View.VISIBLE);
            String invitelinkForInvite = "";
            // The context is fetched again here. A missing context, meeting item or URL leaves the
            // link as empty text.
            CmmConfContext confContext2 = ConfMgr.getInstance().getConfContext();
            if (confContext2 != null) {
                MeetingInfoProtos.MeetingInfoProto meetingItem2 = confContext2.getMeetingItem();
                if (meetingItem2 != null) {
                    String joinMeetingUrlForInvite = meetingItem2.getJoinMeetingUrlForInvite();
                    if (joinMeetingUrlForInvite != null) {
                        invitelinkForInvite = joinMeetingUrlForInvite;
                    }
                }
            }
            txtInviteLink.setText(invitelinkForInvite);
            CmmUser me = ConfMgr.getInstance().getMyself();
            // Without a local user the participant id shows empty text.
            txtParticipantId.setText(me != null ? String.valueOf(me.getAttendeeID()) : "");
            txtParticipantId.setContentDescription(CommonUtil.insertDigitSpaces(txtParticipantId.getText()));
        }
        // In a BO meeting the password lookup is skipped, so the password stays empty and its row
        // is hidden below.
        if (!BOUtil.isInBOMeeting()) {
            CmmConfContext passwordContext = ConfMgr.getInstance().getConfContext();
            if (passwordContext != null) {
                String rawPassword = passwordContext.getRawMeetingPassword();
                if (rawPassword != null) {
                    password = rawPassword;
                }
            }
        }
        // A null or empty password hides the whole password row.
        if (StringUtil.isEmptyOrNull(password)) {
            passwordContainer.setVisibility(View.GONE);
        } else {
            passwordContainer.setVisibility(View.VISIBLE);
            txtPassword.setText(password);
            txtPassword.setContentDescription(CommonUtil.insertDigitSpaces(txtPassword.getText()));
        }
        CmmConfContext confContext3 = ConfMgr.getInstance().getConfContext();
        // With no context the encryption row is hidden and the method returns early, which also
        // skips the light-mode icon swap at the end.
        if (confContext3 == null) {
            encryptionContainer.setVisibility(View.GONE);
            return;
        }
        int encryptMode = confContext3.getConfEncryptionAlg();
        // Mode 1 shows the ecb label and icon and mode 2 the gcm ones, both starting with their
        // on-dark icon. Any other mode hides the row.
        if (encryptMode == 1) {
            txtEncryption.setText(R.string.zm_lbl_encryption_ecb_155209);
            imgEncryption.setImageResource(R.drawable.ic_encryption_ecb_dimmed_on_dark);
        } else if (encryptMode == 2) {
            txtEncryption.setText(R.string.zm_lbl_encryption_gcm_155209);
            imgEncryption.setImageResource(R.drawable.ic_encryption_gcm_on_dark);
        } else {
            encryptionContainer.setVisibility(View.GONE);
        }
        // Outside dark mode the icon is swapped for its light variant. For example, mode 2 in
        // light mode ends with icon_gcm, while other modes leave the hidden row untouched.
        if (!OsUtil.isDarkMode()) {
            if (encryptMode == 1) {
                imgEncryption.setImageResource(R.drawable.icon_ecb);
            } else if (encryptMode == 2) {
                imgEncryption.setImageResource(R.drawable.icon_gcm);
            }
        }
    }

    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zm_in_meeting_info_bottom_sheet, container, false);
    }

    /**
     * Refreshes the data-center line from the conference context and does nothing if there is no
     * view or no context. Otherwise the line is first made visible, and then msgType picks the
     * content. Type 0 hides the line. Type 1 puts the region from getDcRegionMsgString(0) into the
     * network label, or hides the line if that string is empty. Type 2 shows the hybrid label and
     * type 3 the customer label.
     */
    public final void updateDataCenterText() {
        if (this.dataCenterText != null) {
            CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
            if (confContext != null) {
                this.dataCenterText.setVisibility(View.VISIBLE);
                int msgType = confContext.getDcRegionMsgType();
                if (msgType != 0) {
                    if (msgType == 1) {
                        String region = confContext.getDcRegionMsgString(0);
                        if (StringUtil.isEmptyOrNull(region)) {
                            this.dataCenterText.setVisibility(View.GONE);
                            return;
                        }
                        this.dataCenterText.setText(getString(R.string.zm_lbl_in_meeting_info_data_center_zoom_network_151960, region));
                    } else if (msgType != 2) {
                        // Unknown types leave the text as it is
                        if (msgType == 3) {
                            this.dataCenterText.setText(R.string.zm_lbl_in_meeting_info_data_center_customer_network_151960);
                        }
                    } else {
                        this.dataCenterText.setText(R.string.zm_lbl_in_meeting_info_data_center_hybrid_network_151960);
                    }
                } else {
                    this.dataCenterText.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        FragmentActivity activity = getActivity();
        // Copying needs a ZMActivity host. In any other host the method returns false, so the long
        // press is not consumed.
        if (!(activity instanceof ZMActivity)) {
            return false;
        }
        ConfCallUtil.copyInviteLink((ZMActivity) activity, false, true);
        return true;
    }

    @Override
    public void onPause() {
        // The listener is removed before super.onPause, so status events stop updating a sheet
        // that is no longer in front.
        ConfUI.getInstance().removeListener(this.confListener);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The text is refreshed first to pick up any change missed while paused, and then the
        // listener is added to catch later ones.
        updateDataCenterText();
        ConfUI.getInstance().addListener(this.confListener);
    }
}
