/*
 * Handles actions on the photos selected in an address book fragment. Removing a photo updates the
 * fragment's list and hides the hint once the list is empty. Previewing opens the photo picker
 * activity with the current selection and the tapped position.
 */
package app.chat.thread;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zipow.videobox.photopicker.PhotoPickerActivity;
import com.zipow.videobox.util.ActivityStartHelper;
import com.zipow.videobox.util.photopicker.PermissionsUtils;

import app.chat.thread.listener.PhotoActionListener;

public class PhotoSelectCallbacks implements PhotoActionListener {
    public final AddressBookFragment fragment;

    public PhotoSelectCallbacks(AddressBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPhotoRemoved(int i) {
        // The photo is removed by position, so an index outside the list throws
        // IndexOutOfBoundsException.
        fragment.selectedPhotos.remove(i);
        // The hint is only hidden here when the list empties, and nothing in this class shows it
        // again.
        if (fragment.selectedPhotos.size() == 0) {
            fragment.photoHintView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPhotoPreview(View view, String path, int index) {
        Bundle bundle = new Bundle();
        Intent localIntent = new Intent();
        bundle.putInt("MAX_COUNT", 9);
        bundle.putBoolean("SHOW_CAMERA", false);
        bundle.putBoolean("SHOW_GIF", true);
        // The fragment's own selection list is passed, and ARG_CURRENT_ITEM tells the picker which
        // entry to open first.
        bundle.putStringArrayList("ORIGINAL_PHOTOS", this.fragment.selectedPhotos);
        bundle.putInt("ARG_CURRENT_ITEM", index);
        bundle.putBoolean("PREVIEW_ENABLED", true);
        Fragment fragment = this.fragment;
        FragmentActivity parentFragmentActivity =
                fragment.getActivity();
        // If the fragment has no activity, the preview does nothing.
        if (parentFragmentActivity != null) {
            // Without read-storage permission the method returns before any activity is started.
            if (!PermissionsUtils.checkReadStoragePermission(parentFragmentActivity)) {
                return;
            }
            localIntent.setClass(parentFragmentActivity, PhotoPickerActivity.class);
            localIntent.putExtras(bundle);
            // The result is delivered to the fragment with request code 100.
            ActivityStartHelper.startActivityForResult(fragment,
                    localIntent, 100);
        }
    }

    @Override
    public boolean isPhotoSelectable(String s, int i) {
        // Every photo can be selected, whatever its path or index.
        return true;
    }
}
