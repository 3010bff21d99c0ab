/*
 * Confirms a payment choice from a dialog and starts the payment call on the host activity. Mode 0
 * treats the host as PDFNotesDynamicActivity and the item as a price string. Any other mode treats
 * the host as StudyMaterialActivity with a StudyModel item. Both branches dismiss the payment
 * dialog before calling startPaymentApi with the stored index, type and title.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.model.StudyModel;

public final class StudyDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity host;
    public final int index, type;
    public final String title;
    public final Object item;

    public StudyDialogClickListener(BaseActivity host, int index, int type, String title, Object item, int mode) {
        this.mode = mode;
        this.host = host;
        this.index = index;
        this.type = type;
        this.title = title;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                PDFNotesDynamicActivity a = (PDFNotesDynamicActivity) host;
                a.paymentDialog.dismiss();
                // Removes the "EMI - " prefix, so "EMI - 499" is passed as "499"; text without the
                // prefix passes unchanged.
                a.startPaymentApi(index, type, title, ((String) item).replace("EMI - ", ""));
                return;
            }
            default: {
                StudyMaterialActivity a = (StudyMaterialActivity) host;
                a.paymentDialog.dismiss();
                a.startPaymentApi(index, type, title, ((StudyModel) item).getPrice());
                return;
            }
        }
    }
}
