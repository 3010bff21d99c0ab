package com.tornevo.core.activity;

import app.adapter.QuickLinksAdapter;
import app.listeners.BaseActivity;

import com.tornevo.core.model.QuickLinkDataModel;
import com.tornevo.core.viewmodel.QuickLinkViewModel;

import listeners.QuickLinkListener;

/** Quick links, opened from the home tiles; loads them through {@link #viewModel}. */
public class QuickLinksActivity extends BaseActivity implements QuickLinkListener {

    public QuickLinksAdapter adapter;

    public QuickLinkViewModel viewModel;

    /** Opens the tapped link. */
    public void openQuickLink(QuickLinkDataModel link) {
    }

    /** Shows or hides the loading state. */
    public void setLoading(boolean loading) {
    }
}
