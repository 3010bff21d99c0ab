/*
 * Shows the concepts of one course topic in a pull-to-refresh list. onCreate checks the layout,
 * sets up the toolbar and reads the course, subject, topic and purchase flag from intent string
 * extras. It then asks an activity-scoped RecordedViewModel for the concepts, with the activity as
 * the listener. The result arrives through setConcepts, which fills the list, or showError, which
 * swaps the list for a message panel, and setLoading drives the spinner. The other listener
 * callbacks do nothing on this screen.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ConceptAdapter;
import app.dispatch.DispatchListener;
import app.listeners.BaseActivity;
import app.ui.binding.CardItemBinding;
import app.ui.binding.FragmentCourseTestSeriesBinding;

import app.ui.binding.ToolbarBinding;

import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.dream_classes.R;

import callbacks.ConceptListener;

import java.util.List;

import app.config.AppConfig;

import app.util.ViewFinder;

public class PaidCourseConceptActivity extends BaseActivity implements ConceptListener {

    public CardItemBinding binding;
    public String purchasedFlag, subjectId, topicId, courseId;
    public RecordedViewModel recordedViewModel;
    public ConceptAdapter conceptAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppConfig.secureScreen) {
            // FLAG_SECURE blocks screenshots and keeps the window off non-secure displays while
            // the config switch is on.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        View view = getLayoutInflater().inflate(R.layout.activity_all_concept, null, false);
        // Each required child is looked up in turn; the id of the first missing one is reported below
        int id = R.id.allConcept_rcv;
        RecyclerView conceptList = (RecyclerView) ViewFinder.findChildViewById(view, R.id.allConcept_rcv);
        if (conceptList != null) {
            id = R.id.allConceptRefresh;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.allConceptRefresh);
            if (refreshLayout != null) {
                id = R.id.no_internet;
                View noInternetView = ViewFinder.findChildViewById(view, R.id.no_internet);
                if (noInternetView != null) {
                    FragmentCourseTestSeriesBinding noInternetBinding = FragmentCourseTestSeriesBinding.bind(noInternetView);
                    id = R.id.title_tv;
                    TextView titleView = (TextView) ViewFinder.findChildViewById(view, R.id.title_tv);
                    if (titleView != null) {
                        id = R.id.toolbar;
                        View toolbarView = ViewFinder.findChildViewById(view, R.id.toolbar);
                        if (toolbarView != null) {
                            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                            // The no-internet child is bound as its own sub-binding; later code
                            // reaches its container and message text through binding.subtitleView.
                            setContentView((binding = new CardItemBinding((LinearLayout) view, conceptList, refreshLayout,
                                    noInternetBinding, titleView, toolbarBinding)).getLinearRoot());
                            setToolbar((Toolbar) ((ToolbarBinding) binding.timeView).toolbar);
                            if (getSupportActionBar() != null) {
                                getSupportActionBar().setTitle("");
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                getSupportActionBar().setDisplayShowHomeEnabled(true);
                            }
                            recordedViewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
                            Intent i = getIntent();
                            // Any missing extra comes back as null and is passed along unchanged
                            // to the request and the adapter.
                            courseId = i.getStringExtra("courseid");
                            subjectId = i.getStringExtra("subjectid");
                            purchasedFlag = i.getStringExtra("isPurchased");
                            topicId = i.getStringExtra("topicid");

                            ((RecyclerView) binding.descriptionView).setHasFixedSize(true);
                            ((RecyclerView) binding.descriptionView).setLayoutManager(new LinearLayoutManager(this));

                            // The first load starts straight away; the view model reports back
                            // through this activity's ConceptListener methods.
                            recordedViewModel.getAllConcepts(courseId, subjectId, topicId, this);

                            ((SwipeRefreshLayout) binding.extraView).setOnRefreshListener(new DispatchListener(this, 3));
                            return;
                        }
                    }
                }
            }
        }
        // id holds the last id assigned, so the message names the first required view that was not
        // found, such as R.id.toolbar when only the toolbar is missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void showError(String str) {
        ((SwipeRefreshLayout) binding.extraView).setRefreshing(false);
        ((LinearLayout) ((FragmentCourseTestSeriesBinding) binding.subtitleView).container).setVisibility(View.VISIBLE);
        ((TextView) ((FragmentCourseTestSeriesBinding) binding.subtitleView).messageText).setText(str);
        ((RecyclerView) binding.descriptionView).setVisibility(View.GONE);
    }

    @Override
    public final void setConcepts(List<AllConceptModel> list) {
        ((SwipeRefreshLayout) binding.extraView).setRefreshing(false);
        // Each result builds a new adapter carrying the same ids and purchase flag that were read
        // from the intent, replacing any earlier one.
        conceptAdapter = new ConceptAdapter(this, list, courseId, subjectId, topicId, purchasedFlag);
        ((RecyclerView) binding.descriptionView).setAdapter(conceptAdapter);
        conceptAdapter.notifyDataSetChanged();
        ((LinearLayout) ((FragmentCourseTestSeriesBinding) binding.subtitleView).container).setVisibility(View.GONE);
        ((RecyclerView) binding.descriptionView).setVisibility(View.VISIBLE);
    }

    /**
     * This screen lists concepts only, so the record, subject, topic and record-item callbacks of
     * the shared listener interface are left empty.
     */
    @Override
    public final void setRecords(List<AllRecordModel> list) {
    }

    @Override
    public final void setLoading(boolean refreshing) {
        ((SwipeRefreshLayout) binding.extraView).setRefreshing(refreshing);
    }

    @Override
    public final void setSubjects(List<MyCourseStudyModel> list) {
    }

    @Override
    public final void setTopics(List<AllTopicModel> list) {
    }

    @Override
    public final void showRecordItems(List<AllRecordModel> list) {
    }
}
