package app.home;

import android.app.Dialog;
import android.content.SharedPreferences;

import app.ui.binding.PaymentsDialogBinding;

import com.tornevo.core.model.BharatXDataModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.BharatXViewModel;

import d3.BharatXListener;

/**
 * Course detail page shown by CourseActivity and CourseDetailActivity; its purchase, option and
 * installment dialogs act on the fields below.
 */
public class CourseDetailFragment extends BaseFragment implements BharatXListener {

    public CourseModel selectedCourse;

    /** Preferences that hold the selected discount. */
    public SharedPreferences courseModel;

    public BharatXViewModel paymentViewModel;

    public Dialog infoDialog;

    public Dialog installmentDialog;

    public PaymentsDialogBinding installmentBinding;

    /** The purchase option chosen in the option sheet. */
    public int selectedOption;

    /** 1 when the book is bought with the course. */
    public int bookOption;

    /** Shows the view for the chosen option. */
    public void updateView() {
    }

    /** Buys the course with the given id. */
    public void buyCourse(String courseId) {
    }

    /** Goes on with the purchase once the book option is chosen. */
    public void continuePurchase() {
    }

    /** Goes on with the purchase of the chosen option. */
    public void continueWithSelection() {
    }

    /** Starts buying {@link #selectedCourse}. */
    public void startPurchase() {
    }

    public void onPaymentDataReceived(BharatXDataModel data) {
    }

    public void onStatusReceived(String status) {
    }
}
