package app.conf.events;

import android.view.View;
import com.zipow.videobox.ConfActivityNormal;

public class HideViewTask implements Runnable {
    public final ConfActivityNormal activity;

    public HideViewTask(ConfActivityNormal activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // GONE, so the view also gives up its layout space.
        this.activity.g0.setVisibility(View.GONE);
    }
}
