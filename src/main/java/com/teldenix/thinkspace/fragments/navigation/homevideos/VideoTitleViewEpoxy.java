/*
 * Custom vertical LinearLayoutCompat that inflates video_title_epoxy_layout into itself and shows
 * a VideoHome's title and description in two text views.
 */
package com.teldenix.thinkspace.fragments.navigation.homevideos;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.home.HomeApi;

public final class VideoTitleViewEpoxy extends LinearLayoutCompat {
    private TextView titleTextView;
    private TextView countTextView;

    public VideoTitleViewEpoxy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Inflates with this view as the parent, so the two text views can be looked up directly
        // afterwards.
        inflate(context, R.layout.video_title_epoxy_layout, this);
        titleTextView = findViewById(R.id.video_epoxy_title_txt);
        countTextView = findViewById(R.id.video_epoxy_count_txt);
    }

    public VideoTitleViewEpoxy(Context context) {
        // The shorter constructors chain down to the three-argument one, so each of them inflates
        // the layout.
        this(context, null);
    }

    public VideoTitleViewEpoxy(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * A null item clears both texts. Despite its name, countTextView receives the video
     * description.
     */
    public final void setTitle(HomeApi.VideoHome item) {
        titleTextView.setText(item == null ? null : item.getTitle());
        countTextView.setText(item == null ? null : item.getVideo_description());
    }
}
