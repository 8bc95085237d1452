/*
 * Row view for one video entry. setVideo stores the item, loads its image with Glide when a URL is
 * present, sets the title, makes the title icon visible and shows or hides the lock icon.
 * clickListener installs a click handler that reports the stored item to
 * HomeCallbacks.onVideoClick when clicked. A click that reaches a non-null callback before
 * setVideo has been called throws instead.
 */
package com.teldenix.thinkspace.fragments.navigation.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.fragments.navigation.home.HomeController;
import com.teldenix.thinkspace.model.home.HomeApi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoV2ViewEpoxy extends ConstraintLayout {
    /**
     * Null until setVideo runs; the click handler reads it at click time, so it reports whatever
     * item was set most recently.
     */
    private HomeApi.VideoHome itemHome;

    public VideoV2ViewEpoxy(Context context) {
        // Mask 6 has bits 2 and 4 set, so the delegate replaces attributeSet with null and
        // defStyleAttr with 0.
        this(context, null, 0, 6, null);
    }

    public VideoV2ViewEpoxy(Context context, AttributeSet attributeSet) {
        // Mask 4 has only bit 4 set, so the given attributeSet is kept and defStyleAttr becomes 0.
        this(context, attributeSet, 0, 4, null);
    }

    public VideoV2ViewEpoxy(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * A null callbacks object makes the click do nothing. If itemHome is unset, Intrinsics throws
     * UninitializedPropertyAccessException, and the throw null that follows is never reached.
     */
    private static final void onViewClicked(HomeController.HomeCallbacks homeCallbacks, VideoV2ViewEpoxy videoV2ViewEpoxy, View view) {
        if (homeCallbacks != null) {
            HomeApi.VideoHome videoHome = videoV2ViewEpoxy.itemHome;
            if (videoHome != null) {
                homeCallbacks.onVideoClick(videoHome);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("itemHome");
                throw null;
            }
        }
    }

    public void _$_clearFindViewByIdCache() {
    }

    public final void clickListener(final HomeController.HomeCallbacks homeCallbacks) {
        // The lambda captures the callbacks and this view and replaces any earlier click listener
        // on the view.
        setOnClickListener(view -> onViewClicked(homeCallbacks, this, view));
    }

    public final void setVideo(HomeApi.VideoHome videoHome) {
        // Stored first, so a later click reports this item even if no other field is filled in.
        this.itemHome = videoHome;
        String imgUrl = videoHome.getImgUrl();
        // A null URL skips loading, and the placeholder drawable is shown while Glide loads a
        // non-null one.
        if (imgUrl != null) {
            Glide.with((AppCompatImageView) findViewById(R.id.video_layout_img)).load(imgUrl).placeholder(R.drawable.ic_placeholder).into((AppCompatImageView) findViewById(R.id.video_layout_img));
        }
        String title = videoHome.getTitle();
        if (title != null) {
            ((TextView) findViewById(R.id.video_layout_title_txt)).setText(title);
        }
        String count = videoHome.getCount();
        if (count != null) {
            Intrinsics.stringPlus(count, " views");
        }
        AppCompatImageView appCompatImageView = (AppCompatImageView) findViewById(R.id.video_layout_title_icon_img);
        // findViewById returns null when the layout has no view with this id, so the visibility
        // change is skipped in that case.
        if (appCompatImageView != null) {
            appCompatImageView.setVisibility(View.VISIBLE);
        }
        // The lock icon is shown for locked items and set to gone otherwise, so a reused
        // view does not keep the previous item's lock state.
        if (videoHome.is_locked()) {
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) findViewById(R.id.video_layout_lock_icon_img);
            if (appCompatImageView2 == null) {
                return;
            }
            appCompatImageView2.setVisibility(View.VISIBLE);
            return;
        }
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) findViewById(R.id.video_layout_lock_icon_img);
        if (appCompatImageView3 == null) {
            return;
        }
        appCompatImageView3.setVisibility(View.GONE);
    }

    // Fills in default arguments for the bits set in mask.
    public /* synthetic */ VideoV2ViewEpoxy(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
