/*
 * After the stub inflates, stores the inflated view as the fragment's panel and then shows
 * invitations sent for the stored layout id.
 */
package app.chat.thread;

import android.view.View;
import android.view.ViewStub;

public class ViewStubInflateListener implements ViewStub.OnInflateListener {
    public final ThreadChatFragment host;
    public final int layoutId;

    public ViewStubInflateListener(ThreadChatFragment host, int layoutId) {
        this.host = host;
        this.layoutId = layoutId;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        host.panelView = inflated;
        host.showInvitationsSent(layoutId);
    }
}
