/*
 * A vertical layout that inflates home_more_layout and keeps its text, image and clickable
 * container. setCollapse copies text and image from a HomeCollapse and routes container clicks to
 * that collapse's listener. Every constructor ends in the three-argument one, which looks the
 * views up once.
 */
package com.teldenix.thinkspace.fragments.navigation.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.fragments.navigation.home.HomeController;
import com.teldenix.thinkspace.model.home.HomeApi;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MoreV2ViewEpoxy extends LinearLayoutCompat {

    private final TextView collapseText;
    private final AppCompatImageView collapseImage;
    private final ConstraintLayout mainLayout;

    public void _$_clearFindViewByIdCache() {
    }

    public final void setCollapse(HomeApi.HomeCollapse collapse) {

        // A null collapse leaves the earlier text, image and click handler in place.
        if (collapse != null) {
            collapseText.setText(collapse.getText());
            collapseImage.setImageResource(collapse.getImage());
            mainLayout.setOnClickListener((v) -> {
                // The listener is read on each click, so one attached to the collapse after
                // setCollapse is still used; a null listener makes the click do nothing.
                HomeController.HomeCallbacks listener = collapse.getListener();
                if (listener != null) {
                    listener.onMoreClick(collapse);
                }
            });
        }
    }

    public MoreV2ViewEpoxy(final Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    public MoreV2ViewEpoxy(final Context context, final AttributeSet attrs) {
        // Mask 4 keeps attrs and defaults only defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }

    public MoreV2ViewEpoxy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayoutCompat.VERTICAL);
        // Inflation must come before the lookups below, or findViewById finds nothing.
        inflate(context, R.layout.home_more_layout, this);

        TextView text = findViewById(R.id.home_collapse_txt);
        this.collapseText = text;
        AppCompatImageView image = findViewById(R.id.home_collapse_img);
        this.collapseImage = image;
        ConstraintLayout layout = findViewById(R.id.home_more_mainLayout);
        this.mainLayout = layout;

    }

    // Default-argument constructor: bits in mask select which arguments take their defaults
    public MoreV2ViewEpoxy(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // With mask 6, both (6 & 2) and (6 & 4) are non-zero, giving null attrs and a style of 0.
        this(context, (mask & 2) != 0 ? (AttributeSet)null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

}
