/*
 * Lets one object serve as five kinds of UI callback: PDF load-complete, swipe-to-refresh, spinner
 * selection, boolean activity result and Telegram item click. The constructor fixes a target
 * screen and an integer kind. onRefresh and onActivityResult switch on kind to decide which screen
 * class the target is cast to and what gets reloaded or handled. loadComplete, onItemSelected and
 * onTelegramClick ignore kind. Every branch reads the target's public fields and view models
 * directly, so a target of the wrong class throws ClassCastException only when the callback fires.
 */
package app.dispatch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.ImagePickerFragment;
import app.home.TestTitleFragment;
import app.home.StudyMaterialListFragment;
import app.home.StudyMaterialFragment;
import app.home.LoadMoreFragment;
import app.home.CourseTestSeriesFragment;
import app.home.MyCourseFragment;
import app.home.LoadMoreListFragment;
import app.home.BlogFragment;
import app.home.RecordedScreen;
import app.home.BaseFragment;
import app.home.DailyFragment;
import app.home.TelegramTestSeriesFragment;
import app.home.FreeTestSeriesFragment;
import app.home.DoubtDetailFragment;
import app.home.RefreshableFragment;
import app.home.TestSeriesDetailFragment;
import app.home.GeneralFragment;
import app.home.CategoryCoursesFragment;
import app.home.CourseByClassActivity;
import app.home.ReloadableFragment;
import app.home.CameraUploadFragment;

import app.adapter.TelegramAdapter;
import app.helpers.AppHelper;

import com.tornevo.core.activity.AudioActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FolderCourseChatActivity;
import com.tornevo.core.activity.PaidCourseTopicActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TelegramModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.CurrentAffairsViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.dream_classes.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import kotlin.Pair;

public final class UiCallback implements com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener, SwipeRefreshLayout.OnRefreshListener, MaterialSpinner.OnItemSelectedListener,
        ActivityResultCallback<Boolean>, TelegramAdapter.TelegramAdapterListener {

    /**
     * Read only by onRefresh and onActivityResult. A value with no case of its own falls to each
     * switch's default branch, which assumes a StudyMaterialListFragment or an ImagePickerFragment
     * respectively.
     */
    public final int kind;
    /**
     * Held as Object and cast per branch, so a type mismatch shows up only when a callback runs.
     */
    public final Object target;

    public UiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void loadComplete(int pages) {
        // Runs once the PDF has loaded. It hides all three loading views, then chooses which
        // floating buttons to show from saveFlag and key. The page count is not used.
        PdfViewerActivity activity = (PdfViewerActivity) this.target;
        activity.binding.loadingView.setVisibility(View.GONE);
        ((LinearLayout) activity.binding.loadingLayout).setVisibility(View.GONE);
        ((ProgressBar) activity.binding.progressBar).setVisibility(View.GONE);
        // modeFab shows only for saveFlag "1" or "0". Calling equals on the literal keeps a null
        // saveFlag on the hidden path instead of throwing.
        if ("1".equals(activity.saveFlag) || "0".equals(activity.saveFlag)) {
            ((ExtendedFloatingActionButton) activity.binding.modeFab).setVisibility(View.VISIBLE);
        } else {
            ((ExtendedFloatingActionButton) activity.binding.modeFab).setVisibility(View.GONE);
        }
        ((ExtendedFloatingActionButton) activity.binding.mainFab).setVisibility(View.VISIBLE);
        // optionalFab is visible when saveFlag is "3", or when saveFlag is "1" and
        // AppHelper.isNullOrEmpty reports key as null or empty. For example, saveFlag "1" with a
        // non-empty key hides it, and saveFlag "0" hides it whatever the key.
        if ((!"1".equals(activity.saveFlag) || !AppHelper.isNullOrEmpty(activity.key)) && !"3".equals(activity.saveFlag)) {
            ((ExtendedFloatingActionButton) activity.binding.optionalFab).setVisibility(View.GONE);
        } else {
            ((ExtendedFloatingActionButton) activity.binding.optionalFab).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onItemSelected(MaterialSpinner materialSpinner, int i2, long j, Object obj) {
        ExoLiveActivity exoLiveActivity = (ExoLiveActivity) this.target;
        int i5 = ExoLiveActivity.NO_FLAG;
        // Position 0 replays the activity's own url, while any other position plays the URL
        // getQualityUrl gives for that index. For example, position 2 plays getQualityUrl(2). Each
        // selection restarts the player.
        if (i2 == 0) {
            exoLiveActivity.initExoPlayer(exoLiveActivity.url);
        } else {
            exoLiveActivity.initExoPlayer(exoLiveActivity.getQualityUrl(i2));
        }
    }

    @Override
    public final void onRefresh() {
        // Pull-to-refresh: each branch only starts the reload through the screen's view model or
        // reload method, then returns. Results arrive through the listener passed in.
        int kind = this.kind;
        // Fallbacks used when a screen's testTitleId is null. -1 is the numeric title index for
        // fetchTestTitle, and "-1" is the text title id for fetchQuizTestTitles.
        int defaultIndex = -1;
        String defaultId = "-1";
        switch (kind) {
            case 1: {
                AudioActivity this$0 = (AudioActivity) this.target;
                // Refetches the audio list, reporting to the activity's own listener field.
                this$0.viewModel.fetchAudioList(this$0.listener);
                return;
            }
            case 4: {
                PaidCourseTopicActivity this$04 = (PaidCourseTopicActivity) this.target;
                // Topics are refetched for the course and subject ids the activity already holds,
                // with the activity itself as receiver.
                this$04.viewModel.getAllTopics(this$04.courseId, this$04.subjectId, this$04);
                return;
            }
            case 6: {
                CourseByClassActivity this$05 = (CourseByClassActivity) this.target;
                // Refetches every course, reporting to the activity's listener field.
                this$05.courseViewModel.fetchAllCourses(this$05.listener);
                return;
            }
            case 7: {
                ReloadableFragment this$06 = (ReloadableFragment) this.target;
                int i8 = ReloadableFragment.INIT_FLAG;
                this$06.reload();
                return;
            }
            case 8: {
                CategoryCoursesFragment this$07 = (CategoryCoursesFragment) this.target;
                // Unlike the other branches, this one passes the view model's return value
                // straight to showCourses instead of handing over a listener.
                this$07.showCourses(this$07.courseViewModel.getCategoryCourses(this$07.categoryId));
                return;
            }
            case 10: {
                CourseTestSeriesFragment this$09 = (CourseTestSeriesFragment) this.target;
                int i10 = CourseTestSeriesFragment.DEFAULT_INDEX;
                // Fails fast on a null target before the view model is read.
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                TestSeriesViewModel testSeriesViewModel = this$09.viewModel;
                // A null viewModel is treated as an uninitialised property and throws
                // UninitializedPropertyAccessException. The throw null after it is never reached.
                // Kinds 21 to 25 use the same guard.
                if (testSeriesViewModel != null) {
                    // Refetches this course's test series, passing the folder-course flag through
                    // unchanged.
                    testSeriesViewModel.fetchTestSeriesByCourseID(this$09, this$09.courseId, this$09.isFolderCourse);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            case 11: {
                DailyFragment this$010 = (DailyFragment) this.target;
                // Delegates the whole reload to the fragment's own loadDailyItems.
                this$010.loadDailyItems();
                return;
            }
            case 14: {
                FreeTestSeriesFragment this$012 = (FreeTestSeriesFragment) this.target;
                this$012.viewModel.fetchFreeTestSeries(this$012.self);
                return;
            }
            case 15: {
                GeneralFragment this$013 = (GeneralFragment) this.target;
                int i13 = GeneralFragment.DEFAULT_VALUE;
                // Refreshing this screen reloads the user details.
                this$013.loadUserDetails();
                return;
            }
            case 17: {
                RefreshableFragment this$014 = (RefreshableFragment) this.target;
                int i15 = RefreshableFragment.INIT_FLAG;
                this$014.refresh();
                return;
            }
            case 19: {
                StudyMaterialFragment this$015 = (StudyMaterialFragment) this.target;
                int i17 = StudyMaterialFragment.DEFAULT_VALUE;
                this$015.loadData();
                return;
            }
            case 20: {
                MyCourseFragment this$016 = (MyCourseFragment) this.target;
                this$016.courseViewModel.fetchMyCourses(this$016.thisFragment);
                return;
            }
            case 21: {
                BlogFragment this$017 = (BlogFragment) this.target;
                int i18 = BlogFragment.INIT_FLAG;
                Intrinsics.checkNotNullParameter(this$017, "this$0");
                CurrentAffairsViewModel currentAffairsViewModel = this$017.currentAffairsViewModel;
                if (currentAffairsViewModel != null) {
                    // Fetches new blogs with the fragment itself as receiver.
                    currentAffairsViewModel.getNewBlogs(this$017);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("currentAffairsViewModel");
                    throw null;
                }
            }
            case 22: {
                TestSeriesDetailFragment this$018 = (TestSeriesDetailFragment) this.target;
                int i19 = TestSeriesDetailFragment.INIT_FLAG;
                Intrinsics.checkNotNullParameter(this$018, "this$0");
                TestSeriesViewModel testSeriesViewModel2 = this$018.testSeriesViewModel;
                // Both testSeriesViewModel and testSeriesModel must be set, or the matching
                // uninitialised-property exception is thrown.
                if (testSeriesViewModel2 != null) {
                    TestSeriesModel testSeriesModel = this$018.testSeriesModel;
                    if (testSeriesModel != null) {
                        String str = this$018.testTitleId;
                        // The title id is stored as text but passed as an int. A null id becomes
                        // -1, "17" becomes 17, and a non-numeric id throws NumberFormatException.
                        testSeriesViewModel2.fetchTestTitle(this$018, testSeriesModel, true, str != null ? Integer.parseInt(str) : defaultIndex);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                    throw null;
                }
            }
            case 23: {
                TestTitleFragment this$019 = (TestTitleFragment) this.target;
                int i20 = TestTitleFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this$019, "this$0");
                int i21 = this$019.testSeriesId;
                // A testSeriesId of -1 selects the fetchTestTitle path using testSeriesModel, as
                // in kind 22. Any other id goes to fetchQuizTestTitles instead.
                if (i21 == -1) {
                    TestSeriesViewModel testSeriesViewModel3 = this$019.testSeriesViewModel;
                    if (testSeriesViewModel3 != null) {
                        TestSeriesModel testSeriesModel2 = this$019.testSeriesModel;
                        if (testSeriesModel2 != null) {
                            String str2 = this$019.testTitleId;
                            testSeriesViewModel3.fetchTestTitle(this$019, testSeriesModel2, true, str2 != null ? Integer.parseInt(str2) : defaultIndex);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                        throw null;
                    }
                } else {
                    TestSeriesViewModel testSeriesViewModel4 = this$019.testSeriesViewModel;
                    if (testSeriesViewModel4 != null) {
                        // The quiz path takes the series id as text. For example, testSeriesId 42
                        // with a null testTitleId calls fetchQuizTestTitles(fragment, "42", "-1").
                        String valueOf = String.valueOf(i21);
                        String str3 = this$019.testTitleId;
                        testSeriesViewModel4.fetchQuizTestTitles(this$019, valueOf, str3 != null ? str3 : defaultId);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                        throw null;
                    }
                }
            }
            case 24: {
                LoadMoreFragment this$020 = (LoadMoreFragment) this.target;
                int i22 = LoadMoreFragment.INIT_FLAG;
                Intrinsics.checkNotNullParameter(this$020, "this$0");
                TestSeriesViewModel testSeriesViewModel5 = this$020.testSeriesViewModel;
                if (testSeriesViewModel5 != null) {
                    QuizTestSeriesDataModel quizTestSeriesDataModel = this$020.testSeriesModel;
                    if (quizTestSeriesDataModel != null) {
                        // The quiz series id comes from the model's getId rather than a fragment
                        // field, and a null testTitleId falls back to "-1".
                        String id = quizTestSeriesDataModel.getId();
                        String str4 = this$020.testTitleId;
                        testSeriesViewModel5.fetchQuizTestTitles(this$020, id, str4 != null ? str4 : defaultId);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                    throw null;
                }
            }
            case 25: {
                LoadMoreListFragment this$021 = (LoadMoreListFragment) this.target;
                int i23 = LoadMoreListFragment.INIT_FLAG;
                Intrinsics.checkNotNullParameter(this$021, "this$0");
                TestSeriesViewModel testSeriesViewModel6 = this$021.testSeriesViewModel;
                if (testSeriesViewModel6 != null) {
                    QuizTestSeriesDataModel quizTestSeriesDataModel2 = this$021.testSeriesModel;
                    if (quizTestSeriesDataModel2 != null) {
                        String id2 = quizTestSeriesDataModel2.getId();
                        String str5 = this$021.testTitleId;
                        // Same request as kind 24, made for the list fragment.
                        testSeriesViewModel6.fetchQuizTestTitles(this$021, id2, str5 != null ? str5 : defaultId);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                    throw null;
                }
            }
            case 26: {
                RecordedScreen this$022 = (RecordedScreen) this.target;
                int i24 = RecordedScreen.INIT_FLAG;
                // Delegates to the screen's own reload.
                this$022.reload();
                return;
            }
            default: {
                // Every kind without its own case lands here, for example 5, 13 or 27. A target of
                // another class therefore throws ClassCastException. The material type is always
                // requested as the text "5".
                StudyMaterialListFragment this$023 = (StudyMaterialListFragment) this.target;
                this$023.viewModel.getStudyMaterialsByType(String.valueOf(5), this$023);
                return;
            }
        }
    }

    @Override
    public final void onActivityResult(Boolean bool) {
        // Receives a boolean launcher result. For kinds 3 and 12, a false value only shows a
        // toast. Kind 9 also re-requests camera permission first. The default branch reads the
        // value as whether a photo was captured.
        switch (this.kind) {
            case 3: {
                FolderCourseChatActivity this$03 = (FolderCourseChatActivity) this.target;
                int i = FolderCourseChatActivity.INITIAL_OFFSET;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                if (!bool) {
                    Toast.makeText(this$03, AppHelper.getStringRes(R.string.storage_permission_text), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 9: {
                CameraUploadFragment this$08 = (CameraUploadFragment) this.target;
                int i9 = CameraUploadFragment.INIT_FLAG;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                // Kind 9 requests camera permission whenever it is missing, whatever the incoming
                // result. It then still toasts if that result was false. An unset cameraPermission
                // launcher throws instead.
                if (!AppHelper.hasCameraPermission(this$08.requireActivity())) {
                    ActivityResultLauncher<String> launcher = this$08.cameraPermission;
                    if (launcher != null) {
                        launcher.launch("android.permission.CAMERA");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraPermission");
                        throw null;
                    }
                }
                if (!bool) {
                    Toast.makeText(this$08.requireContext(), "Need Storage Permission to upload images", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 12: {
                DoubtDetailFragment this$011 = (DoubtDetailFragment) this.target;
                int i12 = DoubtDetailFragment.INIT_FLAG;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                if (!bool) {
                    Toast.makeText(this$011.requireContext(), "Need Camera Permission to upload images", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                // Any kind other than 3, 9 and 12 is handled as a photo-capture result for an
                // ImagePickerFragment.
                ImagePickerFragment this$0 = (ImagePickerFragment) this.target;
                int i = ImagePickerFragment.INIT_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null result throws here, before it is unboxed.
                Intrinsics.checkNotNullExpressionValue(bool, "success");
                // Cropping starts only when capture succeeded and takePhotoPath is non-empty.
                // Every other outcome falls through to the failure toast. Each read of
                // takePhotoPath repeats the initialisation check, so an unset path throws rather
                // than toasting.
                if (bool) {
                    String path = this$0.takePhotoPath;
                    if (path == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("takePhotoPath");
                        throw null;
                    }
                    if (path.length() > 0) {
                        StringBuilder builder = new StringBuilder("Take Photo - ");
                        String logPath = this$0.takePhotoPath;
                        if (logPath == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("takePhotoPath");
                            throw null;
                        }
                        Timber.d(builder.append(logPath).toString());
                        String decodePath = this$0.takePhotoPath;
                        if (decodePath == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("takePhotoPath");
                            throw null;
                        }
                        // decodeFile sits outside the try. If it returns null, the check below
                        // throws, and neither the fallback crop nor the toast happens.
                        Bitmap bitmap = BitmapFactory.decodeFile(decodePath);
                        Intrinsics.checkNotNullExpressionValue(bitmap, "decodeFile(takePhotoPath)");
                        // processBitmap returns a Pair. Only its first element, the processed
                        // bitmap, is used below.
                        Pair pair = ImagePickerFragment.processBitmap(this$0, bitmap, this$0.bitmapOption);
                        try {
                            // Saving the processed bitmap and launching the cropper are both
                            // inside the try, so any exception there switches to cropping the
                            // original file.
                            Uri uri = this$0.bitmapToUri((Bitmap) pair.getFirst());
                            CropImageOptions options = new CropImageOptions();
                            // The crop screen allows multi-touch and always shows guidelines. The
                            // fallback path builds identical options.
                            options.multiTouchEnabled = true;
                            options.guidelines = CropImageView.Guidelines.ON;
                            FragmentActivity activity = this$0.requireActivity();
                            // validate() checks the option values before they are parcelled. An
                            // exception from it here also leads to the fallback.
                            options.validate();
                            Intent intent = new Intent();
                            intent.setClass(activity, CropImageActivity.class);
                            // CropImageActivity receives the source Uri and the options together,
                            // in one nested bundle under the cropper's extra keys.
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                            // The crop result returns to the fragment's onActivityResult under
                            // request code 203, so that handler must match the same code.
                            this$0.startActivityForResult(intent, 203);
                            return;
                        } catch (Exception e) {
                            String filePath = this$0.takePhotoPath;
                            if (filePath == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("takePhotoPath");
                                throw null;
                            }
                            // The fallback crops the unprocessed photo straight from its file
                            // path. Nothing here is caught, so a failure in it propagates to the
                            // caller.
                            Uri uri = Uri.fromFile(new File(filePath));
                            Intrinsics.checkNotNullExpressionValue(uri, "fromFile(this)");
                            CropImageOptions fallbackOptions = new CropImageOptions();
                            fallbackOptions.multiTouchEnabled = true;
                            fallbackOptions.guidelines = CropImageView.Guidelines.ON;
                            FragmentActivity activity = this$0.requireActivity();
                            fallbackOptions.validate();
                            Intent intent = new Intent();
                            intent.setClass(activity, CropImageActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", fallbackOptions);
                            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                            this$0.startActivityForResult(intent, 203);
                            // Logged only after the fallback crop has been launched, marking that
                            // this path ran.
                            Timber.d("Empty Input Stream");
                            return;
                        }
                    }
                }
                // Reached when capture failed or takePhotoPath is empty.
                Toast.makeText(this$0.requireActivity(), "Failed to take a photo", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    @Override
    public final void onTelegramClick(TelegramModel telegramModel) {
        // The target is cast to TelegramTestSeriesFragment and held as BaseFragment, whose
        // activity field supplies the context for opening the link.
        BaseFragment this$0 = (TelegramTestSeriesFragment) this.target;
        int i2 = TelegramTestSeriesFragment.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null model fails here, before any link is opened.
        Intrinsics.checkNotNullParameter(telegramModel, "model");
        // Opens the tapped entry's link through AppHelper. The model's link is passed on exactly
        // as stored.
        AppHelper.openTelegram(telegramModel.getLink(), this$0.activity);
    }
}
