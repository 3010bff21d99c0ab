/*
 * Base data binding for layouts with a progress bar and a recycler, extended by LiveListBinding.
 * It passes no binding component and zero observed local fields to ViewDataBinding, and keeps the
 * two views as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressRecyclerBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public ProgressRecyclerBinding(View view, ProgressBar progressBar, RecyclerView recyclerView) {
        super((Object) null, view, 0);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
