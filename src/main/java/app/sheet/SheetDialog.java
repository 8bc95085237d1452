/*
 * A dialog that places its content inside a bottom sheet held in a CoordinatorLayout and driven by
 * a ZMViewPagerBottomSheetBehavior. Every setContentView overload wraps the view through
 * wrapInBottomSheet, which binds the behavior and the outside-click handler. onCreate sizes the
 * window and applies the peek height, then sets created so later setPeekHeight calls take effect
 * at once. The cancelable flag is kept here and copied into the behavior's g field, while
 * canceledOnTouchOutside decides whether an outside click cancels.
 */
package app.sheet;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R;

import us.zoom.androidlib.material.ZMViewPagerBottomSheetBehavior;

public class SheetDialog extends AppCompatDialog {

    /**
     * Mirrors the dialog's cancelable state; read by the outside-click handler and copied to the
     * behavior's g field.
     */
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    /**
     * True once canceledOnTouchOutside is known, either set explicitly or read from the theme;
     * stops the theme attribute from overriding an explicit setting.
     */
    public boolean attributesChecked;

    /**
     * Theme 0 is replaced by resolveTheme before the super constructor runs. Peek and layout
     * heights both default to 1000 until changed.
     */
    public SheetDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, resolveTheme(context, theme));
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.window = this.getWindow();
        this.peekHeight = 1000;
        this.layoutHeight = 1000;
    }

    // Falls back to the bottom sheet dialog theme when no theme is given
    private static int resolveTheme(Context context, int theme) {
        // Example: theme 0 with bottomSheetDialogTheme defined in the context theme resolves to
        // that resource id; with it missing, Theme_Design_Light_BottomSheetDialog is used. A
        // nonzero theme is returned unchanged.
        if (theme == 0) {
            TypedValue outValue = new TypedValue();
            if (context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, outValue, true)) {
                theme = outValue.resourceId;
            } else {
                theme = R.style.Theme_Design_Light_BottomSheetDialog;
            }
        }
        return theme;
    }


    /**
     * Behavior of the sheet built in wrapInBottomSheet; cancelable changes are pushed to it.
     */
    public ZMViewPagerBottomSheetBehavior<FrameLayout> behavior;
    /**
     * Behavior looked up lazily from the window by applyPeekHeight, kept apart from the behavior
     * field.
     */
    public ZMViewPagerBottomSheetBehavior cachedBehavior;
    public boolean created = false;
    public int layoutHeight;
    public int peekHeight;
    public Window window;

    /**
     * A peek height of zero or less leaves the behavior untouched. The lookup of
     * design_bottom_sheet in the window is cached only once it succeeds, so a call before the
     * sheet exists does nothing and the next call retries.
     */
    public final void applyPeekHeight() {
        if (peekHeight <= 0) { // bypass peek
            return;
        }
        if (cachedBehavior == null) {
            View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                cachedBehavior = ZMViewPagerBottomSheetBehavior.a(bottomSheet);
            }
        }
        if (cachedBehavior != null) {
            cachedBehavior.setPeekHeight(peekHeight);
        }
    }

    /** The sheet's peek height; set before the dialog is created, or applied at once after. */
    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
        if (created) {
            applyPeekHeight();
        }
    }

    /** The window's height; read when the dialog is created. */
    public void setLayoutHeight(int layoutHeight) {
        this.layoutHeight = layoutHeight;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Assign heights for root frame and fragment view
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Applies the current peek height; if the sheet view cannot be found yet, nothing is
        // cached and a later setPeekHeight retries.
        applyPeekHeight();
        // A positive layout height replaces the full-screen size set above, e.g. 1000 gives a
        // full-width window 1000 high pinned to the bottom; zero or less keeps it full-screen.
        if (layoutHeight > 0) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight);
            window.setGravity(Gravity.BOTTOM);
        }
        // Marks creation done; a setLayoutHeight call after this point no longer changes the
        // window.
        created = true;
    }


    /**
     * Empty implementation of b, installed on the behavior's q field in wrapInBottomSheet.
     */
    public ZMViewPagerBottomSheetBehavior.b bottomSheetCallback =
            new ZMViewPagerBottomSheetBehavior.b() {
            };

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // Only a real change touches the behavior; the super call above always runs.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable;
            if (behavior != null) {
                behavior.g = cancelable;
            }
        }
    }

    /**
     * Builds the sheet container. A nonzero layoutResId is inflated only when no view is given,
     * using the container for layout parameters without attaching. The sheet's behavior is stored,
     * given the callback and the cancelable flag, and the view is added with params when supplied.
     */
    public final View wrapInBottomSheet(int layoutResId, View view, ViewGroup.LayoutParams params) {
        ViewGroup container = (CoordinatorLayout) View.inflate(
                getContext(), com.teldenix.thinkspace.R.layout.zm_view_pager_bottom_sheet_dialog, null);
        if (layoutResId != 0 && view == null) {
            view = getLayoutInflater().inflate(layoutResId, container, false);
        }
        FrameLayout bottomSheet = container.findViewById(R.id.design_bottom_sheet);
        behavior = ZMViewPagerBottomSheetBehavior.a(bottomSheet);
        behavior.q = bottomSheetCallback;
        behavior.g = cancelable;
        if (params == null) {
            bottomSheet.addView(view);
        } else {
            bottomSheet.addView(view, params);
        }
        // A click on the area around the sheet may cancel the dialog
        container.findViewById(R.id.touch_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelable && isShowing()) {
                    // The theme's windowCloseOnTouchOutside is read at most once, defaulting to
                    // true, and skipped entirely if setCanceledOnTouchOutside already ran.
                    if (!attributesChecked) {
                        TypedArray typedArray =
                                getContext()
                                        .obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        canceledOnTouchOutside = typedArray.getBoolean(0, true);
                        typedArray.recycle();
                        attributesChecked = true;
                    }
                    if (canceledOnTouchOutside) {
                        cancel();
                    }
                }
            }
        });

        return container;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Enabling cancel on outside touch also forces cancelable to true, since the click handler
        // checks cancelable first.
        if (cancel && !cancelable) {
            cancelable = true;
        }
        canceledOnTouchOutside = cancel;
        // Marks the value as explicit so the click handler never reads the theme attribute over
        // it.
        attributesChecked = true;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        // Each overload routes through wrapInBottomSheet, so content always ends up inside the
        // sheet container.
        super.setContentView(wrapInBottomSheet(layoutResId, null, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(wrapInBottomSheet(0, view, null));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(wrapInBottomSheet(0, view, params));
    }
}
