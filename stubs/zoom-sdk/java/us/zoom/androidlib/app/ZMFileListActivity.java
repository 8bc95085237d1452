// Stand-in for the conference SDK's file browser activity (not available here): the member the
// project calls; there is no browser to open.
package us.zoom.androidlib.app;

import androidx.fragment.app.Fragment;

public class ZMFileListActivity {
    /** Opens the browser over the given listing, for a result to the fragment. */
    public static void K(Fragment fragment, Class<?> adapter, int requestCode, String[] filters,
                         String rootDir, int buttonText, String prompt) {
    }
}
