/*
 * Registers a Callback and hands back the binding that now holds it.
 */
package core;

import app.ui.binding.FragmentCourseTestSeriesBinding;

/** Adds a listener and returns the object it was registered on. */
public interface ListenerHost {
    FragmentCourseTestSeriesBinding addListener(Callback callback);
}
