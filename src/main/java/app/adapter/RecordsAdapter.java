/*
 * Shows a course's mixed content list of PDFs, quizzes, tests, video recordings and upcoming live
 * sessions in a RecyclerView, picking a row layout per record from its material type and date.
 * Taps on video rows go through openRecord and playRecord, which choose one playback route
 * (quality list, web player, media lookup, external link, player chooser or direct streaming) from
 * the record's fields. The quality and player choices share one Dialog whose content view is
 * replaced each time, and the quality lists use dialogBinding, which is inflated while a video row
 * binds. playRecord stores the record in selectedRecord so that later callbacks such as
 * onQualityClicked and onHlsQualitiesLoaded know which record to stream. Most playback paths end
 * by handing the record to recordActions and then starting a screen on activity.
 */
package app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.dream_classes.R;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import com.google.gson.Gson;

/**
 * Acts as the list adapter and also as the listener for the quality lists and media lookups it
 * starts, so their results come back into this same object.
 */
public final class RecordsAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> implements QualityAdapter.QualityListener, callbacks.MediaQualityListener, HlsQualityAdapter.HlsQualityListener{
    /**
     * Host screen used for inflating rows, reading resources, showing toasts and starting every
     * follow-up screen.
     */
    public android.app.Activity activity;

    /**
     * Set only while a video row (view type 1) is bound, so the quality pickers rely on at least
     * one such row having been bound before they open.
     */
    public app.ui.binding.QualitySelectBinding dialogBinding;
    /**
     * Backing list, appended to in place by addItems; a null entry is shown as a loading row.
     */
    public java.util.List<com.tornevo.core.model.AllRecordModel> records;
    /**
     * One shared dialog whose content view is swapped between the player chooser and the two
     * quality lists, so only one of them can be showing at a time.
     */
    public android.app.Dialog dialog;
    /**
     * When null or "0", records flagged as not free are shown locked (see isFreeContent); any
     * other value unlocks every row.
     */
    public java.lang.String freeFilter;
    /**
     * Optional; every use is null-checked, and it is told the record id and flag each time a
     * record starts playing.
     */
    public d3.VideoCallback playbackListener;

    /**
     * Host-side actions the adapter delegates to: quiz and test state, media lookup, and handing a
     * record over to the player screens.
     */
    public app.adapter.RecordsAdapter.RecordActionListener recordActions;

    /**
     * Set by playRecord and read by the quality and media callbacks, which have no record argument
     * of their own.
     */
    public com.tornevo.core.model.AllRecordModel selectedRecord;

    /**
     * Implemented by the host; the adapter never stores quiz results or media data itself but asks
     * through these calls each time a row binds or a record plays.
     */
    public interface RecordActionListener {
        void setRecordFlag(String recordId, boolean success);
        boolean hasQuizAttempt(String quizTitleId);
        com.tornevo.core.model.TestPaperModel getQuizResult(String quizTitleId);
        void showMessage(String message);
        /**
         * The adapter passes itself as the listener, so the result arrives through one of its own
         * callback methods.
         */
        void requestMedia(String mediaId, callbacks.MediaQualityListener listener);
        boolean isScreenshotBlocked();
        void openWebPlayer(com.tornevo.core.model.AllRecordModel record);
        void openQuiz(String quizTitleId);
        void openTest(String quizTitleId, boolean reattempt);
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so addItems changes that same
     * list.
     */
    public RecordsAdapter(android.app.Activity activity, java.util.List<com.tornevo.core.model.AllRecordModel> list, android.app.Dialog dialog, java.lang.String freeFilter, d3.VideoCallback videoCallback, app.adapter.RecordsAdapter.RecordActionListener listener) {
        this.records = list;
        // Stable ids are reported through getItemId, which returns the position itself.
        setHasStableIds(true);
        this.activity = activity;
        this.dialog = dialog;
        this.freeFilter = freeFilter;
        this.playbackListener = videoCallback;
        this.recordActions = listener;
    }

    /**
     * Opens the first PDF of a record; static and given the adapter explicitly so that row
     * listeners can call it with the adapter as the first argument.
     */
    public static void openPdfViewer(RecordsAdapter adapter, com.tornevo.core.model.AllRecordModel data) {
        Intent intent = new Intent(adapter.activity, com.tornevo.core.activity.PdfViewerActivity.class);
        intent.putExtra("url", data.getPdfLink());
        intent.putExtra("title", data.getTitle());
        // The decryption key is added only when the encrypted flag is exactly "1"; any other
        // value, including null, opens the PDF without a key.
        if("1".equals(data.getIsPdfEncrypted())) {
            intent.putExtra("key", data.getPdfEncryptionKey());
        }
        intent.putExtra("save_flag", data.getSaveFlag());
        adapter.activity.startActivity(intent);
    }

    /**
     * Same as openPdfViewer but for the record's second PDF link and its own encryption flag and
     * key; the save flag is shared by both.
     */
    public static void openSecondaryPdfViewer(RecordsAdapter adapter, com.tornevo.core.model.AllRecordModel data) {
        Intent intent = new Intent(adapter.activity, com.tornevo.core.activity.PdfViewerActivity.class);
        intent.putExtra("url", data.getPdfLink2());
        intent.putExtra("title", data.getTitle());
        if("1".equals(data.getIsPdf2Encrypted())) {
            intent.putExtra("key", data.getPdf2EncryptionKey());
        }
        intent.putExtra("save_flag", data.getSaveFlag());
        adapter.activity.startActivity(intent);
    }
    /**
     * Chooses one playback route; the branches are tried in order and the first match wins. For
     * example, a record with recording type "2", an empty embed URL, a media id and download links
     * goes to requestMedia, not to the quality list.
     */
    public static void playRecord(RecordsAdapter adapter, com.tornevo.core.model.AllRecordModel data) {
        adapter.selectedRecord = data;
        // Checked before any route, so nothing plays while the host reports screenshots as
        // blocked; selectedRecord is already set at this point.
        if (adapter.recordActions.isScreenshotBlocked()) {
            android.widget.Toast.makeText(adapter.activity, app.helpers.AppHelper.getStringRes(com.tornevo.dream_classes.R.string.please_disable_screenshot), Toast.LENGTH_SHORT).show();
            return;
        }
        // Read once and reused by the first branch and the fourth.
        java.util.List<com.tornevo.core.model.QualityModel> downloadLinks = data.getDownload_links();
        // Recording type "3" with download links goes to the quality list before the embed URL is
        // even looked at.
        if(!app.helpers.AppHelper.isNullOrEmpty(data.getRecordingType()) && data.getRecordingType().equals("3") && !app.helpers.AppHelper.isListEmpty(downloadLinks)) {
            Timber.d("Playing DRM");
            adapter.showQualityPicker(downloadLinks, data);
        } else if(!app.helpers.AppHelper.isNullOrEmpty(data.getEmbedUrl())) {
            Timber.d("Playing Webview");
            if(adapter.playbackListener != null) {
                adapter.playbackListener.onRecordOpened(data.getId(), data.getYtFlag());
            }
            data.setImageUrl(adapter.resolveThumbnail(data));
            adapter.recordActions.openWebPlayer(data);
            Intent intent = new Intent(adapter.activity, com.tornevo.core.activity.WebViewPlayerActivity.class);
            adapter.activity.startActivity(intent);
        } else if (!app.helpers.AppHelper.isNullOrEmpty(data.getMediaId())) {
            Timber.d("Playing Media ID");
            adapter.recordActions.requestMedia(data.getMediaId(), adapter);
        } else if(!app.helpers.AppHelper.isListEmpty(downloadLinks)) {
            Timber.d("Playing Qualities");
            adapter.showQualityPicker(downloadLinks, data);
        } else if(data.getYtFlag() == 2 && !app.helpers.AppHelper.isNullOrEmpty(data.getFileLink()) && data.getFileLink().contains("vimeo.com") && adapter.hasNoDownloadLink(data)) {
            Timber.d("Playing Vimeo");
            adapter.openExternalLink(data);
        } else if(data.getYtFlag() == 1) {
            Timber.d("Playing Popup");
            adapter.showPlayerChooser(data);
        } else {
            Timber.d("Playing direct");
            adapter.startStreaming(data, data.getDownloadLink(), data.getDownloadLink2(), true);
        }
    }

    /**
     * Uses the record's own thumbnail when it is non-empty; otherwise derives one from the file
     * link, and any exception during that yields an empty string.
     */
    public final String resolveThumbnail(com.tornevo.core.model.AllRecordModel data) {
        if (data.getThumbnail() != null && !data.getThumbnail().isEmpty()) {
            return data.getThumbnail();
        }
        // A failed lookup must not stop the row from binding or playback from starting, so errors
        // become an empty URL.
        try {
            return app.helpers.ImageLoader.getVideoThumbnail(data.getFileLink());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Shared end point of most playback routes; url2 is an alternative stream and showQuality
     * controls whether the player offers quality switching.
     */
    public final void startStreaming(com.tornevo.core.model.AllRecordModel data, String url1, String url2, boolean showQuality) {
        if (playbackListener != null) {
            playbackListener.onRecordOpened(data.getId(), data.getYtFlag());
        }
        // These setters change the caller's record object in place, so the same list item carries
        // the last chosen URLs afterwards.
        data.setShowQualities(showQuality);
        data.setCurrentUrl(url1);
        data.setSecondaryUrl(url2);
        data.setImageUrl(resolveThumbnail(data));
        Timber.d(data.toString());
        recordActions.openWebPlayer(data);
        // The intent has no extras; the record was handed over through openWebPlayer just before
        // this.
        Intent intent = new Intent(activity, com.tornevo.core.activity.StreamingActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Builds the player chooser in the shared dialog; nothing is shown if the activity is
     * finishing.
     */
    public final void showPlayerChooser(com.tornevo.core.model.AllRecordModel data) {
        // Showing a dialog for a finishing activity is avoided by returning early.
        if(activity.isFinishing()) return;
        dialog.setContentView(R.layout.select_player_layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Button pvOne = dialog.findViewById(R.id.player1);
        Button pvTwo = dialog.findViewById(R.id.player2);
        Button pvThree = dialog.findViewById(R.id.player3);
        ImageView ivClose = dialog.findViewById(R.id.close);

        // The third choice streams download links, so it is hidden when neither link is usable.
        if(hasNoDownloadLink(data)) {
            pvThree.setVisibility(View.GONE);
        }

        // The first two choices open different player screens with the same extras; each closes
        // the dialog first through the close view.
        pvOne.setOnClickListener(v -> openYoutubePlayer(data, ivClose, com.tornevo.core.activity.YoutubePlayerActivity.class));
        pvTwo.setOnClickListener(v -> openYoutubePlayer(data, ivClose, com.tornevo.core.activity.YoutubePlayer2Activity.class));
        // The numeric code selects the action inside the shared click listener class.
        pvThree.setOnClickListener(new app.listeners.CourseOptionClickListener(this, data, ivClose, 11));

        ivClose.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
    /**
     * Shows the download qualities in the shared dialog; choosing one calls back onQualityChoosed
     * with the record passed here.
     */
    public final void showQualityPicker(java.util.List<com.tornevo.core.model.QualityModel> qualityList, com.tornevo.core.model.AllRecordModel data) {
        if(!activity.isFinishing()) {
            dialog.setContentView(dialogBinding.getRoot());
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            app.adapter.QualityAdapter qualityPickerAdapter = new app.adapter.QualityAdapter(qualityList, data, this);
            ((RecyclerView) dialogBinding.listView).setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
            ((RecyclerView) dialogBinding.listView).setAdapter(qualityPickerAdapter);
            ((ImageView) dialogBinding.tabs).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }
    }

    /**
     * True only when both links are unusable; a link is unusable when it is null, empty, "0" or
     * contains an apostrophe. For example, link1 "0" and link2 null gives true, while link1 "0"
     * and link2 "a.mp4" gives false.
     */
    public final boolean hasNoDownloadLink(com.tornevo.core.model.AllRecordModel data) {
        return (data.getDownloadLink() == null || data.getDownloadLink().isEmpty() || data.getDownloadLink().equalsIgnoreCase("0") || data.getDownloadLink().contains("'")) && (data.getDownloadLink2() == null || data.getDownloadLink2().isEmpty() || data.getDownloadLink2().equalsIgnoreCase("0") || data.getDownloadLink2().contains("'"));
    }

    /**
     * The file link must be non-null here; playRecord and onHlsQualitiesLoaded check that before
     * calling.
     */
    public final void openExternalLink(com.tornevo.core.model.AllRecordModel data) {
        if(playbackListener != null) {
            playbackListener.onRecordOpened(data.getId(), data.getYtFlag());
        }
        // Links containing "event" open in a rotatable web view screen; any other link is played
        // by the host activity, which must then implement callbacks.VideoHost or the cast fails.
        if (data.getFileLink().contains("event")) {
            Intent i = new Intent(activity, com.tornevo.core.activity.WebViewActivity.class);
            i.putExtra("url", data.getFileLink());
            i.putExtra("is_notification", false);
            i.putExtra("rotate", true);
            activity.startActivity(i);
        }
        else ((callbacks.VideoHost) activity).playVimeoVideo(data);
    }

    /**
     * Streams the chosen streaming quality for selectedRecord without quality switching, then
     * closes the dialog by clicking its close view.
     */
    @Override
    public void onQualityClicked(com.tornevo.core.model.HlsQualityModel data) {
        startStreaming(selectedRecord, data.getUrl(), "", false);
        ((ImageView) dialogBinding.tabs).callOnClick();
    }

    /**
     * Live videos are not shown by this adapter, so the choice is ignored.
     */
    @Override
    public void onLiveVideoPicked(com.tornevo.core.model.QualityModel qualityModel, com.tornevo.core.model.LiveVideoModel liveVideoModel) {
        return;
    }

    /**
     * Shows the loaded streaming qualities for selectedRecord; with an empty or null list it falls
     * back through the same later routes as playRecord, in the same order: download qualities,
     * external link, player chooser, then direct streaming.
     */
    @Override
    public void onHlsQualitiesLoaded(java.util.List<com.tornevo.core.model.HlsQualityModel> list) {
        // selectedRecord must already be set by playRecord, since it is read before the list is
        // checked.
        java.util.List<com.tornevo.core.model.QualityModel> downloadQualities = selectedRecord.getDownload_links();

        // A non-empty list replaces the dialog content with the streaming quality list, whose
        // items call back onQualityClicked.
        if(!app.helpers.AppHelper.isListEmpty(list))
        {
            if(activity.isFinishing()) return;
            dialog.setContentView(dialogBinding.getRoot());
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            app.adapter.HlsQualityAdapter hlsAdapter = new app.adapter.HlsQualityAdapter(list, this);
            ((RecyclerView) dialogBinding.listView).setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
            ((RecyclerView) dialogBinding.listView).setAdapter(hlsAdapter);
            ((ImageView) dialogBinding.tabs).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }
        else if(!app.helpers.AppHelper.isListEmpty(downloadQualities)) showQualityPicker(downloadQualities, selectedRecord);
        else if(selectedRecord.getYtFlag() == 2 && !app.helpers.AppHelper.isNullOrEmpty(selectedRecord.getFileLink()) && selectedRecord.getFileLink().contains("vimeo.com") && hasNoDownloadLink(selectedRecord)) openExternalLink(selectedRecord);
        else if(selectedRecord.getYtFlag() == 1) showPlayerChooser(selectedRecord);
        else startStreaming(selectedRecord, selectedRecord.getDownloadLink(), selectedRecord.getDownloadLink2(), true);
    }

    /**
     * Saves the chosen quality as JSON under "CURRENT_QUALITY" in the app preferences, overwriting
     * any earlier choice, then streams its path alone with quality switching off and closes the
     * dialog.
     */
    @Override
    public void onQualityChoosed(com.tornevo.core.model.QualityModel qualityModel, com.tornevo.core.model.AllRecordModel data) {
        // Serialized before streaming starts, so the stored value is already written when the
        // player opens.
        String json = new Gson().toJson(qualityModel);
        app.helpers.AppHelper.getAppPreferences(activity).edit().putString("CURRENT_QUALITY", json).apply();
        startStreaming(data, qualityModel.getPath(), "", false);
        ((ImageView) dialogBinding.tabs).callOnClick();
    }

    /**
     * Maps a record to a row type: null gives -1 (loading), material type PDF, QUIZ or TEST (any
     * case) gives 0, 2 or 4, a date that is not yet past gives 3, and anything else gives 1. For
     * example, a "VIDEO" record with a future date gives 3, and with a past or null date gives 1.
     */
    @Override
    public int getItemViewType(int position) {
        // Checked first so that the later material type reads never run on a null entry.
        if (records.get(position) == null) {
            return -1;
        }
        else if(records.get(position).getMaterialType().equalsIgnoreCase("PDF")) return 0;
        else if (records.get(position).getMaterialType().equalsIgnoreCase("QUIZ")) return 2;
        else if (records.get(position).getMaterialType().equalsIgnoreCase("TEST")) return 4;
        else if (records.get(position).getDateAndTime() != null && !app.helpers.AppHelper.isDatePastDdMm(records.get(position).getDateAndTime())) return 3;
        else return 1;
    }

    /**
     * Recomputes the type from the record instead of reading the holder's type, and casts the
     * holder to match, so the mapping here must stay identical to onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // Loading rows need no binding, so -1 returns right away.
        int type = getItemViewType(position);
        if (type == -1) {
            return;
        }

        // PDF rows: locked rows are dimmed to 0.8 alpha with the lock shown, and the alpha and
        // lock are reset otherwise because holders are reused.
        if (type == 0) {
            PdfViewHolder vh = (PdfViewHolder) holder;
            com.tornevo.core.model.AllRecordModel data = records.get(position);
            if (isFreeContent(data)) {
                ((LinearLayout) vh.binding.layout).setAlpha(0.8f);
                ((ImageView) vh.binding.lockIcon).setVisibility(View.VISIBLE);
            } else {
                ((LinearLayout) vh.binding.layout).setAlpha(1f);
                ((ImageView) vh.binding.lockIcon).setVisibility(View.GONE);
            }
            vh.binding.name.setText(data.getTitle());
            // The date text is set only when date display is enabled, so a reused row may keep
            // earlier text.
            if (app.util.ViewFinder.isDateTimeVisible()) {
                ((TextView) vh.binding.time).setText(data.getDateAndTime());
            }
            ((LinearLayout) vh.binding.infoButton).setOnClickListener(v -> { if (isFreeContent(data)) Toast.makeText(activity, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show(); else openPdfViewer(this, data); });
            // The info button opens the PDF or shows the purchase toast, while the whole row uses
            // the shared handler with its own code.
            vh.binding.getRoot().setOnClickListener(new ClickHandler(vh, 9));
        } else {
            // Quiz rows: the icon is a lock for locked records and an arrow otherwise; the click
            // goes to the shared dispatcher with code 1.
            if (type == 2) {
                QuizViewHolder vh = (QuizViewHolder) holder;
                com.tornevo.core.model.AllRecordModel data = records.get(position);
                vh.title.setText(data.getTitle());
                vh.lockIcon.setBackground(
                        isFreeContent(data) ? activity.getResources().getDrawable(R.drawable.ic_lock_white) : activity.getResources().getDrawable(R.drawable.ic_icons8_right_arrow));
                vh.itemView.setOnClickListener(new DispatchClickListener(vh, data, 1));
            } else if (type == 4) {
                TestViewHolder vh = (TestViewHolder) holder;
                com.tornevo.core.model.AllRecordModel data = records.get(position);
                vh.binding.title.setText(data.getTitle());
                vh.binding.statusIcon.setBackground(
                        isFreeContent(data) ? activity.getResources().getDrawable(R.drawable.ic_lock_white) : activity.getResources().getDrawable(R.drawable.ic_icons8_right_arrow));
                vh.binding.layout.setOnClickListener(new DispatchClickListener(vh, data, 3));
                vh.binding.reattempt.setOnClickListener(v -> recordActions.openTest(data.getQuizTitleId(), true));
                // The reattempt button appears only when the host already has an attempt for this
                // quiz title.
                if (recordActions.hasQuizAttempt(data.getQuizTitleId())) {
                    vh.binding.reattempt.setVisibility(View.VISIBLE);
                } else {
                    vh.binding.reattempt.setVisibility(View.GONE);
                }
                // Three states: a completed attempt shows view results, an unfinished attempt
                // shows resume, and no attempt shows attempt. The result is fetched only after
                // hasQuizAttempt returns true.
                if (recordActions.hasQuizAttempt(data.getQuizTitleId())
                        && recordActions.getQuizResult(data.getQuizTitleId()).isCompleted()) {
                    vh.binding.attemptText.setText(
                            activity.getResources().getString(R.string.view_results));
                } else if (recordActions.hasQuizAttempt(data.getQuizTitleId())) {
                    vh.binding.attemptText.setText(
                            activity.getResources().getString(R.string.resume_test));
                } else {
                    vh.binding.attemptText.setText(
                            activity.getResources().getString(R.string.attempt));
                }
            } else if (type == 1) {
                // Video rows: lock state, title, date, thumbnail, PDF buttons, quiz button and the
                // small screen layout are all set here.
                RecordViewHolder vh = (RecordViewHolder) holder;
                com.tornevo.core.model.AllRecordModel data = records.get(position);
                // Both branches set alpha and lock visibility so that a reused holder does not
                // keep the other state.
                if (isFreeContent(data)) {
                    vh.binding.rowLayout.setAlpha(0.8f);
                    ((ImageView) vh.binding.lockIcon).setVisibility(View.VISIBLE);
                } else {
                    vh.binding.rowLayout.setAlpha(1f);
                    ((ImageView) vh.binding.lockIcon).setVisibility(View.GONE);
                }
                // Re-inflated on every video row bind, replacing the binding the quality pickers
                // will use next.
                dialogBinding = app.ui.binding.QualitySelectBinding.inflate(android.view.LayoutInflater.from(activity));
                vh.binding.title.setText(data.getTitle());
                if (app.util.ViewFinder.isDateTimeVisible()) {
                    vh.binding.time.setText(data.getDateAndTime());
                }
                // On tablets the thumbnail keeps its proportions inside the view; on other devices
                // it is stretched to fill it.
                app.helpers.ImageLoader.loadImage(activity, vh.binding.thumbnail, resolveThumbnail(data));
                if (app.helpers.AppHelper.isTablet(activity)) {
                    vh.binding.thumbnail.setScaleType(android.widget.ImageView.ScaleType.CENTER_INSIDE);
                } else {
                    vh.binding.thumbnail.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
                }
                vh.binding.rowLayout.setOnClickListener(v -> openRecord(data));
                ((LinearLayout) vh.binding.videoButton).setOnClickListener(v -> openRecord(data));
                vh.binding.attemptQuizButton.setOnClickListener(v -> { if (isFreeContent(data)) Toast.makeText(activity, "You have to purchase the course to attempt this quiz", Toast.LENGTH_SHORT).show(); else recordActions.openQuiz(data.getQuizTitleId()); });
                // Four cases for the two PDF links. When only the second link exists, it is shown
                // on the first button, so users always see the first button before the second.
                if (app.helpers.AppHelper.isNullOrEmpty(data.getPdfLink())
                        && app.helpers.AppHelper.isNullOrEmpty(data.getPdfLink2())) {
                    vh.binding.pdfButton.setVisibility(View.GONE);
                    vh.binding.secondPdfButton.setVisibility(View.GONE);
                } else if (!app.helpers.AppHelper.isNullOrEmpty(data.getPdfLink())
                        && app.helpers.AppHelper.isNullOrEmpty(data.getPdfLink2())) {
                    vh.binding.pdfButton.setVisibility(View.VISIBLE);
                    vh.binding.secondPdfButton.setVisibility(View.GONE);
                    // The first PDF alone goes through the shared dispatcher with code 2 instead
                    // of opening the viewer directly.
                    vh.binding.pdfButton.setOnClickListener(new DispatchClickListener(vh, data, 2));
                } else if (app.helpers.AppHelper.isNullOrEmpty(data.getPdfLink())
                        && !app.helpers.AppHelper.isNullOrEmpty(data.getPdfLink2())) {
                    vh.binding.pdfButton.setVisibility(View.VISIBLE);
                    vh.binding.secondPdfButton.setVisibility(View.GONE);
                    // The first button opens the second link, since it is the only PDF present.
                    vh.binding.pdfButton.setOnClickListener(v -> openSecondaryPdfViewer(this, data));
                } else if (!app.helpers.AppHelper.isNullOrEmpty(data.getPdfLink())
                        && !app.helpers.AppHelper.isNullOrEmpty(data.getPdfLink2())) {
                    // With both links present, each button opens its own PDF.
                    vh.binding.pdfButton.setVisibility(View.VISIBLE);
                    vh.binding.secondPdfButton.setVisibility(View.VISIBLE);
                    vh.binding.pdfButton.setOnClickListener(v -> openPdfViewer(this, data));
                    vh.binding.secondPdfButton.setOnClickListener(v -> openSecondaryPdfViewer(this, data));
                }

                // Quizzes are enabled when there is no course config at all, or when the course's
                // VIDEO_QUIZ_ENABLED value is exactly "1".
                boolean isQuizEnabled =
                        !app.util.ViewFinder.hasCourseConfig()
                                || Intrinsics.areEqual(
                                "1",
                                app.util.ViewFinder.getConfig()
                                        .getCourse()
                                        .getVIDEO_QUIZ_ENABLED());

                // The quiz button is shown only when quizzes are enabled and the quiz title id
                // parses to a number above zero; for example "0" hides it and "12" shows it.
                if (isQuizEnabled) {
                    // The quiz title id must be a numeric string here, since it is parsed without
                    // a check.
                    if (Integer.parseInt(data.getQuizTitleId()) > 0) {
                        vh.binding.attemptQuizButton.setVisibility(View.VISIBLE);
                    } else {
                        vh.binding.attemptQuizButton.setVisibility(View.GONE);
                    }
                } else {
                    vh.binding.attemptQuizButton.setVisibility(View.GONE);
                }

                // On screens of 4.5 inches or less, the row fills the width with wrap-content
                // height and weight 7, the content part gets zero width and weight 4, and 5 px of
                // padding is added on every side. Larger screens keep the layout from XML.
                if (app.helpers.AppHelper.getScreenDiagonalInches(activity) <= 4.5) {
                    android.widget.LinearLayout.LayoutParams layoutParams =
                            new android.widget.LinearLayout.LayoutParams(-1, -2, 7);
                    vh.binding.rowLayout.setLayoutParams(layoutParams);
                    android.widget.LinearLayout.LayoutParams layoutParams2 =
                            new android.widget.LinearLayout.LayoutParams(0, -2, 4);
                    vh.binding.contentLayout.setLayoutParams(layoutParams2);
                    vh.binding.rowLayout.setPadding(5, 5, 5, 5);
                }
            } else if (type == 3) {
                // Upcoming session rows: title, thumbnail, and the text "live at" followed by the
                // stored date.
                UpcomingViewHolder vh = (UpcomingViewHolder) holder;
                com.tornevo.core.model.AllRecordModel data = records.get(position);
                vh.title.setText(data.getTitle());
                app.helpers.ImageLoader.loadImage(activity, vh.icon, resolveThumbnail(data));
                // Joins the localized prefix and the raw date text with one space, for example
                // "Live at" and a date string give "Live at" plus space plus that date.
                vh.upcomingText.setText(
                        String.format(
                                "%s %s",
                                activity
                                        .getResources()
                                        .getString(R.string.live_at),
                                data.getDateAndTime()));
                // The play button uses the shared action listener, selected by its numeric code.
                vh.playButton.setOnClickListener(new app.listeners.ActionClickListener(vh, 13));
                // Rows alternate white and grey by position: even positions are white and odd
                // positions grey.
                if (position % 2 == 0) {
                    vh.mainLayout.setBackgroundColor(
                            activity.getResources().getColor(R.color.white));
                } else {
                    vh.mainLayout.setBackgroundColor(
                            activity
                                    .getResources()
                                    .getColor(R.color.background_list_grey));
                }
            }
        }
    }

    /**
     * Inflates the layout for each type from getItemViewType; any type not matched here, including
     * 1, becomes a video row.
     */
    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder binds its views once at creation, so onBindViewHolder only fills in data.
        if (viewType == 0) {
            return new PdfViewHolder(LayoutInflater.from(activity).inflate(R.layout.pdf_row, parent, false));
        } else if (viewType == 2) {
            return new app.adapter.RecordsAdapter.QuizViewHolder(
                    LayoutInflater.from(activity)
                            .inflate(R.layout.quiz_list_content, parent, false));
        } else if (viewType == 4) {
            return new app.adapter.RecordsAdapter.TestViewHolder(
                    LayoutInflater.from(activity)
                            .inflate(R.layout.test_list_content, parent, false));
        } else if (viewType == 3) {
            return new UpcomingViewHolder(LayoutInflater.from(activity)
                    .inflate(R.layout.upcomingrow_timetable, parent, false));
        }
        else if (viewType == -1) {
            return new LoadingViewHolder(
                    LayoutInflater.from(activity)
                            .inflate(R.layout.item_loading, parent, false));
        }
        // Default layout for video recordings.
        return new RecordViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.allrecordsrow, parent, false));
    }

    /**
     * Counts null entries as well, since they are shown as loading rows.
     */
    @Override
    public int getItemCount() {
        return records.size();
    }

    /** Adds {@code list} after the shown records (ScrollEndListener's paging). */
    public void addItems(java.util.List<com.tornevo.core.model.AllRecordModel> list) {
        // The old size is the first new position; for example, with 10 records shown and 5 added,
        // rows 10 to 14 are announced as inserted.
        int start = records.size();
        records.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * With stable ids turned on in the constructor, each row's id is just its current position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Plays a video record; a locked record (see isFreeContent) only tells the user to buy the
     * course.
     */
    public final void openRecord(com.tornevo.core.model.AllRecordModel data) {
        if (isFreeContent(data)) {
            Toast.makeText(activity, activity.getString(R.string.purchase_to_watch_video), Toast.LENGTH_SHORT).show();
            return;
        }
        playRecord(this, data);
    }

    /**
     * Plays a YouTube record in the given player screen from the player chooser; the chooser is
     * closed through its close view first.
     */
    public final void openYoutubePlayer(com.tornevo.core.model.AllRecordModel data, View close, Class<?> player) {
        close.callOnClick();
        Intent intent = new Intent(activity, player);
        intent.putExtra("videoId", data.getFileLink());
        intent.putExtra("title", data.getTitle());
        intent.putExtra("is_notification", false);
        intent.putExtra("chat_status", data.getChatStatus());
        activity.startActivity(intent);
    }

    // True when the record is shown with the lock icon
    public final boolean isFreeContent(com.tornevo.core.model.AllRecordModel data) {
        return app.util.ViewFinder.isLockEnabled() && (freeFilter == null || "0".equals(freeFilter)) && "0".equals(data.getFreeFlag());
    }

    /**
     * Blank row shown for null entries; nothing is bound to it.
     */
    public static final class LoadingViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public LoadingViewHolder(android.view.View view) {
            super(view);
        }
    }

    /**
     * Inner class, so each holder keeps a reference to the adapter that created it.
     */
    public final class RecordViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        /** The adapter this holder belongs to. */
        public final RecordsAdapter adapter = RecordsAdapter.this;


        /**
         * Created once from the row view in the constructor and reused on every bind.
         */
        public final app.ui.binding.CourseItemBinding binding;

        public RecordViewHolder(View view) {
            super(view);
            binding = app.ui.binding.CourseItemBinding.bind(view);
        }
    }

    /**
     * Holder for PDF rows; the binding is created once from the inflated view.
     */
    public final class PdfViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        public final app.ui.binding.PlayerLayoutBinding binding;

        public PdfViewHolder(View view) {
            super(view);
            binding = app.ui.binding.PlayerLayoutBinding.bind(view);
        }
    }

    /**
     * Views are looked up by id once in the constructor, and the fields are then set on each bind.
     */
    public final class UpcomingViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public TextView title;

        public TextView upcomingText;

        public ImageView icon;

        public LinearLayout playButton;

        public LinearLayout mainLayout;

        public UpcomingViewHolder(android.view.View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.youtubelive_title);
            this.upcomingText = (TextView) view.findViewById(R.id.upcomingtext);
            this.icon = view.findViewById(com.razorpay.R.id.icon);
            this.playButton = view.findViewById(R.id.youtubevideobutton);
            this.mainLayout = view.findViewById(R.id.mainlayout);
        }
    }

    /**
     * Only the title and the lock icon are kept as fields; they are the only views the bind step
     * uses.
     */
    public final class QuizViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        /** The adapter this holder belongs to. */
        public final RecordsAdapter adapter = RecordsAdapter.this;

        /**
         * Set from the quiz title view; onBindViewHolder writes the record's title into it.
         */
        public TextView title;

        public ImageView lockIcon;

        public QuizViewHolder(android.view.View view) {
            super(view);
            ImageView quizImage = view.findViewById(R.id.quiz_image);
            this.lockIcon = view.findViewById(R.id.quiz_attempt2);
            this.title = (TextView) view.findViewById(R.id.quiz_title);
            TextView questionCountText = (TextView) view.findViewById(R.id.quiz_question_count);
            TextView attemptText = (TextView) view.findViewById(R.id.quiz_attempt);
            TextView attemptCountText = (TextView) view.findViewById(R.id.attempt_count);
        }
    }

    /**
     * Holder for test rows; the reattempt button and attempt text are reached through its binding.
     */
    public final class TestViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        /** The adapter this holder belongs to. */
        public final RecordsAdapter adapter = RecordsAdapter.this;


        /**
         * Created from the row view in the constructor and then used by onBindViewHolder to set
         * title, icon and attempt state.
         */
        public app.ui.binding.AttemptItemBinding binding;

        public TestViewHolder(View view) {
            super(view);
            binding = app.ui.binding.AttemptItemBinding.bind(view);
        }
    }
}
