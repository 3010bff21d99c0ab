/*
 * Stand-in for com.smarteist.autoimageslider.SliderAnimations (Auto Image Slider; not served by
 * any registry reachable here): the page transitions a SliderView can use.
 */
package com.smarteist.autoimageslider;

/** Page transition of a SliderView. */
public enum SliderAnimations {
    /**
     * The library offers more transitions than this one.
     */
    SIMPLETRANSFORMATION
}
