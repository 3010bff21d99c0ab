package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.dispatch.ActionRunnable;
import app.listeners.BaseActivity;
import app.ui.binding.PaymentsDialogBinding;

import com.tornevo.core.model.BharatXDataModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.dream_classes.R;

import d3.BharatXListener;

/**
 * Study material, books or e-books, opened from the home tiles with the "isBook", "isEBook",
 * "onlyBook" and "categorizedBook" extras; ActionRunnable picks the fragment it shows.
 */
public class StudyMaterialActivity extends BaseActivity implements BharatXListener {

    /** Read by ActionRunnable before it sets the screen up. */
    public static int zeroFlag;

    public TextView toolbarTitle;

    /** Title from the intent; blank for the default title. */
    public String title;

    public boolean isBooks;

    public boolean isOnlyBooks;

    public boolean isEBooks;

    public Dialog paymentDialog;

    public PaymentsDialogBinding paymentBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_material);
        toolbarTitle = findViewById(R.id.toolbar_title);
        title = getIntent().getStringExtra("title");
        isBooks = getIntent().getBooleanExtra("isBook", false) && getIntent().getBooleanExtra("categorizedBook", false);
        isOnlyBooks = getIntent().getBooleanExtra("onlyBook", false);
        isEBooks = getIntent().getBooleanExtra("isEBook", false);
        // ActionRunnable kind 9 picks the fragment from the flags above.
        runOnUiThread(new ActionRunnable(this, 9));
    }

    /** Shows the given fragment as the screen's content. */
    public void loadFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.layout, fragment).commitAllowingStateLoss();
    }

    /** Sets the toolbar up. */
    public void setupToolbar() {
        setToolbar((Toolbar) findViewById(R.id.maintoolbar));
    }

    /** Opens the study material with the given id. */
    public void openStudyMaterial(int id, String title, StudyModel study) {
    }

    /** Starts the payment for the study material. */
    public void startPaymentApi(int itemId, int itemType, String title, String price) {
    }

    public void onPaymentDataReceived(BharatXDataModel data) {
    }

    public void onStatusReceived(String status) {
    }
}
