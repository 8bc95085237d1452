/*
 * Asks the host's content view for a new layout pass whenever it is run.
 */
package app.chat.thread;

public class LayoutRequestRunnable implements Runnable {
    public final BuddyListHost host;

    public LayoutRequestRunnable(BuddyListHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.contentView.requestLayout();
    }
}
