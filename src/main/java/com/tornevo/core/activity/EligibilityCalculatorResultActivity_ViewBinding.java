package com.tornevo.core.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.tornevo.dream_classes.R;

import q2.ViewUtils;

/**
 * Binds both views of the result screen from the given root view.
 */
public class EligibilityCalculatorResultActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup is required, so a layout lacking either id fails here with the field name in the
     * message rather than later with a null view.
     */
    public EligibilityCalculatorResultActivity_ViewBinding(EligibilityCalculatorResultActivity target, View source) {
        target.noDataLayout = ViewUtils.castView(ViewUtils.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'"), R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
        target.eligibilityListRecycler = ViewUtils.castView(ViewUtils.findRequiredView(source, R.id.eligibilityListRecycler, "field 'eligibilityListRecycler'"), R.id.eligibilityListRecycler, "field 'eligibilityListRecycler'", RecyclerView.class);
    }
}
