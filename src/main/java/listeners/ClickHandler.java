/*
 * One handler class serves two screens: kind selects which activity target is cast to, and the
 * click only reveals that screen's coupon row.
 */
package listeners;

import android.view.View;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;

/**
 * "Apply coupon" of a course payment sheet: shows the sheet's coupon entry row. Kind 0 is the
 * sheet of TeacherDetailsActivity, any other kind the sheet of GoogleDriveCourseActivity.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 takes the second branch, so target must be the matching activity
        // or the cast throws ClassCastException.
        if (this.kind == 0) {
            ((TeacherDetailsActivity) this.target).couponLayout.setVisibility(View.VISIBLE);
        } else {
            ((GoogleDriveCourseActivity) this.target).couponLayout.setVisibility(View.VISIBLE);
        }
    }
}
