/*
 * Delayed retry step for automatic sign-in, posted by PTLoginListener's back-off. When it runs, it
 * checks sign-in state again and asks its owner to log in only if nothing is signed on or being
 * authenticated.
 */
package app.conf.events;

import com.zipow.videobox.ptapp.IMHelper;
import com.zipow.videobox.ptapp.PTApp;

public class AutoLoginTask implements Runnable {
    public final PTLoginListener owner;

    public AutoLoginTask(PTLoginListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PTApp ptApp = PTApp.getInstance();
        IMHelper imHelper = ptApp.getIMHelper();
        // A null IMHelper counts as not signed on to IM.
        boolean isIMSignedOn = imHelper != null && imHelper.isIMSignedOn();
        if (!ptApp.isWebSignedOn() && !ptApp.isAuthenticating() &&
                !isIMSignedOn) {
            owner.autoLogin(AppContextHolder.getAppContext());
        }
    }
}
