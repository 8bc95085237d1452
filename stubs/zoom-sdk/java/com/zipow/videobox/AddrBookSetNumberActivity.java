// Stand-in for the conference SDK's AddrBookSetNumberActivity (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox;

public class AddrBookSetNumberActivity extends us.zoom.androidlib.app.ZMActivity {
    /** Opens the screen that sets the user's phone number, for a result to the fragment. */
    public static void E(androidx.fragment.app.Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new android.content.Intent(fragment.requireContext(), AddrBookSetNumberActivity.class), requestCode);
    }
}
