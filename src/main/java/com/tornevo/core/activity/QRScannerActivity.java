package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.listeners.BaseActivity;

import com.tornevo.dream_classes.R;

import listener.QrScanListener;

/**
 * Scans a QR code and validates it through DashboardViewModel; a valid code swaps the scanner for
 * the user's courses (MyCourseFragment in {@link #fragmentContainer}).
 */
public class QRScannerActivity extends BaseActivity implements QrScanListener {

    /** Holds the fragment shown once a code is validated. */
    public View fragmentContainer;

    /** The camera scanner's view, hidden once a code is validated. */
    public View scannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scanner);
        scannerView = findViewById(R.id.scanner_view);
        fragmentContainer = findViewById(R.id.fragment_container);
    }

    /**
     * A code read by the scanner: the server validates it. No camera scanner library is in the
     * build, so nothing on this screen reads a code by itself yet.
     */
    public void onCodeScanned(String code) {
        dashboardViewModel.validateQrCode(code, this, this);
    }

    /**
     * Stops scanning once a code is validated. No camera scanner is attached to this screen here,
     * so there is nothing to release.
     */
    public void stopScanner() {
    }

    /** Shows a message about the scanned code. */
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
