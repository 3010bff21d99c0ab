/*
 * Shared row click listener for several lists: the action type picks the class the stored object
 * is cast to, and the stored index is the position of the clicked item. Cases 0 to 2 pass the
 * index as a chosen quiz answer to one of three live player activities. Cases 3 to 6 act on
 * adapter items: a grid callback, sharing an offline course, opening a store item and sharing a
 * teacher's course. Any other value selects an answer in a quiz attempt fragment.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.dream_classes.R;

import java.util.Objects;

import app.adapter.GridAdapter;
import app.adapter.OfflineCenterCourseAdapter;
import app.adapter.StoreItemAdapter;
import app.adapter.TeacherCourseAdapter;
import app.home.QuizAttemptFragment;
import app.helpers.AppHelper;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

public final class ListItemClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;
    public final int index;

    /**
     * The argument order is target, item index, action type; swapping the two ints still compiles
     * but runs the wrong branch.
     */
    public ListItemClickListener(Object obj, int i, int i6) {
        this.actionType = i6;
        this.target = obj;
        this.index = i;
    }

    public final void onClick(View view) {
        int i = this.actionType;
        int i6 = this.index;
        Object obj = this.target;
        switch (i) {
            case 0:
                ExoLiveActivity exoLiveActivity = (ExoLiveActivity) obj;
                int i7 = ExoLiveActivity.NO_FLAG;
                exoLiveActivity.onQuizAnswerSelected(i6);
                return;
            case 1:
                LivePlayer1Activity livePlayer1Activity = (LivePlayer1Activity) obj;
                livePlayer1Activity.onAnswerSelected(i6);
                return;
            case 2:
                LivePlayer2Activity livePlayer2Activity = (LivePlayer2Activity) obj;
                int i9 = LivePlayer2Activity.NO_FLAG;
                livePlayer2Activity.submitQuizAnswer(i6);
                return;
            case 3:
                GridAdapter gridAdapter = (GridAdapter) obj;
                GridAdapter.OnGridItemClickListener onGridItemClickListener = gridAdapter.listener;
                // With no registered listener the click is ignored; with one, it receives the
                // item's ID rather than its position.
                if (onGridItemClickListener != null) {
                    onGridItemClickListener.onGridItemClicked((gridAdapter.items.get(i6)).getItemID());
                    return;
                }
                return;
            case 4:
                OfflineCenterCourseAdapter offlineCenterCourseAdapter = (OfflineCenterCourseAdapter) obj;
                OfflineCenterCourseModel offlineCenterCourseModel = offlineCenterCourseAdapter.items.get(i6);
                // 0 is PackageManager.PERMISSION_GRANTED. Without write storage permission this
                // click shares nothing and only asks for the permission, using request code 9.
                if (ContextCompat.checkSelfPermission(offlineCenterCourseAdapter.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    offlineCenterCourseAdapter.listener.shareCourse(offlineCenterCourseModel.getId(), offlineCenterCourseModel.getCourseName(), "courses");
                    return;
                } else {
                    ActivityCompat.requestPermissions(offlineCenterCourseAdapter.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
                    return;
                }
            case 5:
                StoreItemAdapter storeItemAdapter = (StoreItemAdapter) obj;
                Objects.requireNonNull(storeItemAdapter);
                Intent intent = new Intent(storeItemAdapter.context, StoreActivity.class);
                // The item itself goes into the intent under "data", so its type must be
                // Serializable or Parcelable for putExtra to accept it.
                intent.putExtra("data", storeItemAdapter.items.get(i6));
                storeItemAdapter.context.startActivity(intent);
                return;
            case 6:
                TeacherCourseAdapter teacherCourseAdapter = (TeacherCourseAdapter) obj;
                if (ContextCompat.checkSelfPermission(teacherCourseAdapter.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    String courseName = teacherCourseAdapter.courses.get(i6).getCourseName();
                    // Builds the share text: the course_get string, the course name in quotes,
                    // course_get_from filled with a fixed name, a newline, then download_the, e.g.
                    // [course_get] "Physics" [course_get_from] followed by [download_the] on the
                    // next line.
                    StringBuilder sb = new StringBuilder();
                    sb.append(teacherCourseAdapter.context.getResources().getString(R.string.course_get));
                    sb.append(" \"");
                    sb.append(courseName);
                    sb.append("\" ");
                    sb.append(teacherCourseAdapter.context.getResources().getString(R.string.course_get_from, new Object[]{"Sunrise Tutors Official"})).append("\n");
                    String sb2 = sb.append(teacherCourseAdapter.context.getResources().getString(R.string.download_the)).toString();
                    AppHelper.shareAppLogo(teacherCourseAdapter.context, sb2);
                    return;
                }
                // Same permission request and request code 9 as case 4.
                ActivityCompat.requestPermissions(teacherCourseAdapter.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
                return;
            default:
                QuizAttemptFragment quizAttemptFragment = (QuizAttemptFragment) obj;
                int i10 = QuizAttemptFragment.DEFAULT_FLAG;
                quizAttemptFragment.selectAnswer(i6);
                return;
        }
    }
}
