/*
 * Vertical card row that inflates a share layout into itself and, once bound to a share item,
 * forwards taps on the card to that item's home callbacks.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.home.HomeApi;

public final class ShareViewEpoxy extends LinearLayoutCompat {

    private TextView shareTxt;
    private AppCompatImageView shareImg;
    private MaterialCardView mainLayout;

    /**
     * Both shorter constructors chain into the three-argument one, so every instance inflates and
     * looks up its child views.
     */
    public ShareViewEpoxy(Context context) {
        this(context, null);
    }

    public ShareViewEpoxy(Context context, AttributeSet attributeSet) {
        this(context, attributeSet,0);
    }

    public ShareViewEpoxy(Context context, AttributeSet attributeSet, int defStyleAttr){
        super(context,attributeSet,defStyleAttr);
        setOrientation(LinearLayoutCompat.VERTICAL);
        // Children must be inflated before the findViewById lookups below, or those fields would
        // be null.
        inflate(context, R.layout.home_share_epoxy_layout,this);
        shareTxt = findViewById(R.id.home_share_txt);
        shareImg = findViewById(R.id.home_share_img);
        mainLayout = findViewById(R.id.home_share_mainLayout);
    }

    /**
     * A null item leaves the text and any earlier click listener as they were.
     */
    public void setShare(HomeApi.ShareAppHome item){
        if(item != null) {
            shareTxt.setText("Share with your friends and earn points");
            mainLayout.setOnClickListener(view -> {
                // The listener is read from the item at each tap, and a tap is ignored when it is
                // null.
                HomeController.HomeCallbacks listener = item.getListener();
                if(listener != null)
                    listener.onAppShare(item);
            });
        }
    }
}
