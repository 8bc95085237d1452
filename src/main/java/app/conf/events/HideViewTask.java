package app.conf.events;

import com.zipow.videobox.ConfActivityNormal;

public class HideViewTask implements Runnable {
    public final ConfActivityNormal activity;

    public HideViewTask(ConfActivityNormal activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 8 is View.GONE, so the view also gives up its layout space.
        this.activity.g0.setVisibility(8);
    }
}
