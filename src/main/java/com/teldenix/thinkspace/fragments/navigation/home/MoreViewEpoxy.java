/*
 * A vertical LinearLayoutCompat that inflates home_more_layout into itself and fills that layout
 * with the text, image and click handling of a HomeApi.HomeCollapse item.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.home.HomeApi;

public final class MoreViewEpoxy extends LinearLayoutCompat {

    private TextView collapseText;
    private AppCompatImageView collapseImage;
    private ConstraintLayout mainLayout;

    public MoreViewEpoxy(final Context context) {
        this(context, null, 0);
    }

    public MoreViewEpoxy(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreViewEpoxy(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        setOrientation(LinearLayoutCompat.VERTICAL);
        // Inflates into this view, so the lookups below find their children inside it.
        inflate(context, R.layout.home_more_layout, this);

        collapseText = (TextView) findViewById(R.id.home_collapse_txt);
        collapseImage = (AppCompatImageView) findViewById(R.id.home_collapse_img);
        mainLayout = (ConstraintLayout) findViewById(R.id.home_more_mainLayout);
    }

    /**
     * A null item changes nothing, so a reused view keeps its previous text, image and click
     * listener.
     */
    public final void setCollapse(HomeApi.HomeCollapse item) {
        if (item != null) {
            collapseText.setText(item.getText());
            collapseImage.setImageResource(item.getImage());
            mainLayout.setOnClickListener(view -> {
                // The listener is read when the click happens, not when the item is set. A null
                // listener means the click is ignored.
                HomeController.HomeCallbacks listener = item.getListener();
                if (listener != null) {
                    listener.onMoreClick(item);
                }
            });
        }
    }
}
