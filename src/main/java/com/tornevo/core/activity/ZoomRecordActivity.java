/*
 * Shows Zoom recordings in a list. onCreate sets up the list and asks ZoomRecordViewModel to fetch
 * them, with this activity as listener. onZoomRecordsLoaded then replaces the adapter with a
 * SupportFragment over the received list and shows the no-data text when that list is empty.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SupportFragment;
import app.listeners.BaseActivity;

import com.tornevo.core.model.ZoomRecordModel;
import com.tornevo.core.viewmodel.ZoomRecordViewModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;

import d3.ZoomRecordListener;

/** The Zoom class recordings (home tile ZOOM_CLASSES); a tapped recording opens its Zoom link. */
public class ZoomRecordActivity extends BaseActivity implements ZoomRecordListener {

    public ZoomRecordViewModel viewModel;

    public RecyclerView recordsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_list);
        // The list must exist before the fetch starts, because the callback sets its adapter.
        recordsList = setUpContentList();
        viewModel = new ViewModelProvider(this).get(ZoomRecordViewModel.class);
        viewModel.fetchZoomRecord(this);
    }

    @Override
    public void onZoomRecordsLoaded(ArrayList<ZoomRecordModel> zoomRecords) {
        recordsList.setAdapter(new SupportFragment(this, zoomRecords));
        findViewById(R.id.no_data_text).setVisibility(zoomRecords.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
