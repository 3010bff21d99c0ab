/*
 * Carries shared fields only. The binding and adapter are public so other classes in the package
 * can reach them. recyclerList holds every video, while the adapter holds only the pages added so
 * far.
 */
package app.home;

import app.adapter.RecordsAdapter;
import app.ui.binding.PagedListBinding;

import com.tornevo.core.model.AllRecordModel;

import java.util.List;

/**
 * Page of recorded videos used by VideoClickListener; ScrollEndListener pages more rows of
 * {@link #recyclerList} into the adapter.
 */
public class VideoPlayerFragment extends BaseFragment {

    public PagedListBinding binding;

    public RecordsAdapter recyclerAdapter;

    /** All the videos; the adapter shows them page by page. */
    public List<AllRecordModel> recyclerList;
}
