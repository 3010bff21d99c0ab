/*
 * Shows the test series of one course in a pull-to-refresh list and handles the callbacks that the
 * view model and list adapter send back. onCreateView builds the binding from three required child
 * views. onViewCreated then reads the fragment arguments, wires the adapter and starts the first
 * fetch, so the binding must exist before it runs. Fetch results arrive through showCourses or
 * showEmptyState. Choosing an item leads through onCourseSelected to showSubjects, which opens one
 * of two activities. Share and download requests need storage permission; while it is being asked
 * for, their arguments wait in the pending fields until onRequestPermissionsResult resumes them.
 */
package app.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.NewTestTitleActivity;
import com.tornevo.core.activity.TestSeriesSubjectActivity;
import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.core.viewmodel.DynamicLinksViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.dream_classes.R;

import java.util.LinkedHashMap;
import java.util.List;

import app.adapter.TestSeriesAdapter;
import app.helpers.AppHelper;
import app.callbacks.CourseActionListener;
import listeners.DownloadCallback;
import listeners.TestSeriesCourseCallback;
import app.logging.Logger;
import app.ui.binding.FragmentCourseTestSeriesBinding;
import app.util.ViewFinder;

public class CourseTestSeriesFragment extends BaseFragment implements TestSeriesCourseCallback, CourseActionListener, TestSeriesAdapter.TestSeriesAdapterListener, DownloadCallback {

    public static final int DEFAULT_INDEX = 0;
    public FragmentCourseTestSeriesBinding binding;
    public TestSeriesViewModel viewModel;
    public DynamicLinksViewModel dynamicLinksViewModel;
    /**
     * courseId comes from the "courseid" argument and falls back to "-1" when reading the
     * arguments throws; isPurchased is forwarded unchanged as an intent extra.
     */
    public String courseId, isPurchased;
    public TestSeriesAdapter adapter;
    /**
     * Holds the title from requestDownload while permission is requested; generateShareLink resets
     * it to null so the permission result takes the share-link branch.
     */
    public String pendingDownloadTitle = null;

    /**
     * These three values are handed back to generateDynamicLink in the order they were received,
     * so the title, image and description keep their positions on the retry.
     */
    public String pendingShareTitle = null;
    public String pendingShareText = null;
    public String pendingShareImage = null;

    /**
     * Read with a default of false and passed to every fetch, including each swipe refresh.
     */
    public boolean isFolderCourse;

    @Override
    public void requestDownload(String title) {
        // With permission already granted, the message is built and shared at once; otherwise only
        // the title is stored and the permission result builds the message.
        if(ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            String  msg = requireActivity().getResources().getString(R.string.course_get)
                    + " \"" +title+ "\" "
                    + requireActivity().getResources().getString(R.string.course_get_from, "Maple Learning Hub")+
                    requireActivity().getResources().getString(R.string.download_the);

            AppHelper.shareText(getActivity(), msg);
        } else {
            pendingDownloadTitle =  title;

            // Request code 9 is the value onRequestPermissionsResult checks before resuming either
            // pending action.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);}
    }

    /**
     * Stops the refresh spinner and swaps the list for the no-network layout; showCourses reverses
     * both views.
     */
    @Override
    public void showEmptyState() {
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        ((RecyclerView) binding.list).setVisibility(View.GONE);
        ((LinearLayout) binding.noNetworkLayout).setVisibility(View.VISIBLE);
    }

    @Override
    public void generateShareLink(String title, String image, String description) {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            dynamicLinksViewModel.generateDynamicLink(title, image, description, null);
        } else {
            // Clearing the download title lets the result handler reach generateDynamicLink,
            // provided all three share values are non-null.
            pendingDownloadTitle = null;
            pendingShareTitle = title;
            pendingShareText = image;
            pendingShareImage = description;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
        }
    }

    @Override
    public void showSubjects(List<TestSeriesSubjectDataModel> list) {
        // An empty list or a single subject goes straight to the test title screen with testid -1.
        // Two or more opens the subject picker instead, so 1 subject opens NewTestTitleActivity
        // and 3 open TestSeriesSubjectActivity.
        if(AppHelper.isEmpty(list) || list.size() < 2) {
            Intent intent = new Intent(getActivity(), NewTestTitleActivity.class);
            intent.putExtra("isPurchased", isPurchased);
            intent.putExtra("testid", -1);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), TestSeriesSubjectActivity.class);
            intent.putExtra("type", "course");
            intent.putExtra("isPurchased", isPurchased);
            startActivity(intent);
        }
    }

    @Override
    public void showCourses(List<CourseTestSeriesDataModel> list) {
        ((LinearLayout) binding.noNetworkLayout).setVisibility(View.GONE);
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        // Clearing before adding replaces the rows rather than appending them, so repeated
        // refreshes do not duplicate entries.
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        adapter.items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.course_test_series_layout, null, false);
        // missingId is advanced before each lookup, so the exception names the first view not
        // found. For example, if swipe_refresh is absent, missingId already holds
        // R.id.swipe_refresh when the check fails.
        int missingId = R.id.no_network_layout;
        LinearLayout noNetworkLayout = (LinearLayout) ViewFinder.findChild(view, R.id.no_network_layout);
        if (noNetworkLayout != null) {
            missingId = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChild(view, R.id.swipe_refresh);
            if (swipeRefresh != null) {
                missingId = R.id.test_series_recycler;
                RecyclerView recycler = (RecyclerView) ViewFinder.findChild(view, R.id.test_series_recycler);
                if (recycler != null) {
                    binding = new FragmentCourseTestSeriesBinding((RelativeLayout) view, noNetworkLayout, swipeRefresh, recycler);
                    return (RelativeLayout) binding.root;
                }
            }
        }
        // Reached only when one of the three lookups returned null; the fragment then fails
        // instead of running without a binding.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 9) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The share link is only generated when no download title is pending and all share values are set
                if ((pendingDownloadTitle != null)
                        || (pendingShareTitle == null || pendingShareText == null || pendingShareImage == null)) {
                    // This rebuilds the same download message as requestDownload from the stored
                    // title, with an added space before the final string.
                    String msg = requireActivity().getResources().getString(R.string.course_get)
                            + " \"" + pendingDownloadTitle + "\" " + requireActivity().getResources().getString(R.string.course_get_from, "Maple Learning Hub") + " " + requireActivity().getResources().getString(R.string.download_the);
                    AppHelper.shareText(getActivity(), msg);
                } else {
                    dynamicLinksViewModel.generateDynamicLink(pendingShareTitle, pendingShareText, pendingShareImage, null);
                }
            } else {
                // A denied or cancelled request, which can arrive with an empty results array,
                // shows this toast and drops the pending action.
                Toast.makeText(context, requireActivity().getResources().getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT)
                        .show();
            }
        }
        // The super call runs for every request code, not only 9.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // If any argument read throws, courseId becomes "-1", and values read before the
            // failure are kept.
            courseId = requireArguments().getString("courseid");
            requireArguments().getString("testid");
            isPurchased = requireArguments().getString("isPurchased");
            isFolderCourse = requireArguments().getBoolean("isFolderCourse", false);
        } catch (Exception e) {
            Logger.error(e);
            courseId ="-1";
        }

        // Both view models are scoped to this fragment, so the same instances are returned for
        // this fragment's lifetime.
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        dynamicLinksViewModel = new ViewModelProvider(this).get(DynamicLinksViewModel.class);
        // The fragment passes itself for both adapter listeners, so selections reach
        // onCourseSelected and share and download actions reach the methods above.
        adapter = new TestSeriesAdapter(this, this);

        ((RecyclerView) binding.list).setAdapter(adapter);
        ((RecyclerView) binding.list).setHasFixedSize(true);
        ((RecyclerView) binding.list).setLayoutManager(new LinearLayoutManager(context));

        // The initial fetch and the refresh listener make the same call with the same fields, so a
        // refresh reloads exactly what was first shown.
        viewModel.fetchTestSeriesByCourseID(this, courseId, isFolderCourse);
        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(() -> viewModel.fetchTestSeriesByCourseID(this, courseId, isFolderCourse));
    }

    @Override
    public void onCourseSelected(CourseTestSeriesDataModel item) {
        // The chosen item is stored in the view model before the subject fetch, whose result
        // arrives in showSubjects.
        viewModel.setSelectedCourseTestSeries(item);
        viewModel.fetchTestSeriesSubject(this, item.getId());
    }

    /**
     * Raw map that is emptied each time the fragment's view is destroyed.
     */
    public LinkedHashMap cache = new LinkedHashMap();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cache.clear();
    }
}
