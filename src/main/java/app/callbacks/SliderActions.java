/*
 * Course detail listener plus a hideDialogs hook that does nothing by default.
 */
package app.callbacks;

import interfaces.CourseDetailListener;

public interface SliderActions extends CourseDetailListener {
    default void hideDialogs() {
    }
}
