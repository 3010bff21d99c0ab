/*
 * Stand-in for com.smarteist.autoimageslider.SliderView (Auto Image Slider; not served by any
 * registry reachable here): shows one page of its adapter at a time and, once auto-cycling is
 * started, moves to the next page every scroll interval. Indicator and transition settings are
 * kept but not drawn.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/** A slider of pages (images) with automatic cycling. */
public class SliderView extends FrameLayout {

    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;
    public static final int AUTO_CYCLE_DIRECTION_LEFT = 1;
    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    private SliderViewAdapter adapter;
    private int currentPage;
    private int scrollTimeInSec = 2;
    private int autoCycleDirection = AUTO_CYCLE_DIRECTION_RIGHT;
    private boolean forward = true;
    private boolean cycling;
    private int indicatorSelectedColor;
    private int indicatorUnselectedColor;
    private IndicatorAnimationType indicatorAnimation;
    private SliderAnimations transformAnimation;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!cycling || adapter == null || adapter.getCount() < 2) {
                return;
            }
            int count = adapter.getCount();
            if (autoCycleDirection == AUTO_CYCLE_DIRECTION_LEFT) {
                showPage((currentPage - 1 + count) % count);
            } else if (autoCycleDirection == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
                if (currentPage == count - 1) {
                    forward = false;
                } else if (currentPage == 0) {
                    forward = true;
                }
                showPage(currentPage + (forward ? 1 : -1));
            } else {
                showPage((currentPage + 1) % count);
            }
            postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setSliderAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
        adapter.setObserver(() -> showPage(Math.min(currentPage, Math.max(0, adapter.getCount() - 1))));
        showPage(0);
    }

    public SliderViewAdapter getSliderAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    private void showPage(int position) {
        // Each page change discards the shown view and binds a new holder, and no swipe is
        // handled, unlike the library, whose pager lets the user swipe between pages.
        removeAllViews();
        currentPage = position;
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(this);
        adapter.onBindViewHolder(holder, position);
        addView(holder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int getCurrentPagePosition() {
        return currentPage;
    }

    public void setCurrentPagePosition(int position) {
        showPage(position);
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    public void setIndicatorAnimation(IndicatorAnimationType animation) {
        indicatorAnimation = animation;
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        transformAnimation = animation;
    }

    public void setIndicatorSelectedColor(int color) {
        indicatorSelectedColor = color;
    }

    public void setIndicatorUnselectedColor(int color) {
        indicatorUnselectedColor = color;
    }

    /** Starts moving to the next page every scroll interval. */
    public void startAutoCycle() {
        removeCallbacks(next);
        cycling = true;
        postDelayed(next, scrollTimeInSec * 1000L);
    }

    public void stopAutoCycle() {
        cycling = false;
        removeCallbacks(next);
    }

    public boolean isAutoCycle() {
        return cycling;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
