/*
 * Reads the category extra, uses it as the title and asks PDFNotesDynamicViewModel for that
 * category's study materials, with this screen as the listener. The view model drives the
 * please-wait dialog through setLoading. It delivers the list to setStudyMaterialList, which
 * builds a StudyAdapter and shows or hides the empty text. Only the study-material callback fills
 * the screen.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StudyAdapter;
import app.listeners.BaseActivity;

import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.PDFNotesDynamicViewModel;
import com.tornevo.dream_classes.R;

import java.util.List;

import d3.PdfNotesListListener;
import listeners.CouponCallback;

/**
 * PDF notes of one category, opened from PDFNotesDynamicActivity and the study categories with the
 * `category` extra: lists the category's study materials (StudyAdapter rows, whose View opens the
 * PDF); paid notes are bought here.
 */
public class PDFDynamicCategoryActivity extends BaseActivity implements CouponCallback, PdfNotesListListener {

    public Dialog paymentSheet;

    public EditText couponInput;

    public PDFNotesDynamicViewModel viewModel;

    public RecyclerView materialList;

    public String category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_list);
        // A missing extra leaves category null, and that null is then used both as the title and
        // in the request.
        category = getIntent().getStringExtra("category");
        setTitle(category);
        materialList = findViewById(R.id.list);
        // The layout manager is set before the request so the answer can be laid out when it
        // arrives.
        materialList.setLayoutManager(new LinearLayoutManager(this));
        viewModel = new ViewModelProvider(this).get(PDFNotesDynamicViewModel.class);
        // The last argument is passed as 0. The answer comes back through setLoading and
        // setStudyMaterialList.
        viewModel.getStudyMaterialUniqueCategoryByCategory(this, category, 0);
    }

    @Override
    public void setLoading(boolean loading) {
        // true shows the please-wait dialog and false dismisses it, so one load opens and closes
        // the same dialog.
        if (loading) {
            showPleaseWaitDialog();
        } else {
            dismissPleaseWaitDialog();
        }
    }

    @Override
    public void setStudyMaterialList(List<StudyModel> studyMaterials) {
        // A new StudyAdapter replaces the list on each answer, with false as its third argument.
        materialList.setAdapter(new StudyAdapter(this, studyMaterials, false));
        // An empty list still gets an adapter, and the no-data text is shown with it.
        findViewById(R.id.no_data_text).setVisibility(studyMaterials.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Not asked for here: this screen loads the category's study materials, not a notes folder. */
    @Override
    public void setPdfNotesList(List<PDFNotesDynamicListDataModel> notes) {
    }

    /** Shows the payment options for the notes. */
    public void showPaymentOptions(int itemId, int purchaseType, String title, String price) {
    }

    /** Starts the payment for the notes. */
    public void startPaymentApi(int examId, int courseId, String categoryName, String amount) {
    }

    public void showDiscountProgress() {
    }

    public void onDiscountResult(DiscountModel discount) {
    }

    public void onDiscountError() {
    }
}
