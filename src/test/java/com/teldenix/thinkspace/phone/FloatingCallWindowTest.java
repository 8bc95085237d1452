/*
 * Drives the floating call window's touch listener with hand-built touch events under Robolectric,
 * then checks where the window lands and which activity a touch starts. Each test wraps a TextView
 * in the view helper and passes the helper to the listener. It then feeds DOWN, MOVE and UP
 * events, and advances the main looper's clock between them, so timing decides whether the gesture
 * is a drag or a tap. The only shared state is the SDK's call list, which the tap test fills and
 * which is emptied after every test.
 */
package com.teldenix.thinkspace.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.sip.server.CmmSIPCallItem;
import com.zipow.videobox.util.PreferenceUtil;
import com.zipow.videobox.view.sip.SipInCallActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.sip.history.FloatWindowTouchListener;
import app.sip.history.SipInCallFloatViewHelper;

/** The floating window of a phone call, shown over the screens from the app's context as the SDK's call service shows it. */
@RunWith(RobolectricTestRunner.class)
public class FloatingCallWindowTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // The call list sits on the shared PTApp instance, so without this the connected call
        // added by the tap test would still be there for the next test.
        PTApp.getInstance().getSipCallAPI().calls.clear();
    }

    private static MotionEvent touch(int action, float x, float y) {
        // Down time and event time are both taken now, and idleFor moves Robolectric's clock, so
        // an event built after idle(300) carries a time 300 ms later than one built before.
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void aLongPressDraggedAcrossMovesTheWindowUnderTheFingerAndKeepsItsPlaceWithoutOpeningAnything() {
        TextView view = new TextView(app);
        view.setText("00:42");
        SipInCallFloatViewHelper helper = new SipInCallFloatViewHelper(app, view);
        FloatWindowTouchListener listener = new FloatWindowTouchListener(helper);
        idle(0);

        listener.onTouch(view, touch(MotionEvent.ACTION_DOWN, 100, 100));
        listener.onTouch(view, touch(MotionEvent.ACTION_MOVE, 500, 800));
        idle(300);
        listener.onTouch(view, touch(MotionEvent.ACTION_UP, 500, 800));

        // The window is expected to be centred on the finger's last point and raised by the status
        // bar offset; with a float width of 200, for instance, x would be 500 - 100 = 400.
        int x = 500 - helper.floatWidth / 2;
        int y = 800 - view.getHeight() / 2 - helper.statusBarOffset;
        assertEquals(x, helper.layoutParams.x);
        assertEquals(y, helper.layoutParams.y);
        assertEquals(x + "," + y, PreferenceUtil.readStringValue("PBX_FLOAT_WINDOW_LOCATION", null));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aTapDuringAPhoneCallOpensTheCallScreenOnceUntilTheTapIsReset() {
        CmmSIPCallItem call = new CmmSIPCallItem();
        call.callId = "call-1";
        call.connected = true;
        PTApp.getInstance().getSipCallAPI().calls.add(call);
        TextView view = new TextView(app);
        SipInCallFloatViewHelper helper = new SipInCallFloatViewHelper(app, view);
        FloatWindowTouchListener listener = new FloatWindowTouchListener(helper);

        listener.onTouch(view, touch(MotionEvent.ACTION_DOWN, 50, 50));
        listener.onTouch(view, touch(MotionEvent.ACTION_UP, 50, 50));
        // getNextStartedActivity takes the intent off the queue, so the null check below sees only
        // what the second tap started.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SipInCallActivity.class.getName(), opened.getComponent().getClassName());

        // A second tap before the reset opens nothing; after it, a tap opens the call again.
        listener.onTouch(view, touch(MotionEvent.ACTION_DOWN, 50, 50));
        listener.onTouch(view, touch(MotionEvent.ACTION_UP, 50, 50));
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(2000);
        listener.onTouch(view, touch(MotionEvent.ACTION_DOWN, 50, 50));
        listener.onTouch(view, touch(MotionEvent.ACTION_UP, 50, 50));
        assertEquals(SipInCallActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
