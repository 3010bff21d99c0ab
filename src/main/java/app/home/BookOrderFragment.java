/*
 * Collects the delivery details for a course's book. Once the pincode check succeeds, it stores
 * them as an order and hands control back to the hosting screen's payment flow. onViewCreated
 * binds the fields, fills email and phone from the session and wires the verify button. The answer
 * comes back through StoreCallback.onDataRefreshed, which builds the order, closes the form and
 * switches on the "activity" argument to reach the right host. The arguments must hold every key
 * read there, and the host must be the activity type that argument names.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.adapter.ClickHandler;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.tornevo.dream_classes.R;

import listeners.StoreCallback;

import java.util.List;

/**
 * Book order form of a course sold with its book: the delivery details that the hosts' book
 * checkout reads. Its pincode button (ClickHandler kind 15) verifies {@link #pincodeInput} through
 * {@link #viewModel}, with the result going to {@link #orderData} (this form); a served pincode
 * keeps the details and hands on to the payment step of the screen named by "activity".
 */
public class BookOrderFragment extends BaseFragment implements StoreCallback {

    public EditText pincodeInput;

    public EditText emailInput, phoneInput, phone2Input, careOfInput, addressInput, landmarkInput,
            postOfficeInput, cityInput, stateInput, quantityInput;

    public StoreViewModel viewModel;

    /**
     * Set to this fragment in onViewCreated and null before then; viewModel is likewise created
     * only once the view exists.
     */
    public StoreCallback orderData;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_book_order, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(StoreViewModel.class);
        orderData = this;
        pincodeInput = view.findViewById(R.id.book_order_pincode);
        emailInput = view.findViewById(R.id.book_order_email);
        phoneInput = view.findViewById(R.id.book_order_phone);
        phone2Input = view.findViewById(R.id.book_order_phone2);
        careOfInput = view.findViewById(R.id.book_order_care_of);
        addressInput = view.findViewById(R.id.book_order_address);
        landmarkInput = view.findViewById(R.id.book_order_landmark);
        postOfficeInput = view.findViewById(R.id.book_order_post_office);
        cityInput = view.findViewById(R.id.book_order_city);
        stateInput = view.findViewById(R.id.book_order_state);
        quantityInput = view.findViewById(R.id.book_order_quantity);
        // Email and phone are prefilled from the session, but the user can edit them, and the
        // order keeps whatever text is in the fields.
        emailInput.setText(loginManager.getEmail());
        phoneInput.setText(loginManager.getPhone());
        view.findViewById(R.id.book_order_verify).setOnClickListener(new ClickHandler(this, 15));
    }

    /**
     * The pincode is served: the details are stored where the hosts' book checkout reads them
     * (CourseViewModel.getSelectedBookUserModel), the form closes and its host goes on to its own
     * payment sheet with the book selected.
     */
    @Override
    public void onDataRefreshed() {
        // Every field is read trimmed, and the second constructor argument is always null here.
        // Phone2, landmark and post office go in through setters after construction.
        StoreOrderModel order = new StoreOrderModel(loginManager.getUserId(), null, text(emailInput), text(phoneInput),
                text(careOfInput), text(addressInput), text(cityInput), text(stateInput), text(pincodeInput), text(quantityInput));
        order.setPhone2(text(phone2Input));
        order.setLandmark(text(landmarkInput));
        order.setPost(text(postOfficeInput));
        // The order is stored before the form closes, because the host's checkout reads it
        // afterwards.
        viewModel.setSelectedBookUserModel(order);
        // popBackStack is asynchronous, so the form actually closes after this method returns;
        // requireArguments and requireActivity below still work.
        getParentFragmentManager().popBackStack();

        // A missing int key reads as 0 and a missing string as null.
        Bundle args = requireArguments();
        int id = args.getInt("id");
        int itemType = args.getInt("itemType");
        String courseName = args.getString("courseName");
        String amount = args.getString("amount");
        int isBookSelected = args.getInt("isBookSelected");
        // Each case casts the host to the named activity, so the value must match the real host or
        // the cast throws ClassCastException. A name that matches no case opens no payment step
        // after the form closes.
        switch (args.getString("activity")) {
            case "MainActivity":
                MainActivity home = (MainActivity) requireActivity();
                CourseModel homeCourse = home.courseViewModel.getSelectedCourse(); // the course its book checkout reads too
                // isStudyMaterialSelected is read only for MainActivity and CourseActivity; the
                // other hosts are not given it.
                home.showPaymentSheet(id, itemType, courseName, amount, home, args.getInt("isStudyMaterialSelected"), isBookSelected,
                        new PaymentDetailsModel(homeCourse.getPriceKicker(), homeCourse.getCourseThumbnail()));
                break;
            case "CourseActivity":
                CourseActivity courses = (CourseActivity) requireActivity();
                CourseModel course = courses.courseViewModel.getSelectedCourse();
                courses.showPaymentSheet(id, itemType, courseName, amount, courses, args.getInt("isStudyMaterialSelected"), isBookSelected,
                        new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()));
                break;
            case "SliderCourseActivity":
                SliderCourseActivity slider = (SliderCourseActivity) requireActivity();
                slider.mainLayout.setVisibility(View.VISIBLE);
                // The third argument is always 0 from this form.
                slider.showBuyBottomSheet(id, itemType, 0, isBookSelected,
                        new PaymentDetailsModel(slider.courseModel.getPriceKicker(), slider.courseModel.getCourseThumbnail()));
                break;
            case "FitAppSliderCourseActivity":
                // This screen's sheet takes the amount in paise, as its other callers give it.
                FitAppSliderCourseActivity fitApp = (FitAppSliderCourseActivity) requireActivity();
                fitApp.mainLayout.setVisibility(View.VISIBLE);
                fitApp.layoutContainer.setVisibility(View.GONE);
                // For example, an amount of "499" becomes 49900. The amount must be whole-number
                // text, or parseInt throws NumberFormatException.
                fitApp.showBuyDialog(id, itemType, courseName, Integer.parseInt(amount) * 100, 0, isBookSelected,
                        new PaymentDetailsModel(fitApp.course.getPriceKicker(), fitApp.course.getCourseThumbnail()));
                break;
            case "FolderCourseDetailActivity":
                FolderCourseDetailActivity folder = (FolderCourseDetailActivity) requireActivity();
                folder.binding.mainLayout.setVisibility(View.VISIBLE);
                // This host takes the whole course from the "courseModel" argument instead of the
                // id, name and amount.
                folder.showPaymentDialog((CourseModel) args.getSerializable("courseModel"));
                break;
        }
    }

    private static String text(EditText input) {
        // Trimming turns input made only of spaces into an empty string.
        return input.getText().toString().trim();
    }

    /** The form lists no products. */
    @Override
    public void onProductsLoaded(List<ProductDataItem> products) {
    }
}
