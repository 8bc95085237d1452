/*
 * Holds a static entry point and the dialog it shows. showAddContactDialog packs the address-book
 * item and the request code into the dialog's arguments, and AddContactDialog rebuilds its list
 * from them each time it is created. The picked number goes back through a direct call to
 * onActivityResult on the dialog's parent fragment. So a result arrives only when the dialog was
 * shown with a fragment's child fragment manager.
 */
package app.chat.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zipow.videobox.ptapp.ABContactsCache;
import com.zipow.videobox.view.IMAddrBookItem;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.app.ZMDialogFragment;

/** Dialogs about a contact. */
public final class ContactDialogs {
    /** Request code of the add-contact dialog. */
    public static final int REQUEST_ADD_CONTACT = 1001;
    /**
     * These keys serve both the result Intent and, for EXTRA_ITEM, the dialog's arguments too.
     */
    public static final String EXTRA_NUMBER = "number";
    public static final String EXTRA_ITEM = "item";

    private ContactDialogs() {
    }

    /**
     * Asks which of the contact's numbers to add; the number picked goes to the fragment owning the
     * manager as an activity result with the request code.
     */
    public static void showAddContactDialog(@NonNull FragmentManager manager, @NonNull IMAddrBookItem item, int requestCode) {
        AddContactDialog dialog = new AddContactDialog();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_ITEM, item);
        args.putInt("requestCode", requestCode);
        dialog.setArguments(args);
        dialog.show(manager, AddContactDialog.class.getName());
    }

    /** The contact's numbers, one to pick. */
    public static class AddContactDialog extends ZMDialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            IMAddrBookItem item = (IMAddrBookItem) requireArguments().getSerializable(EXTRA_ITEM);
            int requestCode = requireArguments().getInt("requestCode");
            // Numbers from item.m() come first, then those of the cached contact in item.S;
            // nothing removes duplicates, so a number in both lists shows twice.
            List<String> numbers = new ArrayList<>();
            if (item != null && item.m() != null) {
                numbers.addAll(item.m());
            }
            ABContactsCache.Contact contact = item == null ? null : item.S;
            if (contact != null) {
                numbers.addAll(contact.getPhoneNumberList());
            }
            return new AlertDialog.Builder(requireContext())
                    .setTitle(item == null ? null : item.screenName)
                    .setItems(numbers.toArray(new String[0]), (d, which) -> {
                        // Without a parent fragment, a tap only closes the list and no number is
                        // delivered.
                        Fragment owner = getParentFragment();
                        if (owner != null) {
                            Intent data = new Intent();
                            data.putExtra(EXTRA_NUMBER, numbers.get(which));
                            data.putExtra(EXTRA_ITEM, item);
                            owner.onActivityResult(requestCode, Activity.RESULT_OK, data);
                        }
                    })
                    .create();
        }
    }
}
