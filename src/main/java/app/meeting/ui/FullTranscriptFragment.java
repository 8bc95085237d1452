/*
 * Builds the full-transcript screen as a single text view that shows only the view-full-transcript
 * label; no layout is inflated and no transcript text is loaded.
 */
package app.meeting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;

import androidx.fragment.app.Fragment;

/**
 * The meeting's full transcript, opened from the More menu.
 */
public class FullTranscriptFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view takes the inflater's context and so its theme; container and saved state are
        // not used.
        TextView title = new TextView(inflater.getContext());
        title.setText(R.string.zm_btn_view_full_transcript);
        return title;
    }
}
