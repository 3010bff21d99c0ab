/*
 * The screen's only code is a public ListLayoutBinding field; no lifecycle method is set up here.
 */
package com.tornevo.core.activity;

import app.listeners.BaseActivity;
import app.ui.binding.ListLayoutBinding;

/** The user's help requests, listed by MyHelpViewModel. */
public class MyHelpActivity extends BaseActivity {

    public ListLayoutBinding binding;
}
