/*
 * Handles a click on a course item shown by a CourseAdapter and picks one of two behaviours from
 * the variant number fixed at construction. Variant 0 sends a purchase notification built from the
 * course's name, id, thumbnail and test series id. It then asks the adapter's purchase listener to
 * buy that course id. Any other variant opens the course. Paid courses (isPaid "1") go to the host
 * activity's openPaidCourse, chosen by the activity's concrete type. Unpaid courses go to the
 * adapter's secondary or primary action, depending on its useSecondaryAction flag.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;

import app.helpers.AppHelper;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;

public final class CourseClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 means buy, and any other value means open.
     */
    public final int variant;

    public final CourseAdapter owner;

    public final CourseModel course;


    public CourseClickListener(CourseAdapter courseAdapter, CourseModel courseModel, int variant) {
        this.variant = variant;
        this.owner = courseAdapter;
        this.course = courseModel;
    }

    @Override
    public final void onClick(View view) {
            switch (this.variant) {
                case 0:
                    CourseAdapter adapter = this.owner;
                    CourseModel model = this.course;
                    // The notification is sent before onBuyCourse is called, so the purchase
                    // listener runs after it.
                    AppHelper.sendPurchaseNotification(adapter.activity,
                            new PurchaseNotificationModel(model.getCourseName(), model.getId(), model.getCourseThumbnail(),
                                    model.getTest_series_id(), PurchaseType.Course));
                    adapter.purchaseListener.onBuyCourse(model.getId());
                    return;
                default:
                    CourseAdapter adapter2 = this.owner;
                    CourseModel model2 = this.course;
                    // The flag is compared as a string. Null, or any value other than "1", counts
                    // as unpaid and falls to the adapter's own actions.
                    if ("1".equals(model2.getIsPaid())) {
                        Activity activity = adapter2.activity;
                        // If the host is none of these three activity types, a click on a paid
                        // course does nothing.
                        if (activity instanceof CourseActivity) {
                            ((CourseActivity) activity).openPaidCourse(model2, model2.getId(), model2.getTest_series_id(), model2.getIsPaid());
                        } else if (activity instanceof MainActivity) {
                            ((MainActivity) activity).openPaidCourse(model2.getId(), model2.getTest_series_id(), model2.getIsPaid());
                        } else if (activity instanceof UpTeacherDetailsActivity) {
                            ((UpTeacherDetailsActivity) activity).openPaidCourse(model2.getId(), model2.getTest_series_id(), model2.getIsPaid());
                        }
                    } else if (adapter2.useSecondaryAction) {
                        adapter2.onSecondaryAction(model2);
                    } else {
                        adapter2.onPrimaryAction(model2);
                    }
                    return;
            }
    }
}
