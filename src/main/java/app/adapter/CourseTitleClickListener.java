/*
 * Shares a course from a CourseAdapter row, choosing between link sharing and name sharing.
 */
package app.adapter;

import android.view.View;

import app.callbacks.CourseActionListener;
import app.util.ViewFinder;
import com.tornevo.core.model.CourseModel;

public final class CourseTitleClickListener implements View.OnClickListener {

    public final CourseAdapter adapter;

    public final CourseModel course;

    public final int position;

    @Override
    public final void onClick(View view) {
        CourseAdapter courseAdapter = (CourseAdapter) this.adapter;
        CourseModel courseModel = (CourseModel) this.course;
        int position = (int) this.position;
        // Without a listener, or with link sharing disabled, the name is read from the adapter's
        // course list at the stored position rather than from the stored course. Link sharing uses
        // the stored course's id and name with the "courses" type. With no listener nothing
        // happens.
        if (courseAdapter.courseListener == null || !ViewFinder.isShareLinkEnabled()) {
            CourseActionListener iRecordActionListener = courseAdapter.courseListener;
            if (iRecordActionListener != null) {
                iRecordActionListener.shareByName(((CourseModel) courseAdapter.courses.get(position)).getCourseName());
                return;
            }
            return;
        }
        CourseActionListener iRecordActionListener2 = courseAdapter.courseListener;
        if (iRecordActionListener2 != null) {
            iRecordActionListener2.shareWithLink(courseModel.getId(), courseModel.getCourseName(), "courses");
        }
    }

    public CourseTitleClickListener(CourseAdapter courseAdapter, CourseModel courseModel, int i) {
        adapter = courseAdapter;
        course = courseModel;
        position = i;
    }

}
