/*
 * When an item is picked in the spinner, rebuilds the player's track-selection parameters from a
 * stored snapshot and applies them to the track selector. The picked position and item are not
 * read; the choice comes only from the binder's overrides list, so the binder must already hold
 * the override for the picked item when this runs.
 */
package player;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.tornevo.core.utils.quality_selection.QualitySelectionBinder;

import java.util.List;

/**
 * Applies the quality picked in the spinner to the player: the overrides that
 * QualitySelectionBinder stored for the video renderer (index 0) replace any earlier override,
 * starting from the parameters read when the spinner was filled (the callback of ExoPlayer's
 * track selection dialog builder, which QualitySelectionBinder follows).
 */
public final class QualityOverrideListener implements MaterialSpinner.OnItemSelectedListener<String> {
    public final DefaultTrackSelector.Parameters parameters;
    public final QualitySelectionBinder binder;
    public final MappedTrackInfo trackInfo;
    public final DefaultTrackSelector trackSelector;

    public QualityOverrideListener(DefaultTrackSelector.Parameters parameters, QualitySelectionBinder binder,
                                   MappedTrackInfo trackInfo, DefaultTrackSelector trackSelector) {
        this.parameters = parameters;
        this.binder = binder;
        this.trackInfo = trackInfo;
        this.trackSelector = trackSelector;
    }

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
        // Starts from the snapshot, not from the selector's current parameters, so any change made
        // to the selector since the snapshot is replaced by setParameters.
        DefaultTrackSelector.Parameters.Builder builder = parameters.buildUpon();
        // Clearing first stops an earlier quality pick from lingering, and re-enabling renderer 0
        // undoes any earlier disable.
        builder.clearSelectionOverrides(0).setRendererDisabled(0, false);
        List<SelectionOverride> overrides = binder.overrides;
        // With no override, renderer 0 is left to the selector's own choice; with several, only
        // the first one is applied.
        if (overrides != null && !overrides.isEmpty()) {
            builder.setSelectionOverride(0, trackInfo.getTrackGroups(0), overrides.get(0));
        }
        trackSelector.setParameters(builder);
    }
}
