/*
 * Keeps the combo screen's refresh layout, list view and empty-state view, together with
 * showCombos, which receives the combos loaded for this screen.
 */
package app.home;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.ComboModel;

import java.util.ArrayList;

/** Combo list screen, filled by ComboViewModel. */
public class ComboListFragment extends BaseFragment {

    public SwipeRefreshLayout swipeRefreshLayout;

    /** Holds the combo list. */
    public View comboLayout;

    /** Shown when there are no combos. */
    public View noDataLayout;

    /** Receives the loaded combos. */
    public void showCombos(ArrayList<ComboModel> combos) {
    }
}
