/*
 * Loads the free courses once in onCreate and, when they arrive, groups the exams by category into
 * SectionAdapter sections; an empty list shows the no-data text through showNoData.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SectionAdapter;
import app.listeners.BaseActivity;

import com.tornevo.core.model.SectionModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.viewmodel.FreeCoursesViewModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import listeners.LiveAndUpcomingView;

/**
 * The free classes (home tile FREE_COURSES): the exams of FreeCoursesViewModel.getFreeCourses,
 * one SectionAdapter section per exam category; a tapped exam opens FreeCourseActivity
 * (ExamListAdapter's row, ItemClickListener kind 2).
 */
public class FreeClassActivity extends BaseActivity implements LiveAndUpcomingView {

    public RecyclerView sectionList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_list);
        // The list comes from BaseActivity's setUpContentList; the adapter is set later, once the
        // exams arrive.
        sectionList = setUpContentList();
        new ViewModelProvider(this).get(FreeCoursesViewModel.class).getFreeCourses(this);
    }

    /** The sections come in the order their categories first appear in the list. */
    @Override
    public void onExamClassesLoaded(List<? extends YoutubeClassExamListModel> examClasses) {
        if (examClasses.isEmpty()) {
            showNoData();
            return;
        }
        // LinkedHashMap keeps the order in which categories first appear: exams in categories A,
        // B, A give section A with two exams, then B with one.
        Map<String, ArrayList<YoutubeClassExamListModel>> categories = new LinkedHashMap<>();
        for (YoutubeClassExamListModel exam : examClasses) {
            // computeIfAbsent creates a category's list at its first exam and appends every later
            // exam of that category.
            categories.computeIfAbsent(exam.getExam_category(), category -> new ArrayList<>()).add(exam);
        }
        ArrayList<SectionModel> sections = new ArrayList<>();
        for (Map.Entry<String, ArrayList<YoutubeClassExamListModel>> category : categories.entrySet()) {
            sections.add(new SectionModel(category.getKey(), category.getValue()));
        }
        // The no-data text may still be showing from an earlier empty answer, so it is hidden
        // explicitly.
        findViewById(R.id.no_data_text).setVisibility(View.GONE);
        // Each load builds a new adapter rather than updating the old one.
        sectionList.setAdapter(new SectionAdapter(this, sections));
    }

    /** No exams, or no answer: the empty state. */
    @Override
    public void showNoData() {
        findViewById(R.id.no_data_text).setVisibility(View.VISIBLE);
    }
}
