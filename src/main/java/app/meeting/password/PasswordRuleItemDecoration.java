/*
 * Item decoration that puts a 15dp gap above each row of the password rule list, converting it to
 * pixels with the popup's context.
 */
package app.meeting.password;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lib.android.common.util.DisplayUtil;

/**
 * 密码提示控件列表项的上边距
 */
public class PasswordRuleItemDecoration extends RecyclerView.ItemDecoration {

    public final PasswordPopup popup;

    public PasswordRuleItemDecoration(PasswordPopup popup) {
        this.popup = popup;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the top edge is set, so the first row is pushed down as well. The pixel value is
        // recomputed on every call.
        outRect.top = DisplayUtil.dip2px(popup.context, 15.0f);
    }
}
