package app.meeting.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.confapp.CmmUser;

import app.util.CommonUtil;
import app.util.common.SortKeyUtils;

/**
 * One meeting user as a row of a participant picker, sorted by screen name.
 */
public class UserListItem implements SortableItem {
    @Nullable
    public String screenName;
    public long nodeId;
    @Nullable
    public String sortKey;

    public UserListItem(@NonNull CmmUser user) {
        screenName = user.getScreenName();
        nodeId = user.getNodeId();
        sortKey = SortKeyUtils.getSortKey(screenName, CommonUtil.getCurrentLocale());
    }

    @Override
    public String getSortKey() {
        return sortKey;
    }

    /** The row shows the user's name; a recycled row of the same layout is reused. */
    @NonNull
    public View getView(@NonNull Context context, @Nullable View convertView) {
        View view = convertView != null && "userListItem".equals(convertView.getTag()) ? convertView
                : View.inflate(context, R.layout.zm_menu_item, null);
        view.setTag("userListItem");
        ((TextView) view.findViewById(R.id.txtLabel)).setText(screenName);
        view.findViewById(R.id.imgIcon).setVisibility(View.GONE);
        view.findViewById(R.id.check).setVisibility(View.GONE);
        return view;
    }
}
