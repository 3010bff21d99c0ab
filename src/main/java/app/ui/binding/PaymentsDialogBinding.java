/*
 * Inflates the payments dialog layout and holds its views: twenty required children found by ID,
 * plus an optional other-payments option. inflate() looks the children up in a fixed order. It
 * either passes all of them to the constructor or throws a NullPointerException naming the first
 * ID it could not find. The constructor stores each view under its layout name, then copies the
 * same references into alias fields, so different screens can use their own names for one view.
 * Any action through an alias, such as setting a listener or visibility, acts on the shared view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevo.dream_classes.R;

import app.util.ViewFinder;

public final class PaymentsDialogBinding {

    /**
     * Also reachable as couponButton and applyCouponLayout.
     */
    public final TextView applyCoupon;

    /**
     * Also reachable as emiButton, emiLayout and installmentView.
     */
    public final LinearLayout bharatxLayout;

    public final ImageView couponIcon;

    /**
     * Also reachable as paymentLayout.
     */
    public final LinearLayout couponLayout;

    /**
     * Also reachable as discountText, discountMessage and couponStatus.
     */
    public final TextView couponMessage;

    /**
     * Also reachable as couponApplied.
     */
    public final LinearLayout couponMessageLayout;

    /**
     * Also reachable as couponInput and couponCode.
     */
    public final EditText couponText;

    public final TextView discount;

    public final LinearLayout discountLayout;

    public final ImageView image;

    public final TextView kicker;

    public final LinearLayout kickerLayout;

    public final TextView price;

    public final LinearLayout priceLayout;

    /**
     * The inflated root; the root field and getRoot() return this same view.
     */
    public final LinearLayout rootView;

    /**
     * Also reachable as payButton.
     */
    public final LinearLayout razorpayLayout;

    /**
     * Has no alias, like the other children not marked otherwise; it is reachable only under its
     * layout name.
     */
    public final CheckBox referral;

    /**
     * Also reachable as checkoutButton, submitCouponButton and paymentOptionButton.
     */
    public final LinearLayout submitCoupon;

    public final TextView title;

    public final TextView total;

    public final LinearLayout totalLayout;

    /** Names the folder-course screens use: the Razorpay option. */
    public final LinearLayout payButton;

    /** The BharatX (EMI) option. */
    public final LinearLayout emiButton;

    /** The BharatX (EMI) option. */
    public final LinearLayout emiLayout;

    /** The "apply coupon" link that reveals the coupon row. */
    public final TextView couponButton;

    /** The submit button of the coupon row. */
    public final LinearLayout checkoutButton;

    /** The message under the coupon row. */
    public final TextView discountText;

    /** Names the course-detail screens use: the inflated root. */
    public final LinearLayout root;

    /** The coupon code field. */
    public final EditText couponInput;

    /** The coupon code field. */
    public final EditText couponCode;

    /** The coupon result message. */
    public final TextView discountMessage;

    /** The coupon result message. */
    public final TextView couponStatus;

    /** The "apply coupon" link. */
    public final TextView applyCouponLayout;

    /** The installment (BharatX EMI) option. */
    public final LinearLayout installmentView;

    /** The option that opens the app's other payment gateways. */
    public final LinearLayout secondaryPayButton;

    /** The option that opens the app's other payment gateways. */
    public final LinearLayout otherPaymentButton;

    /** Names MainActivity and CourseActivity use: the submit button of the coupon row. */
    public final LinearLayout submitCouponButton;

    /** The submit button of the coupon row. */
    public final LinearLayout paymentOptionButton;

    /** The row showing the applied coupon's result. */
    public final LinearLayout couponApplied;

    /** The coupon row, as ClickHandler shows it for CourseActivity. */
    public final LinearLayout paymentLayout;

    /**
     * Takes the root first, then the twenty children in alphabetical order of their IDs, which is
     * also the order inflate() finds them in. Swapping two arguments of the same type would still
     * compile but would bind the wrong views.
     */
    public PaymentsDialogBinding(LinearLayout rootView, TextView applyCoupon,
                                 LinearLayout bharatxLayout, ImageView couponIcon,
                                 LinearLayout couponLayout, TextView couponMessage,
                                 LinearLayout couponMessageLayout, EditText couponText,
                                 TextView discount, LinearLayout discountLayout,
                                 ImageView image, TextView kicker, LinearLayout kickerLayout,
                                 TextView price, LinearLayout priceLayout,
                                 LinearLayout razorpayLayout, CheckBox referral,
                                 LinearLayout submitCoupon, TextView title, TextView total,
                                 LinearLayout totalLayout) {
        this.rootView = rootView;
        this.applyCoupon = applyCoupon;
        this.bharatxLayout = bharatxLayout;
        this.couponIcon = couponIcon;
        this.couponLayout = couponLayout;
        this.couponMessage = couponMessage;
        this.couponMessageLayout = couponMessageLayout;
        this.couponText = couponText;
        this.discount = discount;
        this.discountLayout = discountLayout;
        this.image = image;
        this.kicker = kicker;
        this.kickerLayout = kickerLayout;
        this.price = price;
        this.priceLayout = priceLayout;
        this.razorpayLayout = razorpayLayout;
        this.referral = referral;
        this.submitCoupon = submitCoupon;
        this.title = title;
        this.total = total;
        this.totalLayout = totalLayout;
        // From here on, every field is a second name for a view stored above. No new lookup
        // happens except the one for other_payment_layout.
        this.payButton = razorpayLayout;
        this.emiButton = bharatxLayout;
        this.emiLayout = bharatxLayout;
        this.couponButton = applyCoupon;
        this.checkoutButton = submitCoupon;
        this.discountText = couponMessage;
        this.root = rootView;
        this.couponInput = couponText;
        this.couponCode = couponText;
        this.discountMessage = couponMessage;
        this.couponStatus = couponMessage;
        this.applyCouponLayout = applyCoupon;
        this.installmentView = bharatxLayout;
        // This is the one child looked up here instead of in inflate(), and it is not required. If
        // the layout lacks other_payment_layout, findViewById returns null, and both this field
        // and otherPaymentButton are null.
        this.secondaryPayButton = rootView.findViewById(R.id.other_payment_layout);
        // Reads the field assigned just above, so this line must stay after that assignment.
        this.otherPaymentButton = secondaryPayButton;
        this.submitCouponButton = submitCoupon;
        this.paymentOptionButton = submitCoupon;
        this.couponApplied = couponMessageLayout;
        this.paymentLayout = couponLayout;
    }

    /**
     * Returns the same view as the root field.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PaymentsDialogBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater creates no LayoutParams for the root, so the root's layout_
        // attributes are not turned into parameters here.
        View root = inflater.inflate(R.layout.dialog_payments, null, false);
        // id always names the lookup in progress. Each nested check passes only if that child
        // exists, so the first null skips straight to the exception with id still set to that
        // child's ID.
        int id = R.id.apply_coupon;
        TextView applyCoupon = (TextView) ViewFinder.findChildViewById(root, R.id.apply_coupon);
        if (applyCoupon != null) {
            id = R.id.bharatx_layout;
            LinearLayout bharatxLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.bharatx_layout);
            if (bharatxLayout != null) {
                id = R.id.coupon_icon;
                ImageView couponIcon = (ImageView) ViewFinder.findChildViewById(root, R.id.coupon_icon);
                if (couponIcon != null) {
                    id = R.id.coupon_layout;
                    LinearLayout couponLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.coupon_layout);
                    if (couponLayout != null) {
                        id = R.id.coupon_message;
                        TextView couponMessage = (TextView) ViewFinder.findChildViewById(root, R.id.coupon_message);
                        if (couponMessage != null) {
                            id = R.id.coupon_message_layout;
                            LinearLayout couponMessageLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.coupon_message_layout);
                            if (couponMessageLayout != null) {
                                id = R.id.coupon_text;
                                EditText couponText = (EditText) ViewFinder.findChildViewById(root, R.id.coupon_text);
                                if (couponText != null) {
                                    id = R.id.discount;
                                    TextView discount = (TextView) ViewFinder.findChildViewById(root, R.id.discount);
                                    if (discount != null) {
                                        id = R.id.discount_layout;
                                        LinearLayout discountLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.discount_layout);
                                        if (discountLayout != null) {
                                            // This lookup and the title lookup use IDs from
                                            // com.razorpay.R rather than the app's R class.
                                            id = com.razorpay.R.id.image;
                                            ImageView image = (ImageView) ViewFinder.findChildViewById(root, com.razorpay.R.id.image);
                                            if (image != null) {
                                                id = R.id.kicker;
                                                TextView kicker = (TextView) ViewFinder.findChildViewById(root, R.id.kicker);
                                                if (kicker != null) {
                                                    id = R.id.kicker_layout;
                                                    LinearLayout kickerLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.kicker_layout);
                                                    if (kickerLayout != null) {
                                                        id = R.id.price;
                                                        TextView price = (TextView) ViewFinder.findChildViewById(root, R.id.price);
                                                        if (price != null) {
                                                            id = R.id.price_layout;
                                                            LinearLayout priceLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.price_layout);
                                                            if (priceLayout != null) {
                                                                id = R.id.razorpay_layout;
                                                                LinearLayout razorpayLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.razorpay_layout);
                                                                if (razorpayLayout != null) {
                                                                    id = R.id.referral;
                                                                    CheckBox referral = (CheckBox) ViewFinder.findChildViewById(root, R.id.referral);
                                                                    if (referral != null) {
                                                                        id = R.id.submit_coupon;
                                                                        LinearLayout submitCoupon = (LinearLayout) ViewFinder.findChildViewById(root, R.id.submit_coupon);
                                                                        if (submitCoupon != null) {
                                                                            id = com.razorpay.R.id.title;
                                                                            TextView title = (TextView) ViewFinder.findChildViewById(root, com.razorpay.R.id.title);
                                                                            if (title != null) {
                                                                                id = R.id.total;
                                                                                TextView total = (TextView) ViewFinder.findChildViewById(root, R.id.total);
                                                                                if (total != null) {
                                                                                    id = R.id.total_layout;
                                                                                    LinearLayout totalLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.total_layout);
                                                                                    if (totalLayout != null) {
                                                                                        // Reached only when all twenty children were found.
                                                                                        // The root cast throws ClassCastException if the
                                                                                        // layout's root is not a LinearLayout.
                                                                                        return new PaymentsDialogBinding(
                                                                                                (LinearLayout) root, applyCoupon, bharatxLayout,
                                                                                                couponIcon, couponLayout, couponMessage,
                                                                                                couponMessageLayout, couponText, discount,
                                                                                                discountLayout, image, kicker, kickerLayout,
                                                                                                price, priceLayout, razorpayLayout, referral,
                                                                                                submitCoupon, title, total, totalLayout);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the failing lookup's ID. For example, with coupon_text missing, the first six
        // lookups pass, id is R.id.coupon_text, and the message ends with that resource's full
        // name.
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
