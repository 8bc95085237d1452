/*
 * Gives the products tab its view by inflating one layout; the fragment reads no arguments and
 * keeps no fields.
 */
package app.meeting.core.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;

import us.zoom.androidlib.app.ZMDialogFragment;

/** The products tab, shown when the signed-in client has a product helper. */
public class ProductTabFragment extends ZMDialogFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager, which adds it to the
        // container.
        return inflater.inflate(R.layout.zm_tab_product, container, false);
    }
}
