package app.home;

import app.adapter.FeedAdapter;

import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.viewmodel.FeedViewModel;

import java.util.List;

import listeners.HomeActionListener;

/**
 * Feed screen, a tab of the main screen and of a course; reloads through {@link #feedViewModel}.
 */
public class FeedFragment extends BaseFragment implements HomeActionListener {

    public FeedAdapter feedAdapter;

    public FeedViewModel feedViewModel;

    /** The category whose feed is shown; blank for the general feed. */
    public String categoryId;

    /** Whether the feed is listed folder-wise. */
    public boolean feedType;

    /** Receives the loaded feed. */
    public void setFeed(List<FeedDataModel> feed) {
    }
}
