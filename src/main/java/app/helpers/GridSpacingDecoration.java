/*
 * Sets per-cell offsets so that every one of the spanCount columns loses the same width, while the
 * gaps and outer edges all measure spacing pixels; only the first row gets a top offset, and every
 * row gets a bottom one.
 */
package app.helpers;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal spacing around the cells of a grid of {@code spanCount} columns: {@code spacing} pixels
 * between cells and along the outer edges.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;

    public GridSpacingDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views that are being removed or are not yet bound have no adapter position and keep zero
        // offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // spanCount must be at least 1, since zero makes the modulo throw. With spanCount 3 and
        // spacing 30, column 0 gets left 30 and right 10, column 1 gets 20 and 20, and column 2
        // gets 10 and 30. Each gap is then 30 and each cell loses 40.
        int column = position % spanCount;
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        if (position < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
