/*
 * Editor-action listener shared by search fields on four hosts. action picks the host type: 0 is
 * InstructorSearchActivity, 1 is SearchActivity, 2 is StoreSearchActivity, and anything else is
 * InstructorFragment. In each case only actionId 3, EditorInfo.IME_ACTION_SEARCH, runs the host's
 * performSearch and consumes the event by returning true. The store search is started with
 * argument 0.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import app.home.InstructorFragment;
import com.tornevo.core.activity.InstructorSearchActivity;
import com.tornevo.core.activity.SearchActivity;
import com.tornevo.core.activity.StoreSearchActivity;

import java.util.Objects;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int action;
    public final Object host;

    public SearchEditorActionListener(Object host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (action) {
            case 0:
                // The cast happens before the actionId check, so a wrong host type fails on every
                // editor action, not only on search.
                InstructorSearchActivity instructorSearch = (InstructorSearchActivity) host;
                if (actionId == 3) {
                    instructorSearch.performSearch();
                    return true;
                }
                break;
            case 1:
                SearchActivity search = (SearchActivity) host;
                Objects.requireNonNull(search);
                if (actionId == 3) {
                    search.performSearch();
                    return true;
                }
                break;
            case 2:
                StoreSearchActivity storeSearch = (StoreSearchActivity) host;
                if (actionId == 3) {
                    storeSearch.performSearch(0);
                    return true;
                }
                break;
            default:
                InstructorFragment instructorFragment = (InstructorFragment) host;
                Objects.requireNonNull(instructorFragment);
                if (actionId == 3) {
                    instructorFragment.performSearch();
                    return true;
                }
                break;
        }
        // Returning false lets the TextView apply its default handling for any action id other
        // than search.
        return false;
    }
}
