package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;

/**
 * Google Drive course list, on GoogleDriveCourseActivity or a teacher's page; a tapped course is
 * opened, or bought through the host's payment sheet.
 */
public class CourseListFragment2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Receives the course the user tapped. */
    public interface CourseSelectListener {
        void onCourseSelected(GoogleDriveCourseModel course);
    }

    /** Opens the selected course. */
    public interface CourseOpener {
        void openCourse();
    }

    /** Opens the purchase of the selected course. */
    public interface PurchaseOpener {
        void openPurchase();
    }

    public CourseSelectListener listener;

    public CourseOpener courseFragment;

    public PurchaseOpener purchaseFragment;

    /** Set when the list is shown on a teacher's page. */
    public boolean locked;

    /** Set when a tapped course is to be bought rather than opened. */
    public boolean isPurchaseMode;

    public GoogleDriveCourseActivity googleDriveActivity;

    public TeacherDetailsActivity teacherActivity;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
