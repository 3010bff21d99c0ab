/*
 * Holds the state of the course page with a player: the player and its layout binding, the payment
 * sheet binding, the chosen purchase option and book option, the payment view model, the coupon
 * receiver and the course. Other classes reach this state through the public fields and the
 * purchase, pricing, book-choice and mute methods. Nothing in this class assigns these fields, so
 * they stay at their defaults until something outside sets them.
 */
package app.home;

import app.ui.binding.PaymentsDialogBinding;
import app.ui.binding.PlayerLayoutBinding;

import com.google.android.exoplayer2.Player;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import listeners.CouponCallback;

/**
 * Course page with a video player at the top; the player plays only while it is fully visible,
 * and the purchase, book and coupon sheets act on the fields below.
 */
public class VideoPlayerFragment2 extends BaseFragment {

    /** Read by DispatchClickListener2 before it handles a click. */
    public static int UNUSED_CODE;

    public PlayerLayoutBinding binding;

    public Player player;

    public PaymentsDialogBinding paymentsBinding;

    /** The purchase option chosen in the option sheet. */
    public int selectedOption;

    /** 1 when the book is bought with the course. */
    public int bookOption;

    /** Buys the course with the given price plan. */
    public void purchaseCourse(String planId) {
    }

    /** Shows the pricing plans. */
    public void showPricingDialog() {
    }

    /** Asks whether the book is bought with the course. */
    public void showBookSelectionDialog() {
    }

    /** Goes on with the purchase once the book option is chosen. */
    public void continuePurchase() {
    }

    /** Mutes or unmutes the player. */
    public void setMuted(boolean muted) {
    }

    public PaymentViewModel viewModel;

    /** Receives the coupon result. */
    public CouponCallback videoCourseDetailFragment;

    /** The course shown. */
    public CourseModel courseModel;
}
