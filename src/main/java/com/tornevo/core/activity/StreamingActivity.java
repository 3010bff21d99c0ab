/*
 * Plays one recorded lesson in an ExoPlayer and adds quality switching, fullscreen, recorded
 * comments, a quiz button, downloads and watch-time reporting around it. onCreate binds every
 * required view and throws if one is missing, then reads the record selected in
 * VideoRecordViewModel into the URL, DRM and HLS fields and wires the buttons. onStart and
 * onResume build the player through initializePlayer, unless video limits are on; in that case
 * they ask getVideoPermission, and handleVideoPermission builds the player when isPurchase is
 * true. initializePlayer uses a Widevine DASH path for DRM recordings, reusing license data kept
 * in shared preferences while the stored key URL still matches, and an HLS or progressive path
 * otherwise, then seeks to the saved resume point. A WatchTimer follows isPlaying, player errors
 * become Crashlytics custom keys, and onDestroy posts the watch time and resume position before
 * releasing the player.
 */
package com.tornevo.core.activity;

import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

import app.adapter.CommentsAdapter;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.EncryptedRecordModel;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.model.QualityModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.model.SpecialCourseModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.VideoDownloadQuality;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.dream_classes.R;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.Player;
import com.jaredrummler.materialspinner.MaterialSpinner;

import app.config.AppConfig;

import app.ui.binding.DetailLayoutHolder;
import app.ui.binding.FooterBinding;
import app.ui.binding.ScreenBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import downloads.DownloadHelper;

import app.helpers.AppHelper;
import app.helpers.ImageLoader;
import app.helpers.LoginManager;
import app.helpers.StorageChecker;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import listeners.CommentMapListener;
import listeners.PlaybackStateListener;
import listeners.RecordedCommentsListener;
import listeners.VideoQuizListener;

import timer.WatchTimer;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import app.listeners.BaseActivity;
import app.listeners.ClickHandler;
import app.listeners.DeferredAction;
import app.listeners.DrmLicenseRunnable;
import app.listeners.DrmSessionAcquirer;
import app.listeners.LoadErrorLogger;
import app.listeners.MultiCallbackListener;

import app.util.ViewFinder;
import androidx.core.content.ContextCompat;

/**
 * Implements the player, quiz, playback-state and comment listener interfaces itself, so the
 * player and the view models are handed this instance and call straight back into it.
 */
public class StreamingActivity extends BaseActivity implements VideoQuizListener, PlaybackStateListener, Player.Listener, CommentMapListener, RecordedCommentsListener, CommentsAdapter.CommentListener {
   /**
    * The current player. initializePlayer releases it and replaces it with a new one, and
    * onDestroy sets it to null after release. onCreate builds one before any URL is known, so the
    * player != null checks in onStart are already true on first launch.
    */
   public ExoPlayer player;
   public VideoRecordViewModel videoRecordViewModel;
   public NewDownloadViewModel newDownloadViewModel;
   public VideoQuizViewModel videoQuizViewModel;
   public FirebaseViewModel firebaseViewModel;
   public CourseViewModel courseViewModel;
   public FolderCourseViewModel folderCourseViewModel;
   /**
    * The record chosen before this screen opened, taken from VideoRecordViewModel in onCreate.
    * Most methods read its id, course id, title and yt flag.
    */
   public AllRecordModel recordModel;
   /**
    * True when currentUrl ends with "m3u8". It decides whether ".m3u8" is stripped before the size
    * check and before building downloads for both URLs.
    */
   public boolean isHls;
   /**
    * True only when the record's type string is "3". It sends initializePlayer down the DASH DRM
    * path and makes both player error callbacks ask for MPD DRM links again.
    */
   public boolean isDrmRecording;
   /**
    * The DASH manifest address for DRM playback, also parsed as the license Uri passed to
    * DrmLicenseRunnable. It is copied from getCurrentUrl, so it starts equal to currentUrl.
    */
   public String streamUrl;
   /**
    * The resolution tag ("480p", "360p", "240p" or "") found in the last URL that initializePlayer
    * received on the DRM path.
    */
   public String drmResolution;
   /**
    * Used as the default license URL for HttpMediaDrmCallback. It is also stored under LICENSE_URL
    * so a later run can tell whether the saved license data was made for this same key.
    */
   public String videoKey;
   /**
    * Source of the "Low Quality" spinner entry at position 0 and of the first download button.
    */
   public String currentUrl;
   /**
    * Source of the "High Quality" spinner entry at position 1. onStart, onResume and
    * handleVideoPermission prefer it whenever a player exists and it is not empty.
    */
   public String secondaryUrl;
   /**
    * Key of this recording's comment thread and live-user entry. While it is null or empty, the
    * comment section stays hidden and no live-user calls are made.
    */
   public String recordingSchedule;
   /**
    * Passed to each new player before its media source is set. It is true by default.
    */
   public boolean playWhenReady;
   /**
    * resumeWindow and resumePosition start at 0 and are only written in onDestroy, so within one
    * instance every new player first seeks to window 0, position 0, and the stored resume points
    * are applied after prepare.
    */
   public int resumeWindow;
   public long resumePosition;
   public ImageView fullscreenIcon;
   /**
    * Records which of enterFullscreen and exitFullscreen ran last. The fullscreen icon and the
    * back press both read it to choose the next step.
    */
   public boolean isFullscreen;
   public Toolbar toolbar;
   public String youtubeLink;
   public boolean showComments;
   /**
    * Overwritten from the record in onCreate. When it is false, the quality spinner is hidden and
    * handleVideoPermission never fills it.
    */
   public boolean showQualities;
   /**
    * The download chosen by the last button press ("1" for currentUrl, "2" for secondaryUrl). It
    * is kept across the storage permission dialog.
    */
   public String permissionAction;
   public LoginManager userInfo;
   /**
    * Spinner labels in URL order. It holds two entries only when both URLs are non-empty, and that
    * is what lets spinner position 1 map to secondaryUrl.
    */
   public ArrayList<String> qualityOptions;
   /**
    * Written by fetchContentLength on its worker thread, from the JSON stored under
    * CURRENT_QUALITY.
    */
   public QualityModel selectedQuality;
   /**
    * Started in onCreate, paused and resumed by onIsPlayingChanged, and read and stopped in
    * onDestroy.
    */
   public WatchTimer watchTimer;
   public SpecialCourseModel specialCourse;
   public DetailLayoutHolder binding;
   /**
    * Gets seven fixed integer codes appended each time initializePlayer runs with the watermark
    * on. random is created at the same point.
    */
   public ArrayList<Integer> randomCodes;
   public Random random;
   /**
    * Runs the watermark task every 10 s. It is cancelled before a replacement is scheduled and
    * again in onDestroy.
    */
   private Timer watermarkTimer;

   /**
    * Created by showCommentsSection. It stays null while the comment section is off.
    */
   public CommentsAdapter commentsAdapter;
   /**
    * Comment entries shown by the adapter. It is replaced by each loaded list, and sendComment
    * prepends local entries to it.
    */
   public List<Map<String, RecordedCommentModel>> commentMaps;
   public static final int defaultFlag = 0;

   /**
    * Defaults before onCreate: autoplay on, resume at window 0 and position 0, windowed mode,
    * quality and comment switches on, no pending download, no DRM and an empty resolution tag.
    */
   public StreamingActivity() {
      this.playWhenReady = true;
      this.resumeWindow = 0;
      this.resumePosition = 0L;
      this.isFullscreen = false;
      this.showComments = true;
      this.showQualities = true;
      this.permissionAction = "";
      this.isDrmRecording = false;
      this.drmResolution = "";
   }

   /**
    * Opens the quiz attempt screen with the quiz model it receives. The attempt button in onCreate
    * starts this by calling fetchQuizByTitleId with this activity as listener.
    */
   @Override
   public final void openQuizAttempt(QuizTitleModel quizTitleModel) {
      Intent intent = new Intent(this, VideoQuizAttemptActivity.class);
      intent.putExtra("quizTitleModel", quizTitleModel);
      this.startActivity(intent);
   }

   /**
    * The test callbacks do nothing on this screen.
    */
   @Override
   public final void onTestAttemptClicked(TestTitleModel testTitleModel, boolean flag) {
   }

   @Override
   public final void onTestSolutionClicked(TestTitleModel testTitleModel) {
   }

   @Override
   public final void onTestResultClicked(TestTitleModel testTitleModel, boolean flag) {
   }

   /**
    * On isPurchase true it starts playback, fills the quality spinner when allowed and shows
    * timeLeft. On false it shows the view-limit toast and closes the screen.
    */
   @Override
   public final void handleVideoPermission(boolean isPurchase, String timeLeft) {
      if (isPurchase) {
         // onCreate always builds a player, so the high quality URL is normally chosen here
         // whenever it is set.
         if (player != null && secondaryUrl != null && !secondaryUrl.isEmpty()) {
            initializePlayer(secondaryUrl);
         } else {
            initializePlayer(currentUrl);
         }
         // The spinner is filled only when there are two options, which means both URLs are set.
         // With one option it stays hidden from onCreate.
         if (showQualities) {
            if (qualityOptions.size() > 1) {
               binding.qualitySelection.setItems(qualityOptions);
               // Each pick rebuilds the player through initializePlayer. Playback therefore
               // restarts at the stored resume points that initializePlayer seeks to, not at the
               // position being watched.
               binding.qualitySelection.setOnItemSelectedListener((view, position, id, data) -> {
                  switch (position) {
                     case 0:
                        initializePlayer(currentUrl);
                        break;

                     case 1:
                        initializePlayer(secondaryUrl);
                  }
               });
            }
         }

         // A null or empty timeLeft hides the whole row, not just the text.
         if (!AppHelper.isNullOrEmpty(timeLeft)) {
            binding.timeLeftLayout.setVisibility(View.VISIBLE);
            binding.timeLeft.setText("Time Left : " + timeLeft);
         } else {
            binding.timeLeftLayout.setVisibility(View.GONE);
         }
      } else {
         // Without permission the screen closes right after the toast, so no player is built on
         // this path.
         Toast.makeText(this, "You have viewed the video too many times", Toast.LENGTH_SHORT).show();
         finish();
      }

   }

   /**
    * Maps the boolean onto the inherited showLoading and hideLoading.
    */
   @Override
   public final void showLoading(boolean isTestAttempted) {
      if (isTestAttempted) {
         showLoading();
      } else {
         hideLoading();
      }
   }


   /**
    * Among the player callbacks in this class, only onPlayerErrorChanged, onPlayerError and
    * onIsPlayingChanged have bodies; the others, this one included, take no action.
    */
   @Override
   public final void onRenderedFirstFrame() {
   }

   @Override
   public final void onShuffleModeEnabledChanged(boolean playWhenReady) {
   }

   @Override
   public final void onPlayWhenReadyChanged(boolean playWhenReady, int playbackState) {
   }

   @Override
   public final void onRepeatModeChanged(int playbackState) {
   }

   @Override
   public final void onSkipSilenceEnabledChanged(boolean isPlaying) {
   }

   @Override
   public final void onSeekBackIncrementChanged(long seekBackIncrementMs) {
   }

   /**
    * Tags Crashlytics with the user, the video, both URLs and the error text, with Initialization
    * Error set to "true". The error is null when the player clears its error, and String.valueOf
    * then records "null".
    */
   @Override
   public final void onPlayerErrorChanged(PlaybackException error) {
      HashMap<String, String> logdata = new HashMap<>();
      logdata.put("UserEmail", this.userInfo.getEmail());
      logdata.put("UserPhone", this.userInfo.getPhone());
      logdata.put("Initialization Error", "true");
      logdata.put("Video Id", this.recordModel.getId());
      logdata.put("Url", this.currentUrl);
      logdata.put("Url2", this.secondaryUrl);
      logdata.put("VideoName", this.recordModel.getTitle());
      logdata.put("Exception", String.valueOf(error));
      // Custom keys are attached to the crash and non-fatal reports sent after this point, so they
      // describe the state at the last error.
      com.google.firebase.crashlytics.CustomKeysAndValues.Builder keys = new com.google.firebase.crashlytics.CustomKeysAndValues.Builder();
      for (java.util.Map.Entry<String, String> entry : logdata.entrySet()) keys.putString(entry.getKey(), entry.getValue());
      com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKeys(keys.build());
      // For DRM recordings it asks for the MPD DRM links again, passing this activity as listener.
      if (this.isDrmRecording) {
         this.videoRecordViewModel.getMpdDrmLinks(this.recordModel.getId(), this);
      }
   }

   @Override
   public final void onCues(com.google.android.exoplayer2.text.CueGroup metadata) {
   }

   @Override
   public final void onDeviceVolumeChanged(int playbackState, boolean playWhenReady) {
   }

   @Override
   public final void onCues(List<com.google.android.exoplayer2.text.Cue> cueGroup) {
   }

   @Override
   public final void onPlaybackSuppressionReasonChanged(int shuffleModeEnabled) {
   }

   @Override
   public final void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
   }

   @Override
   public final void onIsLoadingChanged(boolean shuffleModeEnabled) {
   }

   @Override
   public final void onPositionDiscontinuity(int reason) {
   }

   @Override
   public final void onTracksChanged(Tracks isLoading) {
   }

   @Override
   public final void onDeviceInfoChanged(com.google.android.exoplayer2.DeviceInfo trackSelections) {
   }

   @Override
   public final void onPlaybackParametersChanged(com.google.android.exoplayer2.PlaybackParameters mediaMetadata) {
   }

   @Override
   public final void onVolumeChanged(float error) {
   }

   @Override
   public final void onMediaMetadataChanged(com.google.android.exoplayer2.MediaMetadata events) {
   }

   @Override
   public final void onTrackSelectionParametersChanged(com.google.android.exoplayer2.trackselection.TrackSelectionParameters parameters) {
   }

   @Override
   public final void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
   }

   /**
    * Sends the same keys as onPlayerErrorChanged plus the current position in milliseconds, with
    * Initialization Error set to "false".
    */
   @Override
   public final void onPlayerError(PlaybackException exception) {
      // Any exception while collecting or sending the keys is only printed, so the DRM refresh
      // below still runs.
      try {
         HashMap<String, String> logdata = new HashMap<>();
         logdata.put("UserEmail", this.userInfo.getEmail());
         logdata.put("UserPhone", this.userInfo.getPhone());
         logdata.put("Initialization Error", "false");
         logdata.put("Video Id", this.recordModel.getId());
         logdata.put("Url", this.currentUrl);
         logdata.put("Url2", this.secondaryUrl);
         logdata.put("VideoName", this.recordModel.getTitle());
         logdata.put("Current Position", Long.toString(this.player.getCurrentPosition()));
         com.google.firebase.crashlytics.CustomKeysAndValues.Builder keys = new com.google.firebase.crashlytics.CustomKeysAndValues.Builder();
         for (java.util.Map.Entry<String, String> entry : logdata.entrySet()) keys.putString(entry.getKey(), entry.getValue());
         com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKeys(keys.build());
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Both error callbacks make the same refresh request, so one failure can reach
      // getMpdDrmLinks twice.
      if (this.isDrmRecording) {
         this.videoRecordViewModel.getMpdDrmLinks(this.recordModel.getId(), this);
      }
   }

   @Override
   public final void onMetadata(com.google.android.exoplayer2.metadata.Metadata metadata) {
   }

   @Override
   public final void onEvents(Player player, Player.Events commands) {
   }

   /**
    * Resumes the watch timer while the player is playing and pauses it otherwise, so playback
    * changes drive the time posted in onDestroy.
    */
   @Override
   public final void onIsPlayingChanged(boolean isAllowed) {
      if (isAllowed) {
         this.watchTimer.resume();
      } else {
         this.watchTimer.pause();
      }
   }

   @Override
   public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
   }

   /**
    * Keeps the received list itself as commentMaps, so sendComment later inserts into that same
    * list. The raw casts drop the wildcard types the adapter does not accept.
    */
   @Override
   public final void onRecordedCommentsLoaded(List<? extends Map<String, ? extends RecordedCommentModel>> data) {
      this.commentMaps = (List) data;
      commentsAdapter.setComments((List) data);
   }

   /**
    * Saves the replied-to comment map as JSON under REPLY_COMMENT in shared preferences. It then
    * opens the full comment screen with the title and the recordingSchedule key.
    */
   @Override
   public final void onReplyClicked(Map<String, ? extends RecordedCommentModel> commentsMap) {
      this.sharedpreferences.edit().putString("REPLY_COMMENT", (new com.google.gson.Gson()).toJson(commentsMap)).apply();
      Intent intent = new Intent(this, AllCommentsActivity.class);
      intent.putExtra("title", this.recordModel.getTitle());
      intent.putExtra("key", this.recordingSchedule);
      this.startActivity(intent);
   }

   /**
    * Binds the layout, copies the selected record into fields, decides which controls show and
    * wires the listeners. Media is only attached later, when initializePlayer runs.
    */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // AppConfig can block screenshots and screen recording separately, but both switches set the
      // same window flag, 8192.
      if (AppConfig.disableScreenshots || AppConfig.disableScreenRecording) {
         getWindow().setFlags(8192, 8192);
      }

      // permitAll removes StrictMode's thread checks, so disk or network work on the main thread
      // is not flagged.
      StrictMode.ThreadPolicy policy = (new StrictMode.ThreadPolicy.Builder()).permitAll().build();
      StrictMode.setThreadPolicy(policy);
      // Inflated without a parent. The cast to rootLayout further down relies on the root being a
      // LinearLayout.
      View binding = this.getLayoutInflater().inflate(R.layout.activity_streaming, null, false);
      // id always holds the view being looked up. If a lookup returns null, the nested ifs fall
      // through to the end of the method, where that id's resource name goes into the
      // NullPointerException.
      int id = R.id.attempt_quiz;
      Button attemptQuiz = (Button) ViewFinder.findChildViewById(binding, R.id.attempt_quiz);
      if (attemptQuiz != null) {
         id = R.id.bottom_layout;
         LinearLayout bottomLayout = (LinearLayout) ViewFinder.findChildViewById(binding, R.id.bottom_layout);
         if (bottomLayout != null) {
            id = R.id.buttons_chat;
            NestedScrollView buttonsChat = (NestedScrollView) ViewFinder.findChildViewById(binding, R.id.buttons_chat);
            if (buttonsChat != null) {
               id = R.id.comment_box;
               EditText commentBox = (EditText) ViewFinder.findChildViewById(binding, R.id.comment_box);
               if (commentBox != null) {
                  id = R.id.comments_layout;
                  View commentsLayout = ViewFinder.findChildViewById(binding, R.id.comments_layout);
                  if (commentsLayout != null) {
                     // The comment area and the watermark are included layouts, so they are
                     // wrapped by their own binding classes.
                     ScreenBinding commentContainer = ScreenBinding.bindFooter(commentsLayout);
                     id = R.id.courseImage;
                     CircleImageView courseImage = (CircleImageView) ViewFinder.findChildViewById(binding, R.id.courseImage);
                     if (courseImage != null) {
                        id = R.id.courseTitle;
                        TextView courseTitle = (TextView) ViewFinder.findChildViewById(binding, R.id.courseTitle);
                        if (courseTitle != null) {
                           id = R.id.download_button;
                           Button downloadButton = (Button) ViewFinder.findChildViewById(binding, R.id.download_button);
                           if (downloadButton != null) {
                              id = R.id.download_button2;
                              Button downloadButton2 = (Button) ViewFinder.findChildViewById(binding, R.id.download_button2);
                              if (downloadButton2 != null) {
                                 id = R.id.downloadLayout;
                                 LinearLayout downloadLayout = (LinearLayout) ViewFinder.findChildViewById(binding, R.id.downloadLayout);
                                 if (downloadLayout != null) {
                                    id = R.id.linearLayout;
                                    RelativeLayout linearLayout = (RelativeLayout) ViewFinder.findChildViewById(binding, R.id.linearLayout);
                                    if (linearLayout != null) {
                                       id = R.id.name;
                                       TextView nameTextView = (TextView) ViewFinder.findChildViewById(binding, R.id.name);
                                       if (nameTextView != null) {
                                          LinearLayout rootLayout = (LinearLayout) binding;
                                          id = R.id.quality_selection;
                                          MaterialSpinner qualitySelection = (MaterialSpinner) ViewFinder.findChildViewById(binding, R.id.quality_selection);
                                          if (qualitySelection != null) {
                                             id = R.id.send;
                                             Button send = (Button) ViewFinder.findChildViewById(binding, R.id.send);
                                             if (send != null) {
                                                id = R.id.specialClassContainer;
                                                RelativeLayout specialClassContainer = (RelativeLayout) ViewFinder.findChildViewById(binding, R.id.specialClassContainer);
                                                if (specialClassContainer != null) {
                                                   id = R.id.spinner;
                                                   MaterialSpinner playbackSpeedSpinner = (MaterialSpinner) ViewFinder.findChildViewById(binding, R.id.spinner);
                                                   if (playbackSpeedSpinner != null) {
                                                      id = R.id.time_left;
                                                      TextView timeLeftTextView = (TextView) ViewFinder.findChildViewById(binding, R.id.time_left);
                                                      if (timeLeftTextView != null) {
                                                         id = R.id.time_left_layout;
                                                         LinearLayout timeLeftLayout = (LinearLayout) ViewFinder.findChildViewById(binding, R.id.time_left_layout);
                                                         if (timeLeftLayout != null) {
                                                            id = R.id.video_view;
                                                            PlayerView videoPlayerView = (PlayerView) ViewFinder.findChildViewById(binding, R.id.video_view);
                                                            if (videoPlayerView != null) {
                                                               id = R.id.view_details;
                                                               Button viewDetails = (Button) ViewFinder.findChildViewById(binding, R.id.view_details);
                                                               if (viewDetails != null) {
                                                                  id = R.id.view_web;
                                                                  Button viewWeb = (Button) ViewFinder.findChildViewById(binding, R.id.view_web);
                                                                  if (viewWeb != null) {
                                                                     id = R.id.watermark_layout;
                                                                     View watermarkLayout = ViewFinder.findChildViewById(binding, R.id.watermark_layout);
                                                                     if (watermarkLayout != null) {
                                                                        FooterBinding footerBinding = FooterBinding.bind(watermarkLayout);

                                                                        this.binding = new DetailLayoutHolder(
                                                                              rootLayout,
                                                                              attemptQuiz,
                                                                              bottomLayout,
                                                                              buttonsChat,
                                                                              commentBox,
                                                                              commentContainer,
                                                                              courseImage,
                                                                              courseTitle,
                                                                              downloadButton,
                                                                              downloadButton2,
                                                                              downloadLayout,
                                                                              linearLayout,
                                                                              nameTextView,
                                                                              rootLayout,
                                                                              qualitySelection,
                                                                              send,
                                                                              specialClassContainer,
                                                                              timeLeftTextView,
                                                                              timeLeftLayout,
                                                                              videoPlayerView,
                                                                              viewDetails,
                                                                              viewWeb,
                                                                              footerBinding
                                                                        );
                                                                        // Content is set only after every view has been
                                                                        // found, so a missing view throws before anything is
                                                                        // shown.
                                                                        this.setContentView(rootLayout);
                                                                        this.watchTimer = new WatchTimer();
                                                                        this.watchTimer.start();
                                                                        this.newDownloadViewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);
                                                                        this.videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
                                                                        // The record comes from the shared
                                                                        // VideoRecordViewModel, not from the intent.
                                                                        this.recordModel = this.videoRecordViewModel.getSelectedRecordVideo();
                                                                        this.firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
                                                                        this.courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
                                                                        this.folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
                                                                        this.getWindow().addFlags(128);
                                                                        this.toolbar = this.findViewById(R.id.maintoolbar);
                                                                        this.userInfo = new LoginManager(this);
                                                                        this.setSupportActionBar(this.toolbar);
                                                                        if (this.getSupportActionBar() != null) {
                                                                           this.getSupportActionBar().setTitle("");
                                                                           this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                                           this.getSupportActionBar().setDisplayShowHomeEnabled(true);
                                                                           this.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
                                                                        }

                                                                        this.qualityOptions = new ArrayList<>();
                                                                        this.randomCodes = new ArrayList<>();
                                                                        this.commentMaps = new ArrayList<>();
                                                                        // youtubeLink holds the record's image URL, or ""
                                                                        // when that is null or empty. It is passed unchanged
                                                                        // into every download model.
                                                                        this.youtubeLink = AppHelper.isNullOrEmpty(this.recordModel.getImageUrl()) ? "" : this.recordModel.getImageUrl();
                                                                        this.recordingSchedule = this.recordModel.getRecordingSchedule();
                                                                        this.videoQuizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
                                                                        // The null check runs before equals, so a record
                                                                        // without a type counts as non-DRM.
                                                                        this.isDrmRecording = !AppHelper.isNullOrEmpty(this.recordModel.getRecordingType()) && this.recordModel.getRecordingType().equals("3");
                                                                        this.videoKey = this.recordModel.getVideoKey();
                                                                        this.streamUrl = this.recordModel.getCurrentUrl();
                                                                        this.currentUrl = this.recordModel.getCurrentUrl();
                                                                        // For example, "lesson.m3u8" makes this true and
                                                                        // "lesson.mp4" makes it false.
                                                                        this.isHls = this.currentUrl != null && this.currentUrl.endsWith("m3u8");
                                                                        this.secondaryUrl = this.recordModel.getSecondaryUrl();
                                                                        this.showQualities = this.recordModel.isShowQualities();
                                                                        this.binding.name.setText(this.recordModel.getTitle());
                                                                        // finish only schedules the close, so the rest of
                                                                        // onCreate still runs with both URLs empty.
                                                                        if (AppHelper.isNullOrEmpty(this.currentUrl) && AppHelper.isNullOrEmpty(this.secondaryUrl)) {
                                                                           Toast.makeText(this, "Url is empty", Toast.LENGTH_LONG).show();
                                                                           this.finish();
                                                                        }

                                                                        // Labels follow URL order. Only currentUrl set gives
                                                                        // ["Low Quality"], and both set gives ["Low
                                                                        // Quality", "High Quality"].
                                                                        if (this.showQualities) {
                                                                           if (this.currentUrl != null && !this.currentUrl.equals("")) {
                                                                              this.qualityOptions.add("Low Quality");
                                                                           }

                                                                           if (this.secondaryUrl != null && !this.secondaryUrl.equals("")) {
                                                                              this.qualityOptions.add("High Quality");
                                                                           }

                                                                           // Zero or one option hides the spinner, because
                                                                           // switching needs two URLs.
                                                                           if (this.qualityOptions.size() <= 1) {
                                                                              this.binding.qualitySelection.setVisibility(View.GONE);
                                                                           }
                                                                        } else {
                                                                           this.binding.qualitySelection.setVisibility(View.GONE);
                                                                        }

                                                                        // The size check measures currentUrl when it is set
                                                                        // and tags it HIGH_QUALITY. Otherwise it measures
                                                                        // secondaryUrl and tags it LOW_QUALITY.
                                                                        if (!AppHelper.isNullOrEmpty(this.currentUrl)) {
                                                                           if (this.isDrmRecording) {
                                                                              if (!AppHelper.isListEmpty(this.recordModel.getEncryptedLinks())) {
                                                                                 // DRM recordings measure the first encrypted link's
                                                                                 // path. With no encrypted links, no size check runs.
                                                                                 this.startSizeCheck(((EncryptedRecordModel)this.recordModel.getEncryptedLinks().get(0)).getPath(), VideoDownloadQuality.HIGH_QUALITY);
                                                                              }
                                                                           } else {
                                                                              // HLS URLs lose ".m3u8" first, so "lesson.m3u8" is
                                                                              // measured as "lesson".
                                                                              this.startSizeCheck(this.isHls ? this.currentUrl.replace(".m3u8", "") : this.currentUrl, VideoDownloadQuality.HIGH_QUALITY);
                                                                           }
                                                                        } else {
                                                                           this.startSizeCheck(this.secondaryUrl, VideoDownloadQuality.LOW_QUALITY);
                                                                        }

                                                                        timber.log.Timber.d("Download link: " + this.currentUrl + "\n Download link 2: " + this.secondaryUrl + "\n image link : " + null + "\n title : " + this.recordModel.getTitle() + "\n classID : " + null);
                                                                        timber.log.Timber.d("InitUI: %s", this.secondaryUrl);
                                                                        // A null, empty or "0" currentUrl hides the first
                                                                        // button and relabels the second as the only
                                                                        // download.
                                                                        if (this.currentUrl == null || this.currentUrl.equalsIgnoreCase("0") || this.currentUrl.isEmpty()) {
                                                                           this.binding.downloadButton.setVisibility(View.GONE);
                                                                           this.binding.downloadButton2.setText(this.getResources().getString(R.string.download_video));
                                                                        }

                                                                        // The same rule applies to secondaryUrl, which
                                                                        // mirrors the check above.
                                                                        if (this.secondaryUrl == null || this.secondaryUrl.equalsIgnoreCase("0") || this.secondaryUrl.isEmpty()) {
                                                                           this.binding.downloadButton.setText(this.getResources().getString(R.string.download_video));
                                                                           this.binding.downloadButton2.setVisibility(View.GONE);
                                                                        }

                                                                        // The intent can hide both buttons, whatever the
                                                                        // URLs are.
                                                                        if (this.getIntent().getBooleanExtra("hide_download_buttons", false)) {
                                                                           this.binding.downloadButton.setVisibility(View.GONE);
                                                                           this.binding.downloadButton2.setVisibility(View.GONE);
                                                                        }

                                                                        // The quiz button shows only for a numeric quiz
                                                                        // title id above 0. For example, "12" shows it,
                                                                        // while "0" or an empty id hides it.
                                                                        if (!AppHelper.isNullOrEmpty(this.recordModel.getQuizTitleId()) && Integer.parseInt(this.recordModel.getQuizTitleId()) > 0) {
                                                                           this.binding.attemptQuiz.setVisibility(View.VISIBLE);
                                                                        } else {
                                                                           this.binding.attemptQuiz.setVisibility(View.GONE);
                                                                        }

                                                                        this.binding.attemptQuiz.setOnClickListener(v -> this.videoQuizViewModel.fetchQuizByTitleId(this, this.recordModel.getQuizTitleId()));
                                                                        // The string handed to requestDownload picks the
                                                                        // URL: "1" for currentUrl, "2" for secondaryUrl.
                                                                        this.binding.downloadButton.setOnClickListener(v -> this.requestDownload("1"));
                                                                        this.binding.downloadButton2.setOnClickListener(v -> this.requestDownload("2"));
                                                                        // This first player is built with defaults and has
                                                                        // no media. initializePlayer releases it and
                                                                        // replaces it.
                                                                        this.player = (ExoPlayer) (new com.google.android.exoplayer2.ExoPlayer.Builder(this)).build();
                                                                        // The fullscreen icon belongs to the PlayerView's
                                                                        // own controls, so it is looked up inside videoView.
                                                                        this.fullscreenIcon = ((PlayerView) this.binding.videoView).findViewById(R.id.exo_fullscreen_icon);
                                                                        this.fullscreenIcon.setOnClickListener(v -> {
                                                                           if (this.isFullscreen) {
                                                                              this.exitFullscreen();
                                                                           } else {
                                                                              this.enterFullscreen();
                                                                           }
                                                                        });
                                                                        ((PlayerView) this.binding.videoView).setPlayer(this.player);
                                                                        // The speed options come from AppHelper, and
                                                                        // MultiCallbackListener gets the same list, so
                                                                        // spinner positions match list indexes.
                                                                        MaterialSpinner spinner = this.findViewById(R.id.spinner);
                                                                        List<String> speeds = AppHelper.getPlaybackSpeedOptions();
                                                                        spinner.setItems(speeds);
                                                                        spinner.setOnItemSelectedListener(new MultiCallbackListener(this, speeds, 3));
                                                                        // Comments need both a recordingSchedule key and the
                                                                        // global comments switch. Otherwise the list and the
                                                                        // input box are hidden.
                                                                        if (!AppHelper.isNullOrEmpty(this.recordingSchedule) && ViewFinder.isCommentsEnabled()) {
                                                                           this.showCommentsSection();
                                                                        } else {
                                                                           this.binding.commentsLayout.getBodyLayout().setVisibility(View.GONE);
                                                                           this.binding.commentBox.setVisibility(View.GONE);
                                                                        }

                                                                        this.specialCourse = (SpecialCourseModel)this.getIntent().getSerializableExtra("specialCourseModel");
                                                                        boolean specialClass = this.getIntent().getBooleanExtra("specialClass", false);
                                                                        if (this.specialCourse != null) {
                                                                           timber.log.Timber.d(this.specialCourse.toString());
                                                                        }

                                                                        // The special-class banner shows only when the
                                                                        // intent flag is set and a course model came with
                                                                        // it.
                                                                        if (specialClass && this.specialCourse != null) {
                                                                           this.binding.specialClassContainer.setVisibility(View.VISIBLE);
                                                                           this.binding.courseTitle.setText(this.specialCourse.getCourseName());
                                                                           ImageLoader.load(this, this.binding.courseImage, this.specialCourse.getCourseLogo());
                                                                           this.binding.viewDetails.setOnClickListener(v -> this.openSpecialCourse());
                                                                           this.binding.specialClassContainer.setOnClickListener(v -> this.openSpecialCourse());
                                                                        } else {
                                                                           this.binding.specialClassContainer.setVisibility(View.GONE);
                                                                        }

                                                                        if (StorageChecker.isRestricted(this)) {
                                                                           this.finish();
                                                                        }

                                                                        // Reports the watch to the view model with course
                                                                        // id, video id and yt flag, passing this activity as
                                                                        // listener.
                                                                        this.videoRecordViewModel.postWatchVideo(this.recordModel.getCourseId(), this.recordModel.getId(), this.recordModel.getYtFlag(), this);
                                                                        this.binding.send.setOnClickListener(v -> this.sendComment());
                                                                        this.binding.viewWeb.setVisibility(View.GONE);
                                                                        // viewWeb is hidden here, but it still gets a click
                                                                        // handler.
                                                                        this.binding.viewWeb.setOnClickListener(new ClickHandler(this, 16));
                                                                        ((TextView) this.binding.commentsLayout.allComments).setOnClickListener(v -> {
                                                                           Intent intent = new Intent(this, AllCommentsActivity.class);
                                                                           intent.putExtra("title", this.recordModel.getTitle());
                                                                           intent.putExtra("key", this.recordingSchedule);
                                                                           this.startActivity(intent);
                                                                        });
                                                                        // Returning here skips the missing-view exception at
                                                                        // the end of the method.
                                                                        return;
                                                                     }

                                                                     id = R.id.watermark_layout;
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
      }

      // binding here is the inflated root View, whose resources turn the missing id into its
      // readable name.
      String missingId = binding.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Saves progress and frees resources: watch time and position go to the server, the position in
    * milliseconds goes to the local resume store, and the player is released.
    */
   @Override
   public final void onDestroy() {
      super.onDestroy();
      // The elapsed time is read before the timer is stopped.
      long watchTime = this.watchTimer.getElapsedTime();
      this.watchTimer.stop();
      if (this.watermarkTimer != null) {
         this.watermarkTimer.cancel();
      }
      timber.log.Timber.d("Hello - Watch Time - %s | in sec - %s", watchTime, TimeUnit.MILLISECONDS.toSeconds(watchTime));
      if (this.player != null) {
         // Whole seconds for the server: 125,400 ms becomes 125. The line below stores the full
         // milliseconds for findVideoResumeTime.
         long positionSeconds = this.player.getCurrentPosition() / 1000L;
         this.videoRecordViewModel.setVideoResumeTime(this.recordModel.getId(), this.player.getCurrentPosition());
         // Posts seconds watched (from the timer) and the position in seconds. The folder-course
         // flag is read from shared preferences.
         this.dashboardViewModel.postVideoWatchTime(this.recordModel.getCourseId(), this.recordModel.getId(), String.valueOf(this.recordModel.getYtFlag()),
               String.valueOf(TimeUnit.MILLISECONDS.toSeconds(watchTime)), String.valueOf(positionSeconds), AppHelper.isFolderCoursesEnabled(this.sharedpreferences), false);
         if (this.player != null) {
            this.playWhenReady = this.player.getPlayWhenReady();
            this.resumePosition = this.player.getCurrentPosition();
            this.resumeWindow = this.player.getCurrentWindowIndex();
            // stop and release free the player. Setting the field to null makes later player !=
            // null checks skip it.
            this.player.stop();
            this.player.release();
            this.player = null;
         }
      }

      // This is the counterpart of setLiveUser in onStart and onResume.
      if (!AppHelper.isNullOrEmpty(this.recordingSchedule) && ViewFinder.isCommentsEnabled()) {
         this.firebaseViewModel.removeLiveUser(this.recordingSchedule, this.userInfo.getUserId());
      }
   }

   /**
    * The toolbar's up arrow closes the screen, and the event is still passed to the superclass.
    */
   @Override
   public final boolean onOptionsItemSelected(MenuItem menuItem) {
      if (menuItem.getItemId() == android.R.id.home) {
         finish();
      }

      return super.onOptionsItemSelected(menuItem);
   }

   /**
    * In fullscreen, back restores the bottom layout and leaves fullscreen instead of closing the
    * screen.
    */
   @Override
   public final void onBackPressed() {
      if (isFullscreen) {
         binding.bottomLayout.setVisibility(View.VISIBLE);
         exitFullscreen();
      } else {
         super.onBackPressed();
      }
   }

   /**
    * Shows the comment list and box, builds a fresh adapter on every call (onCreate and each
    * return to portrait), and asks for 20 recorded comments of this recording with this activity
    * as listener.
    */
   public final void showCommentsSection() {
      binding.commentsLayout.getBodyLayout().setVisibility(View.VISIBLE);
      binding.commentBox.setVisibility(View.VISIBLE);
      commentsAdapter = new CommentsAdapter(this);
      binding.commentsLayout.commentsRecycler.setLayoutManager(new LinearLayoutManager(this));
      binding.commentsLayout.commentsRecycler.setAdapter(commentsAdapter);
      firebaseViewModel.getRecordedComments(this, recordingSchedule, 20, false, false);
   }

   /**
    * Releases the current player and builds a new one for mURL, with its own bandwidth meter,
    * track selector and load control. It then attaches it to videoView, prepares it and applies
    * the stored resume points.
    */
   public final void initializePlayer(String mURL) {
      timber.log.Timber.d("initializePlayer : %s", mURL);
      if (player != null) {
         player.release();
      }
      com.google.android.exoplayer2.upstream.DefaultBandwidthMeter selector = (new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter.Builder(this)).build();
      com.google.android.exoplayer2.trackselection.DefaultTrackSelector adaptive = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(this);
      com.google.android.exoplayer2.DefaultLoadControl.Builder loadControlBuilder = new com.google.android.exoplayer2.DefaultLoadControl.Builder();
      // The allocator is told to trim its memory on reset and uses the library's default segment
      // size.
      loadControlBuilder.setAllocator(new com.google.android.exoplayer2.upstream.DefaultAllocator(true, com.google.android.exoplayer2.C.DEFAULT_BUFFER_SEGMENT_SIZE));
      // A back buffer of 0 means played content is not kept, so seeking back reloads it.
      loadControlBuilder.setBackBuffer(0, false);
      loadControlBuilder.setTargetBufferBytes(-1);
      // In the library's parameter order: buffer at least 60 s and at most 120 s, start playback
      // once 2.5 s are buffered, and resume after a rebuffer once 5 s are buffered.
      loadControlBuilder.setBufferDurationsMs(60000, 120000, 2500, 5000);
      com.google.android.exoplayer2.DefaultLoadControl adaptiveUrl = loadControlBuilder.build();
      if (this.isDrmRecording) {
         timber.log.Timber.d("Licence - %s | Url - %s", videoKey, streamUrl);
         String res = "";
         // 480p is tested first. A URL containing "360p" sets drmResolution to "360p", and a URL
         // with none of the three tags sets it to "".
         if (mURL.contains("480p")) {
            res = "480p";
         } else if (mURL.contains("360p")) {
            res = "360p";
         } else if (mURL.contains("240p")) {
            res = "240p";
         }

         this.drmResolution = res;
         // This factory loads the DASH chunks, and a bandwidth meter built with network-type
         // resets off is its transfer listener.
         DefaultHttpDataSource.Factory dataType = new DefaultHttpDataSource.Factory();
         dataType.setUserAgent("Bright Path Learning");
         com.google.android.exoplayer2.upstream.DefaultBandwidthMeter.Builder defaultHttpDataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter.Builder(this);
         defaultHttpDataSourceFactory.setResetOnNetworkTypeChange(false);
         dataType.setTransferListener(defaultHttpDataSourceFactory.build());
         // A second factory, without a transfer listener, serves the manifest and the license
         // requests.
         DefaultHttpDataSource.Factory defaultHttpDataSourceFactory2 = new DefaultHttpDataSource.Factory();
         defaultHttpDataSourceFactory2.setUserAgent("Bright Path Learning");
         com.google.android.exoplayer2.source.dash.DefaultDashChunkSource.Factory chunkSourceFactory = new com.google.android.exoplayer2.source.dash.DefaultDashChunkSource.Factory(dataType);
         // LICENSE_URL remembers which key the stored license data belongs to. An empty value
         // means nothing has been saved yet.
         String licenceToken = sharedpreferences.getString("LICENSE_URL", "");
         if (AppHelper.isNullOrEmpty(licenceToken)) {
            sharedpreferences.edit().putString("LICENSE_URL", videoKey).apply();
            timber.log.Timber.d("No Existing License. Saving one");
         } else if (!Objects.equals(videoKey, licenceToken)) {
            sharedpreferences.edit().putString("LICENSE_URL", videoKey).apply();
            sharedpreferences.edit().remove("DRM_LICENSE_DATA").apply();
            timber.log.Timber.d("Replacing with new License");
         }

         String drm = sharedpreferences.getString("DRM_LICENSE_DATA", "");
         DefaultDrmSessionManager drmSessionManager;
         // With no stored license data, a license fetch starts on the AsyncTask pool, and this
         // session also asks the license server directly.
         if (AppHelper.isNullOrEmpty(drm)) {
            timber.log.Timber.d("Downloading License Data");
            String licenseKey = videoKey;
            Uri licenseUri = Uri.parse(streamUrl);
            AsyncTask.execute(new DrmLicenseRunnable(this, licenseKey, defaultHttpDataSourceFactory2, licenseUri, 0));
            // Because forceDefaultLicenseUrl is false, a license URL carried in the stream's DRM
            // data takes precedence over videoKey.
            HttpMediaDrmCallback mediaDrmCallback = new HttpMediaDrmCallback(videoKey, false, defaultHttpDataSourceFactory2);
            UUID uuid = com.google.android.exoplayer2.C.WIDEVINE_UUID;
            com.google.android.exoplayer2.drm.ExoMediaDrm.Provider provider = FrameworkMediaDrm.DEFAULT_PROVIDER;
            com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy loadErrorPolicy = new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy();
            // Sessions are kept alive 300,000 ms (5 minutes) after their last release.
            drmSessionManager = new DefaultDrmSessionManager.Builder().setUuidAndExoMediaDrmProvider(uuid, provider).setLoadErrorHandlingPolicy(loadErrorPolicy).setSessionKeepaliveMs(300000L).build(mediaDrmCallback);
            drmSessionManager.setMode(2, null);
         } else {
            timber.log.Timber.d("Using Stored License Data");
            // Stored data is Base64 text. LocalMediaDrmCallback answers every key request with
            // these decoded bytes, without contacting a license server.
            com.google.android.exoplayer2.drm.LocalMediaDrmCallback localMediaDrmCallback = new com.google.android.exoplayer2.drm.LocalMediaDrmCallback(Base64.decode(drm, 0));
            UUID uuid = com.google.android.exoplayer2.C.WIDEVINE_UUID;
            com.google.android.exoplayer2.drm.ExoMediaDrm.Provider provider = FrameworkMediaDrm.DEFAULT_PROVIDER;
            com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy loadErrorPolicy = new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy();
            drmSessionManager = new DefaultDrmSessionManager.Builder().setUuidAndExoMediaDrmProvider(uuid, provider).setLoadErrorHandlingPolicy(loadErrorPolicy).setSessionKeepaliveMs(300000L).build(localMediaDrmCallback);
            // The same decoded bytes are also passed to setMode as the offline key set id.
            drmSessionManager.setMode(0, Base64.decode(drm, 0));
         }

         // Manifest loads use the second factory, and chunk loads use the first through
         // chunkSourceFactory.
         DashMediaSource.Factory dashFactory = new DashMediaSource.Factory(chunkSourceFactory, defaultHttpDataSourceFactory2);
         dashFactory.setDrmSessionManagerProvider(new DrmSessionAcquirer(drmSessionManager));
         MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
         // The item is always built from streamUrl, so on this path mURL only decides
         // drmResolution.
         mediaItemBuilder.setUri(Uri.parse(streamUrl));
         mediaItemBuilder.setMimeType("application/dash+xml");
         mediaItemBuilder.setAdsConfiguration(null);
         DashMediaSource dashSource = dashFactory.createMediaSource(mediaItemBuilder.build());
         com.google.android.exoplayer2.ExoPlayer.Builder builder = new com.google.android.exoplayer2.ExoPlayer.Builder(this);
         builder.setBandwidthMeter(selector);
         builder.setLoadControl(adaptiveUrl);
         builder.setTrackSelector(adaptive);
         builder.setSeekBackIncrementMs(5000L);
         builder.setSeekForwardIncrementMs(5000L);
         this.player = (ExoPlayer)builder.build();
         ((PlayerView)this.binding.videoView).setPlayer(this.player);
         this.player.addAnalyticsListener(new com.google.android.exoplayer2.util.EventLogger());
         this.player.setPlayWhenReady(this.playWhenReady);
         this.player.seekTo(this.resumeWindow, this.resumePosition);
         // resetPosition true starts the item at its default position instead of the seekTo just
         // above. The seeks after prepare set the real start.
         this.player.setMediaSource(dashSource, true);
      } else {
         com.google.android.exoplayer2.ExoPlayer.Builder builder = new com.google.android.exoplayer2.ExoPlayer.Builder(this);
         builder.setBandwidthMeter(selector);
         builder.setLoadControl(adaptiveUrl);
         builder.setTrackSelector(adaptive);
         builder.setSeekBackIncrementMs(5000L);
         builder.setSeekForwardIncrementMs(5000L);
         this.player = (ExoPlayer)builder.build();
         ((PlayerView)this.binding.videoView).setPlayer(this.player);
         Uri uri = Uri.parse(mURL);
         com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(this);
         com.google.android.exoplayer2.source.BaseMediaSource mediaSource;
         // The source type is chosen by suffix: "m3u8" goes to HLS with LoadErrorLogger as the
         // load error policy, and anything else is read progressively.
         if (mURL.endsWith("m3u8")) {
            LoadErrorLogger loadErrorLogger = new LoadErrorLogger();
            HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(dataSourceFactory);
            hlsFactory.setLoadErrorHandlingPolicy(loadErrorLogger);
            mediaSource = hlsFactory.createMediaSource(MediaItem.fromUri(uri));
         } else {
            com.google.android.exoplayer2.extractor.DefaultExtractorsFactory extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
            MediaItem mediaItem = MediaItem.fromUri(uri);
            // Progressive loading rechecks whether to continue every 1,048,576 bytes (1 MiB).
            mediaSource = new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(mediaItem);
         }

         this.player.addAnalyticsListener(new com.google.android.exoplayer2.util.EventLogger());
         this.player.setPlayWhenReady(this.playWhenReady);
         this.player.seekTo(this.resumeWindow, this.resumePosition);
         // resetPosition false keeps the seekTo above, which within one instance means window 0 at
         // position 0.
         this.player.setMediaSource(mediaSource, false);
      }

      // The listener is added to each new player, so error, isPlaying and watch-timer handling
      // continue after a rebuild.
      this.player.addListener(this);
      this.player.prepare();
      ((PlayerView)this.binding.videoView).setResizeMode(0);
      // With the watermark on, the user's phone number is shown over the video and the text task
      // is scheduled.
      if (ViewFinder.isWatermarkEnabled()) {
         try {
            this.random = new Random();
            this.randomCodes.add(9);
            this.randomCodes.add(12);
            this.randomCodes.add(11);
            this.randomCodes.add(10);
            this.randomCodes.add(15);
            this.randomCodes.add(14);
            this.randomCodes.add(13);
            // Cancelling the previous timer first leaves only one watermark task running after a
            // rebuild.
            if (this.watermarkTimer != null) {
               this.watermarkTimer.cancel();
            }
            this.watermarkTimer = new Timer();
            // Runs at once and then every 10,000 ms at a fixed rate.
            this.watermarkTimer.scheduleAtFixedRate(new TextAnimationTask(this), 0L, 10000L);
         } catch (Exception e) {
            e.printStackTrace();
         }

         ((TextView)this.binding.watermarkLayout.watermarkText).setVisibility(View.VISIBLE);
         ((TextView)this.binding.watermarkLayout.watermarkText).setText(this.userInfo.getPhone());
      } else {
         ((TextView)this.binding.watermarkLayout.watermarkText).setVisibility(View.GONE);
      }

      timber.log.Timber.d("wfe : %s", this.recordModel.toString());
      // The server position is in seconds: "95" seeks to 95,000 ms.
      if (!AppHelper.isNullOrEmpty(this.recordModel.getCurrentPosition())) {
         long savedPosition = Long.parseLong(this.recordModel.getCurrentPosition());
         savedPosition *= 1000L;
         this.player.seekTo(savedPosition);
      }

      // The local resume time, stored in milliseconds by onDestroy, is applied last, so it wins
      // over the server position when it is non-zero.
      long videoResumeTime = this.videoRecordViewModel.findVideoResumeTime(this.recordModel.getId());
      if (videoResumeTime != 0L) {
         this.player.seekTo(videoResumeTime);
      }

   }

   @Override
   public final void onPlaybackStateChanged(int playbackState) {
   }

   @Override
   public final void onVideoSizeChanged(com.google.android.exoplayer2.video.VideoSize videoSize) {
   }

   @Override
   public final void onAvailableCommandsChanged(Player.Commands events) {
   }

   @Override
   public final void onSurfaceSizeChanged(int oldPosition, int newPosition) {
   }

   @Override
   public final void onPlayerStateChanged(boolean playWhenReady, int reason) {
   }

   @Override
   public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
   }

   /**
    * Runs fetchContentLength on a new plain thread because it opens a network connection. The
    * result comes back through runOnUiThread.
    */
   public final void startSizeCheck(String url, VideoDownloadQuality quality) {
      new Thread(() -> fetchContentLength(this, url, quality)).start();
   }

   /**
    * Undoes enterFullscreen. The height goes back to the potrairtsize2 dimension, the same one
    * onConfigurationChanged gives the container in portrait.
    */
   public final void exitFullscreen() {
      ImageView icon = this.fullscreenIcon;
      icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exo_controls_fullscreen_enter));
      this.getWindow().getDecorView().setSystemUiVisibility(0);
      if (this.getSupportActionBar() != null) {
         this.getSupportActionBar().show();
      }

      this.setRequestedOrientation(1);
      ((PlayerView)this.binding.videoView).setResizeMode(0);
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)((PlayerView)this.binding.videoView).getLayoutParams();
      params.width = -1;
      Resources res = this.getResources();
      int height = R.dimen.potrairtsize2;
      params.height = res.getDimensionPixelSize(height);
      ((PlayerView)this.binding.videoView).setLayoutParams((android.view.ViewGroup.LayoutParams)params);
      this.isFullscreen = false;
   }

   /**
    * Counterpart of exitFullscreen: landscape (6 = sensor landscape) with the system bars and the
    * action bar hidden and the player filling the screen.
    */
   public final void enterFullscreen() {
      this.fullscreenIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exo_icon_fullscreen_exit));
      if (this.getSupportActionBar() != null) {
         this.getSupportActionBar().hide();
      }
      this.getWindow().getDecorView().setSystemUiVisibility(4102);
      this.setRequestedOrientation(6);
      ((PlayerView) this.binding.videoView).setResizeMode(2);
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((PlayerView) this.binding.videoView).getLayoutParams();
      params.width = -1;
      params.height = -1;
      ((PlayerView) this.binding.videoView).setLayoutParams(params);
      this.isFullscreen = true;
   }

   /**
    * Download buttons: remembers which download onRequestPermissionsResult starts ("1" the video,
    * "2" the second file) and starts it at once when storage access is granted (not asked from
    * API 33 on).
    */
   public final void requestDownload(String action) {
      // Saved before any dialog so onRequestPermissionsResult can start the same download
      // afterwards.
      this.permissionAction = action;
      // From API 33 on no storage check is made, and the download starts at once.
      if (android.os.Build.VERSION.SDK_INT >= 33 || ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
         if ("1".equals(action)) {
            this.startVideoDownload();
         } else {
            this.startSecondaryDownload();
         }
      } else {
         // 10011 is the request code that onRequestPermissionsResult matches.
         androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10011);
      }
   }

   /**
    * The special class banner and its details button open the special course's page.
    */
   public final void openSpecialCourse() {
      // Passes the course id with isSpecial true. The screen is opened only when the banner was
      // shown, so specialCourse is set.
      Intent intent = new Intent(this, SliderCourseActivity.class);
      intent.putExtra("id", this.specialCourse.getCourseID());
      intent.putExtra("isSpecial", true);
      this.startActivity(intent);
   }

   /**
    * Posts the typed comment to this recording's comment list and shows it at the top of the list
    * at once, as VideoDownloadActivity does (the list is read once, when the player opens).
    */
   public final void sendComment() {
      EditText commentBox = (EditText) this.binding.commentBox;
      String comment = commentBox.getText().toString().trim();
      if (comment.isEmpty()) {
         Toast.makeText(this, this.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
         return;
      }
      // ServerValue.TIMESTAMP is replaced with the server's time when the database stores the
      // comment. The local copy gets the device time on the next lines so it can be shown right
      // away.
      RecordedCommentModel model = new RecordedCommentModel(this.userInfo.getUserId(), this.userInfo.getName(), comment, com.google.firebase.database.ServerValue.TIMESTAMP, new ArrayList<>());
      this.firebaseViewModel.sendRecordedComment(model, this.recordingSchedule);
      model.setPostedAt(System.currentTimeMillis());
      Map<String, RecordedCommentModel> local = new android.util.ArrayMap<>();
      local.put("", model);
      // Inserting at index 0 puts the new comment first. The adapter then gets the whole list
      // again.
      this.commentMaps.add(0, local);
      this.commentsAdapter.setComments((List) this.commentMaps);
      commentBox.setText("");
   }

   /**
    * Builds a NewDownloadModel for currentUrl, saves it with DownloadHelper, sets it as the latest
    * download in NewDownloadViewModel and opens DownloadsActivity.
    */
   public final void startVideoDownload() {
      timber.log.Timber.d("url : %s", this.currentUrl);
      timber.log.Timber.d("youtubelink : %s", this.youtubeLink);

      try {
         Intent intent;
         CourseModel downloadVideoStart;
         // A selected regular course supplies the expiry date and the course id, and this screen
         // closes. Otherwise the folder course supplies the id with no expiry, and this screen
         // stays open.
         if ((downloadVideoStart = this.courseViewModel.getSelectedCourseModel()) != null) {
            String id = this.recordModel.getId();
            String title = this.recordModel.getTitle();
            String youtubeLink = this.youtubeLink;
            // HLS sources are saved without ".m3u8", so "lesson.m3u8" is stored as "lesson".
            String currentUrl = this.isHls ? this.currentUrl.replace(".m3u8", "") : this.currentUrl;
            String secondaryUrl;
            if (this.isHls) {
               secondaryUrl = this.currentUrl.replace(".m3u8", "");
            }

            // The fifth model field gets the value newVideoFilePath returns for the user name.
            secondaryUrl = AppHelper.newVideoFilePath(this.userInfo.getUserName(), this);
            String expiryDate;
            if (AppHelper.isNullOrEmpty(downloadVideoStart.getExpiryDate())) {
               expiryDate = "";
            } else {
               expiryDate = downloadVideoStart.getExpiryDate();
            }
            String downloadID = downloadVideoStart.getId();
            String encryptedLink = String.valueOf(this.recordModel.getYtFlag());
            NewDownloadModel downloadModel = new NewDownloadModel(id, title, youtubeLink, currentUrl, secondaryUrl, "Video", "0", "0", expiryDate, downloadID, encryptedLink);
            DownloadHelper.saveRecordDownload(downloadModel, this.recordModel);
            this.newDownloadViewModel.setLatestVideoDownloadModel(downloadModel);
            intent = new Intent(this, DownloadsActivity.class);
            this.startActivity(intent);
            this.finish();
         } else {
            // If no folder course is selected either, getId throws, and the catch below builds the
            // model instead.
            downloadVideoStart = this.folderCourseViewModel.getSelectedCourse();
            String id = this.recordModel.getId();
            String title = this.recordModel.getTitle();
            String youtubeLink = this.youtubeLink;
            String currentUrl;
            if (this.isHls) {
               currentUrl = this.currentUrl.replace(".m3u8", "");
            } else {
               currentUrl = this.currentUrl;
            }

            String secondaryUrl;
            if (this.isHls) {
               secondaryUrl = this.currentUrl.replace(".m3u8", "");
            }

            secondaryUrl = AppHelper.newVideoFilePath(this.userInfo.getUserName(), this);
            String encryptedLink = downloadVideoStart.getId();
            String encryptedLink2 = String.valueOf(this.recordModel.getYtFlag());
            NewDownloadModel downloadModel = new NewDownloadModel(id, title, youtubeLink, currentUrl, secondaryUrl, "Video", "0", "0", "", encryptedLink, encryptedLink2);
            DownloadHelper.saveRecordDownload(downloadModel, this.recordModel);
            this.newDownloadViewModel.setLatestVideoDownloadModel(downloadModel);
            intent = new Intent(this, DownloadsActivity.class);
            this.startActivity(intent);
         }
      } catch (Exception e) {
         e.printStackTrace();
         String id = this.recordModel.getId();
         String title = this.recordModel.getTitle();
         String youtubeLink = this.youtubeLink;
         String encryptedLink;
         if (this.isHls) {
            encryptedLink = this.currentUrl.replace(".m3u8", "");
         } else {
            encryptedLink = this.currentUrl;
         }

         if (this.isHls) {
            this.currentUrl.replace(".m3u8", "");
         }

         String downloadPath = AppHelper.newVideoFilePath(this.userInfo.getUserName(), this);
         String encryptedLink2 = String.valueOf(this.recordModel.getYtFlag());
         NewDownloadModel downloadModel = new NewDownloadModel(id, title, youtubeLink, encryptedLink, downloadPath, "Video", "0", "0", "", "", encryptedLink2);
         DownloadHelper.saveRecordDownload(downloadModel, this.recordModel);
         this.newDownloadViewModel.setLatestVideoDownloadModel(downloadModel);
         Intent intent = new Intent(this, DownloadsActivity.class);
         this.startActivity(intent);
      }

   }

   /**
    * Follows the same flow as startVideoDownload for secondaryUrl, except that a failure is only
    * printed and no download starts.
    */
   public final void startSecondaryDownload() {
      timber.log.Timber.d("url2 : %s", this.secondaryUrl);
      timber.log.Timber.d("youtubelink : %s", this.youtubeLink);

      try {
         Intent intent = null;
         CourseModel course;
         if ((course = this.courseViewModel.getSelectedCourseModel()) != null) {
            String id = this.recordModel.getId();
            String title = this.recordModel.getTitle();
            String youtubeLink = this.youtubeLink;
            // isHls was derived from currentUrl, yet it also decides whether ".m3u8" is stripped
            // from secondaryUrl.
            String videoUrl = this.isHls ? this.secondaryUrl.replace(".m3u8", "") : this.secondaryUrl;
            String videoFilePath;
            if (this.isHls) {
               videoFilePath = this.currentUrl.replace(".m3u8", "");
            }

            videoFilePath = AppHelper.newVideoFilePath(this.userInfo.getUserName(), this);
            String expiryDate;
            if (!AppHelper.isNullOrEmpty(course.getExpiryDate())) {
               expiryDate = course.getExpiryDate();
            } else {
               expiryDate = "";
            }

            String courseId = course.getId();
            String ytFlag = String.valueOf(this.recordModel.getYtFlag());
            NewDownloadModel downloadModel = new NewDownloadModel(id, title, youtubeLink, videoUrl, videoFilePath, "Video", "0", "0", expiryDate, courseId, ytFlag);
            DownloadHelper.saveRecordDownload(downloadModel, this.recordModel);
            this.newDownloadViewModel.setLatestVideoDownloadModel(downloadModel);
            intent = new Intent(this, DownloadsActivity.class);
            this.startActivity(intent);
            this.finish();
         } else {
            course = this.folderCourseViewModel.getSelectedCourse();
            String id = this.recordModel.getId();
            String title = this.recordModel.getTitle();
            String youtubeLink = this.youtubeLink;
            String videoUrl;
            if (this.isHls) {
               videoUrl = this.secondaryUrl.replace(".m3u8", "");
            } else {
               videoUrl = this.secondaryUrl;
            }

            String videoFilePath;
            if (this.isHls) {
               videoFilePath = this.currentUrl.replace(".m3u8", "");
            }

            videoFilePath = AppHelper.newVideoFilePath(this.userInfo.getUserName(), this);
            String courseId = course.getId();
            String ytFlag = String.valueOf(this.recordModel.getYtFlag());
            NewDownloadModel downloadModel = new NewDownloadModel(id, title, youtubeLink, videoUrl, videoFilePath, "Video", "0", "0", "", courseId, ytFlag);
            DownloadHelper.saveRecordDownload(downloadModel, this.recordModel);
            this.newDownloadViewModel.setLatestVideoDownloadModel(downloadModel);
            intent = new Intent(this, DownloadsActivity.class);
            this.startActivity(intent);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Marks the user live on the comment thread and starts playback, either directly or through the
    * permission check.
    */
   @Override
   public final void onStart() {
      super.onStart();
      if (!AppHelper.isNullOrEmpty(this.recordingSchedule) && ViewFinder.isCommentsEnabled()) {
         this.firebaseViewModel.setLiveUser(this.recordingSchedule, this.userInfo.getUserId());
      }

      // With video limits on, no player is built here. The permission request passes this
      // activity, and handleVideoPermission builds the player when isPurchase is true.
      if (AppHelper.isVideoLimitsEnabled(this.dashboardViewModel.getConfigurationModel())) {
         this.videoRecordViewModel.getVideoPermission(this.recordModel.getCourseId(), this.recordModel.getId(), this.recordModel.getYtFlag(), this);
      } else if (ViewFinder.isBackgroundPlayEnabled()) {
         if (this.player != null && !this.player.isPlaying()) {
            if (this.player != null && this.secondaryUrl != null && !this.secondaryUrl.isEmpty()) {
               this.initializePlayer(this.secondaryUrl);
            } else {
               this.initializePlayer(this.currentUrl);
            }
         }
      } else if (this.player != null && this.secondaryUrl != null && !this.secondaryUrl.isEmpty()) {
         this.initializePlayer(this.secondaryUrl);
      } else {
         this.initializePlayer(this.currentUrl);
      }

   }

   /**
    * Repeats onStart's steps, so every return to the foreground runs the same live-user,
    * permission or player setup again.
    */
   @Override
   public final void onResume() {
      super.onResume();
      if (!AppHelper.isNullOrEmpty(this.recordingSchedule) && ViewFinder.isCommentsEnabled()) {
         this.firebaseViewModel.setLiveUser(this.recordingSchedule, this.userInfo.getUserId());
      }

      if (AppHelper.isVideoLimitsEnabled(this.dashboardViewModel.getConfigurationModel())) {
         this.videoRecordViewModel.getVideoPermission(this.recordModel.getCourseId(), this.recordModel.getId(), this.recordModel.getYtFlag(), this);
      } else if (ViewFinder.isBackgroundPlayEnabled()) {
         if (this.player != null && !this.player.isPlaying()) {
            if (this.player != null && this.secondaryUrl != null && !this.secondaryUrl.isEmpty()) {
               this.initializePlayer(this.secondaryUrl);
            } else {
               this.initializePlayer(this.currentUrl);
            }
         }
      } else if (this.player != null && this.secondaryUrl != null && !this.secondaryUrl.isEmpty()) {
         this.initializePlayer(this.secondaryUrl);
      } else {
         this.initializePlayer(this.currentUrl);
      }

   }

   /**
    * Without background play, API 24 and later close the screen once it is no longer visible.
    * onPause covers older versions.
    */
   @Override
   public final void onStop() {
      super.onStop();
      if (!ViewFinder.isBackgroundPlayEnabled() && com.google.android.exoplayer2.util.Util.SDK_INT >= 24) {
         this.finish();
      }

   }

   /**
    * Below API 24 the screen closes as soon as it is paused. The live-user entry is removed at
    * every pause.
    */
   @Override
   public final void onPause() {
      super.onPause();
      if (com.google.android.exoplayer2.util.Util.SDK_INT < 24) {
         this.finish();
      }

      if (!AppHelper.isNullOrEmpty(this.recordingSchedule) && ViewFinder.isCommentsEnabled()) {
         this.firebaseViewModel.removeLiveUser(this.recordingSchedule, this.userInfo.getUserId());
      }

   }

   /**
    * Reshapes the layout on rotation without recreating the activity. Landscape gives the player
    * container the full height, and portrait restores the title, buttons, comments and fixed
    * height.
    */
   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      DisplayMetrics metrics;
      // The branch for orientation value 2 hides the title and the button area and stretches the
      // container to match the parent.
      if (newConfig.orientation == 2) {
         try {
            // getSupportActionBar may return null, and the empty catch swallows that case.
            this.getSupportActionBar().hide();
         } catch (Exception e) {
         }

         this.binding.name.setVisibility(View.INVISIBLE);
         ((NestedScrollView) this.binding.buttonsChat).setVisibility(View.GONE);
         ((RelativeLayout) this.binding.linearLayout).getLayoutParams().height = -1;
         ((RelativeLayout) this.binding.linearLayout).requestLayout();
      } else if (newConfig.orientation == 1) {
         timber.log.Timber.d("setPortrait");
         // Returning to portrait rebuilds the comment section, which creates a new adapter and
         // requests the comments again.
         if (!AppHelper.isNullOrEmpty(this.recordingSchedule) && ViewFinder.isCommentsEnabled()) {
            this.showCommentsSection();
         } else {
            this.binding.commentsLayout.getBodyLayout().setVisibility(View.GONE);
            this.binding.commentBox.setVisibility(View.GONE);
         }

         metrics = new DisplayMetrics();
         this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
         // Uses the same potrairtsize2 dimension as exitFullscreen.
         int portraitHeight = R.dimen.potrairtsize2;
         ((RelativeLayout) this.binding.linearLayout).getLayoutParams().height = this.getResources().getDimensionPixelSize(portraitHeight);
         ((RelativeLayout) this.binding.linearLayout).requestLayout();
         this.getSupportActionBar().show();
         this.binding.name.setVisibility(View.VISIBLE);
         ((NestedScrollView) this.binding.buttonsChat).setVisibility(View.VISIBLE);
         // This last visibility step looks only at the global comments switch.
         if (ViewFinder.isCommentsEnabled()) {
            this.binding.commentsLayout.getBodyLayout().setVisibility(View.VISIBLE);
         } else {
            this.binding.commentsLayout.getBodyLayout().setVisibility(View.GONE);
         }
      }

   }

   /**
    * Only code 10011 is handled. A first result of 0, the value requestDownload also treats as
    * granted, starts the download saved in permissionAction; any other result shows a toast.
    */
   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      if (requestCode == 10011) {
         if (grantResults.length > 0 && grantResults[0] == 0) {
            if (!this.permissionAction.isEmpty() && "1".equals(this.permissionAction)) {
               this.startVideoDownload();
            } else if (!this.permissionAction.isEmpty() && "2".equals(this.permissionAction)) {
               this.startSecondaryDownload();
            }
         } else {
            Toast.makeText(this, this.getResources().getString(R.string.allow_permission_to_continue), Toast.LENGTH_SHORT).show();
         }
      }

   }

	/**
	 * Called only from startSizeCheck's worker thread. It reads and clears the saved quality,
	 * measures the remote file, pads the size for 720 or 1080 quality, and posts a DeferredAction
	 * with the byte count to the UI thread.
	 */
	public static void fetchContentLength(StreamingActivity activity, String url, VideoDownloadQuality downloadQuality) {
		try
		{
			// The type token gives Gson the target type for the stored JSON.
			Type type = new QualityModelTypeToken().getType();
			// An empty stored string makes Gson return null, and then no padding is added.
			activity.selectedQuality = (QualityModel) new com.google.gson.Gson().fromJson(activity.sharedpreferences.getString("CURRENT_QUALITY", ""), type);
			// Cleared at once, so a saved quality affects only one size check.
			activity.sharedpreferences.edit().putString("CURRENT_QUALITY", "").apply();
			URL urlObj = new URL(url);
			URLConnection ucon = urlObj.openConnection();
			ucon.connect();
			// getContentLength returns an int, -1 when the length is unknown or larger than
			// Integer.MAX_VALUE. The value is widened to long before padding.
			long lengthOfFile = ucon.getContentLength();
			if(activity.selectedQuality != null)
			{
				// 720 is tested before 1080. For example, a 400,000,000-byte file with quality
				// "720p" becomes 400,000,000 plus parseSizeToBytes("100 MB").
				if(activity.selectedQuality.getQuality().contains("720"))
				{
					lengthOfFile += AppHelper.parseSizeToBytes("100 MB");
				}
				else if(activity.selectedQuality.getQuality().contains("1080"))
				{
					lengthOfFile += AppHelper.parseSizeToBytes("150 MB");
				}
			}
			// The padded length and the requested quality go to the UI thread together.
			activity.runOnUiThread(new DeferredAction(activity, downloadQuality, lengthOfFile, 0));
		}
		catch (IOException e)
		{
			// Only IOException is caught, which includes a malformed URL. In that case no
			// DeferredAction is posted.
			e.printStackTrace();
		}
   }
}
