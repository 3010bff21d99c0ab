/*
 * Plays one recorded lesson video chosen through VideoRecordViewModel and adds live comments,
 * view-limit checks, downloads and watch-time reporting around it. onCreate reads the selected
 * record, then picks a player. When loginManager reports no login, the YouTube fragment is used,
 * either straight away or after handleVideoPermission allows it. When it reports a login, an
 * ExoPlayer streams highQualityUrl. Comments and live-user presence run only when videoId is
 * non-empty and ViewFinder.isLiveUserEnabled(), and onStart, onResume, onPause and onDestroy set
 * or remove the presence to match. Download buttons feed downloadHighQuality or
 * downloadLowQuality, possibly through the storage-permission round trip, and onDestroy posts the
 * elapsed watch time.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.adapter.CommentAdapter;

import app.dispatch.DispatchRunnable2;

import app.config.AppConstants;
import app.helpers.AppHelper;
import app.helpers.LoginManager;
import app.helpers.StorageChecker;

import app.listeners.BaseActivity;
import app.listeners.CoreYoutubePlayerProgressUpdater;
import app.listeners.PlayerControlClickListener;
import app.listeners.PlayerFullscreenClickListener;
import app.listeners.PlayerFullscreenToggleListener;

import databinding.PlayerBinding;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.VideoDownloadQuality;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.dream_classes.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.internal.YouTubePlayerImpl;
import java.lang.IllegalStateException;

import listeners.RecordedCommentsListener;
import listeners.TestListener;
import listeners.VideoQuizListener;

import downloads.DownloadHelper;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.logging.Logger;

import app.config.AppConfig;

import app.util.ViewFinder;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.gson.Gson;

import app.config.AppConstants;

/**
 * The activity is its own listener for YouTube state and playback events, seek-bar drags, comment
 * loads and clicks, and quiz and test callbacks. The view models and layout fields it shares are
 * filled in onCreate before any of these callbacks can fire.
 */
public class CoreYoutubePlayer2Activity extends BaseActivity implements VideoQuizListener, YouTubePlayer.PlayerStateChangeListener, YouTubePlayer.PlaybackEventListener, SeekBar.OnSeekBarChangeListener, TestListener, RecordedCommentsListener, CommentAdapter.CommentListener {

    public YouTubePlayerSupportFragmentX youTubeFragment;
    /**
     * Stays null until onInitializationSuccess runs, and it never runs in the ExoPlayer path. The
     * play handler and onBackPressed test it for null.
     */
    public YouTubePlayer youTubePlayer;
    public YouTubePlayer.OnInitializedListener playerInitListener;
    /**
     * Both URLs come from the record's two download links, and videoId is pulled from its file
     * link. videoId also keys comments, live presence and downloads.
     */
    public String videoId, highQualityUrl, lowQualityUrl;
    /**
     * Set to true only by the fullscreen action button. onBackPressed reads it to choose between
     * leaving fullscreen and closing the screen.
     */
    public boolean isFullScreen;
    public LinearLayout playerLayout, mainLayout;
    public ImageView playButton, pauseButton, fullscreenButton;
    public ImageView fullscreenActionButton;
    public ImageView backButton;
    public ImageView forwardButton;
    public ImageView exitButton;
    public ImageView exitFullscreenButton;
    public TextView currentTimeText, totalTimeText;
    public SeekBar seekBar;
    public LinearLayout controlLayout;
    public TextView videoTitle;
    public PlayerView simpleExoPlayerView;
    public ImageView minimizeButton;
    public VideoRecordViewModel recordViewModel;
    public FirebaseViewModel firebaseViewModel;
    /**
     * The handler and the runnable are created together in setupTimeLayout, so both stay null
     * until the YouTube player reports a loaded video.
     */
    public Handler seekHandler;
    public CoreYoutubePlayerProgressUpdater seekRunnable;
    public boolean canPlay = true;
    /**
     * Replaced wholesale on each comment load rather than merged.
     */
    public List<Map<String, RecordedCommentModel>> list;
    public CommentAdapter cadapter;

    /**
     * onRequestPermissionsResult checks for this code so that it reacts only to its own storage
     * request.
     */
    private static final int PERMISSION_REQUEST_CODE = 10011;
    /**
     * Holds the quality choice across the asynchronous permission prompt. "1" resumes
     * downloadHighQuality and "2" resumes downloadLowQuality; the empty default matches neither.
     */
    public String buttonType = "";

    public VideoQuizViewModel viewModel;
    public AllRecordModel recordModel;
    public PlayerBinding binding;
    public NewDownloadViewModel newDownloadViewModel;
    public CourseViewModel courseViewModel;

    /**
     * Wall-clock start of this screen's lifetime, subtracted in onDestroy to get the watch time.
     */
    public long videoStartTime;
    public static final int NO_VALUE = 0;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * A new adapter is created on every call, so calling this again from the layout-restore
     * methods drops the shown comments until the reload arrives. The request asks for 20 comments
     * for videoId, and they come back through onRecordedCommentsLoaded.
     */
    public void showComments(){
        binding.commentsBinding.getBodyLayout().setVisibility(View.VISIBLE);
        binding.bottomLayout.setVisibility(View.VISIBLE);
        cadapter = new CommentAdapter(this);
        ((RecyclerView) binding.commentsBinding.bodyView).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) binding.commentsBinding.bodyView).setAdapter(cadapter);
        firebaseViewModel.getRecordedComments(this, videoId, 20, false, false);
    }

    @Override
    public void onRecordedCommentsLoaded(List<? extends Map<String, ? extends RecordedCommentModel>> list) {
        // The cast goes through a raw List so the wildcard-typed argument can be stored; no copy
        // is made, so the field refers to the caller's list. It relies on cadapter from
        // showComments, the only shown path that requests comments.
        this.list = (List<Map<String, RecordedCommentModel>>) (List) list;
        cadapter.updateComments((List) list);
    }

    @Override
    public void onCommentReplyClicked(Map<String, ? extends RecordedCommentModel> map) {
        // The clicked comment travels to AllCommentsActivity as JSON under "REPLY_COMMENT" in
        // shared preferences, while title and key go as intent extras.
        sharedPreferences.edit().putString("REPLY_COMMENT", new Gson().toJson(map)).apply();
        Intent intent = new Intent(this, AllCommentsActivity.class);
        intent.putExtra("title", recordModel.getTitle());
        intent.putExtra("key", videoId);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set before the content view, so the window's contents are blocked from
        // screenshots and from non-secure displays whenever either config switch is on.
        if(AppConfig.SECURE_SCREEN || AppConfig.SECURE_RECORDING) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        binding = PlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        videoStartTime = System.currentTimeMillis();
        newDownloadViewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);

        setSupportActionBar((Toolbar) findViewById(R.id.maintoolbar));
        if(getSupportActionBar()!=null){
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
        }
        else Log.e("TOOLBAR","NULL");

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        playButton = (ImageView) findViewById(R.id.play);
        // Starts with pause visible, because both players begin playback on their own once ready.
        playButton.setVisibility(View.GONE);
        pauseButton = (ImageView) findViewById(R.id.pause);
        pauseButton.setVisibility(View.VISIBLE);
        forwardButton = (ImageView) findViewById(R.id.seek_fwd);
        backButton = (ImageView) findViewById(R.id.seek_back);
        currentTimeText = (TextView) findViewById(R.id.elapsed);
        totalTimeText = (TextView) findViewById(R.id.duration);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        controlLayout = (LinearLayout) findViewById(R.id.controller);
        videoTitle = (TextView) findViewById(R.id.title_tv);
        simpleExoPlayerView = (PlayerView) findViewById(R.id.playerView);
        ((LinearLayout) findViewById(R.id.watch_on_360p)).setVisibility(View.GONE);
        fullscreenActionButton = (ImageView) findViewById(R.id.watch_fullscreen);
        minimizeButton = (ImageView) findViewById(R.id.backToPortrait);
        exitButton = (ImageView) findViewById(R.id.backToNormal);
        new HashMap<>();
        list = new ArrayList<Map<String, RecordedCommentModel>>();
        exitButton = (ImageView) findViewById(R.id.backToNormal);
        loginManager = new LoginManager(this);
        viewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        recordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        youTubeFragment = (YouTubePlayerSupportFragmentX) getSupportFragmentManager().findFragmentById(R.id.youtube_player_view);
        playerLayout = (LinearLayout) findViewById(R.id.player_layout);
        mainLayout = (LinearLayout) findViewById(R.id.main_layout);
        // Everything below depends on this record; the title, URLs, video id, quiz id and course
        // id all come from it.
        recordModel = recordViewModel.getSelectedRecordVideo();
        Logger.debug("Hi : %s", recordModel.getDownloadLink());
        highQualityUrl = recordModel.getDownloadLink();
        lowQualityUrl = recordModel.getDownloadLink2();
        videoId = AppHelper.extractYoutubeId(recordModel.getFileLink());
        videoTitle.setText(recordModel.getTitle());
        // One listener is shared by both YouTube start paths: the direct initialize call and the
        // allowed branch of handleVideoPermission.
        playerInitListener = new YouTubePlayer.OnInitializedListener() {

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, com.google.android.youtube.player.YouTubeInitializationResult errorR) {

                if(errorR != null) {

                    Logger.debug(errorR.toString());
                    int requestCode = 10;
                    errorR.getErrorDialog(CoreYoutubePlayer2Activity.this, requestCode);
                }

                Logger.debug("onInitializationFailure");
            }

            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player2) {
                // The chromeless style hides YouTube's own controls, so the activity's buttons and
                // seek bar are the only way to control playback. The seek-bar listener is attached
                // here, after youTubePlayer is stored, so onStopTrackingTouch always has a player
                // to seek.
                player2.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
                player2.loadVideo(CoreYoutubePlayer2Activity.this.videoId);
                CoreYoutubePlayer2Activity.this.youTubePlayer = player2;
                playButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.VISIBLE);
                CoreYoutubePlayer2Activity.this.youTubePlayer.setPlayerStateChangeListener(CoreYoutubePlayer2Activity.this);
                CoreYoutubePlayer2Activity.this.youTubePlayer.setPlaybackEventListener(CoreYoutubePlayer2Activity.this);
                CoreYoutubePlayer2Activity.this.seekBar.setOnSeekBarChangeListener(CoreYoutubePlayer2Activity.this);
            }
        };

        // Either condition, a missing or "0" link or a landscape start, hides the button and calls
        // downloadVideo for that quality. The low-quality branch passes lowQualityUrl.
        if(highQualityUrl == null || highQualityUrl.equalsIgnoreCase("0") || highQualityUrl.isEmpty() || getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            binding.downloadButton.setVisibility(View.GONE);
            downloadVideo(highQualityUrl, VideoDownloadQuality.HIGH_QUALITY);
        }
        if(lowQualityUrl == null || lowQualityUrl.equalsIgnoreCase("0") || lowQualityUrl.isEmpty() || getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            downloadVideo(lowQualityUrl, VideoDownloadQuality.LOW_QUALITY);
            binding.downloadButton2.setVisibility(View.GONE);
        }
        // Entering fullscreen hides the action bar, allows either landscape direction and
        // stretches the ExoPlayer container to fill its parent. isFullScreen is set so that Back
        // leaves fullscreen instead of closing the screen.
        fullscreenActionButton.setOnClickListener(v -> {
            isFullScreen = true;
            getSupportActionBar().hide();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            binding.relativeLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.relativeLayout.requestLayout();
            exitButton.setVisibility(View.VISIBLE);
            fullscreenActionButton.setVisibility(View.GONE);
            videoTitle.setVisibility(View.GONE);
        });
        exitButton.setOnClickListener(new PlayerControlClickListener(this, 1));
        minimizeButton.setOnClickListener(new PlayerFullscreenClickListener(this, 1));
        // The quiz id must be a numeric string; Integer.parseInt throws otherwise. For example,
        // "0" hides the quiz button and "12" shows it.
        if(Integer.parseInt(recordModel.getQuizTitleId()) > 0)
            binding.attemptQuizButton.setVisibility(View.VISIBLE);
        else
            binding.attemptQuizButton.setVisibility(View.GONE);
        binding.attemptQuizButton.setOnClickListener(new PlayerFullscreenToggleListener(this, 1));
        binding.downloadButton.setOnClickListener(v -> {
            buttonType = "1";
            // From API 33 the storage check is skipped and the download starts at once. Below
            // that, a missing READ_EXTERNAL_STORAGE grant triggers a request, and buttonType "1"
            // lets onRequestPermissionsResult resume the high-quality download.
            if (android.os.Build.VERSION.SDK_INT >= 33 || androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                downloadHighQuality();
            } else {
                androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, PERMISSION_REQUEST_CODE);
            }
        });
        binding.downloadButton2.setOnClickListener(new PlayerControlClickListener(this, 2));
        // This branch uses the YouTube fragment and hides the ExoPlayer container. With video
        // limits enabled, initialization waits for getVideoPermission to answer through
        // handleVideoPermission.
        if(!loginManager.isLoggedIn())
        {
            binding.relativeLayout.setVisibility(View.GONE);
            if (AppHelper.isVideoLimitsEnabled(dashboardViewModel.getConfigurationModel())){
                recordViewModel.getVideoPermission(recordModel.getCourseId(), recordModel.getId(), recordModel.getYtFlag(), this);
            }else {
                youTubeFragment.initialize(AppConstants.YOUTUBE_API_KEY, playerInitListener);
            }

        }
       else {
            // This branch hides the YouTube layout and streams highQualityUrl progressively
            // through ExoPlayer. setPlayWhenReady(true) makes playback start as soon as prepare()
            // has buffered enough.
            binding.relativeLayout.setVisibility(View.VISIBLE);
            playerLayout.setVisibility(View.GONE);
            com.google.android.exoplayer2.ExoPlayer player = new com.google.android.exoplayer2.ExoPlayer.Builder(this).build();
            player.setPlayWhenReady(true);
            simpleExoPlayerView.setPlayer(player);

            String userAgent = AppConstants.getUserAgent(this);
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent, null);
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            Uri uri = Uri.parse(highQualityUrl);
            com.google.android.exoplayer2.MediaItem mediaItem = com.google.android.exoplayer2.MediaItem.fromUri(uri);
            // Loading progress is checked every 1048576 bytes, which is every 1 MiB downloaded.
            com.google.android.exoplayer2.source.ProgressiveMediaSource mediaSource = new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(mediaItem);
            player.setMediaSource(mediaSource);
            player.prepare();
       }

        forwardButton.setOnClickListener(new PlayerFullscreenClickListener(this, 2));
        backButton.setOnClickListener(new PlayerFullscreenToggleListener(this, 2));
        // The null check covers the time before YouTube initialization and the whole ExoPlayer
        // path, where youTubePlayer is never set.
        playButton.setOnClickListener(v -> {
            if (youTubePlayer != null) {
                youTubePlayer.play();
            }
        });
        pauseButton.setOnClickListener(new PlayerControlClickListener(this, 3));

        fullscreenButton = (ImageView) findViewById(R.id.fullscreen);
        fullscreenButton.setOnClickListener(new PlayerControlClickListener(this, 0));

        exitFullscreenButton = (ImageView) findViewById(R.id.exit_fullscreen);
        exitFullscreenButton.setOnClickListener(new PlayerFullscreenClickListener(this, 0));

        // The same videoId and live-user condition guards comments here, in both layout-restore
        // methods and in every presence call in the lifecycle methods.
        if(!AppHelper.isNullOrEmpty(videoId) && ViewFinder.isLiveUserEnabled()){
            showComments();
        } else {
            binding.commentsBinding.getBodyLayout().setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.GONE);
        }
        binding.sendButton.setOnClickListener(new PlayerFullscreenToggleListener(this, 0));
        ((TextView) binding.commentsBinding.footerView).setOnClickListener(v -> {
            Intent intent = new Intent(this, AllCommentsActivity.class);
            intent.putExtra("title", recordModel.getTitle());
            intent.putExtra("key", videoId);
            startActivity(intent);
        });
        // The watch event is posted once for each onCreate, so a recreated activity posts it
        // again.
        recordViewModel.postWatchVideo(recordModel.getCourseId(), recordModel.getId(), recordModel.getYtFlag(), CoreYoutubePlayer2Activity.this);
    }

    /**
     * Each call starts a new background thread running DispatchRunnable2 with this activity, the
     * URL, the quality and 2. The thread starts before the storage check, so it is already running
     * when the activity finishes because StorageChecker.checkStorage returned true.
     */
    public void downloadVideo(String videoUrl, VideoDownloadQuality quality) {
        Thread downloadThread = new Thread(new DispatchRunnable2(CoreYoutubePlayer2Activity.this, videoUrl, quality, 2));
        downloadThread.start();
        if(StorageChecker.checkStorage(CoreYoutubePlayer2Activity.this))
            finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        switch (id) {
            // The toolbar's up arrow simply closes the screen; the event is still passed on to
            // super afterwards.
            case android.R.id.home:finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int currentProgress, boolean z) { }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seek-bar progress is in seconds, matching the max set in setupTimeLayout, so it is
        // scaled to milliseconds. For example, progress 95 seeks to 95000 ms.
        youTubePlayer.seekToMillis(((SeekBar) seekBar).getProgress() * 1000);
    }

    public String hoursNow;
    public String minutesNow;
    public String secondNow;

    /**
     * Results are written to hoursNow, minutesNow and secondNow instead of being returned, so
     * callers read those fields right after calling. For 3725 s, hours=1, minutes=2 and seconds=5
     * give "01", "02", "05". For 45 s the fields are "0", "0", "45". Minutes become "00" only when
     * hours are positive, and zero seconds stay "00".
     */
    public void formatTime(int currentTime) {
        hoursNow = "0";
        minutesNow = "0";
        secondNow = "00";
        int hours = currentTime / 3600;
        int minutes = (currentTime - (3600 * hours)) / 60;
        int seconds = (currentTime - (3600 * hours)) - (minutes * 60);
        if (minutes == 0 && hours > 0) {
            minutesNow = "00";
        }
        if(hours > 0) {
            if(hours < 10) {
                hoursNow = "0" + hours;
            } else {
                hoursNow = String.valueOf(hours);
            }

        }
        if(minutes > 0) {
            if(minutes < 10) {
                minutesNow = "0" + minutes;
            } else {
                minutesNow = String.valueOf(minutes);
            }

        }
        if(seconds > 0) {
            if(seconds < 10) {
                secondNow = "0" + seconds;
            } else {
                secondNow = String.valueOf(seconds);
            }

        }
    }

    private void showPlayButton() {
        playButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.GONE);
    }

    @Override
    public void onPaused() {
        if(youTubePlayer!=null && youTubePlayer.getCurrentTimeMillis()>0){
            showPlayButton();
        }
    }

    @Override
    public void onStopped() {
        playButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.GONE);
    }

    @Override
    public void onPlaying() {
        pauseButton.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
    }

    @Override
    public void showLoading(boolean z) {
        // Maps the boolean callback onto the no-argument showLoading and hideLoading.
        if(z) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void onVideoStarted() {

    }

    @Override
    public void onError(YouTubePlayer.ErrorReason errorReason) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoaded(String loadedVideoId) {
        // Duration is reliable only after YouTube reports the video as loaded, so the time layout
        // and the progress updater are set up here.
        setupTimeLayout();
    }

    private void setupTimeLayout(){
        int videoTimeMilliseconds;
        // duration is read straight from the player service
        videoTimeMilliseconds = youTubePlayer.getDurationMillis();
        // Integer division drops partial seconds; for example, 125900 ms becomes 125 s as the
        // seek-bar max.
        int videoTimeSeconds = videoTimeMilliseconds / 1000;

        seekBar.setMax(videoTimeSeconds);
        formatTime(videoTimeSeconds);
        String totalTime;

        // The hour segment appears only when formatTime produced hours. For example, 3725 s
        // displays "01:02:05" and 125 s displays "02:05".
        if(!hoursNow.equals("0"))
            totalTime = String.format("%s:%s:%s",hoursNow,minutesNow,secondNow);
        else
            totalTime = String.format("%s:%s",minutesNow,secondNow);

        totalTimeText.setText(totalTime);
        // The handler is stored so that onDestroy and onBackPressed can cancel the updater.
        // runOnUiThread starts the updater on the UI thread.
        seekHandler = new Handler();
        seekRunnable = new CoreYoutubePlayerProgressUpdater(this);
        runOnUiThread(seekRunnable);
    }


    @Override
    public void onSeekTo(int newPositionMillis) {

    }

    @Override
    public void onBuffering(boolean isBuffering) {

    }

    @Override
    public void onAdStarted() {

    }

    @Override
    public void onVideoEnded() {

    }

    @Override
    public void openTestTitle(TestTitleModel testTitleModel, boolean z) {

    }

    @Override
    public void showTestResult(TestTitleModel testTitleModel, boolean z) {

    }

    @Override
    public void selectTestTitle(TestTitleModel testTitleModel) {

    }

    @Override
    public void onDestroy() {
        // Watch time is wall-clock time since onCreate, including time spent paused or in the
        // background. For example, 185400 ms is posted as the string "185".
        long stopTimeMillis = System.currentTimeMillis();
        long watchTimeMillis = stopTimeMillis - videoStartTime;
        Logger.debug("Watch Time - %s | in sec - %s",watchTimeMillis, TimeUnit.MILLISECONDS.toSeconds(watchTimeMillis));
        dashboardViewModel.postVideoWatchTime(recordModel.getCourseId(), recordModel.getId(), String.valueOf(recordModel.getYtFlag()), String.valueOf(TimeUnit.MILLISECONDS.toSeconds(watchTimeMillis)), "", AppHelper.isFolderCoursesEnabled(sharedpreferences), false);

        // Only the logged-in path attaches an ExoPlayer, so this release is skipped for YouTube
        // playback.
        if(simpleExoPlayerView.getPlayer()!=null) {
            simpleExoPlayerView.getPlayer().release();
        }

        // seekHandler exists only after onLoaded, so this check also covers screens closed before
        // the video loaded.
        if(seekHandler!=null) {
            seekHandler.removeCallbacks(seekRunnable);
            seekHandler.removeCallbacksAndMessages(null);

        }

        if(!AppHelper.isNullOrEmpty(videoId) && ViewFinder.isLiveUserEnabled()){
            firebaseViewModel.removeLiveUser(videoId, loginManager.getUserId());
        }

        super.onDestroy();
    }

    /**
     * Returns the ExoPlayer container to portrait: it shows the action bar, locks portrait and
     * resets the height to the tempsize dimension. It is the reverse of the fullscreen action
     * button's listener and reloads comments through showComments.
     */
    public void showFullscreenLayout() {

        if(!AppHelper.isNullOrEmpty(videoId) && ViewFinder.isLiveUserEnabled()){
            showComments();
        } else {
            binding.commentsBinding.getBodyLayout().setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.GONE);
        }
        getSupportActionBar().show();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding.relativeLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.tempsize);
        binding.relativeLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.relativeLayout.requestLayout();
        exitButton.setVisibility(View.GONE);
        fullscreenActionButton.setVisibility(View.VISIBLE);
        minimizeButton.setVisibility(View.GONE);
        videoTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the YouTube control strip to the portrait look: white backgrounds, black time text,
     * the 5-second seek icons and the potrairtsize player height. It is called from onPause, so it
     * runs on every pause in either player mode.
     */
    public void restorePortraitLayout() {
        if(!AppHelper.isNullOrEmpty(videoId) && ViewFinder.isLiveUserEnabled()){
            showComments();
        } else {
            binding.commentsBinding.getBodyLayout().setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.GONE);
        }
            getSupportActionBar().show();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            controlLayout.setBackground(getResources().getDrawable(R.color.white));
            mainLayout.setBackground(getResources().getDrawable(R.color.white));
            currentTimeText.setTextColor(getResources().getColor(R.color.black));
            totalTimeText.setTextColor(getResources().getColor(R.color.black));
            playButton.setImageDrawable(getResources().getDrawable(R.drawable.play_player));
            pauseButton.setImageDrawable(getResources().getDrawable(R.drawable.pause_player));
            forwardButton.setImageDrawable(getResources().getDrawable(R.drawable.seek_fwd_5));
            backButton.setImageDrawable(getResources().getDrawable(R.drawable.seek_back_5));
            playerLayout.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.potrairtsize);
            playerLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            exitFullscreenButton.setVisibility(View.GONE);
            fullscreenButton.setVisibility(View.VISIBLE);
            binding.buttonsChatView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // seekRunnable and seekHandler are created together, so checking one is enough. Progress
        // updates stop before leaving or changing layout.
        if(seekRunnable!=null){
            seekHandler.removeCallbacks(seekRunnable);
            seekHandler.removeCallbacksAndMessages(null);
        }
        // In fullscreen, Back triggers the exit button that belongs to the active player instead
        // of closing the screen. If neither player exists, the press is consumed without effect.
        if(isFullScreen){

            if (youTubePlayer != null) {
                exitFullscreenButton.callOnClick();
            } else if (simpleExoPlayerView.getPlayer() != null) {
                exitButton.callOnClick();
            }
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void handleVideoPermission(boolean allowPlay, String remainingTime) {
        if(allowPlay){
            youTubeFragment.initialize(AppConstants.YOUTUBE_API_KEY, playerInitListener);
            if (!AppHelper.isNullOrEmpty(remainingTime)){
                binding.timeLeftLayout.setVisibility(View.VISIBLE);
                binding.timeLeftText.setText(String.format("Time Left : %s", remainingTime));
            }else {
                binding.timeLeftLayout.setVisibility(View.GONE);
            }
        }else {
            Toast.makeText(this, "You have viewed the video too many times", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void openQuizAttempt(QuizTitleModel quizTitleModel) {
        Intent intent = new Intent(this, VideoQuizAttemptActivity.class);
        intent.putExtra("quizTitleModel", quizTitleModel);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Presence is set in both onStart and onResume, and onPause removes it, so resuming after
        // a pause marks the user live again.
        if(!AppHelper.isNullOrEmpty(videoId) && ViewFinder.isLiveUserEnabled()){
            firebaseViewModel.setLiveUser(videoId, loginManager.getUserId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!AppHelper.isNullOrEmpty(videoId) && ViewFinder.isLiveUserEnabled()){
            firebaseViewModel.setLiveUser(videoId, loginManager.getUserId());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always shows the play icon and restores the portrait YouTube layout, whatever
        // mode was active.
        playButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.GONE);


        restorePortraitLayout();

        if(!AppHelper.isNullOrEmpty(videoId) && ViewFinder.isLiveUserEnabled()){
            firebaseViewModel.removeLiveUser(videoId, loginManager.getUserId());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == PERMISSION_REQUEST_CODE) {
            // grantResults can be empty when the request is cancelled, so the length is checked
            // before indexing.
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logger.debug("button: %s", buttonType);
                if(!buttonType.isEmpty() && "1".equals(buttonType)) {
                    downloadHighQuality();
                } else if(!buttonType.isEmpty() && "2".equals(buttonType)) {
                    downloadLowQuality();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.allow_permission_to_continue), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds a download entry from the record, the selected course and highQualityUrl, saves it
     * and publishes it as the latest download. It then opens DownloadsActivity on tab 0 and closes
     * this screen. Any exception, such as a null selected course, is only printed, and the screen
     * stays open.
     */
    public void downloadHighQuality(){
        try {
            CourseModel courseModel = courseViewModel.getSelectedCourseModel();
            NewDownloadModel videoDownloadModel = new NewDownloadModel(recordModel.getId(), recordModel.getTitle(), videoId, highQualityUrl, AppHelper.newVideoFilePath(loginManager.isLoggedIn(), CoreYoutubePlayer2Activity.this), "Video", "0", "0", courseModel.getExpiryDate(), courseModel.getId(), String.valueOf(recordModel.getYtFlag()));
            DownloadHelper.saveRecordDownload(videoDownloadModel, recordModel);
            newDownloadViewModel.setLatestVideoDownloadModel(videoDownloadModel);

            Intent nextIntent = new Intent(CoreYoutubePlayer2Activity.this, DownloadsActivity.class);
            nextIntent.putExtra("tab", 0);
            startActivity(nextIntent);
            finish();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Identical to downloadHighQuality except that the entry uses lowQualityUrl.
     */
    public void downloadLowQuality(){
        try {
            CourseModel courseModel = courseViewModel.getSelectedCourseModel();
            NewDownloadModel videoDownloadModel = new NewDownloadModel(recordModel.getId(), recordModel.getTitle(), videoId, lowQualityUrl, AppHelper.newVideoFilePath(loginManager.isLoggedIn(), CoreYoutubePlayer2Activity.this), "Video", "0", "0", courseModel.getExpiryDate(), courseModel.getId(), String.valueOf(recordModel.getYtFlag()));
            DownloadHelper.saveRecordDownload(videoDownloadModel, recordModel);
            newDownloadViewModel.setLatestVideoDownloadModel(videoDownloadModel);

            Intent nextIntent = new Intent(CoreYoutubePlayer2Activity.this, DownloadsActivity.class);
            nextIntent.putExtra("tab", 0);
            startActivity(nextIntent);
            finish();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
