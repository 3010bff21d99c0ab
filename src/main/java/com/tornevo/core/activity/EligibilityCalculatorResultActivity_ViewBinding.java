/*
 * Attaches the result activity's two view fields to the views with matching ids under a given root
 * view. It fails at once if a view is missing or has the wrong type. unbind later clears the
 * fields.
 */
package com.tornevo.core.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tornevo.dream_classes.R;

import butterknife.internal.Utils;

public class EligibilityCalculatorResultActivity_ViewBinding implements Unbinder {
    /**
     * Kept only until unbind, which nulls it to mark the bindings as cleared.
     */
    private EligibilityCalculatorResultActivity target;

    public EligibilityCalculatorResultActivity_ViewBinding(EligibilityCalculatorResultActivity target, View source) {
        this.target = target;
        // findRequiredView throws if no view with this id exists under source, and castView throws
        // if the view is not a LinearLayout; the quoted field description is used in those error
        // messages.
        target.noDataLayout = Utils.castView(Utils.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'"), R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
        target.eligibilityListRecycler = Utils.castView(Utils.findRequiredView(source, R.id.eligibilityListRecycler, "field 'eligibilityListRecycler'"), R.id.eligibilityListRecycler, "field 'eligibilityListRecycler'", RecyclerView.class);
    }

    /** Clears the bound views, as the generated binding does; a second call throws. */
    @Override
    public void unbind() {
        EligibilityCalculatorResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.noDataLayout = null;
        target.eligibilityListRecycler = null;
    }
}
