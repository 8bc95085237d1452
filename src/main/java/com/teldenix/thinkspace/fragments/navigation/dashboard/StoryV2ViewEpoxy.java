/*
 * A ConstraintLayout that shows one StoryUser: setVideo stores the user, loads their profile
 * picture into the circular image with Glide and writes their username into the text view.
 * clickListener makes a tap on the whole view forward the stored user to
 * HomeCallbacks.onStoryClick. The tap reads itemHome only when it happens, so it sends whichever
 * user setVideo set most recently.
 */
package com.teldenix.thinkspace.fragments.navigation.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.fragments.navigation.home.HomeController;
import com.teldenix.thinkspace.model.story.StoryUser;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StoryV2ViewEpoxy extends ConstraintLayout {
    private StoryUser itemHome;

    public StoryV2ViewEpoxy(Context context) {
        // A mask of 6 sets bits 2 and 4, so the attribute set becomes null and defStyleAttr
        // becomes 0.
        this(context, null, 0, 6, null);
    }

    public StoryV2ViewEpoxy(Context context, AttributeSet attributeSet) {
        // A mask of 4 replaces only defStyleAttr with 0 and keeps the given attribute set.
        this(context, attributeSet, 0, 4, null);
    }

    public void _$_clearFindViewByIdCache() {
    }

    public StoryV2ViewEpoxy(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    // Replaces the arguments flagged in mask with their defaults.
    public StoryV2ViewEpoxy(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet,
                (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void clickListener(final HomeController.HomeCallbacks callbacks) {
        // Setting a new listener replaces the old one, so only the latest callbacks receive taps.
        setOnClickListener(view -> handleClick(callbacks, this, view));
    }

    private static final void handleClick(HomeController.HomeCallbacks homeCallbacks, StoryV2ViewEpoxy storyV2ViewEpoxy, View view) {
        // With null callbacks a tap does nothing. If setVideo has not run yet, itemHome is still
        // null and null is passed on.
        if (homeCallbacks != null) {
            StoryUser storyUser = storyV2ViewEpoxy.itemHome;
            homeCallbacks.onStoryClick(storyUser);
        }
    }

    public final void setVideo(StoryUser item) {
        this.itemHome = item;
        Glide.with((CircleImageView) findViewById(R.id.user_imageView)).load(item.getProfilePicUrl()).into((CircleImageView) findViewById(R.id.user_imageView));
        TextView textView = (TextView) findViewById(R.id.user_name_textView);
        // The username is written only if the view tree contains the text view.
        if (textView != null) {
            textView.setText(item.getUsername());
        }
    }
}
