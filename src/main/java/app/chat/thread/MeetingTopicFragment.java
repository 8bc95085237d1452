/*
 * Lets the user view and change the current meeting topic inside a dialog fragment. onCreateView
 * inflates the layout and fills the field from ConfMgr when the conference is connected. It then
 * wires the clear, save and back buttons and the keyboard's editor action. Both the save button
 * and the editor action go through saveTopic, which checks the network, sends the trimmed text to
 * ConfMgr and closes the dialog unless the update fails. dismiss hides the keyboard before
 * finishing the fragment.
 */
package app.chat.thread;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.confapp.ConfMgr;

import app.helpers.AppHelpers;
import lib.android.util.common.NetworkUtil;
import app.util.StringUtil;
import app.util.CommonUtil;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.ZMLog;

/**
 * 该 Fragment 用于 修改会议主题
 * <p>
 * {@link ZMDialogFragment}
 */
public class MeetingTopicFragment extends ZMDialogFragment implements
        View.OnClickListener {
    public static final String TAG = MeetingTopicFragment.class.getSimpleName();

    public EditText mTopicTxt;
    public Button btnSave;
    public Button btnBack;
    public ImageView mClearTxtBtn;
    /** The views a switch animation hides and shows when it ends. */
    public View outgoingView;
    public View incomingView;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.zm_meeting_topic, container, false);

        mTopicTxt = (EditText) contentView.findViewById(R.id.edtMeetingTopic);
        btnSave = (Button) contentView.findViewById(R.id.btnSave);
        btnBack = (Button)contentView.findViewById(R.id.btnBack);
        mClearTxtBtn = (ImageView) contentView.findViewById(R.id.imgClear);

        mTopicTxt.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(@NonNull Editable s) {
                // INVISIBLE rather than GONE, so the clear button keeps its space and the field's
                // width stays fixed as text comes and goes.
                mClearTxtBtn.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });

        // When not connected, the field is left as inflated, with no prefilled text or hint.
        if (ConfMgr.getInstance().isConfConnected()) {
            String originTopic = ConfMgr.getInstance().getMeetingTopic();
            ZMLog.g(TAG, AppHelpers.concatTwo("topic == ", originTopic));
            if (!StringUtil.isEmptyOrNull(originTopic)) {
                mTopicTxt.setText(originTopic);
                // Puts the cursor at the end, e.g. a topic of 11 characters gets selection index
                // 11.
                mTopicTxt.setSelection(originTopic.length());
            } else if (ConfMgr.getInstance().getMyself() != null) {
                // Set as a hint rather than text, so it is not part of getText and is never
                // submitted by saveTopic.
                mTopicTxt.setHint(String.format(getString(R.string.zm_mi_meeting_topic_name_105983),
                        ConfMgr.getInstance().getMyself().getScreenName()));
            }
        }

        mClearTxtBtn.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnBack.setOnClickListener(this);

        mTopicTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
                // Every editor action saves, whatever its action id, and returning true consumes
                // the event.
                saveTopic();
                return true;
            }
        });

        return contentView;
    }

    public final void saveTopic() {

        // Hidden first so the keyboard closes on every outcome, including both early returns
        // below.
        CommonUtil.hideKeyboard(getActivity(), btnSave, 0);

        // When offline, the method shows a toast and returns, leaving the dialog open with the
        // typed text so the user can retry.
        if (!NetworkUtil.isNetworkConnected(getActivity())) {
            String message = getString(R.string.zm_msg_disconnected_try_again);
            FragmentActivity activity = getActivity();
            // getActivity can return null once the fragment is detached; the toast is then
            // skipped, but the method still returns.
            if (activity != null) {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
            return;
        }

        String topic = AppHelpers.trimmedText(mTopicTxt);

        ZMLog.g(TAG, AppHelpers.concatTwo("topic == ", topic));
        // An empty result skips ConfMgr and falls through to dismiss, so saving an empty field
        // closes the dialog without changing the topic. Only a false return from setMeetingTopic
        // keeps the dialog open.
        if (!StringUtil.isEmptyOrNull(topic) && !ConfMgr.getInstance().setMeetingTopic(topic)) {
            String message = getString(R.string.zm_lbl_profile_change_fail_cannot_connect_service);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
            return;
        }

        dismiss();
    }

    @Override
    public void onClick(@Nullable View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.imgClear) {
            // Clearing the text fires afterTextChanged, which hides this button again.
            mTopicTxt.setText("");
        } else if (id == R.id.btnBack) {
            dismiss();
        } else if (id == R.id.btnSave) {
            saveTopic();
        }
    }

    @Override
    public void dismiss() {
        // Runs on every close path (back, save, and any direct dismiss call), so the keyboard
        // never outlives the dialog.
        CommonUtil.hideActivityKeyboard((ZMActivity) getActivity());
        finishFragment(true);
    }
}
