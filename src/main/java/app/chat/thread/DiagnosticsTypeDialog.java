/*
 * Lets the user pick one of five feature areas from a list of tappable rows, then opens
 * DiagnosticsFragment for the chosen area. A tap on a row goes through onClick to selectFeature,
 * which shows only that row's icon, records the area code in selectedFeature and enables the
 * diagnostic button. The row's label is then announced when accessibility is on. The chosen code
 * is saved under "State_Feature", and when the view is rebuilt it is replayed as a click on the
 * matching row. Back and the diagnostic button both hide the keyboard and close this fragment.
 */
package app.chat.thread;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.SimpleActivity;

import app.helpers.AppHelpers;
import app.util.CommonUtil;
import us.zoom.androidlib.app.ZMDialogFragment;

public class DiagnosticsTypeDialog extends ZMDialogFragment implements View.OnClickListener, SimpleActivity.a {
    /**
     * Area codes stored in selectedFeature and passed to DiagnosticsFragment.show; onClick maps
     * each row id to one code.
     */
    private static final int FEATURE_CHAT = 1;
    private static final int FEATURE_MEETING = 0;
    private static final int FEATURE_OTHERS = 4;
    private static final int FEATURE_PHONE = 2;
    private static final int FEATURE_WEBINAR = 3;
    /**
     * Filled in onCreateView; each area has a row view, a label and an icon, and only the selected
     * row's icon is visible.
     */
    public Button backButton;
    public ScrollView contentScroll;
    public Button diagnosticButton;
    public ImageView meetingIcon;
    public View meetingOption;
    public TextView meetingLabel;
    public ImageView phoneIcon;
    public View phoneOption;
    public TextView phoneLabel;
    public ImageView chatIcon;
    public View chatOption;
    public TextView chatLabel;
    public ImageView webinarIcon;
    public View webinarOption;
    public TextView webinarLabel;
    public ImageView othersIcon;
    public View othersOption;
    public TextView othersLabel;
    /**
     * -1 means no area is chosen yet; this value is saved and restored across recreation.
     */
    public int selectedFeature = -1;

    public DiagnosticsTypeDialog() {
    }

    /**
     * Callbacks for SimpleActivity.a; both boolean ones return false, and e does nothing.
     */
    public boolean a() {
        return false;
    }

    public boolean A0() {
        return false;
    }

    public void e() {
    }

    public boolean onSearchRequested() {
        return false;
    }

    /**
     * Joins the label text and a space through AppHelpers.newBuilderWithTwoStrings, appends the
     * localized selected string, and sends the result from the tapped row; nothing is sent when
     * accessibility is off.
     */
    public final void announceSelected(@NonNull View feature, String text) {
        if (CommonUtil.isAccessibilityEnabled(this.getContext())) {
            String message = AppHelpers.newBuilderWithTwoStrings(text, " ").append(this.getString(R.string.zm_accessibility_icon_item_selected_19247)).toString();
            CommonUtil.sendAccessibilityAnnouncement(feature, message, true);
        }
    }

    /**
     * Dispatches on the view id: row branches select their area and fall through to the
     * announcement with their label, back and the diagnostic button close the fragment and return
     * early, and unknown ids return without doing anything.
     */
    public void onClick(@NonNull View v) {
        TextView label = null;
        int id = v.getId();
        if (id == R.id.btnBack) {
                CommonUtil.hideKeyboard(this.getActivity(), this.getView(), 0);
                this.finishFragment(true);
                return;
        } else if (id == R.id.optMeeting) {
                this.selectFeature(v.getId(), FEATURE_MEETING);
                label = this.meetingLabel;
        } else if (id == R.id.optPhone) {
                this.selectFeature(v.getId(), FEATURE_PHONE);
                label = this.phoneLabel;
        } else if (id == R.id.optChat) {
                this.selectFeature(v.getId(), FEATURE_CHAT);
                label = this.chatLabel;
        } else if (id == R.id.optWebinar) {
                this.selectFeature(v.getId(), FEATURE_WEBINAR);
                label = this.webinarLabel;
        } else if (id == R.id.optOthers) {
                this.selectFeature(v.getId(), FEATURE_OTHERS);
                label = this.othersLabel;
        } else if (id == R.id.btnDiagnoistic) {
                // Passes the current code before closing; for example, after a tap on the chat row
                // it passes 1.
                DiagnosticsFragment.show(this, this.selectedFeature);
                CommonUtil.hideKeyboard(this.getActivity(), this.getView(), 0);
                this.finishFragment(true);
                return;
        } else {
                return;
        }

        this.announceSelected(v, label.getText().toString());
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_sip_diagnostics_type, null);
        this.backButton = (Button)view.findViewById(R.id.btnBack);
        this.contentScroll = (ScrollView)view.findViewById(R.id.sv_content);
        this.meetingOption = view.findViewById(R.id.optMeeting);
        this.meetingLabel = (TextView)view.findViewById(R.id.tvMeeting);
        this.meetingIcon = (ImageView)view.findViewById(R.id.imgMeeting);
        this.phoneOption = view.findViewById(R.id.optPhone);
        this.phoneLabel = (TextView)view.findViewById(R.id.tvPhone);
        this.phoneIcon = (ImageView)view.findViewById(R.id.imgPhone);
        this.chatOption = view.findViewById(R.id.optChat);
        this.chatLabel = (TextView)view.findViewById(R.id.tvChat);
        this.chatIcon = (ImageView)view.findViewById(R.id.imgChat);
        this.webinarOption = view.findViewById(R.id.optWebinar);
        this.webinarLabel = (TextView)view.findViewById(R.id.tvWebinar);
        this.webinarIcon = (ImageView)view.findViewById(R.id.imgWebinar);
        this.othersOption = view.findViewById(R.id.optOthers);
        this.othersLabel = (TextView)view.findViewById(R.id.tvOthers);
        this.othersIcon = (ImageView)view.findViewById(R.id.imgOthers);
        this.diagnosticButton = (Button)view.findViewById(R.id.btnDiagnoistic);
        // The fragment itself handles all seven clicks through onClick.
        this.backButton.setOnClickListener(this);
        this.meetingOption.setOnClickListener(this);
        this.phoneOption.setOnClickListener(this);
        this.chatOption.setOnClickListener(this);
        this.webinarOption.setOnClickListener(this);
        this.othersOption.setOnClickListener(this);
        this.diagnosticButton.setOnClickListener(this);
        // On recreation, restores the saved code and replays a click on its row, so the icon,
        // button state and announcement come back together; a saved 2 replays a click on
        // phoneOption, while a saved -1 reaches default and returns the view with nothing
        // selected.
        if (savedInstanceState != null) {
            this.selectedFeature = savedInstanceState.getInt("State_Feature");
            View v = null;
            switch(this.selectedFeature) {
                case FEATURE_MEETING:
                    v = this.meetingOption;
                    break;
                case FEATURE_CHAT:
                    v = this.chatOption;
                    break;
                case FEATURE_PHONE:
                    v = this.phoneOption;
                    break;
                case FEATURE_WEBINAR:
                    v = this.webinarOption;
                    break;
                case FEATURE_OTHERS:
                    v = this.othersOption;
                    break;
                default:
                    return view;
            }

            this.onClick(v);
        }

        return view;
    }

    /**
     * Shows the icon only for the row whose id matches viewId and hides the other four, then
     * stores the code; the button is enabled only for codes of 0 or more.
     */
    public final void selectFeature(@IdRes int viewId, int feature) {
        this.meetingIcon.setVisibility(viewId == R.id.optMeeting ? View.VISIBLE : View.GONE);
        this.phoneIcon.setVisibility(viewId == R.id.optPhone ? View.VISIBLE : View.GONE);
        this.chatIcon.setVisibility(viewId == R.id.optChat ? View.VISIBLE : View.GONE);
        this.webinarIcon.setVisibility(viewId == R.id.optWebinar ? View.VISIBLE : View.GONE);
        this.othersIcon.setVisibility(viewId == R.id.optOthers ? View.VISIBLE : View.GONE);
        this.selectedFeature = feature;
        this.diagnosticButton.setEnabled(feature >= 0);
    }

    public void c() {
        // Posted to the scroll view's queue, so the scroll runs after the work already pending on
        // it.
        this.contentScroll.post(new Runnable() {
            public void run() {
                // 130 == View.FOCUS_DOWN: scroll to the bottom
                DiagnosticsTypeDialog.this.contentScroll.fullScroll(130);
            }
        });
    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Uses the same key that onCreateView reads back from savedInstanceState.
     */
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("State_Feature", this.selectedFeature);
        super.onSaveInstanceState(outState);
    }
}
