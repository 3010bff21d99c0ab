/*
 * Handles a tap on a price option. It closes the activity's paymentSheet and starts the payment
 * with the exam, course and category captured at construction, plus the price text with its "EMI -
 * " prefix removed.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.PDFDynamicCategoryActivity;

public final class PdfCategoryClickListener implements View.OnClickListener {
    public final PDFDynamicCategoryActivity activity;
    public final int examId;
    public final int courseId;
    public final String categoryName;
    public final String priceText;

    public PdfCategoryClickListener(PDFDynamicCategoryActivity activity,
                                    int examId,
                                    int courseId,
                                    String categoryName,
                                    String priceText) {
        this.activity = activity;
        this.examId = examId;
        this.courseId = courseId;
        this.categoryName = categoryName;
        this.priceText = priceText;
    }

    @Override
    public void onClick(View v) {
        PDFDynamicCategoryActivity activity = this.activity;
        activity.paymentSheet.dismiss();

        // replace removes every occurrence, so "EMI - 1200" becomes "1200" and a label without the
        // prefix passes through as-is. Unlike the EMI listener, the amount gets no further
        // conversion before startPaymentApi.
        String normalizedAmount = priceText.replace("EMI - ", "");
        activity.startPaymentApi(examId, courseId, categoryName, normalizedAmount);
    }
}
