// Stand-in for com.smarteist.autoimageslider.SliderView (the image-slider library is not served): a paging view
// showing the adapter's slides, a row of indicator dots, and an auto cycle that moves one page every few seconds.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.controller.DrawController;

public class SliderView extends FrameLayout implements Runnable {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ViewPager pager;
    private final LinearLayout indicator;
    private SliderViewAdapter<?> adapter;
    private boolean autoCycle;
    private int scrollTimeInSec = 2;
    private int autoCycleDirection;
    private int selectedColor = Color.WHITE;
    private int unselectedColor = Color.GRAY;
    private IndicatorAnimationType indicatorAnimation = IndicatorAnimationType.WORM;
    private DrawController.ClickListener clickListener;

    public SliderView(Context context) {
        this(context, null);
    }

    /**
     * Passes attrs only to FrameLayout, so slider attributes set in XML are not applied here,
     * unlike the library's view, which reads them when it is built.
     */
    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                paintIndicator();
            }
        });
    }

    public void setSliderAdapter(SliderViewAdapter<?> sliderAdapter) {
        adapter = sliderAdapter;
        sliderAdapter.observer = () -> {
            PagerAdapter pa = pager.getAdapter();
            if (pa != null) pa.notifyDataSetChanged();
            buildIndicator();
        };
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @SuppressWarnings({"unchecked", "rawtypes"})
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                SliderViewAdapter raw = adapter;
                SliderViewAdapter.ViewHolder holder = raw.onCreateViewHolder(container);
                raw.onBindViewHolder(holder, position);
                container.addView(holder.itemView);
                return holder.itemView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
        buildIndicator();
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, size, size / 2, size);
            final int position = i;
            dot.setOnClickListener(v -> {
                pager.setCurrentItem(position);
                if (clickListener != null) clickListener.onIndicatorClicked(position);
            });
            indicator.addView(dot, lp);
        }
        paintIndicator();
    }

    private void paintIndicator() {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == pager.getCurrentItem() ? selectedColor : unselectedColor);
            indicator.getChildAt(i).setBackground(shape);
        }
    }

    /** Moves one page in the cycle's direction (0 right, 1 left), wrapping at the ends, and schedules the next move. */
    @Override
    public void run() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 1) {
            int step = autoCycleDirection == 1 ? -1 : 1;
            pager.setCurrentItem((pager.getCurrentItem() + step + count) % count, true);
        }
        if (autoCycle) mHandler.postDelayed(this, scrollTimeInSec * 1000L);
    }

    public void startAutoCycle() {
        mHandler.removeCallbacks(this);
        mHandler.postDelayed(this, scrollTimeInSec * 1000L);
    }

    public void stopAutoCycle() {
        mHandler.removeCallbacks(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoCycle();
    }

    /**
     * This body is empty, so the page transformer never changes in this stub, whereas the library
     * applies the transformation matching the chosen animation.
     */
    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    public IndicatorAnimationType getIndicatorAnimation() {
        return indicatorAnimation;
    }

    /**
     * Only stores the value: the dots here are static coloured ovals that never animate, unlike
     * the library, whose indicator animates with the chosen type.
     */
    public void setIndicatorAnimation(IndicatorAnimationType animation) {
        indicatorAnimation = animation;
    }

    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    public int getIndicatorSelectedColor() {
        return selectedColor;
    }

    public void setIndicatorSelectedColor(int color) {
        selectedColor = color;
        paintIndicator();
    }

    public int getIndicatorUnselectedColor() {
        return unselectedColor;
    }

    public void setIndicatorUnselectedColor(int color) {
        unselectedColor = color;
        paintIndicator();
    }

    public int getScrollTimeInSec() {
        return scrollTimeInSec;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public boolean isAutoCycle() {
        return autoCycle;
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
    }

    public void setOnIndicatorClickListener(DrawController.ClickListener listener) {
        clickListener = listener;
    }
}
