/*
 * Routes callbacks from many Android and library interfaces into fragments and activities, with
 * one object serving one screen. The target field holds that screen. In onActivityResult,
 * onItemSelected and onRefresh, kind picks which switch branch runs, and so what target is cast
 * to. onScrollChange, onCommitContent, onTelegramClick and onItemClick ignore kind and cast target
 * to one fixed type each. So a listener only works for the callbacks that match its kind and
 * target; any other pairing fails with a ClassCastException.
 */
package app.notify;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CourseAdapter;
import app.adapter.FeedAdapter;
import app.adapter.NewUiCourseAdapter;
import app.adapter.PdfNotesAdapter;
import app.adapter.RecordsAdapter;
import app.adapter.TelegramAdapter;
import app.helpers.AppHelper;
import app.home.CategoryCoursesFragment;
import app.home.CourseByClassActivity;
import app.home.CourseListFragment;
import app.home.CourseSubCategoryFragment;
import app.home.CustomDoubtsFragment;
import app.home.DoubtDetailFragment;
import app.home.FeedFragment;
import app.home.FolderAllCoursesFragment;
import app.home.GridFragment;
import app.home.ImagePickerFragment;
import app.home.LiveAndUpcomingFragment;
import app.home.MyCourseFragment;
import app.home.NavigationLiveFragment;
import app.home.PdfNotesFragment;
import app.home.RecordedFragment;
import app.home.TelegramFragment;
import app.home.TestQuestionsFragment;
import app.home.TestSeriesPaymentFragment;
import app.home.VideoPlayerFragment2;
import app.callbacks.ItemClickListener;
import app.logging.Logger;
import app.util.ViewFinder;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FolderCourseChatActivity;
import com.tornevo.core.activity.FreeCourseTopicActivity;
import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TelegramModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.ImageHelperViewModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import com.google.android.exoplayer2.Player;
import kotlin.Pair;

public final class CoursesRefreshListener implements OnCommitContentListener, MaterialSpinner.OnItemSelectedListener, ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener, ItemClickListener, TelegramAdapter.TelegramAdapterListener, NestedScrollView.OnScrollChangeListener {
    /**
     * Chooses the branch in the switching callbacks. Known values are 2, 3, 4, 5, 7 to 16 and 18
     * to 22, and each switch has a default for any other value.
     */
    public final int kind;
    /**
     * The screen every callback acts on, stored as Object and cast inside each branch; it must
     * match kind.
     */
    public final Object target;

    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Runs on every scroll step and re-checks visibility each time. getGlobalVisibleRect
        // reports only the on-screen part of the view, so a size mismatch means it is partly
        // scrolled off. For example, a 600px-tall player with 400px visible gives a rect height of
        // 400, so playback is paused.
        VideoPlayerFragment2 fragment = (VideoPlayerFragment2) this.target;
        View playerView = fragment.binding.playerView;
        Rect rect = new Rect();
        // the player runs only while its view is fully visible and it was not paused
        if (playerView.getGlobalVisibleRect(rect) && playerView.getHeight() == rect.height() && playerView.getWidth() == rect.width()
                && !fragment.sharedPreferences.getBoolean("IS_VIDEO_PAUSED", false)) {
            Player player = fragment.player;
            // Scroll events can arrive before the player exists, so a null player is skipped in
            // both branches.
            if (player != null) {
                player.setPlayWhenReady(true);
            }
        } else {
            Player player = fragment.player;
            if (player != null) {
                player.setPlayWhenReady(false);
            }
        }
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat p0, int p1, Bundle p2) {
        // Bridges committed keyboard content into the receive-content pipeline of the target View,
        // and returns true only when the view takes all of it.
        View view = (View) this.target;
        int sdk = Build.VERSION.SDK_INT;
        boolean handled = false;
        // Only on API 25+ and only when bit 1 of p1 is set is permission asked for the content
        // URI. A failure there returns false without handing anything to the view.
        if (sdk >= 25 && (p1 & 1) != 0) {
            try {
                p0.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return handled;
            }
            InputContentInfo info = (InputContentInfo) p0.unwrap();
            if (p2 == null) {
                p2 = new Bundle();
            } else {
                // The caller's extras are copied, not changed, before the platform content info is
                // added, and a null bundle gets a fresh one.
                p2 = new Bundle(p2);
            }
            p2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        // A ClipData with a single item for the content URI is built, using the IME's description.
        ClipData data = new ClipData(p0.getDescription(), new ClipData.Item(p0.getContentUri()));
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(data, 2);
        builder.setLinkUri(p0.getLinkUri());
        builder.setExtras(p2);
        // performReceiveContent returns the part of the content the view did not consume, so only
        // null, meaning all was taken, counts as handled.
        if (ViewCompat.performReceiveContent(view, builder.build()) == null) {
            handled = true;
        }
        return handled;
    }

    @Override
    public final void onActivityResult(Object p0) {
        // Each branch casts p0 to what its launcher delivers: an ActivityResult for kinds 3 and
        // 11, a Boolean for kinds 7, 12 and the default.
        try {
            switch (this.kind) {
                case 3: {
                    // A picked image is streamed from the returned URI and uploaded with a ".png"
                    // suffix. A missing Intent, URI or stream ends the branch silently.
                    FolderCourseChatActivity activity = (FolderCourseChatActivity) this.target;
                    ActivityResult result = (ActivityResult) p0;
                    Intent resultData = result.getData();
                    if (resultData != null) {
                        Uri data = resultData.getData();
                        if (data != null) {
                            InputStream stream = activity.getContentResolver().openInputStream(data);
                            if (stream != null) {
                                ImageHelperViewModel model = activity.imageHelperViewModel;
                                model.uploadImage(activity, stream, ".png");
                            }
                        }
                    }
                    return;
                }
                case 7: {
                    UploadImageActivity activity = (UploadImageActivity) this.target;
                    Boolean success = (Boolean) p0;
                    if (success) {
                        // A photo is written to takePhotoPath and then decoded, corrected and
                        // scaled. requireNonNull throws when correctBitmap gives null, and that
                        // error leaves through the outer catch.
                        Bitmap bitmap = BitmapFactory.decodeFile(activity.takePhotoPath);
                        Bitmap corrected = activity.correctBitmap(bitmap);
                        Objects.requireNonNull(corrected);
                        // The Pair's first element is the scaled Bitmap, and it is the only part
                        // used here.
                        Pair scaled = UploadImageActivity.scaleBitmap(activity, corrected, activity.targetSize);
                        try {
                            Uri uri = activity.getImageUri((Bitmap) scaled.getFirst());
                            CropImageOptions options = new CropImageOptions();
                            options.multiTouchEnabled = true;
                            options.guidelines = CropImageView.Guidelines.ON;
                            options.validate();
                            options.validate();
                            Intent intent = new Intent();
                            intent.setClass(activity, CropImageActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                            // The crop screen gets the source URI and options inside one bundle,
                            // and its result comes back under request code 203.
                            activity.startActivityForResult(intent, 203);
                        } catch (Exception e) {
                            // fall back to cropping the photo file itself
                            Uri uri = Uri.fromFile(new File(activity.takePhotoPath));
                            CropImageOptions options = new CropImageOptions();
                            options.multiTouchEnabled = true;
                            options.guidelines = CropImageView.Guidelines.ON;
                            options.validate();
                            options.validate();
                            Intent intent = new Intent();
                            intent.setClass(activity, CropImageActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                            activity.startActivityForResult(intent, 203);
                            Logger.log("Empty Input Stream");
                        }
                    } else {
                        Toast.makeText(activity, "Failed to take a photo", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                case 11: {
                    // A picked image's URI goes straight into the crop screen, with no scaling. A
                    // null URI shows a toast, but a null result Intent ends the branch without
                    // one.
                    Fragment fragment = (DoubtDetailFragment) this.target;
                    ActivityResult result = (ActivityResult) p0;
                    Intent resultData = result.getData();
                    if (resultData != null) {
                        Uri data = resultData.getData();
                        if (data != null) {
                            CropImageOptions options = new CropImageOptions();
                            options.multiTouchEnabled = true;
                            options.guidelines = CropImageView.Guidelines.ON;
                            Context context = fragment.requireContext();
                            options.validate();
                            Intent intent = new Intent();
                            intent.setClass(context, CropImageActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", data);
                            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                            fragment.startActivityForResult(intent, 203);
                        } else {
                            Toast.makeText(fragment.requireContext(), "Failed to get the photo", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return;
                }
                case 12: {
                    // Kinds 12 and the default handle a camera-permission result. A granted result
                    // does nothing, and a denial only shows a toast.
                    Fragment fragment = (CustomDoubtsFragment) this.target;
                    Boolean granted = (Boolean) p0;
                    if (!granted) {
                        Toast.makeText(fragment.requireContext(), "Need Camera Permission to upload images", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                default: {
                    Fragment fragment = (ImagePickerFragment) this.target;
                    Boolean granted = (Boolean) p0;
                    if (!granted) {
                        Toast.makeText(fragment.requireContext(), "Need Camera Permission to upload images", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            // openInputStream declares a checked exception that onActivityResult cannot declare,
            // so every throwable is rethrown unchanged through sneakyThrow rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onItemSelected(MaterialSpinner p0, int p1, long p2, Object p3) {
        switch (this.kind) {
            case 2: {
                // For kind 2 the selected position picks a URL through getQualityUrl, and the
                // player is rebuilt with it.
                ExoLiveActivity activity = (ExoLiveActivity) this.target;
                activity.initExoPlayer(activity.getQualityUrl(p1));
                return;
            }
            default: {
                StreamingActivity activity = (StreamingActivity) this.target;
                // p1 must be a valid index into qualityOptions. Only the exact text "Low Quality"
                // selects the low URL; every other entry plays the high-quality URL.
                if (((String) activity.qualityOptions.get(p1)).equals("Low Quality")) {
                    activity.initializePlayer(activity.currentUrl);
                } else {
                    activity.initializePlayer(activity.secondaryUrl);
                }
                return;
            }
        }
    }

    /**
     * A swipe-to-refresh gesture reloads the target screen's data. In most branches this means
     * clearing the adapter and then requesting page 0 again.
     */
    @Override
    public final void onRefresh() {
        // Stands in for a missing category id in the feed branch and a missing parent id in the
        // test-series branch.
        String defaultId = "-1";
        switch (this.kind) {
            case 4: {
                FreeCourseTopicActivity activity = (FreeCourseTopicActivity) this.target;
                activity.fetchTopics();
                return;
            }
            case 5: {
                PaidCourseRecordActivity activity = (PaidCourseRecordActivity) this.target;
                activity.viewModel.getAllRecorded(activity.courseId, activity.subjectId, activity.topicId, activity.conceptId, activity);
                return;
            }
            case 8: {
                CourseByClassActivity fragment = (CourseByClassActivity) this.target;
                fragment.courseViewModel.fetchSubscriptionCourses(fragment.listener);
                return;
            }
            case 9: {
                CourseListFragment fragment = (CourseListFragment) this.target;
                String teacherId = fragment.teacherId;
                // Only a non-null teacherId leads to a fetch. With no param, courses are loaded by
                // teacher. A non-empty param loads by param instead, and an empty param loads
                // nothing.
                if (teacherId != null && fragment.param == null) {
                    fragment.courseViewModel.fetchAllCoursesByTeacherId(fragment, teacherId);
                } else if (teacherId != null) {
                    String param = fragment.param;
                    if (param != null && !param.isEmpty()) {
                        fragment.courseViewModel.fetchAllCoursesByParam(fragment, fragment.param);
                    }
                }
                return;
            }
            case 10: {
                CategoryCoursesFragment fragment = (CategoryCoursesFragment) this.target;
                fragment.setCourses(fragment.courseViewModel.getAllCourse());
                return;
            }
            case 13: {
                FeedFragment fragment = (FeedFragment) this.target;
                FeedAdapter adapter = fragment.feedAdapter;
                // Old items are dropped and the list redrawn before the request, so stale entries
                // do not mix with the new first page.
                adapter.items.clear();
                adapter.notifyDataSetChanged();
                // When AppHelper.isEmpty reports categoryId empty, "-1" is sent with the flag
                // true. For example, an empty category gives getFeed("-1", fragment, true, 0,
                // feedType), while "42" gives getFeed("42", fragment, false, 0, feedType).
                fragment.feedViewModel.getFeed(!AppHelper.isEmpty(fragment.categoryId) ? fragment.categoryId : defaultId, fragment, AppHelper.isEmpty(fragment.categoryId), 0, fragment.feedType);
                return;
            }
            case 14: {
                FolderAllCoursesFragment fragment = (FolderAllCoursesFragment) this.target;
                // Only the adapter for the active UI mode is cleared, and the folder courses are
                // then fetched again from offset 0.
                if (ViewFinder.isNewUiEnabled()) {
                    app.adapter.CourseAdapter2 adapter = fragment.newUICourseAdapter;
                    adapter.courses.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    app.adapter.CourseAdapter4 adapter = fragment.courseAdapter;
                    adapter.courses.clear();
                    adapter.notifyDataSetChanged();
                }
                FolderCourseViewModel model = fragment.folderCourseViewModel;
                model.getFolderCourses(fragment, 0);
                return;
            }
            case 15: {
                LiveAndUpcomingFragment fragment = (LiveAndUpcomingFragment) this.target;
                fragment.showProgress();
                fragment.freeCoursesViewModel.getLiveAndUpcomingVideos(fragment.examId, fragment);
                return;
            }
            case 16: {
                ((CourseSubCategoryFragment) this.target).courseViewModel.getAllGDCourses(true);
                return;
            }
            case 18: {
                MyCourseFragment fragment = (MyCourseFragment) this.target;
                fragment.courseViewModel.fetchMyCoursesByClass(fragment.classNumber, fragment.thisFragment);
                return;
            }
            case 19: {
                NavigationLiveFragment fragment = (NavigationLiveFragment) this.target;
                // isRefreshing is set before the fetch starts, so the flag is already up when the
                // listener is called back.
                fragment.isRefreshing = true;
                fragment.viewModel.fetchNavigationLiveClasses(fragment.listener, 0);
                return;
            }
            case 20: {
                PdfNotesFragment fragment = (PdfNotesFragment) this.target;
                PdfNotesAdapter adapter = fragment.pdfNotesAdapter;
                // The count is read before clearing, because after clear it would be zero and the
                // removal notice would cover no items.
                int count = adapter.getItemCount();
                adapter.items.clear();
                adapter.notifyItemRangeRemoved(0, count);
                fragment.viewModel.getPDFNotesDynamicList(fragment, fragment.folderId, 0);
                return;
            }
            case 21: {
                TestSeriesPaymentFragment fragment = (TestSeriesPaymentFragment) this.target;
                TestSeriesViewModel model = fragment.testSeriesViewModel;
                QuizTestSeriesDataModel testSeriesModel = fragment.testSeriesModel;
                String id = testSeriesModel.getId();
                String parentId = fragment.parentId;
                // A null parentId is replaced with "-1", so the fetch always gets a non-null
                // parent id.
                model.fetchQuizTestTitles(fragment, id, parentId != null ? parentId : defaultId);
                return;
            }
            case 22: {
                RecordedFragment fragment = (RecordedFragment) this.target;
                RecordsAdapter adapter = fragment.adapter;
                adapter.records.clear();
                adapter.notifyDataSetChanged();
                RecordedViewModel model = fragment.viewModel;
                model.getRecentClasses(fragment, 0);
                return;
            }
            default: {
                GridFragment fragment = (GridFragment) this.target;
                StudyMaterialViewModel model = fragment.viewModel;
                // The default branch always asks for study materials of type "11", whatever the
                // fragment shows.
                model.getStudyMaterialsByType("11", fragment);
                return;
            }
        }
    }

    @Override
    public final void onTelegramClick(TelegramModel p0) {
        TelegramFragment fragment = (TelegramFragment) this.target;
        // The link from the tapped row is opened through the fragment's activity field.
        AppHelper.openLink(p0.getLink(), fragment.activity);
    }

    @Override
    public final void onItemClick(TestQuestionModel p0, List p1, int p2) {
        ((TestQuestionsFragment) this.target).onQuestionAction(p0, p1, p2);
    }

    /**
     * kind and target must be chosen as a matching pair, because each callback casts target by
     * kind.
     */
    public CoursesRefreshListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
