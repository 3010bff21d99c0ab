/*
 * Only setupSlider is required. The refresh and drawer callbacks default to doing nothing, and
 * SliderListener adds more optional callbacks of the same kind.
 */
package listener;

import d3.CommonListener;

/**
 * The home slider data being ready (DashboardViewModel.fetchSliderData).
 */
public interface CategoryListener2 extends CommonListener {
    void setupSlider();

    default void refreshContent() {
    }

    default void onRefresh() {
    }

    default void onOpenDrawer() {
    }

    default void onDrawerOpen() {
    }
}
