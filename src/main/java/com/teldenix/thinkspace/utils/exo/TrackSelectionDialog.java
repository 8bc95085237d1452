package com.teldenix.thinkspace.utils.exo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.teldenix.thinkspace.R;

/**
 * The player's track choice (video quality, else audio or subtitles), as a DialogFragment in the form
 * of ExoPlayer's demo class, built with the UI module's TrackSelectionDialogBuilder for the first
 * renderer that has tracks to choose from.
 */
public final class TrackSelectionDialog extends DialogFragment {
    private DefaultTrackSelector trackSelector;
    private int rendererIndex;
    private DialogInterface.OnDismissListener onDismissListener;

    public TrackSelectionDialog() {
        // Kept across the activity's re-creation, so that the restored dialog still has its selector and listener.
        setRetainInstance(true);
    }

    /** Whether the player's current tracks offer a choice the dialog can show. */
    public static boolean willHaveContent(DefaultTrackSelector trackSelector) {
        return trackSelector != null && rendererToShow(trackSelector.getCurrentMappedTrackInfo()) != C.INDEX_UNSET;
    }

    public static TrackSelectionDialog createForTrackSelector(
            DefaultTrackSelector trackSelector, DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.trackSelector = trackSelector;
        dialog.rendererIndex = rendererToShow(trackSelector.getCurrentMappedTrackInfo());
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    private static int rendererToShow(MappedTrackInfo info) {
        if (info == null) return C.INDEX_UNSET;
        for (int type : new int[] {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT}) {
            for (int i = 0; i < info.getRendererCount(); i++) {
                if (info.getRendererType(i) == type && info.getTrackGroups(i).length > 0) return i;
            }
        }
        return C.INDEX_UNSET;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new TrackSelectionDialogBuilder(requireContext(), getString(R.string.track_selection_title), trackSelector, rendererIndex).build();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        onDismissListener.onDismiss(dialog);
    }
}
