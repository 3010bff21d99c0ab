/*
 * Holds direct references to the views of a course card or a combo-book sheet, so screens can use
 * them without repeated lookups. Three constructors fill the same fields from different view sets
 * and record which set in layoutType: inflate builds type 0 from course_e_book_layout, and bind
 * builds type 1 from an existing CardView. Both factories check a fixed list of ids one after
 * another and stop at the first missing view with a NullPointerException naming it. Several fields
 * hold a different widget class per type, and only type 0 fills the alias fields such as price and
 * addButton.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.tornevo.dream_classes.R;

import app.util.ViewFinder;

public final class CourseCardBinding {
    /**
     * Set only by the constructors: 0 for the combo-book sheet built by inflate, 1 for the card
     * built by bind, and 2 for the constructor that takes a LinearLayout title. getRoot reads it.
     */
    public final int layoutType;
    public final ViewGroup root;
    public final Button buy;
    /**
     * Declared as View because the widget class differs per type: a TextView (comboBookPrice) in
     * type 0, a CardView in type 1 and a LinearLayout in type 2, so any cast must follow
     * layoutType.
     */
    public final View cardView;
    public final ImageView image;
    public final ImageView share;
    public final View shareLayout;
    /**
     * Also depends on layoutType: a TextView in types 0 and 1, a LinearLayout in type 2.
     */
    public final View title;
    public final Button viewCourse;
    public final View viewDemo;
    /**
     * In type 0 this is the header FrameLayout, in type 1 a Button and in type 2 an ImageButton.
     */
    public final View viewDetail;
    /** Combo-book sheet (layout type 0): the full price, struck through by the screens. */
    public TextView price;
    /** Combo-book sheet: the price charged. */
    public TextView discountPrice;
    /** Combo-book sheet: the proceed (add the book) button. */
    public Button addButton;
    /** Combo-book sheet: the skip button. */
    public Button skipButton;
    /** See {@link #addButton}. */
    public Button primaryAction;
    /** See {@link #skipButton}. */
    public Button secondaryAction;
    /** See {@link #title}: the combo book's title. */
    public TextView titleText;
    /** See {@link #price}. */
    public TextView priceText;
    /** See {@link #discountPrice}. */
    public TextView discountPriceText;
    /** See {@link #addButton}. */
    public Button primaryButton;
    /** See {@link #skipButton}. */
    public Button secondaryButton;
    /** See {@link #image}. */
    public ImageView itemImage;
    /** Combo-book sheet: the image beside the charged price. */
    public ImageView discountIcon;

    /**
     * Type 0 constructor, called by inflate. The parameter names follow the card fields, so the
     * combo-book views arrive under them; for example, the comboBookPrice TextView comes in as
     * cardView and comboBookOfferPrice as shareLayout.
     */
    public CourseCardBinding(@NonNull RelativeLayout root, @NonNull ImageView image, @NonNull TextView title,
            @NonNull TextView cardView, @NonNull ImageView share, @NonNull ImageView viewDemo,
            @NonNull Button buy, @NonNull Button viewCourse, @NonNull TextView shareLayout,
            @NonNull FrameLayout viewDetail) {
        this.layoutType = 0;
        this.root = root;
        this.image = image;
        this.title = title;
        this.cardView = cardView;
        this.share = share;
        this.viewDemo = viewDemo;
        this.buy = buy;
        this.viewCourse = viewCourse;
        this.shareLayout = shareLayout;
        this.viewDetail = viewDetail;
        // The alias fields are filled only here, so for types 1 and 2 they stay null. They are not
        // final, so reassigning one later leaves the final field it copies unchanged.
        this.price = cardView;
        this.discountPrice = shareLayout;
        this.addButton = buy;
        this.skipButton = viewCourse;
        this.primaryAction = buy;
        this.secondaryAction = viewCourse;
        this.titleText = title;
        this.priceText = cardView;
        this.discountPriceText = shareLayout;
        this.primaryButton = buy;
        this.secondaryButton = viewCourse;
        this.itemImage = image;
        this.discountIcon = viewDemo;
    }

    /**
     * Type 2 constructor. It sets the card fields only, with a LinearLayout title and cardView, a
     * RelativeLayout viewDemo, and ImageButtons for shareLayout and viewDetail.
     */
    public CourseCardBinding(@NonNull RelativeLayout root, @NonNull LinearLayout title,
            @NonNull ImageView image, @NonNull LinearLayout cardView, @NonNull ImageButton shareLayout,
            @NonNull RelativeLayout viewDemo, @NonNull ImageView share, @NonNull Button buy,
            @NonNull ImageButton viewDetail, @NonNull Button viewCourse) {
        this.layoutType = 2;
        this.root = root;
        this.title = title;
        this.image = image;
        this.cardView = cardView;
        this.shareLayout = shareLayout;
        this.viewDemo = viewDemo;
        this.share = share;
        this.buy = buy;
        this.viewDetail = viewDetail;
        this.viewCourse = viewCourse;
    }

    /**
     * Type 1 constructor, called by bind with the same CardView as both root and cardView.
     */
    public CourseCardBinding(@NonNull CardView root,
                             @NonNull Button buy,
                             @NonNull CardView cardView,
                             @NonNull ImageView image,
                             @NonNull ImageView share,
                             @NonNull LinearLayout shareLayout,
                             @NonNull TextView title,
                             @NonNull Button viewCourse,
                             @NonNull Button viewDemo,
                             @NonNull Button viewDetail) {

        layoutType = 1;
        this.root = root;
        this.buy = buy;
        this.cardView = cardView;
        this.image = image;
        this.share = share;
        this.shareLayout = shareLayout;
        this.title = title;
        this.viewCourse = viewCourse;
        this.viewDemo = viewDemo;
        this.viewDetail = viewDetail;
    }


    @NonNull
    public static CourseCardBinding bind(@NonNull View view) {
        // id holds the last looked-up view, so the exception names the missing one
        int id = R.id.buy;
        // buy is looked up before the root is cast, so a view that lacks it fails with the
        // NullPointerException below rather than a ClassCastException.
        Button button = (Button) ViewFinder.findChildViewById(view, R.id.buy);
        if (button != null) {
            // A root that has buy but is not a CardView throws ClassCastException here.
            CardView cardView = (CardView) view;
            id = com.razorpay.R.id.image;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, com.razorpay.R.id.image);
            if (imageView != null) {
                id = R.id.share;
                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(view, R.id.share);
                if (imageView2 != null) {
                    id = R.id.share_layout;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.share_layout);
                    if (linearLayout != null) {
                        id = R.id.share_tv;
                        TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.share_tv);
                        if (textView != null) {
                            id = com.razorpay.R.id.title;
                            TextView textView2 = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                            if (textView2 != null) {
                                id = R.id.view_course;
                                Button button2 = (Button) ViewFinder.findChildViewById(view, R.id.view_course);
                                if (button2 != null) {
                                    id = R.id.view_demo;
                                    Button button3 = (Button) ViewFinder.findChildViewById(view, R.id.view_demo);
                                    if (button3 != null) {
                                        id = R.id.view_detail;
                                        Button button4 = (Button) ViewFinder.findChildViewById(view, R.id.view_detail);
                                        if (button4 != null) {
                                            // The root is passed twice, as root and as cardView,
                                            // so both fields name the same object.
                                            return new CourseCardBinding(
                                                    cardView,button,cardView,imageView,
                                                    imageView2,linearLayout,textView2,button2,
                                                    button3,button4

                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to view_course is found but view_demo is missing, id equals
        // R.id.view_demo and the message carries its full resource name in package:type/entry
        // form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CourseCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the sheet comes back detached. The caller
        // must add it to a container, and the root's layout_ attributes from the XML are not
        // resolved against any parent.
        View itemView= inflater.inflate(R.layout.course_e_book_layout,null,false);
        int i=R.id.comboBookHeading;
        // comboBookHeading is the first required id, so removing it from the layout makes inflate
        // throw before anything else is checked.
        if ((TextView) ViewFinder.findChildViewById(itemView, R.id.comboBookHeading) != null){
            i=R.id.comboBookImage;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(itemView, R.id.comboBookImage);
            if (imageView != null) {
                i=R.id.comboBookOfferPrice;
                TextView textView = (TextView) ViewFinder.findChildViewById(itemView, R.id.comboBookOfferPrice);
                if (textView != null) {
                    i=R.id.comboBookPrice;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(itemView, R.id.comboBookPrice);
                    if (textView2 != null) {
                        i=R.id.comboBookPriceImage;
                        ImageView imageView1 = (ImageView) ViewFinder.findChildViewById(itemView, R.id.comboBookPriceImage);
                        if (imageView1 != null) {
                            i=R.id.comboBookPriceImage2;
                            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(itemView, R.id.comboBookPriceImage2);
                            if (imageView2 != null) {
                                i=R.id.comboBookProceed;
                                Button button = (Button) ViewFinder.findChildViewById(itemView, R.id.comboBookProceed);
                                if (button != null) {
                                    i=R.id.comboBookSkip;
                                    Button button1 = (Button) ViewFinder.findChildViewById(itemView, R.id.comboBookSkip);
                                    if (button1 != null) {
                                        i=R.id.comboBookTitle;
                                        TextView textView3 = (TextView) ViewFinder.findChildViewById(itemView, R.id.comboBookTitle);
                                        if (textView3 != null) {
                                            i=R.id.header;
                                            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(itemView, R.id.header);
                                            if (frameLayout != null){
                                                // The root is cast to RelativeLayout only once every
                                                // id is found. The parameters are filled as
                                                // image=comboBookImage, title=comboBookTitle,
                                                // cardView=comboBookPrice,
                                                // share=comboBookPriceImage,
                                                // viewDemo=comboBookPriceImage2,
                                                // buy=comboBookProceed, viewCourse=comboBookSkip,
                                                // shareLayout=comboBookOfferPrice and
                                                // viewDetail=header.
                                                return new CourseCardBinding(
                                                        (RelativeLayout) itemView, imageView,
                                                        textView3,textView2,imageView1,imageView2
                                                        ,button,button1,textView,frameLayout
                                                );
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
        // i tracks the id being checked, so the message names the first missing view in the order
        // above; for example, with comboBookPrice absent, i is R.id.comboBookPrice.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(i)));
    }

    /**
     * The root: a RelativeLayout, or the CardView of a type 1 binding.
     */
    public final ViewGroup getRoot() {
        // Every branch returns the same root object; the case 0 cast holds because the type 0
        // constructor only accepts a RelativeLayout.
        switch (layoutType){
            case 0: {
                return (RelativeLayout) root;
            }default: return root;

        }
    }


}
