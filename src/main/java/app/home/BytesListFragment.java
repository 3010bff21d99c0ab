package app.home;

import com.tornevo.core.model.CurrentAffairBytesModel;

import java.util.ArrayList;

/** Current-affairs bytes list, filled by CurrentAffairsViewModel. */
public class BytesListFragment extends BaseFragment {

    /** Receives the loaded bytes; null when the load failed. */
    public void showBytes(ArrayList<CurrentAffairBytesModel> bytes) {
    }
}
