/*
 * Callbacks for a screen that lists live classes: the list, a loading flag and a no-connection
 * state must be handled, and the rest default to doing nothing.
 */
package listeners;

import com.tornevo.core.model.NavigationLiveClassDataModel;
import d3.CommonListener;
import java.util.List;

/**
 * Live classes lists (LiveClassesViewModel, NavigationLiveClassViewModel).
 */
public interface LiveClassListener extends CommonListener {
    void showLiveClasses(List<NavigationLiveClassDataModel> liveClasses);

    void showLoading(boolean show);

    void showNoInternet();

    default void onLoaded() {
    }

    default void onTabsSet() {
    }

    default void onListEnd() {
    }
}
