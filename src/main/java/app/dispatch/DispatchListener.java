/*
 * Routes callbacks from several screens through one object that holds a target screen and an
 * integer kind. Pull-to-refresh and activity results switch on the kind, cast the target to the
 * class that branch expects, and act on it. Refreshes reload list data through each screen's view
 * model, and activity results handle permission answers and picked audio or image files. PDF load
 * errors and chat image loading ignore the kind and always cast to one fixed class. Kind and
 * target are fixed at construction, so an instance must only be registered for callbacks whose
 * branch matches its target's class, or the cast throws ClassCastException.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.AudioUploadFragment;
import app.home.CameraUploadFragment;
import app.home.CategoryCoursesFragment;
import app.home.ClassesFragment;
import app.home.CustomDoubtsFragment;
import app.home.LiveClassesFragment;
import app.home.LiveVideosFragment;
import app.home.MainPagerFragment;
import app.home.PhotoCaptureFragment;
import app.home.RecordedFragment;
import app.home.TestSeriesFragment2;
import app.home.TestTitleFragment;
import app.home.TimetableFragment;

import com.tornevo.core.activity.FolderCourseChatActivity;
import com.tornevo.core.activity.PaidCourseConceptActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.dream_classes.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;


import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicMarkableReference;

import app.adapter.QuickLinksAdapter;

import app.ui.binding.AudioUploadBinding;

import app.helpers.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import com.bumptech.glide.Glide;

public final class DispatchListener implements com.stfalcon.chatkit.commons.ImageLoader,
        SwipeRefreshLayout.OnRefreshListener, com.github.barteksc.pdfviewer.listener.OnErrorListener,
        ActivityResultCallback {
    /**
     * Chooses the branch in onActivityResult and onRefresh; any value without its own case falls
     * to the default branch, so 0 from the one-argument constructor would reach
     * PhotoCaptureFragment or LiveVideosFragment handling if used for those callbacks.
     */
    public final int kind;
    /**
     * The screen every callback acts on; its runtime class must match the cast in whichever branch
     * or callback runs.
     */
    public final Object target;

    @Override
    public void onError(Throwable error) {
        // On a load failure all three action buttons and the progress bar are hidden and the error
        // view is shown.
        PdfViewerActivity activity = (PdfViewerActivity) this.target;
        ((ExtendedFloatingActionButton) activity.binding.fabPrimary).setVisibility(View.GONE);
        ((ExtendedFloatingActionButton) activity.binding.fabSecondary).setVisibility(View.GONE);
        ((ExtendedFloatingActionButton) activity.binding.fabTertiary).setVisibility(View.GONE);
        ((ProgressBar) activity.binding.progressBar).setVisibility(View.GONE);
        activity.binding.errorView.setVisibility(View.VISIBLE);
        ((LinearLayout) activity.binding.errorLayout).setVisibility(View.VISIBLE);
        // A Snackbar duration of 0 is Snackbar.LENGTH_LONG.
        Snackbar.make(activity.binding.getRoot(), activity.getResources().getString(R.string.invalid_url), 0).show();
        // The failing URL and error text are attached as Crashlytics custom keys, so crash reports
        // recorded afterwards carry them.
        HashMap<String, String> map = new HashMap<>();
        map.put("url", activity.url);
        map.put("error", error.toString());
        com.google.firebase.crashlytics.CustomKeysAndValues.Builder keys = new com.google.firebase.crashlytics.CustomKeysAndValues.Builder();
        for (java.util.Map.Entry<String, String> entry : map.entrySet()) keys.putString(entry.getKey(), entry.getValue());
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKeys(keys.build());
        Timber.d("PDF LOAD ERROR : %s", error.toString());
    }

    @Override
    public void onActivityResult(Object value) {
        int kind = this.kind;
        // Both are declared before the switch: s stays null when the display-name query yields no
        // cursor, and cursor must be reachable from the catch block to be closed.
        String s = null;
        Cursor cursor = null;
        switch (kind) {
            case 6:
                {
                    // Here the value is the Boolean answer to a permission request.
                    UploadImageActivity activity = (UploadImageActivity) this.target;
                    Boolean granted = (Boolean) value;
                    int i = UploadImageActivity.classInit;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Whenever the camera permission is still missing, the camera permission
                    // request is launched again, whatever the value of granted.
                    if (!AppHelper.hasCameraPermission(activity)) {
                        ActivityResultLauncher<String> launcher = activity.cameraPermission;
                        // throwUninitializedPropertyAccessException always throws, so the
                        // following throw null is never reached; the launcher must be assigned
                        // before this callback fires.
                        if (launcher == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraPermission");
                            throw null;
                        }
                        launcher.launch("android.permission.CAMERA");
                    }
                    // Only a refusal is reported; a grant has no further effect here.
                    if (!granted) {
                        Toast.makeText(activity, "Need Storage Permission to upload images", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            case 8:
                {
                    Fragment fragment = (CameraUploadFragment) this.target;
                    Boolean granted = (Boolean) value;
                    int i = CameraUploadFragment.classInit;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Only a denial is reported; a grant leaves the fragment to proceed on its
                    // own.
                    if (!granted) {
                        Toast.makeText(fragment.requireContext(), "Need Camera Permission to upload images", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            case 11:
                {
                    AudioUploadFragment fragment = (AudioUploadFragment) this.target;
                    // The value is the result of a file-picker activity.
                    ActivityResult result = (ActivityResult) value;
                    int i = AudioUploadFragment.classInit;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intent intent = result.getData();
                    // A null Intent, as on a cancelled pick, returns silently; an Intent without a
                    // Uri shows the failure toast instead.
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            Context context = fragment.context;
                            Intrinsics.checkNotNullExpressionValue(context, "context");
                            String string;
                            try {
                                // Only the size column is queried. getColumnIndexOrThrow throws if
                                // the provider lacks it, and the moveToFirst result is not checked
                                // before reading.
                                String[] projection = {"_size"};
                                cursor = context.getContentResolver().query(data, projection, null, null, null);
                                Intrinsics.checkNotNull(cursor);
                                int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_size");
                                cursor.moveToFirst();
                                string = cursor.getString(columnIndexOrThrow);
                            } catch (Throwable t) {
                                if (cursor != null) {
                                    cursor.close();
                                }
                                throw t;
                            }
                            cursor.close();
                            // A size that is null, not numeric, or beyond int range makes parseInt
                            // throw NumberFormatException, which propagates out of the callback.
                            int parseInt = Integer.parseInt(string);
                            // Integer division truncates: 3,500,000 bytes logs "Size : 3417 KB".
                            Timber.d(new StringBuilder("Size : ").append(parseInt / 1024).append(" KB")
                                    .toString());
                            // 5242880 is 5 × 1024 × 1024 bytes; a 6,000,000-byte file is refused,
                            // while exactly 5242880 bytes is accepted.
                            if (parseInt > 5242880) {
                                Toast.makeText(fragment.requireContext(), "Please select a file below 5 MB", Toast.LENGTH_SHORT).show();
                            } else {
                                AudioUploadBinding binding = fragment.binding;
                                // The binding must be set, or this throws
                                // UninitializedPropertyAccessException.
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding.fileLayout.setVisibility(View.VISIBLE);
                                AudioUploadBinding nameBinding = fragment.binding;
                                if (nameBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView nameView = nameBinding.fileName;
                                Context nameContext = fragment.context;
                                Intrinsics.checkNotNullExpressionValue(nameContext, "context");
                                // A second query with a null projection returns all columns, from
                                // which the display name is read; if no cursor comes back, s stays
                                // null and the name view is cleared.
                                Cursor nameCursor = nameContext.getContentResolver().query(data, null, null, null, null);
                                if (nameCursor != null) {
                                    nameCursor.moveToFirst();
                                }
                                if (nameCursor != null) {
                                    s = nameCursor.getString(nameCursor.getColumnIndex("_display_name"));
                                }
                                if (nameCursor != null) {
                                    nameCursor.close();
                                }
                                nameView.setText(s);
                                // The Uri is stored only after the size check passes, so a refused
                                // file leaves any earlier selection in place.
                                fragment.audioUri = data;
                            }
                        } else {
                            Toast.makeText(fragment.requireContext(), "Failed to get the audio", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return;
                }
            case 12:
                {
                    Fragment fragment = (CustomDoubtsFragment) this.target;
                    // The value is the result of an image picker; a null Intent returns silently.
                    ActivityResult result = (ActivityResult) value;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intent intent = result.getData();
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            // Multi-touch cropping with guidelines always shown is configured, and
                            // validate runs before the options are put into the bundle.
                            CropImageOptions options = new CropImageOptions();
                            options.multiTouchEnabled = true;
                            options.guidelines = CropImageView.Guidelines.ON;
                            Context context = fragment.requireContext();
                            options.validate();
                            Intent cropIntent = new Intent();
                            cropIntent.setClass(context, CropImageActivity.class);
                            // The source Uri and options travel inside one bundle under the extra
                            // keys the crop activity reads.
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", data);
                            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                            cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                            // The crop result returns to the fragment's own onActivityResult under
                            // request code 203, not through this listener.
                            fragment.startActivityForResult(cropIntent, 203);
                        } else {
                            Toast.makeText(fragment.requireContext(), "Failed to get the photo", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return;
                }
            default:
                {
                    // Every kind other than 6, 8, 11 and 12 lands here and is treated as a
                    // camera-permission answer for a PhotoCaptureFragment.
                    Fragment fragment = (PhotoCaptureFragment) this.target;
                    Boolean granted = (Boolean) value;
                    int i = PhotoCaptureFragment.classInit;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    if (!granted) {
                        Toast.makeText(fragment.requireContext(), "Need Camera Permission to upload images", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
        }
    }

    @Override
    public void loadImage(ImageView view, String s) {
        // The kind is ignored here; the target is always a FolderCourseChatActivity, whose Glide
        // request is scoped to that activity.
        FolderCourseChatActivity activity = (FolderCourseChatActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(view, "imageView");
        // When AppHelper.isEmpty reports the URL empty, nothing is loaded and the view keeps
        // whatever it showed before.
        if (!AppHelper.isEmpty(s)) {
            Glide.with(activity).load(s).into(view);
        }
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 3:
                {
                    PaidCourseConceptActivity activity = (PaidCourseConceptActivity) this.target;
                    // The activity passes itself as the receiver of the concept list for the
                    // current course, subject and topic.
                    activity.recordedViewModel.getAllConcepts(activity.courseId, activity.subjectId, activity.topicId, activity);
                    return;
                }
            case 5:
                {
                    QuickLinksActivity activity = (QuickLinksActivity) this.target;
                    QuickLinksAdapter adapter = activity.adapter;
                    // The adapter's items are cleared and the view notified first, so the old
                    // links vanish at once while the new request runs.
                    adapter.items.clear();
                    adapter.notifyDataSetChanged();
                    activity.viewModel.getQuickLinks(activity, 0);
                    return;
                }
            case 7:
                {
                    CategoryCoursesFragment fragment = (CategoryCoursesFragment) this.target;
                    // The courses for the stored category are fetched and passed straight to
                    // showCourses.
                    fragment.showCourses(fragment.viewModel.getCategoryCourses(fragment.categoryId));
                    return;
                }
            case 9:
                {
                    TestSeriesFragment2 fragment = (TestSeriesFragment2) this.target;
                    fragment.viewModel.fetchAllTestSeries(fragment.self);
                    return;
                }
            case 10:
                {
                    LiveClassesFragment fragment = (LiveClassesFragment) this.target;
                    // A null target throws NullPointerException here before the view model is
                    // touched.
                    Objects.requireNonNull(fragment);
                    fragment.viewModel.fetchDanceLiveClasses(fragment, 0, fragment.className);
                    return;
                }
            case 14:
                {
                    ClassesFragment fragment = (ClassesFragment) this.target;
                    int i = ClassesFragment.classInit;
                    fragment.refreshData();
                    return;
                }
            case 15:
                {
                    MainPagerFragment fragment = (MainPagerFragment) this.target;
                    fragment.viewModel.fetchMyTestSeries(fragment.listener);
                    return;
                }
            case 16:
                {
                    TestTitleFragment fragment = (TestTitleFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Both the view model and the series model must be assigned before a refresh,
                    // or the matching property name is thrown.
                    TestSeriesViewModel model = fragment.testSeriesViewModel;
                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                        throw null;
                    }
                    TestSeriesModel seriesModel = fragment.testSeriesModel;
                    if (seriesModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                        throw null;
                    }
                    // The stored title id is parsed as an int: "42" becomes 42, null becomes -1,
                    // and a non-numeric string throws NumberFormatException.
                    String s = fragment.testTitleId;
                    model.fetchTestTitle(fragment, seriesModel, true, s == null ? -1 : Integer.parseInt(s));
                    return;
                }
            case 18:
                {
                    RecordedFragment fragment = (RecordedFragment) this.target;
                    // The fragment supplies both the course id and itself as the receiver of the
                    // subject list.
                    fragment.viewModel.getCourseSubjects(fragment.courseId, fragment);
                    return;
                }
            case 19:
                {
                    TimetableFragment fragment = (TimetableFragment) this.target;
                    int i = TimetableFragment.classInit;
                    fragment.refreshData();
                    return;
                }
            default:
                {
                    // Every kind not listed above, 0 included, refreshes a LiveVideosFragment.
                    LiveVideosFragment fragment = (LiveVideosFragment) this.target;
                    int i = LiveVideosFragment.classInit;
                    // The list is reset before the new request, so results are not appended to
                    // stale entries.
                    fragment.resetList();
                    fragment.viewModel.getLive(fragment.courseId, "1", fragment);
                    return;
                }
        }
    }

    /**
     * No check ties kind to the target's class; a mismatch only shows up as a ClassCastException
     * when a callback runs.
     */
    public DispatchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** The chat image loader use carries no kind. */
    public DispatchListener(Object target) {
        this(target, 0);
    }
}
