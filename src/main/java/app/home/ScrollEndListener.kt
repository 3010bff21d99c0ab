/*
 * Loads more rows into a fragment's list once its scroll view has been scrolled to the very end.
 * The view tree observer calls onScrollChanged on every scroll change, and mode decides which
 * fragment owner is cast to and how the rows are added. Each branch compares the bottom of the
 * scroll view's last child with the bottom of the visible area. When the two match, it copies the
 * next slice of recyclerList into recyclerAdapter, so the adapter's item count serves as the
 * paging cursor. Mode 0 first shows a placeholder row and waits one second, while the other modes
 * add rows at once.
 */
package app.home

import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView

/**
 * owner must be the fragment type that mode selects: a TestSubjectiveFragment for 0, a
 * VideoPlayerFragment for 1 and a LoadMoreListFragment for any other value. The casts sit outside
 * the try blocks, so a mismatch throws from the scroll callback.
 */
class ScrollEndListener(private val owner: BaseFragment, private val mode: Int) :
    ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        when (mode) {
            0 -> {
                val self = owner as TestSubjectiveFragment
                val scrollView = self.binding.tertiary
                // The scroll view must hold at least one child, and its last child spans the
                // scrolled content.
                val lastChild = (scrollView as NestedScrollView).getChildAt(scrollView.childCount - 1)
                // diff is 0 only when the content bottom equals the visible bottom, for example a
                // child bottom of 2400 with a height of 800 and a scrollY of 1600.
                val diff = lastChild.bottom - (
                        (self.binding.tertiary as NestedScrollView).let { it.height + it.scrollY })
                // loadingMore blocks new triggers during the one-second delay, so repeated scroll
                // events at the end add only one placeholder.
                if (diff == 0 && !self.loadingMore) {
                    try {
                        // Once the adapter holds every row of recyclerList there is nothing left
                        // to page.
                        if (self.recyclerAdapter.itemCount != self.recyclerList.size) {
                            // A null row goes in as a loading placeholder. It comes off again
                            // before start below is read.
                            self.recyclerAdapter.items.add(null)
                            self.recyclerAdapter.notifyItemInserted(self.recyclerAdapter.itemCount - 1)
                            self.loadingMore = true
                            Handler(Looper.getMainLooper()).postDelayed({
                                self.recyclerAdapter.items.removeAt(self.recyclerAdapter.itemCount - 1)
                                // After removeAt, itemCount equals the index of the removed row.
                                self.recyclerAdapter.notifyItemRemoved(self.recyclerAdapter.itemCount)
                                self.loadingMore = false
                                // Pages of 20 rows: with 9 rows shown and 50 in the list, rows 9
                                // until 29 are added; with 25 in the list, rows 9 until 25.
                                val start = self.recyclerAdapter.itemCount
                                var end = start + 20
                                if (self.recyclerList.size > end) {
                                    self.recyclerAdapter.addItems(self.recyclerList.subList(start, end))
                                } else {
                                    end = self.recyclerList.size
                                    self.recyclerAdapter.addItems(self.recyclerList.subList(start, end))
                                }
                            }, 1000L)
                        }
                    } catch (e: Exception) {}
                }
            }
            1 -> {
                val self = owner as VideoPlayerFragment
                val lastChild = self.binding.nestedScroll.getChildAt(self.binding.nestedScroll.childCount - 1)
                val diff = lastChild.bottom - (self.binding.nestedScroll.let { it.height + it.scrollY })
                // Same end-of-scroll test as mode 0, but with no loading flag, so each matching
                // scroll event adds a page at once.
                if (diff == 0) {
                    try {
                        if (self.recyclerAdapter.itemCount != self.recyclerList.size) {
                            val start = self.recyclerAdapter.itemCount
                            // Pages hold 15 rows with no placeholder or delay. With 15 rows shown
                            // and 40 in the list, rows 15 until 30 are added; with 22 in the list,
                            // rows 15 until 22.
                            var end = start + 15
                            // When the list ends exactly at end, the else branch sets end to that
                            // same value, so both branches give the same slice.
                            if (self.recyclerList.size > end) {
                                self.recyclerAdapter.addItems(self.recyclerList.subList(start, end))
                            } else {
                                end = self.recyclerList.size
                                self.recyclerAdapter.addItems(self.recyclerList.subList(start, end))
                            }
                        }
                    } catch (e: Exception) {}
                }
            }
            else -> {
                // Same paging as mode 1, in pages of 15, against the views of a
                // LoadMoreListFragment.
                val self = owner as LoadMoreListFragment
                val lastChild = self.binding.nestedScroll.getChildAt(self.binding.nestedScroll.childCount - 1)
                val diff = lastChild.bottom - (self.binding.nestedScroll.let { it.height + it.scrollY })
                if (diff == 0) {
                    try {
                        if (self.recyclerAdapter.itemCount != self.recyclerList.size) {
                            val start = self.recyclerAdapter.itemCount
                            var end = start + 15
                            if (self.recyclerList.size > end) {
                                self.recyclerAdapter.addItems(self.recyclerList.subList(start, end))
                            } else {
                                end = self.recyclerList.size
                                self.recyclerAdapter.addItems(self.recyclerList.subList(start, end))
                            }
                        }
                    } catch (e: Exception) {}
                }
            }
        }
    }
}
