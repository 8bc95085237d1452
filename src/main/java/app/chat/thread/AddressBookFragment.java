package app.chat.thread;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;

import java.io.File;
import java.util.ArrayList;

import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * The picture message a contact is sent: the photos picked for it, with a hint shown while there are
 * any. Pictures are compressed into copies in the screen's temp folder before they go out.
 */
public class AddressBookFragment extends ZMDialogFragment {
    public static final String TAG = AddressBookFragment.class.getSimpleName();

    public final ArrayList<String> selectedPhotos = new ArrayList<>();
    public View photoHintView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_mm_picture_message, container, false);
        photoHintView = view.findViewById(R.id.txtPhotoHint);
        photoHintView.setVisibility(selectedPhotos.isEmpty() ? View.GONE : View.VISIBLE);
        return view;
    }

    /** The folder the compressed copies of the pictures go to. */
    public String getTempDir() {
        File dir = new File(requireContext().getCacheDir(), "mms");
        dir.mkdirs();
        return dir.getPath();
    }
}
