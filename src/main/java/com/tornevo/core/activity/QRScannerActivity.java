package com.tornevo.core.activity;

import android.view.View;

import app.listeners.BaseActivity;

/** Scans a QR code and validates it through DashboardViewModel. */
public class QRScannerActivity extends BaseActivity {

    /** Holds the fragment shown once a code is validated. */
    public View fragmentContainer;

    /** Shows a message about the scanned code. */
    public void showMessage(String message) {
    }
}
