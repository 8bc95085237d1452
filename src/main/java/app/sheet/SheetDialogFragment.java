/*
 * Dialog fragment whose dialog is a SheetDialog built with its context and theme; theme 0 falls
 * back through SheetDialog's theme resolution.
 */
package app.sheet;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

public class SheetDialogFragment extends AppCompatDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new SheetDialog(this.getContext(), this.getTheme());
    }
}
