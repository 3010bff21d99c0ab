/*
 * Stand-in for com.rd.PageIndicatorView (PageIndicatorView; not served by any registry reachable
 * here): keeps the page count and the selected page.
 */
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Dots showing which page of a pager is shown. */
public class PageIndicatorView extends View {

    private int count;
    private int selection;

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        // Count and selection are only stored; the library draws a dot per page.
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    public int getSelection() {
        return selection;
    }
}
