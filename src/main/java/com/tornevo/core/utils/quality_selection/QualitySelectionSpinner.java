/*
 * A MaterialSpinner that keeps track-selection overrides for the quality picker and turns a picked
 * label into an override. QualitySelectionBinder.attach fills its public fields (labels,
 * positionMap, qualityConfig, overrideListener). The inner item listener then uses positionMap to
 * find the group and track, updates overrides, and passes a copied list to the binder.
 */
package com.tornevo.core.utils.quality_selection;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider;
import com.google.gson.Gson;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class QualitySelectionSpinner extends MaterialSpinner {
    public interface OverrideListener {
    }

    public final SparseArray<SelectionOverride> overrides;
    public final OverrideItemListener itemListener;
    public DefaultTrackNameProvider labelFormatter;

    public HashMap<Integer, Pair<Integer, Integer>> positionMap;
    public ArrayList labels;
    public MappedTrackInfo qualityConfig;
    public int trackIndex;
    public QualitySelectionSpinner.OverrideListener overrideListener;
    public TrackGroupArray currentGroup;

    public QualitySelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The spinner's state is not saved or restored along with its parent's hierarchy.
        setSaveFromParentEnabled(false);

        TypedArray selectableItemBackground = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        selectableItemBackground.recycle();
        overrides = new SparseArray<>();
        itemListener = new OverrideItemListener();
        labelFormatter = new DefaultTrackNameProvider(getResources());
        // Starts empty, so the spinner holds no groups until attach assigns renderer 0's groups.
        currentGroup = TrackGroupArray.EMPTY;
    }

    public List<SelectionOverride> getOverrides() {
        // Values are copied in ascending key order, giving callers a list ordered by group index
        // that later changes to overrides do not alter.
        List<SelectionOverride> overridesList = new ArrayList<>(overrides.size());
        for (int i = 0; i < overrides.size(); i++) {
            overridesList.add(overrides.valueAt(i));
        }

        return overridesList;
    }

    public final class OverrideItemListener implements MaterialSpinner.OnItemSelectedListener {

        @Override
        public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
            String item_ = (String) item;
            Pair<Integer, Integer> positionTag = positionMap.get(position);
            int trackGroupIndex = positionTag.first;
            int trackIndex = positionTag.second;

            SelectionOverride override = overrides.get(trackGroupIndex);
            Objects.requireNonNull(qualityConfig);
            // A pick in a group with no override discards every other group's override and stores
            // just this track; in an overridden group the entry is replaced only while the view is
            // not selected, and otherwise it is kept. For example, picking position 1 in a spinner
            // mapped as (0,0), (0,1) stores group 0 with tracks [1].
            if (override == null) {
                if (overrides.size() > 0) {
                    overrides.clear();
                }

                overrides.put(trackGroupIndex, new SelectionOverride(trackGroupIndex, new int[]{trackIndex}, 0));
            } else if (!view.isSelected()) {
                overrides.put(trackGroupIndex, new SelectionOverride(trackGroupIndex, new int[]{trackIndex}, 0));
            }
            Log.e("QualitySelectionSpinner", "onTrackViewClicked: Selected Override Tag = " + positionTag.toString() + " Override = " + new Gson().toJson(overrides.get(0)));
            QualitySelectionSpinner.OverrideListener ol = overrideListener;
            // OverrideListener declares no methods, so the listener is cast to
            // QualitySelectionBinder to reach onOverrideSelected; any other implementation throws
            // ClassCastException here.
            if (ol != null) {
                List<SelectionOverride> overrides = getOverrides();
                ((QualitySelectionBinder) ol).onOverrideSelected(view, position, id, item_, overrides);
            }
        }
    }
}
