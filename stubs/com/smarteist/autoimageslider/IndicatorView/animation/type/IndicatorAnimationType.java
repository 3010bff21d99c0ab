/*
 * Stand-in for com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
 * (Auto Image Slider; not served by any registry reachable here).
 */
package com.smarteist.autoimageslider.IndicatorView.animation.type;

/** Animation of the page indicator of a SliderView. */
public enum IndicatorAnimationType {
    /**
     * The library's enum has more types than WORM.
     */
    WORM
}
