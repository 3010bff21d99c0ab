/*
 * Lets the user pick which sections of the selected test title to take. onCreate builds the list
 * and the Start button (ClickHandler kind 19). It then uses TaskDispatcher kind 5 both for
 * pull-to-refresh and for the first load. showSections clears the selection, adds every mandatory
 * section to the view model's chosen list and fills the adapter. It enables Start when the number
 * chosen is within the title's minimum and maximum. Toggles go to the view model. setSubmitEnabled
 * and setLimitReached carry the selection state to the button and the limit text.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.TestSectionAdapter;
import app.dispatch.TaskDispatcher;
import app.listeners.BaseActivity;
import app.listeners.ClickHandler;

import com.tornevo.core.model.TestSectionServerModel;
import com.tornevo.core.viewmodel.TestSectionViewModel;
import com.tornevo.dream_classes.R;

import java.util.List;

import d3.TestSeriesFragment;

/**
 * Lets the user choose the sections of the selected test (a title with a section selector); loads
 * them through {@link #viewModel}. The mandatory sections are chosen from the start; the optional
 * ones toggle; Start opens the test once the count is within the title's limits.
 */
public class TestSectionActivity extends BaseActivity implements TestSeriesFragment, TestSectionAdapter.SectionListener {

    public TestSectionViewModel viewModel;

    /** Receives the sections. */
    public TestSeriesFragment listener;

    /** Set once enough sections are chosen to start the test. */
    public boolean canStart;

    public boolean isQuizTestSeries;

    public Activity currentActivity = this;

    public TestSectionAdapter adapter;

    public SwipeRefreshLayout refreshLayout;

    public Button startButton;

    public TextView limitText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_section);
        viewModel = new ViewModelProvider(this).get(TestSectionViewModel.class);
        listener = this;
        ((TextView) findViewById(R.id.section_heading)).setText(viewModel.getSelectedTestTitle().getTitle());
        limitText = findViewById(R.id.section_limit);
        adapter = new TestSectionAdapter(this, this, viewModel);
        RecyclerView list = findViewById(R.id.section_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        startButton = findViewById(R.id.section_start);
        startButton.setOnClickListener(new ClickHandler(this, 19));
        refreshLayout = findViewById(R.id.section_refresh);
        // The same dispatcher listens for pull-to-refresh and is called directly once for the
        // first load.
        TaskDispatcher load = new TaskDispatcher(this, 5);
        refreshLayout.setOnRefreshListener(load);
        load.onRefresh();
    }

    /** The sections arrived: the mandatory ones are chosen, the list shows them all. */
    @Override
    public void showSections(List<TestSectionServerModel> sections) {
        refreshLayout.setRefreshing(false);
        // The selection is reset before the mandatory sections are added again, so a refresh does
        // not add them twice.
        viewModel.resetSelectedTestSection();
        for (TestSectionServerModel section : sections) {
            // Only "1" marks a section as optional; any other value, null included, makes it
            // mandatory and pre-chosen.
            if (!"1".equals(section.getIsOptional())) {
                viewModel.setMandatoryTestSectionServerModelList(section);
            }
        }
        adapter.items.clear();
        adapter.items.addAll(sections);
        adapter.notifyDataSetChanged();
        // With minimum "2" and maximum "4", three chosen sections enable Start and five disable
        // it; zero chosen always disables it.
        int chosen = viewModel.getTestSectionServerModelList().size();
        try {
            setSubmitEnabled(chosen > 0 && chosen >= Integer.parseInt(viewModel.getSelectedTestTitle().getMinimumSection())
                    && chosen <= Integer.parseInt(viewModel.getSelectedTestTitle().getMaximumSection()));
        } catch (NumberFormatException e) {
            // A minimum or maximum that does not parse as a whole number, blank or null, drops the
            // limits, and any chosen section enables Start.
            setSubmitEnabled(chosen > 0);
        }
    }

    @Override
    public void onSectionToggled(TestSectionServerModel section) {
        // The view model adds or removes the section; every row is then redrawn to show its new
        // state.
        viewModel.swapTestSectionServerModelList(this, section);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // canStart holds the same state as the button's enabled flag.
        canStart = enabled;
        startButton.setEnabled(enabled);
    }

    @Override
    public void setLimitReached(boolean reached) {
        // The limit text shows only while reached is true.
        limitText.setVisibility(reached ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showErrorMessage(String message) {
        // The refresh spinner is stopped before the superclass shows the message.
        refreshLayout.setRefreshing(false);
        super.showErrorMessage(message);
    }
}
