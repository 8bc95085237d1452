/*
 * First step of starting a group chat: the user types a subject while a counter shows the
 * characters left. Next is enabled only when the subject is non-empty. Next opens the contact
 * picker with request code 100 and the subject in its extras. When the picker returns OK and this
 * fragment is not shown as a dialog, the subject is added to the result and the host activity
 * finishes with it. onCreateView must bind the views before updateState runs, since updateState
 * uses charCountView and nextButton directly.
 */
package app.chat.thread;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.MMSelectContactsActivity;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;

import app.helpers.AppHelpers;
import app.util.CommonUtil;
import app.util.StringUtil;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;

public class NewGroupChatFragment extends ZMDialogFragment implements View.OnClickListener {
	public static final int defaultValue = 0;

    public View cancelButton;
    public EditText subjectEditText;
    public TextView charCountView;
    public View nextButton;

    @Override
    public void dismiss() {
        // The keyboard is hidden before the fragment finishes, so it does not stay open over the
        // previous screen.
        Activity activity = getActivity();
        CommonUtil.hideKeyboard(activity, subjectEditText, 0);
        finishFragment(true);
    }

	@Override
	public void onClick(View v) {
        if (v == cancelButton) {
        	dismiss();
            return;
        }
        
        if (v == nextButton) {
            String subject = getSubject();
            // updateState normally keeps Next disabled for an empty subject, but a click is still
            // refused here and focus moves back to the field.
            if (StringUtil.isEmpty(subject)) {
                if (subjectEditText != null) {
                    subjectEditText.requestFocus();
                }
                return;
            }

            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            // Without a messenger, the group limit cannot be read and the picker is not opened.
            if (zoomMessenger == null) {
                return;
            }

            // The key "group.subject" is the same one onActivityResult writes into the returned
            // data.
            Bundle extras = AppHelpers.createStringBundle("group.subject", subject);
            // Request code 100 must match the check in onActivityResult. The last argument is one
            // less than the messenger's group limit, for example a limit of 50 passes 49.
            MMSelectContactsActivity.G(this,
                    subject,
                    null,
                    getString(R.string.zm_btn_create),
                    getString(R.string.zm_msg_select_buddies_to_join_group_instructions_59554),
                    false,
                    extras,
                    false,
                    100,
                    false,
                    null,
                    false,
                    zoomMessenger.getGroupLimitCount(false) - 1);
            
            Activity activity = getActivity();
            if (activity != null) {
                activity.overridePendingTransition(R.anim.zm_slide_in_right, R.anim.zm_slide_out_left);
            }
        }
	}
	
	public final void updateState() {
        String subject = getSubject();
        Resources res = getResources();
        // The count is clamped at zero: with a maximum of 10 and a 12-character subject, 10 - 12 =
        // -2 shows as 0. The plural form is picked from that clamped number.
        int maxLength = res.getInteger(R.integer.zm_group_chat_topic_max_length);
        int left = maxLength - subject.length();
        if (left < 0) {
            left = 0;
        }

        charCountView.setText(res.getQuantityString(R.plurals.zm_msg_charactors_left, left, new Object[]{left}));
        nextButton.setEnabled(!StringUtil.isEmpty(subject));        
    }
	
    public final String getSubject() {
        if (subjectEditText != null) {
            // getSubject returns an empty string before the view exists, so updateState can still
            // take its length.
            return subjectEditText.getText().toString();
        }

        return "";
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100
                && resultCode == Activity.RESULT_OK) {
            // Nothing is forwarded when there is no data or when the fragment is shown as a
            // dialog.
            if (data == null || getShowsDialog()) {
                return;
            }
            
            // The subject is read again from the field at return time, so edits made after Next
            // was pressed are included.
            data.putExtra("group.subject", getSubject());
            ZMActivity activity = (ZMActivity) getActivity();
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
                activity.overridePendingTransition(R.anim.zm_slide_in_right, R.anim.zm_slide_out_left);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_mm_new_group_chat, null);
        cancelButton = view.findViewById(R.id.btnCancel);
        subjectEditText = view.findViewById(R.id.edtSubject);
        charCountView = view.findViewById(R.id.txtCharatersLeft);
        nextButton = view.findViewById(R.id.btnNext);
        
        cancelButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // Adjust-resize shrinks the window for the soft keyboard, so the buttons stay
                // above it.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
        
        // This sets the counter and button state for the initial, empty text before edits are
        // watched.
        updateState();        
        subjectEditText.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            
            @Override
            public void afterTextChanged(Editable s) {
            	// The counter and Next button are recalculated after each edit.
            	updateState();
            }
        });
         
        return view;        
    }

}
