/*
 * Holds a header RelativeLayout, a LinearLayout and a RecyclerView. The two constructors take the
 * same three views in different orders, and layoutVariant records which one ran.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ListLayoutBinding {
    /**
     * 1 when the LinearLayout is passed second, 0 when the RecyclerView is.
     */
    public final int layoutVariant;

    public final RelativeLayout headerLayout;

    public final LinearLayout listLayout;

    public final RecyclerView recyclerView;

    public ListLayoutBinding(RelativeLayout headerLayout,
                            LinearLayout listLayout,
                            RecyclerView recyclerView) {
        this.layoutVariant = 1;
        this.headerLayout = headerLayout;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
    }

    public ListLayoutBinding(RelativeLayout headerLayout,
                            RecyclerView recyclerView,
                            LinearLayout listLayout) {
        this.layoutVariant = 0;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.listLayout = listLayout;
    }
}
