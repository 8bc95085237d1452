/*
 * Shows one story entry as a ConstraintLayout with a profile image and a username. setVideo stores
 * the StoryUser and fills both child views, and clickListener makes a tap report whichever item
 * was stored last. setVideo expects a non-null item, because it reads the item's fields without a
 * check.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.story.StoryUser;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StoryViewEpoxy extends ConstraintLayout {

    /**
     * Null until setVideo runs; the click lambda reads it at tap time, not when the listener is
     * set.
     */
    private StoryUser itemHome;

    public StoryViewEpoxy(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    public StoryViewEpoxy(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attrs and sets defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }

    public StoryViewEpoxy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Default-argument constructor: bit 2 defaults attrs, bit 4 defaults defStyleAttr
    public StoryViewEpoxy(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask,
            DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setVideo(StoryUser item) {
        itemHome = item;
        Glide.with((CircleImageView) findViewById(R.id.user_imageView))
                .load(item.getProfilePicUrl()).into((CircleImageView) findViewById(R.id.user_imageView));
        TextView textView = (TextView) findViewById(R.id.user_name_textView);
        // The name is set only when the text view is found in this layout.
        if (textView != null) {
            textView.setText(item.getUsername());
        }
    }

    public final void clickListener(HomeController.HomeCallbacks callbacks) {
        // A null callbacks turns a tap into a no-op; a later setVideo changes what the same
        // listener reports.
        setOnClickListener(view -> {
            if (callbacks != null) {
                callbacks.onStoryClick(itemHome);
            }
        });
    }

    public void _$_clearFindViewByIdCache() {
    }

}
