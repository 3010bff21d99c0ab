/*
 * Reads QR codes with the camera and hands each one to dashboardViewModel for server validation.
 * Scanning is armed one code at a time. decodeSingle takes a single read, and showMessage arms it
 * again while the scanner is still visible, so a rejected code lets the user try another. The
 * camera runs only with permission, resumes in onResume while the scanner is shown, and pauses in
 * onPause. After validation, stopScanner releases the camera and openCourse opens a tapped course
 * from the unlocked list.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import app.helpers.AppHelper;
import app.listeners.BaseActivity;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.google.gson.Gson;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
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
        // Arms a single read. Each further code needs another decodeSingle call, which showMessage
        // makes.
        scannerView.decodeSingle(scanCallback);
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted) {
                // The camera starts only here, after permission is granted, or in onResume when
                // the permission was already held.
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
        // A scanner hidden after validation stays paused when the user comes back to this screen.
        if (AppHelper.hasCameraPermission(this) && scannerView.getVisibility() == View.VISIBLE) {
            scannerView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Always pauses so the camera is released while the screen is in the background.
        scannerView.pause();
    }

    /** A code read by the scanner: the server validates it. */
    public void onCodeScanned(String code) {
        // The results come back through this activity's QrScanListener callbacks.
        dashboardViewModel.validateQrCode(code, this, this);
    }

    /** Stops scanning once a code is validated: the camera is released. */
    public void stopScanner() {
        scannerView.pause();
    }

    /**
     * Opens a tapped course of the unlocked list as the home's My Courses does (MainActivity.openCourse):
     * a folder-wise course in its own screen, the others in MyCourseActivity.
     */
    public void openCourse(CourseModel course) {
        // A null flag fails this check, so such a course opens in MyCourseActivity.
        if ("1".equals(course.getFolderWiseCourse())) {
            // The folder screen receives no extras, so the course goes to shared preferences as
            // JSON under SELECTED_FOLDER_COURSE before it starts.
            sharedPreferences.edit().putString("SELECTED_FOLDER_COURSE", new Gson().toJson(course)).apply();
            startActivity(new Intent(this, FolderCourseTabContentsActivity.class));
        } else {
            // The course is set in CourseViewModel and also passed as id extras.
            new ViewModelProvider(this).get(CourseViewModel.class).setSelectedCourse(course);
            Intent intent = new Intent(this, MyCourseActivity.class);
            intent.putExtra("courseid", course.getId());
            intent.putExtra("testid", course.getTest_series_id());
            intent.putExtra("isPurchased", course.getIsPaid());
            startActivity(intent);
        }
    }

    /** Shows a message about the scanned code; while the scanner is shown it reads another code. */
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // Once the scanner is hidden after a valid code, a message no longer starts a new read.
        if (scannerView.getVisibility() == View.VISIBLE) {
            scannerView.decodeSingle(scanCallback);
        }
    }
}
