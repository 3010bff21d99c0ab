/*
 * Routes a click to one of many screen actions, chosen by an integer type fixed at construction.
 * The untyped target and payload are cast inside each branch to the pair that type expects, so one
 * listener class serves adapters, fragments, dialogs and a snackbar. A listener built with a third
 * object never reaches the switch: onClick sends it to onFolderCourseClick, where types 20 and 21
 * have meanings of their own. Most branches open a screen or PDF through an Intent, hand ids to a
 * host callback, or dismiss a dialog and continue a purchase, showing a toast when the content is
 * locked or input is missing.
 */
package app.adapter;
import app.adapter.GridAdapter;
import app.adapter.QuickLinksAdapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import app.home.CourseDetailFragment;
import app.home.CustomDoubtsFragment;
import app.home.FolderAllCoursesFragment;
import app.home.FolderCourseDetailFragment;
import app.home.PurchasesFragment;
import app.home.TestSeriesPaymentFragment;
import app.home.VideoPlayerFragment2;

import com.tornevo.core.activity.PaidCourseTopicActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.SimpleExoPlayerActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.GridModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuickLinkDataModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.SimpleExoPlayerBundle;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveResultModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.ZoomRecordModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.dream_classes.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import app.helpers.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import app.logging.Logger;
import app.util.ViewFinder;
import com.google.gson.Gson;
import app.ui.binding.PaymentsDialogBinding;

import java.util.Objects;

public final class DispatchClickListener implements View.OnClickListener {
    // Selects which of the bound click actions onClick performs.
    public final int type;

    public final Object target;
    public final Object payload;

    /**
     * Nothing is checked here; the target and payload types must match what the chosen type's
     * branch casts them to, or the click throws ClassCastException.
     */
    public DispatchClickListener(Object target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /** The third object of the four-argument clicks (FolderAllCoursesFragment); null otherwise. */
    public Object extra;

    /**
     * FolderAllCoursesFragment's clicks: type 20 is the skip button of the study-material sheet
     * (target the sheet, payload the fragment, extra the course): the course is bought without the
     * study material; type 21 is the EMI option of the payment sheet (target the fragment, payload
     * the course, extra the order): the instalment payment starts through BharatX for the host
     * screen.
     */
    public DispatchClickListener(Object target, Object payload, Object extra, int type) {
        this(target, payload, type);
        this.extra = extra;
    }

    /**
     * Only type 20 takes the study-material skip path; every other type, 21 included, falls
     * through to the instalment payment path.
     */
    private void onFolderCourseClick() {
        if (type == 20) {
            FolderAllCoursesFragment fragment = (FolderAllCoursesFragment) this.payload;
            ((Dialog) this.target).dismiss();
            // The study-material choice is cleared after the sheet is dismissed and before the
            // payment dialog is built for the course.
            fragment.setStudyMaterialSelected(0);
            fragment.showPaymentDialog((CourseModel) this.extra);
            return;
        }
        FolderAllCoursesFragment fragment = (FolderAllCoursesFragment) this.target;
        CourseModel course = (CourseModel) this.payload;
        CustomOrderModel order = (CustomOrderModel) this.extra;
        // The fragment's payment dialog is closed before the amount is computed and the payment
        // request is made.
        fragment.paymentDialog.dismiss();
        // The "EMI - " prefix is stripped before pricing, e.g. "EMI - 1500" becomes "1500"; the
        // transaction price returned is parsed as a long, and a non-numeric result throws
        // NumberFormatException.
        long amount = Long.parseLong(fragment.paymentViewModel.getTransactionPrice(course.getPrice().replace("EMI - ", "")));
        // The view model is scoped to the fragment, and the host activity is cast to the payment
        // listener, so a host that does not implement it fails with ClassCastException; the coupon
        // is read from the payment sheet at click time.
        new androidx.lifecycle.ViewModelProvider(fragment).get(com.tornevo.core.viewmodel.BharatXViewModel.class)
                .initiatePayment((d3.BharatXListener) fragment.requireActivity(), amount, order.getItemType(),
                        order.getItemId(), fragment.paymentsBinding.couponText.getText().toString());
    }

    @Override
    public final void onClick(View view) {
        // Checking extra first keeps four-argument listeners out of the switch, where types 20 and
        // 21 mean unrelated actions.
        if (this.extra != null) {
            onFolderCourseClick();
            return;
        }
        int type = this.type;
        // Used only by case 18; it starts true and becomes false once a non-blank coupon is found.
        boolean isCouponEmpty = true;
        switch (type) {
            case 0:
                CourseListFragment courseListFragment = (CourseListFragment) this.target;
                OfflineCenterCourseModel offlineCenterCourseModel = (OfflineCenterCourseModel) this.payload;
                Objects.requireNonNull(courseListFragment);
                // The listener is told of the selection before any navigation, whichever branch
                // follows.
                Logger.log(offlineCenterCourseModel.toString());
                courseListFragment.courseListener.onCourseSelected(offlineCenterCourseModel);
                // Paid courses open when their id is in courseIds and otherwise start a purchase,
                // e.g. id "42" present opens course 42; free courses open plainly unless they
                // carry a usable book.
                if (offlineCenterCourseModel.getIsPaid() == 1) {
                    if (courseListFragment.courseIds.contains(offlineCenterCourseModel.getId())) {
                        courseListFragment.activity.openCourse(Integer.parseInt(offlineCenterCourseModel.getId()), offlineCenterCourseModel.getCourseName(), offlineCenterCourseModel, courseListFragment.activity, 0);
                        return;
                    } else {
                        courseListFragment.activity.purchaseCourse(offlineCenterCourseModel.getId(), offlineCenterCourseModel.getTestSeriesId());
                        return;
                    }
                } else if (offlineCenterCourseModel.getBookId() == null || Integer.parseInt(offlineCenterCourseModel.getBookId()) <= 0 || offlineCenterCourseModel.getBook() == null) {
                    courseListFragment.activity.openCourse(Integer.parseInt(offlineCenterCourseModel.getId()), offlineCenterCourseModel.getCourseName(), offlineCenterCourseModel, courseListFragment.activity, 0);
                    return;
                } else {
                    courseListFragment.activity.openCourseWithBook(offlineCenterCourseModel);
                    return;
                }
            case 1:
                RecordsAdapter.QuizViewHolder quizHolder = (RecordsAdapter.QuizViewHolder) this.target;
                AllRecordModel allRecordModel = (AllRecordModel) this.payload;
                // Cases 1 to 3 share one rule: when isFreeContent returns true the click only
                // shows a purchase toast, and otherwise it opens the quiz, the PDF or the test.
                if (quizHolder.adapter.isFreeContent(allRecordModel)) {
                    Toast.makeText(quizHolder.adapter.activity, "You have to purchase the course to attempt this quiz", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    quizHolder.adapter.recordActions.openQuiz(allRecordModel.getQuizTitleId());
                    return;
                }
            case 2:
                RecordsAdapter.RecordViewHolder recordHolder = (RecordsAdapter.RecordViewHolder) this.target;
                AllRecordModel allRecordModel2 = (AllRecordModel) this.payload;
                if (recordHolder.adapter.isFreeContent(allRecordModel2)) {
                    Toast.makeText(recordHolder.adapter.activity, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    RecordsAdapter.openPdfViewer(recordHolder.adapter, allRecordModel2);
                    return;
                }
            case 3:
                RecordsAdapter.TestViewHolder testHolder = (RecordsAdapter.TestViewHolder) this.target;
                AllRecordModel allRecordModel3 = (AllRecordModel) this.payload;
                if (testHolder.adapter.isFreeContent(allRecordModel3)) {
                    Toast.makeText(testHolder.adapter.activity, "You have to purchase the course to attempt this test", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The false flag is passed with the test's title id to the adapter's record
                    // actions.
                    testHolder.adapter.recordActions.openTest(allRecordModel3.getQuizTitleId(), false);
                    return;
                }
            case 4:
                PaidTopicFragment topicFragment = (PaidTopicFragment) this.target;
                AllTopicModel allTopicModel = (AllTopicModel) this.payload;
                PaidTopicFragment.TopicListener topicListener = topicFragment.listener;
                String topicid = allTopicModel.getTopicid();
                // The topic listener must be a PaidCourseTopicActivity; its topicId is stored
                // before the concepts for the course, subject and topic are requested.
                PaidCourseTopicActivity topicActivity = (PaidCourseTopicActivity) topicListener;
                topicActivity.topicId = topicid;
                topicActivity.viewModel.getAllConcepts(topicActivity.courseId, topicActivity.subjectId, topicid, topicActivity);
                return;
            case 5:
                StudyAdapter.StudyViewHolder studyHolder = (StudyAdapter.StudyViewHolder) this.target;
                StudyModel studyModel = (StudyModel) this.payload;
                Objects.requireNonNull(studyHolder);
                Intent intent = new Intent(studyHolder.adapter.context, PdfViewerActivity.class);
                intent.putExtra("title", studyModel.getTitle());
                // Case 5 always opens the demo PDF of the study item, with no purchase check.
                intent.putExtra("url", studyModel.getDemoPdf());
                studyHolder.adapter.context.startActivity(intent);
                return;
            case 6:
                StudyAdapter.PdfProductViewHolder pdfHolder = (StudyAdapter.PdfProductViewHolder) this.target;
                StudyModel studyModel2 = (StudyModel) this.payload;
                Objects.requireNonNull(pdfHolder);
                // Nothing happens when freeStatus is "1" or the context is not
                // StudyMaterialActivity; e.g. "0" inside StudyMaterialActivity opens the item by
                // its parsed id. A non-numeric status or id throws NumberFormatException.
                if (Integer.parseInt(studyModel2.getFreeStatus()) == 1 || !(pdfHolder.adapter.context instanceof StudyMaterialActivity)) {
                    return;
                }
                Context context = pdfHolder.adapter.context;
                ((StudyMaterialActivity) context).openStudyMaterial(Integer.parseInt(studyModel2.getId()), studyModel2.getTitle(), studyModel2);
                return;
            case 7:
                QuickLinksAdapter quickLinksFragment = (QuickLinksAdapter) this.target;
                QuickLinkDataModel quickLinkDataModel = (QuickLinkDataModel) this.payload;
                ((QuickLinksActivity) quickLinksFragment.context).openQuickLink(quickLinkDataModel);
                return;
            case 8:
                QuizSolutionFragment solutionFragment = (QuizSolutionFragment) this.target;
                QuizQuestionsModel quizQuestionsModel = (QuizQuestionsModel) this.payload;
                Objects.requireNonNull(solutionFragment);
                Intent intent2 = new Intent(solutionFragment.context, SimpleExoPlayerActivity.class);
                // The player bundle carries the solution video with an empty second value.
                intent2.putExtra("model", new SimpleExoPlayerBundle(quizQuestionsModel.getSolutionVideo(), ""));
                solutionFragment.context.startActivity(intent2);
                return;
            case 9:
                GridAdapter gridFragment = (GridAdapter) this.target;
                GridModel gridModel = (GridModel) this.payload;
                Intrinsics.checkNotNullParameter(gridFragment, "this$0");
                Intrinsics.checkNotNullParameter(gridModel, "$item");
                // Only the grid item's id is passed on; the listener decides what it opens.
                gridFragment.listener.onGridItemClicked(gridModel.getItemID());
                return;
            case 10:
                TestPdfAdapter testPdfAdapter = (TestPdfAdapter) this.target;
                TestPdfModel testPdfModel = (TestPdfModel) this.payload;
                Objects.requireNonNull(testPdfAdapter);
                // Opens when the PDF is not marked free-flag "0", or when the adapter has a
                // non-null state other than "0". E.g. flag "0" with state "1" opens; flag "0" with
                // state "0" or null shows the toast.
                if (!"0".equals(testPdfModel.getFreeFlag()) || (testPdfAdapter.subscriptionState != null && !"0".equals(testPdfAdapter.subscriptionState))) {
                    Intent intent3 = new Intent(testPdfAdapter.context, PdfViewerActivity.class);
                    intent3.putExtra("title", testPdfModel.getTitle());
                    intent3.putExtra("save_flag", testPdfModel.getSaveFlag());
                    intent3.putExtra("url", testPdfModel.getPdfUrl());
                    testPdfAdapter.context.startActivity(intent3);
                    return;
                }
                Toast.makeText(testPdfAdapter.context, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                return;
            case 11:
                TestSeriesAdapter2 testSeriesAdapter = (TestSeriesAdapter2) this.target;
                TestSeriesModel testSeriesModel = (TestSeriesModel) this.payload;
                // A null listener ignores the click; the last else is unreachable. Dynamic-link
                // sharing needs both a listener and the feature enabled.
                if (testSeriesAdapter.listener == null) {
                    return;
                } else if (!ViewFinder.isDynamicLinkEnabled()) {
                    testSeriesAdapter.listener.shareCourse(testSeriesModel.getTitle());
                    return;
                } else if (testSeriesAdapter.listener != null) {
                    // The "test-series" string is passed with the id and title when building the
                    // shared link.
                    testSeriesAdapter.listener.shareDynamicLink(testSeriesModel.getId(), testSeriesModel.getTitle(), "test-series");
                    return;
                } else {
                    testSeriesAdapter.listener.shareCourse(testSeriesModel.getTitle());
                    return;
                }
            case 12:
                LiveVideoFragment.VideoListViewHolder videoHolder = (LiveVideoFragment.VideoListViewHolder) this.target;
                LiveVideoModel liveVideoModel = (LiveVideoModel) this.payload;
                Objects.requireNonNull(videoHolder);
                // Case 12 opens the live video's PDF with its own save flag and no purchase check.
                Intent intent4 = new Intent(videoHolder.fragment.activity, PdfViewerActivity.class);
                intent4.putExtra("url", liveVideoModel.getPdfLink());
                intent4.putExtra("title", liveVideoModel.getTitle());
                intent4.putExtra("save_flag", liveVideoModel.getSaveFlag());
                videoHolder.fragment.activity.startActivity(intent4);
                return;
            case 13:
                SupportFragment supportFragment = (SupportFragment) this.target;
                ZoomRecordModel zoomRecordModel = (ZoomRecordModel) this.payload;
                Objects.requireNonNull(supportFragment);
                // A plain VIEW intent on the stored link; with no app to handle it, startActivity
                // throws ActivityNotFoundException.
                supportFragment.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(zoomRecordModel.getZoomlink())));
                return;
            case 14:
                CourseDetailFragment courseDetailFragment = (CourseDetailFragment) this.target;
                CourseModel courseModel = (CourseModel) this.payload;
                // The purchase notification is saved with the course's name, id, thumbnail and
                // test series id before the purchase itself starts.
                AppHelper.savePurchaseNotification(courseDetailFragment.context, new PurchaseNotificationModel(courseModel.getCourseName(), courseModel.getId(), courseModel.getCourseThumbnail(), courseModel.getTest_series_id(), PurchaseType.Course));
                courseDetailFragment.buyCourse(courseModel.getId());
                return;
            case 15:
                CourseDetailFragment bookFragment = (CourseDetailFragment) this.target;
                Dialog bottomSheetDialog = (BottomSheetDialog) this.payload;
                Objects.requireNonNull(bookFragment);
                bottomSheetDialog.dismiss();
                // Book option 1 is set before continuing; case 22 is the counterpart that sets 0
                // on the video player fragment.
                bookFragment.bookOption = 1;
                bookFragment.continuePurchase();
                return;
            case 16:
                Dialog dialog = (Dialog) this.target;
                CustomDoubtsFragment doubtsFragment = (CustomDoubtsFragment) this.payload;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(doubtsFragment, "this$0");
                dialog.dismiss();
                // Without storage permission the click only requests it and returns, so the picker
                // opens on a later click once permission is granted.
                if (!AppHelper.hasStoragePermission(doubtsFragment.requireActivity())) {
                    ActivityResultLauncher<String> storagePermission = doubtsFragment.storagePermissionLauncher;
                    if (storagePermission != null) {
                        AppHelper.requestStoragePermission(storagePermission);
                        return;
                    } else {
                        // A launcher that is still null raises
                        // UninitializedPropertyAccessException, Kotlin's error for a lateinit
                        // property read before it is set.
                        Intrinsics.throwUninitializedPropertyAccessException("storagePermission");
                        throw null;
                    }
                }
                // An ACTION_PICK for any audio type, wrapped in a chooser titled from the
                // select_audio string.
                Intent intent5 = new Intent();
                intent5.setType("audio/*");
                intent5.setAction("android.intent.action.PICK");
                ActivityResultLauncher<Intent> audioLauncher = doubtsFragment.pickFileLauncher;
                if (audioLauncher != null) {
                    audioLauncher.launch(Intent.createChooser(intent5, AppHelper.getString(R.string.select_audio)));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("audioLauncher");
                    throw null;
                }
            case 17:
                FolderAllCoursesFragment coursesFragment = (FolderAllCoursesFragment) this.target;
                CourseModel courseModel2 = (CourseModel) this.payload;
                Intrinsics.checkNotNullParameter(coursesFragment, "this$0");
                Intrinsics.checkNotNullParameter(courseModel2, "$courseModel");
                Dialog upSellDialog = coursesFragment.upSellDialog;
                if (upSellDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                    throw null;
                }
                // The upsell dialog is closed only if showing; a null dialog throws before
                // anything is saved.
                if (upSellDialog.isShowing()) {
                    Dialog shownDialog = coursesFragment.upSellDialog;
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                        throw null;
                    }
                }
                SharedPreferences.Editor editor = coursesFragment.preferences.edit();
                Gson gson = new Gson();
                ArrayMap selectedItems = coursesFragment.upSellSelectedItems;
                if (selectedItems == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellSelectedItems");
                    throw null;
                }
                // The selected upsell items are stored as JSON under COURSE_UPSELL_ITEMS; apply
                // writes asynchronously, and the payment dialog is shown right after.
                editor.putString("COURSE_UPSELL_ITEMS", gson.toJson(selectedItems)).apply();
                coursesFragment.showPaymentDialog(courseModel2);
                return;
            case 18:
                FolderAllCoursesFragment couponFragment = (FolderAllCoursesFragment) this.target;
                CustomOrderModel customOrderModel = (CustomOrderModel) this.payload;
                Intrinsics.checkNotNullParameter(couponFragment, "this$0");
                Intrinsics.checkNotNullParameter(customOrderModel, "$orderModel");
                PaymentsDialogBinding paymentsDialogBinding = couponFragment.paymentsBinding;
                if (paymentsDialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                // The blank test trims the coupon, e.g. "  " counts as empty and only shows the
                // alert toast.
                if (paymentsDialogBinding.couponText.getText().toString().trim().length() != 0) {
                    isCouponEmpty = false;
                }
                if (isCouponEmpty) {
                    Toast.makeText(couponFragment.requireContext(), couponFragment.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                    return;
                }
                PaymentViewModel paymentViewModel = couponFragment.paymentViewModel;
                PaymentsDialogBinding paymentsDialogBinding2 = couponFragment.paymentsBinding;
                if (paymentsDialogBinding2 != null) {
                    // The discount request sends the coupon untrimmed, an empty second field, and
                    // the order's item type and item id as strings.
                    paymentViewModel.discount(couponFragment, new DiscountRequestModel(paymentsDialogBinding2.couponText.getText().toString(), "", String.valueOf(customOrderModel.getItemType()), String.valueOf(customOrderModel.getItemId())));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
            case 19:
                FolderCourseDetailFragment detailFragment = (FolderCourseDetailFragment) this.target;
                CustomOrderModel customOrderModel2 = (CustomOrderModel) this.payload;
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                Intrinsics.checkNotNullParameter(customOrderModel2, "$orderModel");
                Dialog paymentDialog = detailFragment.getPaymentsDialog();
                // checkNotNull throws if the fragment has no payment dialog; otherwise the dialog
                // is closed before the order payment starts.
                Intrinsics.checkNotNull(paymentDialog);
                paymentDialog.dismiss();
                detailFragment.startOrderPayment(customOrderModel2);
                return;
            case 20:
                TestTitleModel testTitleModel = (TestTitleModel) this.target;
                TestSeriesPaymentFragment paymentFragment = (TestSeriesPaymentFragment) this.payload;
                Intrinsics.checkNotNullParameter(testTitleModel, "$testTitleModel");
                Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
                // Only showResult "1" requests the test attempt; any other value, null included,
                // shows the show_result_error toast.
                if (Intrinsics.areEqual("1", testTitleModel.getShowResult())) {
                    TestSeriesViewModel testSeriesViewModel = paymentFragment.testSeriesViewModel;
                    if (testSeriesViewModel != null) {
                        testSeriesViewModel.getTestAttempt(paymentFragment, testTitleModel);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                        throw null;
                    }
                }
                Toast.makeText(paymentFragment.context, paymentFragment.requireActivity().getResources().getString(R.string.show_result_error), Toast.LENGTH_SHORT).show();
                return;
            case 21:
                PurchasesFragment purchasesFragment = (PurchasesFragment) this.target;
                TestSubjectiveResultModel testSubjectiveResultModel = (TestSubjectiveResultModel) this.payload;
                Objects.requireNonNull(purchasesFragment);
                Intent intent6 = new Intent(purchasesFragment.activity, PdfViewerActivity.class);
                intent6.putExtra("url", testSubjectiveResultModel.getResultPdfLink());
                // The title comes from the view model's selected subjective test, not from the
                // clicked result, and save_flag is always "1".
                intent6.putExtra("title", purchasesFragment.viewModel.getSelectedTestSubjective().getTitle());
                intent6.putExtra("save_flag", "1");
                purchasesFragment.activity.startActivity(intent6);
                return;
            case 22:
                Dialog bookSelectionDialog = (BottomSheetDialog) this.target;
                VideoPlayerFragment2 playerFragment = (VideoPlayerFragment2) this.payload;
                Intrinsics.checkNotNullParameter(bookSelectionDialog, "$bookSelectionDialog");
                Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                bookSelectionDialog.dismiss();
                // Book option 0 is set on the player fragment before its purchase continues.
                playerFragment.bookOption = 0;
                playerFragment.continuePurchase();
                return;
            default:
                // Any type not listed above is treated as a snackbar action: the wrapped listener
                // runs first with the same view, then the snackbar is dismissed.
                BaseTransientBottomBar snackbar = (Snackbar) this.target;
                View.OnClickListener listener = (View.OnClickListener) this.payload;
                Objects.requireNonNull(snackbar);
                listener.onClick(view);
                snackbar.dismiss();
                return;
        }
    }
}
