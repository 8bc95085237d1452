/*
 * Forwards PTUI data-network changes to MeetingPresenter.updateNetworkStatus, ignoring the
 * connected flag.
 */
package app.chat.thread;

import com.zipow.videobox.ptapp.PTUI;

public class NetworkStatusListener extends PTUI.SimplePTUIListener {
    public final MeetingPresenter presenter;

    public NetworkStatusListener(MeetingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDataNetworkStatusChanged(boolean connected) {
        presenter.updateNetworkStatus();
    }
}
