// Stand-in for the conference SDK's IMSearchView (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class IMSearchView extends android.widget.LinearLayout {
    public IMSearchView(android.content.Context context) {
        super(context);
    }

    public java.util.Set<String> k(boolean p0, boolean p1) {
        return null;
    }

    public java.util.Set<String> k;

    /** The address-book entries the view lists; b takes one out. */
    public final Entries a_4 = new Entries();

    public static class Entries {
        public final java.util.List<IMAddrBookItem> items = new java.util.ArrayList<>();

        public void b(IMAddrBookItem item) {
            for (java.util.Iterator<IMAddrBookItem> it = items.iterator(); it.hasNext(); ) {
                if (item != null && android.text.TextUtils.equals(it.next().jid, item.jid)) {
                    it.remove();
                }
            }
        }
    }
}
