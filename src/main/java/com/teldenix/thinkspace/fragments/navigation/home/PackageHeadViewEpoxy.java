/*
 * Vertical row view that inflates home_pack_head_layout, shows a package head name and forwards
 * taps on its main layout to the package's HomeCallbacks as a "more" click.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.home.HomeApi;

public final class PackageHeadViewEpoxy extends LinearLayoutCompat {

    private TextView packHeadText;
    private ConstraintLayout mainLayout;

    public PackageHeadViewEpoxy(@NonNull Context context) {
        // Both shorter constructors delegate here with null attributes and style 0.
        this(context, null, 0);
    }

    public PackageHeadViewEpoxy(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PackageHeadViewEpoxy(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayoutCompat.VERTICAL);
        inflate(context, R.layout.home_pack_head_layout, this);

        packHeadText = findViewById(R.id.home_pack_head_txt);
        mainLayout = findViewById(R.id.home_pack_head_mainLayout);
    }

    public void setCollapse(HomeApi.PackageHome pack) {
        // A null pack changes nothing, so a reused view keeps its previous text and click handler.
        if(pack != null) {
            packHeadText.setText(pack.getPackage_head_name());

            mainLayout.setOnClickListener(v -> {
                // The listener is read from the pack at tap time, so a listener set on the pack
                // after binding is still used.
                HomeController.HomeCallbacks listener = pack.getListener();
                if(listener != null)
                    listener.onPackMoreClick(pack);
            });
        }
    }

}
