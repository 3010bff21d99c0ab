/*
 * Stand-in for com.github.islamkhsh.CardSliderIndicator (CardSlider; not served by any registry
 * reachable here): the dots under a CardSliderViewPager, drawn as nothing.
 */
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Page dots of a card slider. */
public class CardSliderIndicator extends LinearLayout {

    public CardSliderIndicator(Context context) {
        super(context);
    }

    public CardSliderIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
