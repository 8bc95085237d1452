/*
 * Runnable that calls dismiss on the dialog given at construction each time it runs.
 */
package app.chat.thread;

public class DismissRunnable implements Runnable {
    public final DismissibleDialog target;

    public DismissRunnable(DismissibleDialog target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.dismiss();
    }
}
