/*
 * Fills the quality spinner from a DefaultTrackSelector's mapped track info and wires its
 * selections back to a QualityOverrideListener. attach creates one binder and stores it as the
 * spinner's overrideListener, copies any existing selection override into the spinner, lists one
 * label per track and records which spinner position maps to which group and track. When the user
 * picks an item, the spinner calls onOverrideSelected, which stores the current overrides and
 * forwards the pick to the listener. attach must run after the selector has mapped tracks, or
 * requireNonNull throws.
 */
package com.tornevo.core.utils.quality_selection;

import android.app.Activity;
import android.util.Pair;
import android.view.View;

import com.tornevo.dream_classes.R;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jaredrummler.materialspinner.MaterialSpinnerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import player.QualityOverrideListener;

public final class QualitySelectionBinder implements QualitySelectionSpinner.OverrideListener{

    public static void attach(DefaultTrackSelector config, Activity activity) {
        MappedTrackInfo qualityConfig = config.getCurrentMappedTrackInfo();
        QualitySelectionSpinner overridesSpinner = null;
        Objects.requireNonNull(qualityConfig);
        QualitySelectionBinder overrideListener = new QualitySelectionBinder();

        DefaultTrackSelector.Parameters parameters = config.getParameters();
        overrideListener.listener = new QualityOverrideListener(parameters, overrideListener, qualityConfig, config);
        overridesSpinner = (QualitySelectionSpinner) activity.findViewById(R.id.quality_selection);

        for (int trackIndex = 0; trackIndex < qualityConfig.getRendererCount(); trackIndex++) {
            TrackGroupArray trackGroup = qualityConfig.getTrackGroups(trackIndex);

            SelectionOverride override = parameters.getSelectionOverride(trackIndex, trackGroup);
            List<SelectionOverride> selectionOverrides = override == null ? Collections.emptyList() : Collections.singletonList(override);

            // Setup the spinner.
            overridesSpinner.qualityConfig = qualityConfig;
            // The spinner always reads renderer 0's track groups, whatever trackIndex the outer
            // loop is on; labels and positionMap are replaced on each pass, while the overrides
            // SparseArray is not.
            overridesSpinner.trackIndex = 0;
            overridesSpinner.overrideListener = overrideListener;

            // capacity is 0 with no existing override and 1 with one, so at most one override is
            // copied, keyed by its group index.
            int capacity = Math.min(selectionOverrides.size(), 1);
            overridesSpinner.labels = new ArrayList<>();
            overridesSpinner.positionMap = new HashMap<>();
            for (int i = 0; i < capacity; i++) {
                SelectionOverride nextOverride = (SelectionOverride) selectionOverrides.get(i);
                overridesSpinner.overrides.put(nextOverride.groupIndex, nextOverride);
            }

            MappedTrackInfo quality = overridesSpinner.qualityConfig;
            int trackx = overridesSpinner.trackIndex;
            overridesSpinner.currentGroup = quality.getTrackGroups(trackx);
            for (int trackGroupIndex = 0; trackGroupIndex < overridesSpinner.currentGroup.length; trackGroupIndex++) {
                TrackGroup trackGroup2 = overridesSpinner.currentGroup.get(trackGroupIndex);
                for (int j = 0; j < trackGroup2.length; j++) {
                    // Labels keep only the text before the first comma of the track name; a name
                    // with no comma is kept whole.
                    String trackName = overridesSpinner.labelFormatter.getTrackName(trackGroup2.getFormat(j));
                    // For example, a name like "1280 × 720, 2.50 Mbps" has its comma at index 10
                    // and becomes "1280 × 720".
                    int comma = trackName.indexOf(',');
                    overridesSpinner.labels.add(comma < 0 ? trackName : trackName.substring(0, comma));
                    // Only tracks whose support value equals 4 get a positionMap entry; any other
                    // track disables the whole spinner, and later supported tracks set it
                    // focusable but never re-enable it.
                    if (overridesSpinner.qualityConfig.getTrackSupport(overridesSpinner.trackIndex, trackGroupIndex, j) == 4) {
                        overridesSpinner.setFocusable(true);
                        // The key is the position of the track's label in the spinner list.
                        overridesSpinner.positionMap.put(overridesSpinner.labels.size() - 1, Pair.create(trackGroupIndex, j));
                        overridesSpinner.setOnItemSelectedListener(overridesSpinner.itemListener);
                    } else {
                        overridesSpinner.setFocusable(false);
                        overridesSpinner.setEnabled(false);
                    }
                }
            }
            overridesSpinner.setAdapter(new MaterialSpinnerAdapter(overridesSpinner.getContext(), overridesSpinner.labels));

        }
    }

    public List<SelectionOverride> overrides;
    public MaterialSpinner.OnItemSelectedListener<String> listener;

    public void onOverrideSelected(View view, int position, long id, String item_, List<SelectionOverride> overrides) {
        // The list is stored before forwarding, so overrides already holds this selection while
        // the listener runs.
        this.overrides = overrides;
        listener.onItemSelected((MaterialSpinner) view, position, id, item_);
    }
}
