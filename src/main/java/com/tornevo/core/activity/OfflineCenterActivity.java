/*
 * Requests the offline centres from OfflineCenterViewModel with this screen as the listener. The
 * answer is shown through OfflineCenterAdapter, or as the no-data text when the list is empty.
 * Both OfflineCenterListener callbacks are implemented, but only the centres callback changes the
 * screen.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OfflineCenterAdapter;
import app.helpers.AppHelper;
import app.listeners.BaseActivity;

import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.OfflineCenterModel;
import com.tornevo.core.viewmodel.OfflineCenterViewModel;
import com.tornevo.dream_classes.R;

import java.util.List;

import d3.OfflineCenterListener;

/**
 * The offline centres (home tile); a tapped centre opens its courses (OfflineCenterAdapter's row
 * click, ActionClickListener2 kind 0, passes the centre's name).
 */
public class OfflineCenterActivity extends BaseActivity implements OfflineCenterListener {

    public RecyclerView recycler;

    public View noData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_center);
        // The title extra is passed straight to setTitle, so a missing extra gives a null title.
        setTitle(getIntent().getStringExtra("title"));
        recycler = findViewById(R.id.recycler);
        noData = findViewById(R.id.no_data_text);
        // The layout manager is set before the request, so the adapter can lay out rows as soon as
        // the answer arrives.
        recycler.setLayoutManager(new LinearLayoutManager(this));
        new ViewModelProvider(this).get(OfflineCenterViewModel.class).getOfflineCenters(this);
    }

    @Override
    public void setOfflineCenters(List<OfflineCenterModel> offlineCenters) {
        // Any list that AppHelper.isListEmpty reports as empty hides the list, shows the no-data
        // text and returns before an adapter is built.
        if (AppHelper.isListEmpty(offlineCenters)) {
            recycler.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            return;
        }
        // Both views are set on every answer, so a later non-empty answer undoes the views an
        // earlier empty one set.
        noData.setVisibility(View.GONE);
        recycler.setVisibility(View.VISIBLE);
        recycler.setAdapter(new OfflineCenterAdapter(this, offlineCenters));
    }

    /** Only the centres are loaded here. */
    @Override
    public void setOfflineCenterCourses(List<OfflineCenterCourseModel> courses) {
    }
}
