/*
 * Shows the free course list in a RecyclerView, with pull-to-refresh, an empty view and a
 * no-network view. The view model is asked for the list when the view is created and on every
 * refresh. It answers through showCourses or showError, which decide which of the three views is
 * visible. Sharing a course and creating a dynamic link both need the storage permission. When the
 * permission is missing, the request is kept in fields and replayed from
 * onRequestPermissionsResult under request code 9.
 */
package app.home;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CourseListAdapter;
import app.callbacks.CourseActionListener;
import interfaces.CourseListCallback;
import app.helpers.AppHelper;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.DynamicLinksViewModel;
import com.tornevo.dream_classes.R;

import java.util.List;
import androidx.core.content.ContextCompat;

public class CourseListFragment extends BaseFragment implements CourseListCallback, CourseActionListener {
    /**
     * Holds this fragment so the refresh lambda can pass the fragment itself to the view model as
     * the callback.
     */
    public CourseListFragment self;
    public CourseViewModel courseViewModel;
    public DynamicLinksViewModel dynamicLinksViewModel;
    public RecyclerView courseList;
    public LinearLayout noNetworkLayout;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout emptyLayout;
    public TextView titleView;
    public CourseListAdapter courseAdapter;
    /** The teacher whose courses are listed on refresh; null lists none. */
    public String teacherId;
    /** A filter of the teacher's courses; when set, the refresh fetches by it. */
    public String param;

    public CourseListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The link view model is created in onCreate, before any view exists, so share actions can
        // use it as soon as the list is shown.
        dynamicLinksViewModel = new ViewModelProvider(this).get(DynamicLinksViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_course_free_paid, container, false);
        self = this;
        courseList = view.findViewById(R.id.course_list);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        refreshLayout = view.findViewById(R.id.course_swipe_refresh);
        emptyLayout = view.findViewById(R.id.no_course_layout);
        TextView browseCourse = view.findViewById(R.id.browse_course);
        titleView = view.findViewById(com.razorpay.R.id.title);
        this.courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // Starts the first load. The result arrives later through showCourses or showError, which
        // use the view fields assigned above.
        this.courseViewModel.fetchFreeCourseList(self);

        // Each pull reloads the same free list, and the spinner is stopped in showCourses or
        // showError.
        refreshLayout.setOnRefreshListener(
                () -> {
                    courseViewModel.fetchFreeCourseList(self);
                }
        );
        // The title view is found under the id passed above and gets fixed text rather than a
        // string resource.
        titleView.setText("Free Paid Course");

        return view;
    }


    @Override
    public void onCoursesUpdated(List<CourseModel> list) {

    }

    @Override
    public void showCourses(List<CourseModel> list) {
        noNetworkLayout.setVisibility(View.GONE);
        refreshLayout.setRefreshing(false);
        // Every non-empty result gets a fresh adapter and layout manager, which replace the
        // earlier list instead of merging into it. An empty list shows the empty view and hides
        // the list. The no-network view is hidden in both cases.
        if(list.size() > 0) {
            courseList.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            courseAdapter = new CourseListAdapter(getActivity(), list);

            courseList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            courseList.setAdapter(courseAdapter);
            courseAdapter.notifyDataSetChanged();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            courseList.setVisibility(View.GONE);
        }

    }

    @Override
    public void showError() {
        // The spinner is stopped first so that a failed pull-to-refresh does not leave it running;
        // only the no-network view stays visible.
        refreshLayout.setRefreshing(false);
        courseList.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void openMainScreen() {
        // Acts only when the host is MainActivity; with any other host the call does nothing.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openDrawer();
        }
    }

    @Override
    public void onCourseSelected(CourseModel course) {
        // Stores the chosen course in this fragment's own view model instance.
        courseViewModel.setSelectedCourse(course);
    }

    /**
     * These fields keep a pending request across the permission dialog. downloadCourseName is set
     * for a share, and the three createLink fields for a link, and onRequestPermissionsResult uses
     * them to choose which one to run.
     */
    public String downloadCourseName;
    public String createLinkTitle;
    public String createLinkSubtitle;
    public String createLinkImageUrl;

    @Override
    public void createDynamicLink(String title, String subtitle, String imageUrl) {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            dynamicLinksViewModel.generateDynamicLink(title, subtitle, imageUrl, null);
        } else {
            // Clearing the name marks the pending request as a link, which is the case
            // onRequestPermissionsResult tests for first.
            this.downloadCourseName = null;
            this.createLinkTitle = title;
            this.createLinkSubtitle = subtitle;
            this.createLinkImageUrl = imageUrl;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
        }
    }

    @Override
    public void downloadCourse(String courseName) {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // The message is built in this order: the course_get text, the course name in quotes,
            // course_get_from formatted with a fixed provider name, a line break, then
            // download_the. shareAppLogo sends the message together with the app logo.
            StringBuilder message = new StringBuilder();
            message.append(getActivity().getResources().getString(R.string.course_get));
            message.append(" \"").append(courseName).append("\" ");
            message.append(String.format(getActivity().getResources().getString(R.string.course_get_from), new Object[]{"Sample Tutors"}));
            message.append("\n");
            message.append(getActivity().getResources().getString(R.string.download_the));
            AppHelper.shareAppLogo(getActivity(), message.toString());
        } else {
            // Only the name is stored. The link fields may still hold an earlier request, but a
            // non-null name sends the result handler into the share branch.
            this.downloadCourseName = courseName;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
        }
    }


    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        // Both kinds of request use code 9, so this one branch serves both. Only the first grant
        // result counts, and an empty result array is treated as a denial.
        if (requestCode == 9) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A link is replayed only when no share name is pending and all three link fields
                // are set. Every other granted case builds the share message from
                // downloadCourseName.
                if (this.downloadCourseName == null && this.createLinkTitle != null && this.createLinkSubtitle != null && this.createLinkImageUrl != null) {
                    dynamicLinksViewModel.generateDynamicLink(this.createLinkTitle, this.createLinkSubtitle, this.createLinkImageUrl, null);
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append(getActivity().getResources().getString(R.string.course_get));
                    message.append(" \"").append(this.downloadCourseName).append("\" ");
                    message.append(String.format(getActivity().getResources().getString(R.string.course_get_from), new Object[]{"Sample Tutors"}));
                    message.append("\n");
                    message.append(getActivity().getResources().getString(R.string.download_the));
                    AppHelper.shareAppLogo(getActivity(), message.toString());
                }
            } else
                Toast.makeText(getContext(), getActivity().getResources().getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();
        }
        // Passed on to the superclass for every request code, including codes other than 9.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
