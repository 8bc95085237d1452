package app.meeting.core.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;

import us.zoom.androidlib.app.ZMDialogFragment;

/** The meetings tab of the four-pies home, the first tab when the config asks for it. */
public class FourPiesMeetingFragment extends ZMDialogFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zm_tab_four_pies, container, false);
    }
}
