/*
 * Listens to scroll changes of TestTitleFragment's NestedScrollView and, at the exact bottom,
 * copies the next slice of the fragment's full list into its adapter.
 */
package app.home;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

/**
 * Pages more test titles into TestTitleFragment's list once its scroll view reaches the bottom,
 * 15 rows at a time, as the fragment shows the first 15.
 */
public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final TestTitleFragment fragment;

    public ScrollChangeListener(TestTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged() {
        NestedScrollView scrollView = (NestedScrollView) fragment.binding.pagerContainer;
        View lastChild = scrollView.getChildAt(scrollView.getChildCount() - 1);
        // Bottom means the last child's bottom equals height plus scroll offset exactly. For
        // example, 2000 − (800 + 1200) = 0 pages in more rows, while any other offset returns. An
        // empty scroll view (null child) also returns.
        if (lastChild == null || lastChild.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()) != 0) {
            return;
        }
        // The adapter's count is the next index to copy. With 40 items and 15 shown, subList(15,
        // 30) is added, then (30, 40), and at 40 nothing happens.
        int start = fragment.recyclerAdapter.getItemCount();
        int size = fragment.recyclerList.size();
        if (start < size) {
            fragment.recyclerAdapter.items.addAll(fragment.recyclerList.subList(start, Math.min(start + 15, size)));
            fragment.recyclerAdapter.notifyDataChanged();
        }
    }
}
