/*
 * Dispatches clicks from course, payment, quiz and recording screens through one listener class,
 * with the action picked by an integer type code. Three untyped slots, owner, item and extra, hold
 * the objects each case needs, and each case casts them to its own types. Most cases dismiss a
 * bottom sheet or dialog first, set a selection flag on the screen, and then open a payment sheet,
 * payment dialog or order fragment. Other cases mark a live quiz answer, launch the live player,
 * start playback of a recording, or open a purchased course. Which constructor was used decides
 * which slot each argument lands in, so the type and the constructor must match.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.dream_classes.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import app.text.StringUtils;
import app.logging.Logger;

import app.adapter.CourseAdapter3;
import app.adapter.CourseContentAdapter;
import app.adapter.LiveVideoAdapter3;
import app.adapter.RecordsAdapter;
import app.adapter.RecordsListAdapter;
import app.home.BookOrderFragment;
import app.home.FolderAllCoursesFragment;
import app.helpers.AppHelper;
import app.ui.binding.PaymentsDialogBinding;

public final class CourseOptionClickListener implements View.OnClickListener {
    // Selects which click action this listener performs
    public final int type;
    /**
     * The object the click acts on: an activity, fragment, adapter, record model or context,
     * depending on type.
     */
    public final Object owner;
    /**
     * Usually the CourseModel being bought. In cases 3 and 9 to 12 it holds a Boolean array, an
     * ImageView or an adapter instead.
     */
    public final Object item;
    /**
     * Usually the BottomSheetDialog to dismiss. In cases 3, 6, 9, 10, 11, 12 and 13 it holds an
     * answer string, an order model, a live video, a close ImageView or an adapter.
     */
    public final Object extra;

    /**
     * The second argument goes to item and the third to extra, in that order.
     */
    public CourseOptionClickListener(Context context, CourseModel courseModel, Object obj, int i) {
        this.type = i;
        this.owner = context;
        this.item = courseModel;
        this.extra = obj;
    }

    /**
     * This constructor puts the second argument in extra and the third in item, the reverse of the
     * first constructor. For example, case 10 gets the record model as owner, the close button as
     * extra and the adapter as item.
     */
    public CourseOptionClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.owner = obj;
        this.extra = obj2;
        this.item = obj3;
    }

    /**
     * The dialog goes to extra, the owner object to owner and the course to item.
     */
    public CourseOptionClickListener(BottomSheetDialog bottomSheetDialog, Object obj, CourseModel courseModel, int i) {
        this.type = i;
        this.extra = bottomSheetDialog;
        this.owner = obj;
        this.item = courseModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                CategorizedCourseActivity categorizedCourseActivity = (CategorizedCourseActivity) this.owner;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.extra;
                CourseModel courseModel = (CourseModel) this.item;
                int i = CategorizedCourseActivity.TAG_UNUSED;
                // Fails fast with a NullPointerException if the activity is missing, before the
                // sheet is touched.
                Objects.requireNonNull(categorizedCourseActivity);
                bottomSheetDialog.dismiss();
                // The flag is set before the call, so the value passed to showInstallmentSheet is
                // always 1.
                categorizedCourseActivity.studyMaterialFlag = 1;
                // Integer.parseInt on the course id throws NumberFormatException for an empty or
                // non-numeric id. The constant 1 is passed in the same position as in the other
                // payment sheets of this listener.
                categorizedCourseActivity.showInstallmentSheet(Integer.parseInt(courseModel.getId()), 1, courseModel.getCourseName(), courseModel,
                        categorizedCourseActivity, categorizedCourseActivity.studyMaterialFlag, 0,
                        new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getCourseThumbnail()));
                return;
            }
            case 1: {
                CourseActivity courseActivity = (CourseActivity) this.owner;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.extra;
                CourseModel courseModel = (CourseModel) this.item;
                Objects.requireNonNull(courseActivity);
                bottomSheetDialog.dismiss();
                courseActivity.studyMaterialCompulsory = 1;
                int id = Integer.parseInt(courseModel.getId());
                String courseName = courseModel.getCourseName();
                // The amount sent is the course price plus the study material's discount price.
                // For example, a price of "499" and a discount price of "100" give "599". Either
                // string must parse as an int, or this throws.
                int price = Integer.parseInt(courseModel.getPrice());
                courseActivity.showPaymentSheet(id, 1, courseName,
                        String.valueOf(Integer.parseInt(courseModel.getStudyMaterial().getDiscountPrice()) + price), courseActivity,
                        courseActivity.studyMaterialCompulsory, 0,
                        new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getCourseThumbnail()));
                return;
            }
            case 2: {
                ExampurStyleCourseActivity exampurStyleCourseActivity = (ExampurStyleCourseActivity) this.owner;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.extra;
                CourseModel courseModel = (CourseModel) this.item;
                int i = ExampurStyleCourseActivity.TAG_UNUSED;
                Objects.requireNonNull(exampurStyleCourseActivity);
                bottomSheetDialog.dismiss();
                exampurStyleCourseActivity.studyMaterialSelected = 1;
                // This computes the same total as case 1: the course price plus the study material
                // discount price, sent as a string.
                int id = Integer.parseInt(courseModel.getId());
                String courseName = courseModel.getCourseName();
                int price = Integer.parseInt(courseModel.getPrice());
                exampurStyleCourseActivity.showPaymentSheet(id, 1, courseName,
                        String.valueOf(Integer.parseInt(courseModel.getStudyMaterial().getDiscountPrice()) + price),
                        exampurStyleCourseActivity, exampurStyleCourseActivity.studyMaterialSelected, 0,
                        new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getCourseThumbnail()));
                return;
            }
            case 3: {
                ExoLiveActivity exoLiveActivity = (ExoLiveActivity) this.owner;
                String answer = (String) this.extra;
                Boolean[] answered = (Boolean[]) this.item;
                ((TextView) exoLiveActivity.liveQuizBinding.optionOne).setBackgroundColor(-1);
                ((TextView) exoLiveActivity.liveQuizBinding.optionTwo).setBackgroundResource(R.drawable.option_selected_drawable);
                answer.equals(((TextView) exoLiveActivity.liveQuizBinding.optionTwo).getText().toString());
                // A one-element array lets the code that built this listener see that the question
                // was answered, because the array is shared while a Boolean field would be copied.
                answered[0] = Boolean.TRUE;
                return;
            }
            case 4: {
                FitAppSliderCourseActivity fitAppSliderCourseActivity = (FitAppSliderCourseActivity) this.owner;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.extra;
                CourseModel courseModel = (CourseModel) this.item;
                // The flag is set before the bundle is built, so isBookSelected always carries 1
                // into the fragment.
                fitAppSliderCourseActivity.bookFlag = 1;
                bottomSheetDialog.dismiss();
                Bundle bundle = new Bundle();
                // Course id, item type 1 and the total book price go to the order fragment, with
                // this screen's name, whose payment step the form hands on to.
                bundle.putInt("id", Integer.parseInt(courseModel.getId()));
                bundle.putInt("itemType", 1);
                bundle.putString("courseName", courseModel.getCourseName());
                // The amount is worked out by AppHelper from the course model, not taken from the
                // raw price string.
                bundle.putString("amount", AppHelper.getTotalBookPrice(courseModel));
                bundle.putString("activity", "FitAppSliderCourseActivity");
                bundle.putInt("isBookSelected", fitAppSliderCourseActivity.bookFlag);
                Fragment bookOrderFragment = new BookOrderFragment();
                bookOrderFragment.setArguments(bundle);
                fitAppSliderCourseActivity.showFragment(bookOrderFragment);
                return;
            }
            case 5: {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.extra;
                FolderCourseDetailActivity folderCourseDetailActivity = (FolderCourseDetailActivity) this.owner;
                CourseModel courseModel = (CourseModel) this.item;
                // Each Kotlin parameter check throws at once if its value is null, so a missing
                // dialog, activity or course stops the click before anything is dismissed.
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bookSelectionDialog");
                Intrinsics.checkNotNullParameter(folderCourseDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$courseModel");
                bottomSheetDialog.dismiss();
                // Sets study material as selected before the payment dialog opens, so that dialog
                // sees the value 1.
                folderCourseDetailActivity.studyMaterialSelected = 1;
                folderCourseDetailActivity.showPaymentDialog(courseModel);
                return;
            }
            case 6: {
                FolderNewCourseDetailActivity folderNewCourseDetailActivity = (FolderNewCourseDetailActivity) this.owner;
                CourseModel courseModel = (CourseModel) this.item;
                CustomOrderModel orderModel = (CustomOrderModel) this.extra;
                Intrinsics.checkNotNullParameter(folderNewCourseDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$courseModel");
                Intrinsics.checkNotNullParameter(orderModel, "$orderModel");
                Dialog paymentDialog = folderNewCourseDetailActivity.paymentDialog;
                // The payment dialog and binding are late-initialised. If either has not been set
                // up yet, the Kotlin runtime throws UninitializedPropertyAccessException and this
                // case does nothing else.
                if (paymentDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                    throw null;
                }
                paymentDialog.dismiss();
                BharatXViewModel bharatXViewModel = folderNewCourseDetailActivity.bharatXViewModel;
                PaymentViewModel paymentViewModel = folderNewCourseDetailActivity.paymentViewModel;
                String price = courseModel.getPrice();
                Intrinsics.checkNotNullExpressionValue(price, "courseModel.price");
                // The "EMI - " prefix is stripped before the view model is asked for the
                // transaction price. For example, "EMI - 1200" becomes "1200". The returned string
                // must parse as a long, or this throws NumberFormatException.
                String transactionPrice = paymentViewModel.getTransactionPrice(StringUtils.replace(price, "EMI - ", ""));
                Intrinsics.checkNotNullExpressionValue(transactionPrice, "paymentViewModel.getTran\u2026      )\n                )");
                long parseLong = Long.parseLong(transactionPrice);
                int itemType = orderModel.getItemType();
                int itemId = orderModel.getItemId();
                PaymentsDialogBinding paymentsBinding = folderNewCourseDetailActivity.paymentsBinding;
                if (paymentsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                // The order model supplies the item type and id, and whatever coupon code is typed
                // in the payment dialog is sent along with the amount.
                bharatXViewModel.initiatePayment(folderNewCourseDetailActivity, parseLong, itemType, itemId,
                        paymentsBinding.couponText.getText().toString());
                return;
            }
            case 7: {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.extra;
                FolderNewCourseDetailActivity folderNewCourseDetailActivity = (FolderNewCourseDetailActivity) this.owner;
                CourseModel courseModel = (CourseModel) this.item;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bookSelectionDialog");
                Intrinsics.checkNotNullParameter(folderNewCourseDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$courseModel");
                bottomSheetDialog.dismiss();
                folderNewCourseDetailActivity.studyMaterialSelected = 1;
                folderNewCourseDetailActivity.showPaymentDialog(courseModel);
                return;
            }
            case 8: {
                MainActivity mainActivity = (MainActivity) this.owner;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.extra;
                CourseModel courseModel = (CourseModel) this.item;
                // Unlike the other purchase cases, this path sets the study material flag to 0,
                // and it passes the course price string unchanged.
                mainActivity.studyMaterialFlag = 0;
                bottomSheetDialog.dismiss();
                mainActivity.showPaymentSheet(Integer.parseInt(courseModel.getId()), 1, courseModel.getCourseName(), courseModel.getPrice(),
                        mainActivity, 0, mainActivity.studyMaterialFlag,
                        new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getCourseThumbnail()));
                return;
            }
            case 9: {
                LiveVideoAdapter3 liveVideoAdapter3 = (LiveVideoAdapter3) this.owner;
                LiveVideoModel liveVideoModel = (LiveVideoModel) this.extra;
                // The close button is held as a plain View so that callOnClick can run its own
                // listener.
                View closeView = (ImageView) this.item;
                Objects.requireNonNull(liveVideoAdapter3);
                // Every field the live player needs, including the stream link, the course and
                // video ids and the chat and quiz settings, travels as an Intent extra.
                Intent intent = new Intent(liveVideoAdapter3.activity, LivePlayer2Activity.class);
                intent.putExtra("url", liveVideoModel.getFileLink());
                intent.putExtra("courseID", liveVideoModel.getCourseId());
                intent.putExtra("liveCourseID", liveVideoModel.getVideoId());
                intent.putExtra("ytFlag", liveVideoModel.getYtFlag());
                intent.putExtra("title", liveVideoModel.getTitle());
                intent.putExtra("image", liveVideoModel.getThumbnail());
                intent.putExtra("classid", liveVideoModel.getId());
                intent.putExtra("chat_status", liveVideoModel.getChatStatus());
                intent.putExtra("live_quiz_id", liveVideoModel.getLiveQuizId());
                // The close button's click handler runs before the player activity starts, so
                // whatever that button closes is gone first.
                closeView.callOnClick();
                liveVideoAdapter3.activity.startActivity(intent);
                return;
            }
            case 10: {
                // With the second constructor, owner holds the record, extra holds the close
                // button and item holds the adapter.
                AllRecordModel recordModel = (AllRecordModel) this.owner;
                View closeView = (ImageView) this.extra;
                CourseContentAdapter courseContentAdapter = (CourseContentAdapter) this.item;
                Intrinsics.checkNotNullParameter(recordModel, "$model");
                Intrinsics.checkNotNullParameter(closeView, "$close");
                Intrinsics.checkNotNullParameter(courseContentAdapter, "this$0");
                Logger.debug(recordModel.toString());
                closeView.callOnClick();
                // Both download links go to the adapter's player, with the close button's handler
                // run first.
                courseContentAdapter.openPlayer(recordModel, recordModel.getDownloadLink(), recordModel.getDownloadLink2(), true);
                return;
            }
            case 11: {
                // Here the adapter is the owner and the record sits in extra, unlike cases 10 and
                // 12.
                RecordsAdapter recordsAdapter = (RecordsAdapter) this.owner;
                AllRecordModel recordModel = (AllRecordModel) this.extra;
                View closeView = (ImageView) this.item;
                Objects.requireNonNull(recordsAdapter);
                Logger.debug(recordModel.toString());
                closeView.callOnClick();
                recordsAdapter.startStreaming(recordModel, recordModel.getDownloadLink(), recordModel.getDownloadLink2(), true);
                return;
            }
            case 12: {
                AllRecordModel recordModel = (AllRecordModel) this.owner;
                View closeView = (ImageView) this.extra;
                RecordsListAdapter recordsListAdapter = (RecordsListAdapter) this.item;
                Intrinsics.checkNotNullParameter(recordModel, "$model");
                Intrinsics.checkNotNullParameter(closeView, "$close");
                Intrinsics.checkNotNullParameter(recordsListAdapter, "this$0");
                Logger.debug(recordModel.toString());
                closeView.callOnClick();
                recordsListAdapter.startStreaming(recordModel, recordModel.getDownloadLink(), recordModel.getDownloadLink2(), true);
                return;
            }
            case 13: {
                Context context = (Context) this.owner;
                CourseModel courseModel = (CourseModel) this.item;
                CourseAdapter3 courseAdapter3 = (CourseAdapter3) this.extra;
                Intrinsics.checkNotNullParameter(courseAdapter3, "this$0");
                // The course opens through whichever host screen the context is. Any other context
                // type falls through, and the click does nothing.
                if (context instanceof CourseActivity) {
                    ((CourseActivity) context).openMyCourse(courseModel.getId(), courseModel.getTest_series_id(), courseAdapter3.isPaid);
                } else if (context instanceof MainActivity) {
                    ((MainActivity) context).openPurchasedCourse(courseModel.getId(), courseModel.getTest_series_id(), courseAdapter3.isPaid);
                }
                return;
            }
            // Any type above 13 lands here and is treated as the folder course list fragment's
            // study-material choice.
            default: {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.extra;
                FolderAllCoursesFragment folderAllCoursesFragment = (FolderAllCoursesFragment) this.owner;
                CourseModel courseModel = (CourseModel) this.item;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bookSelectionDialog");
                Intrinsics.checkNotNullParameter(folderAllCoursesFragment, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$courseModel");
                bottomSheetDialog.dismiss();
                // This goes through a setter, since the owner here is a fragment, and it is called
                // before showPaymentDialog so the dialog sees the value 1.
                folderAllCoursesFragment.setStudyMaterialSelected(1);
                folderAllCoursesFragment.showPaymentDialog(courseModel);
                return;
            }
        }
    }
}
