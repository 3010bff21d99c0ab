/*
 * Plays one recorded course video and offers it for download, taking the record from
 * VideoRecordViewModel's selected video rather than from the launch intent. onCreate checks every
 * required view, builds the binding, then shows either an ExoPlayer playing a download link or a
 * WebView loading a YouTube embed, and starts a WatchTimer that onIsPlayingChanged pauses and
 * resumes. A granted storage-permission result calls startDownload, which saves a NewDownloadModel
 * and hands over to DownloadsActivity. While a video id exists and comments are enabled, recorded
 * comments are loaded and the user is marked live from onStart/onResume until onPause/onDestroy;
 * onDestroy also posts the watch time and releases the player.
 */
package com.tornevo.core.activity;

import app.adapter.CommentsAdapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.tornevo.core.view.WebViewPlayerView;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.Player;

import app.util.ViewFinder;

import app.config.AppConfig;

import databinding.ActivityVideoDownloadBinding;
import databinding.CommentsLayoutBinding;
import app.ui.binding.WatermarkLayoutBinding;

import app.dispatch.DispatchRunnable2;

import downloads.DownloadHelper;


import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import listeners.RecordedCommentsListener;
import listeners.TestSelectionListener;
import listeners.VideoQuizListener;

import app.logging.Logger;

import timer.WatchTimer;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.gson.Gson;

import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener2;
import app.listeners.BaseActivity;
import app.listeners.ClickHandler;
import app.listeners.VideoDownloadClickListener;

import app.helpers.AppHelper;
import app.helpers.StorageChecker;

import com.google.android.exoplayer2.util.Util;

/**
 * Implements the quiz, test, player and comment listener interfaces itself, so it is passed as the
 * callback target to the view models, the ExoPlayer and the comments adapter.
 */
public class VideoDownloadActivity extends BaseActivity implements VideoQuizListener, TestSelectionListener, Player.Listener,
        RecordedCommentsListener, CommentsAdapter.Listener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * First download URL, treated as the HIGH_QUALITY one; it is also the ExoPlayer source unless
     * blank. For the download button, null, empty or "0" (any case) all count as absent.
     */
    public String downloadLink;
    /**
     * Second download URL, used as the LOW_QUALITY fallback and as the ExoPlayer source when
     * downloadLink is blank; the same null, empty or "0" rule hides its button.
     */
    public String downloadLink2;
    /**
     * Launch intent's extras, copied unchanged onto the DownloadsActivity intent in startDownload.
     */
    public Bundle extras;
    public WebViewPlayerView youtubePlayerView;
    public VideoQuizViewModel videoQuizViewModel;
    public PlayerView playerView;
    public NewDownloadViewModel newDownloadViewModel;
    public CourseViewModel courseViewModel;
    public FirebaseViewModel firebaseViewModel;
    public VideoRecordViewModel videoRecordViewModel;
    public CommentsAdapter commentsAdapter;
    public ActivityVideoDownloadBinding binding;
    /**
     * Replaced wholesale on each onRecordedCommentsLoaded call; starts as an empty list in
     * onCreate.
     */
    public List<Map<String, RecordedCommentModel>> commentsList;
    public AllRecordModel recordModel;
    /**
     * Created and started in onCreate, paused and resumed by ExoPlayer's playing state, then read
     * and stopped in onDestroy.
     */
    public WatchTimer watchTimer;
    /**
     * Extracted from the record's file link; it is the YouTube embed id, the comment thread key
     * and the live-user key. A blank value turns off comments and live-user tracking.
     */
    public String videoId;
    public boolean isReady = true;
    /**
     * "1" or "2" chooses which link onRequestPermissionsResult downloads; any other value,
     * including this initial empty string, downloads nothing.
     */
    public String selectedDownload = "";

    /**
     * Called back after firebaseViewModel.getRecordedComments(this, ...) in onCreate; both the
     * field and the adapter get the new list.
     */
    @Override
    public final void onRecordedCommentsLoaded(List<? extends Map<String, ? extends RecordedCommentModel>> list) {
        // The raw cast only changes the static type and does not copy, so commentsList refers to
        // the very list passed in.
        commentsList = (List<Map<String, RecordedCommentModel>>) (List) list;
        commentsAdapter.updateList((List) list);
    }

    /**
     * Callback for videoRecordViewModel.getVideoPermission, which onCreate calls only when the
     * view limit is enabled; in that case the embed is loaded here and not in onCreate.
     */
    @Override
    public final void handleVideoPermission(boolean allowed, String message) {
        if (allowed) {
            loadYoutubeVideo(videoId);
        } else {
            // On refusal the WebView is pointed at the embed path with an empty id instead of the
            // real one, then a toast is shown and finish() closes the screen.
            loadYoutubeVideo("");
            Toast.makeText(this, "You have viewed the video too many times", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * The model travels under the "quizTitleModel" extra key, the same key
     * VideoQuizAttemptActivity reads in its onCreate.
     */
    @Override
    public final void openQuizAttempt(QuizTitleModel model) {
        Intent intent = new Intent(this, VideoQuizAttemptActivity.class);
        intent.putExtra("quizTitleModel", model);
        startActivity(intent);
    }

    @Override
    public final void showLoading(boolean loading) {
        if (loading) {
            showPleaseWaitDialog();
        } else {
            dismissPleaseWaitDialog();
        }
    }

    /**
     * Hands the chosen comment to AllCommentsActivity through shared preferences as JSON, and the
     * thread through the "title" and "key" extras.
     */
    @Override
    public final void onReplyClick(Map<String, ? extends RecordedCommentModel> map) {
        // The preference is written before startActivity; apply() updates the in-memory
        // preferences at once, so the next screen can read "REPLY_COMMENT" even before the disk
        // write ends.
        sharedpreferences.edit().putString("REPLY_COMMENT", new Gson().toJson(map)).apply();
        Intent intent = new Intent(this, AllCommentsActivity.class);
        intent.putExtra("title", recordModel.getTitle());
        intent.putExtra("key", videoId);
        startActivity(intent);
    }

    /**
     * Fired only by the ExoPlayer, the one player this listener is added to, so WebView playback
     * never pauses or resumes the timer.
     */
    @Override
    public final void onIsPlayingChanged(boolean playing) {
        if (playing) {
            watchTimer.resume();
        } else {
            watchTimer.pause();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Clearing the WebView URL after super stops the embedded page from keeping on playing
        // while the activity closes.
        youtubePlayerView.loadUrl("");
    }

    /**
     * Rearranges the screen for the new orientation, reading it from the current resources rather
     * than from the parameter.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE and 1 is ORIENTATION_PORTRAIT; any
        // other value leaves the layout as it was.
        if (getResources().getConfiguration().orientation == 2) {
            setRequestedOrientation(6);
            // Hiding the action bar is wrapped so that a null bar or any other exception is
            // ignored and the rest of the landscape layout still applies.
            try {
                getSupportActionBar().hide();
            } catch (Exception e1) {}
            binding.buttonsChat.setVisibility(View.GONE);
            binding.name.setVisibility(View.INVISIBLE);
            // Landscape takes its resize mode from AppHelper.getResizeMode(); portrait goes back
            // to 0, the same mode onCreate sets on the new player.
            playerView.setResizeMode(AppHelper.getResizeMode());
            binding.downloadLayout.setVisibility(View.GONE);
        } else if (getResources().getConfiguration().orientation == 1) {
            Logger.d("setPortrait");
            setRequestedOrientation(1);
            getSupportActionBar().show();
            binding.buttonsChat.setVisibility(View.VISIBLE);
            binding.downloadLayout.setVisibility(View.VISIBLE);
            // In portrait the comments panel depends only on ViewFinder.isCommentsEnabled().
            if (ViewFinder.isCommentsEnabled()) {
                binding.commentsLayout.getRoot().setVisibility(View.VISIBLE);
            } else {
                binding.commentsLayout.getRoot().setVisibility(View.GONE);
            }
            binding.name.setVisibility(View.VISIBLE);
            playerView.setResizeMode(0);
            Logger.d("setPortrait: %s", downloadLink);
        }
    }

    /**
     * Builds the whole screen in one pass; every required view must exist in
     * activity_video_download, otherwise the method ends in a NullPointerException naming the
     * first missing view.
     */
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (AppConfig.SECURE_SCREEN || AppConfig.SECURE_VIDEO) {
            // Window flag 8192 is WindowManager.LayoutParams.FLAG_SECURE, set when either the
            // screen or the video is marked secure in AppConfig.
            getWindow().setFlags(8192, 8192);
        }
        // Flag 128 is FLAG_KEEP_SCREEN_ON, so the display stays on during playback.
        getWindow().addFlags(128);
        setRequestedOrientation(1);
        View view = getLayoutInflater().inflate(com.tornevo.dream_classes.R.layout.activity_video_download, null, false);
        // id always holds the view being checked at that point, so when a lookup returns null the
        // fall-through to the throw reports it; for example a missing download_button2 leaves id
        // at download_button2 and the message ends with that view's resource name.
        int id = com.tornevo.dream_classes.R.id.attempt_quiz;
        Button attemptQuiz = (Button) ViewFinder.findChildViewById(view, com.tornevo.dream_classes.R.id.attempt_quiz);
        if (attemptQuiz != null) {
            id = com.tornevo.dream_classes.R.id.bottom_layout;
            LinearLayout bottomLayout = (LinearLayout) ViewFinder.findChildViewById(view, com.tornevo.dream_classes.R.id.bottom_layout);
            if (bottomLayout != null) {
                id = com.tornevo.dream_classes.R.id.buttons_chat;
                ScrollView buttonsChat = (ScrollView) ViewFinder.findChildViewById(view, com.tornevo.dream_classes.R.id.buttons_chat);
                if (buttonsChat != null) {
                    id = com.tornevo.dream_classes.R.id.comment_box;
                    EditText commentBox = (EditText) ViewFinder.findChildViewById(view, com.tornevo.dream_classes.R.id.comment_box);
                    if (commentBox != null) {
                        id = com.tornevo.dream_classes.R.id.comments_layout;
                        View commentsView = ViewFinder.findChildViewById(view, com.tornevo.dream_classes.R.id.comments_layout);
                        if (commentsView != null) {
                            // The comments area is bound as its own nested binding from the found
                            // view.
                            CommentsLayoutBinding commentsLayoutBinding = CommentsLayoutBinding.bind(commentsView);
                            Button downloadButton = (Button) ViewFinder.findChildViewById(view, com.tornevo.dream_classes.R.id.download_button);
                            if (downloadButton != null) {
                                Button downloadButton2 = (Button) ViewFinder.findChildViewById(view, com.tornevo.dream_classes.R.id.download_button2);
                                if (downloadButton2 != null) {
                                    LinearLayout downloadLayout = (LinearLayout) ViewFinder.findChildViewById(view,
                                            com.tornevo.dream_classes.R.id.downloadLayout);
                                    if (downloadLayout != null) {
                                        // linearLayout, playerView, the watermark layout and
                                        // youtube_player_view are only checked here; playerView
                                        // and youtubePlayerView are fetched again with
                                        // findViewById after setContentView.
                                        if ((RelativeLayout) ViewFinder.findChildViewById(view, com.tornevo.dream_classes.R.id.linearLayout)
                                                != null) {
                                            TextView name = (TextView) ViewFinder.findChildViewById(view,
                                                    com.tornevo.dream_classes.R.id.name);
                                            if (name != null) {
                                                LinearLayout root = (LinearLayout) view;
                                                if ((PlayerView) ViewFinder.findChildViewById(view,
                                                        com.tornevo.dream_classes.R.id.playerView) != null) {
                                                    Button send = (Button) ViewFinder.findChildViewById(view,
                                                            com.tornevo.dream_classes.R.id.send);
                                                    if (send != null) {
                                                        View watermarkView = ViewFinder.findChildViewById(view,
                                                                com.tornevo.dream_classes.R.id.watermark_layout);
                                                        if (watermarkView != null) {
                                                            WatermarkLayoutBinding.bind(watermarkView);
                                                            if ((WebViewPlayerView) ViewFinder.findChildViewById(view,
                                                                    com.tornevo.dream_classes.R.id.youtube_player_view)
                                                                    != null) {
                                                                // Only reached when every lookup above succeeded;
                                                                // the binding wraps the inflated root and the views
                                                                // just found.
                                                                binding = new ActivityVideoDownloadBinding(root, attemptQuiz, bottomLayout, buttonsChat, commentBox, commentsLayoutBinding,
                                                                        downloadButton, downloadButton2, downloadLayout, name, send);
                                                                // setContentView must come before the findViewById
                                                                // calls for the toolbar and both players, which
                                                                // search the content view.
                                                                setContentView(root);
                                                                (watchTimer = new WatchTimer()).start();
                                                                newDownloadViewModel = new ViewModelProvider(this)
                                                                        .get(NewDownloadViewModel.class);
                                                                courseViewModel = new ViewModelProvider(this)
                                                                        .get(CourseViewModel.class);
                                                                setSupportActionBar((Toolbar) findViewById(com.tornevo.dream_classes.R.id.maintoolbar));
                                                                if (getSupportActionBar() != null) {
                                                                    getSupportActionBar().setTitle("");
                                                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                                                                    // Replaces the default up arrow; a press on it
                                                                    // reaches onOptionsItemSelected as
                                                                    // android.R.id.home.
                                                                    getSupportActionBar().setHomeAsUpIndicator(com.tornevo.dream_classes.R.drawable.ic_icons8_go_back);
                                                                } else {
                                                                    Logger.d("NULL");
                                                                }
                                                                playerView = (PlayerView) findViewById(com.tornevo.dream_classes.R.id.playerView);
                                                                new WebViewPlayerView(this).setInstanseOfActivity(this);
                                                                videoQuizViewModel = new ViewModelProvider(this)
                                                                        .get(VideoQuizViewModel.class);
                                                                videoRecordViewModel = new ViewModelProvider(this)
                                                                        .get(VideoRecordViewModel.class);
                                                                firebaseViewModel = new ViewModelProvider(this)
                                                                        .get(FirebaseViewModel.class);
                                                                youtubePlayerView = (WebViewPlayerView) findViewById(com.tornevo.dream_classes.R.id.youtube_player_view);
                                                                commentsList = new ArrayList<>();
                                                                // The record comes from the view model's current
                                                                // selection and must not be null, since the lines
                                                                // below read from it at once.
                                                                recordModel = videoRecordViewModel.getSelectedRecordVideo();
                                                                Intent intent = getIntent();
                                                                videoId = AppHelper.extractVideoId(recordModel.getFileLink());
                                                                extras = intent.getExtras();
                                                                downloadLink = recordModel.getDownloadLink();
                                                                Logger.d("Hi : " + recordModel.getDownloadLink());
                                                                downloadLink2 = recordModel.getDownloadLink2();
                                                                // The HIGH_QUALITY dispatch uses downloadLink; if
                                                                // that is blank it falls back to downloadLink2 with
                                                                // LOW_QUALITY. Either way the runnable gets this
                                                                // activity and the value 3 and runs on a new thread.
                                                                if (!AppHelper.isBlank(downloadLink)) {
                                                                    String link = downloadLink;
                                                                    VideoDownloadQuality quality = VideoDownloadQuality.HIGH_QUALITY;
                                                                    new Thread(new DispatchRunnable2(this, link, quality, 3)).start();
                                                                } else {
                                                                    String link = downloadLink2;
                                                                    VideoDownloadQuality quality = VideoDownloadQuality.LOW_QUALITY;
                                                                    new Thread(new DispatchRunnable2(this, link, quality, 3)).start();
                                                                }
                                                                binding.name.setText(recordModel.getTitle());
                                                                // With ExoPlayer on, the WebView is hidden and the
                                                                // chosen download link is played natively; otherwise
                                                                // the ExoPlayer view is hidden. loadYoutubeVideo
                                                                // still runs below in both cases.
                                                                if (loginManager.useExoPlayer()) {
                                                                    youtubePlayerView.setVisibility(View.GONE);
                                                                    com.google.android.exoplayer2.ExoPlayer exoPlayer = new com.google.android.exoplayer2.ExoPlayer.Builder(this)
                                                                            .build();
                                                                    playerView.setPlayer(exoPlayer);
                                                                    playerView.setResizeMode(0);
                                                                    // Requests carry a user agent built by
                                                                    // Util.getUserAgent from this context and the given
                                                                    // application name.
                                                                    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "Bright Path Learning"), null);
                                                                    com.google.android.exoplayer2.extractor.DefaultExtractorsFactory extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
                                                                    // This source is built from the first download link,
                                                                    // or from the second when the first is blank, as
                                                                    // above.
                                                                    MediaItem mediaItem = MediaItem.fromUri(Uri.parse(AppHelper.isBlank(downloadLink) ? downloadLink2 : downloadLink));
                                                                    // Throws NullPointerException if the item has no
                                                                    // local configuration, before a media source is
                                                                    // built from it.
                                                                    Objects.requireNonNull(mediaItem.localConfiguration);
                                                                    // 1048576 bytes is 1 MiB, the amount loaded between
                                                                    // checks on whether loading should continue.
                                                                    com.google.android.exoplayer2.source.ProgressiveMediaSource mediaSource = new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).setContinueLoadingCheckIntervalBytes(
                                                                            1048576).createMediaSource(mediaItem);
                                                                    com.google.android.exoplayer2.ExoPlayer player = exoPlayer;
                                                                    // The listener is added before prepare() so that
                                                                    // playing-state changes from the start reach
                                                                    // onIsPlayingChanged and the watch timer.
                                                                    player.addListener(this);
                                                                    player.setMediaSource(mediaSource);
                                                                    player.prepare();
                                                                } else {
                                                                    playerView.setVisibility(View.GONE);
                                                                }
                                                                // With the view limit on, the embed waits for
                                                                // handleVideoPermission; without it the video loads
                                                                // at once.
                                                                if (AppHelper.isVideoViewLimitEnabled(dashboardViewModel.getConfigurationModel())) {
                                                                    videoRecordViewModel.getVideoPermission(recordModel.getCourseId(), recordModel.getId(),
                                                                            recordModel.getYtFlag(), this);
                                                                } else {
                                                                    loadYoutubeVideo(videoId);
                                                                }
                                                                String link = downloadLink;
                                                                // Hides the first button when its link is absent or
                                                                // the screen starts in landscape, and gives the
                                                                // second button the generic label. For example
                                                                // downloadLink "0" and a valid downloadLink2 leave
                                                                // one button labelled download_video.
                                                                if (link == null || link.equalsIgnoreCase("0") || downloadLink.isEmpty()
                                                                        || getResources().getConfiguration().orientation
                                                                        == 2) {
                                                                    binding.downloadButton.setVisibility(View.GONE);
                                                                    binding.downloadButton2.setText(getResources()
                                                                            .getString(com.tornevo.dream_classes.R.string.download_video));
                                                                }
                                                                String link2 = downloadLink2;
                                                                // Mirror rule for the second link; when both links
                                                                // are absent both buttons end up hidden.
                                                                if (link2 == null || link2.equalsIgnoreCase("0")
                                                                        || downloadLink2.isEmpty() || getResources()
                                                                        .getConfiguration().orientation == 2) {
                                                                    binding.downloadButton.setText(getResources()
                                                                            .getString(com.tornevo.dream_classes.R.string.download_video));
                                                                    binding.downloadButton2.setVisibility(View.GONE);
                                                                }
                                                                // The quiz title id must be a decimal integer
                                                                // string, or parseInt throws NumberFormatException;
                                                                // values above 0 show the quiz button.
                                                                if (Integer.parseInt(recordModel.getQuizTitleId()) > 0) {
                                                                    binding.attemptQuiz.setVisibility(View.VISIBLE);
                                                                } else {
                                                                    binding.attemptQuiz.setVisibility(View.GONE);
                                                                }
                                                                // Each click listener gets this activity and a
                                                                // number that selects its action inside that
                                                                // listener class.
                                                                binding.attemptQuiz.setOnClickListener(new VideoDownloadClickListener(this, 0));
                                                                binding.downloadButton.setOnClickListener(new ActionClickListener2(this, 4));
                                                                binding.downloadButton2.setOnClickListener(new ClickHandler(this, 22));
                                                                // Comments appear only for a non-blank videoId with
                                                                // comments enabled; the same condition guards the
                                                                // live-user calls in onStart, onResume, onPause and
                                                                // onDestroy.
                                                                if (!AppHelper.isBlank(videoId) && ViewFinder.isCommentsEnabled()) {
                                                                    binding.commentsLayout.getRoot().setVisibility(View.VISIBLE);
                                                                    binding.bottomLayout.setVisibility(View.VISIBLE);
                                                                    commentsAdapter = new CommentsAdapter(this);
                                                                    ((RecyclerView) binding.commentsLayout.recyclerView)
                                                                            .setLayoutManager(new LinearLayoutManager(this));
                                                                    ((RecyclerView) binding.commentsLayout.recyclerView).setAdapter(commentsAdapter);
                                                                    // Requests up to 20 recorded comments for this
                                                                    // video, with this activity receiving them in
                                                                    // onRecordedCommentsLoaded.
                                                                    firebaseViewModel.getRecordedComments(this, videoId, 20, false, false);
                                                                } else {
                                                                    binding.commentsLayout.getRoot().setVisibility(View.GONE);
                                                                    binding.bottomLayout.setVisibility(View.GONE);
                                                                }
                                                                binding.send.setOnClickListener(new ActionClickListener(this, 3));
                                                                ((TextView) binding.commentsLayout.viewAll).setOnClickListener(new VideoDownloadClickListener(this, 1));
                                                                youtubePlayerView.setInstanseOfActivity(this);
                                                                // finish() does not return from onCreate, so the
                                                                // watch post below still runs when storage blocks
                                                                // the screen.
                                                                if (StorageChecker.shouldBlock(this)) {
                                                                    finish();
                                                                }
                                                                // Reports the open for this course and record; the
                                                                // return below skips the missing-view throw.
                                                                videoRecordViewModel.postWatchVideo(recordModel.getCourseId(), recordModel.getId(),
                                                                        recordModel.getYtFlag(), this);
                                                                return;
                                                            }
                                                            id = com.tornevo.dream_classes.R.id.youtube_player_view;
                                                        } else {
                                                            id = com.tornevo.dream_classes.R.id.watermark_layout;
                                                        }
                                                    } else {
                                                        id = com.tornevo.dream_classes.R.id.send;
                                                    }
                                                } else {
                                                    id = com.tornevo.dream_classes.R.id.playerView;
                                                }
                                            } else {
                                                id = com.tornevo.dream_classes.R.id.name;
                                            }
                                        } else {
                                            id = com.tornevo.dream_classes.R.id.linearLayout;
                                        }
                                    } else {
                                        id = com.tornevo.dream_classes.R.id.downloadLayout;
                                    }
                                } else {
                                    id = com.tornevo.dream_classes.R.id.download_button2;
                                }
                            } else {
                                id = com.tornevo.dream_classes.R.id.download_button;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above failed, with id naming the view that was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The elapsed time is read before stop() so that the value posted is the one the timer
        // held while the activity was open.
        long elapsed = watchTimer.getElapsedTime();
        watchTimer.stop();
        Object[] args = new Object[2];
        args[0] = elapsed;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // toSeconds truncates, so for example 95800 ms is logged and posted as 95 seconds.
        args[1] = unit.toSeconds(elapsed);
        Logger.d("Watch Time - %s | in sec - %s", args);
        // Posts the watch time in whole seconds, with the yt flag as a string, an empty string
        // argument and the folder-courses setting from shared preferences.
        dashboardViewModel.postVideoWatchTime(recordModel.getCourseId(), recordModel.getId(), String.valueOf(recordModel.getYtFlag()),
                String.valueOf(unit.toSeconds(elapsed)), "", AppHelper.isFolderCoursesEnabled(sharedpreferences), false);
        youtubePlayerView.loadUrl("");
        // The ExoPlayer exists only when useExoPlayer was on; removing the listener before release
        // stops late callbacks from reaching the timer, and clearing the view's player drops its
        // reference.
        Player exoPlayer = playerView.getPlayer();
        if (exoPlayer != null) {
            exoPlayer.removeListener(this);
            exoPlayer.release();
            playerView.setPlayer(null);
        }
        // Matches the setLiveUser calls; onPause already removes the user, so this may repeat the
        // removal.
        if (!AppHelper.isBlank(videoId) && ViewFinder.isCommentsEnabled()) {
            firebaseViewModel.removeLiveUser(videoId, loginManager.getUserId());
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow clears the WebView and closes the screen; the item is still passed
        // on to super.
        if (item.getItemId() == android.R.id.home) {
            Logger.d("onOptionsItemSelected");
            youtubePlayerView.loadUrl("");
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (!AppHelper.isBlank(videoId) && ViewFinder.isCommentsEnabled()) {
            firebaseViewModel.removeLiveUser(videoId, loginManager.getUserId());
        }
    }

    /**
     * Resumes a download that was waiting on permission request code 10011; other request codes
     * are ignored here.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10011) {
            // An empty result array, as when the request is cancelled, or a first result other
            // than 0 (PERMISSION_GRANTED) counts as denied and shows the allow-permission toast.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                // selectedDownload "1" downloads the first link and "2" the second; any other
                // value does nothing even though permission was granted.
                if (!selectedDownload.isEmpty() && "1".equals(selectedDownload)) {
                    startDownload(downloadLink);
                } else if (!selectedDownload.isEmpty() && "2".equals(selectedDownload)) {
                    startDownload(downloadLink2);
                }
            } else {
                Toast.makeText(this,
                        getResources().getString(com.tornevo.dream_classes.R.string.allow_permission_to_continue), 0)
                        .show();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onStart and onResume both mark the user live, so a fresh start calls setLiveUser twice
        // for the same video and user.
        if (!AppHelper.isBlank(videoId) && ViewFinder.isCommentsEnabled()) {
            firebaseViewModel.setLiveUser(videoId, loginManager.getUserId());
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!AppHelper.isBlank(videoId) && ViewFinder.isCommentsEnabled()) {
            firebaseViewModel.setLiveUser(videoId, loginManager.getUserId());
        }
    }

    /**
     * Queues one download of the given link and moves to DownloadsActivity; the steps run in
     * order, so a failure leaves earlier steps done and later ones skipped.
     */
    public final void startDownload(String link) {
        try {
            CourseModel selectedCourseModel = courseViewModel.getSelectedCourseModel();
            // The model joins the record's id and title, videoId, the link, a download path that
            // depends on the player setting, the type "Video", two "0" values, the selected
            // course's expiry date and id, and the yt flag as a string.
            NewDownloadModel model = new NewDownloadModel(recordModel.getId(), recordModel.getTitle(), videoId, link, AppHelper.getDownloadPath(loginManager.useExoPlayer(), this),
                    "Video", "0", "0", selectedCourseModel.getExpiryDate(), selectedCourseModel.getId(),
                    String.valueOf(recordModel.getYtFlag()));
            // Saved and published to the view model before DownloadsActivity starts, so the new
            // entry can be picked up on tab 0.
            DownloadHelper.saveRecordDownload(model, recordModel);
            newDownloadViewModel.setLatestVideoDownloadModel(model);
            Intent intent = new Intent(this, DownloadsActivity.class);
            intent.putExtras(extras);
            intent.putExtra("tab", 0);
            startActivity(intent);
            finish();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * The Player.Listener and test-listener callbacks left empty here do nothing;
     * onIsPlayingChanged is the only player callback with behaviour.
     */
    @Override
    public final void onMetadata(com.google.android.exoplayer2.metadata.Metadata metadata) {}

    @Override
    public final void onPlayerStateChanged(boolean z, int i) {}

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {}

    @Override
    public final void onPlaybackSuppressionReasonChanged(int i) {}

    @Override
    public final void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {}

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}

    @Override
    public final void onIsLoadingChanged(boolean z) {}

    @Override
    public final void onShuffleModeEnabledChanged(boolean z) {}

    @Override
    public final void onPlayWhenReadyChanged(boolean z, int i) {}

    @Override
    public final void onPlayerError(PlaybackException e1) {}

    @Override
    public final void onCues(List<com.google.android.exoplayer2.text.Cue> list) {}

    @Override
    public final void onTracksChanged(Tracks tracks) {}

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {}

    @Override
    public final void onSkipSilenceEnabledChanged(boolean z) {}

    @Override
    public final void onTestAttempt(TestTitleModel model, boolean z) {}

    @Override
    public final void onPlayerErrorChanged(PlaybackException e1) {}

    @Override
    public final void onPlaybackStateChanged(int i) {}

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {}

    @Override
    public final void onTrackSelectionParametersChanged(com.google.android.exoplayer2.trackselection.TrackSelectionParameters parameters) {}

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {}

    @Override
    public final void onTestResult(TestTitleModel model, boolean z) {}

    @Override
    public final void onRepeatModeChanged(int i) {}

    @Override
    public final void onSeekBackIncrementChanged(long seekBackIncrementMs) {}

    @Override
    public final void onVolumeChanged(float f) {}

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {}

    @Override
    public final void onVideoSizeChanged(com.google.android.exoplayer2.video.VideoSize videoSize) {}

    /**
     * Adds nothing beyond the superclass; player release and live-user removal happen in onDestroy
     * and onPause instead.
     */
    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onSurfaceSizeChanged(int i, int i1) {}

    @Override
    public final void onEvents(Player player, Player.Events events) {}

    @Override
    public final void onCues(com.google.android.exoplayer2.text.CueGroup cues) {}

    @Override
    public final void onTestSelected(TestTitleModel model) {}

    @Override
    public final void onPlaybackParametersChanged(com.google.android.exoplayer2.PlaybackParameters playbackParameters) {}

    @Override
    public final void onRenderedFirstFrame() {}

    @Override
    public final void onPositionDiscontinuity(int i) {}

    public final void loadYoutubeVideo(String id) {
        youtubePlayerView.loadUrl("https://www.youtube.com/embed/" + id);
    }

    @Override
    public final void onDeviceVolumeChanged(int i, boolean z) {}
}
