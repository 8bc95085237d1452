/*
 * Row view for one HomeApi.VideoHome: setVideo stores the item and fills the thumbnail, title and
 * lock icon from it, and clickListener makes taps report that stored item to a
 * HomeController.HomeCallbacks. setVideo must run before a tap, as a tap with callbacks set and no
 * stored item throws.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.home.HomeApi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoViewEpoxy extends ConstraintLayout {
    /**
     * Set only by setVideo; read by the click handler.
     */
    private HomeApi.VideoHome itemHome;

    
    /**
     * Passes mask 6 (2|4), so the attribute set defaults to null and defStyleAttr to 0.
     */
    public VideoViewEpoxy(Context context) {

        this(context, null, 0, 6, null);
    }

    
    /**
     * Passes mask 4, so only defStyleAttr defaults to 0 while the given attribute set is kept.
     */
    public VideoViewEpoxy(Context context, AttributeSet attributeSet) {

        this(context, attributeSet, 0, 4, null);
    }

    
    public VideoViewEpoxy(Context context, AttributeSet attributeSet, int defStyleAttr) {

        super(context, attributeSet, defStyleAttr);
    }

    
    /**
     * Bit 2 of mask replaces the attribute set with null and bit 4 replaces defStyleAttr with 0;
     * any other bits are ignored.
     */
    public VideoViewEpoxy(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {

        this(context, (mask & 2) != 0 ? (AttributeSet)null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    
    /**
     * With null callbacks a tap does nothing; with callbacks set and no video yet stored,
     * Intrinsics throws UninitializedPropertyAccessException before onVideoClick is reached.
     */
    private static final void clickListener$lambda_3(HomeController.HomeCallbacks homeCallbacks, VideoViewEpoxy videoViewEpoxy, View view) {
        if (homeCallbacks != null) {
            HomeApi.VideoHome videoHome = videoViewEpoxy.itemHome;
            if (videoHome == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemHome");
                throw null;
            }
            homeCallbacks.onVideoClick(videoHome);
        }
    }

    public void _$_clearFindViewByIdCache() {
    }

    /**
     * Replaces any earlier click listener on this view; the item is read at tap time, so a later
     * setVideo changes what the next tap reports.
     */
    public final void clickListener(HomeController.HomeCallbacks homeCallbacks) {

        this.setOnClickListener(view -> clickListener$lambda_3(homeCallbacks, this, view));
    }

    public final void setVideo(HomeApi.VideoHome videoHome) {
        // Stored first, so a tap reports this item even when the fields below are null.
        this.itemHome = videoHome;
        String string = videoHome.getImgUrl();
        // With a null image URL no load is started and the image view keeps whatever it showed
        // before.
        if (string != null) {
            Glide.with((AppCompatImageView)((AppCompatImageView)this.findViewById(R.id.video_layout_img))).load(string).placeholder(R.drawable.ic_placeholder).into((AppCompatImageView)((AppCompatImageView)this.findViewById(R.id.video_layout_img)));
        }
        if ((string = videoHome.getTitle()) != null) {
            ((TextView)this.findViewById(R.id.video_layout_title_txt)).setText((CharSequence)string);
        }
        if ((string = videoHome.getCount()) != null) {
            string = Intrinsics.stringPlus(string, " views");
        }
        ImageView imageView = (AppCompatImageView)this.findViewById(R.id.video_layout_title_icon_img);
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
        // Both branches set the lock icon, so a reused view never keeps the previous item's lock
        // state.
        if (videoHome.is_locked()) {
            imageView = (AppCompatImageView)this.findViewById(R.id.video_layout_lock_icon_img);
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
        } else {
            imageView = (AppCompatImageView)this.findViewById(R.id.video_layout_lock_icon_img);
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        }
    }
}
