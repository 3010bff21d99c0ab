/*
 * Fields-only page for one drive course: the courses it shows, its host activity, view models,
 * listeners, the video player, the text and image views, and the demo, code and payment dialogs
 * with their coupon controls. It has no methods; listener classes such as
 * DemoVerifyCancelClickListener read and act on these public fields.
 */
package app.home;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import in.aabhasjindal.otptextview.OtpTextView;
import interfaces.GoogleDriveDetailListener;
import listeners.CouponCallback;

/**
 * Detail page of a Google Drive course: video or thumbnail, price and teacher, with the demo,
 * OTP, coupon and payment dialogs. CourseViewModel fills it and the click listeners act on it.
 */
public class DiscountFragment extends BaseFragment {

    /** Read by ActionClickListener2 before it handles a click. */
    public static int DEFAULT_VALUE;

    /** The course shown. */
    public GoogleDriveCourseModel courseModel;

    /** The course a coupon is applied to. */
    public GoogleDriveCourseModel selectedModel;

    /** The course a demo is verified for. */
    public GoogleDriveCourseModel selectedDemo;

    /**
     * The host as a plain Activity; the two typed host fields below give the host-specific entry
     * points.
     */
    public Activity hostActivity;

    /** Set when the page was opened from a teacher's page instead of the Google Drive list. */
    public boolean isFromTeacher;

    public GoogleDriveCourseActivity googleDriveActivity;

    public TeacherDetailsActivity teacherDetailsActivity;

    public CourseViewModel courseViewModel;

    public CourseViewModel demoViewModel;

    /** Starts the payment of {@link #amount} for {@link #productId}. */
    public CourseViewModel paymentHelper;

    public GoogleDriveDetailListener productId;

    public GoogleDriveCourseModel amount;

    public GoogleDriveDetailListener demoCallback;

    public GoogleDriveDetailListener demoListener;

    /**
     * Three fields of the same view-model type are held, each named for its own use.
     */
    public PaymentViewModel paymentViewModel;

    public PaymentViewModel discountViewModel;

    public PaymentViewModel discountConfig;

    public CouponCallback discountListener;

    public View playerLayout;

    public YouTubePlayerView playerView;

    public PlayerInitListener playerListener;

    public ImageView thumbnailImage;

    public TextView titleText;

    public TextView descriptionText;

    public TextView priceText;

    public ImageView teacherImage;

    public TextView teacherNameText;

    public Dialog dialog;

    public Dialog demoDialog;

    public EditText phoneInput;

    /**
     * Closed by DemoVerifyCancelClickListener without any verification.
     */
    public Dialog otpDialog;

    public OtpTextView otpView;

    public TextView otpSubmitButton;

    public TextView otpCancelButton;

    /**
     * The payment sheet whose coupon views are the fields that follow.
     */
    public BottomSheetDialog paymentsDialog;

    public View applyCouponView;

    public LinearLayout couponLayout;

    /**
     * Two coupon text fields are held; which one a handler reads depends on that handler.
     */
    public EditText couponText;

    public EditText couponInput;

    public View submitCouponLayout;

    public LinearLayout couponMessageLayout;

    public ImageView couponIcon;

    public TextView couponMessage;
}
