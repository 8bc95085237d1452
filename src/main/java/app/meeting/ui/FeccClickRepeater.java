/*
 * Runnable that reports currentValue to its listener and then reposts itself on the handler with a
 * 300 ms delay, so the call repeats until the listener or handler is null.
 */
package app.meeting.ui;

import android.os.Handler;

public class FeccClickRepeater implements Runnable {
	public Handler handler;
	public FeccClickListener listener;
	public int previousValue = 0;
	public int currentValue = 0;

	@Override
	public void run() {
		if (this.listener != null) {
			int action = 0;
			int i = this.previousValue;
			int i2 = this.currentValue;
			// Action 2 means the value is non-zero and unchanged since the last run; otherwise the
			// action is 1. For example, value 5 on two runs gives 1 and then 2.
			if (i == i2 && i2 != 0) {
				action = 2;
			} else {
				action = 1;
			}
			int i3 = this.currentValue;
			this.listener.onFeccClick(action, i3);
			this.previousValue = i3;
			Handler handler2 = this.handler;
			if (handler2 != null) {
				handler2.postDelayed(this, 300);
			}
		}
	}
}
