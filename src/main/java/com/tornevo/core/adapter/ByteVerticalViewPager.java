/*
 * Turns a horizontal ViewPager into a vertical one. Touch events are remapped by swapping x and y,
 * scaled to the view's width and height, so the base class sees vertical drags as horizontal ones.
 * ZoomPageTransformer cancels the horizontal slide and moves pages vertically.
 * onInterceptTouchEvent records the mapped down position, and onTouchEvent compares it on release
 * to change pages itself.
 */
package com.tornevo.core.adapter;
import androidx.viewpager.widget.ViewPager.PageTransformer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ByteVerticalViewPager extends ViewPager {

    public ByteVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Pages are drawn in reverse order through the zoom transformer
        setPageTransformer(true, new ZoomPageTransformer());
        // The easiest way to get rid of the overscroll drawing that happens on the left and right
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public final class ZoomPageTransformer implements PageTransformer {
        /**
         * Position 0 is the shown page. Between -1 and 0 a page keeps full size, its horizontal
         * slide is cancelled and it moves by its height times the position. Between 0 and 1 it
         * stays in place and shrinks, e.g. 0.5 gives 0.75 + 0.5 * 0.25 = 0.875. Pages beyond ±1
         * are invisible.
         */
        public void transformPage(View view, float position) {
            if (position < -1.0f) {
                view.setAlpha(0.0f);

            } else if (position <= 0.0f) {
                view.setAlpha(1.0f);
                view.setTranslationX(view.getWidth() * (-position));
                view.setTranslationY(view.getHeight() * position);
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);

            } else if (position <= 1.0f) {

                view.setAlpha(1.0f);
                view.setTranslationX(view.getWidth() * -position);
                float scaleFactor = 0.75f + (1.0f - Math.abs(position)) * 0.25f;
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

            } else {
                view.setAlpha(0.0f);
            }
        }
    }

    /**
     * Changes and returns the same event, and mapping twice restores the original point; e.g. on
     * 1080x1920, (270, 1440) maps to (810, 480) and back to (270, 1440).
     */
    public final MotionEvent mapEventToVertical(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();

        float newX = (event.getY() / height) * width;
        float newY = (event.getX() / width) * height;

        event.setLocation(newX, newY);

        return event;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Maps, lets the base class decide, then maps back so the caller gets the event unchanged;
        // downX is stored in mapped coordinates.
        mapEventToVertical(event);
        boolean intercepted = super.onInterceptTouchEvent(event);
        if ( (event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        mapEventToVertical(event);
        return intercepted;
    }

    /**
     * Both hold mapped x values, which follow the finger's vertical position scaled to the width.
     */
    public float upX = 0, downX = 0;

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Without an adapter, the event is left unhandled.
        if (getAdapter() == null) return false;

        if (getCurrentItem() >= 0 || getCurrentItem() < getAdapter().getCount()) {

            mapEventToVertical(event);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                upX = event.getX();
                // A release more than 50 mapped pixels from the down point turns one page and
                // consumes the event: a downward drag goes back, an upward drag goes forward, and
                // nothing happens past the first or last page.
                if (downX < upX && upX - downX > 50 && getCurrentItem() > 0) {
                    setCurrentItem(getCurrentItem() - 1);
                    return true;
                } else if (downX > upX && downX - upX > 50 && getCurrentItem() < getAdapter().getCount() - 1) {
                    Log.i("VerticalViewPager", "up " + downX + " : " + upX + " : " + (downX - upX));
                    upX = 0;
                    setCurrentItem(getCurrentItem() + 1);
                    return true;
                }
            }
        } else {
            upX = 0;
        }
        // After the single mapping above, these two calls cancel each other, so the base class
        // gets the event in mapped coordinates.
        mapEventToVertical(event);
        mapEventToVertical(event);
        return super.onTouchEvent(event);
    }
}
