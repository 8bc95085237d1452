/*
 * Popup under the password field that lists the current user's password rules and marks each one
 * as met or not. The constructor builds one item per rule bit set in the profile's rules option
 * and binds them to a RecyclerView adapter. updateRuleStatus re-marks the items from a validation
 * mask and can announce the unmet rules for accessibility. show sizes and anchors the window. When
 * the context is a ZMActivity, show also registers a layout listener on the decor view that
 * dismisses the popup once the soft keyboard is judged hidden. dismiss undoes both.
 */
package app.meeting.password;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.conf.events.AppContextHolder;
import app.region.PasswordRuleAdapter;
import app.ui.text.MeetingTextUtils;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.confapp.meeting.PasswordItem;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTUserProfile;

import java.util.ArrayList;
import java.util.List;

import app.util.CommonUtil;
import lib.android.common.util.DisplayUtil;

import us.zoom.androidlib.app.ZMActivity;

/**
 * 密码对话框中之密码提示控件
 */
public class PasswordPopup {

    /**
     * This holds the decor view whose layout listener is registered, not the view passed to show.
     * The listener and accessibility announcements use it.
     */
    public View anchorView;

    /**
     * 全屏监听因软键盘变化导致的布局变化
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Worked example: decor bottom 2000 and height 2000 give a threshold of 500. A visible
            // frame bottom of 1200 gives 800, so the keyboard counts as shown. A bottom of 1950
            // gives 50, so the popup is dismissed.
            View view = anchorView;

            Rect rect = new Rect();
            view.getWindowVisibleDisplayFrame(rect); // 获取可见部分屏幕位置

            int keyboardHeight = view.getBottom() - rect.bottom;
            boolean keyboardHidden = keyboardHeight < view.getHeight() / 4;
            if (keyboardHidden) {
                dismiss();
            }
        }
    };
    @NonNull
    public Context context;
    public RecyclerView recyclerView;
    public List<PasswordItem> passwordItems;
    public PasswordRuleAdapter adapter;
    public PopupWindow popupWindow;

    /**
     * A popup window is always created here. With no user profile the item list stays empty, and
     * show then refuses to display.
     */
    public PasswordPopup(@NonNull Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.zm_schedule_password_popview, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_PasswordList);

        passwordItems = new ArrayList<>();
        // 列出需要提示的条目
        List<PasswordItem> items = new ArrayList<>();
        PTUserProfile me = PTApp.getInstance().getCurrentUserProfile();
        if (me != null) {
            long rules = me.getMeetingPasswordRulesOption();
            // Each bit of the rules mask adds one item whose rule type equals that bit. Items are
            // added in order 1, 2, 4, 8, 16. For example, mask 10 yields the min-length and
            // has-number items.
            if ((rules & 1L) != 0) {
                PasswordItem item = new PasswordItem();
                item.setCorrect(false);
                item.setRuleTxt(AppContextHolder.getAppContext().getString(R.string.zm_password_rule_only_number_136699));
                item.setRuleType(1L);
                items.add(item);
            }

            if ((rules & 2L) != 0) {
                PasswordItem item = new PasswordItem();
                item.setCorrect(false);
                int minLength = me.getMeetingPasswordMinLength();
                // The minimum length is read once, so the text will not follow later profile
                // changes.
                item.setRuleTxt(AppContextHolder.getAppContext().getString(R.string.zm_password_rule_min_leanth_136699, minLength));
                item.setRuleType(2L);
                items.add(item);
            }

            if ((rules & 4L) != 0) {
                PasswordItem item = new PasswordItem();
                item.setCorrect(false);
                item.setRuleTxt(AppContextHolder.getAppContext().getString(R.string.zm_password_rule_has_alphabet_136699));
                item.setRuleType(4L);
                items.add(item);
            }

            if ((rules & 8L) != 0) {
                PasswordItem item = new PasswordItem();
                item.setCorrect(false);
                item.setRuleTxt(AppContextHolder.getAppContext().getString(R.string.zm_password_rule_has_number_136699));
                item.setRuleType(8L);
                items.add(item);
            }

            if ((rules & 16L) != 0) {
                PasswordItem item = new PasswordItem();
                item.setCorrect(false);
                item.setRuleTxt(AppContextHolder.getAppContext().getString(R.string.zm_password_rule_has_special_136699));
                item.setRuleType(16L);
                items.add(item);
            }
        }

        passwordItems = items;

        adapter = new PasswordRuleAdapter(this.context, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.addItemDecoration(new PasswordRuleItemDecoration(this));
        recyclerView.setAdapter(adapter);
        // The window is created non-focusable, so keyboard input stays with the password field
        // underneath.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.zm_corner_bg_white_gray));
        // Together with the adjust-resize soft input mode, this lets the popup coexist with an
        // open keyboard instead of covering it.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Either step can run on its own. Calling this when nothing is showing, or before any anchor
     * was set, does nothing harmful.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (anchorView != null) {
            anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        }
    }

    /**
     * 根据密码内容更新密码提示信息
     *
     * @param password 密码内容
     * @see #passwordItems
     * @see MeetingTextUtils#validatePassword
     */
    public void updateRuleStatus(@NonNull String password) {
        List<PasswordItem> chars = passwordItems;
        // A set bit in the returned mask marks a rule as not met. For example, mask 6 leaves the
        // rules of type 2 and 4 incorrect, and types 1, 8 and 16 correct.
        long ruleValue = MeetingTextUtils.validatePassword(password);
        for (PasswordItem item : chars) {
            item.setCorrect((item.getRuleType() & ruleValue) == 0);
        }
        PasswordRuleAdapter adapter = this.adapter;
        // The adapter is given the same list instance, and then the whole list is redrawn.
        adapter.items = passwordItems;
        adapter.notifyDataSetChanged();

        if (CommonUtil.isAccessibilityEnabled(context)) {
            if (passwordItems == null || passwordItems.size() == 0) {
                return;
            }

            // Builds text such as "prefix,rule A,rule B". Each unmet rule adds a comma and its
            // text, then the prefix is inserted at the front. Nothing is announced when all rules
            // are met.
            StringBuffer stringBuffer = new StringBuffer();
            for (PasswordItem item : passwordItems) {
                if (!item.isCorrect()) {
                    stringBuffer.append(",");
                    stringBuffer.append(item.getRuleTxt());
                }
            }

            if (stringBuffer.length() != 0) {
                stringBuffer.insert(0, context.getString(R.string.zm_accessibility_password_not_met_136699));
                // The announcement is sent from the decor view stored by show, not from the
                // password field.
                CommonUtil.sendAccessibilityAnnouncement(anchorView, stringBuffer, true);
            }
        }
    }

    /**
     * 显示窗口
     *
     * @param anchor 窗口附着组件
     * @return 窗口显示成功则{@code true}
     * @see #anchorView
     * @see #layoutListener
     */
    public boolean show(@NonNull View anchor) {
        // show returns false without any change when there is no window, when there are no rules
        // to list, or when the popup is already visible.
        if (popupWindow == null ||
                passwordItems.size() <= 0 ||
                popupWindow.isShowing()) {
            return false;
        }

        // 宽度为屏幕宽度减去 12dp
        int maxWidth = DisplayUtil.getDisplayWidth(context) - DisplayUtil.dip2px(context, 12.0f);
        // On very narrow displays the width can be zero or less. The window then keeps
        // wrap-content width.
        if (maxWidth > 0) {
            popupWindow.setWidth(maxWidth);
        }

        // 高度不超过三分之一屏
        int maxHeight = DisplayUtil.getDisplayHeight(context) / 3;
        View contentView = popupWindow.getContentView();
        // The content is measured at the final width with an unbounded height to learn its natural
        // height. For example, on a display 2340 px high the cap is 780, so content measuring 900
        // is clipped to 780 and scrolls.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(Math.max(maxWidth, 0),
                        maxWidth > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        if (contentView.getMeasuredHeight() > maxHeight) {
            popupWindow.setHeight(maxHeight);
        } else {
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        if (context instanceof ZMActivity) {
            popupWindow.setOutsideTouchable(false);
            // The listener is removed from any earlier decor view before being re-added, so
            // repeated show calls do not stack listeners.
            if (anchorView != null) {
                ViewTreeObserver vto = anchorView.getViewTreeObserver();
                vto.removeOnGlobalLayoutListener(this.layoutListener);
            }
            // In a ZMActivity, outside touches do not close the popup. Dismissal is left to the
            // keyboard listener and to explicit dismiss calls.
            anchorView = ((ZMActivity) context).getWindow().getDecorView();
            ViewTreeObserver vto = anchorView.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(layoutListener);
        } else {
            // Outside any ZMActivity no keyboard listener is installed. A touch outside the popup
            // closes it instead.
            popupWindow.setOutsideTouchable(true);
        }

        // The popup is placed below the anchor and shifted 6dp right and down.
        popupWindow.showAsDropDown(anchor, DisplayUtil.dip2px(context, 6.0f), DisplayUtil.dip2px(context, 6.0f));
        return true;
    }
}
