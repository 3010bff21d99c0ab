/*
 * Extends CategoryListener2, so setupSlider stays required; the three added callbacks default to
 * doing nothing.
 */
package listener;

public interface SliderListener extends CategoryListener2 {
    default void onCourseDataLoaded() {
    }

    default void onSearchTextChanged(String searchText) {
    }

    default void onLoadingFinished() {
    }
}
