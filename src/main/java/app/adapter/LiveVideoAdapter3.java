/*
 * Shows live-class rows and opens whatever each class points to when the user plays it.
 * onBindViewHolder styles a row with its locked look, thumbnail, alternating colour and PDF
 * buttons, and routes play and watch taps to openVideo. openVideo refuses classes that isFreeVideo
 * marks and otherwise calls openLiveLink. openLiveLink checks the link and the ytFlag and liveType
 * fields in a fixed order to pick an outside app, an in-app activity, a video-link fetch through
 * the HomeScreen view model, a player chooser or a quality picker. The quality picker reuses the
 * shared dialog and hands this adapter to a StreamQualityAdapter, whose choice comes back through
 * onQualitySelected.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeScreen;
import app.helpers.AppHelper;
import app.helpers.ImageLoader;
import app.listeners.ActionClickListener;
import app.listeners.ClickHandler2;
import app.ui.binding.LiveCourseItemBinding;
import callbacks.LiveVideoCallback;
import callbacks.VideoLinksCallback;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.LiveInteractiveActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveStreamModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.dream_classes.R;
import app.logging.Logger;
import app.util.ViewFinder;

import java.util.List;

public final class LiveVideoAdapter3 extends RecyclerView.Adapter implements StreamQualityAdapter.StreamQualityListener {
    /**
     * Used as the Context for inflating, image loading and every activity launch.
     */
    public Activity activity;
    public List<LiveVideoModel> videos;
    /**
     * One dialog serves both the player chooser and the quality picker; each use replaces its
     * content view.
     */
    public Dialog dialog;
    public LiveVideoCallback callback;
    /**
     * isFreeVideo compares this with "0", together with each class's own flag.
     */
    public String freeFlag;
    /**
     * Cast to HomeScreen for the video-link fetch, so that path throws unless it is one.
     */
    public VideoLinksCallback presenter;
    /**
     * Set only when the quality picker is shown, and clicked by onQualitySelected to dismiss it,
     * so onQualitySelected relies on that picker having been opened first.
     */
    public ImageView closeButton;
    public LiveVideoAdapter3(Activity activity, VideoLinksCallback presenter, LiveVideoCallback vc, List<LiveVideoModel> videos, Dialog dialog, String freeFlag) {
        this.activity = activity;
        this.videos = videos;
        this.dialog = dialog;
        this.freeFlag = freeFlag;
        this.presenter = presenter;
        callback = vc;
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public LiveCourseItemBinding binding;

        public VideoViewHolder(LiveCourseItemBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

    public final void openLiveLink(LiveVideoModel mainModel) {
        // The callback hears of every opened class before any branch runs, even when no branch
        // below matches.
        callback.onLiveVideoOpened(mainModel);
        // Meeting links win over every flag: a link containing either meeting host, in any letter
        // case, opens in an outside app through ACTION_VIEW.
        if (!AppHelper.isNullOrEmpty(mainModel.getFileLink()) && (mainModel.getFileLink().toLowerCase().contains("meet.google.com") || mainModel.getFileLink().toLowerCase().contains("zoom.us"))){
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mainModel.getFileLink()));
            activity.startActivity(intent);
        } else if (mainModel.getYtFlag() == 0 && "2".equals(mainModel.getLiveType())) {
            activity.startActivity(new Intent(activity,LiveInteractiveActivity.class));
        } else if (mainModel.getYtFlag() == 2 && !AppHelper.isNullOrEmpty(mainModel.getFileLink()) && mainModel.getFileLink().contains("vimeo.com")) {
            Logger.log(mainModel.toString());
            Logger.log(mainModel.toString());
            Logger.log(mainModel.getFileLink());
            // Example: ytFlag 2 with a vimeo.com link containing "event" opens in the web view
            // with rotation on; without "event", the links are fetched through the view model
            // instead.
            if (mainModel.getFileLink().contains("event")) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", mainModel.getFileLink());
                intent.putExtra("is_notification", false);
                intent.putExtra("rotate", true);
                activity.startActivity(intent);
            } else {
                HomeScreen screen = (HomeScreen) presenter;
                screen.viewModel.fetchVideoLinks(screen, mainModel);
            }
        } else if (mainModel.getYtFlag() == 1) {
            // Any earlier content of the shared dialog is replaced here.
            dialog.setContentView(R.layout.select_player_layout);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            Button player1 = dialog.findViewById(R.id.player1);
            Button player2 = dialog.findViewById(R.id.player2);
            Button player3 = dialog.findViewById(R.id.player3);
            // The third player opens the download link in an outside app, so it is shown only when
            // that link is non-empty.
            if (AppHelper.isNullOrEmpty(mainModel.getDownloadLink())){
                player3.setVisibility(View.GONE);
            } else {
                player3.setVisibility(View.VISIBLE);
            }
            ImageView close = dialog.findViewById(R.id.close);
            player1.setOnClickListener(v -> {
                openStreaming(mainModel);
                // Each player button clicks close afterwards, and close's listener dismisses the
                // dialog.
                close.callOnClick();
            });
            player2.setOnClickListener(v -> {
                openExoLive(mainModel, mainModel.getFileLink(), "", true);
                close.callOnClick();
            });
            player3.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mainModel.getDownloadLink()));
                activity.startActivity(intent);
                close.callOnClick();
            });
            close.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        } else if (mainModel.getYtFlag() == 0) {
            // A non-empty stream list shows the picker, with one entry per stream supplied by
            // StreamQualityAdapter.
            if (!AppHelper.isListEmpty(mainModel.getLiveStreamLinks()) && mainModel.getLiveStreamLinks().size() > 0) {
                dialog.setContentView(R.layout.select_quality_layout);
                RecyclerView qualityRecyclerView = dialog.findViewById(R.id.qualityButtonRecycler);
                closeButton = dialog.findViewById(R.id.close);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                StreamQualityAdapter adapter = new StreamQualityAdapter(mainModel.getLiveStreamLinks(), mainModel, this);
                qualityRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                qualityRecyclerView.setAdapter(adapter);
                closeButton.setOnClickListener(v -> dialog.dismiss());
                dialog.show();
            } else {
                // With no stream list, an empty download link falls back to the file link in the
                // live player with quality selection on; otherwise the streaming screen opens.
                if (AppHelper.isNullOrEmpty(mainModel.getDownloadLink())) {
                    openExoLive(mainModel, mainModel.getFileLink(), "", true);
                } else {
                    openStreaming(mainModel);
                }
            }
        }
    }

    /**
     * quality is "" and qualitySelectionEnabled is true when called straight from openLiveLink;
     * the quality picker passes the chosen stream's path and quality with the flag false.
     */
    public final void openExoLive(LiveVideoModel mainModel, String url, String quality, boolean qualitySelectionEnabled) {
        Intent intent = new Intent(activity, ExoLiveActivity.class);
        intent.putExtra( "url",url);
        intent.putExtra("courseID",mainModel.getCourseId());
        intent.putExtra("liveCourseID",mainModel.getVideoId());
        intent.putExtra("ytFlag",mainModel.getYtFlag());
        intent.putExtra("isPremiere",mainModel.getIsPremiere());
        intent.putExtra("title",mainModel.getTitle());
        intent.putExtra("chatID",mainModel.getRecordingSchedule());
        intent.putExtra("image",mainModel.getThumbnail());
        intent.putExtra("chat_status",mainModel.getChatStatus());
        intent.putExtra("live_quiz_id",mainModel.getLiveQuizId());
        intent.putExtra("isVideoSeekable",mainModel.getLiveRewindEnable());
        intent.putExtra("qualitySelectionEnabled",qualitySelectionEnabled);
        intent.putExtra("mainModel",mainModel);
        intent.putExtra("quality",quality);
        activity.startActivity(intent);
    }

    public final void openStreaming(LiveVideoModel mainModel) {
        Logger.log(mainModel.toString());
        // The record copies the class's chat status, quiz id, id, title, both download links and
        // thumbnail, with an empty third argument, and is handed to the callback before the
        // streaming screen starts.
        AllRecordModel model = new AllRecordModel(mainModel.getChatStatus(),mainModel.getQuizTitleId(),"",mainModel.getId(),mainModel.getTitle(),mainModel.getDownloadLink2(),mainModel.getDownloadLink(),mainModel.getThumbnail());
        callback.setSelectedRecord(model);
        Intent intent = new Intent(activity, StreamingActivity.class);
        intent.putExtra("specialClass",true);
        intent.putExtra("specialCourseModel",mainModel.getSpecialCourse());
        activity.startActivity(intent);
    }

    public final void openPdf(LiveVideoModel mainModel) {
        Intent intent = new Intent(activity, PdfViewerActivity.class);
        intent.putExtra("url",mainModel.getPdfLink());
        intent.putExtra("title",mainModel.getTitle());
        intent.putExtra("save_flag",mainModel.getSaveFlag());
        activity.startActivity(intent);
    }

    /**
     * Same as openPdf but with the second PDF link; the row's PDF buttons choose between the two.
     */
    public final void openSecondPdf(LiveVideoModel mainModel) {
        Intent intent = new Intent(activity, PdfViewerActivity.class);
        intent.putExtra("url",mainModel.getPdfLink2());
        intent.putExtra("title",mainModel.getTitle());
        intent.putExtra("save_flag",mainModel.getSaveFlag());
        activity.startActivity(intent);
    }

    @Override
    public void onQualitySelected(LiveStreamModel streamModel, LiveVideoModel mainModel) {
        // Dismisses the quality picker through its close listener before the live player starts
        // with the chosen stream.
        closeButton.callOnClick();
        openExoLive(mainModel, streamModel.getPath(), streamModel.getQuality(), false);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderV, int position) {
        VideoViewHolder holder = (VideoViewHolder) holderV;
        LiveVideoModel model = videos.get(position);
        Logger.log(model.toString());
            // The locked or unlocked look is applied only when isConnected returns true; otherwise
            // the row keeps whatever alpha and lock state its recycled view had.
            if (ViewFinder.isConnected()) {
                // A class that isFreeVideo marks is dimmed to 0.8 alpha, shows the lock and gets a
                // grey watch button.
                if (isFreeVideo(model)) {
                    ((LinearLayout) holder.binding.dataLayout).setAlpha(0.8f);
                    ((ImageView) holder.binding.lock).setVisibility(View.VISIBLE);
                    ((LinearLayout) holder.binding.watch).setBackgroundColor(activity.getResources().getColor(R.color.grey));
                } else {
                    ((LinearLayout) holder.binding.dataLayout).setAlpha(1.0f);
                    ((ImageView) holder.binding.lock).setVisibility(View.GONE);
                }
            }
            ((TextView) holder.binding.title).setText(model.getTitle());
            // Without a thumbnail, ImageLoader derives an image URL from the file link.
            if (model.getThumbnail() != null && !model.getThumbnail().isEmpty()) {
                ImageLoader.load(activity, (ImageView) holder.binding.image, model.getThumbnail());
            } else {
                ImageLoader.load(activity, (ImageView) holder.binding.image, ImageLoader.thumbnailUrlFor(model.getFileLink()));
            }
            // Even positions get the lighter background and odd positions the slightly darker one.
            switch (position % 2) {
                case 0:
                    ((LinearLayout) holder.binding.dataLayout).setBackgroundColor(Color.parseColor("#FCFCFC"));
                    break;
                case 1:
                    ((LinearLayout) holder.binding.dataLayout).setBackgroundColor(Color.parseColor("#F5F5F5"));
                    break;
                default:
                    break;
            }
            ((LinearLayout) holder.binding.dataLayout).setOnClickListener(new ActionClickListener(holder,7));

            ((LinearLayout) holder.binding.watch).setOnClickListener(v -> openVideo(model));

            // Four cases on the two PDF links. Neither link hides both buttons. Only the second
            // shows the first button wired to openSecondPdf. Only the first shows it wired to
            // openPdf. Both show both buttons, with the second button opening the second PDF.
            if (AppHelper.isNullOrEmpty(model.getPdfLink()) && AppHelper.isNullOrEmpty(model.getPdfLink2())){
                ((TextView) holder.binding.viewPdf).setVisibility(View.GONE);
                holder.binding.viewPdf2.setVisibility(View.GONE);
            } else if (AppHelper.isNullOrEmpty(model.getPdfLink()) && !AppHelper.isNullOrEmpty(model.getPdfLink2())) {
                ((TextView) holder.binding.viewPdf).setVisibility(View.VISIBLE);
                holder.binding.viewPdf2.setVisibility(View.GONE);
                ((TextView) holder.binding.viewPdf).setOnClickListener(v -> openSecondPdf(model));
            } else if (!AppHelper.isNullOrEmpty(model.getPdfLink()) && AppHelper.isNullOrEmpty(model.getPdfLink2())) {
                ((TextView) holder.binding.viewPdf).setVisibility(View.VISIBLE);
                holder.binding.viewPdf2.setVisibility(View.GONE);
                ((TextView) holder.binding.viewPdf).setOnClickListener(v -> openPdf(model));
            } else if (!AppHelper.isNullOrEmpty(model.getPdfLink()) && !AppHelper.isNullOrEmpty(model.getPdfLink2())) {
                holder.binding.viewPdf2.setVisibility(View.VISIBLE);
                ((TextView) holder.binding.viewPdf).setVisibility(View.VISIBLE);
                ((TextView) holder.binding.viewPdf).setOnClickListener(new ClickHandler2(this,model,8));
                holder.binding.viewPdf2.setOnClickListener(v -> openSecondPdf(model));
            }

            ((ImageView) holder.binding.play).setOnClickListener(v -> openVideo(model));
    }

    /**
     * Plays a class from its row; a locked class (see isFreeVideo) only tells the user to buy the
     * course.
     */
    public final void openVideo(LiveVideoModel model) {
        // Returns before openLiveLink, so the callback hears nothing about a locked class.
        if (isFreeVideo(model)) {
            android.widget.Toast.makeText(activity, activity.getString(R.string.purchase_to_watch_video), android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        openLiveLink(model);
    }

    /**
     * True only when both the adapter's flag and the class's flag equal "0"; example: adapter "0"
     * and class "1" gives false, so the class plays. A null flag gives false.
     */
    public final boolean isFreeVideo(LiveVideoModel model) {
        return "0".equals(freeFlag) && "0".equals(model.getFreeFlag());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the activity rather than the parent's context.
        View view = LayoutInflater.from(activity).inflate(R.layout.element_course_live, parent, false);
        // Tracks which child view is looked up, for the error message below
        int missingId = R.id.data_layout;
        LinearLayout dataLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.data_layout);
        if (dataLayout != null) {
            // The image and title IDs come from another library's resource class and are looked up
            // in the same inflated layout.
            missingId = com.razorpay.R.id.image;
            ImageView image = (ImageView) ViewFinder.findChildViewById(view, com.razorpay.R.id.image);
            if (image != null) {
                // The layout root must be a LinearLayout, or this cast throws.
                LinearLayout root = (LinearLayout) view;
                missingId = R.id.lock;
                ImageView lock = (ImageView) ViewFinder.findChildViewById(view, R.id.lock);
                if (lock != null) {
                    missingId = R.id.play;
                    ImageView play = (ImageView) ViewFinder.findChildViewById(view, R.id.play);
                    if (play != null) {
                        missingId = com.razorpay.R.id.title;
                        TextView title = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                        if (title != null) {
                            missingId = R.id.view_pdf;
                            TextView viewPdf = (TextView) ViewFinder.findChildViewById(view, R.id.view_pdf);
                            if (viewPdf != null) {
                                missingId = R.id.view_pdf_2;
                                TextView viewPdf2 = (TextView) ViewFinder.findChildViewById(view, R.id.view_pdf_2);
                                if (viewPdf2 != null) {
                                    missingId = R.id.watch;
                                    LinearLayout watch = (LinearLayout) ViewFinder.findChildViewById(view, R.id.watch);
                                    if (watch != null) {
                                        // All eight child views were found by this point, so the
                                        // binding never holds a null view.
                                        LiveCourseItemBinding binding = new LiveCourseItemBinding(root, dataLayout, image, root, lock, play, title,
                                                viewPdf, viewPdf2, watch);
                                        return new VideoViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returns null; missingId then names the first view that was
        // missing.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
