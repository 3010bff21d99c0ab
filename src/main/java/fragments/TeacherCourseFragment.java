/*
 * A fragment that exposes its scorer list and its empty-state view as public fields for other code
 * to set or read.
 */
package fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.BaseFragment;

import com.tornevo.core.model.TopScorerItem;

import java.util.List;

/** Top scorers of a test, filled by TestViewModel. */
public class TeacherCourseFragment extends BaseFragment {

    public RecyclerView recyclerView;

    /** Shown when there are no scorers. */
    public View emptyView;

    /** Shows the top scorers. */
    public void updateList(List<TopScorerItem> scorers) {
    }
}
