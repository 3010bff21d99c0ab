package com.tornevo.core.activity;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.listeners.BaseActivity;
import app.ui.binding.PaymentsDialogBinding;

import com.tornevo.core.model.BharatXDataModel;
import com.tornevo.core.model.StudyModel;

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

    /** Shows the given fragment as the screen's content. */
    public void loadFragment(Fragment fragment) {
    }

    /** Sets the toolbar up. */
    public void setupToolbar() {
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
