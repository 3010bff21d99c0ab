/*
 * Both callbacks default to doing nothing; FeedListener extends this type without adding anything.
 */
package listeners;

import com.tornevo.core.model.FeedDataModel;
import d3.CommonListener;
import java.util.List;

/**
 * The feed of the home screens (FeedViewModel) and a feed item being opened.
 */
public interface HomeActionListener extends CommonListener {
    default void onFeedLoaded(List<FeedDataModel> feeds) {
    }

    default void onFeedItemClicked(FeedDataModel feed) {
    }
}
