/*
 * Reacts to logout completion by opening the welcome screen from the stored activity and then
 * finishing that activity.
 */
package app.meeting.dialogs;

import androidx.fragment.app.FragmentActivity;

import com.zipow.videobox.WelcomeActivity;
import com.zipow.videobox.ptapp.LogoutHandler;

/**
 * 登出完成监听器
 */
public class LogoutFinishListener implements LogoutHandler.IListener {
    public final FragmentActivity activity;

    public LogoutFinishListener(LogoutRequester owner, FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterLogout() {
        WelcomeActivity.show(activity, false, false, null, null);
        // The activity is finished after the welcome screen has been started.
        activity.finish();
    }
}
