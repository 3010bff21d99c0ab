/*
 * Holds the views of two different detail layouts in one type. Broadly typed final fields (View,
 * TextView, ViewGroup, Object) are filled by both constructors, so each field's runtime class
 * depends on which constructor ran. The first constructor also fills a second set of non-final
 * fields with the exact view types under screen-specific names, and the second constructor leaves
 * that set null. Callers must know which constructor built the instance before they cast a generic
 * field or read a named one.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DetailLayoutHolder {
    public final View primaryAction;
    public final LinearLayout contentLayout;
    public final View scrollItem;
    public final View inputItem;
    /**
     * Object is used where the two layouts pass unrelated types: includedItem is a ScreenBinding
     * in one form and an ImageView in the other, and footerItem is a FooterBinding or a TextView.
     */
    public final Object includedItem;
    public final ImageView avatarImage;
    public final TextView titleText;
    public final TextView infoText;
    public final TextView statusText;
    public final ViewGroup topGroup;
    public final View headerItem;
    public final TextView subtitleText;
    public final ViewGroup bottomGroup;
    public final View selectorItem;
    public final TextView detailText;
    public final View overlayItem;
    public final TextView captionText;
    public final View lowerView;
    public final View mediaItem;
    public final TextView noteText;
    public final TextView extraText;
    public final Object footerItem;

    /** Views of activity_streaming by their ids, set by the first constructor. */
    public LinearLayout root;
    public Button attemptQuiz;
    public LinearLayout bottomLayout;
    public NestedScrollView buttonsChat;
    public EditText commentBox;
    public ScreenBinding commentsLayout;
    public CircleImageView courseImage;
    public TextView courseTitle;
    public Button downloadButton;
    public Button downloadButton2;
    public LinearLayout downloadLayout;
    public RelativeLayout linearLayout;
    public TextView name;
    public MaterialSpinner qualitySelection;
    public Button send;
    public RelativeLayout specialClassContainer;
    public TextView timeLeft;
    public LinearLayout timeLeftLayout;
    public PlayerView videoView;
    public Button viewDetails;
    public Button viewWeb;
    public FooterBinding watermarkLayout;

    /**
     * Builds the holder for the layout with the video player, comment box and quality spinner.
     * Every argument is stored twice, once in its generic field and once in its named field,
     * except that the root layout goes only to root and bottomGroup has no named counterpart.
     */
    public DetailLayoutHolder(LinearLayout layout, Button primaryAction, LinearLayout contentLayout,
                              NestedScrollView scrollItem, EditText inputItem, ScreenBinding includedItem, CircleImageView avatarImage, TextView titleText,
                              Button infoText, Button statusText, LinearLayout topGroup, RelativeLayout headerItem, TextView subtitleText,
                              LinearLayout bottomGroup, MaterialSpinner selectorItem, Button detailText, RelativeLayout overlayItem, TextView captionText,
                              LinearLayout lowerView, PlayerView mediaItem, Button noteText, Button extraText, FooterBinding footerItem) {
        // Java requires each final field to be assigned in each constructor, so both constructors
        // set all twenty-two generic fields; a new final field must be assigned in both.
        this.primaryAction = primaryAction;
        this.contentLayout = contentLayout;
        this.scrollItem = scrollItem;
        this.inputItem = inputItem;
        this.includedItem = includedItem;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.infoText = infoText;
        this.statusText = statusText;
        this.topGroup = topGroup;
        this.headerItem = headerItem;
        this.subtitleText = subtitleText;
        this.bottomGroup = bottomGroup;
        this.selectorItem = selectorItem;
        this.detailText = detailText;
        this.overlayItem = overlayItem;
        this.captionText = captionText;
        this.lowerView = lowerView;
        this.mediaItem = mediaItem;
        this.noteText = noteText;
        this.extraText = extraText;
        this.footerItem = footerItem;
        // Named aliases share objects with the generic fields, for example downloadButton and
        // infoText are the same Button, so a listener set through one is seen through the other.
        this.root = layout;
        this.attemptQuiz = primaryAction;
        this.bottomLayout = contentLayout;
        this.buttonsChat = scrollItem;
        this.commentBox = inputItem;
        this.commentsLayout = includedItem;
        this.courseImage = avatarImage;
        this.courseTitle = titleText;
        this.downloadButton = infoText;
        this.downloadButton2 = statusText;
        this.downloadLayout = topGroup;
        this.linearLayout = headerItem;
        this.name = subtitleText;
        this.qualitySelection = selectorItem;
        this.send = detailText;
        this.specialClassContainer = overlayItem;
        this.timeLeft = captionText;
        this.timeLeftLayout = lowerView;
        this.videoView = mediaItem;
        this.viewDetails = noteText;
        this.viewWeb = extraText;
        this.watermarkLayout = footerItem;
    }

    /**
     * Builds the holder for a card-based layout made mostly of TextViews and ImageViews. Here
     * infoText and its neighbours are plain TextViews, so code written for the first form that
     * casts them to Button throws ClassCastException, and named fields such as downloadButton stay
     * null.
     */
    public DetailLayoutHolder(CardView topGroup, TextView titleText, CardView bottomGroup, TextView subtitleText, TextView captionText,
                              TextView lowerView, ImageView primaryAction, TextView infoText, TextView statusText, TextView detailText, TextView noteText,
                              TextView extraText, TextView scrollItem, ImageView inputItem, LinearLayout layout,
                              ImageView includedItem, ImageView avatarImage, TextView headerItem, ImageView overlayItem,
                              ImageButton selectorItem, LinearLayout contentLayout, ImageView mediaItem, TextView footerItem) {
        this.topGroup = topGroup;
        this.titleText = titleText;
        this.bottomGroup = bottomGroup;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.lowerView = lowerView;
        this.primaryAction = primaryAction;
        this.infoText = infoText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.noteText = noteText;
        this.extraText = extraText;
        this.scrollItem = scrollItem;
        this.inputItem = inputItem;
        this.includedItem = includedItem;
        this.avatarImage = avatarImage;
        this.headerItem = headerItem;
        this.overlayItem = overlayItem;
        this.selectorItem = selectorItem;
        this.contentLayout = contentLayout;
        this.mediaItem = mediaItem;
        this.footerItem = footerItem;
    }
}
