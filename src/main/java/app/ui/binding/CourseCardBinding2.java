/*
 * Holds a reference to every widget of a course card so callers can reach them without repeated
 * lookups. The static bind method searches the inflated card for each required ID in a fixed
 * order. It builds the binding through the first constructor, passing the root card as both
 * rootView and cardView. The first ID not found stops the search and is named in a
 * NullPointerException. A second constructor fills the same fields from a layout made of other
 * widget types, so most fields are typed as View or ViewGroup rather than as the concrete widgets.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.tornevo.dream_classes.R;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;
import app.util.ViewFinder;

/**
 * All fields are final and are set once in a constructor; nothing here reassigns them after
 * construction.
 */
public final class CourseCardBinding2 {

    /**
     * The same object as rootView when built by bind; the second constructor stores a separate
     * LinearLayout here.
     */
    public final ViewGroup cardView;
    /**
     * A CardView from bind, a RelativeLayout from the second constructor.
     */
    public final ViewGroup rootView;
    public final Button courseButton;

    /**
     * A Button from bind and a LinearLayout from the second constructor, so callers must check the
     * type before casting.
     */
    public final View courseInstallmentButton;

    public final TextView coursePriceText;

    public final TextView discountRangeText;

    public final ImageView examLogoImage;

    public final TextView feature1Text;

    public final TextView feature2Text;

    public final TextView feature3Text;

    /**
     * Typed as View because the second constructor stores a LinearLayout here, while bind stores a
     * TextView.
     */
    public final View feature4Text;

    public final View feature5Text;

    /**
     * A Button from bind, a LinearLayout from the second constructor.
     */
    public final View freeButton;

    public final LinearLayout liveTagLayout;

    /**
     * An ImageView from bind, a LinearLayout from the second constructor.
     */
    public final View liveCourseImage;

    public final View liveTagImage;

    /**
     * Typed TextView so it can hold the EditText passed by the second constructor, since EditText
     * is a TextView subclass.
     */
    public final TextView mrpText;

    public final TextView nameText;

    /**
     * An ImageView from bind, but an EditText from the second constructor.
     */
    public final View priceIcon;

    public final LinearLayout priceLayout;

    public final View shareImage;

    public final LinearLayout shareLayout;

    public final TextView shareText;

    /**
     * A CircleImageView from bind, an EditText from the second constructor.
     */
    public final View teacherImage;

    public final LinearLayout teacherLayout;

    /**
     * An ImageView from bind, a TextInputEditText from the second constructor.
     */
    public final View thumbnailImage;

    /**
     * A Button from bind; the second constructor stores its ProgressBar argument here.
     */
    public final View viewCourseButton;

    /**
     * A Button from bind; the second constructor stores its Spinner argument here.
     */
    public final View viewDetailsButton;

    /**
     * Called by bind with the root card passed for both rootView and cardView. The parameter order
     * differs from the field order, so a new view must be added to the signature, the assignments
     * and the call in bind together.
     */
    public CourseCardBinding2(
        @NonNull CardView rootView,
        @NonNull Button courseButton,
        @NonNull CardView cardView,
        @NonNull Button courseInstallmentButton,
        @NonNull TextView coursePriceText,
        @NonNull TextView discountRangeText,
        @NonNull ImageView examLogoImage,
        @NonNull TextView feature1Text,
        @NonNull TextView feature2Text,
        @NonNull TextView feature3Text,
        @NonNull TextView feature4Text,
        @NonNull TextView feature5Text,
        @NonNull Button freeButton,
        @NonNull LinearLayout liveTagLayout,
        @NonNull ImageView liveCourseImage,
        @NonNull ImageView liveTagImage,
        @NonNull TextView mrpText,
        @NonNull TextView nameText,
        @NonNull ImageView priceIcon,
        @NonNull LinearLayout priceLayout,
        @NonNull ImageView shareImage,
        @NonNull LinearLayout shareLayout,
        @NonNull TextView shareText,
        @NonNull CircleImageView teacherImage,
        @NonNull LinearLayout teacherLayout,
        @NonNull ImageView thumbnailImage,
        @NonNull Button viewCourseButton,
        @NonNull Button viewDetailsButton
    ) {
        // No argument is checked for null here; the @NonNull annotations are not enforced at run
        // time.
        this.rootView = rootView;
        this.courseButton = courseButton;
        this.cardView = cardView;
        this.courseInstallmentButton = courseInstallmentButton;
        this.coursePriceText = coursePriceText;
        this.discountRangeText = discountRangeText;
        this.examLogoImage = examLogoImage;
        this.feature1Text = feature1Text;
        this.feature2Text = feature2Text;
        this.feature3Text = feature3Text;
        this.feature4Text = feature4Text;
        this.feature5Text = feature5Text;
        this.freeButton = freeButton;
        this.liveTagLayout = liveTagLayout;
        this.liveCourseImage = liveCourseImage;
        this.liveTagImage = liveTagImage;
        this.mrpText = mrpText;
        this.nameText = nameText;
        this.priceIcon = priceIcon;
        this.priceLayout = priceLayout;
        this.shareImage = shareImage;
        this.shareLayout = shareLayout;
        this.shareText = shareText;
        this.teacherImage = teacherImage;
        this.teacherLayout = teacherLayout;
        this.thumbnailImage = thumbnailImage;
        this.viewCourseButton = viewCourseButton;
        this.viewDetailsButton = viewDetailsButton;
    }

    /**
     * Looks up each required child of rootView in a fixed order and returns a binding only when
     * all of them are found. Before each search, the ID about to be searched is stored in id. When
     * a lookup returns null, control falls out of every nested if to the throw, and id names that
     * view. Example: if course_price is absent, id was last set to R.id.course_price, and the
     * message names that resource.
     */
    public static CourseCardBinding2 bind(@NonNull View rootView) {
        String missingId;
        // Seeded with the first ID so that a missing course button is reported even though no
        // other step ran.
        int id = R.id.course_button;
        // A null result from ViewFinder.find is treated as a missing view.
        Button courseButton = (Button) ViewFinder.find(rootView, R.id.course_button);
        // Because of the nesting, each lookup runs only if every earlier one succeeded, so only
        // the first missing view is reported even when several are absent.
        if (courseButton != null) {
            // The root itself must be a CardView. Any other root type throws ClassCastException
            // here, after the course button has already been found.
            CardView cardView = (CardView) rootView;
            id = R.id.course_installment;
            // Each cast assumes the view with this ID has the expected widget type. A layout that
            // uses another widget under the same ID throws ClassCastException instead of the
            // missing-view error.
            Button courseInstallmentButton = (Button) ViewFinder.find(rootView, R.id.course_installment);
            if (courseInstallmentButton != null) {
                id = R.id.course_price;
                TextView coursePriceText = (TextView) ViewFinder.find(rootView, R.id.course_price);
                if (coursePriceText != null) {
                    id = R.id.discount_range;
                    TextView discountRangeText = (TextView) ViewFinder.find(rootView, R.id.discount_range);
                    if (discountRangeText != null) {
                        id = R.id.exam_logo;
                        ImageView examLogoImage = (ImageView) ViewFinder.find(rootView, R.id.exam_logo);
                        if (examLogoImage != null) {
                            id = R.id.feature_1;
                            TextView feature1Text = (TextView) ViewFinder.find(rootView, R.id.feature_1);
                            if (feature1Text != null) {
                                id = R.id.feature_2;
                                TextView feature2Text = (TextView) ViewFinder.find(rootView, R.id.feature_2);
                                if (feature2Text != null) {
                                    id = R.id.feature_3;
                                    TextView feature3Text = (TextView) ViewFinder.find(rootView, R.id.feature_3);
                                    if (feature3Text != null) {
                                        id = R.id.feature_4;
                                        // feature_4 and feature_5 are read as TextView here,
                                        // though their fields are declared as View.
                                        TextView feature4Text = (TextView) ViewFinder.find(rootView, R.id.feature_4);
                                        if (feature4Text != null) {
                                            id = R.id.feature_5;
                                            TextView feature5Text = (TextView) ViewFinder.find(rootView, R.id.feature_5);
                                            if (feature5Text != null) {
                                                id = R.id.free;
                                                Button freeButton = (Button) ViewFinder.find(rootView, R.id.free);
                                                if (freeButton != null) {
                                                    id = R.id.linearlivetag;
                                                    LinearLayout liveTagLayout = (LinearLayout) ViewFinder.find(rootView, R.id.linearlivetag);
                                                    if (liveTagLayout != null) {
                                                        id = R.id.live_course;
                                                        ImageView liveCourseImage = (ImageView) ViewFinder.find(rootView, R.id.live_course);
                                                        if (liveCourseImage != null) {
                                                            id = R.id.livetag;
                                                            ImageView liveTagImage = (ImageView) ViewFinder.find(rootView, R.id.livetag);
                                                            if (liveTagImage != null) {
                                                                id = R.id.mrp;
                                                                TextView mrpText = (TextView) ViewFinder.find(rootView, R.id.mrp);
                                                                if (mrpText != null) {
                                                                    id = R.id.name;
                                                                    TextView nameText = (TextView) ViewFinder.find(rootView, R.id.name);
                                                                    if (nameText != null) {
                                                                        id = R.id.price_ic;
                                                                        ImageView priceIcon = (ImageView) ViewFinder.find(rootView, R.id.price_ic);
                                                                        if (priceIcon != null) {
                                                                            id = R.id.price_layout;
                                                                            LinearLayout priceLayout = (LinearLayout) ViewFinder.find(rootView, R.id.price_layout);
                                                                            if (priceLayout != null) {
                                                                                id = R.id.share;
                                                                                ImageView shareImage = (ImageView) ViewFinder.find(rootView, R.id.share);
                                                                                if (shareImage != null) {
                                                                                    id = R.id.share_layout;
                                                                                    LinearLayout shareLayout = (LinearLayout) ViewFinder.find(rootView, R.id.share_layout);
                                                                                    if (shareLayout != null) {
                                                                                        id = R.id.share_tv;
                                                                                        TextView shareText = (TextView) ViewFinder.find(rootView, R.id.share_tv);
                                                                                        if (shareText != null) {
                                                                                            id = R.id.teacherImage;
                                                                                            CircleImageView teacherImage = (CircleImageView) ViewFinder.find(rootView, R.id.teacherImage);
                                                                                            if (teacherImage != null) {
                                                                                                id = R.id.teacherLayout;
                                                                                                LinearLayout teacherLayout = (LinearLayout) ViewFinder.find(rootView, R.id.teacherLayout);
                                                                                                if (teacherLayout != null) {
                                                                                                    id = R.id.teacherName;
                                                                                                    TextView teacherNameText = (TextView) ViewFinder.find(rootView, R.id.teacherName);
                                                                                                    if (teacherNameText != null) {
                                                                                                        id = R.id.thumbnail;
                                                                                                        ImageView thumbnailImage = (ImageView) ViewFinder.find(rootView, R.id.thumbnail);
                                                                                                        if (thumbnailImage != null) {
                                                                                                            id = R.id.view_course;
                                                                                                            Button viewCourseButton = (Button) ViewFinder.find(rootView, R.id.view_course);
                                                                                                            if (viewCourseButton != null) {
                                                                                                                id = R.id.view_details;
                                                                                                                // This is the last lookup. If it succeeds the
                                                                                                                // binding is built; otherwise id still holds
                                                                                                                // R.id.view_details.
                                                                                                                Button viewDetailsButton = (Button) ViewFinder.find(rootView, R.id.view_details);
                                                                                                                if (viewDetailsButton != null) {
                                                                                                                    // Reached only after all lookups succeed; cardView
                                                                                                                    // fills both the rootView and cardView slots.
                                                                                                                    return new CourseCardBinding2(cardView, courseButton, cardView, courseInstallmentButton, coursePriceText, discountRangeText, examLogoImage, feature1Text, feature2Text, feature3Text, feature4Text, feature5Text, freeButton, liveTagLayout, liveCourseImage, liveTagImage, mrpText, nameText, priceIcon, priceLayout, shareImage, shareLayout, shareText, teacherImage, teacherLayout, thumbnailImage, viewCourseButton, viewDetailsButton);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message, and throws
        // Resources.NotFoundException if the resources do not know the ID.
        missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, so callers that catch other
        // exception types will not catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Fills the same fields from a differently shaped layout, with the arguments in a different
     * order from the first constructor. Several fields receive other widget types than bind
     * supplies: EditText for mrpText, nameText, priceIcon, shareImage, shareText and teacherImage,
     * and LinearLayout for courseInstallmentButton, feature4Text, feature5Text, freeButton,
     * liveCourseImage and liveTagImage. Code that casts these fields to the types bind uses fails
     * for bindings built here.
     */
    public CourseCardBinding2(RelativeLayout rootView, LinearLayout liveTagLayout, TextView coursePriceText, EditText mrpText,
            LinearLayout priceLayout, EditText nameText, LinearLayout shareLayout, LinearLayout teacherLayout,
            LinearLayout cardView, ImageView examLogoImage, EditText priceIcon, LinearLayout courseInstallmentButton,
            EditText shareImage, LinearLayout feature4Text, TextView discountRangeText, EditText shareText,
            LinearLayout feature5Text, EditText teacherImage, TextView feature1Text, TextInputEditText thumbnailImage,
            LinearLayout freeButton, LinearLayout liveCourseImage, ProgressBar progressBar, Button courseButton,
            LinearLayout liveTagImage, Spinner spinner, TextView feature2Text, TextView feature3Text) {
        this.rootView = rootView;
        this.liveTagLayout = liveTagLayout;
        this.coursePriceText = coursePriceText;
        this.mrpText = mrpText;
        this.priceLayout = priceLayout;
        this.nameText = nameText;
        this.shareLayout = shareLayout;
        this.teacherLayout = teacherLayout;
        // Here cardView is a separate LinearLayout, not the root.
        this.cardView = cardView;
        this.examLogoImage = examLogoImage;
        this.priceIcon = priceIcon;
        this.courseInstallmentButton = courseInstallmentButton;
        this.shareImage = shareImage;
        this.feature4Text = feature4Text;
        this.discountRangeText = discountRangeText;
        this.shareText = shareText;
        this.feature5Text = feature5Text;
        this.teacherImage = teacherImage;
        this.feature1Text = feature1Text;
        this.thumbnailImage = thumbnailImage;
        this.freeButton = freeButton;
        this.liveCourseImage = liveCourseImage;
        // The progress bar is kept in viewCourseButton and, below, the spinner in
        // viewDetailsButton; there are no separate fields for them.
        this.viewCourseButton = progressBar;
        this.courseButton = courseButton;
        this.liveTagImage = liveTagImage;
        this.viewDetailsButton = spinner;
        this.feature2Text = feature2Text;
        this.feature3Text = feature3Text;
    }
}
