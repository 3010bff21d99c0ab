/*
 * Inflates the refresh-list layout as the whole screen. In the code shown, opening a link and the
 * loading state do nothing.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import app.adapter.QuickLinksAdapter;
import app.listeners.BaseActivity;

import com.tornevo.core.model.QuickLinkDataModel;
import com.tornevo.core.viewmodel.QuickLinkViewModel;

import listeners.QuickLinkListener;

/** Quick links, opened from the home tiles; loads them through {@link #viewModel}. */
public class QuickLinksActivity extends BaseActivity implements QuickLinkListener {

    /**
     * Nothing shown assigns it.
     */
    public QuickLinksAdapter adapter;

    /** The list with its refresh, no-data and loading blocks. */
    public app.ui.binding.RefreshListBinding binding;

    /**
     * Nothing shown assigns it.
     */
    public QuickLinkViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, because setContentView attaches the root
        // itself.
        binding = app.ui.binding.RefreshListBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
    }

    /** Opens the tapped link. */
    public void openQuickLink(QuickLinkDataModel link) {
    }

    /** Shows or hides the loading state. */
    public void setLoading(boolean loading) {
    }
}
