/*
 * Runs the live-class player screen. It binds the layout, reads stream and chat settings from the
 * launching intent, plays an HLS URL in ExoPlayer, and arranges chat, admin pinned messages,
 * polls, a live quiz, a quality picker and a viewer-count watermark around the video. onCreate
 * sets up the views, listeners and Firebase subscriptions, but the player itself is first built in
 * onResume through initExoPlayer; onPause, onStop and onDestroy stop playback, drop presence and
 * remove listeners, and onStop also ends the screen. Results come back through listener callbacks
 * (chat, pinned messages, polls, quiz responses, video permission) that redraw the shared binding.
 * chatStatus "2" selects self chat, where the chat lists are filled from selfChatComments instead
 * of the shared feed.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.d0_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.Appx;
import com.tornevo.core.model.LiveAdminPinnedModel;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.model.LivePollOptionModel;
import com.tornevo.core.model.LiveQuizQuestionModel;
import com.tornevo.core.model.LiveQuizResponseModel;
import com.tornevo.core.model.LiveStreamModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.QualityResponseDataItem;
import com.tornevo.core.model.SpecialCourseModel;
import com.tornevo.core.utils.quality_selection.QualitySelectionBinder;
import com.tornevo.core.utils.quality_selection.QualitySelectionSpinner;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.LiveQuizViewModel;
import com.tornevo.core.viewmodel.LiveStreamingViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.dream_classes.R;
import com.bumptech.glide.RequestBuilder;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.Player;
import com.jaredrummler.materialspinner.MaterialSpinner;

import d3.AdminPinnedListener;
import d3.FeedFragment;
import d3.LiveChatListener;
import d3.LivePollListener;
import listeners.LiveQuizListener;
import listeners.VideoPermissionListener;

import de.hdodenhof.circleimageview.CircleImageView;

import com.google.firebase.database.ServerValue;

import app.helpers.AppHelper;
import app.helpers.ImageLoader;
import app.helpers.StorageChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Timer;

import app.config.AppConfig;

import app.util.ViewFinder;

import app.listeners.BaseActivity;
import app.listeners.DialogDismissListener;
import app.listeners.ExoLiveClickListener;
import app.listeners.ExoLiveClickListener2;
import app.listeners.ExoLiveCommentClickListener;
import app.listeners.ListItemClickListener;
import app.listeners.MultiCallbackListener;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import app.adapter.LiveChatAdapter;
import app.adapter.LiveChatAdapter2;
import app.adapter.LivePollAdapter;

import app.config.AppConstants;

import app.ui.binding.ChatLayoutBinding;
import app.ui.binding.ItemLayoutBinding;
import app.ui.binding.LiveQuizResultBinding;
import app.ui.binding.OverlayChatBinding;
import app.ui.binding.PlayerScreenBinding;
import app.ui.binding.QuestionOptionsBinding;
import app.ui.binding.WatermarkLayoutBinding;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Live player screen that plays an HLS stream and hosts the live chat, admin pinned messages,
 * polls and a live quiz next to the video. It also listens to player events through Player.c_2, and
 * most of those callbacks are left empty.
 */
public class ExoLiveActivity extends BaseActivity implements FeedFragment, Player.Listener, LiveChatListener, LivePollListener, AdminPinnedListener, LiveQuizListener, VideoPermissionListener {
    /**
     * Flag value 0 handed to DialogDismissListener and to the poll header's click listeners in
     * onPollUpdate.
     */
    public static final int NO_FLAG = 0;

    /**
     * Filled with seven fixed integers by startViewerCountUpdates and never cleared in this class.
     */
    public ArrayList<Integer> randomIds;
    public SeekBar progressSeekBar;
    public TextView remainingDurationView;
    public ImageButton fullscreenButton;
    public ImageButton exitFullscreenButton;
    /**
     * Local list for self-chat mode: holds unpinned admin messages from onAdminPinnedMessages plus
     * comments this user sent, each with a posting time so showComments keeps it.
     */
    public ArrayList<LiveChatModel> selfChatComments;
    public FirebaseViewModel firebaseViewModel;
    /**
     * Current player; replaced by every initExoPlayer call, released in onDestroy, and set to null
     * when handleVideoPermission refuses playback.
     */
    public ExoPlayer player;
    public LivePollAdapter pollAdapter;
    public String url;
    public String title;
    public String isPremiere;
    public LiveChatAdapter chatAdapter;
    public LiveChatAdapter2 overlayChatAdapter;
    /**
     * Initial list given to both chat adapters; showComments and sendComment later point the
     * adapters' messages at other lists.
     */
    public ArrayList<LiveChatModel> comments;
    /**
     * Quality labels in spinner order; spinner position i maps to qualityLabels.get(i), whose URL
     * getQualityUrl looks up in qualityUrls.
     */
    public ArrayList qualityLabels;
    public VideoRecordViewModel videoRecordViewModel;
    public ArrayMap qualityUrls; // label and url
    public LiveStreamingViewModel liveStreamingViewModel;
    public String chatId;
    public boolean specialClass;
    public SpecialCourseModel specialCourse;
    /**
     * Rebuilt with each player, so a new player starts from default selection parameters;
     * updateQualityVisibility reads it, caps it and hands it to QualitySelectionBinder.
     */
    public com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector;
    public PlayerScreenBinding binding;
    /** The report dialog's binding, rebuilt on each click of the report button (ExoLiveClickListener2). */
    public app.ui.binding.FragmentCourseTestSeriesBinding liveQuizBinding;
    public LiveQuizViewModel liveQuizViewModel;
    /**
     * True once the right answer is coloured for the current question; onQuizResponse resets it
     * when it draws a new question.
     */
    public boolean answerShown;
    public Drawable defaultOptionBackground;
    /**
     * Question last delivered by onQuizResponse; onQuizAnswerSelected reads its id and answer, so
     * it must be set before an option can be tapped.
     */
    public LiveQuizQuestionModel currentQuestion;
    public ExoLiveActivity instance;
    /**
     * From the live_quiz_id extra, defaulting to 0; only a positive value switches the chat panel
     * to the quiz and fills the option view lists.
     */
    public int liveQuizId;
    public Dialog dialog;
    public d0_2 dialogBinding;
    public String courseId;
    public String liveCourseId;
    /**
     * From the ytFlag extra (0 when absent); sent with every watch and permission request.
     */
    public int ytFlag;
    public ItemLayoutBinding itemLayoutBinding;
    public LiveVideoModel liveVideo;
    public Random random;
    /**
     * "2" means self chat everywhere in this class; any other value makes loadChatState subscribe
     * to the shared chat feed.
     */
    public String chatStatus = "";
    /**
     * Preferred quality label from the intent; the initial spinner selection is the first label
     * equal to it.
     */
    public String quality = "";
    /**
     * Cooldown gate for sendComment: false from a send until AppConstants.COMMENT_DELAY_MS later.
     */
    public boolean commentAllowed = true;
    public boolean isFullScreen = false;
    /**
     * While true, onCreate does not ask LiveStreamingViewModel for qualities by video id.
     */
    public boolean fetchQualitiesOnStart = true;
    /**
     * True until updateQualityVisibility first applies the bitrate cap; after that, later ready
     * states hide the picker instead.
     */
    public boolean qualityAutoSelected = true;
    /**
     * From the qualitySelectionEnabled extra (true when absent); false keeps the quality picker
     * hidden on every ready state.
     */
    public boolean qualitySelectionEnabled = true;
    /**
     * The three option lists get five entries each only when liveQuizId is positive; index i holds
     * option i+1, matching the 1-based answers used by the quiz code.
     */
    public ArrayList<TextView> optionTexts = new ArrayList<>();
    public ArrayList<LinearLayout> optionLayouts = new ArrayList<>();
    public ArrayList<ImageView> optionImages = new ArrayList<>();
    /**
     * Scratch values for the option slot currently being filled by the loop in onQuizResponse.
     */
    public String currentOptionText = "";
    public String currentOptionImage = "";
    /**
     * Created with the activity on the main thread; carries the seek-bar ticker and the delayed
     * quiz refetch, and removeCallbacksAndMessages(null) on it stops both.
     */
    public Handler handler = new Handler();
    /**
     * Runs ViewerCountTask every 10 s; replaced on each startViewerCountUpdates call and cancelled
     * in onDestroy.
     */
    private Timer viewerCountTimer;
    /**
     * True unless the isVideoSeekable extra is exactly "0" (a missing extra also gives true); it
     * chooses the go-live or live badge, controller visibility and the seek-bar logic.
     */
    public boolean isSeekable = false;
    public boolean firstSeekBarShow = true; // only for the first seek bar show

    /**
     * Builds the screen in a fixed order: secure flag, view binding, toolbar, intent extras, view
     * models, chat, quality picker, quiz views and Firebase listeners. Extras are read before the
     * chat and quiz setup because both branch on chatStatus and liveQuizId.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // FLAG_SECURE keeps the window out of screenshots and screen recordings; it is set when
        // either config switch is on, before any content is shown.
        if (AppConfig.BLOCK_SCREENSHOTS || AppConfig.BLOCK_RECORDING) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Kept so nested listeners and toasts can reach this activity as a context.
        instance = this;

        // Inflated with no parent, so the root's own layout params are applied later by
        // setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_exo_live, null, false);
        // Binds every required view; the first missing one aborts with its resource name
        int missingId = 0;
        // A failed lookup stores its id and breaks out of this labelled block before
        // PlayerScreenBinding is built, so binding stays null and the check after the block
        // throws.
        bind:
        {
            View chatView = ViewFinder.findChildViewById(view, R.id.chat);
            if (chatView == null) {
                missingId = R.id.chat;
                break bind;
            }
            ChatLayoutBinding chatBinding = ChatLayoutBinding.bind(chatView);
            CircleImageView courseImage = (CircleImageView) ViewFinder.findChildViewById(view, R.id.course_image);
            if (courseImage == null) {
                missingId = R.id.course_image;
                break bind;
            }
            TextView courseTitle = (TextView) ViewFinder.findChildViewById(view, R.id.course_title);
            if (courseTitle == null) {
                missingId = R.id.course_title;
                break bind;
            }
            ImageButton exitFullscreen = (ImageButton) ViewFinder.findChildViewById(view, R.id.exit_fullscreen);
            if (exitFullscreen == null) {
                missingId = R.id.exit_fullscreen;
                break bind;
            }
            ImageButton fullscreen = (ImageButton) ViewFinder.findChildViewById(view, R.id.fullscreen);
            if (fullscreen == null) {
                missingId = R.id.fullscreen;
                break bind;
            }
            RelativeLayout fullscreenContainer = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.fullscreen_container);
            if (fullscreenContainer == null) {
                missingId = R.id.fullscreen_container;
                break bind;
            }
            LinearLayout goLive = (LinearLayout) ViewFinder.findChildViewById(view, R.id.go_live);
            if (goLive == null) {
                missingId = R.id.go_live;
                break bind;
            }
            ImageView goLiveDot = (ImageView) ViewFinder.findChildViewById(view, R.id.go_live_dot);
            if (goLiveDot == null) {
                missingId = R.id.go_live_dot;
                break bind;
            }
            TextView goLiveText = (TextView) ViewFinder.findChildViewById(view, R.id.go_live_text);
            if (goLiveText == null) {
                missingId = R.id.go_live_text;
                break bind;
            }
            LinearLayout live = (LinearLayout) ViewFinder.findChildViewById(view, R.id.live);
            if (live == null) {
                missingId = R.id.live;
                break bind;
            }
            View liveQuizView = ViewFinder.findChildViewById(view, R.id.live_quiz);
            if (liveQuizView == null) {
                missingId = R.id.live_quiz;
                break bind;
            }
            QuestionOptionsBinding liveQuizBinding = QuestionOptionsBinding.bind(liveQuizView);
            View liveQuizResultView = ViewFinder.findChildViewById(view, R.id.live_quiz_result);
            if (liveQuizResultView == null) {
                missingId = R.id.live_quiz_result;
                break bind;
            }
            LiveQuizResultBinding liveQuizResultBinding = LiveQuizResultBinding.bind(liveQuizResultView);
            TextView liveText = (TextView) ViewFinder.findChildViewById(view, R.id.live_text);
            if (liveText == null) {
                missingId = R.id.live_text;
                break bind;
            }
            LinearLayout lowerLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.lower_layout);
            if (lowerLayout == null) {
                missingId = R.id.lower_layout;
                break bind;
            }
            View overlayChatView = ViewFinder.findChildViewById(view, R.id.overlay_chat);
            if (overlayChatView == null) {
                missingId = R.id.overlay_chat;
                break bind;
            }
            // The overlay's own children are searched under overlayChatView rather than the whole
            // layout.
            ImageView closeOverlay = (ImageView) ViewFinder.findChildViewById(overlayChatView, R.id.close_overlay);
            if (closeOverlay == null) {
                missingId = R.id.close_overlay;
                break bind;
            }
            // The overlay root must itself be a RelativeLayout; another type throws
            // ClassCastException here, not the missing-view error.
            RelativeLayout overlayRoot = (RelativeLayout) overlayChatView;
            RecyclerView overlayRecycler = (RecyclerView) ViewFinder.findChildViewById(overlayChatView, R.id.overLay_recycler);
            if (overlayRecycler == null) {
                missingId = R.id.overLay_recycler;
                break bind;
            }
            RelativeLayout overlayCommentBox = (RelativeLayout) ViewFinder.findChildViewById(overlayChatView, R.id.overlay_comment_box_layout);
            if (overlayCommentBox == null) {
                missingId = R.id.overlay_comment_box_layout;
                break bind;
            }
            EditText overlayEditText = (EditText) ViewFinder.findChildViewById(overlayChatView, R.id.overlay_edit_text);
            if (overlayEditText == null) {
                missingId = R.id.overlay_edit_text;
                break bind;
            }
            Button overlaySendButton = (Button) ViewFinder.findChildViewById(overlayChatView, R.id.overlay_send_button);
            if (overlaySendButton == null) {
                missingId = R.id.overlay_send_button;
                break bind;
            }
            OverlayChatBinding overlayChatBinding = new OverlayChatBinding(overlayRoot, closeOverlay, overlayRoot,
                    overlayRecycler, overlayCommentBox, overlayEditText, overlaySendButton);
            // The inflated root must be a LinearLayout for this cast and for setContentView below.
            LinearLayout rootLayout = (LinearLayout) view;
            RelativeLayout playerLayout = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.player_layout);
            if (playerLayout == null) {
                missingId = R.id.player_layout;
                break bind;
            }
            QualitySelectionSpinner qualitySelection = (QualitySelectionSpinner) ViewFinder.findChildViewById(view, R.id.quality_selection);
            if (qualitySelection == null) {
                missingId = R.id.quality_selection;
                break bind;
            }
            ImageView report = (ImageView) ViewFinder.findChildViewById(view, R.id.report);
            if (report == null) {
                missingId = R.id.report;
                break bind;
            }
            Button selectTracks = (Button) ViewFinder.findChildViewById(view, R.id.select_tracks);
            if (selectTracks == null) {
                missingId = R.id.select_tracks;
                break bind;
            }
            PlayerView playerView = (PlayerView) ViewFinder.findChildViewById(view, R.id.simple_exo_player_view);
            if (playerView == null) {
                missingId = R.id.simple_exo_player_view;
                break bind;
            }
            RelativeLayout specialClassContainer = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.special_class_container);
            if (specialClassContainer == null) {
                missingId = R.id.special_class_container;
                break bind;
            }
            TextView titleTv = (TextView) ViewFinder.findChildViewById(view, R.id.title_tv);
            if (titleTv == null) {
                missingId = R.id.title_tv;
                break bind;
            }
            View toolbarView = ViewFinder.findChildViewById(view, R.id.toolbar);
            if (toolbarView == null) {
                missingId = R.id.toolbar;
                break bind;
            }
            app.ui.binding.ToolbarBinding toolbarBinding = app.ui.binding.ToolbarBinding.bind(toolbarView);
            TextView videoTitle = (TextView) ViewFinder.findChildViewById(view, R.id.video_title);
            if (videoTitle == null) {
                missingId = R.id.video_title;
                break bind;
            }
            Button viewDetails = (Button) ViewFinder.findChildViewById(view, R.id.view_details);
            if (viewDetails == null) {
                missingId = R.id.view_details;
                break bind;
            }
            View watermarkView = ViewFinder.findChildViewById(view, R.id.watermark_layout);
            if (watermarkView == null) {
                missingId = R.id.watermark_layout;
                break bind;
            }
            WatermarkLayoutBinding watermarkBinding = WatermarkLayoutBinding.bind(watermarkView);
            // Reached only when every lookup above succeeded.
            binding = new PlayerScreenBinding(rootLayout, chatBinding, courseImage, courseTitle,
                    exitFullscreen, fullscreen, fullscreenContainer, goLive, goLiveDot,
                    goLiveText, live, liveQuizBinding, liveQuizResultBinding, liveText, lowerLayout,
                    overlayChatBinding, rootLayout, playerLayout, qualitySelection, report,
                    selectTracks, playerView, specialClassContainer, titleTv, toolbarBinding,
                    videoTitle, viewDetails, watermarkBinding);
        }
        // getResourceName returns the package:type/entry form, so a missing report view gives a
        // message ending in id/report.
        if (binding == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        setContentView((LinearLayout) view);
        // Keeps the display awake while the stream plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The toolbar becomes the action bar with an empty title and a custom back arrow; pressing
        // it reaches onOptionsItemSelected as android.R.id.home, which finishes the screen.
        setSupportActionBar((Toolbar) ((app.ui.binding.ToolbarBinding) binding.toolbar).toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
        }

        Intent intent = getIntent();
        // url is the HLS address that onResume passes to initExoPlayer; without it the player
        // build fails and the screen finishes.
        url = intent.getStringExtra("url");
        quality = intent.getStringExtra("quality");
        title = intent.getStringExtra("title");
        // isPremiere and ytFlag go through getExtras() directly, so a launch with no extras at all
        // fails here.
        isPremiere = intent.getExtras().getString("isPremiere", "");
        chatId = intent.getStringExtra("chatID");

        qualitySelectionEnabled = intent.getBooleanExtra("qualitySelectionEnabled", true);
        // chat_status must be non-null when chat is enabled, because it is compared with equals
        // further down.
        chatStatus = intent.getStringExtra("chat_status");
        timber.log.Timber.d("qualitySelectionEnabled : %s | Chat Status - %s", qualitySelectionEnabled, chatStatus);
        courseId = intent.getStringExtra("courseID");
        liveCourseId = intent.getStringExtra("liveCourseID");
        // Example: "0" gives false; "1", any other string or no extra gives true.
        isSeekable = !"0".equals(intent.getStringExtra("isVideoSeekable"));
        ytFlag = intent.getExtras().getInt("ytFlag");

        specialCourse = (SpecialCourseModel) intent.getSerializableExtra("specialCourseModel");
        specialClass = intent.getBooleanExtra("specialClass", false);
        // The live video model is optional
        try {
            // A wrong type under mainModel throws ClassCastException, which is caught, so
            // liveVideo stays null and the stream links below are skipped.
            liveVideo = (LiveVideoModel) intent.getSerializableExtra("mainModel");
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialog = new Dialog(this);
        // These controls are found through the activity window after setContentView, outside the
        // binding; they must exist because listeners are set on them below.
        progressSeekBar = (SeekBar) findViewById(R.id.seek_bar);
        remainingDurationView = (TextView) findViewById(R.id.remaining_duration);
        fullscreenButton = (ImageButton) findViewById(R.id.exo_fullscreen);
        exitFullscreenButton = (ImageButton) findViewById(R.id.exo_exit_fullscreen);
        // Create the dialog using CardView
        dialogBinding = d0_2.q(getLayoutInflater());
        // The card is the dialog's whole content; a transparent window background keeps only the
        // card visible.
        dialog.setContentView((CardView) dialogBinding.x);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        binding.hintText.setText(title);
        // All these collections must exist before the adapters and the quality parsing below use
        // them.
        comments = new ArrayList<>();
        randomIds = new ArrayList<>();
        qualityUrls = new ArrayMap<>();
        qualityLabels = new ArrayList<>();
        selfChatComments = new ArrayList<>();

        // Each view model is scoped to this activity through ViewModelProvider.
        liveStreamingViewModel = new ViewModelProvider(this).get(LiveStreamingViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        liveQuizViewModel = new ViewModelProvider(this).get(LiveQuizViewModel.class);

        // The special-class header needs both the flag and a model; otherwise the plain title hint
        // stays visible.
        if (specialClass && specialCourse != null) {
            binding.specialClassContainer.setVisibility(View.VISIBLE);
            binding.hintText.setVisibility(View.GONE);
            timber.log.Timber.d("setViewsForSpecialClass: %s", specialCourse.toString());
            binding.courseTitle.setText(specialCourse.getCourseName());
            binding.titleTv.setText(title);
            ImageLoader.loadImage(this, (CircleImageView) binding.courseImage, specialCourse.getCourseLogo());
            ((Button) binding.viewDetails).setOnClickListener(new ExoLiveClickListener2(this, 4));
            binding.specialClassContainer.setOnClickListener(new ExoLiveClickListener(this, 4));
        } else {
            binding.specialClassContainer.setVisibility(View.GONE);
            binding.hintText.setVisibility(View.VISIBLE);
        }

        // When chat is disabled no chat adapters are created, so chatAdapter and
        // overlayChatAdapter stay null and loadChatState, showComments and the self-chat path of
        // sendComment must not run.
        if (AppHelper.isChatDisabled()) {
            ((ChatLayoutBinding) binding.qualityHolder).chatContainer.setVisibility(View.GONE);
        } else {
            ((ChatLayoutBinding) binding.qualityHolder).chatContainer.setVisibility(View.VISIBLE);
            // When the status is not already self chat, a two-item picker is offered, yet the
            // screen still starts in self chat: index 0 is selected and chatStatus is set to "2"
            // before loadChatState runs.
            if (chatStatus.equals("2")) {
                ((ChatLayoutBinding) binding.qualityHolder).chatSpinner.setVisibility(View.GONE);
            } else {
                ArrayList<String> chatOption = new ArrayList<>();
                chatOption.add("Self Chat");
                chatOption.add("All Chat");
                ((ChatLayoutBinding) binding.qualityHolder).chatSpinner.setItems(chatOption);
                ((ChatLayoutBinding) binding.qualityHolder).chatSpinner.setSelectedIndex(0);
                chatStatus = "2";
                ((ChatLayoutBinding) binding.qualityHolder).chatSpinner.setOnItemSelectedListener(new MultiCallbackListener(this, chatOption, 1));
            }
            ((ChatLayoutBinding) binding.qualityHolder).chatEditText.setFilters(AppHelper.getInputFilters());
            ((EditText) ((OverlayChatBinding) binding.overlayChat).overlayEditText).setFilters(AppHelper.getInputFilters());
            ((EditText) dialogBinding.y).setFilters(AppHelper.getInputFilters());

            // One decoration object is shared by the side chat list and the overlay list.
            androidx.recyclerview.widget.DividerItemDecoration divider = new androidx.recyclerview.widget.DividerItemDecoration(this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
            divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
            ((ChatLayoutBinding) binding.qualityHolder).chatRecycler.addItemDecoration(divider);
            ((RecyclerView) ((OverlayChatBinding) binding.overlayChat).overlayRecycler).addItemDecoration(divider);

            ((ChatLayoutBinding) binding.qualityHolder).chatRecycler.setLayoutManager(new LinearLayoutManager(this));
            ((RecyclerView) ((OverlayChatBinding) binding.overlayChat).overlayRecycler).setLayoutManager(new LinearLayoutManager(this));

            // Both adapters start on the same list, so a change to that list shows in both after a
            // notify.
            chatAdapter = new LiveChatAdapter(this, comments);
            overlayChatAdapter = new LiveChatAdapter2(this, comments);
            ((ChatLayoutBinding) binding.qualityHolder).chatRecycler.setAdapter(chatAdapter);
            ((RecyclerView) ((OverlayChatBinding) binding.overlayChat).overlayRecycler).setAdapter(overlayChatAdapter);
            // Runs only after both adapters exist, because self chat clears them.
            loadChatState();
        }

        binding.submitButton.setOnClickListener(new ExoLiveCommentClickListener(this, 0));
        ((ChatLayoutBinding) binding.qualityHolder).sendButton.setOnClickListener(new ExoLiveCommentClickListener(this, 1));
        dialog.setOnDismissListener(new DialogDismissListener(this, NO_FLAG));

        // Only the exact value "1" relabels the footer; the default empty string leaves it alone.
        if (isPremiere.equals("1")) ((TextView) binding.footerView).setText("Premiere");

        binding.progressView.setOnClickListener(new ExoLiveClickListener2(this, 2));

        // The id is taken from the URL path and the quality list is requested only when this flag
        // is false.
        if (!fetchQualitiesOnStart) {
            LiveStreamingViewModel model = liveStreamingViewModel;
            // The video id is the 32 character path segment of the url
            StringTokenizer tokenizer = new StringTokenizer(url, "/");
            String videoId = "";
            while (tokenizer.hasMoreTokens()) {
                String token = tokenizer.nextToken();
                // For a URL of the form a/b/<32-character segment>/index.m3u8 the third segment is
                // used; with no such segment videoId stays empty and the request is still sent.
                if (token.length() == 32) {
                    timber.log.Timber.d("getVideoIdFromURL: %s", token);
                    videoId = token;
                    break;
                }
            }
            model.getVideoQualities(videoId, this);
        }

        // Stream links in the live video model set the quality list here; each label maps to its
        // path under String.valueOf(label).
        if (liveVideo != null && !AppHelper.isNullOrEmpty(liveVideo.getLiveStreamLinks())) {
            timber.log.Timber.d("LiveMyCourse - %s", liveVideo.getLiveStreamLinks().toString());
            // Cleared first so these links replace any earlier labels instead of being appended.
            qualityLabels.clear();
            qualityUrls.clear();
            for (LiveStreamModel item : liveVideo.getLiveStreamLinks()) {
                qualityLabels.add(item.getQuality());
                qualityUrls.put(String.valueOf(item.getQuality()), item.getPath());
            }
        }

        // Fewer than three labels hides the picker: two labels stay hidden, three or more show it.
        if (qualityLabels.size() < 3) {
            ((QualitySelectionSpinner) binding.qualitySpinner).setVisibility(View.GONE);
        } else {
            ((QualitySelectionSpinner) binding.qualitySpinner).setVisibility(View.VISIBLE);
            ArrayAdapter qualityAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, qualityLabels);
            qualityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            ((QualitySelectionSpinner) binding.qualitySpinner).setAdapter(qualityAdapter);
            ((QualitySelectionSpinner) binding.qualitySpinner).setOnItemSelectedListener((spinner, pos, rowId, label) -> initExoPlayer(getQualityUrl(pos)));
            MaterialSpinner spinner = ((QualitySelectionSpinner) binding.qualitySpinner);
            int selectedQuality = 0;
            try {
                for (int i = 0; i < qualityLabels.size(); i++) {
                    // A blank quality extra is compared as ""; when no label matches,
                    // selectedQuality stays 0 and the first label is selected.
                    if (Objects.equals(qualityLabels.get(i), AppHelper.isBlank(quality) ? "" : quality)) {
                        selectedQuality = i;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            spinner.setSelectedIndex(selectedQuality);
        }

        ((LinearLayout) binding.goLive).setVisibility(isSeekable ? View.VISIBLE : View.GONE);
        ((LinearLayout) binding.live).setVisibility(isSeekable ? View.GONE : View.VISIBLE);
        // The header is shown only for non-seekable streams, together with the live badge.
        binding.headerLayout.setVisibility(isSeekable ? View.GONE : View.VISIBLE);

        ((ImageView) ((OverlayChatBinding) binding.overlayChat).closeOverlay).setOnClickListener(new ExoLiveClickListener(this, 2));
        ((View) dialogBinding.sendButton).setOnClickListener(new ExoLiveCommentClickListener(this, 2));
        ((Button) ((OverlayChatBinding) binding.overlayChat).sendButton).setOnClickListener(v -> {
            // The text is trimmed before the empty check, so whitespace-only input only shows the
            // toast; otherwise the field is cleared before sendComment, even if sendComment then
            // refuses the comment for cooldown or block.
            EditText overlayInput = (EditText) ((OverlayChatBinding) binding.overlayChat).overlayEditText;
            String comment = overlayInput.getText().toString().trim();
            if (AppHelper.isNullOrEmpty(comment)) {
                Toast.makeText(this, getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
            } else {
                overlayInput.setText("");
                sendComment(comment);
            }
        });
        ((ImageButton) binding.backButton).setOnClickListener(new ExoLiveClickListener2(this, 3));
        ((ImageButton) binding.refreshView).setOnClickListener(new ExoLiveClickListener(this, 3));
        fullscreenButton.setOnClickListener(new ExoLiveClickListener2(this, 3));
        // The exit button locks portrait; rotation itself goes through onConfigurationChanged
        // without locking.
        exitFullscreenButton.setOnClickListener(v -> exitFullscreen(true));

        // Defaults to 0, which leaves the quiz views unused.
        liveQuizId = intent.getIntExtra("live_quiz_id", 0);
        timber.log.Timber.d("Live Quiz Id : " + liveQuizId + " " + chatId + " " + url);
        // A positive quiz id hides the chat content, shows the quiz container, asks for the
        // current quiz state and fills the option lists in option order.
        if (liveQuizId > 0) {
            ((ChatLayoutBinding) binding.qualityHolder).chatContent.setVisibility(View.GONE);
            ((QuestionOptionsBinding) binding.toolbarHolder).quizContainer.setVisibility(View.VISIBLE);
            liveQuizViewModel.fetchLiveQuiz(this, chatId);
            // Stored so onQuizResponse can tell whether an option slot still has this default
            // background.
            defaultOptionBackground = ContextCompat.getDrawable(Appx.instance, R.drawable.options_button_selector);
            optionTexts.add(((QuestionOptionsBinding) binding.toolbarHolder).option1Text);
            optionTexts.add(((QuestionOptionsBinding) binding.toolbarHolder).option2Text);
            optionTexts.add(((QuestionOptionsBinding) binding.toolbarHolder).option3Text);
            optionTexts.add(((QuestionOptionsBinding) binding.toolbarHolder).option4Text);
            optionTexts.add(((QuestionOptionsBinding) binding.toolbarHolder).option5Text);

            optionLayouts.add(((QuestionOptionsBinding) binding.toolbarHolder).option1Layout);
            optionLayouts.add(((QuestionOptionsBinding) binding.toolbarHolder).option2Layout);
            optionLayouts.add(((QuestionOptionsBinding) binding.toolbarHolder).option3Layout);
            optionLayouts.add(((QuestionOptionsBinding) binding.toolbarHolder).option4Layout);
            optionLayouts.add(((QuestionOptionsBinding) binding.toolbarHolder).option5Layout);

            optionImages.add(((QuestionOptionsBinding) binding.toolbarHolder).option1Image);
            optionImages.add(((QuestionOptionsBinding) binding.toolbarHolder).option2Image);
            optionImages.add(((QuestionOptionsBinding) binding.toolbarHolder).option3Image);
            optionImages.add(((QuestionOptionsBinding) binding.toolbarHolder).option4Image);
            optionImages.add(((QuestionOptionsBinding) binding.toolbarHolder).option5Image);

            // Positions are 1-based to match the question answers; layouts go through
            // ListItemClickListener, while images and texts call onQuizAnswerSelected directly.
            for (int i = 0; i < optionLayouts.size(); i++) {
                final int position = i + 1;
                optionLayouts.get(i).setOnClickListener(new ListItemClickListener(this, position, 0));
            }

            for (int i = 0; i < optionImages.size(); i++) {
                final int position = i + 1;
                optionImages.get(i).setOnClickListener(v -> onQuizAnswerSelected(position));
            }

            for (int i = 0; i < optionTexts.size(); i++) {
                final int position = i + 1;
                optionTexts.get(i).setOnClickListener(v -> onQuizAnswerSelected(position));
            }
        }

        ((LinearLayout) binding.goLive).setOnClickListener(new ExoLiveClickListener2(this, 1));

        // Only drags by the user move playback; the ticker's setProgress calls report fromUser as
        // false and never seek.
        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Progress is in milliseconds, the unit of the max set in
                    // onPlayerStateChanged.
                    player.seekTo(progress); // Seek to the new position
                }
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        ((ChatLayoutBinding) binding.qualityHolder).closePoll.setOnClickListener(new ExoLiveClickListener(this, 1));
        // The poll and chat-switch listeners are registered whether or not chat is disabled and
        // are removed in onDestroy.
        firebaseViewModel.getLiveClassPoll(this, chatId);
        firebaseViewModel.listenToChatSwitcher(this, chatId);

        // finish() does not return from onCreate, so postWatchVideo below still runs on a blocked
        // device.
        if (StorageChecker.shouldBlock(instance)) {
            finish();
        }

        // Reports the watch with the course ids and ytFlag read above.
        videoRecordViewModel.postWatchVideo(courseId, liveCourseId, ytFlag, this);
    }

    /**
     * Chooses the chat source from chatStatus: shared chat subscribes to the feed; self chat drops
     * the feed listener and empties both adapters. Both modes subscribe to admin pinned messages.
     * It needs both chat adapters, which is why callers skip it when chat is disabled.
     */
    public final void loadChatState() {
        timber.log.Timber.d("Chat Status - %s", chatStatus);
        if (!chatStatus.equals("2")) {
            ((ChatLayoutBinding) binding.qualityHolder).infoLayout.setVisibility(View.GONE);
            firebaseViewModel.getAllLiveChat(this, chatId, 20);
        } else {
            ((ChatLayoutBinding) binding.qualityHolder).infoLayout.setVisibility(View.VISIBLE);
            // Both adapters are emptied because they may still hold a list that showComments built
            // from the shared feed.
            firebaseViewModel.removeLiveChatListener(chatId);
            chatAdapter.clearMessages();
            overlayChatAdapter.messages.clear();
            overlayChatAdapter.notifyDataSetChanged();
        }

        // In self chat the pinned-message callback is what refills selfChatComments.
        firebaseViewModel.getAdminPinnedMessages(this, chatId);
    }

    /**
     * Adds the labels of a quality response after the existing ones; an empty response hides the
     * picker. For each item the adapter, selection listener and selected index are rebuilt and the
     * player restarted on the last label, so after n items the last one added is selected and
     * playing. The size check only hides the picker; nothing here makes it visible.
     */
    public final void addQualities(List<QualityResponseDataItem> qualities) {
        if (qualities.isEmpty()) {
            ((QualitySelectionSpinner) binding.qualitySpinner).setVisibility(View.GONE);
        } else {
            for (QualityResponseDataItem item : qualities) {
                qualityLabels.add(item.getQuality());
                qualityUrls.put(String.valueOf(item.getQuality()), item.getUrl());
                if (qualityLabels.size() < 3) {
                    ((QualitySelectionSpinner) binding.qualitySpinner).setVisibility(View.GONE);
                }

                ArrayAdapter qualityAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, qualityLabels);
                qualityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ((QualitySelectionSpinner) binding.qualitySpinner).setAdapter(qualityAdapter);
                ((QualitySelectionSpinner) binding.qualitySpinner).setOnItemSelectedListener((spinner, pos, rowId, label) -> initExoPlayer(getQualityUrl(pos)));
                ((QualitySelectionSpinner) binding.qualitySpinner).setSelectedIndex(qualityLabels.size() - 1);

                initExoPlayer(getQualityUrl(qualityLabels.size() - 1));
            }
        }
    }

    /**
     * Tears down any previous player and builds a new one for an HLS URL, with its own load
     * control and a fresh track selector, and with this activity as listener. Playback starts at
     * once, or waits for handleVideoPermission when video permission is enabled. Any exception,
     * including a null URL reaching Uri.parse, is logged and finishes the screen.
     */
    public final void initExoPlayer(String videoUrl) {
        try {
            timber.log.Timber.d("initExoPlayer: %s", videoUrl);

            // Release frees the old decoder and network resources before a second player is built.
            if (player != null) {
                player.release();
            }

            com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter.Builder(this).build();
            com.google.android.exoplayer2.upstream.DefaultAllocator allocator = new com.google.android.exoplayer2.upstream.DefaultAllocator(true, com.google.android.exoplayer2.C.DEFAULT_BUFFER_SEGMENT_SIZE);
            // Buffers at least 60 s and at most 120 s of media, starts playback after 2.5 s, and
            // resumes after a rebuffer once 5 s are loaded.
            com.google.android.exoplayer2.DefaultLoadControl loadControl = new com.google.android.exoplayer2.DefaultLoadControl.Builder().setAllocator(allocator).setBufferDurationsMs(60000, 120000, 2500, 5000).build();
            trackSelector = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(this);
            ExoPlayer.Builder builder = new ExoPlayer.Builder(this);
            builder.setTrackSelector(trackSelector);
            builder.setLoadControl(loadControl);
            player = (ExoPlayer) builder.build();
            ((PlayerView) binding.playerView).setUseController(isSeekable);
            ((PlayerView) binding.playerView).requestFocus();
            ((PlayerView) binding.playerView).setPlayer(player);
            ((PlayerView) binding.playerView).setResizeMode(0);

            // The user agent string goes on every HTTP request for playlists and segments.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, com.google.android.exoplayer2.util.Util.getUserAgent(this, "Bright Path Learning"), bandwidthMeter);
            HlsMediaSource mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)));
            // The listener is added before prepare so the state changes during preparation reach
            // onPlayerStateChanged.
            player.addListener(this);
            player.setMediaSource(mediaSource);
            player.prepare();
            // Each call replaces the viewer count timer and appends the seven ids again, so
            // repeated player rebuilds pile up the ids.
            startViewerCountUpdates();

            // With permission checks enabled, playWhenReady stays unset until
            // handleVideoPermission answers.
            if (AppHelper.isVideoPermissionEnabled(dashboardViewModel.getConfigurationModel()))
                videoRecordViewModel.getVideoPermission(courseId, liveCourseId, ytFlag, this);
            else
                player.setPlayWhenReady(true);
        } catch (Exception e) {
            // Any failure while building the player ends the screen instead of leaving it without
            // a player.
            timber.log.Timber.e(e, "onCreate:");
            finish();
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
    }

    /**
     * Restores the portrait layout: reloads chat, which resubscribes what enterFullscreen dropped,
     * shows the action bar and system bars, sets the player to the portrait height dimension,
     * swaps the control buttons and hides the overlay chat. isOrientationRequired locks portrait
     * when the user asked for the change.
     */
    public final void exitFullscreen(boolean isOrientationRequired) {
        if (!AppHelper.isChatDisabled()) {
            loadChatState();
        }
        isFullScreen = false;
        getSupportActionBar().show();
        if (isOrientationRequired)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        binding.playerLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.potrairtsize2);
        binding.playerLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        exitFullscreenButton.setVisibility(View.GONE);
        ((ImageButton) binding.refreshView).setVisibility(View.GONE);
        fullscreenButton.setVisibility(View.VISIBLE);
        ((ImageButton) binding.backButton).setVisibility(View.VISIBLE);
        ((RelativeLayout) ((OverlayChatBinding) binding.overlayChat).overlayContainer).setVisibility(View.GONE);
    }

    /**
     * Switches to fullscreen: drops the chat feed listener, hides the action bar and system bars
     * in sticky immersive mode, lets the player fill the screen and swaps the control buttons.
     */
    public final void enterFullscreen(boolean isOrientationRequired) {
        isFullScreen = true;
        // The chat feed stops while fullscreen; exitFullscreen subscribes again through
        // loadChatState.
        firebaseViewModel.removeLiveChatListener(chatId);
        try {
            // The action bar may be absent, so an exception from hiding it is ignored.
            getSupportActionBar().hide();
        } catch (Exception ignored) {
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        if (isOrientationRequired)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        binding.playerLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.playerLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        fullscreenButton.setVisibility(View.GONE);
        ((ImageButton) binding.backButton).setVisibility(View.GONE);
        exitFullscreenButton.setVisibility(View.VISIBLE);
        ((ImageButton) binding.refreshView).setVisibility(View.VISIBLE);
        // Only the overlay container and its chat icon show at first; the message list and comment
        // box start hidden.
        if (!AppHelper.isChatDisabled()) {
            ((RelativeLayout) ((OverlayChatBinding) binding.overlayChat).overlayContainer).setVisibility(View.VISIBLE);
            ((RecyclerView) ((OverlayChatBinding) binding.overlayChat).overlayRecycler).setVisibility(View.GONE);
            ((RelativeLayout) ((OverlayChatBinding) binding.overlayChat).commentBoxLayout).setVisibility(View.GONE);
            Glide.with(this)
                    .load(R.drawable.ic_chat)
                    .into((ImageView) ((OverlayChatBinding) binding.overlayChat).closeOverlay);
        }
    }

    /**
     * Releases what onCreate and initExoPlayer started: the player, the handler's ticker and quiz
     * tasks, the viewer-count timer, the four Firebase listeners, and this user's presence when
     * chat is enabled.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        timber.log.Timber.d("onDestroy()...");
        if (player != null)
            player.release();
        handler.removeCallbacksAndMessages(null);
        if (viewerCountTimer != null)
            viewerCountTimer.cancel();

        firebaseViewModel.removeLiveChatListener(chatId);
        firebaseViewModel.removeAdminOrPinnedListener(chatId);
        firebaseViewModel.removePollListener(chatId);
        firebaseViewModel.removeChatSwitcher(chatId);
        if (!AppHelper.isChatDisabled())
            firebaseViewModel.removeLiveUser(chatId, loginManager.getUserId());
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Home finishes the screen but still passes the item to the superclass.
        if (itemId == android.R.id.home) finish();
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Pauses playback and removes presence; the player is kept until onResume replaces it.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (player != null)
            player.setPlayWhenReady(false);
        timber.log.Timber.d("onPause :%s", url);
        if (!AppHelper.isChatDisabled())
            firebaseViewModel.removeLiveUser(chatId, loginManager.getUserId());
    }

    /**
     * Each resume builds a fresh player from the intent url, so a quality picked in the spinner is
     * replaced by url and startViewerCountUpdates runs again. With chat enabled it also restores
     * presence and asks for the stream status.
     */
    @Override
    public final void onResume() {
        super.onResume();
        timber.log.Timber.d("onResume: Releasing and Restarting player");
        if (player != null) {
            player.release();
        }
        initExoPlayer(url);
        if (!AppHelper.isChatDisabled()) {
            firebaseViewModel.setLiveUser(chatId, loginManager.getUserId());
            liveStreamingViewModel.fetchStatus(this, chatId);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        timber.log.Timber.d("onStart()...");
        // Presence is set on start and again on resume, and removed on pause and destroy.
        if (!AppHelper.isChatDisabled())
            firebaseViewModel.setLiveUser(chatId, loginManager.getUserId());
    }

    /**
     * The status listeners are removed, then the screen finishes whenever it stops being visible,
     * so coming back means a new launch.
     */
    @Override
    public final void onStop() {
        super.onStop();
        timber.log.Timber.d("onStop()...");
        liveStreamingViewModel.removeVideoStatusListener(chatId);
        liveQuizViewModel.removeVideoStatusListener(chatId);
        finish();
    }

    /**
     * Live-edge display: resumes playback if paused, shows the live text in red with the live dot
     * and hides the remaining-time label. It needs a non-null player.
     */
    public final void showLiveStatus() {
        if (!player.getPlayWhenReady())
            player.setPlayWhenReady(true);
        binding.subtitleText.setText(getResources().getString(R.string.live));
        binding.subtitleText.setTextColor(getResources().getColor(R.color.red_500));
        binding.coverImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.live_dot, getTheme()));
        remainingDurationView.setVisibility(View.GONE);
    }

    /**
     * On the ready state (3) with quality selection enabled it refreshes the picker. For seekable
     * streams it keeps the seek bar's range at the stream duration minus an 18 s live margin and
     * starts the progress ticker once.
     */
    @Override
    public final void onPlayerStateChanged(boolean z, int i) {
        if (i == 3 && qualitySelectionEnabled) {
            updateQualityVisibility();
        }
        if (isSeekable) {
            if (player != null) {
                // The last 18 seconds of the stream count as live
                progressSeekBar.setMax((int) (player.getDuration() - 18000L));

                // Example: with a 600000 ms duration and a 590000 ms position, 10000 is under
                // 18000, so progress jumps to max and playback returns to the default position.
                if (player.getDuration() - player.getCurrentPosition() < 18000L) {
                    progressSeekBar.setProgress(progressSeekBar.getMax());
                    player.seekToDefaultPosition();
                }

                // Only on the first ready state of a seekable stream does this start a ticker. The
                // ticker reposts itself every second until it is removed when the screen is
                // destroyed or playback is refused.
                if (firstSeekBarShow && i == 3) {
                    progressSeekBar.setVisibility(View.VISIBLE);
                    progressSeekBar.setProgress(progressSeekBar.getMax());
                    firstSeekBarShow = false;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            // SeekBar clamps setProgress to its range, so a position past max
                            // reads as max and leftDiff is never negative.
                            progressSeekBar.setProgress((int) player.getCurrentPosition());
                            int leftDiff = progressSeekBar.getMax() - progressSeekBar.getProgress();
                            // A leftDiff of 0 is the live edge; from 1 to 1500 ms nothing changes
                            // on this tick and the previous labels stay.
                            if (leftDiff == 0) {
                                showLiveStatus();
                            } else if (leftDiff > 1500) {
                                binding.subtitleText.setText(getResources().getString(R.string.go_live));
                                binding.subtitleText.setTextColor(getResources().getColor(R.color.white));
                                binding.coverImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.non_live_dot, getTheme()));

                                remainingDurationView.setVisibility(View.VISIBLE);
                                long hr, min, sec;
                                // Example: leftDiff 82000 gives 22 s, 1 min, 0 h, shown as -01:22;
                                // 3725000 gives 5 s, 2 min, 1 h, shown as -01:02:05.
                                sec = leftDiff / 1000 % 60;
                                min = leftDiff / 60000 % 60;
                                hr = leftDiff / 3600000 % 24;
                                String remainingTime;

                                if (hr == 0) {
                                    remainingTime = String.format("%02d:%02d", min, sec);
                                } else {
                                    remainingTime = String.format("%02d:%02d:%02d", hr, min, sec);
                                }
                                remainingDurationView.setText(String.format("-%s", remainingTime));
                            }

                            // Reposts itself every second; only removeCallbacksAndMessages on
                            // handler stops it.
                            handler.postDelayed(this, 1000L);
                        }
                    }, 1000L);
                }

                timber.log.Timber.d("binding.seekBar.getMax() :%s", progressSeekBar.getMax());
                timber.log.Timber.d("binding.seekBar.getProgress() :%s", progressSeekBar.getProgress());
                timber.log.Timber.d("player.getCurrentPosition() :%s", player.getCurrentPosition());
            }
        }
    }

    /**
     * Called by the chat switcher listener: false hides the comment box and shows the
     * chat-disabled text, true does the reverse.
     */
    @Override
    public final void onChatSwitch(boolean fetchComments) {
        if (!fetchComments) {
            ((ChatLayoutBinding) binding.qualityHolder).commentBoxLayout.setVisibility(View.GONE);
            ((ChatLayoutBinding) binding.qualityHolder).chatDisabledText.setVisibility(View.VISIBLE);
        } else {
            ((ChatLayoutBinding) binding.qualityHolder).commentBoxLayout.setVisibility(View.VISIBLE);
            ((ChatLayoutBinding) binding.qualityHolder).chatDisabledText.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps only comments that have a posting time, sorts them with AppHelper.sortComments, gives
     * the one filtered list to both adapters and scrolls both lists to the last row. The caller's
     * list is left unchanged.
     */
    public final void showComments(List<LiveChatModel> comments) {
        ArrayList<LiveChatModel> filteredComments = new ArrayList<>();
        for (LiveChatModel comment : comments) {
            if (comment.getPostedAt() != null) {
                filteredComments.add(comment);
            }
        }

        timber.log.Timber.d("Comments Size : %s", filteredComments.size());
        AppHelper.sortComments(filteredComments);
        chatAdapter.messages = filteredComments;
        AppHelper.sortComments(filteredComments);
        overlayChatAdapter.messages = filteredComments;
        overlayChatAdapter.notifyDataSetChanged();

        // Smooth scrolling is skipped for an empty list; the later scrollToPosition calls then
        // receive -1.
        if (filteredComments.size() > 0) {
            ((ChatLayoutBinding) binding.qualityHolder).chatRecycler.smoothScrollToPosition(filteredComments.size() - 1);
            ((RecyclerView) ((OverlayChatBinding) binding.overlayChat).overlayRecycler).smoothScrollToPosition(filteredComments.size() - 1);
        }

        chatAdapter.notifyDataSetChanged();
        overlayChatAdapter.notifyDataSetChanged();

        ((ChatLayoutBinding) binding.qualityHolder).chatRecycler.scrollToPosition(chatAdapter.getItemCount() - 1);
        ((RecyclerView) ((OverlayChatBinding) binding.overlayChat).overlayRecycler).scrollToPosition(overlayChatAdapter.getItemCount() - 1);
    }

    /**
     * Sends a chat comment, with a block check, an empty check and a cooldown. The cooldown clears
     * after AppConstants.COMMENT_DELAY_MS through the posted task.
     */
    public final void sendComment(String comment) {
        // Checks run in order: blocked user, empty text, then cooldown.
        if (videoRecordViewModel.isUserBlocked()) {
            Toast.makeText(this, getResources().getString(R.string.comment_disabled), Toast.LENGTH_SHORT).show();
        } else if (comment.length() > 0) {
            if (commentAllowed) {
                // The cooldown starts before sending and is reset by its own Handler, so
                // onDestroy's removeCallbacks on handler does not cancel it.
                commentAllowed = false;
                new Handler().postDelayed(() -> commentAllowed = true, AppConstants.COMMENT_DELAY_MS);
                // ServerValue.TIMESTAMP is a Firebase placeholder that the server turns into its
                // own time.
                LiveChatModel tmp = new LiveChatModel(loginManager.getUserId(), loginManager.getName(), comment, ServerValue.TIMESTAMP);
                if (Objects.equals(chatStatus, "2")) {
                    firebaseViewModel.sendLiveComment(tmp, chatId);
                    // The local copy gets the device time so it has a posting time for
                    // showComments and for sorting.
                    tmp.setPostedAt(System.currentTimeMillis());
                    selfChatComments.add(tmp);
                    // In self chat both adapters point straight at selfChatComments, so the new
                    // comment shows at once.
                    chatAdapter.messages = selfChatComments;
                    overlayChatAdapter.messages = selfChatComments;
                    chatAdapter.notifyDataSetChanged();
                    overlayChatAdapter.notifyDataSetChanged();
                    if (selfChatComments.size() > 0) {
                        ((ChatLayoutBinding) binding.qualityHolder).chatRecycler.smoothScrollToPosition(selfChatComments.size() - 1);
                        ((RecyclerView) ((OverlayChatBinding) binding.overlayChat).overlayRecycler).smoothScrollToPosition(selfChatComments.size() - 1);
                    }
                } else {
                    // In shared chat nothing is added locally here.
                    firebaseViewModel.sendLiveComment(tmp, chatId);
                }
            } else {
                // The delay is shown as COMMENT_DELAY_MS / 1000 with integer division; for example
                // 30000 ms gives 30.
                Toast.makeText(this, String.format(getResources().getString(R.string.wait_30secs), AppConstants.COMMENT_DELAY_MS / 1000), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onPlaybackParametersChanged(com.google.android.exoplayer2.PlaybackParameters playbackParameters) {
    }

    @Override
    public final void onMetadata(com.google.android.exoplayer2.metadata.Metadata metadata) {
    }

    @Override
    public final void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean isPlaying) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public final void onSeekBackIncrementChanged(long seekBackIncrementMs) {
    }

    @Override
    public final void onMediaMetadataChanged(com.google.android.exoplayer2.MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands events) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
    }

    @Override
    public final void onEvents(Player player, Player.Events commands) {
    }

    @Override
    public final void onTrackSelectionParametersChanged(com.google.android.exoplayer2.trackselection.TrackSelectionParameters trackSelectionParameters) {
    }

    @Override
    public final void onTracksChanged(Tracks playbackParameters) {
    }

    @Override
    public final void onVolumeChanged(float volume) {
    }

    @Override
    public final void onCues(com.google.android.exoplayer2.text.CueGroup cueGroup) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override
    public final void onVideoSizeChanged(com.google.android.exoplayer2.video.VideoSize videoSize) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public final void onDeviceInfoChanged(com.google.android.exoplayer2.DeviceInfo deviceInfo) {
    }

    @Override
    public final void onDeviceVolumeChanged(int state, boolean muted) {
    }

    @Override
    public final void onCues(List<com.google.android.exoplayer2.text.Cue> cues) {
    }

    @Override
    public final void onNoQuiz() {
        // With no quiz, the question and option texts are hidden.
        setQuizVisibility(false);
    }

    @Override
    public final void handleVideoPermission(boolean isAllowed, String message) {
        // Answer to the permission request made in initExoPlayer. A refusal removes the handler
        // tasks before the player is set to null, because the seek-bar ticker reads the player
        // every second; then the player is released and the screen finishes.
        player.setPlayWhenReady(isAllowed);
        if (!isAllowed) {
            Toast.makeText(this, "You have viewed the video too many times", Toast.LENGTH_SHORT).show();
            handler.removeCallbacksAndMessages(null);
            player.release();
            player = null;
            finish();
        }
    }

    /**
     * Fills the pinned row from one message and sets every colour on each call, so the row looks
     * the same whichever message it shows. The user id must be non-null.
     */
    public final void bindPinnedMessage(LiveAdminPinnedModel pinnedMessage) {
        ((ChatLayoutBinding) binding.qualityHolder).pinnedLayout.userName.setText(pinnedMessage.getUserName());
        ((ChatLayoutBinding) binding.qualityHolder).pinnedLayout.commentText.setText(pinnedMessage.getUserComment());
        ((TextView) ((ChatLayoutBinding) binding.qualityHolder).pinnedLayout.timeText).setText(ImageLoader.formatTime(String.valueOf(pinnedMessage.getPostedAt())));

        // Admin messages (user id -1) are highlighted
        if (pinnedMessage.getUserId().equals("-1")) {
            ((RelativeLayout) ((ChatLayoutBinding) binding.qualityHolder).pinnedLayout.container).setBackgroundColor(getResources().getColor(R.color.live_chat_highlight));
        } else {
            ((RelativeLayout) ((ChatLayoutBinding) binding.qualityHolder).pinnedLayout.container).setBackgroundColor(getResources().getColor(R.color.white));
        }

        ((ChatLayoutBinding) binding.qualityHolder).pinnedLayout.commentText.setTextColor(getResources().getColor(R.color.black));
        ((TextView) ((ChatLayoutBinding) binding.qualityHolder).pinnedLayout.timeText).setTextColor(getResources().getColor(R.color.black));
        ((ChatLayoutBinding) binding.qualityHolder).pinnedLayout.userName.setTextColor(getResources().getColor(R.color.green_900));
    }

    /**
     * Shows the first message with pin status "1" in the pinned row, or hides the row when there
     * is none. It turns unpinned admin messages into chat entries, and in self chat it replaces
     * selfChatComments with them. An exception, such as a null status, is caught and logged, and
     * the views keep their earlier state.
     */
    @Override
    public final void onAdminPinnedMessages(List<? extends LiveAdminPinnedModel> pinnedMessages) {
        try {
            ArrayList<LiveChatModel> adminChats = new ArrayList<>();

            if (!AppHelper.isNullOrEmpty(pinnedMessages)) {
                // Check for pinned messages
                for (LiveAdminPinnedModel message : pinnedMessages) {
                    // Messages before the first pinned one hide the row, then the pinned one shows
                    // it and stops the loop. Example: statuses 0, 1, 0 show the second; statuses
                    // 0, 0 leave the row hidden.
                    if (message.getPinstatus().equals("1")) {
                        ((ChatLayoutBinding) binding.qualityHolder).pinnedLayout.getRoot().setVisibility(View.VISIBLE);
                        bindPinnedMessage(message);
                        break;
                    } else {
                        ((ChatLayoutBinding) binding.qualityHolder).pinnedLayout.getRoot().setVisibility(View.GONE);
                    }
                }

                // Filter admin chats
                for (LiveAdminPinnedModel pinnedMessage : pinnedMessages) {
                    // Only admin messages with status "0" become chat rows; pinned admin messages
                    // appear only in the pinned row.
                    if (pinnedMessage.getUserId().equals("-1") && pinnedMessage.getPinstatus().equals("0")) {
                        LiveChatModel tmp = new LiveChatModel(
                                pinnedMessage.getUserId(),
                                pinnedMessage.getUserName(),
                                pinnedMessage.getUserComment(),
                                pinnedMessage.getPostedAt()
                        );
                        adminChats.add(tmp);
                    }
                }
            } else {
                ((ChatLayoutBinding) binding.qualityHolder).pinnedLayout.getRoot().setVisibility(View.GONE);
            }

            // In self chat the list is rebuilt from admin messages alone, so comments this user
            // added earlier by sendComment are dropped from it.
            if (chatStatus.equals("2")) {
                selfChatComments.clear();
                selfChatComments.addAll(adminChats);
                showComments(selfChatComments);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onLiveChatMessages(List<? extends LiveChatModel> chatMessages) {
        timber.log.Timber.d("Live Chat Count - %s", chatMessages.size());
        // The cast is unchecked; the list is only read by showComments.
        showComments((List<LiveChatModel>) chatMessages);
    }

    /**
     * Shows or hides the question text and image, the options holder and each option text
     * together; option layouts and images keep their state here.
     */
    public final void setQuizVisibility(boolean show) {
        timber.log.Timber.d("show : %s", show);
        int visibility = show ? View.VISIBLE : View.GONE;

        ((QuestionOptionsBinding) binding.toolbarHolder).optionsHolder.setVisibility(visibility);
        ((QuestionOptionsBinding) binding.toolbarHolder).questionImage.setVisibility(visibility);

        for (TextView textView : optionTexts) {
            textView.setVisibility(visibility);
        }

        ((QuestionOptionsBinding) binding.toolbarHolder).questionText.setVisibility(visibility);
    }

    /**
     * Draws one quiz update. A new quiz id, or none yet ("-1"), resets the right-answer count
     * before the id is stored. Status 2 shows the result card. Otherwise the question fills the
     * five option slots, or a loading message shows when there is no question, and a question
     * answered before has its marks drawn again.
     */
    @Override
    public final void onQuizResponse(LiveQuizResponseModel liveQuizResponseModel) {
        if (liveQuizViewModel.getCurrentLiveQuizID().equals("-1") || !liveQuizViewModel.getCurrentLiveQuizID().equals(liveQuizResponseModel.getQuiz_id())) {
            liveQuizViewModel.setRightAnswerCount(0);
        }
        liveQuizViewModel.setCurrentLiveQuizID(liveQuizResponseModel.getQuiz_id());
        if (liveQuizResponseModel.getStatus() == 2) {
            // Ended
            ((ChatLayoutBinding) binding.qualityHolder).chatContent.setVisibility(View.GONE);
            ((QuestionOptionsBinding) binding.toolbarHolder).quizContainer.setVisibility(View.GONE);
            ((RelativeLayout) ((LiveQuizResultBinding) binding.liveQuizResult).container).setVisibility(View.VISIBLE);

            // Integer division: 5 questions give 2, 4 give 2.
            int totalQuesLength = (int) (liveQuizResponseModel.getTotal_question() / 2L);

            // A score of at most half, rounded down, gets the bad-score image and red text; with 5
            // questions, 2 right is bad and 3 right is good.
            if (liveQuizViewModel.getRightAnswerCount() <= totalQuesLength) {
                ((ImageView) ((LiveQuizResultBinding) binding.liveQuizResult).resultImage).setImageResource(R.drawable.ic_quiz_complete_icon);
                ((TextView) ((LiveQuizResultBinding) binding.liveQuizResult).scoreText).setTextColor(ContextCompat.getColor(this, R.color.red_500));
                ((TextView) ((LiveQuizResultBinding) binding.liveQuizResult).overviewText).setText(Appx.instance.getResources().getString(R.string.bad_score_overview));
            } else {
                ((ImageView) ((LiveQuizResultBinding) binding.liveQuizResult).resultImage).setImageResource(R.drawable.good_score);
                ((TextView) ((LiveQuizResultBinding) binding.liveQuizResult).scoreText).setTextColor(ContextCompat.getColor(this, R.color.green_400));
                ((TextView) ((LiveQuizResultBinding) binding.liveQuizResult).overviewText).setText(Appx.instance.getResources().getString(R.string.good_score_overview));
            }
            ((TextView) ((LiveQuizResultBinding) binding.liveQuizResult).scoreText).setText(liveQuizViewModel.getRightAnswerCount() + "/" + liveQuizResponseModel.getTotal_question());
            ((LiveQuizResultBinding) binding.liveQuizResult).closeButton.setOnClickListener(new ExoLiveCommentClickListener(this, 4));
            // The ended toast shows every time an update with status 2 arrives.
            Toast.makeText(instance, getResources().getString(R.string.live_quiz_ended), Toast.LENGTH_SHORT).show();
        } else {
            // Live
            currentQuestion = liveQuizResponseModel.getLivequestion();

            timber.log.Timber.d(liveQuizResponseModel.toString());
            LiveQuizQuestionModel question = liveQuizResponseModel.getLivequestion();

            if (question == null) {
                ((QuestionOptionsBinding) binding.toolbarHolder).questionLayout.setVisibility(View.GONE);
                ((QuestionOptionsBinding) binding.toolbarHolder).statusText.setVisibility(View.VISIBLE);
                setQuizVisibility(false);
                ((QuestionOptionsBinding) binding.toolbarHolder).statusText.setText(getResources().getString(R.string.live_quiz_loading));
            } else {
                ((QuestionOptionsBinding) binding.toolbarHolder).quizContainer.setVisibility(View.VISIBLE);
                setQuizVisibility(true);
                timber.log.Timber.d(question.toString());
                // Cleared so onQuizAnswerSelected can colour answers for this question.
                answerShown = false;
                ((QuestionOptionsBinding) binding.toolbarHolder).questionText.setText(question.getQuestion());
                // Runs over the five slots filled in onCreate; with liveQuizId not positive the
                // lists are empty and no option is drawn.
                for (int i = 0; i < optionTexts.size(); i++) {
                    ((TextView) optionTexts.get(i)).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    ((TextView) optionTexts.get(i)).setClickable(true);
                    // Slots whose background object is not the stored default drawable get the
                    // selector and dark blue text again, which clears green or red marks from the
                    // last question.
                    if (((LinearLayout) optionLayouts.get(i)).getBackground() != defaultOptionBackground) {
                        ((LinearLayout) optionLayouts.get(i)).setBackgroundResource(R.drawable.options_button_selector);
                        ((TextView) optionTexts.get(i)).setTextColor(ContextCompat.getColor(instance, R.color.dark_blue));
                    }
                    // Slot i takes option i+1 from the question model.
                    switch (i) {
                        case 0:
                            currentOptionText = question.getOption_1();
                            currentOptionImage = question.getOption_image_1();
                            break;
                        case 1:
                            currentOptionText = question.getOption_2();
                            currentOptionImage = question.getOption_image_2();
                            break;
                        case 2:
                            currentOptionText = question.getOption_3();
                            currentOptionImage = question.getOption_image_3();
                            break;
                        case 3:
                            currentOptionText = question.getOption_4();
                            currentOptionImage = question.getOption_image_4();
                            break;
                        case 4:
                            currentOptionText = question.getOption_5();
                            currentOptionImage = question.getOption_image_5();
                            break;
                    }
                    ((TextView) optionTexts.get(i)).setText(currentOptionText);
                    ((RequestBuilder) Glide.with(getApplicationContext()).load(currentOptionImage).diskCacheStrategy(DiskCacheStrategy.NONE)).into(optionImages.get(i));
                    // A null or empty image hides that slot's image; an empty option text hides
                    // the whole slot, so a question with three options shows three slots.
                    if (currentOptionImage == null || currentOptionImage.isEmpty()) optionImages.get(i).setVisibility(View.GONE);
                    else {
                        optionImages.get(i).setVisibility(View.VISIBLE);
                        ((RequestBuilder) Glide.with(getApplicationContext()).load(currentOptionImage).diskCacheStrategy(DiskCacheStrategy.NONE)).into(optionImages.get(i));
                    }
                    if (currentOptionText == null || currentOptionText.isEmpty()) optionLayouts.get(i).setVisibility(View.GONE);
                    else optionLayouts.get(i).setVisibility(View.VISIBLE);
                }
                // The question image shows only for a non-empty URL and is loaded without disk
                // caching.
                if (question.getQuestion_image() != null && !question.getQuestion_image().isEmpty()) {
                    ((QuestionOptionsBinding) binding.toolbarHolder).questionImage.setVisibility(View.VISIBLE);
                    ((RequestBuilder) Glide.with(getApplicationContext()).load(question.getQuestion_image()).diskCacheStrategy(DiskCacheStrategy.NONE)).into(((QuestionOptionsBinding) binding.toolbarHolder).questionImage);
                } else {
                    ((QuestionOptionsBinding) binding.toolbarHolder).questionImage.setVisibility(View.GONE);
                }
                ((QuestionOptionsBinding) binding.toolbarHolder).statusText.setText(getResources().getString(R.string.thanks_for_your_response_please_wait_for_the_next_question));
                // When the last answered question id matches, its marks are drawn again and taps
                // do nothing, since onQuizAnswerSelected returns early on the same id.
                if (liveQuizViewModel.getLiveQuizLastQuestionId().equals(question.getId())) {
                    ((QuestionOptionsBinding) binding.toolbarHolder).statusText.setVisibility(View.VISIBLE);
                    // A stored choice above 0 means this question was answered.
                    if (liveQuizViewModel.getLiveQuizLastSelectedAnswer() > 0) {
                        // The answer is a 1-based option number stored as text; "3" colours slot
                        // index 2 green. Non-numeric text throws NumberFormatException.
                        int answerId = Integer.parseInt(question.getAnswer());
                        ((LinearLayout) optionLayouts.get(answerId - 1)).setBackgroundResource(R.drawable.green_button_normal);
                        if (answerId != liveQuizViewModel.getLiveQuizLastSelectedAnswer()) {
                            markWrongAnswer(liveQuizViewModel.getLiveQuizLastSelectedAnswer() - 1);
                        }
                    }
                } else {
                    ((QuestionOptionsBinding) binding.toolbarHolder).statusText.setVisibility(View.GONE);
                }
                ((QuestionOptionsBinding) binding.toolbarHolder).questionLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handles a tap on option answer (1 to 5) for currentQuestion. Each question counts once: its
     * id and the choice go to the view model, the right slot turns green and a wrong pick turns
     * red. Only a correct pick raises the score and asks for the next quiz state one second later.
     */
    public final void onQuizAnswerSelected(int answer) {
        if (liveQuizViewModel.getLiveQuizLastQuestionId().equals(currentQuestion.getId())) {
            // Question Already Answered
            return;
        }

        liveQuizViewModel.setLiveQuizLastQuestionId(currentQuestion.getId());
        liveQuizViewModel.setLiveQuizLastSelectedAnswer(answer);
        ((QuestionOptionsBinding) binding.toolbarHolder).statusText.setVisibility(View.VISIBLE);
        // Once marks are shown for this question they are not drawn again.
        if (answerShown) return;
        answerShown = true;

        // Example: answer "2" and a tap on option 4 turn slot index 1 green and slot index 3 red.
        int answerId = Integer.parseInt(currentQuestion.getAnswer());
        ((LinearLayout) optionLayouts.get(answerId - 1)).setBackgroundResource(R.drawable.green_button_normal);
        if (answer != answerId) {
            markWrongAnswer(answer - 1);
        } else {
            liveQuizViewModel.setRightAnswerCount(liveQuizViewModel.getRightAnswerCount() + 1);
            handler.postDelayed(() -> liveQuizViewModel.fetchLiveQuiz(this, chatId), 1000L);
        }
    }

    /**
     * Takes a 0-based slot index, that is the chosen answer minus 1.
     */
    public final void markWrongAnswer(int wrongAnswerIndex) {
        ((LinearLayout) optionLayouts.get(wrongAnswerIndex)).setBackgroundResource(R.drawable.red_button_normal);
        ((TextView) optionTexts.get(wrongAnswerIndex)).setTextColor(Color.WHITE);
    }

    @Override
    public final void onBackPressed() {
        // In fullscreen, back returns to portrait instead of leaving the screen.
        if (isFullScreen) {
            exitFullscreen(true);
        } else super.onBackPressed();
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    /**
     * Called when a rotation reaches the activity instead of recreating it; false leaves
     * orientation unlocked so the sensor keeps control.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        timber.log.Timber.d("%s", configuration.orientation);
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enterFullscreen(false);
        } else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            exitFullscreen(false);
        }
    }

    /**
     * When the viewer count is enabled, starts a new timer that runs ViewerCountTask at once and
     * then every 10 s, and shows the watermark text from loginManager; otherwise the text is
     * hidden. Runs on every initExoPlayer call.
     */
    public final void startViewerCountUpdates() {
        if (!ViewFinder.isViewerCountEnabled()) {
            ((TextView) ((WatermarkLayoutBinding) binding.layoutBinding).viewerCountText).setVisibility(View.GONE);
            return;
        }

        try {
            // Initialize the random number generator
            random = new Random();
            randomIds.add(9);
            randomIds.add(12);
            randomIds.add(11);
            randomIds.add(10);
            randomIds.add(15);
            randomIds.add(14);
            randomIds.add(13);
            // Without this, each player rebuild would leave one more timer running.
            if (viewerCountTimer != null) viewerCountTimer.cancel();
            viewerCountTimer = new Timer();
            viewerCountTimer.scheduleAtFixedRate(new ViewerCountTask(this), 0L, 10000L); // Update every 10 seconds
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((TextView) ((WatermarkLayoutBinding) binding.layoutBinding).viewerCountText).setVisibility(View.VISIBLE);
        ((TextView) ((WatermarkLayoutBinding) binding.layoutBinding).viewerCountText).setText(loginManager.getWatermarkText());
    }

    /**
     * Runs on each ready state while selection is enabled. It shows the picker and attaches
     * QualitySelectionBinder to the current track selector; on the first pass with more than three
     * items it caps the video bitrate. Example: three items hide the picker; four keep it and
     * apply the cap once. Any exception hides the picker.
     */
    public final void updateQualityVisibility() {
        if (!qualitySelectionEnabled) {
            ((QualitySelectionSpinner) binding.qualitySpinner).setVisibility(View.GONE);
            return;
        }

        try {
            ((QualitySelectionSpinner) binding.qualitySpinner).setVisibility(View.VISIBLE);
            QualitySelectionBinder.attach(trackSelector, this);
            // The picker is hidden when it has no items, three or fewer, or when the first pass is
            // already done.
            if (((List) ((QualitySelectionSpinner) binding.qualitySpinner).getItems()) == null || ((QualitySelectionSpinner) binding.qualitySpinner).getItems().size() <= 3 || !qualityAutoSelected) {
                ((QualitySelectionSpinner) binding.qualitySpinner).setVisibility(View.GONE);
                return;
            }

            com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters currentParameters = trackSelector.getParameters();
            com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters.Builder parametersBuilder = currentParameters.buildUpon();
            // Limits selection to 732000 bits per second and, within that limit, forces the
            // highest supported bitrate instead of adaptive switching.
            parametersBuilder.setMaxVideoBitrate(732000);
            parametersBuilder.setForceHighestSupportedBitrate(true);
            com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters parameters = parametersBuilder.build();
            trackSelector.setParameters(parameters);

            // After 2 s a task posted on the main thread runs. Any failure above hides the spinner
            // instead of throwing.
            // The body of this delayed task did not survive decompilation; nothing is run.
            new Handler(Looper.getMainLooper()).postDelayed(() -> { }, 2000L);
            // Later ready states now take the hide branch above.
            qualityAutoSelected = false;
        } catch (Exception ignored) {
            ((QualitySelectionSpinner) binding.qualitySpinner).setVisibility(View.GONE);
        }
    }

    /**
     * Maps a spinner position to its URL through the label at that position. An out-of-range
     * position throws IndexOutOfBoundsException, and a label with no entry gives null, which makes
     * initExoPlayer finish the screen.
     */
    public final String getQualityUrl(int position) {
        return (String) qualityUrls.get(qualityLabels.get(position));
    }

    /**
     * Stores the chosen position per chat id so onPollUpdate can restore it, sends the vote and
     * marks the choice in the adapter; pollAdapter must already exist from an earlier
     * onPollUpdate.
     */
    @Override
    public final void onPollOptionSelected(long vote, String option, int position) {
        // Save vote in SharedPreferences
        sharedpreferences.edit().putInt("POLL_SELECTED_OPTION_" + chatId, position).apply();

        firebaseViewModel.updateVotes(vote, option, chatId);
        pollAdapter.setSelectedOption(position);
    }

    /**
     * Redraws the poll from a data map with question, options, option_i counts and start_polling,
     * and rebuilds the adapter with the stored choice. Null data means there is no poll: the
     * stored choice is reset and the view hidden.
     */
    @Override
    public final void onPollUpdate(HashMap<String, Object> data) {
        if (data != null) {
            String d = data.toString();
            timber.log.Timber.d(d);

            int selectedOption = sharedpreferences.getInt("POLL_SELECTED_OPTION_" + chatId, -1);

            ((ChatLayoutBinding) binding.qualityHolder).livePollView.getRoot().setVisibility(View.VISIBLE);
            // With no stored vote the options list starts collapsed and the expand icon unrotated.
            if (selectedOption == -1) {
                ((RecyclerView) ((ChatLayoutBinding) binding.qualityHolder).livePollView.optionsRecycler).setVisibility(View.GONE);
                ((ImageView) ((ChatLayoutBinding) binding.qualityHolder).livePollView.expandIcon).setRotation(0.0F);
            }
            ((ImageView) ((ChatLayoutBinding) binding.qualityHolder).livePollView.expandIcon).setOnClickListener(new ExoLiveClickListener2(this, NO_FLAG));

            ((TextView) ((ChatLayoutBinding) binding.qualityHolder).livePollView.questionText).setOnClickListener(new ExoLiveClickListener(this, NO_FLAG));
            ((TextView) ((ChatLayoutBinding) binding.qualityHolder).livePollView.questionText).setText(data.get("question").toString());
            // Every option_i from 0 to options.size() - 1 must hold a Long; a missing count throws
            // on unboxing.
            List options = (List) data.get("options");

            // Initialize a list for polling options
            ArrayList<LivePollOptionModel> optionArrayList = new ArrayList<>();
            // Example: options A and B with option_0 = 3 and option_1 = 5 give a total of 8.
            long totalItems = 0;
            // Calculate total items by summing the values of option_ keys
            for (int i = 0; i < options.size(); i++) {
                totalItems += (Long) data.get("option_" + i);
            }
            // Add each option to the LivePollOptionModel list
            for (int i = 0; i < options.size(); i++) {
                LivePollOptionModel item = new LivePollOptionModel(options.get(i), ((Long) data.get("option_" + i)).longValue());
                optionArrayList.add(item);
            }
            // An open poll passes the stored choice, or -1 when there is none.
            if (data.get("start_polling").toString().equalsIgnoreCase("1")) {
                pollAdapter = new LivePollAdapter(this, optionArrayList, totalItems, selectedOption);
            } else {
                // A stopped poll with no stored vote passes -2, unlike the -1 an open poll with no
                // vote gets.
                if (selectedOption == -1)
                    pollAdapter = new LivePollAdapter(this, optionArrayList, totalItems, -2);
                else
                    pollAdapter = new LivePollAdapter(this, optionArrayList, totalItems, selectedOption);
            }

            ((RecyclerView) ((ChatLayoutBinding) binding.qualityHolder).livePollView.optionsRecycler).setLayoutManager(new LinearLayoutManager(this));
            ((RecyclerView) ((ChatLayoutBinding) binding.qualityHolder).livePollView.optionsRecycler).setAdapter(pollAdapter);
        } else {
            // Resetting to -1 lets the next poll on this chat start with no vote.
            sharedpreferences.edit().putInt("POLL_SELECTED_OPTION_" + chatId, -1).apply();
            ((ChatLayoutBinding) binding.qualityHolder).livePollView.getRoot().setVisibility(View.GONE);
        }
    }
}
