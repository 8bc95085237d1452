/*
 * Shows a vertical card inflated from list_home_psy with an icon and title taken from a
 * HomeApi.HomeData, and reports taps on the card to a HomeController.HomeCallbacks. setData stores
 * the data that the click listener reads when tapped, so setCallBack works whether it is called
 * before or after setData.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.home.HomeApi;

public final class PsyViewEpoxy extends LinearLayoutCompat {

    private MaterialCardView mainLayout;
    private AppCompatImageView iconImage;
    private TextView titleText;
    private HomeApi.HomeData data;

    public PsyViewEpoxy(Context context) {
        this(context, null, 0);
    }

    public PsyViewEpoxy(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PsyViewEpoxy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayoutCompat.VERTICAL);
        inflate(context, R.layout.list_home_psy, this);

        mainLayout = findViewById(R.id.list_home_psy_layout);
        iconImage = findViewById(R.id.list_home_psy_icon);
        titleText = findViewById(R.id.list_home_psy_title);
    }

    public final void setData(HomeApi.HomeData data) {
        if (data != null) {
            // Cancels any Glide request still pending on this view, so an earlier load on a reused
            // view cannot overwrite the icon set next.
            Glide.with(iconImage).clear(iconImage);
            iconImage.setImageResource(data.getIcon());
            titleText.setText(data.getTitle());
            this.data = data;
            // The button image replaces the resource icon only when that icon is not the lock
            // drawable and a button icon exists. Null data leaves the view and the stored data
            // unchanged.
            if (data.getIcon() != R.drawable.ic_action_lock && data.getButton_icon() != null) {
                Glide.with(iconImage)
                        .load(data.getButton_icon())
                        .centerCrop()
                        .placeholder(R.drawable.ic_profile)
                        .into(iconImage);
            }
        }
    }

    public final void setCallBack(final HomeController.HomeCallbacks callBack) {
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The field is read at click time, so the callback receives the latest data, or
                // null if setData has never been given a non-null value.
                callBack.onHomeDataClick(data);
            }
        });
    }

}
