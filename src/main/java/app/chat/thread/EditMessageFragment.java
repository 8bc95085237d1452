/*
 * Loads one message's body from its chat session into an edit field. On Save, it asks the session
 * to replace the body with the trimmed text. The session is looked up again from the messenger for
 * each use, keyed by the ids that show stored in the arguments. Only a successful edit finishes
 * the host activity with RESULT_OK; any refusal leaves the screen open with the text as typed.
 */
package app.chat.thread;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomChatSession;
import com.zipow.videobox.ptapp.mm.ZoomMessage;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;

import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * Edits the text of one of the user's messages; saving a changed, non-blank text replaces it in its
 * session and closes the screen with RESULT_OK.
 */
public class EditMessageFragment extends ZMDialogFragment {
    public static final String ARG_SESSION_ID = "sessionId";
    public static final String ARG_MESSAGE_ID = "messageId";

    public EditText messageInput;

    /** Opens the editor in its own screen, for a result to the given fragment. */
    public static void show(Fragment fragment, String sessionId, String messageId, int requestCode) {
        // The ids go under the same keys that session() and onCreateView read back with
        // requireArguments, which throws when no arguments were set.
        Bundle args = new Bundle();
        args.putString(ARG_SESSION_ID, sessionId);
        args.putString(ARG_MESSAGE_ID, messageId);
        SimpleActivity.G(fragment, EditMessageFragment.class.getName(), args, requestCode, 0);
    }

    @Nullable
    private ZoomChatSession session() {
        ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
        // Null when the messenger is missing or has no session with that id.
        return messenger == null ? null : messenger.getSessionById(requireArguments().getString(ARG_SESSION_ID));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_mm_edit_message, container, false);
        messageInput = view.findViewById(R.id.edtMessage);
        ZoomChatSession session = session();
        ZoomMessage message = session == null ? null
                : session.getMessageById(requireArguments().getString(ARG_MESSAGE_ID));
        // A message that can't be found leaves the field empty instead of failing.
        if (message != null) {
            messageInput.setText(message.getBody());
        }
        view.findViewById(R.id.btnSave).setOnClickListener(v -> save());
        return view;
    }

    public void save() {
        ZoomChatSession session = session();
        String text = messageInput.getText().toString().trim();
        // Blank text, such as only spaces, or a missing session returns without any feedback to
        // the user.
        if (session == null || text.isEmpty()) {
            return;
        }
        if (session.editMessage(requireArguments().getString(ARG_MESSAGE_ID), text)) {
            Activity activity = getActivity();
            // The result is set before finish so that it reaches the caller's onActivityResult; a
            // detached fragment skips both steps.
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }
}
