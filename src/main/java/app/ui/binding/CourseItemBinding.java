/*
 * Holds the views of one of several list item layouts, with layoutType recording which constructor
 * filled the fields: 0 and 2 from two public constructors, 1 from the constructor inflate uses for
 * element_pdf, 3 from bind for a recorded class row. The named fields such as title, background or
 * thumbnail are aliases set only by the constructor of their form and stay null otherwise. bind
 * and inflate look up each required child in a fixed order through ViewFinder and build the
 * binding only when every one is found; otherwise they throw a NullPointerException naming the
 * resource of the first missing view.
 */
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

import app.util.ViewFinder;

public final class CourseItemBinding {
    /**
     * Which constructor built this binding: 0 the first public one, 1 the study item form, 2 the
     * course card form, 3 the recorded class row; fixed per instance.
     */
    public final int layoutType;

    public final LinearLayout rootLayout;
    public final TextView demoView;
    public final LinearLayout studyItemLinear;
    public final ImageView studyItemImage;
    public final LinearLayout mrpLayout;
    /**
     * demoButtonLayout and mrpAmountLayout are typed View because the constructors pass an
     * ImageView, a LinearLayout or a Button into them.
     */
    public final View demoButtonLayout;
    public final View mrpAmountLayout;
    public final TextView mrpText;
    public final TextView buyButton;
    public final TextView studyItemName;
    public final TextView viewButtonText;
    public final ViewGroup container; // Generic container reference

    // Named views of the study item (layoutType 1, element_pdf); null for the other forms.
    public LinearLayout background;
    public TextView actionButton;
    public TextView demoButton;

    // Named views of the course card (layoutType 2); null for the other forms.
    public TextView discountPercentage;
    public TextView discountPrice;
    public ImageView image;
    public TextView price;
    public LinearLayout priceLayout;
    public LinearLayout shareLayout;
    public RecyclerView tags;
    public Button viewButton;

    // Named views of the recorded class row (layoutType 3, allrecordsrow); null for the other forms.
    public ImageView thumbnail;
    public LinearLayout contentLayout;
    public TextView time;
    public ImageView lockIcon;
    public LinearLayout videoButton;
    public TextView pdfButton;
    public TextView secondPdfButton;
    public TextView attemptQuizButton;

    // Shared by layoutTypes 1, 2 and 3.
    public TextView title;
    // Shared by layoutTypes 1 and 3.
    public LinearLayout rowLayout;

    /**
     * Generic form; none of the named alias fields are set, so they stay null.
     */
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
        // Every case returns rootLayout, the same view as getRoot.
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
        // Called by inflate with the element_pdf views; the alias fields below point at the same
        // views as the generic fields.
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
        // background is the container argument, which inflate fills from study_item_lay, and
        // rowLayout is studyItemLinear, filled from the demo view.
        this.background = container;
        this.title = studyItemName;
        this.actionButton = viewButtonText;
        this.demoButton = demoView;
        // rowLayout is shared with layoutType 3, where bind fills it from mainlayout.
        this.rowLayout = studyItemLinear;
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
        // Alias fields mirror the generic ones by argument position: for example title takes the
        // viewButtonText argument and tags the RecyclerView passed as container.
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
        this.discountPercentage = demoView;
        this.discountPrice = mrpText;
        this.image = studyItemImage;
        this.price = buyButton;
        this.priceLayout = studyItemLinear;
        this.shareLayout = mrpLayout;
        this.tags = container;
        this.title = viewButtonText;
        this.viewButton = mrpAmountLayout;
    }

    // Recorded class row (allrecordsrow); the views of the other forms stay null.
    private CourseItemBinding(LinearLayout rootLayout, LinearLayout rowLayout, ImageView thumbnail,
                              LinearLayout contentLayout, TextView title, TextView time,
                              ImageView lockIcon, LinearLayout videoButton, TextView pdfButton,
                              TextView secondPdfButton, TextView attemptQuizButton) {
        // Only bind calls this private constructor.
        this.layoutType = 3;
        this.rootLayout = rootLayout;
        // Every final field must be assigned in each constructor, so the generic fields of the
        // other forms are set to null here.
        this.demoView = null;
        this.studyItemLinear = null;
        this.studyItemImage = null;
        this.mrpLayout = null;
        this.demoButtonLayout = null;
        this.mrpAmountLayout = null;
        this.mrpText = null;
        this.buyButton = null;
        this.studyItemName = null;
        this.viewButtonText = null;
        this.container = null;
        // The row's own views go into the named fields; code using a layoutType 3 binding must
        // read these, since every generic field except rootLayout is null.
        this.rowLayout = rowLayout;
        this.thumbnail = thumbnail;
        this.contentLayout = contentLayout;
        this.title = title;
        this.time = time;
        this.lockIcon = lockIcon;
        this.videoButton = videoButton;
        this.pdfButton = pdfButton;
        this.secondPdfButton = secondPdfButton;
        this.attemptQuizButton = attemptQuizButton;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Binds a recorded class row (allrecordsrow). Throws NullPointerException naming the first
     * view that is missing.
     */
    public static CourseItemBinding bind(View view) {
        // id always holds the last id looked up, so when a lookup returns null the throw below
        // names that view.
        int id = R.id.mainlayout;
        LinearLayout rowLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (rowLayout != null) {
            id = R.id.icon;
            ImageView thumbnail = (ImageView) ViewFinder.findChildViewById(view, id);
            if (thumbnail != null) {
                id = R.id.layout;
                LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
                if (contentLayout != null) {
                    id = R.id.youtubelive_title;
                    TextView title = (TextView) ViewFinder.findChildViewById(view, id);
                    if (title != null) {
                        id = R.id.time;
                        TextView time = (TextView) ViewFinder.findChildViewById(view, id);
                        if (time != null) {
                            id = R.id.lock;
                            ImageView lockIcon = (ImageView) ViewFinder.findChildViewById(view, id);
                            if (lockIcon != null) {
                                id = R.id.youtubevideobutton;
                                LinearLayout videoButton = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                if (videoButton != null) {
                                    id = R.id.viewpdfbutton;
                                    TextView pdfButton = (TextView) ViewFinder.findChildViewById(view, id);
                                    if (pdfButton != null) {
                                        id = R.id.view_pdf_2;
                                        TextView secondPdfButton = (TextView) ViewFinder.findChildViewById(view, id);
                                        if (secondPdfButton != null) {
                                            id = R.id.attempt_quiz;
                                            TextView attemptQuizButton = (TextView) ViewFinder.findChildViewById(view, id);
                                            if (attemptQuizButton != null) {
                                                // The bound view itself becomes rootLayout, so it
                                                // must be a LinearLayout or the cast throws
                                                // ClassCastException.
                                                return new CourseItemBinding((LinearLayout) view, rowLayout, thumbnail,
                                                        contentLayout, title, time, lockIcon, videoButton, pdfButton,
                                                        secondPdfButton, attemptQuizButton);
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
        // Reached when any lookup in the chain returns null; getResourceName turns that id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates element_pdf and binds it through the layoutType 1 constructor; a missing child ends
     * in a NullPointerException with its resource name.
     */
    public static CourseItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the caller must add the
        // view itself.
        View inflatedView = inflater.inflate(R.layout.element_pdf, parent, false);

        // m1 holds the id of the first view that is missing, for the error message.
        int m1 = R.id.demo;
        LinearLayout m1Home = (LinearLayout) ViewFinder.findChildViewById(inflatedView, m1);
        // Lookups run in a fixed order; the first null takes the else branch that copies its id
        // into m1.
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
                                    // The inflated root is cast before study_item_linear is looked
                                    // up and is passed both as rootLayout and as buttonLayout.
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
                                                // Arguments follow the layoutType 1 constructor's
                                                // order: the demo view goes to studyItemLinear,
                                                // demo_btn to demoView, study_item_lay to container
                                                // and study_item_linear to amountLayout.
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
        // When demo itself is missing no else branch runs and m1 keeps its starting value.
        String resourceName = inflatedView.getResources().getResourceName(m1);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
