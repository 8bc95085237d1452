/*
 * Shows a bottom-sheet dialog whose tabs and pages come from a pager adapter fed with a
 * MessageTemplate's reactions, sized by the largest reaction count. The caller sets context,
 * reactionInfo and selectedKey before the dialog is created, because onCreateDialog and
 * onCreateView read them directly. onCreateDialog picks the sheet sizes, and onCreateView builds
 * the pager and tabs, opens the page for selectedKey and links page changes to an enclosing sheet
 * view. Tab selection is mirrored back into the pager through onTabSelected.
 */
package app.chat.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.sheet.SheetDialog;
import app.sheet.SheetDialogFragment;
import app.sheet.SheetPageListener;
import lib.android.common.util.DisplayUtil;
import app.util.StringUtil;

import com.google.android.material.tabs.TabLayout;
import com.teldenix.thinkspace.R;

import java.util.Iterator;
import java.util.List;

import us.zoom.androidlib.material.ZMViewPagerBottomSheetBehavior;
import us.zoom.androidlib.widget.ZMViewPager;

public class DndSettingsFragment extends SheetDialogFragment implements TabLayout.BaseOnTabSelectedListener {
    public static final String TAG = DndSettingsFragment.class.getSimpleName();

    public TabLayout tabLayout;
    public ZMViewPager viewPager;
    public ReactionPagerAdapter adapter;
    public Context context;
    public MessageTemplate reactionInfo;
    public String selectedKey;


    /**
     * Zero means use the computed size; a nonzero dialogWidth replaces the peek height and a
     * nonzero dialogHeight replaces the layout height in onCreateDialog.
     */
    public int dialogWidth = 0;
    public int dialogHeight = 0;

    /**
     * Passed to setOffscreenPageLimit, so up to this many pages on each side of the current one
     * stay created.
     */
    public int offscreenPageLimit = 5;


    /**
     * Returns the highest count among the reactions, or 0 when reactionInfo or its list is null or
     * empty. Because maxCount starts at 0, counts of zero or below also give 0. For example,
     * counts 2, 7 and 4 give 7.
     */
    public final long getMaxReactionCount() {
        MessageTemplate reactionInfo = this.reactionInfo;
        if (reactionInfo == null) {
            return 0L;
        }
        long maxCount = 0L;
        List<EmojiReaction> reactions = reactionInfo.reactions;
        if (reactions == null || reactions.size() == 0) {
            return 0L;
        }
        Iterator<EmojiReaction> reactionIt = reactions.iterator();
        while (reactionIt.hasNext()) {
            long count = reactionIt.next().count;
            if (count > maxCount) {
                maxCount = count;
            }
        }
        return maxCount;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final SheetDialog dialog = new SheetDialog(context, R.style.SheetDialog);
        float heightRatio;
        float widthRatio;
        // Three tiers: a maximum of 5 or more, 3 to 4, or below 3. For example, a maximum of 4
        // gives 0.45 and 0.6.
        if (getMaxReactionCount() >= 5) {
            widthRatio = 0.6f;
            heightRatio = 0.7f;
        } else if (getMaxReactionCount() >= 3) {
            widthRatio = 0.45f;
            heightRatio = 0.6f;
        } else {
            widthRatio = 0.33f;
            heightRatio = 0.5f;
        }
        // Without an attached context, the dialog is returned with no size set and the ratios go
        // unused.
        if (getContext() == null) {
            return dialog;
        }
        // Both sizes scale the screen width. With a width of 1080 and ratios 0.45 and 0.6, peek is
        // 486 and height is 648.
        int peek = (int) (DisplayUtil.getScreenWidth(getContext()) * widthRatio);
        int height = (int) (DisplayUtil.getScreenWidth(getContext()) * heightRatio);
        dialog.setPeekHeight(this.dialogWidth != 0 ? this.dialogWidth : peek);
        dialog.setLayoutHeight(this.dialogHeight != 0 ? this.dialogHeight : height);
        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.zm_reaction_emoji_detail_dialog, container, false);
        tabLayout = v.findViewById(R.id.tablayout);
        viewPager = v.findViewById(R.id.viewpager);
        adapter = new ReactionPagerAdapter(context, getChildFragmentManager());
        adapter.setData(reactionInfo);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(offscreenPageLimit);
        // Maps selectedKey to a page index through the adapter, so the sheet opens on that
        // reaction's page.
        int currentItem = adapter.getCurrentItem(selectedKey);
        viewPager.setCurrentItem(currentItem);
        // Tabs are built from the adapter here, which is why the loop below can look them up by
        // the adapter's page indexes.
        tabLayout.setupWithViewPager(viewPager);
        // Registered here and removed again in onDestroyView.
        tabLayout.addOnTabSelectedListener(this);
        // find bottom sheet view
        View el = viewPager;
        View sheetView = null;
        // Walks up from the pager to the first view whose CoordinatorLayout params carry a
        // ZMViewPagerBottomSheetBehavior, stopping at a parent that is not a View. The layout was
        // inflated without attaching, so the walk only reaches views inside it, and sheetView
        // stays null if none match.
        while (el != null) {
            ViewGroup.LayoutParams params = el.getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams) {
                CoordinatorLayout.LayoutParams coordinatorParams = (CoordinatorLayout.LayoutParams) params;
                if (coordinatorParams.getBehavior() instanceof ZMViewPagerBottomSheetBehavior) {
                    sheetView = el;
                    break;
                }
            }
            ViewParent parent = el.getParent();
            if (parent != null && parent instanceof View) {
                el = (View) parent;
            } else {
                el = null;
            }
        }
        if (sheetView != null) {
            // With no sheet view found, no page listener is added.
            viewPager.addOnPageChangeListener(new SheetPageListener(viewPager, sheetView));
        }

        // Only tabs for which the adapter returns a non-empty description get one; the others keep
        // their default.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                String tabContentDescription = adapter.getItemAccessibilityInfo(i);
                if (!StringUtil.isEmpty(tabContentDescription)) {
                    tab.setContentDescription(tabContentDescription);
                }
            }
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        tabLayout.removeOnTabSelectedListener(this);
        super.onDestroyView();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (viewPager != null) {
            // Switches without animation, then asks the fragment's view for a new layout pass.
            viewPager.setCurrentItem(tab.getPosition(), false);
            View contentView = getView();
            if (contentView != null) {
                contentView.requestLayout();
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
