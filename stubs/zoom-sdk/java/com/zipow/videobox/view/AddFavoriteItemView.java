// Stand-in for the conference SDK's AddFavoriteItemView (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class AddFavoriteItemView extends android.widget.LinearLayout {
    public AddFavoriteItemView(android.content.Context context) {
        super(context);
    }

    public Object a;

    public void b(Object p0) {
    }

    public Object b;

    public Object i;

    public Object h;
}
