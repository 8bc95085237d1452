/*
 * Callback that FeccClickRepeater calls with an action code of 1 or 2 and its current value.
 */
package app.meeting.ui;

public interface FeccClickListener {
	void onFeccClick(int i, int i2);
}
