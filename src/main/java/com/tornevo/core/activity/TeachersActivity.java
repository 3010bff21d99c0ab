/*
 * Lists the teachers. onCreate sets the title from the "title" extra, attaches TeachersAdapter to
 * the list and asks the inherited dashboardViewModel for the instructors. The answer arrives at
 * setInstructors, which passes it to the adapter.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TeachersAdapter;
import app.listeners.BaseActivity;

import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.dream_classes.R;

import java.util.List;

import listener.InstructorListener;

/** The teachers list (home tile "TEACHERS"); a tapped teacher opens the teacher's page. */
public class TeachersActivity extends BaseActivity implements InstructorListener {

    public RecyclerView teachersRecycler;

    public TeachersAdapter teachersAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teachers);
        setTitle(getIntent().getStringExtra("title"));
        teachersRecycler = findViewById(R.id.recycler);
        teachersRecycler.setLayoutManager(new LinearLayoutManager(this));
        teachersAdapter = new TeachersAdapter(this);
        teachersRecycler.setAdapter(teachersAdapter);
        // The list comes back to setInstructors.
        dashboardViewModel.getInstructors(this, 0);
    }

    @Override
    public void setInstructors(List<InstructorDataItem> instructors) {
        // The whole answer is handed to the adapter as it arrives.
        teachersAdapter.setItems(instructors);
    }
}
