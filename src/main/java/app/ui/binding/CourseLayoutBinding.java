/*
 * Holds references to the child views of an inflated layout, in one of seven arrangements that
 * differ in which widget type sits in each field. The int variant records which constructor was
 * used, so code reading detail, extra, footer or the View-typed fields must cast them to the type
 * that constructor accepted. inflate is the only factory here: it builds the variant-5 arrangement
 * from the fragment_all_course layout and checks every required child before constructing, and
 * getRootView hands back the root layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.dream_classes.R;

import io.github.kexanie.library.MathView;

import app.ui.binding.ToolbarBinding;
import app.util.ViewFinder;

public final class CourseLayoutBinding {
    /**
     * Each constructor sets a distinct value from 0 to 6 that identifies which argument types the
     * fields hold; getRootView switches on it.
     */
    public final int variant;
    public final LinearLayout rootView;
    public final ViewGroup container;
    public final View mainView;
    public final View section;
    /**
     * Typed as Object because, depending on the variant, it holds either a plain view or a nested
     * binding such as FragmentCourseTestSeriesBinding; extra and footer likewise can hold a
     * ToolbarBinding.
     */
    public final Object detail;
    public final Object extra;
    public final View primaryText;
    public final View secondaryText;
    public final TextView actionText;
    public final Object footer;

    /**
     * Variant 2: image views fill mainView, detail and extra, while container, section and footer
     * are linear layouts.
     */
    public CourseLayoutBinding(LinearLayout rootView, LinearLayout container, ImageView mainView, LinearLayout section, ImageView detail, ImageView extra, TextView primaryText, TextView secondaryText, TextView actionText, LinearLayout footer) {
        this.variant = 2;
        this.rootView = rootView;
        this.container = container;
        this.mainView = mainView;
        this.section = section;
        this.detail = detail;
        this.extra = extra;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.actionText = actionText;
        this.footer = footer;
    }

    /**
     * Variant 1: detail carries a nested FragmentCourseTestSeriesBinding and footer a
     * ToolbarBinding rather than views, and section is a TextView.
     */
    public CourseLayoutBinding(LinearLayout rootView, LinearLayout container, TextView primaryText, TextView secondaryText, TextView section, FragmentCourseTestSeriesBinding detail, RecyclerView mainView, SwipeRefreshLayout extra, TextView actionText, ToolbarBinding footer) {
        this.variant = 1;
        this.rootView = rootView;
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.section = section;
        this.detail = detail;
        this.mainView = mainView;
        this.extra = extra;
        this.actionText = actionText;
        this.footer = footer;
    }

    /**
     * Variant 6: section, detail, primaryText and footer hold MathView instances, secondaryText
     * holds an ImageView, and actionText holds a Button.
     */
    public CourseLayoutBinding(LinearLayout rootView, MathView section, ImageView mainView, MathView detail, ImageView extra, MathView primaryText, ImageView secondaryText, LinearLayout container, MathView footer, Button actionText) {
        this.variant = 6;
        this.rootView = rootView;
        this.section = section;
        this.mainView = mainView;
        this.detail = detail;
        this.extra = extra;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.container = container;
        this.footer = footer;
        this.actionText = actionText;
    }

    /**
     * Variant 4: the RelativeLayout argument goes into container and the LinearLayout argument
     * into rootView, so getRootView returns the LinearLayout, not the RelativeLayout.
     */
    public CourseLayoutBinding(RelativeLayout container, LinearLayout rootView, ImageView section, ImageView mainView, CardView detail, TextView primaryText, TextView secondaryText, TextView extra, TextView actionText, TextView footer) {
        this.variant = 4;
        this.container = container;
        this.rootView = rootView;
        this.section = section;
        this.mainView = mainView;
        this.detail = detail;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.extra = extra;
        this.actionText = actionText;
        this.footer = footer;
    }

    /**
     * Variant 3: container is a CardView, rootView arrives as the eighth argument, and actionText,
     * section and footer each receive a Button.
     */
    public CourseLayoutBinding(CardView container, Button actionText, Button section, ImageView mainView, CardView detail, TextView primaryText, TextView secondaryText, LinearLayout rootView, TextView extra, Button footer) {
        this.variant = 3;
        this.container = container;
        this.actionText = actionText;
        this.section = section;
        this.mainView = mainView;
        this.detail = detail;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.rootView = rootView;
        this.extra = extra;
        this.footer = footer;
    }

    /**
     * Variant 5, the arrangement that inflate produces; see inflate for which named view lands in
     * which field.
     */
    public CourseLayoutBinding(LinearLayout rootView, TextView primaryText, RecyclerView mainView, SwipeRefreshLayout detail, ImageView extra, LinearLayout container, LinearLayout section, TextView secondaryText, TextView actionText, TextView footer) {
        this.variant = 5;
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.mainView = mainView;
        this.detail = detail;
        this.extra = extra;
        this.container = container;
        this.section = section;
        this.secondaryText = secondaryText;
        this.actionText = actionText;
        this.footer = footer;
    }

    /**
     * Variant 0: both extra and footer take ToolbarBinding instances, detail takes an EditText and
     * mainView a RecyclerView.
     */
    public CourseLayoutBinding(LinearLayout rootView, RecyclerView mainView, LinearLayout container, EditText detail, ToolbarBinding extra, TextView primaryText, LinearLayout section, Button actionText, TextView secondaryText, ToolbarBinding footer) {
        this.variant = 0;
        this.rootView = rootView;
        this.mainView = mainView;
        this.container = container;
        this.detail = detail;
        this.extra = extra;
        this.primaryText = primaryText;
        this.section = section;
        this.actionText = actionText;
        this.secondaryText = secondaryText;
        this.footer = footer;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller receives a detached tree and
     * must attach rootView itself.
     */
    public static CourseLayoutBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.fragment_all_course, null, false);
        // id always holds the view about to be looked up. When a lookup returns null, control
        // falls to the throw, and the exception names exactly that view. The checks run in a fixed
        // order, so the first absent view is the one reported.
        int id = R.id.browse_course;
        TextView browseCourse = (TextView) ViewFinder.findChildViewById(view, R.id.browse_course);
        if (browseCourse != null) {
            id = R.id.course_list;
            RecyclerView courseList = (RecyclerView) ViewFinder.findChildViewById(view, R.id.course_list);
            if (courseList != null) {
                id = R.id.course_swipe_refresh;
                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.course_swipe_refresh);
                if (swipeRefresh != null) {
                    id = R.id.no_corse_image;
                    ImageView noCourseImage = (ImageView) ViewFinder.findChildViewById(view, R.id.no_corse_image);
                    if (noCourseImage != null) {
                        id = R.id.no_course_layout;
                        LinearLayout noCourseLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.no_course_layout);
                        if (noCourseLayout != null) {
                            id = R.id.no_network_layout;
                            LinearLayout noNetworkLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.no_network_layout);
                            if (noNetworkLayout != null) {
                                id = R.id.tap_to_retry;
                                TextView tapToRetry = (TextView) ViewFinder.findChildViewById(view, R.id.tap_to_retry);
                                if (tapToRetry != null) {
                                    // The title id comes from a library's generated R class rather
                                    // than the app's, but lookup and failure reporting treat it
                                    // the same way.
                                    id = com.razorpay.R.id.title;
                                    TextView title = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                                    if (title != null) {
                                        id = R.id.ypu_have_no_purchase;
                                        TextView noPurchaseText = (TextView) ViewFinder.findChildViewById(view, R.id.ypu_have_no_purchase);
                                        if (noPurchaseText != null) {
                                            // The argument order maps views onto fields:
                                            // browseCourse becomes primaryText, courseList
                                            // mainView, swipeRefresh detail, noCourseImage extra,
                                            // noCourseLayout container, noNetworkLayout section,
                                            // tapToRetry secondaryText, title actionText and
                                            // noPurchaseText footer. The root is cast to
                                            // LinearLayout, which throws ClassCastException if the
                                            // layout's root is another type.
                                            return new CourseLayoutBinding((LinearLayout) view, browseCourse, courseList, swipeRefresh, noCourseImage, noCourseLayout, noNetworkLayout, tapToRetry, title, noPurchaseText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some required child is missing; getResourceName turns the numeric id
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Every branch returns the same field, so the result is rootView whatever the variant. For
     * variant 4 that is the LinearLayout passed second, not the container.
     */
    public final LinearLayout getRootView() {
        switch (this.variant) {
            case 0:
                return this.rootView;
            case 1:
                return this.rootView;
            case 2:
                return this.rootView;
            case 5:
                return this.rootView;
            default:
                return this.rootView;
        }
    }
}
