// Stand-in for the conference SDK's base activity (us.zoom.androidlib, part of the native-backed SDK,
// not available here): a plain AppCompatActivity with only the members the project calls.
package us.zoom.androidlib.app;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class ZMActivity extends AppCompatActivity implements us.zoom.androidlib.util.IUIElement {
    /** The activity in front, set while it is resumed. */
    public static ZMActivity frontActivity;

    private boolean active;
    private final List<Fragment> requestFragments = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
        frontActivity = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        active = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (frontActivity == this) {
            frontActivity = null;
        }
    }

    public boolean isActive() {
        return active;
    }

    /** The index under which permission results are routed back to the fragment. */
    public int r(Fragment fragment) {
        int index = requestFragments.indexOf(fragment);
        if (index < 0) {
            requestFragments.add(fragment);
            index = requestFragments.size() - 1;
        }
        return index;
    }

    private final us.zoom.androidlib.util.EventTaskManager eventTaskManager = new us.zoom.androidlib.util.EventTaskManager(this);

    /** This screen's event queue. */
    public us.zoom.androidlib.util.EventTaskManager u() {
        return eventTaskManager;
    }

    public us.zoom.androidlib.util.EventTaskManager getEventTaskManager() {
        return eventTaskManager;
    }

    public boolean x() {
        return false;
    }

    public static Object autoLoginBlocker;

    public static us.zoom.androidlib.app.ZMActivity p_2;

    /** The number of open SDK activities: none are tracked here. */
    public static int s() {
        return 0;
    }

    public static android.app.Activity t(int index) {
        return null;
    }
}
