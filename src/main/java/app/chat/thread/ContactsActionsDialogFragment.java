/*
 * Offers two ways to call one contact in a list dialog. show puts the contact in the arguments. A
 * tap turns the row's position into a call type, which goes with this fragment to a
 * CallContactAction that is then executed.
 */
package app.chat.thread;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.view.IMAddrBookItem;

import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * A contact's call actions: a video call or an audio call. The contact comes in the arguments
 * under "contact".
 */
public class ContactsActionsDialogFragment extends ZMDialogFragment {
    public final String logTag = ContactsActionsDialogFragment.class.getSimpleName();
    /** The SDK's call types. */
    public static final int CALL_VIDEO = 0;
    public static final int CALL_AUDIO = 1;

    /**
     * The contact is stored as a Serializable under "contact", so it comes back with the arguments
     * if the fragment is recreated; the class name serves as the fragment tag.
     */
    public static void show(@NonNull FragmentManager fm, @NonNull IMAddrBookItem contact) {
        Bundle args = new Bundle();
        args.putSerializable("contact", contact);
        ContactsActionsDialogFragment dialog = new ContactsActionsDialogFragment();
        dialog.setArguments(args);
        dialog.show(fm, ContactsActionsDialogFragment.class.getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String[] actions = {getString(R.string.zm_btn_video_call), getString(R.string.zm_btn_audio_call)};
        // Row order follows the actions array: position 0 is the video call, and any other
        // position, such as 1, is the audio call.
        return new AlertDialog.Builder(requireContext())
                .setItems(actions, (dialog, which) ->
                        new CallContactAction(this, which == 0 ? CALL_VIDEO : CALL_AUDIO).execute())
                .create();
    }
}
