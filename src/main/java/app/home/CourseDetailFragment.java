/*
 * Shows the course that CourseViewModel reports as selected and runs its purchase as a chain of
 * steps that share this fragment's public fields. onCourseLoaded fills the page and wires the buy
 * and installment buttons. buyCourse may offer the study material and fixes selectedOption.
 * continueWithSelection may offer the book and fixes bookOption. continuePurchase then either
 * hands a book order to the host or opens the payment sheet, where startPurchase asks the view
 * model for a payment whose reply reaches openRazorPay, and that passes item, price and options to
 * whichever host type the activity is; coupon replies return through onDiscountApplied into the
 * same sheet.
 */
package app.home;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.adapter.ActionClickListener2;
import app.adapter.DispatchClickListener;
import app.adapter.DispatchClickListener2;
import app.helpers.AppHelper;
import app.helpers.ImageLoader;
import app.listeners.BaseActivity;
import app.ui.binding.CourseCardBinding;
import app.ui.binding.PaymentsDialogBinding;
import app.util.LayoutInflaterUtils;

import callbacks.PurchaseCallback;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.BharatXDataModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.dream_classes.R;

import d3.BharatXListener;
import interfaces.CourseDetailListener;
import listeners.CouponCallback;

/**
 * Course detail page shown by CourseActivity and CourseDetailActivity: the course that the
 * course view model holds as selected. Its purchase, option and installment dialogs act on the
 * fields below; the order goes to the host's own checkout.
 */
public class CourseDetailFragment extends BaseFragment implements BharatXListener, CourseDetailListener, CouponCallback {

    /**
     * Set only in onCourseLoaded, and every purchase step reads it, so none of them can run before
     * the course has loaded.
     */
    public CourseModel selectedCourse;

    /** Preferences that hold the selected discount. */
    public SharedPreferences courseModel;

    /**
     * Taken from the activity's scope, so the host and the activity's other fragments share this
     * instance.
     */
    public BharatXViewModel paymentViewModel;

    /**
     * Activity-scoped like the payment model, so it is the model in which the host selected the
     * course; it also computes every price shown and sent.
     */
    public CourseViewModel courseViewModel;

    public Dialog infoDialog;

    /**
     * Built anew by each continuePurchase call; startPurchase dismisses it, so startPurchase
     * relies on that sheet having been built.
     */
    public Dialog installmentDialog;

    /**
     * Replaced together with the sheet, so onDiscountApplied always writes into the most recently
     * built sheet.
     */
    public PaymentsDialogBinding installmentBinding;

    /** The purchase option chosen in the option sheet. */
    public int selectedOption;

    /** 1 when the book is bought with the course. */
    public int bookOption;

    /**
     * Looked up in onCourseLoaded; updateView overwrites it with the chosen option's total.
     */
    public TextView priceView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_course_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        courseViewModel = new ViewModelProvider(requireActivity()).get(CourseViewModel.class);
        paymentViewModel = new ViewModelProvider(requireActivity()).get(BharatXViewModel.class);
        // Aliases the base fragment's preferences; buyCourse and openRazorPay use the base field
        // directly, so both names refer to one store.
        courseModel = sharedPreferences;
        // The course comes back through onCourseLoaded, which calls requireView, so this call has
        // to stay after the view exists, as it does here.
        courseViewModel.getSelectedCourse(this);
    }

    @Override
    public void onCourseLoaded(CourseModel course) {
        selectedCourse = course;
        // requireView throws if the view is already gone, so a course arriving after the view is
        // destroyed fails here rather than being drawn.
        View view = requireView();
        ((TextView) view.findViewById(R.id.course_name)).setText(course.getCourseName());
        priceView = view.findViewById(R.id.course_price);
        // The price string is shown as given with a rupee prefix: "499" becomes "₹ 499".
        priceView.setText("₹ " + course.getPrice());
        TextView mrp = view.findViewById(R.id.course_mrp);
        // The list price is hidden when it is null or empty, or is the literal "0", so a course
        // without one shows no struck-out zero.
        if (AppHelper.isNullOrEmpty(course.getMrp()) || "0".equals(course.getMrp())) {
            mrp.setVisibility(View.GONE);
        } else {
            mrp.setText("₹ " + course.getMrp());
            // OR-ing keeps the view's existing paint flags and only adds the strike-through.
            mrp.setPaintFlags(mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        ((TextView) view.findViewById(R.id.course_description)).setText(course.getCourseDescription());
        ImageLoader.loadImage(requireContext(), (ImageView) view.findViewById(R.id.course_image), course.getCourseThumbnail());
        View installments = view.findViewById(R.id.course_installment);
        // The installment button shows only when the course lists installment models.
        installments.setVisibility(AppHelper.isEmptyList(course.getInstallationModels()) ? View.GONE : View.VISIBLE);
        installments.setOnClickListener(new ActionClickListener2(this, course, 14));
        view.findViewById(R.id.buy_course).setOnClickListener(new DispatchClickListener(this, course, 14));
    }

    /** Shows the view for the chosen option. */
    public void updateView() {
        // The last argument 0 is the book option, so this label leaves the book out even if it is
        // bought later; continueWithSelection then moves on to the book step.
        priceView.setText("₹ " + courseViewModel.getTotalPrice(selectedCourse, selectedOption, 0));
        continueWithSelection();
    }

    /** Buys the course with the given id. */
    public void buyCourse(String courseId) {
        // Each new purchase clears the installment model and resets the plan id to "-1", so
        // openRazorPay, which parses this id, never picks up a plan left from an earlier flow.
        sharedPreferences.edit().putString("COURSE_INSTALLMENT_MODEL", null).putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1").apply();
        // The material sheet appears only when there is material and it isn't compulsory ("1");
        // otherwise the choice is fixed without asking.
        if (AppHelper.hasStudyMaterial(selectedCourse) && !"1".equals(selectedCourse.getStudyMaterialCompulsory())) {
            CourseCardBinding cardBinding = CourseCardBinding.inflate(getLayoutInflater());
            BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.SheetDialog);
            LayoutInflaterUtils.setupBottomSheet(cardBinding, dialog, true);
            ((TextView) cardBinding.shareLayout).setText(selectedCourse.getStudyMaterial().getTitle());
            ((TextView) cardBinding.cardView).setText(selectedCourse.getStudyMaterial().getDiscountPrice());
            Glide.with(this).load(selectedCourse.getStudyMaterial().getImage()).placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, requireContext().getTheme())).error(ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, requireContext().getTheme())).into(cardBinding.image);
            cardBinding.viewCourse.setOnClickListener(new DispatchClickListener2(this, dialog, 7));
            cardBinding.buy.setOnClickListener(new ActionClickListener2(this, dialog, 15));
            dialog.show();
        } else {
            // Compulsory material counts as bought: with material present this gives 1, with none
            // 0, and the book step follows at once.
            selectedOption = AppHelper.hasStudyMaterial(selectedCourse) ? 1 : 0;
            continueWithSelection();
        }
    }

    /** Goes on with the purchase of the chosen option. */
    public void continueWithSelection() {
        // Same rule for the book: the sheet appears only for an optional book, with "1" marking it
        // compulsory.
        if (AppHelper.hasBook(selectedCourse) && !"1".equals(selectedCourse.getBookCompulsory())) {
            CourseCardBinding cardBinding = CourseCardBinding.inflate(getLayoutInflater());
            BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.SheetDialog);
            LayoutInflaterUtils.setupBottomSheet(cardBinding, dialog, true);
            ((TextView) cardBinding.shareLayout).setText(selectedCourse.getBookModel().getTitle());
            ((TextView) cardBinding.cardView).setText(selectedCourse.getBookModel().getPrice());
            Glide.with(this).load(selectedCourse.getBookModel().getImage()).placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, requireContext().getTheme())).error(ResourcesCompat.getDrawable(getResources(), R.drawable.sample_image_placeholder, requireContext().getTheme())).into(cardBinding.image);
            // Declining the book closes the sheet first, then sets bookOption to 0 so the totals
            // that follow leave the book out.
            cardBinding.viewCourse.setOnClickListener(v -> {
                dialog.dismiss();
                bookOption = 0;
                continuePurchase();
            });
            cardBinding.buy.setOnClickListener(new DispatchClickListener(this, dialog, 15));
            dialog.show();
        } else {
            // A compulsory book counts as bought (1); a course without a book gives 0.
            bookOption = AppHelper.hasBook(selectedCourse) ? 1 : 0;
            continuePurchase();
        }
    }

    /**
     * Goes on with the purchase once the book option is chosen: the payment sheet, or, with the
     * book chosen, the host's book order form first, as its own book paths show it.
     */
    public void continuePurchase() {
        // A coupon kept from an earlier sheet is taken off neither the book order's amount nor this sheet.
        discountViewModel.resetDiscountModel();
        // Only these two host types have a book-order method; with any other host a chosen book
        // falls through to the payment sheet below.
        FragmentActivity host = requireActivity();
        if (bookOption == 1 && (host instanceof CourseActivity || host instanceof MainActivity)) {
            Bundle bundle = new Bundle();
            // parseInt throws NumberFormatException if the course id is not a plain integer, which
            // ends this step before the host is called.
            bundle.putInt("id", Integer.parseInt(selectedCourse.getId()));
            bundle.putInt("itemType", PurchaseType.Course.getKey());
            bundle.putString("courseName", selectedCourse.getCourseName());
            // With bookOption 1 here, the amount includes the book along with the chosen material
            // option.
            bundle.putString("amount", courseViewModel.getTotalPrice(selectedCourse, selectedOption, bookOption));
            bundle.putInt("isStudyMaterialSelected", selectedOption);
            bundle.putInt("isBookSelected", 1);
            // The form is told which host opened it by the host's simple class name.
            bundle.putString("activity", host.getClass().getSimpleName());
            BookOrderFragment fragment = new BookOrderFragment();
            fragment.setArguments(bundle);
            if (host instanceof CourseActivity) {
                ((CourseActivity) host).showBookOrderDetail(fragment);
            } else {
                ((MainActivity) host).showBookOrder(fragment);
            }
            // Returning here keeps the payment sheet from opening as well; the book order
            // continues in the host.
            return;
        }
        // A fresh binding per sheet, so coupon state and listeners from an earlier sheet never
        // carry over.
        installmentBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        installmentDialog = new BottomSheetDialog(requireContext());
        installmentDialog.setContentView(installmentBinding.getRoot());
        // parseDouble throws if the computed total is not numeric text.
        AppHelper.bindPaymentDetails(installmentBinding, new PaymentDetailsModel(selectedCourse.getPriceKicker(), selectedCourse.getCourseThumbnail()),
                selectedCourse.getCourseName(), Double.parseDouble(courseViewModel.getTotalPrice(selectedCourse, selectedOption, bookOption)));
        // The coupon message stays hidden until a discount reply arrives.
        installmentBinding.couponMessageLayout.setVisibility(View.GONE);
        // The coupon link appears only when the discount model reports discounts enabled.
        installmentBinding.applyCoupon.setVisibility(discountViewModel.isDiscountEnabled() ? View.VISIBLE : View.GONE);
        installmentBinding.applyCoupon.setOnClickListener(v -> installmentBinding.couponLayout.setVisibility(View.VISIBLE));
        installmentBinding.submitCoupon.setOnClickListener(v -> {
            String code = installmentBinding.couponText.getText().toString().trim();
            // A blank code, after trimming, only shows a toast and sends no request.
            if (code.isEmpty()) {
                Toast.makeText(requireContext(), R.string.coupon_alert, Toast.LENGTH_SHORT).show();
                return;
            }
            // This fragment is the callback, so the reply arrives in onDiscountApplied.
            discountViewModel.discount(this, new DiscountRequestModel(code, "", String.valueOf(PurchaseType.Course.getKey()), selectedCourse.getId()));
        });
        String installmentAmount = selectedCourse.getInstallmentAmount();
        // The installment option is hidden when the installment amount is blank, "-1" or "0", and
        // shown for any other value.
        installmentBinding.bharatxLayout.setVisibility(AppHelper.isBlank(installmentAmount) || "-1".equals(installmentAmount) || "0".equals(installmentAmount) ? View.GONE : View.VISIBLE);
        installmentBinding.bharatxLayout.setOnClickListener(new DialogClickListener(this, 2));
        installmentBinding.razorpayLayout.setVisibility(View.VISIBLE);
        installmentBinding.razorpayLayout.setOnClickListener(new DialogClickListener(this, 0));
        installmentDialog.show();
    }

    /** Starts buying {@link #selectedCourse}: the payment is initiated and a Razorpay order made. */
    public void startPurchase() {
        // Depends on continuePurchase having built the sheet; it is closed before the payment
        // request goes out.
        installmentDialog.dismiss();
        // The reply to this request arrives in openRazorPay, which reads the same selectedOption
        // and bookOption, so they must not change in between.
        courseViewModel.callPaymentApi(this, selectedCourse, 0, selectedOption, bookOption);
    }

    /** The order is made: the host's checkout takes the payable price. */
    @Override
    public void openRazorPay() {
        FragmentActivity host = requireActivity();
        int itemId = Integer.parseInt(selectedCourse.getId());
        int itemType = PurchaseType.Course.getKey();
        // Recomputed from the current options, so it matches what the sheet showed unless those
        // options changed since.
        String price = courseViewModel.getTotalPrice(selectedCourse, selectedOption, bookOption);
        // PurchaseCallback is checked first, so a host that implements it gets the plan id from
        // preferences instead of selectedOption even if it is also a CourseActivity; a host of
        // none of these types gets nothing.
        if (host instanceof PurchaseCallback) {
            ((PurchaseCallback) host).startPurchase(itemId, itemType, selectedCourse.getCourseName(), price,
                    Integer.parseInt(sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")), bookOption);
        } else if (host instanceof CourseActivity) {
            ((CourseActivity) host).startPayment(itemId, itemType, selectedCourse.getCourseName(), price, selectedOption, bookOption);
        } else if (host instanceof MainActivity) {
            ((MainActivity) host).startPayment(itemId, itemType, selectedCourse.getCourseName(), price, selectedOption, bookOption);
        }
    }

    /** This page initiates its payments in mode 0 (a Razorpay order); mode 1 never comes back here. */
    @Override
    public void startPayment() {
    }

    /** This page sends no demo request, so no OTP is asked for. */
    @Override
    public void showOtpDialog() {
    }

    /** This page sends no demo request. */
    @Override
    public void onDemoVerified() {
    }

    @Override
    public void onDiscountApplied(DiscountModel discountModel) {
        // Writes into the binding of the newest payment sheet, the one whose coupon field sent the
        // code.
        applyDiscount(installmentBinding, discountModel);
    }

    /** The BharatX (EMI) payment of an installment was created: the host opens its page. */
    public void onPaymentDataReceived(BharatXDataModel data) {
        ((BaseActivity) requireActivity()).openBharatXPayment(data);
    }

    /** Nothing here asks for a BharatX status. */
    public void onStatusReceived(String status) {
    }
}
