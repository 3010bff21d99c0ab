/*
 * Reads and writes StudyPassFragment's paging fields directly. pendingLoad, stackEmpty,
 * stackOffset and the adapter's items are therefore state shared with that fragment, and the two
 * must agree on their meaning.
 */
package app.home;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

/**
 * Pages the study pass stacks: once StudyPassFragment's scroll view reaches its bottom, a loading
 * row (null) is appended and the next page is requested from the dashboard view model, starting
 * at the number of rows shown; StudyPassFragment.showStackList drops the loading row and clears
 * the pending flag, or marks the list as used up. {@code mode} is the variant the screen asks for
 * (3 for the study pass).
 */
public final class ListScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final StudyPassFragment fragment;
    public final int mode;

    public ListScrollListener(StudyPassFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onScrollChanged() {
        NestedScrollView scrollView = (NestedScrollView) fragment.binding.sectionItem;
        View lastChild = scrollView.getChildAt(scrollView.getChildCount() - 1);
        // The gap between the last child's bottom and the visible bottom must be exactly 0. A
        // child bottom of 2000 with height 800 and scrollY 1200 loads; any other scroll position
        // returns.
        if (lastChild == null || lastChild.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()) != 0) {
            return;
        }
        if (fragment.pendingLoad || fragment.stackEmpty) {
            return;
        }
        // The offset is taken before the null row is added. With 10 rows the request starts at 10,
        // and the loading row sits at index 10.
        fragment.stackOffset = fragment.stackListAdapter.getItemCount();
        fragment.stackListAdapter.items.add(null);
        fragment.stackListAdapter.notifyItemInserted(fragment.stackListAdapter.getItemCount() - 1);
        fragment.pendingLoad = true;
        fragment.dashboardViewModel.getStackList(fragment, fragment.stackOffset);
    }
}
