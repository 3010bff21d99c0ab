/*
 * Shows one study pass from the StudyPassDataModel in the "model" extra. onCreate fills in the
 * name and picture, then asks dashboardViewModel for the pass's content counts. The answer arrives
 * at setStudyPassContentCount, which adds one text line per kind of content.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.helpers.ImageLoader;
import app.listeners.BaseActivity;

import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.dream_classes.R;

import java.util.Map;

import listener.StudyPassContentListener;

/**
 * A study pass (StudyPassAdapter's row, ActionClickListener2 kind 5, extra {@code model}): its
 * name, picture and how much content of each kind it holds.
 */
public class StudyPassActivity extends BaseActivity implements StudyPassContentListener {

    public StudyPassDataModel model;

    public LinearLayout counts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_pass);
        // The extra is required: getName is called on the model immediately afterwards.
        model = (StudyPassDataModel) getIntent().getSerializableExtra("model");
        setTitle(model.getName());
        ((TextView) findViewById(R.id.study_pass_name)).setText(model.getName());
        ImageLoader.loadImage(this, (ImageView) findViewById(R.id.study_pass_image), model.getPicture());
        counts = findViewById(R.id.study_pass_counts);
        // The answer arrives at setStudyPassContentCount.
        dashboardViewModel.getStudyPassContentCount(this, model.getId());
    }

    /** One line per kind of content, as the server names it, with its count. */
    @Override
    public void setStudyPassContentCount(Map<String, String> contentCounts) {
        // The old lines are removed first, so a repeated answer does not add duplicates.
        counts.removeAllViews();
        // A null or empty map shows the no-data text and adds no lines.
        if (contentCounts == null || contentCounts.isEmpty()) {
            findViewById(R.id.no_data_text).setVisibility(android.view.View.VISIBLE);
            return;
        }
        for (Map.Entry<String, String> entry : contentCounts.entrySet()) {
            TextView line = new TextView(this);
            // An entry "Videos" → "12" becomes the line "Videos: 12"; lines follow the map's
            // iteration order.
            line.setText(entry.getKey() + ": " + entry.getValue());
            counts.addView(line);
        }
    }
}
