// Stand-in for the conference SDK's contact details screen (not available here): opens the
// SimpleActivity-style screen for the contact; without the SDK's address book it shows nothing more
// than the contact's id.
package com.zipow.videobox;

import android.content.Intent;

import com.zipow.videobox.view.IMAddrBookItem;

import us.zoom.androidlib.app.ZMActivity;

public class AddrBookItemDetailsActivity extends ZMActivity {
    public static final String EXTRA_JID = "jid";

    public static void G(ZMActivity activity, IMAddrBookItem item, boolean fromChat, boolean fromPhone, int requestCode) {
        if (activity == null || item == null) {
            return;
        }
        Intent intent = new Intent(activity, AddrBookItemDetailsActivity.class);
        intent.putExtra(EXTRA_JID, item.jid);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Opens a contact's details from a fragment; nothing to open without the SDK's screens. */
    public static void F(androidx.fragment.app.Fragment fragment, IMAddrBookItem item, boolean fromChat, int requestCode) {
    }
}
