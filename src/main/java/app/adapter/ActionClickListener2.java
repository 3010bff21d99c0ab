/*
 * Handles taps from many screens with one View.OnClickListener: actionType picks the branch in
 * onClick, and target and data carry the two objects that branch needs, cast to the types it
 * expects. Most branches build an Intent with string extras and start an activity. Others pass a
 * model through SharedPreferences as JSON, push a fragment, check purchase flags before opening a
 * PDF or test, or request a permission before opening the gallery or camera. The three fields are
 * set once in the constructor, so a listener always repeats the same action for its row.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import app.ui.binding.VideoDoubtViewHolder;
import app.helpers.AppHelper;
import app.home.CourseDetailFragment;
import app.home.CustomDoubtsFragment;
import app.home.DoubtDetailFragment;
import app.home.FolderCourseDetailFragment;
import app.util.ViewFinder;

import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StudyPassActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.OfflineCenterModel;
import com.tornevo.core.model.StudyMaterialUniqueCategoryData;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.VideoDoubtUserDataModel;
import com.tornevo.dream_classes.R;

import java.io.File;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import com.google.gson.Gson;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A mismatch between actionType and the supplied objects fails with a ClassCastException at the
 * first cast in the chosen branch, not when the listener is constructed.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * 0 selects the offline-centre branch in the else part, 1 to 17 select switch cases, and any
     * other value, negative ones included, falls to the default upsell branch.
     */
    public final int actionType;
    /**
     * Usually the model of the tapped row, but in case 5 it is the adapter and in cases 16 and 17
     * the fragment that owns the action.
     */
    public final Object data;
    /**
     * Usually the adapter, fragment or view holder that owns the action; in case 5 it is the
     * StudyPassDataModel and in cases 16 and 17 the Dialog that was tapped.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        int actionType2 = this.actionType;
        // Only case 10 reads this flag; every other branch ignores it.
        int i = 1;
        // Type 0 is handled in the else branch at the end of the method, which opens the course
        // list of the tapped offline centre.
        if (actionType2 != 0) {
            switch (actionType2) {
                case 1:
                    CourseListFragment courseListFragment = (CourseListFragment) this.target;
                    OfflineCenterCourseModel offlineCenterCourseModel = (OfflineCenterCourseModel) this.data;
                    Timber.d(offlineCenterCourseModel.toString());
                    // The selection is stored on the fragment's view model first, so it is already
                    // in place when onCourseSelected runs and the next screen opens.
                    courseListFragment.viewModel.setSelectedOfflineCourse(offlineCenterCourseModel);
                    OfflineCenterCoursesActivity offlineCenterCoursesActivity = courseListFragment.activity;
                    offlineCenterCoursesActivity.onCourseSelected();
                    // With course explore enabled a separate activity opens and the fragment
                    // transaction below is skipped entirely.
                    if (ViewFinder.isCourseExploreEnabled()) {
                        offlineCenterCoursesActivity.context.startActivity(new Intent(offlineCenterCoursesActivity.context, CourseExploreActivity.class));
                        return;
                    }
                    // A new transaction is begun on every tap because a committed one cannot be
                    // committed again; the detail fragment is added on top rather than replacing,
                    // and the back stack entry lets Back pop it.
                    offlineCenterCoursesActivity.fragmentTransaction = offlineCenterCoursesActivity.fragmentManager.beginTransaction();
                    offlineCenterCoursesActivity.fragmentTransaction.add(R.id.offlineCenterFragmentLayout, offlineCenterCoursesActivity.courseDetailFragment, "COURSE_DETAIL");
                    offlineCenterCoursesActivity.fragmentTransaction.addToBackStack("COURSE_DETAIL");
                    offlineCenterCoursesActivity.fragmentTransaction.commit();
                    return;
                case 2:
                    CourseMaterialFragment courseMaterialFragment = ((CourseMaterialFragment.CourseMaterialClickHandler) this.target).fragment;
                    AllRecordModel allRecordModel = (AllRecordModel) this.data;
                    // Purchase-gated records only raise a toast; openPdf runs only when
                    // isPurchaseRequired returns false.
                    if (courseMaterialFragment.isPurchaseRequired(allRecordModel)) {
                        Toast.makeText(courseMaterialFragment.context, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    CourseMaterialFragment.openPdf(courseMaterialFragment, allRecordModel);
                    return;
                case 3:
                    StudyMaterialFragment.StudyMaterialViewHolder studyMaterialViewHolder = (StudyMaterialFragment.StudyMaterialViewHolder) this.target;
                    StudyModel studyModel = (StudyModel) this.data;
                    // The button stays disabled for 2500 ms so repeated taps in that window cannot
                    // start several PDF viewers; the Handler without a Looper argument posts to
                    // the calling thread's looper, here the main thread.
                    studyMaterialViewHolder.binding.pdfButton.setEnabled(false);
                    new Handler().postDelayed(() -> studyMaterialViewHolder.binding.pdfButton.setEnabled(true), 2500);
                    Intent newIntent = new Intent(studyMaterialViewHolder.fragment.context, PdfViewerActivity.class);
                    newIntent.putExtra("title", studyModel.getTitle());
                    newIntent.putExtra("url", studyModel.getPdfLink());
                    newIntent.putExtra("save_flag", studyModel.getSaveFlag());
                    studyMaterialViewHolder.fragment.context.startActivity(newIntent);
                    return;
                case 4:
                    LiveVideosFragment.LiveVideosViewHolder liveVideosViewHolder = (LiveVideosFragment.LiveVideosViewHolder) this.target;
                    LiveVideoModel liveVideoModel = (LiveVideoModel) this.data;
                    // Uses getPdfLink2 as the viewer url, the same as case 11, along with title
                    // and save_flag extras.
                    Intent intent = new Intent(liveVideosViewHolder.fragment.context, PdfViewerActivity.class);
                    intent.putExtra("url", liveVideoModel.getPdfLink2());
                    intent.putExtra("title", liveVideoModel.getTitle());
                    intent.putExtra("save_flag", liveVideoModel.getSaveFlag());
                    liveVideosViewHolder.fragment.context.startActivity(intent);
                    return;
                case 5:
                    StudyPassDataModel studyPassDataModel = (StudyPassDataModel) this.target;
                    StudyPassAdapter studyPassAdapter = (StudyPassAdapter) this.data;
                    // checkNotNullParameter throws a NullPointerException naming the parameter if
                    // either object is null, before any work is done.
                    Intrinsics.checkNotNullParameter(studyPassDataModel, "$item");
                    Intrinsics.checkNotNullParameter(studyPassAdapter, "this$0");
                    // A null or empty API url skips everything below and only shows the toast.
                    if (!AppHelper.isNullOrEmpty(studyPassDataModel.getApiUrl())) {
                        MainActivity mainActivity = studyPassAdapter.activity;
                        String apiUrl = studyPassDataModel.getApiUrl();
                        // Appends a slash only when it is missing: "base" is stored as "base/",
                        // while "base/" is stored unchanged.
                        if (!apiUrl.endsWith("/")) {
                            apiUrl = apiUrl + "/";
                        }
                        // apply() updates the in-memory preferences at once, so SELECTED_STACK
                        // already holds the new value when StudyPassActivity is started; the model
                        // itself travels as the model extra.
                        mainActivity.sharedPreferences.edit().putString("SELECTED_STACK", apiUrl).apply();
                        Intent intent2 = new Intent(mainActivity, StudyPassActivity.class);
                        intent2.putExtra("model", studyPassDataModel);
                        mainActivity.startActivity(intent2);
                        return;
                    }
                    Toast.makeText(studyPassAdapter.activity, "Base Url is Empty", Toast.LENGTH_SHORT).show();
                    return;
                case 6:
                    StudyCategoryAdapter studyCategoryAdapter = (StudyCategoryAdapter) this.target;
                    StudyMaterialUniqueCategoryData studyMaterialUniqueCategoryData = (StudyMaterialUniqueCategoryData) this.data;
                    Intrinsics.checkNotNullParameter(studyCategoryAdapter, "this$0");
                    Intrinsics.checkNotNullParameter(studyMaterialUniqueCategoryData, "$single");
                    studyCategoryAdapter.openCategory(studyMaterialUniqueCategoryData);
                    return;
                case 7:
                    TeachersAdapter teachersAdapter = (TeachersAdapter) this.target;
                    InstructorDataItem instructorDataItem = (InstructorDataItem) this.data;
                    // The adapter's context is cast to TeachersActivity, so this branch throws
                    // ClassCastException if the adapter was built with any other context.
                    TeachersActivity teachersActivity = (TeachersActivity) teachersAdapter.context;
                    String id = instructorDataItem.getId();
                    Intent intent3 = new Intent(teachersActivity, TeacherDetailsActivity.class);
                    intent3.putExtra("teacher_id", id);
                    teachersActivity.startActivity(intent3);
                    return;
                case 8:
                    ((TestSeriesAdapter) this.target).openTestSeries((TestSeriesModel) this.data);
                    return;
                case 9:
                    TestSubjectiveAdapter testSubjectiveAdapter = (TestSubjectiveAdapter) this.target;
                    TestSubjectiveModel testSubjectiveModel = (TestSubjectiveModel) this.data;
                    // Opens the test unless the test's free flag and the adapter's course flag are
                    // both "0"; a null course flag also lets it open. Example: free "0" with
                    // course "1" opens, free "0" with course "0" shows the toast.
                    if (!"0".equals(testSubjectiveModel.getFreeFlag()) || (testSubjectiveAdapter.courseFlag == null || !"0".equals(testSubjectiveAdapter.courseFlag))) {
                        testSubjectiveAdapter.listener.openSubjectiveTest(testSubjectiveModel);
                        return;
                    }
                    Toast.makeText(testSubjectiveAdapter.context, "You have to purchase the course to attempt this test", Toast.LENGTH_SHORT).show();
                    return;
                case 10:
                    TestTitleAdapter testTitleAdapter = (TestTitleAdapter) this.target;
                    TestTitleModel testTitleModel = (TestTitleModel) this.data;
                    ViewFinder.checkTestAccess();
                    // Only tests whose free flag is "0" go through the purchase check; any other
                    // value goes straight to the viewer.
                    if ("0".equals(testTitleModel.getFreeFlag())) {
                        // A missing course flag also counts as not purchased
                        if (testTitleAdapter.courseFlag != null) {
                            i = 0;
                        }
                        // i is still 1 here only when the course flag was null. Example: free "0"
                        // with course flag "1" falls through to the viewer, while a course flag of
                        // "0" or null shows the toast and stops.
                        if (i != 0 || "0".equals(testTitleAdapter.courseFlag)) {
                            Toast.makeText(testTitleAdapter.context, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    Timber.d(testTitleModel.toString());
                    Intent intent4 = new Intent(testTitleAdapter.context, PdfViewerActivity.class);
                    intent4.putExtra("title", testTitleModel.getTitle());
                    intent4.putExtra("save_flag", testTitleModel.getSaveFlag());
                    intent4.putExtra("url", testTitleModel.getPdfUrl());
                    testTitleAdapter.context.startActivity(intent4);
                    return;
                case 11:
                    LiveVideoFragment.VideoListViewHolder videoListViewHolder = (LiveVideoFragment.VideoListViewHolder) this.target;
                    LiveVideoModel liveVideoModel2 = (LiveVideoModel) this.data;
                    Intent intent5 = new Intent(videoListViewHolder.fragment.context, PdfViewerActivity.class);
                    intent5.putExtra("url", liveVideoModel2.getPdfLink2());
                    intent5.putExtra("title", liveVideoModel2.getTitle());
                    intent5.putExtra("save_flag", liveVideoModel2.getSaveFlag());
                    videoListViewHolder.fragment.context.startActivity(intent5);
                    return;
                case 12:
                    VideoDoubtViewHolder videoDoubtViewHolder = (VideoDoubtViewHolder) this.target;
                    VideoDoubtUserDataModel videoDoubtUserDataModel = (VideoDoubtUserDataModel) this.data;
                    Intrinsics.checkNotNullParameter(videoDoubtViewHolder, "$this_apply");
                    // The photo value goes as the image extra, and the context comes from the
                    // holder's itemView, so no fragment is needed.
                    Intent intent6 = new Intent(videoDoubtViewHolder.itemView.getContext(), FullImageViewActivity.class);
                    intent6.putExtra("image", videoDoubtUserDataModel.getPhoto());
                    videoDoubtViewHolder.itemView.getContext().startActivity(intent6);
                    return;
                case 13:
                    YoutubeLiveAdapter freeClassAdapter = (YoutubeLiveAdapter) this.target;
                    FreeClassModel freeClassModel = (FreeClassModel) this.data;
                    // This branch always sends is_notification as false, alongside the file link
                    // as url and the title.
                    Intent intent7 = new Intent(freeClassAdapter.context, YoutubePlayerActivity.class);
                    intent7.putExtra("url", freeClassModel.getFile_link());
                    intent7.putExtra("title", freeClassModel.getTitle());
                    intent7.putExtra("is_notification", false);
                    freeClassAdapter.context.startActivity(intent7);
                    return;
                case 14:
                    CourseDetailFragment courseDetailFragment = (CourseDetailFragment) this.target;
                    CourseModel courseModel = (CourseModel) this.data;
                    // The whole CourseModel is serialized with Gson into COURSE_INSTALLMENT_MODEL
                    // and the activity is started with no extras, so the model is passed only
                    // through that preference.
                    courseDetailFragment.sharedPreferences.edit().putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(courseModel)).apply();
                    courseDetailFragment.startActivity(new Intent(courseDetailFragment.context, CourseInstallmentActivity.class));
                    return;
                case 15:
                    CourseDetailFragment courseDetailFragment2 = (CourseDetailFragment) this.target;
                    BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.data;
                    // selectedOption is set before continueWithSelection runs, so the continuation
                    // sees option 1; the sheet is dismissed between the two steps.
                    courseDetailFragment2.selectedOption = 1;
                    bottomSheetDialog.dismiss();
                    courseDetailFragment2.continueWithSelection();
                    return;
                case 16:
                    Dialog dialog = (Dialog) this.target;
                    DoubtDetailFragment doubtDetailFragment = (DoubtDetailFragment) this.data;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    Intrinsics.checkNotNullParameter(doubtDetailFragment, "this$0");
                    // The dialog is dismissed on every path, even when only a permission request
                    // follows.
                    dialog.dismiss();
                    // Without storage permission this tap only requests it and returns; the
                    // gallery is not opened in the same click.
                    if (!AppHelper.hasStoragePermission(doubtDetailFragment.requireActivity())) {
                        ActivityResultLauncher<String> storagePermission = doubtDetailFragment.storagePermission;
                        if (storagePermission != null) {
                            AppHelper.requestStoragePermission(storagePermission);
                            return;
                        } else {
                            // throwUninitializedPropertyAccessException always throws, so the
                            // throw null after it is never reached; the same pattern guards every
                            // launcher and late-set field further down.
                            Intrinsics.throwUninitializedPropertyAccessException("storagePermission");
                            throw null;
                        }
                    } else {
                        Intent intent8 = new Intent();
                        intent8.setType("image/*");
                        intent8.setAction("android.intent.action.PICK");
                        ActivityResultLauncher<Intent> galleryLauncher = doubtDetailFragment.galleryLauncher;
                        if (galleryLauncher != null) {
                            String string = AppHelper.getStringRes(R.string.select_image);
                            galleryLauncher.launch(Intent.createChooser(intent8, string));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("galleryLauncher");
                        throw null;
                    }
                case 17:
                    Dialog dialog2 = (Dialog) this.target;
                    CustomDoubtsFragment customDoubtsFragment = (CustomDoubtsFragment) this.data;
                    Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                    Intrinsics.checkNotNullParameter(customDoubtsFragment, "this$0");
                    dialog2.dismiss();
                    // Without camera permission only the CAMERA permission request is launched; no
                    // photo is taken on this tap.
                    if (!AppHelper.hasCameraPermission(customDoubtsFragment.requireActivity())) {
                        ActivityResultLauncher<String> cameraPermission = customDoubtsFragment.permissionLauncher;
                        if (cameraPermission != null) {
                            cameraPermission.launch("android.permission.CAMERA");
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraPermission");
                            throw null;
                        }
                    } else if (new Intent("android.media.action.IMAGE_CAPTURE").resolveActivity(customDoubtsFragment.context.getPackageManager()) != null) {
                        File file = null;
                        try {
                            // An IOException is swallowed and leaves file null, which ends the
                            // click silently at the check below.
                            file = AppHelper.createTempImageFile(customDoubtsFragment.context);
                        } catch (IOException ignored) {
                        }
                        if (file != null) {
                            String absolutePath = file.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath, "it.absolutePath");
                            StringBuilder sb = new StringBuilder();
                            // The authority is the package name plus ".provider";
                            // FileProvider.getUriForFile throws IllegalArgumentException unless a
                            // provider with exactly that authority is configured for the file's
                            // path.
                            sb.append(customDoubtsFragment.context.getApplicationContext().getPackageName());
                            sb.append(".provider");
                            Uri uri = FileProvider.getUriForFile(customDoubtsFragment.context, sb.toString(), file);
                            // The camera writes the photo to this uri; the fragment crops it from there.
                            customDoubtsFragment.setSelectedImageUri(uri);
                            Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(\n         …                        )");
                            ActivityResultLauncher<Uri> takePicture = customDoubtsFragment.cameraLauncher;
                            if (takePicture != null) {
                                takePicture.launch(uri);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("takePicture");
                                throw null;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                default:
                    // Reached for any actionType outside 0 to 17: it closes the upsell sheet if
                    // open, saves the selected upsell items and opens the payment sheet.
                    FolderCourseDetailFragment folderCourseDetailFragment = (FolderCourseDetailFragment) this.target;
                    CourseModel courseModel2 = (CourseModel) this.data;
                    Intrinsics.checkNotNullParameter(folderCourseDetailFragment, "this$0");
                    Intrinsics.checkNotNullParameter(courseModel2, "$courseModel");
                    Dialog dialog3 = folderCourseDetailFragment.upSellDialog;
                    // A never-initialized upSellDialog throws here, while an initialized but
                    // hidden one is left alone and dismiss is called only when it is showing.
                    if (dialog3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                        throw null;
                    } else if (dialog3.isShowing()) {
                        BottomSheetDialog upSellDialog = folderCourseDetailFragment.upSellDialog;
                        if (upSellDialog != null) {
                            upSellDialog.dismiss();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                            throw null;
                        }
                    }
                    SharedPreferences.Editor edit = folderCourseDetailFragment.sharedPreferences.edit();
                    Gson gson = new Gson();
                    // The selected items map is written as JSON under COURSE_UPSELL_ITEMS before
                    // showPaymentSheet is called, so the preference already holds it when the
                    // payment sheet opens.
                    ArrayMap arrayMap = folderCourseDetailFragment.upSellSelectedItems;
                    if (arrayMap != null) {
                        edit.putString("COURSE_UPSELL_ITEMS", gson.toJson(arrayMap)).apply();
                        folderCourseDetailFragment.showPaymentSheet(courseModel2);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("upSellSelectedItems");
                    throw null;
            }
        } else {
            OfflineCenterAdapter offlineCenterAdapter = (OfflineCenterAdapter) this.target;
            OfflineCenterModel offlineCenterModel = (OfflineCenterModel) this.data;
            // The tapped centre's name goes along as the centerName extra; nothing else about the
            // centre is passed.
            Intent intent = new Intent(offlineCenterAdapter.activity, OfflineCenterCoursesActivity.class);
            intent.putExtra("centerName", offlineCenterModel.getOfflineCenter());
            offlineCenterAdapter.activity.startActivity(intent);
        }
    }

    /**
     * Arguments arrive as target, data, actionType, unlike the field order; passing the two
     * objects swapped compiles but fails at the first cast in onClick.
     */
    public ActionClickListener2(Object obj, Object obj2, int i) {
        this.actionType = i;
        this.target = obj;
        this.data = obj2;
    }
}
