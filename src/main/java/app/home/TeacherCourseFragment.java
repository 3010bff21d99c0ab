/*
 * Lists one teacher's paid courses with pull-to-refresh, and shows an empty panel or a no-network
 * panel when there is nothing to list. It asks CourseViewModel to fetch courses by teacher ID,
 * passing itself as the TeacherCourseCallback. Results come back through showTeacherCourses or
 * showNoNetwork. A fetch runs when the view is created, on every resume and on each swipe.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.TeacherCourseAdapter;
import interfaces.TeacherCourseCallback;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.dream_classes.R;

import java.util.List;

public class TeacherCourseFragment extends BaseFragment implements TeacherCourseCallback {

    public TeacherCourseAdapter adapter;
    public CourseViewModel viewModel;
    /**
     * Given only by the one-argument constructor; a fragment built through the empty constructor
     * has no teacher ID.
     */
    public String teacherId;
    /**
     * Both fields point to this fragment; they are set in onCreateView and passed to the view
     * model and the adapter.
     */
    public TeacherCourseFragment callbackFragment;
    public TeacherCourseFragment teacherFragment;

    public RecyclerView courseList;
    public LinearLayout noCourseLayout;
    public LinearLayout noNetworkLayout;
    public SwipeRefreshLayout swipeRefresh;

    public TeacherCourseFragment() {}

    public TeacherCourseFragment(String teacherId) {
        this.teacherId = teacherId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_teacher_course, container, false);

        teacherFragment = this;
        callbackFragment = this;

        swipeRefresh = v.findViewById(R.id.swipe_layout);

        // The layout is shared: hiding main_layout and showing teacher_layout leaves only the
        // teacher part visible.
        v.findViewById(R.id.main_layout).setVisibility(View.GONE);
        v.findViewById(R.id.teacher_layout).setVisibility(View.VISIBLE);

        noCourseLayout = v.findViewById(R.id.no_course_layout);

        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        viewModel.fetchAllCoursesByTeacherId(callbackFragment, teacherId);

        courseList = v.findViewById(R.id.course_list);
        noNetworkLayout = v.findViewById(R.id.no_network_layout);

        // Draws the course list the view model holds now, before the fetch answers; that list must
        // not be null, because isEmpty is called on it.
        showTeacherCourses(viewModel.getAllTeacherPaidCourse());

        // A swipe starts a new fetch; the spinner is stopped by showTeacherCourses or
        // showNoNetwork.
        swipeRefresh.setOnRefreshListener(() -> viewModel.fetchAllCoursesByTeacherId(callbackFragment, teacherId));

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on every resume, so the first display triggers both this fetch and the one
        // in onCreateView.
        viewModel.fetchAllCoursesByTeacherId(callbackFragment, teacherId);
    }

    @Override
    public void onCourseSelected(TeacherPaidCourseModel teacherCourse) {
        // Only records the choice in the view model; nothing changes on screen here.
        viewModel.setSelectedTeacherCourse(teacherCourse);
    }

    @Override
    public void showTeacherCourses(List<TeacherPaidCourseModel> teacherCourses) {
        swipeRefresh.setRefreshing(false);
        // An empty result hides the list and shows the no-course panel, but leaves the no-network
        // panel as it was.
        if (teacherCourses.isEmpty()) {
            courseList.setVisibility(View.GONE);
            noCourseLayout.setVisibility(View.VISIBLE);
        }
        else {
            courseList.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            noCourseLayout.setVisibility(View.GONE);

            // A new adapter is built for each result. The cast requires the hosting activity to be
            // a TeacherDetailsActivity; any other host throws ClassCastException.
            adapter = new TeacherCourseAdapter(getActivity(), teacherFragment, teacherCourses, ((TeacherDetailsActivity) getActivity()));
            courseList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            courseList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNoNetwork() {
        swipeRefresh.setRefreshing(false);
        // Hides only the list; the no-course panel keeps whatever visibility it had.
        courseList.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }
}
