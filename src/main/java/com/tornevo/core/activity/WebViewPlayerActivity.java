/*
 * Plays a recorded lesson in an embedded WebView and lets the user queue it for download, open its
 * quiz, and see pinned and live chat messages. onCreate inflates and checks the layout, reads the
 * selected AllRecordModel from VideoRecordViewModel, picks url from the first encrypted link or
 * else the download link, loads the embed URL and wires the buttons. The lifecycle methods
 * register and remove this user as live under youtubeVideoLink, and onDestroy reports the watch
 * time measured from startTime. Both download methods build a NewDownloadModel, save it, hand it
 * to NewDownloadViewModel and switch to DownloadsActivity.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.CourseListFragment;
import listeners.MessagesListener;
import listeners.VideoQuizListener;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.EncryptedRecordModel;
import com.tornevo.core.model.LiveAdminPinnedModel;
import com.tornevo.core.model.LiveChatModel;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.VideoDownloadQuality;
import com.tornevo.core.view.WebViewPlayerView;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.dream_classes.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.exoplayer2.ui.PlayerView;

import androidx.core.content.ContextCompat;

import app.config.AppConfig;

import app.ui.binding.PinnedLayoutBinding;
import app.ui.binding.WebViewPlayerBinding;

import downloads.DownloadHelper;

import app.helpers.AppHelper;
import app.helpers.ImageLoader;
import app.helpers.StorageChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.ActionClickListener;
import app.listeners.BaseActivity;
import app.listeners.ClickHandler;
import listeners.QualitySizeRunnable;
import app.listeners.WebViewPlayerClickListener;

import app.logging.Logger;

import app.text.StringUtils;

import app.ui.binding.ToolbarBinding;

import app.util.ViewFinder;

public final class WebViewPlayerActivity extends BaseActivity implements VideoQuizListener, CourseListFragment, MessagesListener {
    /**
     * The record being played, taken from VideoRecordViewModel.getSelectedRecordVideo in onCreate.
     * onDestroy, both download methods, the permission calls and onAdminPinnedMessages read its
     * id, courseId, title, ytFlag or chatStatus from it.
     */
    public AllRecordModel allRecordModel;
    /**
     * Records which download button asked for storage permission so onRequestPermissionsResult can
     * resume the same path after the grant. downloadButton2 sets "2", which leads to
     * startDownloadFromCourse; a value of "1" leads to startDownloadFromFolder; the initial empty
     * string starts neither.
     */
    public String buttonType = "";
    public CourseViewModel courseViewModel;
    public FolderCourseViewModel folderCourseViewModel;
    public FirebaseViewModel firebaseViewModel;
    /**
     * Written only by onConfigurationChanged: true after the landscape layout is applied, false
     * after the portrait layout. It starts false, even if the activity is created in landscape.
     */
    public boolean isFullscreen;
    /**
     * Holds the admin chat entries built in onAdminPinnedMessages. It starts as an empty list in
     * onCreate and is then cleared and refilled in place, never replaced, each time the record's
     * chatStatus is "2".
     */
    public ArrayList localChat;
    public NewDownloadViewModel newDownloadViewModel;
    /**
     * Wall-clock milliseconds taken in onCreate; onDestroy subtracts it from the current time to
     * get the duration it sends to postVideoWatchTime.
     */
    public long startTime;
    /**
     * Media address used for the size probe and for every download model: the first encrypted
     * link's path when the record has any, otherwise its download link. A value of "0" or an empty
     * string keeps the download button hidden.
     */
    public String url;
    public VideoQuizViewModel videoQuizViewModel;
    /**
     * Taken from the record's imageUrl in onCreate. It is the key for every FirebaseViewModel call
     * in this class (setLiveUser, removeLiveUser and both listener removals) and is stored as the
     * third field of each NewDownloadModel.
     */
    public String youtubeVideoLink;
    public VideoRecordViewModel videoRecordViewModel;

    public static final int INITIAL_VALUE = 0;

    /**
     * Holds the views of activity_web_view_player. It is assigned once in onCreate, only after
     * every required child view has been found, and each later read checks it and throws if that
     * assignment has not happened.
     */
    public WebViewPlayerBinding binding;

    /**
     * Sets up the screen in a fixed order: window flags, view lookup and binding, toolbar, view
     * models, record-derived fields, then listeners and server calls. Later steps read fields set
     * by earlier ones: allRecordModel needs videoRecordViewModel, and url, the title, the embed
     * URL and the quiz button all need allRecordModel, so reordering these steps makes the null
     * checks throw.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // Receives the chosen media address in the branch below before it is stored in url.
        String str;

        super.onCreate(bundle);
        // 8192 is WindowManager.LayoutParams.FLAG_SECURE; with either AppConfig flag on, the
        // window content is kept out of screenshots and non-secure displays. The flag is set
        // before any content view exists, so it covers the screen from its first frame.
        if (AppConfig.secureFlagEnabled || AppConfig.secureFlagOverride) {
            getWindow().setFlags(8192, 8192);
        }
        // The decor view is the window's top-level view; system UI visibility flags set on it
        // apply to the whole window, not just this layout.
        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        // 4102 is SYSTEM_UI_FLAG_HIDE_NAVIGATION (2) plus SYSTEM_UI_FLAG_FULLSCREEN (4) plus
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY (4096): 2 + 4 + 4096 = 4102. The status and navigation
        // bars start hidden and a swipe shows them only briefly.
        decorView.setSystemUiVisibility(4102);
        // Inflated without a parent and without attaching, so the root can be cast to LinearLayout
        // below and passed to setContentView by hand once all required children are confirmed.
        View inflate = getLayoutInflater().inflate(R.layout.activity_web_view_player, null, false);
        // i10 is set to the id of each view just before it is looked up, so when a lookup returns
        // null control falls out of the nest to the NullPointerException at the end with that id;
        // for example, a layout without comment_box ends with a message built from comment_box's
        // resource name. The else branches below reassign the same id, and the lookups without an
        // else rely on this earlier assignment.
        int i10 = R.id.attempt_quiz;
        Button button = (Button) ViewFinder.findView(inflate, i10);
        if (button != null) {
            i10 = R.id.backToNormal;
            ImageView imageView = (ImageView) ViewFinder.findView(inflate, i10);
            if (imageView != null) {
                i10 = R.id.backToPortrait;
                ImageView imageView2 = (ImageView) ViewFinder.findView(inflate, i10);
                if (imageView2 != null) {
                    i10 = R.id.bottom_layout;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(inflate, i10);
                    if (linearLayout != null) {
                        i10 = R.id.button_relative_view;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findView(inflate, i10);
                        if (relativeLayout != null) {
                            i10 = R.id.buttons_chat;
                            NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findView(inflate, i10);
                            if (nestedScrollView != null) {
                                i10 = R.id.chat;
                                TextView textView = (TextView) ViewFinder.findView(inflate, i10);
                                if (textView != null) {
                                    i10 = R.id.chat_layout;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findView(inflate, i10);
                                    if (relativeLayout2 != null) {
                                        i10 = R.id.chat_list;
                                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(inflate, i10);
                                        if (recyclerView != null) {
                                            i10 = R.id.comment_box;
                                            EditText editText = (EditText) ViewFinder.findView(inflate, i10);
                                            if (editText != null) {
                                                i10 = R.id.download;
                                                ImageView imageView3 = (ImageView) ViewFinder.findView(inflate, i10);
                                                if (imageView3 != null) {
                                                    i10 = R.id.download_button;
                                                    Button button2 = (Button) ViewFinder.findView(inflate, i10);
                                                    if (button2 != null) {
                                                        i10 = R.id.download_button2;
                                                        Button button3 = (Button) ViewFinder.findView(inflate, i10);
                                                        if (button3 != null) {
                                                            i10 = R.id.downloadLayout;
                                                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findView(inflate, i10);
                                                            if (linearLayout2 != null) {
                                                                i10 = R.id.fullscreen;
                                                                ImageView imageView4 = (ImageView) ViewFinder.findView(inflate, i10);
                                                                if (imageView4 != null) {
                                                                    // This id is taken from a library package's R class
                                                                    // instead of the app's own, yet it is searched for
                                                                    // in the same inflated tree as the other ids and
                                                                    // must be present like them.
                                                                    i10 = com.razorpay.R.id.info;
                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findView(inflate, i10);
                                                                    if (linearLayout3 != null) {
                                                                        // The inflated root itself; it becomes the content
                                                                        // view and is passed to the binding in two argument
                                                                        // positions.
                                                                        LinearLayout linearLayout4 = (LinearLayout) inflate;
                                                                        i10 = R.id.main_layout;
                                                                        LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findView(inflate, i10);
                                                                        if (linearLayout5 != null) {
                                                                            i10 = R.id.pinned_layout;
                                                                            View findView = ViewFinder.findView(inflate, i10);
                                                                            if (findView != null) {
                                                                                // The pinned area is an included layout, so its root
                                                                                // is wrapped in PinnedLayoutBinding to reach
                                                                                // userName, userComment, postedAt and container
                                                                                // later in showPinnedMessage.
                                                                                PinnedLayoutBinding bind = PinnedLayoutBinding.bind(findView);
                                                                                i10 = R.id.player_layout;
                                                                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewFinder.findView(inflate, i10);
                                                                                if (relativeLayout3 != null) {
                                                                                    i10 = R.id.playerView;
                                                                                    PlayerView playerView = (PlayerView) ViewFinder.findView(inflate, i10);
                                                                                    if (playerView != null) {
                                                                                        i10 = R.id.relativeLayout;
                                                                                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewFinder.findView(inflate, i10);
                                                                                        if (relativeLayout4 != null) {
                                                                                            i10 = R.id.send;
                                                                                            Button button4 = (Button) ViewFinder.findView(inflate, i10);
                                                                                            if (button4 != null) {
                                                                                                i10 = R.id.time_left;
                                                                                                TextView textView2 = (TextView) ViewFinder.findView(inflate, i10);
                                                                                                if (textView2 != null) {
                                                                                                    i10 = R.id.time_left_layout;
                                                                                                    LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findView(inflate, i10);
                                                                                                    if (linearLayout6 != null) {
                                                                                                        i10 = R.id.title_tv;
                                                                                                        TextView textView3 = (TextView) ViewFinder.findView(inflate, i10);
                                                                                                        if (textView3 != null) {
                                                                                                            i10 = R.id.toolbar;
                                                                                                            View findView2 = ViewFinder.findView(inflate, i10);
                                                                                                            if (findView2 != null) {
                                                                                                                // The toolbar is also an included layout;
                                                                                                                // ToolbarBinding exposes both the toolbar used as
                                                                                                                // the action bar and the root that
                                                                                                                // onConfigurationChanged hides in landscape.
                                                                                                                ToolbarBinding bind2 = ToolbarBinding.bind(findView2);
                                                                                                                i10 = R.id.view;
                                                                                                                // view and view1 are only checked for presence;
                                                                                                                // neither lookup result is kept, but a layout
                                                                                                                // missing either still makes onCreate throw.
                                                                                                                if (ViewFinder.findView(inflate, i10) != null) {
                                                                                                                    i10 = R.id.view1;
                                                                                                                    if (ViewFinder.findView(inflate, i10) != null) {
                                                                                                                        i10 = R.id.watch_fullscreen;
                                                                                                                        ImageView imageView5 = (ImageView) ViewFinder.findView(inflate, i10);
                                                                                                                        if (imageView5 != null) {
                                                                                                                            i10 = R.id.webview_player_view;
                                                                                                                            WebViewPlayerView webViewPlayerView = (WebViewPlayerView) ViewFinder.findView(inflate, i10);
                                                                                                                            if (webViewPlayerView != null) {
                                                                                                                                // From here on the binding exists, and every access
                                                                                                                                // below goes through the binding field rather than
                                                                                                                                // the local view variables found above.
                                                                                                                                this.binding = new WebViewPlayerBinding(linearLayout4, button, relativeLayout, nestedScrollView, recyclerView, imageView3, button2, button3, imageView4, linearLayout4, bind, relativeLayout3, textView2, linearLayout6, textView3, bind2, webViewPlayerView);
                                                                                                                                setContentView(linearLayout4);
                                                                                                                                // Timing starts only after the content view is set,
                                                                                                                                // so inflation and view lookup are not counted in
                                                                                                                                // the watch time sent from onDestroy.
                                                                                                                                this.startTime = System.currentTimeMillis();
                                                                                                                                WebViewPlayerBinding webViewPlayerBinding = this.binding;
                                                                                                                                if (webViewPlayerBinding == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                                // The toolbar must be installed as the action bar
                                                                                                                                // before getSupportActionBar is queried. If the
                                                                                                                                // query still returns null, the blank title, up
                                                                                                                                // arrow and back icon are all skipped and only a log
                                                                                                                                // line marks it.
                                                                                                                                setSupportActionBar((Toolbar) webViewPlayerBinding.toolbarBinding.toolbar);
                                                                                                                                if (getSupportActionBar() != null) {
                                                                                                                                    ActionBar supportActionBar = getSupportActionBar();
                                                                                                                                    Intrinsics.checkNotNull(supportActionBar);
                                                                                                                                    // The action bar title stays blank; the record title
                                                                                                                                    // is shown in binding.title further down instead.
                                                                                                                                    supportActionBar.setTitle("");
                                                                                                                                    ActionBar supportActionBar2 = getSupportActionBar();
                                                                                                                                    Intrinsics.checkNotNull(supportActionBar2);
                                                                                                                                    supportActionBar2.setDisplayHomeAsUpEnabled(true);
                                                                                                                                    ActionBar supportActionBar3 = getSupportActionBar();
                                                                                                                                    Intrinsics.checkNotNull(supportActionBar3);
                                                                                                                                    // The up indicator is replaced with the app's back
                                                                                                                                    // icon; with setDisplayHomeAsUpEnabled(true) taps on
                                                                                                                                    // it arrive as the home menu item.
                                                                                                                                    supportActionBar3.setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
                                                                                                                                    ActionBar supportActionBar4 = getSupportActionBar();
                                                                                                                                    Intrinsics.checkNotNull(supportActionBar4);
                                                                                                                                    supportActionBar4.setDisplayShowHomeEnabled(true);
                                                                                                                                } else {
                                                                                                                                    Logger.log("TOOLBAR NULL");
                                                                                                                                }
                                                                                                                                // Each view model comes from this activity's
                                                                                                                                // ViewModelProvider, so all of them live in this
                                                                                                                                // screen's store and are kept across a recreation of
                                                                                                                                // this activity, such as a rotation that
                                                                                                                                // onConfigurationChanged does not receive.
                                                                                                                                this.newDownloadViewModel = (NewDownloadViewModel) new ViewModelProvider(this).get(NewDownloadViewModel.class);
                                                                                                                                this.courseViewModel = (CourseViewModel) new ViewModelProvider(this).get(CourseViewModel.class);
                                                                                                                                this.folderCourseViewModel = (FolderCourseViewModel) new ViewModelProvider(this).get(FolderCourseViewModel.class);
                                                                                                                                this.videoQuizViewModel = (VideoQuizViewModel) new ViewModelProvider(this).get(VideoQuizViewModel.class);
                                                                                                                                VideoRecordViewModel videoRecordViewModel = (VideoRecordViewModel) new ViewModelProvider(this).get(VideoRecordViewModel.class);
                                                                                                                                this.videoRecordViewModel = videoRecordViewModel;
                                                                                                                                // getSelectedRecordVideo is expected to return a
                                                                                                                                // record; a null one fails the check on the next
                                                                                                                                // lines and aborts onCreate before any other field
                                                                                                                                // is filled.
                                                                                                                                if (videoRecordViewModel == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("videoRecordViewModel");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                                AllRecordModel selectedRecordVideo = videoRecordViewModel.getSelectedRecordVideo();
                                                                                                                                Intrinsics.checkNotNullExpressionValue(selectedRecordVideo, "videoRecordViewModel.selectedRecordVideo");
                                                                                                                                this.allRecordModel = selectedRecordVideo;
                                                                                                                                this.firebaseViewModel = (FirebaseViewModel) new ViewModelProvider(this).get(FirebaseViewModel.class);
                                                                                                                                AllRecordModel allRecordModel = this.allRecordModel;
                                                                                                                                if (allRecordModel == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                                Logger.log(allRecordModel.toString());
                                                                                                                                AllRecordModel allRecordModel2 = this.allRecordModel;
                                                                                                                                if (allRecordModel2 == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                                // youtubeVideoLink is filled from imageUrl as it
                                                                                                                                // stands; a null imageUrl fails the check below and
                                                                                                                                // stops onCreate here.
                                                                                                                                String imageUrl = allRecordModel2.getImageUrl();
                                                                                                                                Intrinsics.checkNotNullExpressionValue(imageUrl, "allRecordModel.imageUrl");
                                                                                                                                this.youtubeVideoLink = imageUrl;
                                                                                                                                AllRecordModel allRecordModel3 = this.allRecordModel;
                                                                                                                                if (allRecordModel3 == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                                // Prefer the first encrypted link, fall back to the plain download link
                                                                                                                                if (!AppHelper.isListEmpty(allRecordModel3.getEncryptedLinks()) && allRecordModel3.getEncryptedLinks().size() != 0) {
                                                                                                                                    // isListEmpty is tested first, so size() and get(0)
                                                                                                                                    // are reached only for a non-empty list. With two
                                                                                                                                    // encrypted entries only the path at index 0 is
                                                                                                                                    // used; index 1 is never read here.
                                                                                                                                    str = ((EncryptedRecordModel) allRecordModel3.getEncryptedLinks().get(0)).getPath();
                                                                                                                                    Intrinsics.checkNotNullExpressionValue(str, "allRecordModel.encryptedLinks[0].path");
                                                                                                                                } else {
                                                                                                                                    // With no encrypted entries the plain download link
                                                                                                                                    // is used unchanged; it may be "0" or empty, which
                                                                                                                                    // the visibility tests below treat as having nothing
                                                                                                                                    // to download.
                                                                                                                                    str = allRecordModel3.getDownloadLink();
                                                                                                                                    Intrinsics.checkNotNullExpressionValue(str, "allRecordModel.downloadLink");
                                                                                                                                }
                                                                                                                                this.url = str;
                                                                                                                                // localChat starts as an empty list so the clear and
                                                                                                                                // addAll in onAdminPinnedMessages find an existing
                                                                                                                                // list instead of throwing.
                                                                                                                                this.localChat = new ArrayList();
                                                                                                                                WebViewPlayerBinding webViewPlayerBinding2 = this.binding;
                                                                                                                                if (webViewPlayerBinding2 == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                                TextView textView4 = webViewPlayerBinding2.title;
                                                                                                                                AllRecordModel allRecordModel7 = this.allRecordModel;
                                                                                                                                if (allRecordModel7 == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                                // The record title goes into the title view below
                                                                                                                                // the player; onConfigurationChanged hides this view
                                                                                                                                // in landscape and shows it again in portrait.
                                                                                                                                textView4.setText(allRecordModel7.getTitle());
                                                                                                                                AllRecordModel allRecordModel8 = this.allRecordModel;
                                                                                                                                if (allRecordModel8 == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                                Logger.log(allRecordModel8.getEmbedUrl());
                                                                                                                                WebViewPlayerBinding webViewPlayerBinding3 = this.binding;
                                                                                                                                if (webViewPlayerBinding3 == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                                WebView webView = webViewPlayerBinding3.webView;
                                                                                                                                AllRecordModel allRecordModel9 = this.allRecordModel;
                                                                                                                                if (allRecordModel9 == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                                // The WebView plays the record's embed URL; the url
                                                                                                                                // chosen above is used only for the size probe and
                                                                                                                                // the download models, never loaded into the
                                                                                                                                // WebView.
                                                                                                                                webView.loadUrl(allRecordModel9.getEmbedUrl());
                                                                                                                                String str2 = this.url;
                                                                                                                                if (str2 == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("url");
                                                                                                                                    throw null;
                                                                                                                                } else if (StringUtils.matchesValue(str2, "0") || str2.length() == 0 || getResources().getConfiguration().orientation == 2) {
                                                                                                                                    WebViewPlayerBinding webViewPlayerBinding4 = this.binding;
                                                                                                                                    if (webViewPlayerBinding4 != null) {
                                                                                                                                        webViewPlayerBinding4.downloadButton.setVisibility(View.GONE);
                                                                                                                                    } else {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                }
                                                                                                                                String str3 = this.url;
                                                                                                                                if (str3 == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("url");
                                                                                                                                    throw null;
                                                                                                                                } else if (!AppHelper.isNullOrEmpty(str3) && !StringUtils.matchesValue(str3, "0") && getResources().getConfiguration().orientation != 2) {
                                                                                                                                    WebViewPlayerBinding webViewPlayerBinding5 = this.binding;
                                                                                                                                    if (webViewPlayerBinding5 != null) {
                                                                                                                                        // Making the button visible comes before the probe
                                                                                                                                        // thread starts, so the button is on screen before
                                                                                                                                        // the size result can arrive.
                                                                                                                                        webViewPlayerBinding5.downloadButton.setVisibility(View.VISIBLE);
                                                                                                                                        String str4 = this.url;
                                                                                                                                        if (str4 != null) {
                                                                                                                                            // The connection is opened off the main thread
                                                                                                                                            // because Android refuses network access there; only
                                                                                                                                            // the content length is read. runOnUiThread then
                                                                                                                                            // runs a QualitySizeRunnable with HIGH_QUALITY and
                                                                                                                                            // that length on the main thread. getContentLength
                                                                                                                                            // returns -1 when the server sends no length, and an
                                                                                                                                            // IOException is only printed, so no runnable is
                                                                                                                                            // posted.
                                                                                                                                            new Thread(() -> { try { Logger.log("Url :" + str4); java.net.URLConnection conn = new java.net.URL(str4).openConnection(); conn.connect(); runOnUiThread(new QualitySizeRunnable(VideoDownloadQuality.HIGH_QUALITY, this, conn.getContentLength())); } catch (java.io.IOException e) { e.printStackTrace(); } }).start();
                                                                                                                                        } else {
                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("url");
                                                                                                                                            throw null;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                }
                                                                                                                                WebViewPlayerBinding webViewPlayerBinding6 = this.binding;
                                                                                                                                if (webViewPlayerBinding6 == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                                ImageView imageView6 = webViewPlayerBinding6.fullscreen;
                                                                                                                                // The fullscreen icon and backToNormal share
                                                                                                                                // WebViewPlayerClickListener, built with this
                                                                                                                                // activity and 0 here and 1 for backToNormal further
                                                                                                                                // down.
                                                                                                                                imageView6.setOnClickListener(new WebViewPlayerClickListener(this, 0));
                                                                                                                                AllRecordModel allRecordModel10 = this.allRecordModel;
                                                                                                                                if (allRecordModel10 == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                                String quizTitleId = allRecordModel10.getQuizTitleId();
                                                                                                                                Intrinsics.checkNotNullExpressionValue(quizTitleId, "allRecordModel.quizTitleId");
                                                                                                                                // quizTitleId must be a decimal integer string:
                                                                                                                                // Integer.parseInt throws NumberFormatException for
                                                                                                                                // "" or any non-digit text, which aborts onCreate.
                                                                                                                                // For example "12" shows attempt_quiz, while "0" or
                                                                                                                                // "-3" hides it.
                                                                                                                                if (Integer.parseInt(quizTitleId) > 0) {
                                                                                                                                    WebViewPlayerBinding webViewPlayerBinding7 = this.binding;
                                                                                                                                    if (webViewPlayerBinding7 != null) {
                                                                                                                                        webViewPlayerBinding7.attemptQuiz.setVisibility(View.VISIBLE);
                                                                                                                                    } else {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    WebViewPlayerBinding webViewPlayerBinding8 = this.binding;
                                                                                                                                    if (webViewPlayerBinding8 != null) {
                                                                                                                                        webViewPlayerBinding8.attemptQuiz.setVisibility(View.GONE);
                                                                                                                                    } else {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                }
                                                                                                                                WebViewPlayerBinding webViewPlayerBinding9 = this.binding;
                                                                                                                                if (webViewPlayerBinding9 == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                                // The quiz button gets its handler even when it was
                                                                                                                                // just hidden; while GONE it receives no taps, so
                                                                                                                                // the handler only matters for records with a
                                                                                                                                // positive quizTitleId.
                                                                                                                                webViewPlayerBinding9.attemptQuiz.setOnClickListener(new ClickHandler(this, 23));
                                                                                                                                WebViewPlayerBinding webViewPlayerBinding10 = this.binding;
                                                                                                                                if (webViewPlayerBinding10 == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                                // downloadButton is handled by ActionClickListener,
                                                                                                                                // while downloadButton2 below runs its own
                                                                                                                                // permission check inline.
                                                                                                                                webViewPlayerBinding10.downloadButton.setOnClickListener(new ActionClickListener(this, 4));
                                                                                                                                WebViewPlayerBinding webViewPlayerBinding11 = this.binding;
                                                                                                                                if (webViewPlayerBinding11 == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                                // buttonType is set to "2" before any permission
                                                                                                                                // step, so a grant that arrives later through
                                                                                                                                // onRequestPermissionsResult resumes
                                                                                                                                // startDownloadFromCourse rather than the folder
                                                                                                                                // path.
                                                                                                                                webViewPlayerBinding11.downloadButton2.setOnClickListener(v -> {
                                                                                                                                    this.buttonType = "2";
                                                                                                                                    // From API 33 READ_EXTERNAL_STORAGE is superseded by
                                                                                                                                    // media-specific permissions, so the check is
                                                                                                                                    // skipped and the download starts at once. Below 33
                                                                                                                                    // the permission must already be granted; 0 is
                                                                                                                                    // PackageManager.PERMISSION_GRANTED.
                                                                                                                                    if (android.os.Build.VERSION.SDK_INT >= 33 || androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                                                                                                                                        startDownloadFromCourse();
                                                                                                                                    } else if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                                                                                                                                        Toast.makeText(this, getResources().getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
                                                                                                                                    } else {
                                                                                                                                        // Request code 10001 must match the value checked in
                                                                                                                                        // onRequestPermissionsResult, which then routes by
                                                                                                                                        // buttonType once the user answers.
                                                                                                                                        androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10001);
                                                                                                                                    }
                                                                                                                                });
                                                                                                                                // dashboardViewModel is inherited from BaseActivity.
                                                                                                                                // Only when its configuration enables video limits
                                                                                                                                // is getVideoPermission called, with this activity
                                                                                                                                // as the callback target.
                                                                                                                                if (AppHelper.isVideoLimitsEnabled(this.dashboardViewModel.getConfigurationModel())) {
                                                                                                                                    VideoRecordViewModel videoRecordViewModel2 = this.videoRecordViewModel;
                                                                                                                                    if (videoRecordViewModel2 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("videoRecordViewModel");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    AllRecordModel allRecordModel11 = this.allRecordModel;
                                                                                                                                    if (allRecordModel11 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    String courseId = allRecordModel11.getCourseId();
                                                                                                                                    AllRecordModel allRecordModel12 = this.allRecordModel;
                                                                                                                                    if (allRecordModel12 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    String id = allRecordModel12.getId();
                                                                                                                                    AllRecordModel allRecordModel13 = this.allRecordModel;
                                                                                                                                    if (allRecordModel13 == null) {
                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                                                                                                                                        throw null;
                                                                                                                                    }
                                                                                                                                    // ytFlag is passed here as the getter returns it,
                                                                                                                                    // while onDestroy and the download builders turn it
                                                                                                                                    // into a string with String.valueOf.
                                                                                                                                    videoRecordViewModel2.getVideoPermission(courseId, id, allRecordModel13.getYtFlag(), this);
                                                                                                                                }
                                                                                                                                WebViewPlayerBinding webViewPlayerBinding12 = this.binding;
                                                                                                                                if (webViewPlayerBinding12 == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                                // backToNormal gets the same listener class as the
                                                                                                                                // fullscreen icon, constructed with 1 instead of 0.
                                                                                                                                ImageView imageView7 = webViewPlayerBinding12.backToNormal;
                                                                                                                                imageView7.setOnClickListener(new WebViewPlayerClickListener(this, 1));
                                                                                                                                // finish() only schedules the close, so when
                                                                                                                                // StorageChecker.checkAccess returns true the rest
                                                                                                                                // of onCreate, including postWatchVideo, still runs
                                                                                                                                // before the activity goes away.
                                                                                                                                if (StorageChecker.checkAccess(this)) {
                                                                                                                                    finish();
                                                                                                                                }
                                                                                                                                // postWatchVideo receives the same courseId, id and
                                                                                                                                // ytFlag as getVideoPermission above, in the same
                                                                                                                                // order, and also gets this activity.
                                                                                                                                VideoRecordViewModel videoRecordViewModel3 = this.videoRecordViewModel;
                                                                                                                                if (videoRecordViewModel3 == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("videoRecordViewModel");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                                AllRecordModel allRecordModel14 = this.allRecordModel;
                                                                                                                                if (allRecordModel14 == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                                String courseId2 = allRecordModel14.getCourseId();
                                                                                                                                AllRecordModel allRecordModel15 = this.allRecordModel;
                                                                                                                                if (allRecordModel15 == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                                String id2 = allRecordModel15.getId();
                                                                                                                                AllRecordModel allRecordModel16 = this.allRecordModel;
                                                                                                                                if (allRecordModel16 == null) {
                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                                                                                                                                    throw null;
                                                                                                                                }
                                                                                                                                // Runs on every onCreate that gets this far,
                                                                                                                                // including a recreation of the activity, and does
                                                                                                                                // not depend on the video-limit setting.
                                                                                                                                videoRecordViewModel3.postWatchVideo(courseId2, id2, allRecordModel16.getYtFlag(), this);
                                                                                                                                return;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            i10 = R.id.watch_fullscreen;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        i10 = R.id.view1;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    i10 = R.id.view;
                                                                                                                }
                                                                                                            } else {
                                                                                                                i10 = R.id.toolbar;
                                                                                                            }
                                                                                                        } else {
                                                                                                            i10 = R.id.title_tv;
                                                                                                        }
                                                                                                    } else {
                                                                                                        i10 = R.id.time_left_layout;
                                                                                                    }
                                                                                                } else {
                                                                                                    i10 = R.id.time_left;
                                                                                                }
                                                                                            }
                                                                                        } else {
                                                                                            i10 = R.id.relativeLayout;
                                                                                        }
                                                                                    }
                                                                                } else {
                                                                                    i10 = R.id.player_layout;
                                                                                }
                                                                            } else {
                                                                                i10 = R.id.pinned_layout;
                                                                            }
                                                                        } else {
                                                                            i10 = R.id.main_layout;
                                                                        }
                                                                    } else {
                                                                        i10 = com.razorpay.R.id.info;
                                                                    }
                                                                }
                                                            } else {
                                                                i10 = R.id.downloadLayout;
                                                            }
                                                        } else {
                                                            i10 = R.id.download_button2;
                                                        }
                                                    } else {
                                                        i10 = R.id.download_button;
                                                    }
                                                } else {
                                                    i10 = R.id.download;
                                                }
                                            } else {
                                                i10 = R.id.comment_box;
                                            }
                                        } else {
                                            i10 = R.id.chat_list;
                                        }
                                    } else {
                                        i10 = R.id.chat_layout;
                                    }
                                } else {
                                    i10 = R.id.chat;
                                }
                            } else {
                                i10 = R.id.buttons_chat;
                            }
                        } else {
                            i10 = R.id.button_relative_view;
                        }
                    } else {
                        i10 = R.id.bottom_layout;
                    }
                } else {
                    i10 = R.id.backToPortrait;
                }
            } else {
                i10 = R.id.backToNormal;
            }
        } else {
            i10 = R.id.attempt_quiz;
        }
        // Reached only when one of the lookups returned null; getResourceName turns i10 into a
        // "package:type/entry" name, so the message names the first missing view, for example one
        // ending in "id/chat".
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i10)));
    }

    /**
     * Reports watch time and leaves live chat before the base class tears down. Elapsed
     * milliseconds since startTime are sent as whole seconds; toSeconds truncates, so 95,500 ms is
     * sent as "95". If allRecordModel is still null the method throws before super.onDestroy runs.
     */
    @Override
    public final void onDestroy() {
        String str;
        // The elapsed time uses the wall clock, so time spent paused or in the background counts
        // too: opening at 10,000 ms and closing at 70,400 ms gives 60,400 ms, logged and posted as
        // 60 seconds.
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;
        Logger.log("Watch Time - %s | in sec - %s", Long.valueOf(currentTimeMillis), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis)));
        // The watch-time post goes out before any live chat cleanup, whatever the login state or
        // youtubeVideoLink value.
        DashboardViewModel dashboardViewModel = this.dashboardViewModel;
        AllRecordModel allRecordModel = this.allRecordModel;
        if (allRecordModel != null) {
            String courseId = allRecordModel.getCourseId();
            AllRecordModel allRecordModel2 = this.allRecordModel;
            if (allRecordModel2 != null) {
                String id = allRecordModel2.getId();
                AllRecordModel allRecordModel3 = this.allRecordModel;
                if (allRecordModel3 != null) {
                    String ytFlag = String.valueOf(allRecordModel3.getYtFlag());
                    String seconds = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis));
                    // Arguments in order: courseId, id, ytFlag as a string, the seconds string, an
                    // empty string, the value AppHelper.getPreferenceValue reads from
                    // sharedPreferences, and false.
                    dashboardViewModel.postVideoWatchTime(courseId, id, ytFlag, seconds, "", AppHelper.getPreferenceValue(this.sharedPreferences), false);
                    // Cleanup uses the same login and non-empty-link test as the registering calls
                    // in onStart and onResume.
                    if (!AppHelper.isNullOrEmpty(this.youtubeVideoLink) && ViewFinder.isLoggedIn()) {
                        FirebaseViewModel firebaseViewModel = this.firebaseViewModel;
                        if (firebaseViewModel != null) {
                            String str2 = this.youtubeVideoLink;
                            if (str2 != null) {
                                // Both listeners for youtubeVideoLink are removed before
                                // removeLiveUser drops this user's live entry.
                                firebaseViewModel.removeLiveChatListener(str2);
                                FirebaseViewModel firebaseViewModel2 = this.firebaseViewModel;
                                if (firebaseViewModel2 != null) {
                                    String str3 = this.youtubeVideoLink;
                                    if (str3 != null) {
                                        firebaseViewModel2.removeAdminOrPinnedListener(str3);
                                        FirebaseViewModel firebaseViewModel3 = this.firebaseViewModel;
                                        if (firebaseViewModel3 != null) {
                                            str = this.youtubeVideoLink;
                                            if (str != null) {
                                                String userId = this.loginManager.getUserId();
                                                Intrinsics.checkNotNullExpressionValue(userId, "loginManager.userId");
                                                firebaseViewModel3.removeLiveUser(str, userId);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("youtubevideolink");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("firebaseViewModel");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("youtubevideolink");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("firebaseViewModel");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("youtubevideolink");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseViewModel");
                            throw null;
                        }
                    }
                    super.onDestroy();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
        throw null;
    }

    /**
     * Removes this user's live entry for youtubeVideoLink whenever the screen leaves the
     * foreground; onResume adds it back, so the entry follows visibility rather than the
     * activity's whole lifetime. super.onPause runs first, whatever the login state.
     */
    @Override
    public final void onPause() {
        String str;
        super.onPause();
        if (!AppHelper.isNullOrEmpty(this.youtubeVideoLink) && ViewFinder.isLoggedIn()) {
            FirebaseViewModel firebaseViewModel = this.firebaseViewModel;
            if (firebaseViewModel != null) {
                str = this.youtubeVideoLink;
                if (str != null) {
                    String userId = this.loginManager.getUserId();
                    Intrinsics.checkNotNullExpressionValue(userId, "loginManager.userId");
                    firebaseViewModel.removeLiveUser(str, userId);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("youtubevideolink");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("firebaseViewModel");
            throw null;
        }
    }

    /**
     * Adds the user back after onPause removed it. onStart makes the same setLiveUser call, so an
     * ordinary start calls setLiveUser twice in a row with the same link and user id.
     */
    @Override
    public final void onResume() {
        String str;
        super.onResume();
        if (!AppHelper.isNullOrEmpty(this.youtubeVideoLink) && ViewFinder.isLoggedIn()) {
            FirebaseViewModel firebaseViewModel = this.firebaseViewModel;
            if (firebaseViewModel != null) {
                str = this.youtubeVideoLink;
                if (str != null) {
                    String userId = this.loginManager.getUserId();
                    Intrinsics.checkNotNullExpressionValue(userId, "loginManager.userId");
                    firebaseViewModel.setLiveUser(str, userId);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("youtubevideolink");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("firebaseViewModel");
            throw null;
        }
    }

    /**
     * Applies the video-limit result. When allowed and timeLeft is non-empty, the time-left bar
     * shows "Time Left : " plus that text, so "X" reads "Time Left : X"; when allowed with an
     * empty timeLeft the bar is hidden; when refused, a toast is shown and the screen closes.
     * timeLeft must be non-null even when refused, since it is checked before z.
     */
    @Override
    public final void handleVideoPermission(boolean z, String timeLeft) {
        Intrinsics.checkNotNullParameter(timeLeft, "timeLeft");
        if (z) {
            if (!AppHelper.isNullOrEmpty(timeLeft)) {
                WebViewPlayerBinding webViewPlayerBinding2 = this.binding;
                if (webViewPlayerBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                webViewPlayerBinding2.timeLeftLayout.setVisibility(View.VISIBLE);
                WebViewPlayerBinding webViewPlayerBinding3 = this.binding;
                if (webViewPlayerBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                webViewPlayerBinding3.timeLeft.setText("Time Left : " + timeLeft);
                return;
            }
            WebViewPlayerBinding webViewPlayerBinding4 = this.binding;
            if (webViewPlayerBinding4 != null) {
                webViewPlayerBinding4.timeLeftLayout.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Toast.makeText(this, "You have viewed the video too many times", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * The three test-title callbacks have empty bodies; clearing, selecting or unselecting a test
     * title changes nothing on this screen.
     */
    @Override
    public final void onTestTitleCleared(TestTitleModel testTitleModel) {
    }

    @Override
    public final void onTestTitleSelected(TestTitleModel testTitleModel, boolean z) {
    }

    @Override
    public final void onTestTitleUnselected(TestTitleModel testTitleModel, boolean z) {
    }

    /**
     * Opens VideoQuizAttemptActivity with the quiz under the extra key "quizTitleModel", which the
     * receiving screen must read by that exact key. For this putExtra call to compile,
     * QuizTitleModel must be Parcelable or Serializable. This screen stays open behind the quiz.
     */
    @Override
    public final void openQuizAttempt(QuizTitleModel quizTitleModel) {
        Intent intent = new Intent(this, VideoQuizAttemptActivity.class);
        intent.putExtra("quizTitleModel", quizTitleModel);
        startActivity(intent);
    }

    /**
     * Chooses a layout by the resulting orientation. Landscape (2) hides the title, toolbar and
     * button area, stretches videoContainer to fill the screen, shows the exit icon and paints the
     * container black; portrait (1) undoes each of those. Any other value, such as undefined (0),
     * leaves the layout as it was. Android calls this only when the activity handles the
     * orientation change itself; otherwise onCreate runs again.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        // Reads the resources' configuration, which super.onConfigurationChanged has already
        // updated, so it carries the same orientation as the incoming configuration.
        if (getResources().getConfiguration().orientation == 2) {
            WebViewPlayerBinding webViewPlayerBinding = this.binding;
            if (webViewPlayerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            webViewPlayerBinding.title.setVisibility(View.GONE);
            // Glide loads the local exit-full-screen drawable by resource id into the fullscreen
            // icon; the portrait branch loads the other icon into the same view.
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(Integer.valueOf(R.drawable.ayp_ic_fullscreen_exit_24dp));
            WebViewPlayerBinding webViewPlayerBinding2 = this.binding;
            if (webViewPlayerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            requestBuilder.into(webViewPlayerBinding2.fullscreen);
            WebViewPlayerBinding webViewPlayerBinding3 = this.binding;
            if (webViewPlayerBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The white tint is reapplied after the image is set, and the portrait branch does the
            // same, so both icons look alike on either background.
            webViewPlayerBinding3.fullscreen.setColorFilter(ContextCompat.getColor(this, R.color.white));
            WebViewPlayerBinding webViewPlayerBinding4 = this.binding;
            if (webViewPlayerBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((Toolbar) webViewPlayerBinding4.toolbarBinding.root).setVisibility(View.GONE);
            // -1 is LayoutParams.MATCH_PARENT, so (-1, -1) lets videoContainer fill both width and
            // height of the screen.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
            WebViewPlayerBinding webViewPlayerBinding5 = this.binding;
            if (webViewPlayerBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // New LayoutParams replace the old ones entirely; the portrait branch must therefore
            // build its own params rather than rely on anything kept from before.
            webViewPlayerBinding5.videoContainer.setLayoutParams(layoutParams);
            WebViewPlayerBinding webViewPlayerBinding6 = this.binding;
            if (webViewPlayerBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            webViewPlayerBinding6.videoContainer.requestLayout();
            WebViewPlayerBinding webViewPlayerBinding7 = this.binding;
            if (webViewPlayerBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The container is painted black around the full-screen player; the portrait branch
            // paints it white again.
            webViewPlayerBinding7.container.setBackgroundColor(getResources().getColor(R.color.black));
            WebViewPlayerBinding webViewPlayerBinding8 = this.binding;
            if (webViewPlayerBinding8 != null) {
                // The button area is hidden last, and isFullscreen is set only after every
                // landscape change has been applied.
                webViewPlayerBinding8.buttonRelativeView.setVisibility(View.GONE);
                this.isFullscreen = true;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (getResources().getConfiguration().orientation == 1) {
            WebViewPlayerBinding webViewPlayerBinding9 = this.binding;
            if (webViewPlayerBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The title view hidden in landscape is shown again, and the standard full-screen icon
            // replaces the exit icon.
            webViewPlayerBinding9.title.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> requestBuilder2 = Glide.with(this).load(Integer.valueOf(R.drawable.youtube_fullscreen_icon));
            WebViewPlayerBinding webViewPlayerBinding10 = this.binding;
            if (webViewPlayerBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            requestBuilder2.into(webViewPlayerBinding10.fullscreen);
            WebViewPlayerBinding webViewPlayerBinding11 = this.binding;
            if (webViewPlayerBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            webViewPlayerBinding11.fullscreen.setColorFilter(ContextCompat.getColor(this, R.color.white));
            WebViewPlayerBinding webViewPlayerBinding12 = this.binding;
            if (webViewPlayerBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((Toolbar) webViewPlayerBinding12.toolbarBinding.root).setVisibility(View.VISIBLE);
            // Width is MATCH_PARENT and height is the pixel size of R.dimen.dp250 for this
            // display; getDimensionPixelSize rounds the scaled value to whole pixels.
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, getResources().getDimensionPixelSize(R.dimen.dp250));
            WebViewPlayerBinding webViewPlayerBinding13 = this.binding;
            if (webViewPlayerBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            webViewPlayerBinding13.videoContainer.setLayoutParams(layoutParams2);
            WebViewPlayerBinding webViewPlayerBinding14 = this.binding;
            if (webViewPlayerBinding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            webViewPlayerBinding14.videoContainer.requestLayout();
            WebViewPlayerBinding webViewPlayerBinding15 = this.binding;
            if (webViewPlayerBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The button area returns before the container is repainted white, and isFullscreen is
            // cleared only after all portrait changes.
            webViewPlayerBinding15.buttonRelativeView.setVisibility(View.VISIBLE);
            WebViewPlayerBinding webViewPlayerBinding16 = this.binding;
            if (webViewPlayerBinding16 != null) {
                webViewPlayerBinding16.container.setBackgroundColor(getResources().getColor(R.color.white));
                this.isFullscreen = false;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Handles only request code 10001. An empty grantResults, as after an interrupted request, or
     * a first result other than 0 (PERMISSION_GRANTED) shows a toast and stops. On a grant,
     * buttonType picks the path: "1" calls startDownloadFromFolder, "2" calls
     * startDownloadFromCourse, and "" or any other value calls neither.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10001) {
            boolean z = true;
            // Only grantResults[0] is examined, matching the single permission requested with this
            // code.
            if ((grantResults.length == 0) || grantResults[0] != 0) {
                Toast.makeText(this, getResources().getString(R.string.allow_permission_to_continue), Toast.LENGTH_SHORT).show();
                return;
            }
            Logger.log("button: %s", this.buttonType);
            // z is true exactly when buttonType is non-empty. Trace for "2": z becomes true, the
            // "1" test fails, the else-if finds length 1 and leaves z true, and the "2" test then
            // calls startDownloadFromCourse. For "1" the second test fails, so only the folder
            // path runs.
            if (this.buttonType.length() <= 0) {
                z = false;
            }
            if (z && Intrinsics.areEqual("1", this.buttonType)) {
                startDownloadFromFolder();
            } else if (this.buttonType.length() <= 0) {
                z = false;
            }
            if (z && Intrinsics.areEqual("2", this.buttonType)) {
                startDownloadFromCourse();
            }
        }
    }

    /**
     * Marks the user live for youtubeVideoLink as soon as the screen becomes visible, using the
     * same login and non-empty-link test as onResume, onPause and onDestroy; super.onStart runs
     * first in every case.
     */
    @Override
    public final void onStart() {
        String str;
        super.onStart();
        if (!AppHelper.isNullOrEmpty(this.youtubeVideoLink) && ViewFinder.isLoggedIn()) {
            FirebaseViewModel firebaseViewModel = this.firebaseViewModel;
            if (firebaseViewModel != null) {
                str = this.youtubeVideoLink;
                if (str != null) {
                    String userId = this.loginManager.getUserId();
                    Intrinsics.checkNotNullExpressionValue(userId, "loginManager.userId");
                    firebaseViewModel.setLiveUser(str, userId);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("youtubevideolink");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("firebaseViewModel");
            throw null;
        }
    }

    /**
     * Keeps only entries whose getPostedAt is non-null, in their original order, and logs how many
     * remain; five entries with one missing postedAt log a size of 4.
     */
    public final void showLiveChatComments(List<? extends LiveChatModel> list) {
        ArrayList arrayList = new ArrayList();
        for (LiveChatModel liveChatModel : list) {
            if (liveChatModel.getPostedAt() != null) {
                arrayList.add(liveChatModel);
            }
        }
        Logger.log("Comments Size : %s", Integer.valueOf(arrayList.size()));
        Intrinsics.throwUninitializedPropertyAccessException("liveChatAdapter");
        throw null;
    }

    /**
     * Builds a NewDownloadModel for the current record and opens the downloads screen. Course id
     * and expiry come from CourseViewModel's selected course when one is set, otherwise from
     * FolderCourseViewModel's selected course with an empty expiry. Any exception in the try,
     * including the uninitialized-field exceptions thrown there, sends control to the catch, which
     * builds the model with empty expiry and course id. Each path saves the model, hands it to
     * NewDownloadViewModel, opens DownloadsActivity on tab 0 and finishes this screen.
     */
    public final void startDownloadFromCourse() {
        try {
            String str2 = this.url;
            if (str2 != null) {
                Logger.log("Url :%s", str2);
                CourseViewModel courseViewModel = this.courseViewModel;
                if (courseViewModel != null) {
                    // A null selection here does not fail; it moves on to FolderCourseViewModel's
                    // selection below.
                    CourseModel selectedCourseModel = courseViewModel.getSelectedCourseModel();
                    if (selectedCourseModel != null) {
                        AllRecordModel allRecordModel = this.allRecordModel;
                        if (allRecordModel != null) {
                            String id = allRecordModel.getId();
                            AllRecordModel allRecordModel2 = this.allRecordModel;
                            if (allRecordModel2 != null) {
                                String title = allRecordModel2.getTitle();
                                String str3 = this.youtubeVideoLink;
                                if (str3 != null) {
                                    String str4 = this.url;
                                    if (str4 != null) {
                                        // getDrawableId derives a string from the current login
                                        // data and this context; it is computed again for each
                                        // model built, not cached.
                                        String drawableId = AppHelper.getDrawableId(this.loginManager.getLoginData(), this);
                                        String str5 = "";
                                        // Expiry defaults to "" and is replaced only when the
                                        // course reports a non-empty expiry date.
                                        if (!AppHelper.isNullOrEmpty(selectedCourseModel.getExpiryDate())) {
                                            str5 = selectedCourseModel.getExpiryDate();
                                        }
                                        String id2 = selectedCourseModel.getId();
                                        AllRecordModel allRecordModel3 = this.allRecordModel;
                                        if (allRecordModel3 != null) {
                                            // Argument order: record id, title, youtubeVideoLink,
                                            // url, the drawable id string, the type "Video", two
                                            // "0" strings, expiry, course id and ytFlag as a
                                            // string. The folder and fallback builders keep the
                                            // same order.
                                            NewDownloadModel newDownloadModel = new NewDownloadModel(id, title, str3, str4, drawableId, "Video", "0", "0", str5, id2, String.valueOf(allRecordModel3.getYtFlag()));
                                            AllRecordModel allRecordModel4 = this.allRecordModel;
                                            if (allRecordModel4 != null) {
                                                // saveRecordDownload receives both the new model and
                                                // the full record. An exception from it lands in the
                                                // catch below, which builds and saves a second model
                                                // without course data.
                                                DownloadHelper.saveRecordDownload(newDownloadModel, allRecordModel4);
                                                Logger.log(newDownloadModel.toString());
                                                NewDownloadViewModel newDownloadViewModel = this.newDownloadViewModel;
                                                if (newDownloadViewModel != null) {
                                                    newDownloadViewModel.setLatestVideoDownloadModel(newDownloadModel);
                                                    // The downloads screen opens on tab index 0;
                                                    // finish() follows, so pressing back there does not
                                                    // return to this player.
                                                    Intent intent = new Intent(this, DownloadsActivity.class);
                                                    intent.putExtra("tab", 0);
                                                    startActivity(intent);
                                                    finish();
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("newDownloadViewModel");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("url");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("youtubevideolink");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                        throw null;
                    }
                    // Reached when CourseViewModel has no selected course. getSelectedCourse is
                    // read without a null check, so a null folder course throws
                    // NullPointerException at getId and control moves to the catch.
                    FolderCourseViewModel folderCourseViewModel = this.folderCourseViewModel;
                    if (folderCourseViewModel != null) {
                        CourseModel selectedCourse = folderCourseViewModel.getSelectedCourse();
                        AllRecordModel allRecordModel5 = this.allRecordModel;
                        if (allRecordModel5 != null) {
                            String id3 = allRecordModel5.getId();
                            AllRecordModel allRecordModel6 = this.allRecordModel;
                            if (allRecordModel6 != null) {
                                String title2 = allRecordModel6.getTitle();
                                String str6 = this.youtubeVideoLink;
                                if (str6 != null) {
                                    String str7 = this.url;
                                    if (str7 != null) {
                                        String drawableId2 = AppHelper.getDrawableId(this.loginManager.getLoginData(), this);
                                        String id4 = selectedCourse.getId();
                                        AllRecordModel allRecordModel7 = this.allRecordModel;
                                        if (allRecordModel7 != null) {
                                            // Same layout as the model above except that expiry is
                                            // always "" and the course id comes from the folder
                                            // selection.
                                            NewDownloadModel newDownloadModel2 = new NewDownloadModel(id3, title2, str6, str7, drawableId2, "Video", "0", "0", "", id4, String.valueOf(allRecordModel7.getYtFlag()));
                                            AllRecordModel allRecordModel8 = this.allRecordModel;
                                            if (allRecordModel8 != null) {
                                                DownloadHelper.saveRecordDownload(newDownloadModel2, allRecordModel8);
                                                Logger.log(newDownloadModel2.toString());
                                                NewDownloadViewModel newDownloadViewModel2 = this.newDownloadViewModel;
                                                if (newDownloadViewModel2 != null) {
                                                    newDownloadViewModel2.setLatestVideoDownloadModel(newDownloadModel2);
                                                    Intent intent2 = new Intent(this, DownloadsActivity.class);
                                                    intent2.putExtra("tab", 0);
                                                    startActivity(intent2);
                                                    finish();
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("newDownloadViewModel");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("url");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("youtubevideolink");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("url");
            throw null;
        } catch (Exception e10) {
            e10.printStackTrace();
            AllRecordModel allRecordModel9 = this.allRecordModel;
            if (allRecordModel9 != null) {
                String id5 = allRecordModel9.getId();
                AllRecordModel allRecordModel10 = this.allRecordModel;
                if (allRecordModel10 != null) {
                    String title3 = allRecordModel10.getTitle();
                    String str8 = this.youtubeVideoLink;
                    if (str8 != null) {
                        String str9 = this.url;
                        if (str9 != null) {
                            String drawableId3 = AppHelper.getDrawableId(this.loginManager.getLoginData(), this);
                            AllRecordModel allRecordModel11 = this.allRecordModel;
                            if (allRecordModel11 != null) {
                                NewDownloadModel newDownloadModel3 = new NewDownloadModel(id5, title3, str8, str9, drawableId3, "Video", "0", "0", "", "", String.valueOf(allRecordModel11.getYtFlag()));
                                AllRecordModel allRecordModel12 = this.allRecordModel;
                                if (allRecordModel12 != null) {
                                    DownloadHelper.saveRecordDownload(newDownloadModel3, allRecordModel12);
                                    Logger.log(newDownloadModel3.toString());
                                    NewDownloadViewModel newDownloadViewModel3 = this.newDownloadViewModel;
                                    if (newDownloadViewModel3 != null) {
                                        newDownloadViewModel3.setLatestVideoDownloadModel(newDownloadModel3);
                                        Intent intent3 = new Intent(this, DownloadsActivity.class);
                                        intent3.putExtra("tab", 0);
                                        startActivity(intent3);
                                        finish();
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("newDownloadViewModel");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("url");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("youtubevideolink");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
            throw null;
        }
    }

    /**
     * Reached from onRequestPermissionsResult when buttonType is "1". It takes the same steps in
     * the same order as startDownloadFromCourse: CourseViewModel's selection first,
     * FolderCourseViewModel's next, and a model without course data from the catch.
     */
    public final void startDownloadFromFolder() {
        try {
            String str2 = this.url;
            if (str2 != null) {
                Logger.log("Url :%s", str2);
                CourseViewModel courseViewModel = this.courseViewModel;
                if (courseViewModel != null) {
                    // CourseViewModel is consulted first here too, so a course selected there wins
                    // over a folder selection even on this path.
                    CourseModel selectedCourseModel = courseViewModel.getSelectedCourseModel();
                    if (selectedCourseModel != null) {
                        AllRecordModel allRecordModel = this.allRecordModel;
                        if (allRecordModel != null) {
                            String id = allRecordModel.getId();
                            AllRecordModel allRecordModel2 = this.allRecordModel;
                            if (allRecordModel2 != null) {
                                String title = allRecordModel2.getTitle();
                                String str3 = this.youtubeVideoLink;
                                if (str3 != null) {
                                    String str4 = this.url;
                                    if (str4 != null) {
                                        // The drawable id is computed from the login data at
                                        // download time, so a change of login between opening the
                                        // screen and tapping download is reflected in the model.
                                        String drawableId = AppHelper.getDrawableId(this.loginManager.getLoginData(), this);
                                        String str5 = "";
                                        if (!AppHelper.isNullOrEmpty(selectedCourseModel.getExpiryDate())) {
                                            str5 = selectedCourseModel.getExpiryDate();
                                        }
                                        String id2 = selectedCourseModel.getId();
                                        AllRecordModel allRecordModel3 = this.allRecordModel;
                                        if (allRecordModel3 != null) {
                                            NewDownloadModel newDownloadModel = new NewDownloadModel(id, title, str3, str4, drawableId, "Video", "0", "0", str5, id2, String.valueOf(allRecordModel3.getYtFlag()));
                                            AllRecordModel allRecordModel4 = this.allRecordModel;
                                            if (allRecordModel4 != null) {
                                                DownloadHelper.saveRecordDownload(newDownloadModel, allRecordModel4);
                                                Logger.log(newDownloadModel.toString());
                                                NewDownloadViewModel newDownloadViewModel = this.newDownloadViewModel;
                                                if (newDownloadViewModel != null) {
                                                    newDownloadViewModel.setLatestVideoDownloadModel(newDownloadModel);
                                                    Intent intent = new Intent(this, DownloadsActivity.class);
                                                    // "tab" is passed as an int 0, as in
                                                    // startDownloadFromCourse, so DownloadsActivity sees
                                                    // the same extra whichever method ran.
                                                    intent.putExtra("tab", 0);
                                                    startActivity(intent);
                                                    finish();
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("newDownloadViewModel");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("url");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("youtubevideolink");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                        throw null;
                    }
                    FolderCourseViewModel folderCourseViewModel = this.folderCourseViewModel;
                    if (folderCourseViewModel != null) {
                        CourseModel selectedCourse = folderCourseViewModel.getSelectedCourse();
                        AllRecordModel allRecordModel5 = this.allRecordModel;
                        if (allRecordModel5 != null) {
                            String id3 = allRecordModel5.getId();
                            AllRecordModel allRecordModel6 = this.allRecordModel;
                            if (allRecordModel6 != null) {
                                String title2 = allRecordModel6.getTitle();
                                String str6 = this.youtubeVideoLink;
                                if (str6 != null) {
                                    String str7 = this.url;
                                    if (str7 != null) {
                                        String drawableId2 = AppHelper.getDrawableId(this.loginManager.getLoginData(), this);
                                        String id4 = selectedCourse.getId();
                                        AllRecordModel allRecordModel7 = this.allRecordModel;
                                        if (allRecordModel7 != null) {
                                            NewDownloadModel newDownloadModel2 = new NewDownloadModel(id3, title2, str6, str7, drawableId2, "Video", "0", "0", "", id4, String.valueOf(allRecordModel7.getYtFlag()));
                                            AllRecordModel allRecordModel8 = this.allRecordModel;
                                            if (allRecordModel8 != null) {
                                                DownloadHelper.saveRecordDownload(newDownloadModel2, allRecordModel8);
                                                Logger.log(newDownloadModel2.toString());
                                                NewDownloadViewModel newDownloadViewModel2 = this.newDownloadViewModel;
                                                if (newDownloadViewModel2 != null) {
                                                    newDownloadViewModel2.setLatestVideoDownloadModel(newDownloadModel2);
                                                    Intent intent2 = new Intent(this, DownloadsActivity.class);
                                                    intent2.putExtra("tab", 0);
                                                    startActivity(intent2);
                                                    finish();
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("newDownloadViewModel");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("url");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("youtubevideolink");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("url");
            throw null;
        } catch (Exception e10) {
            e10.printStackTrace();
            AllRecordModel allRecordModel9 = this.allRecordModel;
            if (allRecordModel9 != null) {
                String id5 = allRecordModel9.getId();
                AllRecordModel allRecordModel10 = this.allRecordModel;
                if (allRecordModel10 != null) {
                    String title3 = allRecordModel10.getTitle();
                    String str8 = this.youtubeVideoLink;
                    if (str8 != null) {
                        String str9 = this.url;
                        if (str9 != null) {
                            String drawableId3 = AppHelper.getDrawableId(this.loginManager.getLoginData(), this);
                            AllRecordModel allRecordModel11 = this.allRecordModel;
                            if (allRecordModel11 != null) {
                                NewDownloadModel newDownloadModel3 = new NewDownloadModel(id5, title3, str8, str9, drawableId3, "Video", "0", "0", "", "", String.valueOf(allRecordModel11.getYtFlag()));
                                AllRecordModel allRecordModel12 = this.allRecordModel;
                                if (allRecordModel12 != null) {
                                    DownloadHelper.saveRecordDownload(newDownloadModel3, allRecordModel12);
                                    Logger.log(newDownloadModel3.toString());
                                    NewDownloadViewModel newDownloadViewModel3 = this.newDownloadViewModel;
                                    if (newDownloadViewModel3 != null) {
                                        newDownloadViewModel3.setLatestVideoDownloadModel(newDownloadModel3);
                                        Intent intent3 = new Intent(this, DownloadsActivity.class);
                                        intent3.putExtra("tab", 0);
                                        startActivity(intent3);
                                        finish();
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("newDownloadViewModel");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("url");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("youtubevideolink");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
            throw null;
        }
    }

    /**
     * Updates the pinned area and, when the record's chatStatus is "2", rebuilds localChat from
     * admin entries. Any exception, including a ClassCastException when the list is not an
     * ArrayList, is printed and swallowed, leaving the views as far as the method got.
     */
    @Override
    public final void onAdminPinnedMessages(List<? extends LiveAdminPinnedModel> list) {
        try {
            ArrayList arrayList = new ArrayList();
            // A list that AppHelper.isListEmpty reports as empty hides the pinned area and adds no
            // chat entries.
            if (!AppHelper.isListEmpty(list)) {
                // The cast lets the two passes below walk the same list; a list of another type
                // throws here and ends in the catch.
                ArrayList<? extends LiveAdminPinnedModel> pinnedList = (ArrayList<? extends LiveAdminPinnedModel>) list;
                // Show the first pinned message, hiding the pinned area for entries before it
                for (LiveAdminPinnedModel next : pinnedList) {
                    // Trace for pinstatus values "0", "0", "1", "1": the area is hidden twice,
                    // then shown with the third entry, and the loop stops, so the fourth is
                    // ignored. With no "1" the area ends hidden.
                    if (Intrinsics.areEqual(next.getPinstatus(), "1")) {
                        WebViewPlayerBinding webViewPlayerBinding = this.binding;
                        if (webViewPlayerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The pinned root is made visible before showPinnedMessage fills it, so
                        // the card appears with the new entry's content in the same pass.
                        webViewPlayerBinding.pinnedLayout.getRoot().setVisibility(View.VISIBLE);
                        showPinnedMessage(next);
                        break;
                    }
                    WebViewPlayerBinding webViewPlayerBinding2 = this.binding;
                    if (webViewPlayerBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    webViewPlayerBinding2.pinnedLayout.getRoot().setVisibility(View.GONE);
                }
                // This second pass walks the whole list again, whatever the first stopped at, and
                // keeps entries with userId "-1" and pinstatus "0".
                for (LiveAdminPinnedModel next2 : pinnedList) {
                    if (Intrinsics.areEqual(next2.getUserId(), "-1") && Intrinsics.areEqual(next2.getPinstatus(), "0")) {
                        // Each kept entry becomes a LiveChatModel carrying the same user id, name,
                        // comment and postedAt; the pin status is dropped.
                        arrayList.add(new LiveChatModel(next2.getUserId(), next2.getUserName(), next2.getUserComment(), next2.getPostedAt()));
                    }
                }
            } else {
                WebViewPlayerBinding webViewPlayerBinding3 = this.binding;
                if (webViewPlayerBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                webViewPlayerBinding3.pinnedLayout.getRoot().setVisibility(View.GONE);
            }
            AllRecordModel allRecordModel = this.allRecordModel;
            if (allRecordModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                throw null;
            } else if (Intrinsics.areEqual(allRecordModel.getChatStatus(), "2")) {
                ArrayList arrayList2 = this.localChat;
                if (arrayList2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("localChat");
                    throw null;
                }
                // localChat is cleared and refilled in place, so any holder of the same list
                // object sees only the newest admin entries.
                arrayList2.clear();
                ArrayList arrayList3 = this.localChat;
                if (arrayList3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("localChat");
                    throw null;
                }
                arrayList3.addAll(arrayList);
                ArrayList arrayList4 = this.localChat;
                if (arrayList4 != null) {
                    showLiveChatComments(arrayList4);
                    throw null;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("localChat");
                    throw null;
                }
            }
        } catch (Exception e10) {
            e10.printStackTrace();
        }
    }

    /**
     * Logs the size and hands the list to showLiveChatComments. The size read casts the list to
     * ArrayList, so another list type throws ClassCastException here, and with no catch in this
     * method it reaches the caller.
     */
    @Override
    public final void onLiveChatMessages(List<? extends LiveChatModel> list) {
        Logger.log("Live Chat Count - %s", Integer.valueOf(((ArrayList) list).size()));
        showLiveChatComments(list);
        throw null;
    }

    /**
     * Fills the pinned card from one entry: name, comment, and a timestamp that
     * ImageLoader.formatTimestamp builds from postedAt.toString(), so postedAt must be non-null.
     * userId "-1" gets the live_chat_highlight background and any other id gets white. Text colors
     * are then set on every call, black for comment and time and green_900 for the name, so a card
     * reused for a new entry keeps no earlier colors.
     */
    public final void showPinnedMessage(LiveAdminPinnedModel liveAdminPinnedModel) {
        WebViewPlayerBinding webViewPlayerBinding = this.binding;
        if (webViewPlayerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        webViewPlayerBinding.pinnedLayout.userName.setText(liveAdminPinnedModel.getUserName());
        WebViewPlayerBinding webViewPlayerBinding2 = this.binding;
        if (webViewPlayerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        webViewPlayerBinding2.pinnedLayout.userComment.setText(liveAdminPinnedModel.getUserComment());
        WebViewPlayerBinding webViewPlayerBinding3 = this.binding;
        if (webViewPlayerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) webViewPlayerBinding3.pinnedLayout.postedAt).setText(ImageLoader.formatTimestamp(liveAdminPinnedModel.getPostedAt().toString()));
        if (Intrinsics.areEqual(liveAdminPinnedModel.getUserId(), "-1")) {
            WebViewPlayerBinding webViewPlayerBinding4 = this.binding;
            if (webViewPlayerBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RelativeLayout) webViewPlayerBinding4.pinnedLayout.container).setBackgroundColor(getResources().getColor(R.color.live_chat_highlight));
        } else {
            WebViewPlayerBinding webViewPlayerBinding5 = this.binding;
            if (webViewPlayerBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RelativeLayout) webViewPlayerBinding5.pinnedLayout.container).setBackgroundColor(getResources().getColor(R.color.white));
        }
        WebViewPlayerBinding webViewPlayerBinding6 = this.binding;
        if (webViewPlayerBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        webViewPlayerBinding6.pinnedLayout.userComment.setTextColor(getResources().getColor(R.color.black));
        WebViewPlayerBinding webViewPlayerBinding7 = this.binding;
        if (webViewPlayerBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) webViewPlayerBinding7.pinnedLayout.postedAt).setTextColor(getResources().getColor(R.color.black));
        WebViewPlayerBinding webViewPlayerBinding8 = this.binding;
        if (webViewPlayerBinding8 != null) {
            webViewPlayerBinding8.pinnedLayout.userName.setTextColor(getResources().getColor(R.color.green_900));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * true shows the inherited loading indicator and false hides it; the time-left bar is left
     * alone, since handleVideoPermission manages that.
     */
    @Override
    public final void onVideoPermissionChecked(boolean z) {
        if (z) {
            showLoading();
        } else {
            hideLoading();
        }
    }
}
