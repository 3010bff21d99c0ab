package com.tornevo.core.activity;

/** The PDF viewer under its other name (PdfViewerClickListener opens it with the same extras). */
public class NewPDFViewerActivity extends PdfViewerActivity {
}
