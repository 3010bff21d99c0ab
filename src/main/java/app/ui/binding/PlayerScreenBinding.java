/*
 * Holds the views of a player screen in one object that two differently shaped layouts can fill.
 * Both constructors take twenty-eight arguments and store them in shared slots. Several slots are
 * typed Object or View so that either layout's widgets, or nested bindings, fit. The second
 * constructor also fills the mutable named fields, which the first leaves null. Callers must know
 * which constructor built an instance before casting a slot, because, for example, qualityHolder
 * is a TextView in one form and a ChatLayoutBinding in the other.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.utils.quality_selection.QualitySelectionSpinner;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;
import app.ui.binding.ToolbarBinding;

public final class PlayerScreenBinding {
   public final TextView actionText;
   public final View avatarView;
   public final View backButton;
   public final View bottomView;
   public final ImageView coverImage;
   public final LinearLayout containerLayout;
   /**
    * A TextView in the first form and a ChatLayoutBinding in the second.
    */
   public final Object qualityHolder;
   public final View footerView;
   public final RelativeLayout headerLayout;
   public final RelativeLayout contentLayout;
   public final TextView hintText;
   /**
    * A RelativeLayout in the first form and a WatermarkLayoutBinding in the second.
    */
   public final Object layoutBinding;
   public final View dividerView;

   public final View playerView;
   /**
    * A TextView in the first form and a LiveQuizResultBinding in the second.
    */
   public final Object chatHolder;
   public final RelativeLayout playerLayout;
   public final TextView qualitySpinner;
   public final View refreshView;
   /**
    * A TextView in the first form and an OverlayChatBinding in the second.
    */
   public final Object spinnerView;
   public final View separatorView;
   public final TextView subtitleText;
   public final View progressView;
   public final ImageView thumbnailImage;
   public final TextView timeText;
   public final Button submitButton;
   public final TextView titleText;
   /**
    * An ImageView in the first form and a ToolbarBinding in the second.
    */
   public final Object toolbarBinding;
   /**
    * A RelativeLayout in the first form and a QuestionOptionsBinding in the second.
    */
   public final Object toolbarHolder;

   // Named views of the live player screen (second constructor, ExoLiveActivity); null for the
   // other form.
   public CircleImageView courseImage;
   public TextView courseTitle;
   public LinearLayout goLive;
   public LinearLayout live;
   public LiveQuizResultBinding liveQuizResult;
   public OverlayChatBinding overlayChat;
   public RelativeLayout specialClassContainer;
   public TextView titleTv;
   public ToolbarBinding toolbar;
   public Button viewDetails;

   /**
    * First form: each argument fills one slot in declaration order, and none of the named fields
    * is assigned.
    */
   public PlayerScreenBinding(RelativeLayout relativeLayout, TextView textView, TextView textView2, RelativeLayout relativeLayout2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, LinearLayout linearLayout, TextView textView9, TextView textView10, RelativeLayout relativeLayout3, TextInputEditText mEditText, SwipeRefreshLayout swipeRefreshLayout, Button button, TextView textView11, RelativeLayout relativeLayout4, TextView textView12, TextView textView13, TextView textView14, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, RelativeLayout relativeLayout5) {
      this.headerLayout = relativeLayout;
      this.titleText = textView;
      this.subtitleText = textView2;
      this.playerLayout = relativeLayout2;
      this.timeText = textView3;
      this.hintText = textView4;
      this.actionText = textView5;
      this.dividerView = textView6;
      this.footerView = textView7;
      this.progressView = textView8;
      this.containerLayout = linearLayout;
      this.separatorView = textView9;
      this.qualityHolder = textView10;
      this.contentLayout = relativeLayout3;
      this.avatarView = mEditText;
      this.refreshView = swipeRefreshLayout;
      this.submitButton = button;
      this.backButton = textView11;
      this.toolbarHolder = relativeLayout4;
      this.chatHolder = textView12;
      this.spinnerView = textView13;
      this.qualitySpinner = textView14;
      this.coverImage = imageView;
      this.thumbnailImage = imageView2;
      this.bottomView = imageView3;
      this.playerView = imageView4;
      this.toolbarBinding = imageView5;
      this.layoutBinding = relativeLayout5;
   }

   /**
    * Second form: some arguments are stored in two slots, and chatLayoutBinding must be non-null
    * because its liveChatLayout is read directly.
    */
   public PlayerScreenBinding(LinearLayout linearLayout, ChatLayoutBinding chatLayoutBinding, CircleImageView chatImageVector, TextView chatTV, ImageButton chatHistoryIB, ImageButton chatSendIB, RelativeLayout exploreLayout, LinearLayout exploreRefreshLayout, ImageView exploreIV, TextView exploreTV, LinearLayout examCardLayout, QuestionOptionsBinding examRecycler, LiveQuizResultBinding examCardNumber, TextView examFormalNumberTV, LinearLayout plansLL, OverlayChatBinding root, LinearLayout demoL, RelativeLayout playerContainer, QualitySelectionSpinner qualitySelectionSpinner, ImageView splash, Button rewardsB, PlayerView playerView, RelativeLayout libraryWaterMark, TextView quickAccessLL, ToolbarBinding uploadBookA, TextView quickAccessHistoryTV, Button purchaseButtonB, WatermarkLayoutBinding purchaseText) {
      this.containerLayout = linearLayout;
      this.qualityHolder = chatLayoutBinding;
      this.avatarView = chatImageVector;
      this.titleText = chatTV;
      this.refreshView = chatHistoryIB;
      this.backButton = chatSendIB;
      // headerLayout comes from inside the chat binding rather than from a parameter, so a null
      // chatLayoutBinding throws a NullPointerException here.
      this.headerLayout = chatLayoutBinding.liveChatLayout;
      this.dividerView = exploreRefreshLayout;
      this.coverImage = exploreIV;
      this.subtitleText = exploreTV;
      // examFormalNumberTV is stored in both footerView and timeText, so the two slots refer to
      // the same view.
      this.footerView = examFormalNumberTV;
      this.toolbarHolder = examRecycler;
      this.chatHolder = examCardNumber;
      this.timeText = examFormalNumberTV;
      // splash also goes into thumbnailImage below, so progressView and thumbnailImage refer to
      // the same ImageView.
      this.progressView = splash;
      // The overlay chat binding passed as root is stored in spinnerView.
      this.spinnerView = root;
      this.separatorView = demoL;
      this.playerLayout = playerContainer;
      this.qualitySpinner = qualitySelectionSpinner;
      this.thumbnailImage = splash;
      this.submitButton = rewardsB;
      this.playerView = playerView;
      this.contentLayout = libraryWaterMark;
      // quickAccessHistoryTV fills both hintText and actionText.
      this.hintText = quickAccessHistoryTV;
      this.toolbarBinding = uploadBookA;
      this.actionText = quickAccessHistoryTV;
      this.bottomView = purchaseButtonB;
      this.layoutBinding = purchaseText;
      // The named fields reuse views already placed in slots; for example, viewDetails and
      // bottomView both hold purchaseButtonB, and toolbar and toolbarBinding both hold
      // uploadBookA.
      this.courseImage = chatImageVector;
      this.courseTitle = chatTV;
      this.goLive = exploreRefreshLayout;
      this.live = examCardLayout;
      this.liveQuizResult = examCardNumber;
      this.overlayChat = root;
      this.specialClassContainer = libraryWaterMark;
      this.titleTv = quickAccessLL;
      this.toolbar = uploadBookA;
      this.viewDetails = purchaseButtonB;
   }
}
