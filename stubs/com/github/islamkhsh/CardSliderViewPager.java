/*
 * Stand-in for com.github.islamkhsh.CardSliderViewPager (CardSlider; not served by any registry
 * reachable here): a horizontal RecyclerView that shows the adapter's cards one after another.
 */
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A pager of cards. */
public class CardSliderViewPager extends RecyclerView {

    public CardSliderViewPager(Context context) {
        this(context, null);
    }

    public CardSliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
