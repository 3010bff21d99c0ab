/*
 * Holds the activity it serves and an int kind. Both are fixed at construction and kept public for
 * reading.
 */
package ui;

import android.view.View;

import com.tornevo.core.activity.FitAppSliderCourseActivity;

/** Click listener of the demo-request button of FitAppSliderCourseActivity. */
public class FeedFragment implements View.OnClickListener {

    public final FitAppSliderCourseActivity activity;

    public final int kind;

    public FeedFragment(FitAppSliderCourseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
