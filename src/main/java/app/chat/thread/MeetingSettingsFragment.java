package app.chat.thread;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;

import us.zoom.androidlib.app.ZMDialogFragment;

/** The meeting settings screen that a meeting item's Edit button opens in SimpleActivity. */
public class MeetingSettingsFragment extends ZMDialogFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zm_meeting_settings, container, false);
    }
}
