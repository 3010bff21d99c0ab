/*
 * Routes one callback object to one of many screens. Each instance pairs a target screen or
 * fragment with an int kind, and each callback method casts target to the type that kind selects.
 * It then runs that screen's reload, permission, photo, file-pick, PDF or image-load logic.
 * onRefresh handles pull-to-refresh reloads, onActivityResult handles permission results, camera
 * captures and a picked audio file, loadComplete reveals the PDF screen's controls, and loadImage
 * feeds chat images through Glide. The kind given to the constructor must match the target's
 * class, or the cast in the handler throws ClassCastException.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.helpers.AppHelper;
import app.home.CameraUploadFragment;
import app.home.CategoryCoursesFragment;
import app.home.CourseByClassActivity;
import app.home.CourseListActivity;
import app.home.CourseListFragment;
import app.home.CustomDoubtsFragment;
import app.home.FreeContentActivity;
import app.home.ImagePickerFragment;
import app.home.LiveTestActivity;
import app.home.PhotoCaptureFragment;
import app.home.QuizTestSeriesActivity2;
import app.home.RecordingActivity;
import app.home.TestSeriesFragment;
import app.home.YoutubeClassActivity;
import app.ui.binding.ContentBinding;
import databinding.FragmentCustomDoubtsBinding;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.stfalcon.chatkit.commons.ImageLoader;
import app.logging.Logger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import java.util.function.Function;

import com.amplifyframework.storage.s3.AWSS3StoragePlugin;
import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.activity.FreeCourseRecordActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.TestSectionActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.fragment.LiveTestSeriesFragment;
import com.tornevo.core.model.TestQuestionModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Implements four listener interfaces so one instance can be registered wherever any of them is
 * expected. loadComplete and loadImage ignore kind and always cast target to a single fixed type.
 */
public final class TaskDispatcher implements OnLoadCompleteListener,
        SwipeRefreshLayout.OnRefreshListener, ImageLoader, ActivityResultCallback {

    // Selects which callback this instance stands for
    public final int kind;
    // The object the selected callback works on
    public final Object target;

    /**
     * Stores the pair without checking it. For example, new TaskDispatcher(courseListActivity, 10)
     * refreshes through fetchAllCourses, while pairing that activity with kind 3 fails on the
     * first refresh.
     */
    public TaskDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        // Kinds 3, 5, 7 to 11, 13, 14, 16, 18 and 19 have their own cases. Every other value,
        // including the kinds handled by onActivityResult, falls to the default and is treated as
        // a YoutubeClassActivity.
        switch (kind) {
            case 3:
                FreeCourseRecordActivity c3 = (FreeCourseRecordActivity) target;
                c3.fetchRecords();
                break;
            case 5:
                TestSectionActivity c5 = (TestSectionActivity) target;
                // The view model reports back through the activity's listener field rather than
                // the activity itself.
                c5.viewModel.fetchTestSectionList(c5.listener);
                break;
            case 7:
                CourseByClassActivity c7 = (CourseByClassActivity) target;
                // Reloads only the courses for the class currently stored on the activity, so a
                // refresh keeps the chosen class.
                c7.courseViewModel.fetchAllCoursesByClass(c7.selectedClass, c7.listener);
                break;
            case 8:
                TestSeriesFragment c8 = (TestSeriesFragment) target;
                c8.testSeriesViewModel.fetchAllTestSeries(c8);
                break;
            case 9:
                CategoryCoursesFragment c9 = (CategoryCoursesFragment) target;
                // Here the view model call returns the course data directly and the fragment shows
                // it at once, instead of being handed a callback.
                c9.showCourses(c9.courseViewModel.getSubcriptionCategoryCourses(c9.categoryId));
                break;
            case 10:
                CourseListActivity c10 = (CourseListActivity) target;
                c10.courseViewModel.fetchAllCourses(c10);
                break;
            case 11:
                CourseListFragment c11 = (CourseListFragment) target;
                c11.courseViewModel.fetchFreeCourseList(c11.self);
                break;
            case 13:
                RecordingActivity c13 = (RecordingActivity) target;
                int i1 = RecordingActivity.INIT_MARKER;
                c13.loadData();
                break;
            case 14:
                FreeContentActivity c14 = (FreeContentActivity) target;
                // The course id stored on the activity selects which free content is fetched
                // again.
                c14.viewModel.getFreeContent(c14.courseId, c14);
                break;
            case 16:
                LiveTestActivity c16 = (LiveTestActivity) target;
                int i16 = LiveTestActivity.INIT_MARKER;
                c16.loadData();
                break;
            case 18:
                LiveTestSeriesFragment c18 = (LiveTestSeriesFragment) target;
                c18.viewModel.fetchLiveTestSeries(c18.fragment);
                break;
            case 19:
                QuizTestSeriesActivity2 c19 = (QuizTestSeriesActivity2) target;
                c19.viewModel.fetchQuizTestSeries(c19);
                break;
            default:
                YoutubeClassActivity c0 = (YoutubeClassActivity) target;
                int i0 = YoutubeClassActivity.INIT_MARKER;
                // The loading indicator is shown before the request starts, so it is visible while
                // the youtube class data is fetched.
                c0.showLoading();
                c0.viewModel.getYoutubeClassStudy(c0.classId, c0);
                break;
        }
    }

    /**
     * The result type depends on kind. Kinds 6, 12, 17 and the default expect a Boolean, and kind
     * 15 expects an ActivityResult; a result of another type throws ClassCastException.
     */
    @Override
    public void onActivityResult(Object result) {
        // Kinds 6, 12, 15 and 17 have cases, and any other kind is handled as a
        // PhotoCaptureFragment capture.
        switch (kind) {
            case 6:
                UploadImageActivity c6 = (UploadImageActivity) target;
                Boolean success6 = (Boolean) result;
                int i6 = UploadImageActivity.INIT_MARKER;
                // Throws if the target is null, before any of its fields is read.
                Intrinsics.checkNotNullParameter(c6, "this$0");
                // Unboxing makes a null result throw NullPointerException here. A true result does
                // nothing further.
                if (!success6)
                    Toast.makeText(c6, "Need Camera Permission to upload images", Toast.LENGTH_SHORT).show();
                break;
            case 12:
                CameraUploadFragment c12 = (CameraUploadFragment) target;
                Boolean success12 = (Boolean) result;
                int i12 = CameraUploadFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(c12, "this$0");
                // Throws at once with a named message if a null success flag was delivered.
                Intrinsics.checkNotNullExpressionValue(success12, "success");
                // The path is checked only after a successful capture. An unset path then throws
                // UninitializedPropertyAccessException rather than a plain NullPointerException.
                if (success12) {
                    if (c12.takePhotoPath == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("takePhotoPath");
                        throw null;
                    }
                }
                // A false result short-circuits before the path is read, so both a false result
                // and an empty path lead to the toast below.
                if (success12 && c12.takePhotoPath.length() > 0) {
                    // decodeFile returns null for a file it cannot decode, and the check on the
                    // next line turns that into an exception thrown outside the try below.
                    Bitmap bitmap = BitmapFactory.decodeFile(c12.takePhotoPath);
                    Intrinsics.checkNotNullExpressionValue(bitmap, "decodeFile(takePhotoPath)");
                    // The scaled bitmap is the first element of the returned pair, bounded by the
                    // fragment's maxImageSize.
                    Pair sizePair = CameraUploadFragment.scaleBitmap(c12, bitmap, c12.maxImageSize);
                    try {
                        // Gets a URI for the scaled bitmap. Any exception from here on switches to
                        // the catch branch, which crops the original file instead.
                        Uri uri = c12.getImageUri((Bitmap) sizePair.getFirst());
                        CropImageOptions options = new CropImageOptions();
                        options.multiTouchEnabled = true;
                        options.guidelines = CropImageView.Guidelines.ON;
                        FragmentActivity activity = c12.requireActivity();
                        // validate runs before the options are placed in the bundle, so the
                        // cropper receives only options that passed its checks.
                        options.validate();
                        Intent intent = new Intent();
                        intent.setClass(activity, CropImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                        // The source URI and options travel together in one nested bundle under
                        // the cropper's bundle key, which is where CropImageActivity reads them.
                        intent.putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle);
                        // The cropped result returns to this fragment's onActivityResult under
                        // request code 203, the same in both branches.
                        c12.startActivityForResult(intent, 203);
                    } catch (Exception e) {
                        // Uses a file URI for the unscaled photo at takePhotoPath, so here the
                        // cropper gets the full-size image.
                        Uri uri = Uri.fromFile(new File(c12.takePhotoPath));
                        Intrinsics.checkNotNullExpressionValue(uri, "fromFile(this)");
                        CropImageOptions options = new CropImageOptions();
                        options.multiTouchEnabled = true;
                        options.guidelines = CropImageView.Guidelines.ON;
                        FragmentActivity activity = c12.requireActivity();
                        options.validate();
                        Intent intent = new Intent();
                        intent.setClass(activity, CropImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                        intent.putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle);
                        c12.startActivityForResult(intent, 203);
                        Logger.log("Empty Input Stream");
                    }
                } else
                    Toast.makeText(c12.requireActivity(), "Failed to take a photo", Toast.LENGTH_SHORT).show();
                break;
            case 15:
                CustomDoubtsFragment c15 = (CustomDoubtsFragment) target;
                // Kind 15 handles a picked audio file. It checks the file's size, then shows its
                // display name and stores its URI on the fragment.
                ActivityResult activityResult = (ActivityResult) result;
                Intrinsics.checkNotNullParameter(c15, "this$0");
                Intent resultIntent = activityResult.getData();
                // A pick that returns no data intent leads to nothing at all, not even a toast.
                if (resultIntent != null) {
                    Uri uri = resultIntent.getData();
                    if (uri != null) {
                        Context fragmentContext = c15.context;
                        Intrinsics.checkNotNullExpressionValue(fragmentContext, "context");
                        Cursor returnCursor = null;
                        int size = 0;
                        // The first query asks for the size column only, so the size is known
                        // before any UI changes.
                        try {
                            String [] strArr = {OpenableColumns.SIZE};
                            returnCursor = fragmentContext.getContentResolver().query(uri, strArr, null, null, null);
                            // A null cursor from the resolver throws here and is caught below as a
                            // failure to get the audio.
                            Intrinsics.checkNotNull(returnCursor);
                            int sizeIndex = returnCursor.getColumnIndexOrThrow(OpenableColumns.SIZE);
                            // The return value of moveToFirst is not checked. With an empty cursor
                            // the read below throws, and the catch turns that into a toast.
                            returnCursor.moveToFirst();
                            // Size is read as text and parsed into an int, so a missing value or
                            // one above Integer.MAX_VALUE throws and the pick is rejected below.
                            size = Integer.parseInt(returnCursor.getString(sizeIndex));
                        } catch (RuntimeException e) {
                            Toast.makeText(c15.requireContext(), "Failed to get the audio", Toast.LENGTH_SHORT).show();
                            // This break leaves the whole switch, so nothing below runs; the
                            // finally block still closes the cursor first.
                            break;
                        } finally {
                            if (returnCursor != null) {
                                returnCursor.close();
                            }
                        }
                        // Integer division truncates, so 1,500,000 bytes is logged as 1464 KB.
                        Logger.log("Size : " + (size / 1024) + " KB");
                        // 5242880 is 5 × 1024 × 1024 bytes. A file of exactly that size is
                        // accepted, and one byte more is rejected.
                        if (size > 5242880) {
                            Toast.makeText(c15.requireContext(), "Please select a file below 5 MB", Toast.LENGTH_SHORT).show();
                        } else {
                            FragmentCustomDoubtsBinding contentBinding = c15.binding;
                            String str = null;
                            // An unset binding throws UninitializedPropertyAccessException. The
                            // field is read again before each use below and checked each time.
                            if (contentBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            contentBinding.audioLayout.setVisibility(View.VISIBLE);
                            FragmentCustomDoubtsBinding contentBinding2 = c15.binding;
                            if (contentBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView textView = contentBinding2.titleView;
                            Context context = c15.context;
                            Intrinsics.checkNotNullExpressionValue(context, "context");
                            // A second query with a null projection returns every column, of which
                            // only the display name is read.
                            Cursor returnCursor2 = context.getContentResolver().query(uri, null, null, null, null);
                            if (returnCursor2 != null) {
                                returnCursor2.moveToFirst();
                            }
                            if (returnCursor2 != null) {
                                // Each step checks the cursor for null. A null cursor leaves str
                                // null, and the title view is then given null text.
                                str = returnCursor2.getString(returnCursor2.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                            }
                            if (returnCursor2 != null) {
                                returnCursor2.close();
                            }
                            textView.setText(str);
                            // The URI is stored only after the size check passes and the title is
                            // shown, so a rejected file never replaces the previous selection.
                            c15.setSelectedImageUri(uri);
                        }
                    } else
                        Toast.makeText(c15.requireContext(), "Failed to get the audio", Toast.LENGTH_SHORT).show();
                }
                break;
            case 17:
                ImagePickerFragment c17 = (ImagePickerFragment) target;
                Boolean permission = (Boolean) result;
                int i17 = ImagePickerFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(c17, "this$0");
                // Whatever the Boolean result, a missing camera permission is requested next, so
                // two prompts can follow one another.
                if (!AppHelper.hasCameraPermission(c17.requireActivity())) {
                    ActivityResultLauncher<String> launcher = c17.cameraPermission;
                    if (launcher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraPermission");
                        throw null;
                    }
                    launcher.launch("android.permission.CAMERA");
                }
                // The toast depends on the Boolean result alone and can show while the camera
                // permission prompt is open.
                if (!permission)
                    Toast.makeText(c17.requireContext(), "Need Storage Permission to upload images", Toast.LENGTH_SHORT).show();
                break;
            // Repeats kind 12's capture flow for a PhotoCaptureFragment, adding a log of the
            // captured path before decoding.
            default:
                PhotoCaptureFragment c7 = (PhotoCaptureFragment) target;
                Boolean success7 = (Boolean) result;
                int i7 = PhotoCaptureFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(c7, "this$0");
                Intrinsics.checkNotNullExpressionValue(success7, "success");
                if (success7) {
                    if (c7.takePhotoPath == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("takePhotoPath");
                        throw null;
                    }
                }
                if (success7 && c7.takePhotoPath.length() > 0) {
                    Logger.log("Take Photo - " + c7.takePhotoPath);
                    Bitmap bitmap = BitmapFactory.decodeFile(c7.takePhotoPath);
                    Intrinsics.checkNotNullExpressionValue(bitmap, "decodeFile(takePhotoPath)");
                    Pair sizePair = PhotoCaptureFragment.scaleBitmap(c7, bitmap, c7.maxImageSize);
                    try {
                        Uri uri = c7.getImageUri((Bitmap) sizePair.getFirst());
                        CropImageOptions options = new CropImageOptions();
                        options.multiTouchEnabled = true;
                        options.guidelines = CropImageView.Guidelines.ON;
                        FragmentActivity activity = c7.requireActivity();
                        options.validate();
                        Intent intent = new Intent();
                        intent.setClass(activity, CropImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                        intent.putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle);
                        c7.startActivityForResult(intent, 203);
                    } catch (Exception e) {
                        Uri uri = Uri.fromFile(new File(c7.takePhotoPath));
                        Intrinsics.checkNotNullExpressionValue(uri, "fromFile(this)");
                        CropImageOptions options = new CropImageOptions();
                        options.multiTouchEnabled = true;
                        options.guidelines = CropImageView.Guidelines.ON;
                        FragmentActivity activity = c7.requireActivity();
                        options.validate();
                        Intent intent = new Intent();
                        intent.setClass(activity, CropImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                        intent.putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle);
                        c7.startActivityForResult(intent, 203);
                        Logger.log("Empty Input Stream");
                    }
                } else
                    Toast.makeText(c7.requireActivity(), "Failed to take a photo", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Once the PDF has loaded, the status view is shown, and the label view and progress bar are
     * hidden.
     */
    @Override
    public void loadComplete(int pages) {
        // The binding's fields are cast to their widget types, so views of other types throw
        // ClassCastException here.
        PdfViewerActivity c = (PdfViewerActivity) target;
        ((ExtendedFloatingActionButton) c.binding.statusView).setVisibility(View.VISIBLE);
        ((ExtendedFloatingActionButton) c.binding.labelView).setVisibility(View.GONE);
        ((ProgressBar) c.binding.actionLayout).setVisibility(View.GONE);
    }

    /**
     * Serves as the chat library's image loader for the admin chat screen.
     */
    @Override
    public void loadImage(ImageView view, String str) {
        AdminUserChatActivity c = (AdminUserChatActivity) target;
        // A null target throws NullPointerException before Glide is reached.
        Objects.requireNonNull(c);
        // For a null or empty URL the view is left untouched and keeps whatever image it already
        // shows. Otherwise Glide loads the URL with disk caching set to ALL.
        if (!AppHelper.isNullOrEmpty(str))
            ((RequestBuilder) Glide.with(c).load(str).diskCacheStrategy(DiskCacheStrategy.ALL)).into(view);
    }
}
