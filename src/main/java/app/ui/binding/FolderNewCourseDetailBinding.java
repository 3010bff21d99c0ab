/*
 * Wraps views of three distinct screens in one type, so which fields are non-null depends on how
 * an instance was built. The static inflate and bind path finds and checks the thirteen views of
 * the course detail page. The two public constructors take views the caller has already found and
 * pass them on to the private all-field constructor, filling the other screens' slots with null.
 * title, offers, discountRange and mrp are filled by both course screens, so code reading a field
 * must know which screen produced the instance.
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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textfield.TextInputEditText;
import com.tornevo.core.utils.SeeMoreTextView;
import com.tornevo.dream_classes.R;

/**
 * Binding of three layouts the code reaches through this one class:
 * <ul>
 * <li>the folder course detail page (folder_new_course_detail.xml, from {@link #inflate}, used by
 * FolderCourseDetailFragment);</li>
 * <li>the new folder course detail screen (activity_folder_new_course_detail, built by
 * FolderNewCourseDetailActivity);</li>
 * <li>the change password form (fragment_security, built by ChangePasswordFragment); its new
 * password field is newPasswordInput, also named securityNewPassword.</li>
 * </ul>
 * Each way of building it fills the fields of its layout and leaves the others null.
 */
public final class FolderNewCourseDetailBinding {
    /**
     * Typed as View because the layouts have different root types; bind stores rootView with no
     * cast, and the constructors pass a RelativeLayout or a LinearLayout.
     */
    public final View root;
    // folder course detail page
    public final RecyclerView offers;
    public final ImageButton playVideo;
    public final PlayerView playerView;
    public final TextView title;
    public final SeeMoreTextView courseDetailDescription;
    public final TextView courseDetailPrice;
    public final TextView discountRange;
    public final TextView mrp;
    public final Button courseDetailBuy;
    public final RelativeLayout webViewlayout;
    public final RelativeLayout playerLayout;
    public final FrameLayout imageOutline;
    public final ImageView thumbnail;
    // new folder course detail screen
    public final ImageView banner;
    public final SeeMoreTextView description;
    public final TextView coursePrice;
    public final Button buyButton;
    /**
     * Nested binding of the included toolbar; only the new folder course detail constructor
     * supplies it.
     */
    public final ToolbarBinding toolbar;
    // change password form
    public final ImageView passIcon3;
    public final TextInputEditText currentPasswordInput;
    public final TextInputEditText newPasswordInput;
    /**
     * Always the same object as newPasswordInput, since the private constructor assigns both from
     * one argument; a listener or text set through one is seen through the other.
     */
    public final TextInputEditText securityNewPassword;
    public final TextInputEditText confirmPasswordInput;

    /**
     * Every way of building the object ends here with all 23 slots passed by position. Callers
     * line up their nulls by position alone, so several same-typed TextView, ImageView or
     * RelativeLayout slots can be swapped without a compile error.
     */
    private FolderNewCourseDetailBinding(View root, RecyclerView offers, ImageButton playVideo, PlayerView playerView,
                                         TextView title, SeeMoreTextView courseDetailDescription,
                                         TextView courseDetailPrice, TextView discountRange, TextView mrp,
                                         Button courseDetailBuy, RelativeLayout webViewlayout, RelativeLayout playerLayout,
                                         FrameLayout imageOutline, ImageView thumbnail, ImageView banner,
                                         SeeMoreTextView description, TextView coursePrice, Button buyButton,
                                         ToolbarBinding toolbar, ImageView passIcon3, TextInputEditText currentPasswordInput,
                                         TextInputEditText newPasswordInput, TextInputEditText confirmPasswordInput) {
        this.root = root;
        this.offers = offers;
        this.playVideo = playVideo;
        this.playerView = playerView;
        this.title = title;
        this.courseDetailDescription = courseDetailDescription;
        this.courseDetailPrice = courseDetailPrice;
        this.discountRange = discountRange;
        this.mrp = mrp;
        this.courseDetailBuy = courseDetailBuy;
        this.webViewlayout = webViewlayout;
        this.playerLayout = playerLayout;
        this.imageOutline = imageOutline;
        this.thumbnail = thumbnail;
        this.banner = banner;
        this.description = description;
        this.coursePrice = coursePrice;
        this.buyButton = buyButton;
        this.toolbar = toolbar;
        this.passIcon3 = passIcon3;
        this.currentPasswordInput = currentPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.securityNewPassword = newPasswordInput;
        this.confirmPasswordInput = confirmPasswordInput;
    }

    /**
     * The new folder course detail screen. The bottom bar and the scroll view are looked up by
     * the activity but not kept.
     */
    public FolderNewCourseDetailBinding(RelativeLayout root, RelativeLayout bottomLayout, ImageView banner,
                                        Button buyButton, SeeMoreTextView description, TextView coursePrice,
                                        TextView discountRange, TextView mrp, RecyclerView offers,
                                        NestedScrollView scroll, TextView title, ToolbarBinding toolbar) {
        // The argument order differs from this constructor's own: offers moves to second place and
        // title to fifth. discountRange and mrp go into the same slots the course page fills, so
        // the two screens share those fields.
        this(root, offers, null, null, title, null, null, discountRange, mrp, null, null, null, null, null,
                banner, description, coursePrice, buyButton, toolbar, null, null, null, null);
    }

    /**
     * The change password form. Its labels and its first icon are looked up by the fragment but
     * not kept.
     */
    public FolderNewCourseDetailBinding(LinearLayout root, RelativeLayout currentPasswordLayout, TextView formPassword,
                                        TextView formPassword2, TextView formPassword3, ImageView passIcon,
                                        ImageView passIcon3, TextView pf, Button changeButton,
                                        TextInputEditText confirmPasswordInput, TextInputEditText currentPasswordInput,
                                        TextInputEditText newPasswordInput) {
        // Of the twelve views passed, only passIcon3 and the three password inputs are kept. The
        // parameters come in the order confirm, current, new, while the private constructor takes
        // current, new, confirm.
        this(root, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, passIcon3, currentPasswordInput, newPasswordInput, confirmPasswordInput);
    }

    public View getRoot() {
        return root;
    }

    public static FolderNewCourseDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout parameters be generated without attaching it;
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.folder_new_course_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FolderNewCourseDetailBinding bind(View rootView) {
        int id;
        // Thirteen lookups run in order, each assigning id first, and the first missing view
        // breaks out and is the only one reported. For example, if playVideo and thumbnail are
        // both absent, the exception names playVideo because the search stops there. All thirteen
        // are required, so this path fits only the course detail page layout.
        missingId: {
            id = R.id.offers;
            RecyclerView offers = ViewBindings.findChildViewById(rootView, id);
            if (offers == null) {
                break missingId;
            }
            id = R.id.playVideo;
            ImageButton playVideo = ViewBindings.findChildViewById(rootView, id);
            if (playVideo == null) {
                break missingId;
            }
            id = R.id.player_view;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.course_detail_description;
            SeeMoreTextView courseDetailDescription = ViewBindings.findChildViewById(rootView, id);
            if (courseDetailDescription == null) {
                break missingId;
            }
            id = R.id.course_detail_price;
            TextView courseDetailPrice = ViewBindings.findChildViewById(rootView, id);
            if (courseDetailPrice == null) {
                break missingId;
            }
            id = R.id.discount_range;
            TextView discountRange = ViewBindings.findChildViewById(rootView, id);
            if (discountRange == null) {
                break missingId;
            }
            id = R.id.mrp;
            TextView mrp = ViewBindings.findChildViewById(rootView, id);
            if (mrp == null) {
                break missingId;
            }
            id = R.id.course_detail_buy;
            Button courseDetailBuy = ViewBindings.findChildViewById(rootView, id);
            if (courseDetailBuy == null) {
                break missingId;
            }
            id = R.id.web_viewlayout;
            RelativeLayout webViewlayout = ViewBindings.findChildViewById(rootView, id);
            if (webViewlayout == null) {
                break missingId;
            }
            id = R.id.player_layout;
            RelativeLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
            if (playerLayout == null) {
                break missingId;
            }
            id = R.id.image_outline;
            FrameLayout imageOutline = ViewBindings.findChildViewById(rootView, id);
            if (imageOutline == null) {
                break missingId;
            }
            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }
            // The nine trailing nulls leave the new folder screen's and the change password form's
            // fields unset, securityNewPassword included.
            return new FolderNewCourseDetailBinding(rootView, offers, playVideo, playerView, title, courseDetailDescription,
                    courseDetailPrice, discountRange, mrp, courseDetailBuy, webViewlayout, playerLayout, imageOutline,
                    thumbnail, null, null, null, null, null, null, null, null, null);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
