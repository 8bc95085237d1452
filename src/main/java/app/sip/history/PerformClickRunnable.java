/*
 * Clicks the owner's button when run, so a click can be deferred through a view's message queue.
 */
package app.sip.history;

public class PerformClickRunnable implements Runnable {
    public final SwitchRowHolder owner;

    public PerformClickRunnable(SwitchRowHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.button.performClick();
    }
}
