/*
 * Holds the seven views of one of eleven layouts, using seven generic slots and a layoutType tag
 * from 0 to 10 fixed by each constructor. All eleven constructors take seven arguments, so Java
 * picks one from the static argument types, and that choice alone decides the tag. Three static
 * factories look up required children by id and throw a NullPointerException naming the first one
 * not found. They then pass the views to their layout's constructor: bind yields type 10,
 * bindFooter type 9 and inflate type 0. The typed getters succeed only for types whose constructor
 * stored that widget type in the slot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.chip.Chip;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.razorpay.R;

import in.aabhasjindal.otptextview.OtpTextView;
import app.ui.binding.ToolbarBinding;

public final class ScreenBinding {
    public final View actionView;
    public final View bodyView;
    public final View containerView;
    public final View footerView;
    public final View iconView;
    // Tells which layout this binding was created for
    public final int layoutType;
    /**
     * Typed Object because types 0 and 2 store a ToolbarBinding here, while the other types store
     * a view.
     */
    public final Object extraView;
    public final View titleView;

    // Named views of the upcoming class row (layoutType 10, upcomingmycourserow); null for the other forms.
    public LinearLayout rowLayout;
    public ImageView thumbnail;
    public TextView dateText;
    public TextView statusText;
    public TextView title;

    // Named views of the comments block (layoutType 9, comments_layout); null for the other forms.
    public RecyclerView commentsRecycler;
    public TextView allComments;

    public ScreenBinding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, LinearLayout linearLayout3) {
        this.layoutType = 10;
        this.containerView = linearLayout;
        this.iconView = imageView;
        this.bodyView = linearLayout2;
        this.titleView = textView;
        this.footerView = textView2;
        this.actionView = textView3;
        this.extraView = linearLayout3;
        this.rowLayout = linearLayout;
        this.thumbnail = imageView;
        this.dateText = textView;
        this.statusText = textView2;
        this.title = textView3;
    }

    /**
     * Binds an upcoming class row whose root must be a LinearLayout. id always holds the id
     * currently being looked up, so the exception names the first child that is not found.
     */
    public static ScreenBinding bind(View view) {
        int id = R.id.icon;
        ImageView imageView = (ImageView)app.util.ViewFinder.findChildViewById(view, R.id.icon);
        if(imageView != null) {
            // The root is cast only after the icon lookup succeeds; a root of any other type
            // throws a ClassCastException at this point.
            LinearLayout linearLayout = (LinearLayout)view;
            id = com.tornevo.dream_classes.R.id.upcomingtext;
            TextView textView = (TextView)app.util.ViewFinder.findChildViewById(view, com.tornevo.dream_classes.R.id.upcomingtext);
            if(textView != null) {
                id = com.tornevo.dream_classes.R.id.viewpdfbutton;
                TextView textView2 = (TextView)app.util.ViewFinder.findChildViewById(view, com.tornevo.dream_classes.R.id.viewpdfbutton);
                if(textView2 != null) {
                    id = com.tornevo.dream_classes.R.id.youtubelive_title;
                    TextView textView3 = (TextView)app.util.ViewFinder.findChildViewById(view, com.tornevo.dream_classes.R.id.youtubelive_title);
                    if(textView3 != null) {
                        id = com.tornevo.dream_classes.R.id.youtubevideobutton;
                        LinearLayout linearLayout2 = (LinearLayout)app.util.ViewFinder.findChildViewById(view, com.tornevo.dream_classes.R.id.youtubevideobutton);
                        if(linearLayout2 != null) {
                            // The root is passed as both the first and third argument, so
                            // containerView and bodyView hold the same view. These argument types
                            // select the type-10 constructor, which also sets the row's named
                            // fields.
                            return new ScreenBinding(linearLayout, imageView, linearLayout, textView, textView2, textView3, linearLayout2);
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; the message carries the resource name of the
        // last id tried.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Binds the comments block, whose root must be a RelativeLayout with six required children.
     * The lookups use the same first-failure id tracking as bind.
     */
    public static ScreenBinding bindFooter(View view) {
        int id = com.tornevo.dream_classes.R.id.chat;
        TextView textView = (TextView)app.util.ViewFinder.findChildViewById(view, com.tornevo.dream_classes.R.id.chat);
        if(textView != null) {
            id = com.tornevo.dream_classes.R.id.chat_list;
            RecyclerView recyclerView = (RecyclerView)app.util.ViewFinder.findChildViewById(view, com.tornevo.dream_classes.R.id.chat_list);
            if(recyclerView != null) {
                id = com.tornevo.dream_classes.R.id.header_layout;
                RelativeLayout relativeLayout = (RelativeLayout)app.util.ViewFinder.findChildViewById(view, com.tornevo.dream_classes.R.id.header_layout);
                if(relativeLayout != null) {
                    id = com.tornevo.dream_classes.R.id.view;
                    View view2 = app.util.ViewFinder.findChildViewById(view, com.tornevo.dream_classes.R.id.view);
                    if(view2 != null) {
                        id = com.tornevo.dream_classes.R.id.view1;
                        View view3 = app.util.ViewFinder.findChildViewById(view, com.tornevo.dream_classes.R.id.view1);
                        if(view3 != null) {
                            id = com.tornevo.dream_classes.R.id.view_all_comments;
                            TextView textView2 = (TextView)app.util.ViewFinder.findChildViewById(view, com.tornevo.dream_classes.R.id.view_all_comments);
                            if(textView2 != null) {
                                // The argument types select the type-9 constructor, which sets
                                // commentsRecycler and allComments.
                                return new ScreenBinding(((RelativeLayout)view), textView, recyclerView, relativeLayout, view2, view3, textView2);
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates the player screen with no parent and attachToRoot false, so the caller must add the
     * returned root to a view hierarchy. The resulting type-0 binding stores the root
     * RelativeLayout in iconView.
     */
    public static ScreenBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(com.tornevo.dream_classes.R.layout.activity_exo, null, false);
        int id = com.tornevo.dream_classes.R.id.player_view;
        PlayerView playerView = (PlayerView)app.util.ViewFinder.findChildViewById(view, com.tornevo.dream_classes.R.id.player_view);
        if(playerView != null) {
            id = com.tornevo.dream_classes.R.id.resolution_textView;
            TextView textView = (TextView)app.util.ViewFinder.findChildViewById(view, com.tornevo.dream_classes.R.id.resolution_textView);
            if(textView != null) {
                id = com.tornevo.dream_classes.R.id.spinner;
                MaterialSpinner mMaterailSpinner = (MaterialSpinner)app.util.ViewFinder.findChildViewById(view, com.tornevo.dream_classes.R.id.spinner);
                if(mMaterailSpinner != null) {
                    id = com.tornevo.dream_classes.R.id.time_left;
                    TextView textView2 = (TextView)app.util.ViewFinder.findChildViewById(view, com.tornevo.dream_classes.R.id.time_left);
                    if(textView2 != null) {
                        id = com.tornevo.dream_classes.R.id.time_left_layout;
                        LinearLayout linearLayout = (LinearLayout)app.util.ViewFinder.findChildViewById(view, com.tornevo.dream_classes.R.id.time_left_layout);
                        if(linearLayout != null) {
                            id = com.tornevo.dream_classes.R.id.toolbar;
                            View toolbar = app.util.ViewFinder.findChildViewById(view, com.tornevo.dream_classes.R.id.toolbar);
                            if(toolbar != null) {
                                // The toolbar child is wrapped in its own binding, which ends up
                                // in extraView.
                                ToolbarBinding toolbarLayout = ToolbarBinding.bind(toolbar);
                                return new ScreenBinding(((RelativeLayout)view), playerView, textView, mMaterailSpinner, textView2, linearLayout, toolbarLayout);
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Every branch returns containerView cast to LinearLayout. The cast holds for types 0, 1, 2,
     * 5, 6, 7 and 10, whose constructors store a LinearLayout there.
     */
    public final LinearLayout getContainer() {
        switch(this.layoutType) {
            case 2:{
                return (LinearLayout)this.containerView;
            }
            case 5:{
                return (LinearLayout)this.containerView;
            }
            default:{
                return (LinearLayout)this.containerView;
            }
        }
    }

    /**
     * Every branch returns iconView cast to RelativeLayout. That holds for types 0, 1, 2, 3, 6 and
     * 9; types 5 and 7 keep a LinearLayout there, types 4 and 8 a CardView, and type 10 an
     * ImageView.
     */
    public final RelativeLayout getBodyLayout() {
        switch(this.layoutType) {
            case 0:{
                return (RelativeLayout)this.iconView;
            }
            case 1:{
                return (RelativeLayout)this.iconView;
            }
            case 6:{
                return (RelativeLayout)this.iconView;
            }
            default: {
                return (RelativeLayout)this.iconView;
            }
        }
    }

    /**
     * Both branches cast iconView to CardView, which succeeds only for types 4 and 8.
     */
    public final CardView getCardView() {
        switch(this.layoutType) {
            case 4:{
                return (CardView)this.iconView;
            }
            default:{
                return (CardView)this.iconView;
            }
        }
    }

    /**
     * Type 5: the OTP entry view is kept in bodyView and the inner LinearLayout in iconView.
     */
    public ScreenBinding(LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2, TextView textView2, OtpTextView otpTextView, TextView textView3, TextView textView4) {
        this.layoutType = 5;
        this.containerView = linearLayout;
        this.titleView = textView;
        this.iconView = linearLayout2;
        this.footerView = textView2;
        this.bodyView = otpTextView;
        this.actionView = textView3;
        this.extraView = textView4;
    }

    /**
     * Type 9: bodyView and commentsRecycler hold the same RecyclerView, and footerView and
     * allComments the same TextView. containerView and extraView get plain Views, so getContainer
     * fails for this type.
     */
    public ScreenBinding(RelativeLayout relativeLayout, TextView textView, RecyclerView recyclerView, RelativeLayout relativeLayout2, View view, View view2, TextView textView2) {
        this.layoutType = 9;
        this.commentsRecycler = recyclerView;
        this.allComments = textView2;
        this.iconView = relativeLayout;
        this.titleView = textView;
        this.bodyView = recyclerView;
        this.actionView = relativeLayout2;
        this.containerView = view;
        this.extraView = view2;
        this.footerView = textView2;
    }

    /**
     * Type 6: the RelativeLayout goes to iconView for getBodyLayout, and the LinearLayout to
     * containerView for getContainer.
     */
    public ScreenBinding(RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
        this.layoutType = 6;
        this.iconView = relativeLayout;
        this.bodyView = imageView;
        this.actionView = imageView2;
        this.containerView = linearLayout;
        this.titleView = textView;
        this.footerView = textView2;
        this.extraView = textView3;
    }

    /**
     * Type 4: the first CardView sits in iconView, which getCardView returns, and the FrameLayout
     * sits in containerView.
     */
    public ScreenBinding(CardView cardView, CardView cardView2, ImageView imageView, TextView textView, TextView textView2, FrameLayout frameLayout, TextView textView3) {
        this.layoutType = 4;
        this.iconView = cardView;
        this.bodyView = cardView2;
        this.actionView = imageView;
        this.titleView = textView;
        this.footerView = textView2;
        this.containerView = frameLayout;
        this.extraView = textView3;
    }

    /**
     * Type 7: the RecyclerView is kept in actionView and the SwipeRefreshLayout in extraView.
     */
    public ScreenBinding(LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView2, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.layoutType = 7;
        this.containerView = linearLayout;
        this.titleView = textView;
        this.iconView = linearLayout2;
        this.bodyView = linearLayout3;
        this.footerView = textView2;
        this.actionView = recyclerView;
        this.extraView = swipeRefreshLayout;
    }

    /**
     * Type 2: a ToolbarBinding goes to extraView and the YouTube player view to actionView.
     */
    public ScreenBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, RelativeLayout relativeLayout, TextView textView, ToolbarBinding toolbarLayout, YouTubePlayerView youTubePlayerView) {
        this.layoutType = 2;
        this.containerView = linearLayout;
        this.bodyView = imageView;
        this.footerView = imageView2;
        this.iconView = relativeLayout;
        this.titleView = textView;
        this.extraView = toolbarLayout;
        this.actionView = youTubePlayerView;
    }

    /**
     * Type 3: the EditText sits in containerView and the Button in extraView.
     */
    public ScreenBinding(RelativeLayout relativeLayout, ImageView imageView, RelativeLayout relativeLayout2, RecyclerView recyclerView, RelativeLayout relativeLayout3, EditText editText, Button button) {
        this.layoutType = 3;
        this.iconView = relativeLayout;
        this.bodyView = imageView;
        this.titleView = relativeLayout2;
        this.footerView = recyclerView;
        this.actionView = relativeLayout3;
        this.containerView = editText;
        this.extraView = button;
    }

    /**
     * Type 0, built by inflate: the root RelativeLayout sits in iconView, the PlayerView in
     * bodyView and the spinner in actionView.
     */
    public ScreenBinding(RelativeLayout relativeLayout, PlayerView playerView, TextView textView, MaterialSpinner mMaterailSpinner, TextView textView2, LinearLayout linearLayout, ToolbarBinding toolbarLayout) {
        this.layoutType = 0;
        this.iconView = relativeLayout;
        this.bodyView = playerView;
        this.titleView = textView;
        this.actionView = mMaterailSpinner;
        this.footerView = textView2;
        this.containerView = linearLayout;
        this.extraView = toolbarLayout;
    }

    /**
     * Type 8: the two CardViews occupy iconView and actionView, and the ImageView occupies
     * containerView.
     */
    public ScreenBinding(CardView cardView, Chip chip, TextView textView, CardView cardView2, ImageView imageView, TextView textView2, Button button) {
        this.layoutType = 8;
        this.iconView = cardView;
        this.bodyView = chip;
        this.titleView = textView;
        this.actionView = cardView2;
        this.containerView = imageView;
        this.footerView = textView2;
        this.extraView = button;
    }

    /**
     * Type 1: bodyView holds a Toolbar widget itself rather than a ToolbarBinding.
     */
    public ScreenBinding(RelativeLayout relativeLayout, Toolbar toolbar, TextView textView, LinearLayout linearLayout, RecyclerView recyclerView, FrameLayout frameLayout, LinearLayout linearLayout2) {
        this.layoutType = 1;
        this.iconView = relativeLayout;
        this.bodyView = toolbar;
        this.titleView = textView;
        this.containerView = linearLayout;
        this.footerView = recyclerView;
        this.actionView = frameLayout;
        this.extraView = linearLayout2;
    }
}
