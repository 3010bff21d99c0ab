package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.dream_classes.R;

import views.ViewFinder;

/**
 * Holds the views of one course item. Three constructors set layoutType to 0, 1 or 2 and accept
 * different concrete types for container and mrpAmountLayout, so those fields are typed as
 * ViewGroup and View.
 */
public final class CourseItemBinding {
    public final int layoutType;

    public final LinearLayout rootLayout;
    public final TextView demoView;
    public final LinearLayout studyItemLinear;
    public final ImageView studyItemImage;
    public final LinearLayout mrpLayout;
    public final View demoButtonLayout;
    public final View mrpAmountLayout;
    public final TextView mrpText;
    public final TextView buyButton;
    public final TextView studyItemName;
    public final TextView viewButtonText;
    public final ViewGroup container; // Generic container reference

    public CourseItemBinding(
            LinearLayout rootLayout,
            TextView demoView,
            LinearLayout studyItemLinear,
            ImageView studyItemImage,
            LinearLayout mrpLayout,
            ImageView demoButtonLayout,
            ImageView mrpAmountLayout,
            TextView mrpText,
            TextView buyButton,
            TextView studyItemName,
            TextView viewButtonText,
            LinearLayout container
    ) {
        this.rootLayout = rootLayout;
        this.demoView = demoView;
        this.studyItemLinear = studyItemLinear;
        this.studyItemImage = studyItemImage;
        this.mrpLayout = mrpLayout;
        this.demoButtonLayout = demoButtonLayout;
        this.mrpAmountLayout = mrpAmountLayout;
        this.mrpText = mrpText;
        this.buyButton = buyButton;
        this.studyItemName = studyItemName;
        this.viewButtonText = viewButtonText;
        this.container = container;
        this.layoutType = 0;
    }

    // Root layout
    public final LinearLayout getLinearLayout() {
        // Both branches return rootLayout, so the result does not depend on layoutType.
        switch(layoutType) {
            case 1: return rootLayout;
            default: return rootLayout;
        }
    }

    // Alternative layout constructor
    public CourseItemBinding(
            LinearLayout rootLayout,
            LinearLayout studyItemLinear,
            TextView demoView,
            TextView mrpText,
            LinearLayout mrpLayout,
            TextView buyButton,
            ImageView studyItemImage,
            LinearLayout container,
            LinearLayout buttonLayout,
            LinearLayout amountLayout,
            TextView studyItemName,
            TextView viewButtonText
    ) {
        this.layoutType = 1;
        this.rootLayout = rootLayout;
        this.studyItemLinear = studyItemLinear;
        this.demoView = demoView;
        this.mrpText = mrpText;
        this.mrpLayout = mrpLayout;
        this.buyButton = buyButton;
        this.studyItemImage = studyItemImage;
        this.container = container;
        this.demoButtonLayout = buttonLayout;
        this.mrpAmountLayout = amountLayout;
        this.studyItemName = studyItemName;
        this.viewButtonText = viewButtonText;
    }

    // Third layout variant
    public CourseItemBinding(
            LinearLayout rootLayout,
            TextView demoView,
            TextView mrpText,
            ImageView studyItemImage,
            TextView buyButton,
            LinearLayout studyItemLinear,
            ImageView demoButtonLayout,
            LinearLayout mrpLayout,
            TextView studyItemName,
            RecyclerView container,
            TextView viewButtonText,
            Button mrpAmountLayout
    ) {
        this.layoutType = 2;
        this.rootLayout = rootLayout;
        this.demoView = demoView;
        this.mrpText = mrpText;
        this.studyItemImage = studyItemImage;
        this.buyButton = buyButton;
        this.studyItemLinear = studyItemLinear;
        this.demoButtonLayout = demoButtonLayout;
        this.mrpLayout = mrpLayout;
        this.studyItemName = studyItemName;
        this.container = container;
        this.viewButtonText = viewButtonText;
        this.mrpAmountLayout = mrpAmountLayout;
    }

    public static CourseItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false the view is returned unattached; parent only supplies layout
        // parameters.
        View inflatedView = inflater.inflate(R.layout.element_pdf, parent, false);

        // m1 holds the id of the first view that is missing, for the error message.
        int m1 = R.id.demo;
        // Lookups run in a fixed order and stop at the first missing view, so only that one id is
        // reported even when several are absent.
        LinearLayout m1Home = (LinearLayout) ViewFinder.findChildViewById(inflatedView, m1);
        if (m1Home != null) {
            int m2 = R.id.demo_btn;
            TextView m2Home = (TextView) ViewFinder.findChildViewById(inflatedView, m2);
            if (m2Home != null) {
                int m3 = R.id.mrp;
                TextView m3Home = (TextView) ViewFinder.findChildViewById(inflatedView, m3);
                if (m3Home != null) {
                    int m4 = R.id.mrp_layout;
                    LinearLayout m4Home = (LinearLayout) ViewFinder.findChildViewById(inflatedView, m4);
                    if (m4Home != null) {
                        int m5 = R.id.study_item_buy_btn;
                        TextView m5Home = (TextView) ViewFinder.findChildViewById(inflatedView, m5);
                        if (m5Home != null) {
                            int m6 = R.id.study_item_image;
                            ImageView m6Home = (ImageView) ViewFinder.findChildViewById(inflatedView, m6);
                            if (m6Home != null) {
                                int m7 = R.id.study_item_lay;
                                LinearLayout m7Home = (LinearLayout) ViewFinder.findChildViewById(inflatedView, m7);
                                if (m7Home != null) {
                                    // The root itself must be a LinearLayout. Any other root type
                                    // throws ClassCastException here instead of the missing-view
                                    // error.
                                    LinearLayout m8Home = (LinearLayout) inflatedView;
                                    int m8 = R.id.study_item_linear;
                                    LinearLayout m8LinearLayout = (LinearLayout) ViewFinder.findChildViewById(inflatedView, m8);
                                    if (m8LinearLayout != null) {
                                        int m9 = R.id.study_item_name;
                                        TextView m9Home = (TextView) ViewFinder.findChildViewById(inflatedView, m9);
                                        if (m9Home != null) {
                                            int m10 = R.id.study_item_view_Btn;
                                            TextView m10Home = (TextView) ViewFinder.findChildViewById(inflatedView, m10);
                                            if (m10Home != null) {
                                                // The arguments bind by position to the constructor
                                                // starting (LinearLayout, LinearLayout, TextView,
                                                // TextView), so layoutType is 1. The root fills both
                                                // rootLayout and demoButtonLayout, the demo view
                                                // becomes studyItemLinear, study_item_lay becomes
                                                // container, and study_item_linear becomes
                                                // mrpAmountLayout.
                                                return new CourseItemBinding(
                                                        m8Home,
                                                        m1Home,
                                                        m2Home,
                                                        m3Home,
                                                        m4Home,
                                                        m5Home,
                                                        m6Home,
                                                        m7Home,
                                                        m8Home,
                                                        m8LinearLayout,
                                                        m9Home,
                                                        m10Home
                                                );
                                            } else {
                                                m1 = m10;
                                            }
                                        } else {
                                            m1 = m9;
                                        }
                                    } else {
                                        m1 = m8;
                                    }
                                } else {
                                    m1 = m7;
                                }
                            } else {
                                m1 = m6;
                            }
                        } else {
                            m1 = m5;
                        }
                    } else {
                        m1 = m4;
                    }
                } else {
                    m1 = m3;
                }
            } else {
                m1 = m2;
            }
        }
        // Reached only when a lookup returned null. getResourceName yields the full
        // "package:type/entry" form, so the message ends in, for example, "id/mrp".
        String resourceName = inflatedView.getResources().getResourceName(m1);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
