/*
 * Plays a live class video in an embedded chromeless YouTube player with custom play, pause, seek
 * and fullscreen controls, beside a chat panel, a pinned admin message, a poll and an optional
 * live quiz. onCreate reads the launch intent and wires the chat list and control listeners. It
 * then either asks VideoRecordViewModel for view permission, which answers through
 * handleVideoPermission, or initializes the player directly. When the player reports a loaded
 * video, onLoaded sets the seek bar range and starts a TimeUpdateTask. Chat, pinned messages, poll
 * and chat-enable state arrive as FirebaseViewModel callbacks, and quiz state arrives from
 * LiveQuizViewModel through onQuizResponse, all keyed by videoId.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.Appx;
import com.tornevo.core.model.LiveAdminPinnedModel;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.model.LivePollOptionModel;
import com.tornevo.core.model.LiveQuizQuestionModel;
import com.tornevo.core.model.LiveQuizResponseModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.LiveQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.dream_classes.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.google.android.youtube.player.internal.YouTubePlayerImpl;
import java.lang.IllegalStateException;

import app.adapter.LiveChatAdapter;
import app.adapter.LivePollAdapter;
import app.ui.binding.FragmentCourseTestSeriesBinding;
import bindings.LivePlayerBinding;
import listeners.ChatSwitcherListener;
import callbacks.CourseListFragment;
import listeners.LiveClassPollListener;
import listeners.MessagesListener;
import listeners.VideoPermissionListener;
import app.config.AppConfig;
import app.helpers.AppHelper;
import app.helpers.ImageLoader;
import app.helpers.LoginManager;
import app.config.AppConstants;
import app.helpers.StorageChecker;
import app.listeners.BaseActivity;
import app.listeners.ListItemClickListener;
import app.listeners.LivePlayer2ChatClickListener;
import app.listeners.LivePlayer2ControlsClickListener;
import app.listeners.LivePlayerSeekClickListener;
import ui.TimeUpdateTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The activity is its own listener for player state, playback events, seek bar drags, video
 * permission, chat, pinned messages, poll and chat-switch callbacks, so each view model call below
 * receives this instance as its callback.
 */
public class LivePlayer2Activity extends BaseActivity implements YouTubePlayer.PlayerStateChangeListener, YouTubePlayer.PlaybackEventListener, SeekBar.OnSeekBarChangeListener, VideoPermissionListener, CourseListFragment, MessagesListener, LiveClassPollListener, ChatSwitcherListener {

    public static final int NO_FLAG = 0;
    /**
     * Inflated in onCreate before getIntents runs, because getIntents already writes into these
     * views.
     */
    public LivePlayerBinding binding;
    public LivePlayer2Activity context;

    public VideoRecordViewModel videoRecordViewModel;
    public FirebaseViewModel firebaseViewModel;

    public LiveChatAdapter chatAdapter;
    public LivePollAdapter pollAdapter;
    /**
     * Handed to LiveChatAdapter at construction; updateChatList later assigns a different list
     * object to the adapter's messages field.
     */
    public ArrayList chatList;
    /**
     * Reused buffer for admin replies shown in self-chat mode; onAdminPinnedMessages clears and
     * refills it, and the adapter then holds this same object.
     */
    public ArrayList  pinnedChatList;
    /**
     * Chat mode flag: "2" shows only admin replies (Self Chat), any other value streams all chat
     * (All Chat). getIntents overwrites it with the chat_status extra and calls equals on it, so
     * that extra must be present.
     */
    public String showPlayIfPlayable = "";

    public String videoUrl, videoId, liveCourseId, courseId;
    /**
     * String parts filled by formatDuration and read in onLoaded to build the duration label.
     */
    public String hours, minutes, seconds;
    /**
     * Briefly holds milliseconds inside onLoaded before it is divided down to seconds.
     */
    public int durationSeconds;

    public YouTubePlayer youTubePlayer;
    public YouTubePlayerSupportFragmentX playerFragment;
    /**
     * When true, a back press leaves fullscreen instead of closing the activity.
     */
    public boolean isFullscreen = false;
    /**
     * timeUpdater and handler are both created in onLoaded and stay null until a video has loaded.
     */
    public TimeUpdateTask timeUpdater;
    public Handler handler;

    /**
     * Passed unchanged to the permission and watch-record calls.
     */
    public int ytFlag;
    public LoginManager userInfo;

    /**
     * A value above zero swaps the chat panel for the live quiz panel; the default of 0 means no
     * quiz.
     */
    public int liveQuizId;
    public boolean canSendComment = true;
    public FragmentCourseTestSeriesBinding quizResultBinding;
    public LiveQuizViewModel liveQuizViewModel;

    /**
     * Scratch values overwritten for each option slot inside the onQuizResponse loop.
     */
    public String currentOptionText ="", currentOptionImage="";
    /**
     * The three option lists are filled in the same order, so index i in each refers to option
     * number i+1. They are filled only when liveQuizId is above zero.
     */
    public ArrayList <TextView> optionTextViews = new ArrayList<>();
    public ArrayList <LinearLayout> optionLayouts = new ArrayList<>();
    public ArrayList <ImageView> optionImages = new ArrayList<>();
    /**
     * Set from every quiz response that has not ended, so it can be null while the quiz is still
     * loading.
     */
    public LiveQuizQuestionModel currentQuestion;
    /**
     * Cleared whenever a new question is shown and set by the first answer submitted for it.
     */
    public boolean isAnswerLocked;
    /**
     * Kept so onQuizResponse can compare each option's current background against it by reference.
     */
    public Drawable defaultOptionBackground;
    /**
     * Built once in onCreate and reused by both initialization paths: the direct call and
     * handleVideoPermission.
     */
    public YouTubePlayer.OnInitializedListener playerListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks both screenshots and screen capture, so either config switch turns it
        // on for the whole window.
        if(AppConfig.BLOCK_SCREENSHOTS || AppConfig.BLOCK_SCREEN_RECORDING) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        context = this;
        // Supplies the user id used to mark this viewer as present in the live class.
        userInfo = new LoginManager(this);

        binding = LivePlayerBinding.inflate(getLayoutInflater());
        liveQuizViewModel = new ViewModelProvider(this).get(LiveQuizViewModel.class);
        setContentView(binding.getRoot());

        setSupportActionBar((Toolbar) binding.toolbar.toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
        }

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);

        chatList = new ArrayList<>();
        pinnedChatList = new ArrayList<>();

        // Must run before loadChat and player setup, since both depend on the videoId and chat
        // mode it sets.
        getIntents();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        androidx.recyclerview.widget.DividerItemDecoration itemDecoration = new androidx.recyclerview.widget.DividerItemDecoration(this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
        // Custom divider drawable for the chat rows.
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        binding.chat.chatRecycler.addItemDecoration(itemDecoration);

        binding.chat.chatRecycler.setLayoutManager(layoutManager);

        chatAdapter = new LiveChatAdapter(this, chatList);
        binding.chat.chatRecycler.setAdapter(chatAdapter);
        // Applies the shared input filters to the message box before the user can type.
        binding.chat.messageInput.setFilters(AppHelper.getInputFilters());
        binding.chat.chatRecycler.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(Appx.instance, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));

        // Runs after chatAdapter exists because self-chat mode clears the adapter's messages.
        loadChat();

        playerFragment = (YouTubePlayerSupportFragmentX) getSupportFragmentManager().findFragmentById(R.id.youtube_player_view);
        // On success the player is set chromeless and starts loading videoId, and only then is
        // youTubePlayer assigned. Code that checks youTubePlayer for null is therefore checking
        // whether the player is ready. The seek bar listener is attached last, so drags before
        // this point never reach onStopTrackingTouch.
        playerListener = new YouTubePlayer.OnInitializedListener() {
            @Override
            public final void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player) {
                ((YouTubePlayerImpl) player).setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
                ((YouTubePlayerImpl) player).loadVideo(videoId);
                youTubePlayer = player;
                binding.play.setVisibility(View.GONE);
                binding.pause.setVisibility(View.VISIBLE);
                ((YouTubePlayerImpl) youTubePlayer).setPlayerStateChangeListener(LivePlayer2Activity.this);
                ((YouTubePlayerImpl) youTubePlayer).setPlaybackEventListener(LivePlayer2Activity.this);
                binding.seekBar.setOnSeekBarChangeListener(LivePlayer2Activity.this);
            }

            @Override
            public final void onInitializationFailure(YouTubePlayer.Provider provider, com.google.android.youtube.player.YouTubeInitializationResult youTubeInitializationResult) {
                // Builds the library's error dialog for the failed result with request code 10.
                youTubeInitializationResult.getErrorDialog(LivePlayer2Activity.this, 10);
            }
        };
        // The integer passed to each shared listener class chooses which action that instance
        // performs.
        binding.chat.chatOptionButton.setOnClickListener(new LivePlayer2ChatClickListener(this, 2));
        binding.seekFwd.setOnClickListener(new LivePlayerSeekClickListener(this, 0));
        // Steps back 5000 ms from the current position, so playback at 12,000 ms jumps to 7,000
        // ms.
        binding.seekBack.setOnClickListener(v -> {
            if (youTubePlayer != null) {
                youTubePlayer.seekToMillis(youTubePlayer.getCurrentTimeMillis() - 5000);
            }
        });
        binding.play.setOnClickListener(new LivePlayer2ControlsClickListener(this, 0));
        binding.pause.setOnClickListener(new LivePlayer2ChatClickListener(this, 1));
        binding.fullscreen.setOnClickListener(new LivePlayerSeekClickListener(this, 1));
        // Clears the fullscreen flag and restores the portrait layout; onBackPressed reaches this
        // path through callOnClick.
        binding.exitFullscreen.setOnClickListener(v -> {
            isFullscreen = false;
            restorePortraitLayout();
        });

        // When video permission is enabled, player initialization is deferred until
        // handleVideoPermission reports that permission was granted.
        if(AppHelper.isVideoPermissionEnabled(dashboardViewModel.getConfigurationModel())) {
            videoRecordViewModel.getVideoPermission(courseId, liveCourseId, ytFlag, this);
        } else {
            playerFragment.initialize(AppConstants.YOUTUBE_API_KEY, playerListener);
        }

        // Quiz mode hides chat, shows the quiz panel and subscribes this activity to quiz updates
        // for the video.
        if (liveQuizId > 0) {
            binding.chat.chatContainer.setVisibility(View.GONE);
            binding.liveQuiz.quizLayout.setVisibility(View.VISIBLE);
            liveQuizViewModel.fetchLiveQuiz(this, videoId);

            defaultOptionBackground = ContextCompat.getDrawable(Appx.instance, R.drawable.options_button_selector);
            optionTextViews.add(binding.liveQuiz.optionText1);
            optionTextViews.add(binding.liveQuiz.optionText2);
            optionTextViews.add(binding.liveQuiz.optionText3);
            optionTextViews.add(binding.liveQuiz.optionText4);
            optionTextViews.add(binding.liveQuiz.optionText5);

            optionLayouts.add(binding.liveQuiz.optionLayout1);
            optionLayouts.add(binding.liveQuiz.optionLayout2);
            optionLayouts.add(binding.liveQuiz.optionLayout3);
            optionLayouts.add(binding.liveQuiz.optionLayout4);
            optionLayouts.add(binding.liveQuiz.optionLayout5);

            optionImages.add(binding.liveQuiz.optionImage1);
            optionImages.add(binding.liveQuiz.optionImage2);
            optionImages.add(binding.liveQuiz.optionImage3);
            optionImages.add(binding.liveQuiz.optionImage4);
            optionImages.add(binding.liveQuiz.optionImage5);

            // Each slot maps index i to option number i+1, so tapping the third layout submits 3.
            // Layouts go through ListItemClickListener, while images and texts call
            // submitQuizAnswer directly.
            for (int i = 0; i < optionLayouts.size(); i++) {
                final int finalI = i+1;
                optionLayouts.get(i).setOnClickListener(new ListItemClickListener(this, finalI, 2));
            }

            for (int i = 0; i < optionImages.size(); i++) {
                final int finalI = i+1;
                optionImages.get(i).setOnClickListener(v -> submitQuizAnswer(finalI));
            }

            for (int i = 0; i < optionTextViews.size(); i++) {
                final int finalI = i+1;
                optionTextViews.get(i).setOnClickListener(v -> submitQuizAnswer(finalI));
            }
        }

        binding.report.setOnClickListener(new LivePlayer2ControlsClickListener(this, 1));

        binding.chat.sendButton.setOnClickListener(new LivePlayer2ChatClickListener(this, 0));

        // Subscribes to the video's poll and chat-enable state; both are removed in onDestroy.
        firebaseViewModel.getLiveClassPoll(this, videoId);
        firebaseViewModel.listenToChatSwitcher(this, videoId);
        // finish() does not return early, so the watch record below is still posted on a
        // restricted device.
        if(StorageChecker.isDeviceRestricted(context)) {
            finish();
        }

        videoRecordViewModel.postWatchVideo(courseId, liveCourseId, ytFlag, this);
    }

    private void getIntents() {
        Intent intent = getIntent();
        // Reads the launch extras; the url yields videoId, which keys every chat, poll, presence
        // and quiz call.
        videoUrl = intent.getStringExtra("url");
        showPlayIfPlayable = intent.getStringExtra("chat_status");
        String title = intent.getStringExtra("title");
        intent.getStringExtra("classid");
        courseId = intent.getStringExtra("courseID");
        liveCourseId = intent.getStringExtra("liveCourseID");
        ytFlag = intent.getExtras().getInt("ytFlag");
        // Defaults to 0, meaning no live quiz.
        liveQuizId = intent.getIntExtra("live_quiz_id", 0);

        // Starts in the playing look, because onInitializationSuccess loads the video right away.
        binding.titleTv.setText(title);
        binding.play.setVisibility(View.GONE);
        binding.pause.setVisibility(View.VISIBLE);
        binding.duration.setVisibility(View.GONE);
        binding.chat.headerLayout.setVisibility(View.GONE);

        videoId = AppHelper.getYoutubeVideoId(videoUrl);
        timber.log.Timber.d("Youtube Url - %s | Video ID - %s", videoUrl, videoId);

        // When the mode is not already "2", a Self/All spinner is shown and the mode is forced to
        // "2" so it matches the default index 0. Choosing All Chat (position 1) sets "1" and
        // reloads chat.
        if(!showPlayIfPlayable.equals("2")) {
            ArrayList<String> chatFilter = new ArrayList<>();
            chatFilter.add("Self Chat");
            chatFilter.add("All Chat");

            binding.chat.chatFilterSpinner.setItems(chatFilter);
            binding.chat.chatFilterSpinner.setSelectedIndex(0);
            showPlayIfPlayable = "2";
            binding.chat.chatFilterSpinner.setOnItemSelectedListener((spinner, position, id, item) -> {
                showPlayIfPlayable = chatFilter.get(position).equals("Self Chat") ? "2" : "1";
                loadChat();
            });
        } else {
            // With mode "2" supplied by the intent, the spinner is hidden and self-chat mode stays
            // fixed.
            binding.chat.chatFilterSpinner.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onPause() {
        // Shows the play button and leaves fullscreen visuals while the activity is paused.
        binding.play.setVisibility(View.VISIBLE);
        binding.pause.setVisibility(View.GONE);
        restorePortraitLayout();

        // Presence is removed here and in onDestroy, and set again in onStart and onResume.
        firebaseViewModel.removeLiveUser(videoId, userInfo.getUserId());
        super.onPause();
    }

    /**
     * Returns the screen to portrait: reloads chat, shows the action bar, locks orientation,
     * restores white backgrounds and dark icons, and sets the player to the portrait height at
     * full width.
     */
    public final void restorePortraitLayout() {
        loadChat();

        getSupportActionBar().show();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        binding.controller.setBackground(getResources().getDrawable(R.color.white));
        binding.rootLayout.setBackground(getResources().getDrawable(R.color.white));
        binding.elapsed.setTextColor(getResources().getColor(R.color.black));
        binding.duration.setTextColor(getResources().getColor(R.color.black));
        binding.play.setImageDrawable(getResources().getDrawable(R.drawable.play_player));
        binding.pause.setImageDrawable(getResources().getDrawable(R.drawable.pause_player));
        binding.seekFwd.setImageDrawable(getResources().getDrawable(R.drawable.seek_fwd_5));
        binding.seekBack.setImageDrawable(getResources().getDrawable(R.drawable.seek_back_5));

        // Edits the player layout's existing params object in place.
        ViewGroup.LayoutParams params = binding.playerLayout.getLayoutParams();
        params.height = getResources().getDimensionPixelSize(R.dimen.potrairtsize);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        binding.exitFullscreen.setVisibility(View.GONE);
        binding.fullscreen.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart and onResume both set presence, so a normal launch calls setLiveUser twice.
        firebaseViewModel.setLiveUser(videoId, userInfo.getUserId());
    }

    @Override
    public final void onResume() {
        super.onResume();
        firebaseViewModel.setLiveUser(videoId, userInfo.getUserId());
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The quiz listener is removed on stop, while the FirebaseViewModel listeners stay until
        // onDestroy.
        liveQuizViewModel.removeVideoStatusListener(videoId);
    }

    @Override
    public final void onDestroy() {
        // Removing every callback with null also drops anything else pending on this handler,
        // including delayed posts from submitQuizAnswer.
        if(handler != null) {
            handler.removeCallbacks(timeUpdater);
            handler.removeCallbacksAndMessages(null);
        }
        // Unregisters each videoId-keyed listener and this viewer's presence before the activity
        // goes away.
        firebaseViewModel.removeLiveChatListener(videoId);
        firebaseViewModel.removeAdminOrPinnedListener(videoId);
        firebaseViewModel.removeLiveUser(videoId, userInfo.getUserId());
        firebaseViewModel.removePollListener(videoId);
        firebaseViewModel.removeChatSwitcher(videoId);
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // timeUpdater and handler are assigned together in onLoaded, so a non-null timeUpdater
        // implies a non-null handler here.
        if(timeUpdater!=null) {
            handler.removeCallbacks(timeUpdater);
            handler.removeCallbacksAndMessages(null);
        }

        // In fullscreen, back only leaves fullscreen, and only if the player exists; otherwise it
        // closes the activity.
        if(isFullscreen) {
            if(youTubePlayer!=null)
                binding.exitFullscreen.callOnClick();
        } else
            super.onBackPressed();
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        timber.log.Timber.d("onProgressChanged");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        timber.log.Timber.d("onStartTrackingTouch");
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        ((YouTubePlayerImpl) youTubePlayer).seekToMillis(binding.seekBar.getProgress() * 1000);
        timber.log.Timber.d("onStopTrackingTouch : " + binding.seekBar.getProgress());
    }

    @Override
    public final void onBuffering(boolean isBuffering) { }

    @Override
    public final void onLoaded(String loadedVideoId) {
        timber.log.Timber.d("onLoaded");
        // Duration in milliseconds, read from the player service
        YouTubePlayerImpl player = (YouTubePlayerImpl) youTubePlayer;
        int durationMillis;
        durationMillis = player.getDurationMillis();
        durationSeconds = durationMillis;
        timber.log.Timber.d("onLoaded : " + durationSeconds);
        durationSeconds = durationSeconds/1000;
        binding.seekBar.setMax(durationSeconds);
        formatDuration(durationSeconds);

        if(!hours.equals("0")) {
            binding.duration.setText(String.format("%s:%s:%s", hours, minutes, seconds));
        } else {
            binding.duration.setText(String.format("%s:%s", minutes, seconds));
        }

        // Created here on the main thread, and the time updater is started immediately on the UI
        // thread.
        handler = new Handler();
        timeUpdater = new TimeUpdateTask(this);
        runOnUiThread(timeUpdater);
    }

    @Override
    public final void onLoading() { }

    @Override
    public final void onAdStarted() { }

    @Override
    public final void onSeekTo(int newPositionMillis) { }

    @Override
    public final void onError(YouTubePlayer.ErrorReason errorReason) { }

    @Override
    public final void onVideoEnded() { }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the activity; the superclass result is still returned.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPaused() {
        // Pause reports at position 0, before playback has moved, leave the buttons unchanged.
        if(youTubePlayer!=null && ((YouTubePlayerImpl) youTubePlayer).getCurrentTimeMillis() > 0) {
            binding.play.setVisibility(View.VISIBLE);
            binding.pause.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStopped() {
        binding.play.setVisibility(View.VISIBLE);
        binding.pause.setVisibility(View.GONE);
    }

    @Override
    public final void onPlaying() {
        binding.pause.setVisibility(View.VISIBLE);
        binding.play.setVisibility(View.GONE);
    }

    /**
     * Self-chat mode ("2") stops the full chat stream and empties the list. Any other mode
     * subscribes to chat with a limit argument of 20. Pinned messages are requested in both modes,
     * and in mode "2" their callback fills the chat list.
     */
    public final void loadChat() {
        if(!showPlayIfPlayable.equals("2")) {
            firebaseViewModel.getAllLiveChat(this, videoId, 20);
        } else {
            firebaseViewModel.removeLiveChatListener(videoId);
            chatAdapter.clearMessages();
        }

        firebaseViewModel.getAdminPinnedMessages(this, videoId);
    }

    @Override
    public final void onChatSwitch(boolean isEnabled) {
        if(!isEnabled) {
            binding.chat.chatInputLayout.setVisibility(View.GONE);
            binding.chat.chatDisabledLayout.setVisibility(View.VISIBLE);
        } else {
            binding.chat.chatInputLayout.setVisibility(View.VISIBLE);
            binding.chat.chatDisabledLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Splits a seconds count into zero-padded strings. The parameter shadows the durationSeconds
     * field, so the field is not changed. Minutes become "00" only when hours are present;
     * otherwise they default to "0". For example, 3605 gives "01", "00", "05", while 45 gives "0",
     * "0", "45". Hours of 10 or more are not padded.
     */
    public final void formatDuration(int durationSeconds) {
        hours = "0";
        minutes = "0";
        seconds = "00";

        int durationHours = durationSeconds / 3600;
        durationSeconds = durationSeconds - (durationHours * 3600);
        int durationMinutes = durationSeconds / 60;
        durationSeconds = durationSeconds - (durationMinutes * 60);

        if(durationMinutes == 0 && durationHours > 0)
            minutes = "00";

        if(durationHours>0) {
            if(durationHours<10)
                hours = "0" + durationHours;
            else
                hours = String.valueOf(durationHours);
        }
        if(durationMinutes>0) {
            if(durationMinutes<10)
                minutes = "0" + durationMinutes;
            else
                minutes = String.valueOf(durationMinutes);
        }
        if(durationSeconds>0) {
            if(durationSeconds<10)
                seconds = "0" + durationSeconds;
            else
                seconds = String.valueOf(durationSeconds);
        }
    }

    @Override
    public final void onLiveChatMessages(List<? extends LiveChatModel> comments) {
        timber.log.Timber.d("Live Chat Count - %s", comments.size());
        updateChatList((List) comments);
    }

    /**
     * The adapter is given this exact list object after AppHelper.prepareChatList has processed
     * it. Later edits to the passed list, such as pinnedChatList, therefore change what the
     * adapter shows.
     */
    public final void updateChatList(List<LiveChatModel> comments) {
        timber.log.Timber.d("Comments Size : %s", comments.size());

        AppHelper.prepareChatList(comments);
        chatAdapter.messages = comments;

        // An empty list skips the smooth scroll.
        if(comments.size() > 0)
            binding.chat.chatRecycler.smoothScrollToPosition(comments.size() - 1);

        chatAdapter.notifyDataSetChanged();
        binding.chat.chatRecycler.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    /*Live Quiz*/

    @Override
    public final void onQuizResponse(LiveQuizResponseModel response) {
        // The right-answer count starts again when no quiz id is stored yet ("-1") or the quiz id
        // changes, so it only accumulates within one quiz.
        if (liveQuizViewModel.getCurrentLiveQuizID().equals("-1") || !liveQuizViewModel.getCurrentLiveQuizID().equals(response.getQuiz_id())) {
            liveQuizViewModel.setRightAnswerCount(0);
        }

        liveQuizViewModel.setCurrentLiveQuizID(response.getQuiz_id());

        // Status 2 means the quiz ended. The result card replaces both chat and quiz. A score at
        // or below half is shown as bad: with 5 questions halfMarks is 2, so 2 right is bad and 3
        // right is good.
        if (response.getStatus() == 2) {
            binding.chat.chatContainer.setVisibility(View.GONE);
            binding.liveQuiz.quizLayout.setVisibility(View.GONE);
            ((RelativeLayout) binding.liveQuizResult.resultLayout).setVisibility(View.VISIBLE);
            int halfMarks = (int) (response.getTotal_question()/2);
            if(liveQuizViewModel.getRightAnswerCount() <= halfMarks) {
                ((ImageView) binding.liveQuizResult.resultImage).setImageResource(R.drawable.ic_quiz_complete_icon);
                ((TextView) binding.liveQuizResult.scoreText).setTextColor(ContextCompat.getColor(Appx.instance, R.color.red_500));
                ((TextView) binding.liveQuizResult.overviewText).setText(Appx.instance.getResources().getString(R.string.bad_score_overview));
            } else {
                ((ImageView) binding.liveQuizResult.resultImage).setImageResource(R.drawable.good_score);
                ((TextView) binding.liveQuizResult.scoreText).setTextColor(ContextCompat.getColor(Appx.instance, R.color.green_400));
                ((TextView) binding.liveQuizResult.overviewText).setText(Appx.instance.getResources().getString(R.string.good_score_overview));
            }

            ((TextView) binding.liveQuizResult.scoreText).setText(liveQuizViewModel.getRightAnswerCount() + "/" + response.getTotal_question());

            // The close action for the result card goes through the shared controls listener.
            binding.liveQuizResult.closeButton.setOnClickListener(new LivePlayer2ControlsClickListener(this, 2));

            Toast.makeText(context,getResources().getString(R.string.live_quiz_ended), Toast.LENGTH_SHORT).show();
        } else {
            // Any status other than 2 is treated as running; a null question shows the loading
            // state.
            currentQuestion = response.getLivequestion();
            timber.log.Timber.d(response.toString());
            LiveQuizQuestionModel question = response.getLivequestion();

            if ((question != null)) {
                binding.liveQuiz.quizLayout.setVisibility(View.VISIBLE);
                // Makes all quiz parts visible first; the question image is hidden again further
                // down when the question has none.
                setQuizVisibility(true);
                timber.log.Timber.d(question.toString());
                isAnswerLocked = false;
                binding.liveQuiz.questionText.setText(question.getQuestion());

                for (int i = 0; i < optionTextViews.size(); i++) {
                    optionTextViews.get(i).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    optionTextViews.get(i).setClickable(true);

                    // This compares Drawable references, not appearance. A mismatch resets the
                    // slot to the selector background and dark blue text, which clears green or
                    // red marks left by an earlier question.
                    if (optionLayouts.get(i).getBackground() != defaultOptionBackground) {
                        optionLayouts.get(i).setBackgroundResource(R.drawable.options_button_selector);
                        optionTextViews.get(i).setTextColor(ContextCompat.getColor(context, R.color.dark_blue));
                    }

                    // Picks the text and image fields that belong to option slot i.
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
                    optionTextViews.get(i).setText(currentOptionText);

                    ((RequestBuilder) Glide.with(getApplicationContext()).load(currentOptionImage)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)).into(optionImages.get(i));

                    // An option image is shown only when its URL is non-empty.
                    if (currentOptionImage != null && !currentOptionImage.isEmpty()) {
                        optionImages.get(i).setVisibility(View.VISIBLE);
                        ((RequestBuilder) Glide.with(getApplicationContext()).load(currentOptionImage)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)).into(optionImages.get(i));
                    } else
                        optionImages.get(i).setVisibility(View.GONE);

                    // Slots with empty text are hidden, so a four-option question hides the fifth
                    // layout.
                    if (currentOptionText != null && !currentOptionText.isEmpty())
                        optionLayouts.get(i).setVisibility(View.VISIBLE);
                    else
                        optionLayouts.get(i).setVisibility(View.GONE);
                }

                if (question.getQuestion_image() != null && !question.getQuestion_image().isEmpty()) {
                    binding.liveQuiz.questionImage.setVisibility(View.VISIBLE);
                    ((RequestBuilder) Glide.with(getApplicationContext()).load(question.getQuestion_image())
                            .diskCacheStrategy(DiskCacheStrategy.NONE))
                            .into(binding.liveQuiz.questionImage);
                } else
                    binding.liveQuiz.questionImage.setVisibility(View.GONE);

                binding.liveQuiz.responseText.setText(getResources().getString(R.string.thanks_for_your_response_please_wait_for_the_next_question));

                // When the same question arrives again, the marks from the stored answer are
                // redrawn without resubmitting. The answer is 1-based, so "3" colours layout index
                // 2.
                if (liveQuizViewModel.getLiveQuizLastQuestionId().equals(question.getId())) {
                    binding.liveQuiz.responseText.setVisibility(View.VISIBLE);

                    if (liveQuizViewModel.getLiveQuizLastSelectedAnswer() > 0) {
                        int correctAnswer = Integer.parseInt(question.getAnswer());
                        optionLayouts.get(correctAnswer - 1).setBackgroundResource(R.drawable.green_button_normal);

                        if (correctAnswer != liveQuizViewModel.getLiveQuizLastSelectedAnswer())
                            markWrongOption(liveQuizViewModel.getLiveQuizLastSelectedAnswer() - 1);
                    }
                } else
                    binding.liveQuiz.responseText.setVisibility(View.GONE);

                binding.liveQuiz.questionLayout.setVisibility(View.VISIBLE);
            } else {
                // With no question yet, only the loading message is shown.
                binding.liveQuiz.questionLayout.setVisibility(View.GONE);
                binding.liveQuiz.responseText.setVisibility(View.VISIBLE);
                setQuizVisibility(false);
                binding.liveQuiz.responseText.setText(getResources().getString(R.string.live_quiz_loading));
            }
        }
    }

    /**
     * Toggles the header, question text, question image and the option texts; the option layouts
     * and option images are not changed here.
     */
    public final void setQuizVisibility(boolean isEnable) {
        int visibility = isEnable ? View.VISIBLE : View.GONE;
        binding.liveQuiz.questionHeader.setVisibility(visibility);
        binding.liveQuiz.questionImage.setVisibility(visibility);

        for (TextView textView : optionTextViews)
            textView.setVisibility(visibility);

        binding.liveQuiz.questionText.setVisibility(visibility);
    }

    @Override
    public final void onNoQuiz() {
        setQuizVisibility(false);
    }

    @Override
    public final void onVideoStarted() { }

    /**
     * Accepts only the first answer for each question id. The choice is stored in the view model
     * before the lock check, so repeated taps stop at the first test. For example, with answer "2"
     * and choice 4, layout 1 turns green and layout 3 turns red. A correct choice adds one to the
     * score. currentQuestion must be non-null.
     */
    public final void submitQuizAnswer(int optionNumberChosen) {

        if (!liveQuizViewModel.getLiveQuizLastQuestionId().equals(currentQuestion.getId())) {
            liveQuizViewModel.setLiveQuizLastQuestionId(currentQuestion.getId());
            liveQuizViewModel.setLiveQuizLastSelectedAnswer(optionNumberChosen);
            binding.liveQuiz.responseText.setVisibility(View.VISIBLE);
        } else {
            return;
        }
        if (isAnswerLocked)
            return;

        isAnswerLocked = true;
        int correctAnswer = Integer.parseInt(currentQuestion.getAnswer());
        optionLayouts.get(correctAnswer - 1).setBackgroundResource(R.drawable.green_button_normal);

        if (correctAnswer != optionNumberChosen) {
            markWrongOption(optionNumberChosen - 1);
        } else {
            liveQuizViewModel.setRightAnswerCount(liveQuizViewModel.getRightAnswerCount() + 1);
            // The handler is created only in onLoaded. A correct answer given before the video
            // finishes loading finds no handler, so nothing is posted.
            if (handler != null) {
                handler.postDelayed(() -> {
                }, 1000L);
            }
        }
    }

    /**
     * Takes a zero-based slot index, so callers subtract one from the option number.
     */
    public final void markWrongOption(int i) {
        optionLayouts.get(i).setBackgroundResource(R.drawable.red_button_normal);
        optionTextViews.get(i).setTextColor(Color.WHITE);
    }

    @Override
    public final void handleVideoPermission(boolean permission, String fallbackURL) {
        if(permission) {
            playerFragment.initialize(AppConstants.YOUTUBE_API_KEY, playerListener);

            if (!AppHelper.isBlank(fallbackURL)) {
                binding.timeLeftLayout.setVisibility(View.VISIBLE);
                binding.timeLeft.setText("Time Left : " + fallbackURL);
            } else
                binding.timeLeftLayout.setVisibility(View.GONE);
        } else {
            Toast.makeText(this, "You have viewed the video too many times", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /*Updating pinned chats and Admin reply*/
    @Override
    public final void onAdminPinnedMessages(List<? extends LiveAdminPinnedModel> messageList) {
        // The first loop shows the first message with pinstatus "1" in the banner and stops there.
        // If no message is pinned, the banner ends hidden. User id "-1" gets the highlight colour.
        // The second loop turns unpinned "-1" messages into chat rows. For example, [A(unpinned,
        // "-1"), B(pinned, user 42)] shows B on white and yields the row list [A].
        ArrayList<LiveChatModel> derivedChatList = new ArrayList<>();

        if(!AppHelper.isListEmpty(messageList)) {
            for (LiveAdminPinnedModel message : messageList) {
                if(message.getPinstatus().equals("1")) {
                    binding.chat.pinnedMessage.getRoot().setVisibility(View.VISIBLE);
                    binding.chat.pinnedMessage.nameText.setText(message.getUserName());
                    binding.chat.pinnedMessage.commentText.setText(message.getUserComment());
                    ((TextView) binding.chat.pinnedMessage.timeText).setText(ImageLoader.formatPostedTime(String.valueOf(message.getPostedAt())));

                    if(message.getUserId().equals("-1")) {
                        ((RelativeLayout) binding.chat.pinnedMessage.pinnedLayout).setBackgroundColor(getResources().getColor(R.color.live_chat_highlight));
                    } else {
                        ((RelativeLayout) binding.chat.pinnedMessage.pinnedLayout).setBackgroundColor(getResources().getColor(R.color.white));
                    }
                    binding.chat.pinnedMessage.commentText.setTextColor(getResources().getColor(R.color.black));
                    ((TextView) binding.chat.pinnedMessage.timeText).setTextColor(getResources().getColor(R.color.black));
                    binding.chat.pinnedMessage.nameText.setTextColor(getResources().getColor(R.color.green_900));
                    break;
                } else {
                    binding.chat.pinnedMessage.getRoot().setVisibility(View.GONE);
                }
            }

            for (LiveAdminPinnedModel message : messageList) {
                if(message.getUserId().equals("-1") && message.getPinstatus().equals("0"))
                    derivedChatList.add(new LiveChatModel(message.getUserId(), message.getUserName(), message.getUserComment(), message.getPostedAt()));
            }
        } else
            binding.chat.pinnedMessage.getRoot().setVisibility(View.GONE);

        // The admin rows replace the chat list only in self-chat mode; in All Chat mode the
        // streamed chat stays.
        if(showPlayIfPlayable.equals("2")) {
            pinnedChatList.clear();
            pinnedChatList.addAll(derivedChatList);
            updateChatList(pinnedChatList);
        }
    }

    @Override
    public final void onPollOptionSelected(long totalVotes, String optionName, int position) {
        sharedpreferences.edit().putInt("POLL_SELECTED_OPTION_" + videoId, position).apply();
        firebaseViewModel.updateVotes(totalVotes, optionName, videoId);

        pollAdapter.setSelectedOption(position);
    }

    @Override
    public final void onPollUpdate(HashMap<String, Object> poll) {
        if(poll != null) {
            int selectedOptionPosition = sharedpreferences.getInt("POLL_SELECTED_OPTION_" + videoId, -1);
            long totalVotes = 0L;
            binding.chat.poll.getRoot().setVisibility(View.VISIBLE);

            if(selectedOptionPosition == -1) {
                ((RecyclerView) binding.chat.poll.pollRecycler).setVisibility(View.GONE);
                ((ImageView) binding.chat.poll.pollArrow).setRotation(0);
            }

            ((ImageView) binding.chat.poll.pollArrow).setOnClickListener(new LivePlayerSeekClickListener(this, 2));
            ((TextView) binding.chat.poll.pollQuestion).setOnClickListener(v -> ((ImageView) binding.chat.poll.pollArrow).callOnClick());

            ((TextView) binding.chat.poll.pollQuestion).setText(poll.get("question").toString());

            List options = (List) poll.get("options");
            ArrayList <LivePollOptionModel> options_new = new ArrayList<>();

            for(int i = 0; i < options.size(); i++) {
                // Each option_i value must be a boxed Long for this cast to succeed.
                totalVotes += (long) poll.get("option_" + i);
            }

            for (int i=0;i<options.size();i++) {
                options_new.add(new LivePollOptionModel(options.get(i), (long) poll.get("option_" + i)));
            }

            if(poll.get("start_polling").toString().equalsIgnoreCase("1")) {
                // The adapter is rebuilt on every update. While polling is open it gets the stored
                // position; once closed, a user who never voted gets -2 instead of -1.
                pollAdapter = new LivePollAdapter(this,options_new, totalVotes, selectedOptionPosition);
            } else {
                if(selectedOptionPosition == -1)
                    pollAdapter = new LivePollAdapter(this,options_new, totalVotes, -2);
                else
                    pollAdapter = new LivePollAdapter(this,options_new, totalVotes, selectedOptionPosition);
            }

            ((RecyclerView) binding.chat.poll.pollRecycler).setLayoutManager(new LinearLayoutManager(this));
            ((RecyclerView) binding.chat.poll.pollRecycler).setAdapter(pollAdapter);
        } else {
            sharedpreferences.edit().putInt("POLL_SELECTED_OPTION_" + videoId, -1).apply();
            binding.chat.poll.getRoot().setVisibility(View.GONE);
        }
    }
}
