// Stand-in for the conference SDK's FavoriteItemView (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class FavoriteItemView extends android.widget.LinearLayout {
    public FavoriteItemView(android.content.Context context) {
        super(context);
    }

    public app.meeting.ui.FavoriteContact a;

    public void b(String p0) {
    }

    public android.widget.TextView b;

    public com.zipow.videobox.view.AvatarView h;
}
