/*
 * Shows the user's own courses in a list, either all of them or only those of one class, and
 * handles share and download requests coming from that list. The class number travels in the
 * fragment arguments, and -1 means no class filter. The course view model fetches receive this
 * fragment, while showCourses and showNoNetwork switch between the list, the no-course layout and
 * the no-network layout. Requests that need storage permission store their inputs in pending
 * fields and finish in onRequestPermissionsResult under request code 9.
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

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CourseListAdapter;
import app.callbacks.CourseActionListener;
import interfaces.CourseListCallback;
import app.dispatch.UiCallback;
import app.helpers.AppHelper;
import app.listeners.ActionClickListener2;
import app.notify.CoursesRefreshListener;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.DynamicLinksViewModel;
import com.tornevo.dream_classes.R;

import java.util.List;
import timber.log.Timber;
import androidx.core.content.ContextCompat;

public class MyCourseFragment extends BaseFragment implements CourseListCallback, CourseActionListener {

    public static final int DEFAULT_ARG = 0;

    /**
     * -1 selects the all-courses mode; onCreate overwrites this from the arguments.
     */
    public int classNumber = -1;
    /**
     * Set in onCreateView and passed to the view model fetches as the callback target.
     */
    public MyCourseFragment thisFragment;

    public TextView browseCourseButton;
    public RecyclerView courseList;
    public LinearLayout noNetworkLayout;
    public SwipeRefreshLayout swipeRefresh;

    public CourseViewModel courseViewModel;
    public DynamicLinksViewModel dynamicLinksViewModel;
    public CourseListAdapter courseAdapter;

    public LinearLayout noCourseLayout;
    /**
     * Hold a dynamic-link request while the storage permission is being asked for.
     */
    public String pendingLinkParam1;
    public String pendingLinkParam2;
    public String pendingLinkParam3;

    /**
     * Course title waiting on the storage permission. It is null when the pending request is a
     * dynamic link, and that null selects the link branch after the grant.
     */
    public String pendingDownloadTitle;

    public MyCourseFragment() {
    }

    /**
     * The class number goes into the arguments as well as the field. onCreate reads it back from
     * there, so an instance rebuilt with the no-argument constructor keeps the filter.
     */
    public MyCourseFragment(int classNumber) {
        this.classNumber = classNumber;
        Bundle arguments = new Bundle();
        arguments.putInt("classNumber", classNumber);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the field keeps its current value, -1 for the no-argument constructor.
        if (getArguments() != null) classNumber = getArguments().getInt("classNumber", -1);
        dynamicLinksViewModel = new ViewModelProvider(this).get(DynamicLinksViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_course, container, false);

        this.thisFragment = this;

        courseList = view.findViewById(R.id.course_list);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        swipeRefresh = view.findViewById(R.id.course_swipe_refresh);
        noCourseLayout = view.findViewById(R.id.no_course_layout);
        browseCourseButton = view.findViewById(R.id.browse_course);

        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);

        browseCourseButton.setOnClickListener(new ActionClickListener2(this,23));

        // In class mode only a fetch starts here, and the list appears when results arrive. In
        // all-courses mode the fetch starts and whatever getMyCourse returns is shown at once.
        // Each mode gets a different refresh listener.
        if(classNumber != -1) {
            Timber.d("MyCourseFragment: Class Number. %s",classNumber);
            courseViewModel.fetchMyCoursesByClass(classNumber,thisFragment);
            swipeRefresh.setOnRefreshListener(new CoursesRefreshListener(this,18));
        }else {
            courseViewModel.fetchMyCourses(thisFragment);
            showCourses(courseViewModel.getMyCourse());
            swipeRefresh.setOnRefreshListener(new UiCallback(this,20));
        }

        return view;
    }

    @Override
    public void showCourses(List<CourseModel> courses) {
        // Every result stops the refresh spinner and hides the no-network layout. The list must be
        // non-null, since isEmpty is called on it directly.
        swipeRefresh.setRefreshing(false);
        noNetworkLayout.setVisibility(View.GONE);

        if (!courses.isEmpty()) {
            courseList.setVisibility(View.VISIBLE);
            noCourseLayout.setVisibility(View.GONE);

            // A new adapter and layout manager are made for each result, so the adapter always
            // reflects only the latest list.
            courseAdapter = new CourseListAdapter(getActivity(),courses);
            courseList.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
            courseList.setAdapter(courseAdapter);
            courseAdapter.notifyDataSetChanged();
        } else {
            noCourseLayout.setVisibility(View.VISIBLE);
            courseList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoNetwork() {
        swipeRefresh.setRefreshing(false);
        courseList.setVisibility(View.GONE);
        noCourseLayout.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void navigateToMain() {
        if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).openDrawer();
    }

    @Override
    public void onCoursesUpdated(List<CourseModel> courses) {

    }

    @Override
    public void downloadCourse(String courseName) {
        // The share text is built only while write storage permission is held. Otherwise the title
        // is saved and permission is requested with code 9, and the share continues in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            String shareBody = getActivity().getResources().getString(R.string.course_get) + " \"" + courseName + "\" " +
                    getActivity().getResources().getString(R.string.course_get_from, "Sample Academy") + "\n" +
                    getActivity().getResources().getString(R.string.download_the);
            AppHelper.shareText(getActivity(), shareBody);
        } else {
            pendingDownloadTitle = courseName;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
        }

    }

    @Override
    public void shareDynamicLink(String param1,String param2,String param3) {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            dynamicLinksViewModel.generateDynamicLink(param1,param2,param3,null);
        } else {
            // Clears any earlier download title so that the permission result takes the link
            // branch for this request.
            pendingDownloadTitle = null;
            pendingLinkParam1 = param1;
            pendingLinkParam2 = param2;
            pendingLinkParam3 = param3;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE }, 9);
        }
    }

    @Override
    public void selectCourse(CourseModel course) {
        courseViewModel.setSelectedCourse(course);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == 9) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A link request clears the pending title, so the title of an earlier download
                // request does not decide the branch of a later link request.
                if (pendingDownloadTitle != null || pendingLinkParam1 == null || pendingLinkParam2 == null || pendingLinkParam3 == null) {
                    String shareBody = getActivity().getResources().getString(R.string.course_get) + " \"" + pendingDownloadTitle + "\" " +
                            getActivity().getResources().getString(R.string.course_get_from, "Sample Academy") + "\n" +
                            getActivity().getResources().getString(R.string.download_the);
                    AppHelper.shareText(getActivity(), shareBody);
                }else {
                    dynamicLinksViewModel.generateDynamicLink(pendingLinkParam1,pendingLinkParam2, pendingLinkParam3,null);
                }
            } else {
                // This also runs when grantResults is empty, which happens when the request is
                // interrupted.
                Toast.makeText(getContext(), getActivity().getResources().getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("MyCourseFragment");
        // Only the all-courses mode redraws on resume from the view model's current list. Class
        // mode waits for its fetch or a refresh.
        if(classNumber == -1) showCourses(courseViewModel.getMyCourse());
    }
}
