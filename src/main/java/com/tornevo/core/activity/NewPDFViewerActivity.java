package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Screen opened from PdfViewerClickListener. */
public class NewPDFViewerActivity extends BaseActivity {
}
