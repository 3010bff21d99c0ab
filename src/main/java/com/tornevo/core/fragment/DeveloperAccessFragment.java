/*
 * Shows a single card that leads into the developer access screen. onCreateView inflates the
 * layout and looks up the section card, then the title text view by an id from the Razorpay
 * library's R class, before building a DeveloperAccessBinding. missingId follows which lookup is
 * in progress, so the thrown exception names the first view that was not found. onViewCreated
 * attaches an ActionClickListener with the value 19 to the card.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;

import com.tornevo.dream_classes.R;

import app.home.BaseFragment;

import java.util.LinkedHashMap;

import app.listeners.ActionClickListener;

import viewbinding.DeveloperAccessBinding;

import app.util.ViewFinder;

public final class DeveloperAccessFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    public DeveloperAccessBinding binding;
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Uses the fragment's own inflater rather than the one passed in, and inflates without a
        // parent.
        View view = getLayoutInflater().inflate(R.layout.fragment_developer_access_layout, null, false);
        int missingId = R.id.section;
        CardView section = (CardView) ViewFinder.findChildViewById(view, R.id.section);
        if (section != null) {
            // Switched only after the card is found, so a missing card is reported before a
            // missing title.
            missingId = com.razorpay.R.id.title;
            TextView title = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
            if (title != null) {
                LinearLayout root = (binding = new DeveloperAccessBinding((LinearLayout) view, section, title, 6)).getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((CardView) binding.section).setOnClickListener(new ActionClickListener(view, 19));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }
}
