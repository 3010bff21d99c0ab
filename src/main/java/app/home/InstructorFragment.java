/*
 * Shows one instructor's courses and lets the user search among them. onViewCreated reads the
 * instructor id from the "Teacher_ID" argument and creates the course and search view models.
 * onResume then requests that instructor's courses and selected instructor on every resume, and
 * performSearch sends a search carrying the same id. Results come back through the callback
 * interfaces the fragment implements: course lists go to showCourses or showFilteredCourses,
 * failures and no-result searches go to showError, and most other callbacks do nothing here.
 */
package app.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseAdapter;
import com.tornevo.core.activity.MainActivity;
import bindings.FragmentInstructorBinding;
import app.helpers.AppHelper;
import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener2;
import app.listeners.SearchEditorActionListener;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.SearchViewModel;
import com.tornevo.dream_classes.R;

import listeners.CouponCallback;
import callbacks.CourseCallback;
import interfaces.CourseListCallback;
import callbacks.InstructorCallback;
import callbacks.SearchCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.logging.Logger;
import app.util.ViewFinder;

public class InstructorFragment extends BaseFragment implements CourseCallback, CouponCallback, CourseListCallback, SearchCallback, InstructorCallback {

    /**
     * Host activity captured in onViewCreated, used as the context for every toast shown here.
     */
    public FragmentActivity hostActivity;

    public FragmentInstructorBinding binding;

    /**
     * Replaced by a new adapter each time a course list arrives rather than updated in place.
     */
    public CourseAdapter courseAdapter;
    public RecyclerView courseRecycler;
    public CourseViewModel courseViewModel;
    public SearchViewModel searchViewModel;
    /**
     * Set from the arguments in onViewCreated and reused by onResume and performSearch, so both
     * depend on onViewCreated having run first.
     */
    public String teacherId;

    public TextView nameView, headlineView, featuresView;
    public CircleImageView pictureView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent, then checks the required children one by one; missingId is set
        // just before each lookup so the exception can name the first child not found.
        View view = inflater.inflate(R.layout.fragment_instructor, null, false);
        int missingId = R.id.clear;
        FrameLayout clear = (FrameLayout) ViewFinder.findChildViewById(view, R.id.clear);
        if (clear != null) {
            missingId = R.id.course_recycler;
            RecyclerView recycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.course_recycler);
            if (recycler != null) {
                missingId = R.id.course_search_layout;
                LinearLayout courseSearchLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.course_search_layout);
                if (courseSearchLayout != null) {
                    missingId = R.id.features;
                    TextView features = (TextView) ViewFinder.findChildViewById(view, R.id.features);
                    if (features != null) {
                        missingId = R.id.header;
                        ImageView header = (ImageView) ViewFinder.findChildViewById(view, R.id.header);
                        if (header != null) {
                            missingId = R.id.headline;
                            TextView headline = (TextView) ViewFinder.findChildViewById(view, R.id.headline);
                            if (headline != null) {
                                missingId = R.id.name;
                                TextView name = (TextView) ViewFinder.findChildViewById(view, R.id.name);
                                if (name != null) {
                                    missingId = R.id.name_ll;
                                    LinearLayout nameLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.name_ll);
                                    if (nameLayout != null) {
                                        missingId = R.id.picture;
                                        CircleImageView picture = (CircleImageView) ViewFinder.findChildViewById(view, R.id.picture);
                                        if (picture != null) {
                                            missingId = R.id.plans;
                                            TextView plans = (TextView) ViewFinder.findChildViewById(view, R.id.plans);
                                            if (plans != null) {
                                                missingId = R.id.search;
                                                FrameLayout search = (FrameLayout) ViewFinder.findChildViewById(view, R.id.search);
                                                if (search != null) {
                                                    missingId = R.id.search_text;
                                                    EditText searchText = (EditText) ViewFinder.findChildViewById(view, R.id.search_text);
                                                    if (searchText != null) {
                                                        // Reached only when all twelve children were found;
                                                        // the root is cast to ScrollView because the binding
                                                        // takes one.
                                                        ScrollView root = (ScrollView) view;
                                                        binding = new FragmentInstructorBinding(root, clear, recycler, courseSearchLayout,
                                                                features, header, headline, name, nameLayout, picture, plans, search, searchText);
                                                        return root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown when any lookup returned null: for example, if clear and course_recycler exist
        // but course_search_layout does not, the message names course_search_layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        // Overwrites the CURRENT_INSTRUCTOR app preference with an empty string before the view is
        // torn down.
        AppHelper.getAppPreferences(getContext()).edit().putString("CURRENT_INSTRUCTOR", "").apply();
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both requests run on every resume, so coming back to this screen reloads the
        // instructor's course list; results arrive through the callbacks below.
        courseViewModel.getInstructorCourses(this, teacherId);
        courseViewModel.getSelectedInstructor(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments() must return a bundle here; with no bundle the getString call throws
        // NullPointerException, and a missing key leaves teacherId null.
        teacherId = getArguments().getString("Teacher_ID");

        hostActivity = getActivity();
        courseRecycler = view.findViewById(R.id.course_recycler);
        // Both view models are scoped to this fragment through ViewModelProvider(this), so they
        // live as long as the fragment rather than the activity.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);

        nameView = view.findViewById(R.id.name);
        pictureView = view.findViewById(R.id.picture);
        headlineView = view.findViewById(R.id.headline);
        TextView durationView = view.findViewById(R.id.duration);
        featuresView = view.findViewById(R.id.features);

        SharedPreferences sharedPreferences = getContext().getSharedPreferences("login-check", Context.MODE_PRIVATE);
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = sharedPreferences.edit();

        binding.startLayout.setVisibility(View.GONE);

        binding.clear.setOnClickListener(new ActionClickListener2(this, 21));
        binding.searchText.setOnEditorActionListener(new SearchEditorActionListener(this, 3));
        binding.search.setOnClickListener(new ActionClickListener(this, 24));
    }

    public final void performSearch() {
        // An empty query only shows a toast and sends nothing; the check is isEmpty on the raw
        // text, so a query of spaces is still sent.
        if (binding.searchText.getText().toString().isEmpty()) {
            Toast.makeText(hostActivity, getResources().getString(R.string.please_enter_text_to_search_), Toast.LENGTH_SHORT).show();
        } else {
            // Builds the request from the current query text and teacherId, logs it, then hands it
            // to the search view model with this fragment as the callback.
            SearchRequestModel searchRequestModel = new SearchRequestModel(binding.searchText.getText().toString(), "Dashboard", "", "", "", 0, teacherId);
            Logger.log(searchRequestModel.toString());
            searchViewModel.search(this, searchRequestModel);
        }
    }

    @Override
    public final void selectCourse(CourseModel item) {
        // Only records the choice on the course view model; nothing on screen changes here.
        courseViewModel.setSelectedCourse(item);
    }

    @Override
    public final void showCourses(List<CourseModel> courseList) {
        // Every arrival of a list hides the clear control and shows the search control again,
        // including when the list is empty.
        binding.clear.setVisibility(View.GONE);
        binding.search.setVisibility(View.VISIBLE);
        // An empty list hides the recycler and shows a toast instead of attaching an empty
        // adapter.
        if (AppHelper.isListEmpty(courseList)) {
            Toast.makeText(hostActivity, "No Results Found", Toast.LENGTH_SHORT).show();
            courseRecycler.setVisibility(View.GONE);
        } else {
            courseRecycler.setVisibility(View.VISIBLE);
            // The recycler is reconfigured and given a fresh adapter on each call; the adapter
            // receives the host cast to MainActivity, so hosting this fragment in any other
            // activity makes the cast throw ClassCastException.
            courseRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            courseRecycler.setHasFixedSize(true);
            courseRecycler.setNestedScrollingEnabled(false);
            courseRecycler.setItemViewCacheSize(20);
            courseAdapter = new CourseAdapter(courseList, (MainActivity) getActivity(), false, this);
            courseRecycler.setAdapter(courseAdapter);
            courseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void showFilteredCourses(List<CourseModel> courseList) {
        // Same setup as the non-empty branch of showCourses, but recycler, clear and search
        // visibility are left untouched, so a recycler hidden earlier stays hidden.
        courseRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        courseRecycler.setHasFixedSize(true);
        courseRecycler.setNestedScrollingEnabled(false);
        courseRecycler.setItemViewCacheSize(20);
        courseAdapter = new CourseAdapter(courseList, (MainActivity) getActivity(), false, this);
        courseRecycler.setAdapter(courseAdapter);
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showError(String error) {
        // Restores the clear and search controls the same way showCourses does, then shows the
        // message as a toast and hides the list.
        binding.clear.setVisibility(View.GONE);
        binding.search.setVisibility(View.VISIBLE);
        Toast.makeText(hostActivity, error, Toast.LENGTH_SHORT).show();
        courseRecycler.setVisibility(View.GONE);
    }

    @Override
    public final void hideCourseList() {
        // Hides only the list; the search controls keep their current state.
        courseRecycler.setVisibility(View.GONE);
    }

    /**
     * This and the other empty callbacks below are part of the implemented interfaces but have no
     * effect on this screen.
     */
    @Override
    public final void showLoading() {

    }

    @Override
    public final void hideLoading() {

    }

    @Override
    public final void onCoursesEmpty() {

    }

    @Override
    public final void setMainTab(boolean isMainTab) {

    }

    @Override
    public final void showParentCourses(List<CourseModel> parent_course_list) {

    }

    @Override
    public final void onCouponRemoved() {

    }

    @Override
    public final void onDiscountApplied(DiscountModel discount) {

    }

    @Override
    public final void onCouponInvalid() {

    }

    @Override
    public final void showAllCourses(List<CourseModel> list) {

    }

    @Override
    public final void showCourseDetail(CourseModel courseModel) {

    }

    @Override
    public final void onInstructorNotFound() {

    }

    @Override
    public final void onTestSeriesEmpty() {

    }

    @Override
    public final void showTestSeries(List<TestSeriesModel> testSeries) {

    }

    @Override
    public final void showRecords(List<AllRecordModel> recordList) {

    }

    @Override
    public final void showYoutubeRecords(List<AllRecordYoutubeClassModel> recordList) {

    }

    @Override
    public final void showParentTestSeries(TestSeriesModel parent_test_series) {

    }

    @Override
    public final void showProducts(List<ProductDataItem> products) {

    }

    @Override
    public final void onProductsEmpty() {

    }

    @Override
    public final void setCourses(List<CourseModel> courses) {
        // Lists from the search callback take the same path as the instructor's own course list,
        // including the empty-list toast.
        showCourses(courses);
    }

    @Override
    public final void showNoResult(String message) {
        // A no-result message is handled like an error: toast plus hidden list.
        showError(message);
    }
}
