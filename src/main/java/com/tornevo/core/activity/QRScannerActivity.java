package com.tornevo.core.activity;

import android.view.View;

import app.listeners.BaseActivity;

/** Scans a QR code and validates it through DashboardViewModel. */
public class QRScannerActivity extends BaseActivity {

    /** Holds the fragment shown once a code is validated. */
    public View fragmentContainer;

    /** The camera scanner's view, hidden once a code is validated. */
    public View scannerView;

    /**
     * Stops scanning once a code is validated. No camera scanner is attached to this screen here,
     * so there is nothing to release.
     */
    public void stopScanner() {
    }

    /** Shows a message about the scanned code. */
    public void showMessage(String message) {
    }
}
