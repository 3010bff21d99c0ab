/*
 * Supplies a new CourseDiffCallback on each invoke, as the zero-argument function CourseAdapter3
 * passes to its lazy diff-callback field.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CourseCallbackFactory extends Lambda implements Function0 {
    public static final CourseCallbackFactory INSTANCE_1 = new CourseCallbackFactory();

    public CourseCallbackFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CourseDiffCallback();
    }
}
