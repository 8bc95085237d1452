package app.meeting.ui.share;

import androidx.annotation.Nullable;

import com.zipow.annotate.ShareScreenAnnoToolbar;

/**
 * State of the screen share that several meeting screens look at: whether the user is annotating
 * and the annotation toolbar shown for it.
 */
public class ConfSharedState {
    private static final ConfSharedState INSTANCE = new ConfSharedState();

    public boolean isAnnotating;
    @Nullable
    public ShareScreenAnnoToolbar annoToolbar;

    public static ConfSharedState getInstance() {
        return INSTANCE;
    }
}
