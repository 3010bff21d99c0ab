/*
 * Binds a mixed list of course records into a RecyclerView and routes taps on them to PDF viewers,
 * players and tests. Each AllRecordModel's material type picks a row layout: pdf, video and test
 * have their own holders, any other type is shown as a folder, and a null entry is shown as a
 * loading row. A video tap stores the record in selectedModel and asks the listener to load
 * qualities, passing this adapter as the QualityCallback. onStreamQulitySuccess then reuses one
 * shared dialog to show an HLS list, a download-quality list or a player choice, or it opens the
 * player directly. Every video path ends in openPlayer, which fills in the record and hands it to
 * the listener before it starts StreamingActivity.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.HlsQualityModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.QualityModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.dream_classes.R;

import d3.QualityCallback;
import d3.VideoCallback;
import app.helpers.AppHelper;
import app.helpers.ImageLoader;
import kotlin.text.StringsKt;
import app.logging.Logger;
import viewbinding.ExamNameBinding;
import app.util.ViewFinder;
import com.google.gson.Gson;
import app.ui.binding.AttemptItemBinding;
import app.ui.binding.QualitySelectBinding;
import app.ui.binding.ScreenBinding;
import app.ui.binding.StyleBinding;
import app.ui.binding.VideoItemBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as its own quality callback and as the listener for both quality list adapters, so a choice
 * made in the shared dialog comes back to this class.
 */
public final class CourseContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements QualityCallback, HlsQualityAdapter.HlsQualityListener, QualityAdapter.QualityListener {
    /**
     * Row type codes. Folder rows use 0, which has no field of its own. viewTypeInvalid (-1) and
     * any other unknown code fall through to the loading layout in onCreateViewHolder.
     */
    public final int viewTypeInvalid;
    public final int viewTypePdf;
    public final int viewTypeTest;
    public final int viewTypeVideo;
    /**
     * Views of the quality picker. This field is reinflated on every video bind and on each
     * player-chooser tap, so it always refers to the most recently inflated layout. The quality
     * callbacks close the dialog by clicking its tabs view.
     */
    public QualitySelectBinding qualityBinding;
    public final Activity activity;
    /**
     * A single dialog shared by the player chooser and both quality lists. Each of them replaces
     * the dialog's content with setContentView before showing it.
     */
    public final Dialog dialog;

    /**
     * When true, no row computes as locked under any of the lock rules below.
     */
    public final boolean isBatchBought;
    /**
     * The record whose play button was tapped last. The quality callbacks read it, so it must be
     * set before loadQualities answers.
     */
    public AllRecordModel selectedModel;
    /**
     * Raw list that starts empty. Every position is cast to AllRecordModel, and a null entry
     * becomes a loading row.
     */
    public ArrayList itemList;
    public final onActionListener listener;
    public final Context context;

    /**
     * May be null. When present, it is told of every video opened through openPlayer or
     * openEventWebView.
     */
    public final VideoCallback videoRecordListener;

    /**
     * Host callbacks. A locked row only calls isBatchBought here, and its return value is not
     * read.
     */
    public interface onActionListener {
        TestPaperModel getTestPaperModel(String quizTitleId);

        boolean hasTestPaperModel(String quizTitleId);

        boolean isBatchBought();

        /**
         * Receives the link to resolve and the callback that should get the quality list back.
         * This adapter always passes itself.
         */
        void loadQualities(String link, QualityCallback callback);

        void onNotesOpen(AllRecordModel record);

        void onPlayerChange(String key, boolean value);

        /**
         * Called by openPlayer with the filled-in record just before StreamingActivity starts.
         */
        void onVideoOpen(AllRecordModel record);

        /** Opens the test with the given quiz title id; true when the user asked to re-attempt it. */
        void openTest(String quizTitleId, boolean isReattemptClick);
    }

    /**
     * Stores the collaborators and fixes the row type codes. The activity is used for intents,
     * resources and for inflating the picker on taps; the context is used for inflating it during
     * binds.
     */
    public CourseContentAdapter(onActionListener listener, Dialog dialog, Context context, boolean isBatchBought, VideoCallback videoRecordListener, Activity activity) {
        this.listener = listener;
        this.dialog = dialog;
        this.context = context;
        this.isBatchBought = isBatchBought;
        this.videoRecordListener = videoRecordListener;
        this.activity = activity;
        this.viewTypePdf = 1;
        this.viewTypeVideo = 2;
        this.viewTypeTest = 3;
        this.viewTypeInvalid = -1;
        this.itemList = new ArrayList();
    }

    /**
     * Prefers the record's own thumbnail. Otherwise it derives one from the file link through
     * ImageLoader. Any exception from that step yields an empty string, so openPlayer never fails
     * on a thumbnail.
     */
    public final String getThumbnailUrl(AllRecordModel data) {
        String str;
        if (!AppHelper.isNullOrEmpty(data.getThumbnail())) {
            str = data.getThumbnail();
            return str;
        }
        try {
            String maxResYoutubeThumbnail = ImageLoader.getMaxResYoutubeThumbnail(data.getFileLink());
            return maxResYoutubeThumbnail;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Builds the player chooser inside the shared dialog. The first two buttons each load
     * qualities for one download link, and the answer comes back to onStreamQulitySuccess. The
     * third button opens the player at once with both links. Each button closes the chooser
     * afterwards by clicking the close icon.
     */
    public final void showPlayerDialog(AllRecordModel model) {
        this.dialog.setContentView(R.layout.select_player_layout);
        Window window = this.dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Button button = (Button) this.dialog.findViewById(R.id.player1);
        Button button2 = (Button) this.dialog.findViewById(R.id.player2);
        Button button3 = (Button) this.dialog.findViewById(R.id.player3);
        ImageView close = (ImageView) this.dialog.findViewById(R.id.close);
        // The direct-player option is hidden when neither download link can be used.
        if (isDownloadLinkMissing(model)) {
            button3.setVisibility(View.GONE);
        }
        button.setOnClickListener(view -> {
            // A fresh picker layout replaces qualityBinding before the request, so the quality
            // list that comes back is built on this new layout.
            this.qualityBinding = QualitySelectBinding.inflate(LayoutInflater.from(this.activity));
            this.listener.loadQualities(model.getDownloadLink(), this);
            close.callOnClick();
        });
        button2.setOnClickListener(view -> {
            this.qualityBinding = QualitySelectBinding.inflate(LayoutInflater.from(this.activity));
            this.listener.loadQualities(model.getDownloadLink2(), this);
            close.callOnClick();
        });
        button3.setOnClickListener(view -> {
            // isyouTube is true here, so the record opens with its show-qualities flag on and
            // keeps both links.
            openPlayer(model, model.getDownloadLink(), model.getDownloadLink2(), true);
            close.callOnClick();
        });
        close.setOnClickListener(view -> this.dialog.dismiss());
        this.dialog.show();
    }

    // True when neither download link is usable (empty, "0" or containing a quote).
    public final boolean isDownloadLinkMissing(AllRecordModel model) {
        // Each link is checked in turn, and the first usable one returns false. Example: with
        // link1 "0" and link2 "abc", the first check fails on "0" and the second passes, so the
        // result is false. With two links that both contain a quote, the result is true.
        if (!AppHelper.isNullOrEmpty(model.getDownloadLink()) && !StringsKt.equals(model.getDownloadLink(), "0", false)) {
            String downloadLink = model.getDownloadLink();
            if (!StringsKt.contains(downloadLink, "'", false)) {
                return false;
            }
        }
        if (!AppHelper.isNullOrEmpty(model.getDownloadLink2()) && !StringsKt.equals(model.getDownloadLink2(), "0", false)) {
            String downloadLink2 = model.getDownloadLink2();
            if (!StringsKt.contains(downloadLink2, "'", false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Records a view first. It then opens the file link in WebViewActivity only when the link
     * contains "event", compared case-sensitively. For any other link nothing opens, but the view
     * is still recorded.
     */
    public final void openEventWebView(AllRecordModel recordModel) {
        VideoCallback videoCallback = this.videoRecordListener;
        if (videoCallback != null) {
            videoCallback.recordVideoView(recordModel.getId(), recordModel.getYtFlag());
        }
        String fileLink = recordModel.getFileLink();
        if (StringsKt.contains(fileLink, "event", false)) {
            Intent intent = new Intent(this.activity, WebViewActivity.class);
            intent.putExtra("url", recordModel.getFileLink());
            intent.putExtra("is_notification", false);
            intent.putExtra("rotate", true);
            this.activity.startActivity(intent);
        }
    }

    /**
     * Opens the record's second PDF. The decryption key is added only when the encrypted flag is
     * exactly "1"; any other value, including null, opens the PDF without a key.
     */
    public final void openNotesClick(AllRecordModel data) {
        Intent intent = new Intent(this.activity, PdfViewerActivity.class);
        intent.putExtra("url", data.getPdfLink2());
        intent.putExtra("title", data.getTitle());
        intent.putExtra("save_flag", data.getSaveFlag());
        if (Objects.equals("1", data.getIsPdf2Encrypted())) {
            intent.putExtra("key", data.getPdf2EncryptionKey());
        }
        this.activity.startActivity(intent);
    }

    /**
     * Final step of every video path. url4 becomes the current URL and url5 the secondary one.
     * isyouTube is stored as the show-qualities flag: true on the direct paths, and false once a
     * specific quality has been picked.
     */
    public final void openPlayer(AllRecordModel model, String url4, String url5, boolean isyouTube) {
        VideoCallback videoCallback = this.videoRecordListener;
        if (videoCallback != null) {
            videoCallback.recordVideoView(model.getId(), model.getYtFlag());
        }
        model.setShowQualities(isyouTube);
        model.setCurrentUrl(url4);
        model.setSecondaryUrl(url5);
        model.setImageUrl(getThumbnailUrl(model));
        Logger.debug(model.toString());
        // The intent carries no extras. The record reaches the player only through onVideoOpen,
        // which is called before the activity starts.
        this.listener.onVideoOpen(model);
        this.activity.startActivity(new Intent(this.activity, StreamingActivity.class));
    }

    /**
     * Works like openNotesClick, but uses the primary PDF link together with its own encryption
     * flag and key.
     */
    public final void openPrimaryPdf(AllRecordModel data) {
        Intent intent = new Intent(this.activity, PdfViewerActivity.class);
        intent.putExtra("url", data.getPdfLink());
        intent.putExtra("title", data.getTitle());
        intent.putExtra("save_flag", data.getSaveFlag());
        if (Objects.equals("1", data.getIsPdfEncrypted())) {
            intent.putExtra("key", data.getPdfEncryptionKey());
        }
        this.activity.startActivity(intent);
    }

    public final QualitySelectBinding getQualityBinding() {
        return this.qualityBinding;
    }

    public final AllRecordModel getSelectedModel() {
        return this.selectedModel;
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including null entries, which render as loading rows.
        return this.itemList.size();
    }

    /**
     * Maps the material type, compared case-sensitively, to a row code: "pdf" gives 1, "video" 2
     * and "test" 3. Any other type, including null, gives 0 (folder). A null list entry gives -1.
     */
    @Override
    public int getItemViewType(int position) {
        AllRecordModel model = (AllRecordModel) this.itemList.get(position);
        if (model == null) {
            return this.viewTypeInvalid;
        }
        if (StringsKt.equals(model.getMaterialType(), "pdf", false)) {
            return this.viewTypePdf;
        }
        if (StringsKt.equals(model.getMaterialType(), "video", false)) {
            return this.viewTypeVideo;
        }
        if (StringsKt.equals(model.getMaterialType(), "test", false)) {
            return this.viewTypeTest;
        }
        return 0;
    }

    /**
     * Lock rule used only by test rows: locked when locking is enabled, the batch is not bought
     * and the free flag is exactly "0". A null free flag counts as free here, whereas the folder,
     * PDF and video rows treat an empty flag as locked when the batch is not bought.
     */
    public final boolean isLocked(AllRecordModel item) {
        return ViewFinder.isLockingEnabled() && !this.isBatchBought && Objects.equals("0", item.getFreeFlag());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FolderViewHolder) {
            FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
            AllRecordModel allRecordModel = (AllRecordModel) this.itemList.get(position);
            // Locked when the batch is not bought and the free flag is either empty or "0".
            // Example: not bought with flag "1" is unlocked; not bought with flag "0" is locked; a
            // bought batch is unlocked for any flag.
            boolean locked = !(!AppHelper.isNullOrEmpty(allRecordModel.getFreeFlag().toString())
                    ? this.isBatchBought || !Objects.equals(allRecordModel.getFreeFlag().toString(), "0")
                    : this.isBatchBought);
            StyleBinding binding = folderViewHolder.binding;
            // Only the unlocked case sets alpha. The locked case shows the icon and leaves alpha
            // unchanged.
            if (!locked) {
                binding.asRelativeLayout().setAlpha(1.0f);
                ((ImageView) binding.enter).setVisibility(View.GONE);
            } else {
                ((ImageView) binding.enter).setVisibility(View.VISIBLE);
            }
            ((TextView) binding.title).setText(allRecordModel.getTitle());
            // Builds a summary from the non-zero counts. Example: videos "3", files "0" and tests
            // "2" give "3 video(s), 2 test(s)". Files "5" alone gives "5 file(s), " with its
            // trailing separator.
            String str = "";
            if (!AppHelper.isNullOrEmpty(allRecordModel.getVideosCount()) && !Objects.equals(allRecordModel.getVideosCount(), "0")) {
                str = "" + allRecordModel.getVideosCount() + " video(s), ";
            }
            if (!AppHelper.isNullOrEmpty(allRecordModel.getFilesCount()) && !Objects.equals(allRecordModel.getFilesCount(), "0")) {
                str = str + allRecordModel.getFilesCount() + " file(s), ";
            }
            if (!AppHelper.isNullOrEmpty(allRecordModel.getTestsCount()) && !Objects.equals(allRecordModel.getTestsCount(), "0")) {
                str = str + allRecordModel.getTestsCount() + " test(s)";
            }
            ((TextView) binding.view).setText(str);
            ((TextView) binding.contents).setOnClickListener(view -> {
                if (locked) {
                    this.listener.isBatchBought();
                } else {
                    this.listener.onNotesOpen(allRecordModel);
                }
            });
            // The contents text holds the tap logic, and a tap anywhere on the row is forwarded to
            // it.
            binding.asRelativeLayout().setOnClickListener(view -> ((TextView) binding.contents).callOnClick());
            return;
        }
        if (holder instanceof PdfViewHolder) {
            PdfViewHolder pdfViewHolder = (PdfViewHolder) holder;
            AllRecordModel allRecordModel2 = (AllRecordModel) this.itemList.get(position);
            // Same lock rule as the folder row.
            boolean locked = !(!AppHelper.isNullOrEmpty(allRecordModel2.getFreeFlag().toString())
                    ? this.isBatchBought || !Objects.equals(allRecordModel2.getFreeFlag().toString(), "0")
                    : this.isBatchBought);
            ScreenBinding binding = pdfViewHolder.binding;
            if (!locked) {
                binding.getBodyLayout().setAlpha(1.0f);
                ((ImageView) binding.actionView).setVisibility(View.GONE);
            } else {
                ((ImageView) binding.actionView).setVisibility(View.VISIBLE);
            }
            ((TextView) binding.footerView).setText(allRecordModel2.getTitle());
            ((TextView) binding.extraView).setOnClickListener(view -> {
                if (locked) {
                    this.listener.isBatchBought();
                } else {
                    openPrimaryPdf(allRecordModel2);
                }
            });
            // The whole row forwards to the text view, whose unlocked tap opens the primary PDF.
            binding.getBodyLayout().setOnClickListener(view -> ((TextView) binding.extraView).callOnClick());
            return;
        }
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            AllRecordModel allRecordModel3 = (AllRecordModel) this.itemList.get(position);
            // Gives the same result as the folder rule, written in its positive form.
            boolean locked = !AppHelper.isNullOrEmpty(allRecordModel3.getFreeFlag().toString())
                    ? !this.isBatchBought && Objects.equals(allRecordModel3.getFreeFlag().toString(), "0")
                    : !this.isBatchBought;
            // Replaces the shared picker binding on every bind, using the constructor's context
            // rather than the activity.
            this.qualityBinding = QualitySelectBinding.inflate(LayoutInflater.from(this.context));
            VideoItemBinding binding = videoViewHolder.binding;
            // Loads the record's own thumbnail field, without the fallback that getThumbnailUrl
            // applies.
            ImageLoader.loadImage(binding.root, binding.icon, allRecordModel3.getThumbnail());
            if (!locked) {
                binding.root.setAlpha(1.0f);
                binding.lock.setVisibility(View.GONE);
            } else {
                binding.lock.setVisibility(View.VISIBLE);
            }
            binding.title.setText(allRecordModel3.getTitle());
            // The time and duration rows are hidden when their text is empty, so a rebound row
            // does not keep the previous record's values.
            if (!AppHelper.isNullOrEmpty(allRecordModel3.getMaxTimeAllowed())) {
                binding.timeLayout.setVisibility(View.VISIBLE);
                binding.time.setText("Time Allowed : " + allRecordModel3.getMaxTimeAllowed());
            } else {
                binding.timeLayout.setVisibility(View.GONE);
            }
            if (!AppHelper.isNullOrEmpty(allRecordModel3.getDuration())) {
                binding.durationLayout.setVisibility(View.VISIBLE);
                binding.duration.setText("Duration : " + allRecordModel3.getDuration());
            } else {
                binding.durationLayout.setVisibility(View.GONE);
            }
            // Play remembers the record, then requests its qualities with this adapter as the
            // callback. onStreamQulitySuccess then picks the next dialog from the answer.
            binding.play.setOnClickListener(view -> {
                if (locked) {
                    this.listener.isBatchBought();
                    return;
                }
                this.selectedModel = allRecordModel3;
                this.listener.loadQualities(allRecordModel3.getFileLink(), this);
            });
            // Two PDF buttons cover four cases. No links hides both buttons. Only the primary link
            // shows the first button for it. Only the second link shows the first button for that
            // link. Both links show both buttons, with the primary on the first.
            if (AppHelper.isNullOrEmpty(allRecordModel3.getPdfLink()) && AppHelper.isNullOrEmpty(allRecordModel3.getPdfLink2())) {
                binding.pdfButton.setVisibility(View.GONE);
                binding.pdfButton2.setVisibility(View.GONE);
            } else if (!AppHelper.isNullOrEmpty(allRecordModel3.getPdfLink()) && AppHelper.isNullOrEmpty(allRecordModel3.getPdfLink2())) {
                binding.pdfButton.setVisibility(View.VISIBLE);
                binding.pdfButton2.setVisibility(View.GONE);
                binding.pdfButton.setOnClickListener(view -> {
                    if (locked) {
                        this.listener.isBatchBought();
                    } else {
                        openPrimaryPdf(allRecordModel3);
                    }
                });
            } else if (AppHelper.isNullOrEmpty(allRecordModel3.getPdfLink()) && !AppHelper.isNullOrEmpty(allRecordModel3.getPdfLink2())) {
                binding.pdfButton.setVisibility(View.VISIBLE);
                binding.pdfButton2.setVisibility(View.GONE);
                binding.pdfButton.setOnClickListener(view -> {
                    if (locked) {
                        this.listener.isBatchBought();
                    } else {
                        openNotesClick(allRecordModel3);
                    }
                });
            } else if (!AppHelper.isNullOrEmpty(allRecordModel3.getPdfLink()) && !AppHelper.isNullOrEmpty(allRecordModel3.getPdfLink2())) {
                binding.pdfButton.setVisibility(View.VISIBLE);
                binding.pdfButton2.setVisibility(View.VISIBLE);
                binding.pdfButton.setOnClickListener(view -> {
                    if (locked) {
                        this.listener.isBatchBought();
                    } else {
                        openPrimaryPdf(allRecordModel3);
                    }
                });
                binding.pdfButton2.setOnClickListener(view -> {
                    if (locked) {
                        this.listener.isBatchBought();
                    } else {
                        openNotesClick(allRecordModel3);
                    }
                });
            }
            // A tap anywhere on the row acts like play, including the lock check.
            binding.root.setOnClickListener(view -> binding.play.callOnClick());
            return;
        }
        if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            return;
        }
        if (holder instanceof TestViewHolder) {
            TestViewHolder testViewHolder = (TestViewHolder) holder;
            AllRecordModel allRecordModel4 = (AllRecordModel) this.itemList.get(position);
            testViewHolder.binding.title.setText(allRecordModel4.getTitle());
            View lock = testViewHolder.binding.lock;
            Resources resources;
            int drawableId;
            // Bind-time icon: a white lock when isLocked is true, and an arrow otherwise.
            if (isLocked(allRecordModel4)) {
                resources = this.activity.getResources();
                drawableId = R.drawable.ic_lock_white;
            } else {
                resources = this.activity.getResources();
                drawableId = R.drawable.ic_icons8_right_arrow;
            }
            lock.setBackground(resources.getDrawable(drawableId));
            // Attempt and reattempt both go through openTest. The lock is checked again at tap
            // time, not at bind time.
            testViewHolder.binding.attempt.setOnClickListener(view -> {
                if (isLocked(allRecordModel4)) {
                    this.listener.isBatchBought();
                } else {
                    this.listener.openTest(allRecordModel4.getQuizTitleId(), false);
                }
            });
            testViewHolder.binding.reattempt.setOnClickListener(view -> {
                if (isLocked(allRecordModel4)) {
                    this.listener.isBatchBought();
                } else {
                    this.listener.openTest(allRecordModel4.getQuizTitleId(), true);
                }
            });
            // Reattempt is shown only when the listener already has a test paper for this quiz id.
            if (this.listener.hasTestPaperModel(allRecordModel4.getQuizTitleId())) {
                testViewHolder.binding.reattempt.setVisibility(View.VISIBLE);
            } else {
                testViewHolder.binding.reattempt.setVisibility(View.GONE);
            }
            // Sets the label: a completed paper shows view results and returns early, an
            // unfinished paper shows resume test, and no paper shows attempt. hasTestPaperModel is
            // asked up to three times per bind.
            if (this.listener.hasTestPaperModel(allRecordModel4.getQuizTitleId())) {
                TestPaperModel testPaperModel = this.listener.getTestPaperModel(allRecordModel4.getQuizTitleId());
                if (testPaperModel.isCompleted()) {
                    testViewHolder.binding.attemptText.setText(this.activity.getResources().getString(R.string.view_results));
                    return;
                }
            }
            if (this.listener.hasTestPaperModel(allRecordModel4.getQuizTitleId())) {
                testViewHolder.binding.attemptText.setText(this.activity.getResources().getString(R.string.resume_test));
            } else {
                testViewHolder.binding.attemptText.setText(this.activity.getResources().getString(R.string.attempt));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the layout for the row code. Code 0 gets the folder layout, and -1 or any
        // unknown code gets the loading layout, which onBindViewHolder fills with no data.
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 0) {
            View folderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_course_content_folder, parent, false);
            viewHolder = new FolderViewHolder(folderView);
        } else if (viewType == this.viewTypePdf) {
            View pdfView = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_course_content_pdf, parent, false);
            viewHolder = new PdfViewHolder(pdfView);
        } else if (viewType == this.viewTypeVideo) {
            View videoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_course_content_video, parent, false);
            viewHolder = new VideoViewHolder(videoView);
        } else if (viewType == this.viewTypeTest) {
            View testView = LayoutInflater.from(parent.getContext()).inflate(R.layout.test_list_content, parent, false);
            viewHolder = new TestViewHolder(testView);
        } else {
            View loadingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            viewHolder = new LoadingViewHolder(loadingView);
        }
        return viewHolder;
    }

    @Override
    public void onQualityChoosed(QualityModel item, AllRecordModel model) {
        android.content.SharedPreferences preferences = AppHelper.getPreferences(this.activity);
        // Saves the chosen quality as JSON under CURRENT_QUALITY before the player opens. It then
        // plays the quality's path with no secondary URL and the show-qualities flag off.
        preferences.edit().putString("CURRENT_QUALITY", new Gson().toJson(item)).apply();
        openPlayer(model, item.getPath(), "", false);
        ((ImageView) getQualityBinding().tabs).callOnClick();
    }

    @Override
    public void onQualityChoosed(QualityModel item, LiveVideoModel liveVideoModel) {
    }

    @Override
    public void onQualityClicked(HlsQualityModel item) {
        // Plays the picked stream's URL for selectedModel, which the play tap set before the
        // qualities were loaded. The tabs click then dismisses the dialog, using the handler set
        // in onStreamQulitySuccess.
        openPlayer(getSelectedModel(), item.getUrl(), "", false);
        ((ImageView) getQualityBinding().tabs).callOnClick();
    }

    @Override
    public void onStreamQulitySuccess(List<HlsQualityModel> qualityList) {
        // Chooses the next step from the loaded result in this order: a non-empty HLS list shows
        // the HLS picker; otherwise the record's own download links show the quality picker;
        // otherwise the fallbacks below apply, keyed by ytFlag.
        List<QualityModel> download_links = getSelectedModel().getDownload_links();
        if (!AppHelper.isListEmpty(qualityList)) {
            this.dialog.setContentView(getQualityBinding().getRoot());
            Window window = this.dialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // The HLS adapter reports the tapped stream back through onQualityClicked.
            HlsQualityAdapter hlsQualityAdapter = new HlsQualityAdapter(qualityList, this);
            RecyclerView recyclerView = (RecyclerView) getQualityBinding().listView;
            recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
            ((RecyclerView) getQualityBinding().listView).setAdapter(hlsQualityAdapter);
            ((ImageView) getQualityBinding().tabs).setOnClickListener(view -> this.dialog.dismiss());
            this.dialog.show();
        } else if (!AppHelper.isListEmpty(download_links)) {
            showQuality(download_links, getSelectedModel());
        } else {
            // ytFlag 2 with a file link containing "vimeo.com" and no usable download link goes to
            // openEventWebView. That method only opens a page when the link also contains "event",
            // and this path returns either way.
            if (getSelectedModel().getYtFlag() == 2) {
                String fileLink = getSelectedModel().getFileLink();
                if (StringsKt.contains(fileLink, "vimeo.com", false) && isDownloadLinkMissing(getSelectedModel())) {
                    openEventWebView(getSelectedModel());
                    return;
                }
            }
            // ytFlag 1 lets the user choose a player. Any other flag plays both download links
            // directly with qualities flagged on. Example: ytFlag 2, a link without "vimeo.com"
            // and both lists empty reach openPlayer here.
            if (getSelectedModel().getYtFlag() == 1) {
                showPlayerDialog(getSelectedModel());
            } else {
                AllRecordModel model = getSelectedModel();
                openPlayer(model, model.getDownloadLink(), model.getDownloadLink2(), true);
            }
        }
    }

    /**
     * Does nothing once the activity is finishing. Otherwise it reuses the shared dialog and
     * picker binding, with a QualityAdapter that takes this adapter as its listener.
     */
    public final void showQuality(List<? extends QualityModel> qualityList, AllRecordModel model) {
        if (!this.activity.isFinishing()) {
            this.dialog.setContentView(getQualityBinding().getRoot());
            Window window = this.dialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            QualityAdapter qualityAdapter = new QualityAdapter((List) qualityList, model, this);
            ((RecyclerView) getQualityBinding().listView).setLayoutManager(new LinearLayoutManager(this.activity));
            ((RecyclerView) getQualityBinding().listView).setAdapter(qualityAdapter);
            ((ImageView) getQualityBinding().tabs).setOnClickListener(view -> this.dialog.dismiss());
            this.dialog.show();
        }
    }

    public final class FolderViewHolder extends RecyclerView.ViewHolder {
        public final StyleBinding binding;

        /**
         * Looks up each required child by id in a fixed order. id always holds the view being
         * looked up, so the first missing view is named in the NullPointerException.
         */
        public FolderViewHolder(View itemView) {
            super(itemView);
            int id = R.id.contents;
            TextView textView = (TextView) ViewFinder.findChildViewById(itemView, id);
            if (textView != null) {
                id = R.id.enter;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(itemView, id);
                if (imageView != null) {
                    id = com.razorpay.R.id.icon;
                    ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(itemView, id);
                    if (imageView2 != null) {
                        id = R.id.lock;
                        ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(itemView, id);
                        if (imageView3 != null) {
                            id = R.id.main_layout;
                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(itemView, id);
                            if (linearLayout != null) {
                                id = com.razorpay.R.id.title;
                                TextView textView2 = (TextView) ViewFinder.findChildViewById(itemView, id);
                                if (textView2 != null) {
                                    id = R.id.view;
                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(itemView, id);
                                    if (textView3 != null) {
                                        this.binding = new StyleBinding((RelativeLayout) itemView, textView, imageView, imageView2, imageView3, linearLayout, textView2, textView3);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }
    }

    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
            ExamNameBinding.bind(itemView);
        }
    }

    public final class PdfViewHolder extends RecyclerView.ViewHolder {
        public final ScreenBinding binding;

        /**
         * Uses the same lookup pattern as FolderViewHolder, here for the PDF row's children.
         */
        public PdfViewHolder(View itemView) {
            super(itemView);
            int id = com.razorpay.R.id.icon;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(itemView, id);
            if (imageView != null) {
                id = R.id.lock;
                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(itemView, id);
                if (imageView2 != null) {
                    id = R.id.main_layout;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(itemView, id);
                    if (linearLayout != null) {
                        id = com.razorpay.R.id.time;
                        TextView textView = (TextView) ViewFinder.findChildViewById(itemView, id);
                        if (textView != null) {
                            id = com.razorpay.R.id.title;
                            TextView textView2 = (TextView) ViewFinder.findChildViewById(itemView, id);
                            if (textView2 != null) {
                                id = R.id.view;
                                TextView textView3 = (TextView) ViewFinder.findChildViewById(itemView, id);
                                if (textView3 != null) {
                                    this.binding = new ScreenBinding((RelativeLayout) itemView, imageView, imageView2, linearLayout, textView, textView2, textView3);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }
    }

    public final class TestViewHolder extends RecyclerView.ViewHolder {
        public final AttemptItemBinding binding;

        public TestViewHolder(View itemView) {
            super(itemView);
            this.binding = AttemptItemBinding.bind(itemView);
        }
    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final VideoItemBinding binding;

        /**
         * Uses the same lookup pattern. main_layout must exist but is not stored in the binding.
         */
        public VideoViewHolder(View itemView) {
            super(itemView);
            int id = R.id.duration;
            TextView textView = (TextView) ViewFinder.findChildViewById(itemView, id);
            if (textView != null) {
                id = R.id.duration_layout;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(itemView, id);
                if (linearLayout != null) {
                    id = com.razorpay.R.id.icon;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(itemView, id);
                    if (imageView != null) {
                        id = R.id.lock;
                        ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(itemView, id);
                        if (imageView2 != null) {
                            id = R.id.main_layout;
                            if (((LinearLayout) ViewFinder.findChildViewById(itemView, id)) != null) {
                                id = R.id.play;
                                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(itemView, id);
                                if (linearLayout2 != null) {
                                    id = com.razorpay.R.id.time;
                                    TextView textView2 = (TextView) ViewFinder.findChildViewById(itemView, id);
                                    if (textView2 != null) {
                                        id = R.id.time_layout;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(itemView, id);
                                        if (linearLayout3 != null) {
                                            id = com.razorpay.R.id.title;
                                            TextView textView3 = (TextView) ViewFinder.findChildViewById(itemView, id);
                                            if (textView3 != null) {
                                                id = R.id.view;
                                                TextView textView4 = (TextView) ViewFinder.findChildViewById(itemView, id);
                                                if (textView4 != null) {
                                                    id = R.id.view_2;
                                                    TextView textView5 = (TextView) ViewFinder.findChildViewById(itemView, id);
                                                    if (textView5 != null) {
                                                        this.binding = new VideoItemBinding((RelativeLayout) itemView, textView, linearLayout, imageView, imageView2, linearLayout2, textView2, linearLayout3, textView3, textView4, textView5);
                                                        return;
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
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }
    }
}
