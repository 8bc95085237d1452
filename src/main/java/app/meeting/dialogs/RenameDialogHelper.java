package app.meeting.dialogs;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.chat.thread.ScreenNameDialog;

/**
 * Opens the rename dialog for a meeting user.
 */
public class RenameDialogHelper {
    /**
     * The dialog fills in the user's current name itself, so the name given here is only what the
     * caller last showed. Nothing happens without a fragment manager.
     */
    public static void showDialog(@Nullable FragmentManager fm, long userId, @Nullable String name) {
        if (fm == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putInt("type", 1);
        args.putLong("userId", userId);
        ScreenNameDialog dialog = new ScreenNameDialog();
        dialog.setArguments(args);
        dialog.show(fm, ScreenNameDialog.class.getName());
    }
}
