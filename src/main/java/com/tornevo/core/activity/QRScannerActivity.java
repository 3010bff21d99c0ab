package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.helpers.AppHelper;
import app.listeners.BaseActivity;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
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
    public DecoratedBarcodeView scannerView;

    /** Receives the code the camera decodes: one code, which the server then validates. */
    public BarcodeCallback scanCallback = result -> onCodeScanned(result.getText());

    /** Asks for the camera; once granted the scanner starts. */
    public ActivityResultLauncher<String> cameraPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scanner);
        scannerView = findViewById(R.id.scanner_view);
        fragmentContainer = findViewById(R.id.fragment_container);
        scannerView.decodeSingle(scanCallback);
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted) {
                scannerView.resume();
            }
        });
        if (!AppHelper.hasCameraPermission(this)) {
            AppHelper.requestCameraPermission(cameraPermission);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppHelper.hasCameraPermission(this) && scannerView.getVisibility() == View.VISIBLE) {
            scannerView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        scannerView.pause();
    }

    /** A code read by the scanner: the server validates it. */
    public void onCodeScanned(String code) {
        dashboardViewModel.validateQrCode(code, this, this);
    }

    /** Stops scanning once a code is validated: the camera is released. */
    public void stopScanner() {
        scannerView.pause();
    }

    /** Shows a message about the scanned code. */
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
