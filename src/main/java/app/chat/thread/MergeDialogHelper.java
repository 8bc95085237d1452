package app.chat.thread;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.teldenix.thinkspace.R;

import app.meeting.ui.PhoneUserListAdapter;
import app.util.widget.AlertDialogBuilder;

/**
 * Lets a host pick whom to merge with a participant: for merging video (type 1) into a phone
 * user, the participants without audio; for merging audio (type 2), the phone users.
 */
public class MergeDialogHelper {
    /**
     * Shows the candidates. The SDK's binding of the two users is not reached from any caller
     * here, so a pick only closes the list.
     */
    public static void showMergeDialog(@Nullable FragmentActivity activity, int type, long userId) {
        if (activity == null) {
            return;
        }
        PhoneUserListAdapter candidates = new PhoneUserListAdapter(activity, type == 1 ? 1 : 2);
        candidates.reloadAll();
        new AlertDialogBuilder(activity)
                .setTitle(type == 1 ? R.string.zm_mi_merge_video_116180 : R.string.zm_mi_merge_audio_116180)
                .setAdapter(candidates, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }
}
