package app.meeting.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldenix.thinkspace.R;

import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * The conference's bottom prompt (ShowBottomDialogAction): a sheet over the meeting saying that
 * it is being recorded or watched, kept by the activity and shown again on later prompts.
 */
public class MeetingPromptDialog extends ZMDialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireActivity());
        dialog.setContentView(R.layout.confdlg_meeting_prompt);
        return dialog;
    }
}
