/*
 * Runs a course search from the keyboard's search action and lists each kind of result as its own
 * section in one ConcatAdapter. onSearchStarted removes the previous sections. Each set* callback
 * from SearchViewModel then appends one, so sections appear in the order the results arrive.
 * Tapped records play through two adapters that are never attached to the list, and their click
 * logic is reused. Playback then goes through VideoRecordViewModel, or through VimeoVideoViewModel
 * followed by StreamingActivity. Courses and test series open the same screens the home, slider
 * and pop-up entries use.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AllRecordClickListener;
import app.adapter.CourseListAdapter;
import app.adapter.RecordedClassAdapter;
import app.adapter.RecordsAdapter;
import app.adapter.SearchResultAdapter;
import app.adapter.StoreItemAdapter;
import app.listeners.BaseActivity;
import app.listeners.SearchEditorActionListener;
import app.ui.binding.QualitySelectBinding;

import callbacks.MediaQualityListener;

import com.google.gson.Gson;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.SearchViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;
import com.tornevo.dream_classes.R;

import d3.SearchListener;

import java.util.ArrayList;
import java.util.List;

import listener.RecordListener;

/**
 * Course search of the home toolbar; the keyboard's search action runs {@link #performSearch()}.
 * SearchViewModel hands each kind of result on by itself; each kind is added to the list, courses
 * and products with the lists that show them elsewhere. A tapped record plays as in the record
 * lists: a free one through RecordedClassAdapter's play click (AllRecordClickListener kind 0), a paid
 * one through RecordsAdapter.openRecord, which keeps the purchase lock.
 */
public class SearchActivity extends BaseActivity implements SearchListener, RecordListener, RecordsAdapter.RecordActionListener, callbacks.VideoHost, listeners.OptionClickListener {

    public EditText searchText;

    public RecyclerView resultList;

    public TextView noResultText;

    /**
     * One child adapter per result kind. It is emptied at the start of each search.
     */
    public ConcatAdapter results;

    public SearchViewModel searchViewModel;

    /** Plays the free records found (RecordedClassAdapter calls back setSelectedRecord / openVimeo). */
    public RecordedClassAdapter freeRecordPlayer;

    /**
     * Plays the paid records found. Its free filter is null: a search result does not say whether
     * the record's course is bought, so a record with free flag "0" stays locked.
     */
    public RecordsAdapter paidRecordPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setToolbar((Toolbar) findViewById(R.id.maintoolbar));
        searchText = findViewById(R.id.search_text);
        resultList = findViewById(R.id.search_results);
        noResultText = findViewById(R.id.no_result);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        results = new ConcatAdapter();
        resultList.setAdapter(results);
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        // The keyboard's search action reaches performSearch through this listener.
        searchText.setOnEditorActionListener(new SearchEditorActionListener(this, 1));
    }

    /** Searches for the text entered; an empty box shows a message and sends nothing (as the instructor search). */
    public void performSearch() {
        String term = searchText.getText().toString();
        // Only a truly empty box is stopped. The text is not trimmed, so "  " is sent as a search
        // for two spaces.
        if (term.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.please_enter_text_to_search_), Toast.LENGTH_SHORT).show();
            return;
        }
        // The keyboard is hidden before the request so the results are not covered.
        hideKeyboard();
        // The typed term is the only user input in the request; the other arguments are fixed.
        searchViewModel.search(this, new SearchRequestModel(term, "Dashboard", "", "", "", 0, ""));
    }

    @Override
    public void onSearchStarted() {
        // Clears every section of the previous search so new results do not pile up under old
        // ones.
        for (RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter : results.getAdapters()) {
            results.removeAdapter(adapter);
        }
        noResultText.setVisibility(View.GONE);
        resultList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoResult(String message) {
        // The list is hidden while the message shows. onSearchStarted reverses this on the next
        // search.
        resultList.setVisibility(View.GONE);
        noResultText.setVisibility(View.VISIBLE);
        noResultText.setText(message);
    }

    @Override
    public void setFreeRecords(List<AllRecordYoutubeClassModel> records) {
        // Never attached to the list. It exists so openFreeRecord can wrap a tapped row in its
        // VideoViewHolder. Each search's free results replace it.
        freeRecordPlayer = new RecordedClassAdapter(this, records, this);
        // The rows are drawn by SearchResultAdapter, while the player above keeps the same records
        // for playback.
        results.addAdapter(new SearchResultAdapter(this, records));
    }

    @Override
    public void setPaidRecords(List<AllRecordModel> records) {
        // Also kept off the list and replaced on each search. Its Dialog and null filter apply
        // only to openPaidRecord.
        paidRecordPlayer = new RecordsAdapter(this, records, new Dialog(this), null, null, this);
        // RecordsAdapter's quality pickers use the binding a bound video row leaves; none is bound here.
        paidRecordPlayer.dialogBinding = QualitySelectBinding.inflate(getLayoutInflater());
        results.addAdapter(new SearchResultAdapter(this, records));
    }

    /** A tapped free record row plays as the play button of a recorded class row does. */
    public void openFreeRecord(AllRecordYoutubeClassModel record, View row) {
        // The VideoViewHolder is an inner class, so it is created from this search's
        // freeRecordPlayer. Wrapping the tapped row lets AllRecordClickListener act as a
        // play-button tap with kind 0. setFreeRecords must have run first.
        new AllRecordClickListener(freeRecordPlayer.new VideoViewHolder(row), record, 0).onClick(row);
    }

    /** A tapped paid record row plays as a record list row does; a locked record only says so. */
    public void openPaidRecord(AllRecordModel record) {
        // paidRecordPlayer must already be set by setPaidRecords for this search.
        paidRecordPlayer.openRecord(record);
    }

    @Override
    public void setSelectedRecord(AllRecordModel record) {
        new ViewModelProvider(this).get(VideoRecordViewModel.class).setSelectedRecordVideo(record);
    }

    @Override
    public void openVimeo(AllRecordYoutubeClassModel record) {
        new ViewModelProvider(this).get(VimeoVideoViewModel.class).fetchVideoLinks(this, record);
    }

    /** The first Vimeo file streams, as in FreeCourseRecordActivity. */
    @Override
    public void onVideoLinksLoaded(AllRecordYoutubeClassModel record, List<Progressive> progressives) {
        // The list must hold at least one file, and only the first is used. The record is rebuilt
        // as an AllRecordModel and handed to setSelectedRecord before the streaming screen starts.
        setSelectedRecord(new AllRecordModel(record, progressives.get(0).getUrl(), "-1", record.getThumbnail()));
        startActivity(new Intent(this, StreamingActivity.class));
    }

    /**
     * The flag reported for a record is not kept here.
     */
    @Override
    public void setRecordFlag(String recordId, boolean success) {
    }

    /** Search rows have no quiz buttons. */
    @Override
    public boolean hasQuizAttempt(String quizTitleId) {
        return false;
    }

    @Override
    public TestPaperModel getQuizResult(String quizTitleId) {
        // Always null, so no quiz result is shown for a search row.
        return null;
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** No media service answers here, so the adapter goes on with the record's own links. */
    @Override
    public void requestMedia(String mediaId, MediaQualityListener listener) {
        listener.onHlsQualitiesLoaded(new ArrayList<>());
    }

    @Override
    public boolean isScreenshotBlocked() {
        // Always false, so playback from search does not block screenshots.
        return false;
    }

    /** Hands the record to the player screen that RecordsAdapter opens next. */
    @Override
    public void openWebPlayer(AllRecordModel record) {
        // Only hands the record over. RecordsAdapter starts the player screen itself afterwards.
        setSelectedRecord(record);
    }

    @Override
    public void openQuiz(String quizTitleId) {
    }

    @Override
    public void openTest(String quizTitleId, boolean reattempt) {
    }

    @Override
    public void setCourses(List<CourseModel> courses) {
        // A null or empty list adds no section and shows no message. Other result kinds still
        // appear.
        if (courses == null || courses.isEmpty()) {
            return;
        }
        CourseListAdapter adapter = new CourseListAdapter(this, courses);
        // Maps a tapped id back to its model. With duplicate ids the first match opens, and an
        // unknown id opens nothing.
        adapter.listener = courseId -> {
            for (CourseModel course : courses) {
                if (course.getId().equals(courseId)) {
                    openCourse(course);
                    return;
                }
            }
        };
        results.addAdapter(adapter);
    }

    @Override
    public void setCoursesWithFolder(List<CourseModel> courses) {
        // Folder-wise courses join the same course section. openCourse tells them apart by their
        // flag.
        setCourses(courses);
    }

    @Override
    public void setTestSeries(List<TestSeriesModel> testSeries) {
        results.addAdapter(new SearchResultAdapter(this, testSeries));
    }

    @Override
    public void setProducts(List<ProductDataItem> products) {
        // StoreItemAdapter is set up through its fields rather than a constructor. The products
        // are copied into its own items list.
        StoreItemAdapter adapter = new StoreItemAdapter();
        adapter.context = this;
        adapter.items.addAll(products);
        results.addAdapter(adapter);
    }

    /**
     * A bought course opens its contents as the home screen opens one (folder-wise courses in their
     * own screen, the others in MyCourseActivity); any other opens by its id as a slider or pop-up
     * course does (SliderCourseActivity, type 1).
     */
    public void openCourse(CourseModel course) {
        // Only "1" counts as bought. A null or any other value opens the course by id in
        // SliderCourseActivity.
        if ("1".equals(course.getIsPaid())) {
            if ("1".equals(course.getFolderWiseCourse())) {
                // The folder screen takes no extras, so the course goes to shared preferences as
                // JSON under SELECTED_FOLDER_COURSE first.
                sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", new Gson().toJson(course)).apply();
                startActivity(new Intent(this, FolderCourseTabContentsActivity.class));
                return;
            }
            Intent intent = new Intent(this, MyCourseActivity.class);
            intent.putExtra("courseid", course.getId());
            intent.putExtra("testid", course.getTest_series_id());
            intent.putExtra("isPurchased", course.getIsPaid());
            startActivity(intent);
            return;
        }
        Intent intent = new Intent(this, SliderCourseActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("id", course.getId());
        // Always false, because this screen is opened from search.
        intent.putExtra("is_notification", false);
        startActivity(intent);
    }

    /** A test series opens by its id as a slider or pop-up test series does (SliderTestSeriesActivity, type 2). */
    public void openTestSeries(TestSeriesModel testSeries) {
        Intent intent = new Intent(this, SliderTestSeriesActivity.class);
        intent.putExtra("type", "2");
        intent.putExtra("id", testSeries.getId());
        intent.putExtra("is_notification", false);
        startActivity(intent);
    }
}
