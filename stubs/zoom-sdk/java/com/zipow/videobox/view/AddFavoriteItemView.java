// Stand-in for the conference SDK's AddFavoriteItemView (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class AddFavoriteItemView extends android.widget.LinearLayout {
    public AddFavoriteItemView(android.content.Context context) {
        super(context);
    }

    public app.meeting.ui.FavoriteContactItem a;

    public void b(Object p0) {
    }

    public android.widget.TextView b;

    public android.widget.CheckBox i;

    public com.zipow.videobox.view.AvatarView h;
}
