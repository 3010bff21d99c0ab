/*
 * Receives the study material of one type from its StudyMaterialViewModel: a loaded list through
 * onLoaded, or onEmpty when there is none.
 */
package app.home;

import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;

import java.util.List;

import d3.MaterialListener;

/** Study material grid of one type; reloads through {@link #viewModel}. */
public class GridFragment extends BaseFragment implements MaterialListener {

    public StudyMaterialViewModel viewModel;

    /** Receives the loaded study material. */
    public void onLoaded(List<StudyModel> materials) {
    }

    /** Called when there is no study material. */
    public void onEmpty() {
    }
}
