/*
 * Routes clicks from many screens through one listener type. Each instance holds an integer action
 * code, a target object and a payload. onClick switches on the code, casts target and payload to
 * the types that branch expects, and then dismisses or builds a dialog, writes preferences, starts
 * an Activity or calls a listener held by the target. If the target or payload has the wrong type,
 * the cast throws ClassCastException only when the view is clicked. Any code outside 0 to 28 falls
 * into the image slider branch. The handler keeps no state beyond its three final fields; every
 * effect lands on the target, shared preferences or a new Intent.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.adapter.CounsellingAdapter;
import app.adapter.CourseAdapter;
import app.adapter.CourseAdapter2;
import app.adapter.CourseAdapter3;
import app.adapter.CourseAdapter4;
import app.adapter.CourseCategoryAdapter;
import app.adapter.CourseFolderAdapter;
import app.adapter.CourseFolderAdapter2;
import app.adapter.CourseListAdapter;
import app.adapter.CourseListAdapter2;
import app.adapter.CoursePricingAdapter;
import app.adapter.DoubtAdapter;
import app.adapter.FolderChatRoomAdapter;
import app.adapter.HlsQualityAdapter;
import app.adapter.HomeTestSeriesAdapter;
import app.adapter.ImageSliderAdapter;
import app.adapter.LiveClassAdapter;
import app.adapter.LiveVideoAdapter3;
import app.adapter.MyPurchasesAdapter;
import app.adapter.OfferAdapter;
import app.adapter.PurchaseAdapter;
import app.adapter.RecordedClassAdapter;
import app.adapter.StudyMaterialAdapter;
import app.helpers.AppHelper;
import app.home.TestSeriesClickListener;
import app.ui.binding.CourseWithSliderBinding;
import app.ui.binding.PaymentsDialogBinding;
import app.ui.binding.PinnedLayoutBinding;
import app.callbacks.CourseActionListener;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.FreeCourseActivity;
import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.tornevo.core.model.FolderCourseChatRoomModel;
import com.tornevo.core.model.HlsQualityModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PaymentType;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.PurchasedCourseModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import app.logging.Logger;
import app.util.ViewFinder;

import java.util.Objects;
import com.google.gson.Gson;

// Click listener shared by several screens: action selects the handler, target and payload are its captured values.
public final class ClickHandler2 implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick. Values 0 to 28 have their own cases, and every other
     * value runs the slider branch in default.
     */
    public final int                 action;
    /**
     * Receiver of the click work: an activity, adapter, view holder or view binding, depending on
     * action. It is cast without checking.
     */
    public final Object target;
    /**
     * Per-item data the branch needs, such as a course, a dialog or an EditText. It is cast to the
     * type matching action.
     */
    public final Object  payload;

    /**
     * Every branch returns after one action. The Intrinsics checks throw NullPointerException when
     * a captured value is null, and throwUninitializedPropertyAccessException fires when a
     * required field on the target has not been set yet.
     */
    @Override
    public final void onClick(View view) {
        switch (action) {
            // Closes the payment dialog before starting payment with the order. If paymentDialog
            // was never assigned, the else path throws instead of paying.
            case 0: {
                FolderNewCourseDetailActivity folderCourseDetailActivity = (FolderNewCourseDetailActivity) target;
                CustomOrderModel orderModel = (CustomOrderModel) payload;
                int action = FolderNewCourseDetailActivity.DEFAULT_PLAN_ID;
                Intrinsics.checkNotNullParameter(folderCourseDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(orderModel, "$orderModel");
                Dialog dialog = folderCourseDetailActivity.paymentDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    folderCourseDetailActivity.paymentHelper.initiatePayment(folderCourseDetailActivity, orderModel);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                throw null;
            }
            // Buying from the bottom sheet always resets studyMaterialSelected to 0 before it is
            // passed on. So the buy sheet opens for the course alone, using the activity's own
            // course id, price kicker and thumbnail.
            case 1: {
                SliderCourseActivity courseActivity = (SliderCourseActivity) target;
                BottomSheetDialog dialog = (BottomSheetDialog) payload;
                int action = SliderCourseActivity.DEFAULT_SLIDER_INDEX;
                Objects.requireNonNull(courseActivity);
                dialog.dismiss();
                courseActivity.studyMaterialSelected = 0;
                // Integer.parseInt throws NumberFormatException if the course id is not a decimal
                // number, so the sheet never opens for such an id.
                courseActivity.showBuyBottomSheet(
                        Integer.parseInt(courseActivity.courseModel.getId()),
                        PurchaseType.Course.getKey(),
                        courseActivity.studyMaterialSelected,
                        0,
                        new PaymentDetailsModel(
                                courseActivity.courseModel.getPriceKicker(),
                                courseActivity.courseModel.getCourseThumbnail()
                        )
                );
                return;
            }
            // Closes the upsell dialog only if it is showing. It then saves the current upsell
            // selections as JSON under COURSE_UPSELL_ITEMS before opening the buy sheet, so the
            // saved choices are on disk before any purchase flow starts.
            case 2: {
                SliderCourseActivity courseActivity = (SliderCourseActivity) target;
                CourseModel courseModel = (CourseModel) payload;
                if (courseActivity.upSellDialog.isShowing()) {
                    courseActivity.upSellDialog.dismiss();
                }
                courseActivity.preferences.edit()
                        .putString(
                                "COURSE_UPSELL_ITEMS",
                                new Gson().toJson(courseActivity.upSellSelections)
                        ).apply();
                // The id comes from the clicked payload course, but the price kicker and thumbnail
                // come from the activity's courseModel. For example, clicking an upsell course
                // with id "42" on a page for course "7" sends id 42 with course 7's display
                // details.
                courseActivity.showBuyBottomSheet(
                        Integer.parseInt(courseModel.getId()),
                        PurchaseType.Course.getKey(),
                        0,
                        0,
                        new PaymentDetailsModel(
                                courseActivity.courseModel.getPriceKicker(),
                                courseActivity.courseModel.getCourseThumbnail()
                        )
                );
                return;
            }
            // Validates a phone number in three steps: empty text, then trimmed length of exactly
            // 10, then a fallback message. Only a valid number dismisses popupDialog. All toasts
            // use duration 1, which is Toast.LENGTH_LONG.
            case 3: {
                UpTeacherDetailsActivity teacherDetailsActivity = (UpTeacherDetailsActivity) target;
                EditText editText = (EditText) payload;
                int action = UpTeacherDetailsActivity.DEFAULT_VALUE;
                Objects.requireNonNull(teacherDetailsActivity);
                // The empty check uses the untrimmed text. Input "   " therefore passes this
                // check, trims to length 0 and gets the 10-digit message rather than the empty
                // message.
                if (editText.getText().toString()
                        .isEmpty()) {
                    Toast.makeText(
                            teacherDetailsActivity.getApplicationContext(),
                            "Please Enter your phone number to continue",
                            1
                    ).show();
                    return;
                }
                // Length is counted after trim, so " 9876543210 " is accepted. "98765 43210" trims
                // to 11 characters and is rejected; inner spaces are not removed.
                if (editText.getText().toString().trim().length() == 10) {
                    Toast.makeText(
                            teacherDetailsActivity.getApplicationContext(),
                            "Your Request is successfully Submitted",
                            1
                    ).show();
                    teacherDetailsActivity.popupDialog.dismiss();
                    return;
                }
                Toast.makeText(
                        teacherDetailsActivity.getApplicationContext(),
                        "Please Enter 10 digit number",
                        1
                ).show();
                return;
            }
            // Only items whose free status parses to something other than 1 are opened, and only
            // when the adapter sits in a StudyMaterialActivity. A free status of 1, or any other
            // host activity, makes the click do nothing.
            case 4: {
                StudyMaterialAdapter StudyMaterialAdapter = (StudyMaterialAdapter) target;
                StudyModel item = (StudyModel) payload;
                Objects.requireNonNull(StudyMaterialAdapter);
                if (Integer.parseInt(item.getFreeStatus()) != 1) {
                    Activity activity = StudyMaterialAdapter.activity;
                    if (activity instanceof StudyMaterialActivity) {
                        ((StudyMaterialActivity) activity).openStudyMaterial(
                                Integer.parseInt(item.getId()),
                                item.getTitle(),
                                item
                        );
                        return;
                    }
                    return;
                }
                return;
            }
            // Builds a fresh payment bottom sheet on every click. Discount state is reset, and the
            // clicked model and its parsed id are stored on the activity so that later button
            // handlers read them. A non-numeric counselling id throws before any UI is built.
            case 5: {
                CounsellingAdapter adapter = (CounsellingAdapter) target;
                CounsellingDataModel model = (CounsellingDataModel) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(model, "$model");
                CounsellingActivity activity =
                        adapter.activity;
                Objects.requireNonNull(activity);
                activity.paymentViewModel.resetDiscountModel();
                activity.selectedModel = model;
                activity.itemId = Integer.parseInt(model.getCId());
                // A new dialog and a newly inflated binding replace any earlier ones. Listeners
                // set below therefore attach to this sheet's views only.
                activity.bottomSheet =
                        new
                                BottomSheetDialog(activity);
                activity.paymentsBinding = PaymentsDialogBinding.inflate(activity.getLayoutInflater());
                Dialog bottomSheetDialog = activity.bottomSheet;
                Intrinsics.checkNotNull(bottomSheetDialog);
                PaymentsDialogBinding paymentsDialogBinding = activity.paymentsBinding;
                if (paymentsDialogBinding != null) {
                    bottomSheetDialog.setContentView(paymentsDialogBinding.getRoot());
                    Dialog bottomSheetDialog2 = activity.bottomSheet;
                    Intrinsics.checkNotNull(bottomSheetDialog2);
                    bottomSheetDialog2.setCanceledOnTouchOutside(true);
                    // When discounts are enabled, the coupon message and text are cleared, the
                    // message row is hidden and the apply button is shown. Otherwise the apply
                    // button is hidden, so no coupon entry is offered.
                    if (activity.paymentViewModel.isDiscountEnabled()) {
                        PaymentsDialogBinding paymentsDialogBinding2 = activity.paymentsBinding;
                        if (paymentsDialogBinding2 != null) {
                            paymentsDialogBinding2.couponMessage.setText("");
                            PaymentsDialogBinding paymentsDialogBinding3 = activity.paymentsBinding;
                            if (paymentsDialogBinding3 != null) {
                                paymentsDialogBinding3.couponText.setText("");
                                PaymentsDialogBinding paymentsDialogBinding4 = activity.paymentsBinding;
                                if (paymentsDialogBinding4 != null) {
                                    paymentsDialogBinding4.couponMessageLayout.setVisibility(View.GONE);
                                    PaymentsDialogBinding paymentsDialogBinding5 = activity.paymentsBinding;
                                    if (paymentsDialogBinding5 != null) {
                                        paymentsDialogBinding5.applyCoupon.setVisibility(View.VISIBLE);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                            throw null;
                        }
                    } else {
                        PaymentsDialogBinding paymentsDialogBinding6 = activity.paymentsBinding;
                        if (paymentsDialogBinding6 != null) {
                            paymentsDialogBinding6.applyCoupon.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                            throw null;
                        }
                    }
                    PaymentsDialogBinding paymentsDialogBinding7 = activity.paymentsBinding;
                    if (paymentsDialogBinding7 != null) {
                        // Applying a coupon only reveals the coupon input row. Submitting it is
                        // handled by the ClickHandler built with action 1 for this activity.
                        paymentsDialogBinding7.applyCoupon.setOnClickListener(v -> activity.paymentsBinding.couponLayout.setVisibility(View.VISIBLE));
                        PaymentsDialogBinding paymentsDialogBinding8 = activity.paymentsBinding;
                        if (paymentsDialogBinding8 != null) {
                            paymentsDialogBinding8.submitCoupon.setOnClickListener(new ClickHandler(
                                    activity,
                                    1
                            ));
                            PaymentsDialogBinding paymentsDialogBinding9 = activity.paymentsBinding;
                            if (paymentsDialogBinding9 != null) {
                                // The payment details start with empty price kicker and thumbnail.
                                // The title and price come from selectedModel, and getCPrice is
                                // parsed as a double, so a non-numeric price throws
                                // NumberFormatException here.
                                PaymentDetailsModel model2 = new PaymentDetailsModel("", "");
                                CounsellingDataModel data = activity.selectedModel;
                                if (data != null) {
                                    String title = data.getCTitle();
                                    CounsellingDataModel data2 = activity.selectedModel;
                                    if (data2 != null) {
                                        AppHelper.bindPaymentDetails(
                                                paymentsDialogBinding9,
                                                model2,
                                                title,
                                                Double.parseDouble(data2.getCPrice())
                                        );
                                        PaymentsDialogBinding paymentsDialogBinding10 = activity.paymentsBinding;
                                        if (paymentsDialogBinding10 != null) {
                                            // The lambda reads itemId, purchaseTypeKey and
                                            // selectedModel when the Razorpay row is tapped, not
                                            // when it is created. A later click on another item
                                            // that replaces these fields changes what this row
                                            // pays for.
                                            paymentsDialogBinding10.razorpayLayout.setOnClickListener(v -> activity.viewModel.startPaymentApi(activity, activity.itemId, activity.purchaseTypeKey, activity.selectedModel.getCPrice(), PaymentType.RAZORPAY));
                                            PaymentsDialogBinding paymentsDialogBinding11 = activity.paymentsBinding;
                                            if (paymentsDialogBinding11 != null) {
                                                paymentsDialogBinding11.razorpayLayout.setVisibility(View.VISIBLE);
                                                PaymentsDialogBinding paymentsDialogBinding12 = activity.paymentsBinding;
                                                if (paymentsDialogBinding12 != null) {
                                                    View bharatxLayout = paymentsDialogBinding12.bharatxLayout;
                                                    CounsellingDataModel data3 = activity.selectedModel;
                                                    if (data3 != null) {
                                                        String installmentAmount = data3.getInstallmentAmount();
                                                        // Installment option is shown only for a real installment amount
                                                        bharatxLayout.setVisibility(!AppHelper.isNullOrEmpty(installmentAmount) && !Intrinsics.areEqual(
                                                                installmentAmount,
                                                                "-1"
                                                        ) && !Intrinsics.areEqual(
                                                                installmentAmount,
                                                                "0"
                                                        ) ? 0 : 8);
                                                        PaymentsDialogBinding paymentsDialogBinding13 = activity.paymentsBinding;
                                                        if (paymentsDialogBinding13 != null) {
                                                            paymentsDialogBinding13.bharatxLayout.setOnClickListener(new DialogClickHandler(
                                                                    activity,
                                                                    4
                                                            ));
                                                            // The sheet is shown only if it is not already
                                                            // visible. A repeated show call is never made on a
                                                            // dialog that is open.
                                                            Dialog bottomSheetDialog3 = activity.bottomSheet;
                                                            Intrinsics.checkNotNull(bottomSheetDialog3);
                                                            if (!bottomSheetDialog3.isShowing()) {
                                                                Dialog bottomSheetDialog4 = activity.bottomSheet;
                                                                Intrinsics.checkNotNull(bottomSheetDialog4);
                                                                bottomSheetDialog4.show();
                                                                return;
                                                            }
                                                            return;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("selectedModel");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("selectedModel");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("selectedModel");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                throw null;
            }
            // Free courses, where isPaid is "0", log a "View Demo" event with the parsed course id
            // before navigating. Navigation then depends on the host: CourseActivity receives the
            // whole model plus the ids, MainActivity receives only the ids, and any other host
            // does nothing.
            case 6: {
                CourseAdapter3 CourseAdapter3 = (CourseAdapter3) target;
                CourseModel courseModel = (CourseModel) payload;
                Objects.requireNonNull(CourseAdapter3);
                if (courseModel.getIsPaid()
                        .equals("0")) {
                    ((BaseActivity) CourseAdapter3.activity).trackEvent(
                            "View Demo",
                            1,
                            Integer.parseInt(courseModel.getId()),
                            false
                    );
                }
                Activity activity2 = CourseAdapter3.activity;
                if (activity2 instanceof CourseActivity) {
                    ((CourseActivity) activity2).openCourseOrMyCourse(
                            courseModel,
                            courseModel.getId(),
                            courseModel.getTest_series_id(),
                            courseModel.getIsPaid()
                    );
                    return;
                } else if (activity2 instanceof MainActivity) {
                    ((MainActivity) activity2).openCourseOrMyCourse(
                            courseModel.getId(),
                            courseModel.getTest_series_id(),
                            courseModel.getIsPaid()
                    );
                    return;
                } else {
                    return;
                }
            }
            // Saves a purchase notification built from the course, tagged PurchaseType.Course,
            // before telling the adapter's listener which course id was bought. The notification
            // is therefore stored even if the listener call throws.
            case 7: {
                PurchaseAdapter PurchaseAdapter = (PurchaseAdapter) target;
                CourseModel courseModel = (CourseModel) payload;
                AppHelper.savePurchaseNotification(
                        PurchaseAdapter.context,
                        new PurchaseNotificationModel(
                                courseModel.getCourseName(),
                                courseModel.getId(),
                                courseModel.getCourseThumbnail(),
                                courseModel.getTest_series_id(),
                                PurchaseType.Course
                        )
                );
                PurchaseAdapter.listener.onCoursePurchased(courseModel.getId());
                return;
            }
            // Logged-out users always get the PDF. For logged-in users, isFreeVideo decides
            // between a short toast (duration 0, Toast.LENGTH_SHORT) and opening the PDF.
            case 8: {
                LiveVideoAdapter3 LiveVideoAdapter3 = (LiveVideoAdapter3) target;
                LiveVideoModel liveVideoModel = (LiveVideoModel) payload;
                Objects.requireNonNull(LiveVideoAdapter3);
                if (!ViewFinder.isLoggedIn()) {
                    LiveVideoAdapter3.openPdf(liveVideoModel);
                    return;
                } else if (LiveVideoAdapter3.isFreeVideo(liveVideoModel)) {
                    Toast.makeText(
                            LiveVideoAdapter3.activity,
                            "You have to purchase the course to view this PDF",
                            0
                    ).show();
                    return;
                } else {
                    LiveVideoAdapter3.openPdf(liveVideoModel);
                    return;
                }
            }
            // Forwards the selected plan together with the adapter's course to the pricing
            // listener. The listener must be non-null, or the call throws.
            case 9: {
                CoursePricingAdapter adapter = (CoursePricingAdapter) target;
                CoursePricingPlansModel item = (CoursePricingPlansModel) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                CoursePricingAdapter.PricingListener listener = adapter.listener;
                CourseModel courseModel = adapter.course;
                Intrinsics.checkNotNullExpressionValue(item, "item");
                listener.onPlanSelected(courseModel, item);
                return;
            }
            // Passes only the doubt id to the listener's delete handler. Any confirmation or list
            // update is left to that listener.
            case 10: {
                DoubtAdapter Apprecyclerview = (DoubtAdapter) target;
                DoubtListDataModel itemPosition = (DoubtListDataModel) payload;
                Intrinsics.checkNotNullParameter(Apprecyclerview, "this$0");
                Intrinsics.checkNotNullParameter(itemPosition, "$item");
                Apprecyclerview.listener.deleteDoubt(itemPosition.getId());
                return;
            }
            // Opens the full-image screen with the comment's image under the "image" extra. The
            // card view's context is used both to build and to start the Intent.
            case 11: {
                CourseWithSliderBinding this_apply = (CourseWithSliderBinding) target;
                DoubtCommentDataModel doubtCommentDataModel = (DoubtCommentDataModel) payload;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(doubtCommentDataModel, "$item");
                Intent intent = new Intent(((CardView) this_apply.cardView).getContext(), FullImageViewActivity.class);
                intent.putExtra("image", doubtCommentDataModel.getImage());
                ((CardView) this_apply.cardView).getContext()
                        .startActivity(intent);
                return;
            }
            // Hands the whole discount model to the adapter's listener.
            case 12: {
                OfferAdapter Apprecyclerview = (OfferAdapter) target;
                FeaturedDiscountDataModel itemPosition = (FeaturedDiscountDataModel) payload;
                Intrinsics.checkNotNullParameter(Apprecyclerview, "this$0");
                Intrinsics.checkNotNullParameter(itemPosition, "$item");
                Apprecyclerview.listener.onFeaturedDiscountSelected(itemPosition);
                return;
            }
            // Hands the clicked course to the adapter's listener unchanged.
            case 13: {
                CourseAdapter4 CourseAdapter4 = (CourseAdapter4) target;
                CourseModel courseModel = (CourseModel) payload;
                Intrinsics.checkNotNullParameter(CourseAdapter4, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$course");
                CourseAdapter4.listener.onCourseOpen(courseModel);
                return;
            }
            // The room model is checked for null before it is forwarded to the room click
            // listener.
            case 14: {
                FolderChatRoomAdapter adapter = (FolderChatRoomAdapter) target;
                FolderCourseChatRoomModel item = (FolderCourseChatRoomModel) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                FolderChatRoomAdapter.OnRoomClickListener listener = adapter.listener;
                Intrinsics.checkNotNullExpressionValue(item, "roomModel");
                listener.onRoomClicked(item);
                return;
            }
            // Hands the clicked course to courseListener, the field this adapter uses in place of
            // listener.
            case 15: {
                CourseFolderAdapter2 courseFolderAdapter2 = (CourseFolderAdapter2) target;
                CourseModel courseModel = (CourseModel) payload;
                Intrinsics.checkNotNullParameter(courseFolderAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$course");
                courseFolderAdapter2.courseListener.onCourseOpen(courseModel);
                return;
            }
            // Users who are not enrolled share just the course name. Enrolled users share a
            // dynamic link built from id, name and the "folder-courses" path. A null callback
            // makes either path a no-op.
            case 16: {
                CourseAdapter2 CourseAdapter2 = (CourseAdapter2) target;
                CourseModel courseModel = (CourseModel) payload;
                Intrinsics.checkNotNullParameter(CourseAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$course");
                if (!ViewFinder.isEnrolled()) {
                    CourseActionListener courseActionListener = CourseAdapter2.callback;
                    if (courseActionListener != null) {
                        courseActionListener.shareCourse(courseModel.getCourseName());
                        return;
                    }
                    return;
                }
                CourseActionListener courseActionListener2 = CourseAdapter2.callback;
                if (courseActionListener2 != null) {
                    courseActionListener2.shareDynamicLink(
                            courseModel.getId(),
                            courseModel.getCourseName(),
                            "folder-courses"
                    );
                    return;
                }
                return;
            }
            // Starts the YouTube player with the recorded class's link, title and chat status,
            // with is_notification set to false. It then dismisses the adapter's dialog, so the
            // dialog is closed after the new screen is requested.
            case 17: {
                RecordedClassAdapter RecordedClassAdapter = (RecordedClassAdapter) target;
                AllRecordYoutubeClassModel data3 = (AllRecordYoutubeClassModel) payload;
                Objects.requireNonNull(RecordedClassAdapter);
                Intent intent2 = new Intent(
                        RecordedClassAdapter.activity,
                        YoutubePlayerActivity.class
                );
                intent2.putExtra("videoId", data3.getFile_link());
                intent2.putExtra("title", data3.getTitle());
                intent2.putExtra("is_notification", false);
                intent2.putExtra("chat_status", data3.getChatStatus());
                RecordedClassAdapter.activity.startActivity(intent2);
                RecordedClassAdapter.dialog.dismiss();
                return;
            }
            // Delegates to the static openSecondaryPdf, using the adapter captured by the view
            // holder.
            case 18: {
                RecordedClassAdapter.VideoViewHolder videoViewHolder = (RecordedClassAdapter.VideoViewHolder) target;
                AllRecordYoutubeClassModel data = (AllRecordYoutubeClassModel) payload;
                RecordedClassAdapter.openSecondaryPdf(videoViewHolder.adapter, data);
                return;
            }
            case 19: {
                HlsQualityAdapter hlsQualityAdapter = (HlsQualityAdapter) target;
                HlsQualityModel item = (HlsQualityModel) payload;
                Intrinsics.checkNotNullParameter(hlsQualityAdapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                hlsQualityAdapter.listener.onQualityClicked(item);
                return;
            }
            // Delegates opening entirely to the adapter's openCourse.
            case 20: {
                CourseAdapter CourseAdapter = (CourseAdapter) target;
                CourseModel itemData = (CourseModel) payload;
                CourseAdapter.openCourse(itemData);
                return;
            }
            // Opens the categorised course list filtered by the item's exam category, passed under
            // the "category" extra.
            case 21: {
                CourseCategoryAdapter adapter = (CourseCategoryAdapter) target;
                CourseCategoryItem item = (CourseCategoryItem) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$model");
                Intent intent = new Intent(adapter.activity, CategorizedCourseActivity.class);
                intent.putExtra("category", item.getExamCategory());
                adapter.activity.startActivity(intent);
                return;
            }
            // Opens the free course screen for the pinned exam, passing its id under "examid" and
            // its name under "examName". The context comes from the binding's root view.
            case 22: {
                PinnedLayoutBinding binding = (PinnedLayoutBinding) target;
                YoutubeClassExamListModel single = (YoutubeClassExamListModel) payload;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(single, "$single");
                Intent intent2 = new Intent(
                        binding.getRoot()
                                .getContext(),
                        FreeCourseActivity.class
                );
                intent2.putExtra("examid", single.getId());
                intent2.putExtra("examName", single.getExam_name());
                binding.getRoot()
                        .getContext()
                        .startActivity(intent2);
                return;
            }
            // The adapter's listener is cast to a callback type before use, so a listener of any
            // other type throws ClassCastException.
            case 23: {
                HomeTestSeriesAdapter HomeTestSeriesAdapter = (HomeTestSeriesAdapter) target;
                TestSeriesModel testSeries = (TestSeriesModel) payload;
                ((listeners.TestSeriesCallback) HomeTestSeriesAdapter.listener).onTestSeriesClicked(testSeries);
                return;
            }
            // Stores the purchased course as JSON under COURSE_INSTALLMENT_MODEL, then starts the
            // installment screen with an Intent that has no extras. The purchase reaches that
            // screen only through this preference entry.
            case 24: {
                MyPurchasesAdapter purchasesAdapter = (MyPurchasesAdapter) target;
                PurchasedCourseModel purchasedCourseModel = (PurchasedCourseModel) payload;
                AppHelper.getAppPreferences(purchasesAdapter.context)
                        .edit()
                        .putString(
                                "COURSE_INSTALLMENT_MODEL",
                                new Gson().toJson(purchasedCourseModel)
                        ).apply();
                purchasesAdapter.context.startActivity(new Intent(
                        purchasesAdapter.context,
                        CourseInstallmentActivity.class
                ));
                return;
            }
            // Reuses the adapter's single youtubeIntent on every click. putExtra overwrites
            // "videoId" and "title" each time, but any other extra already on that Intent from
            // earlier use stays in place.
            case 25: {
                LiveClassAdapter LiveClassAdapter = (LiveClassAdapter) target;
                NavigationLiveClassDataModel data4 = (NavigationLiveClassDataModel) payload;
                Objects.requireNonNull(LiveClassAdapter);
                Logger.log(data4.toString());
                LiveClassAdapter.youtubeIntent.putExtra("videoId", data4.getVideoId());
                LiveClassAdapter.youtubeIntent.putExtra("title", data4.getTitle());
                LiveClassAdapter.activity.startActivity(LiveClassAdapter.youtubeIntent);
                return;
            }
            // Sends only the course id from the wrapped item to the listener.
            case 26: {
                CourseListAdapter courseListAdapter = (CourseListAdapter) target;
                CourseListAdapter.CourseItem courseItem = (CourseListAdapter.CourseItem) payload;
                courseListAdapter.listener.onCourseSelected(courseItem.course.getId());
                return;
            }
            // Same as the CourseListAdapter branch, but for CourseListAdapter2's item type.
            case 27: {
                CourseListAdapter2 courseListAdapter = (CourseListAdapter2) target;
                CourseListAdapter2.CourseItem courseItem = (CourseListAdapter2.CourseItem) payload;
                courseListAdapter.listener.onCourseSelected(courseItem.course.getId());
                return;
            }
            // Hands the clicked course to the folder adapter's onOpen listener.
            case 28: {
                CourseFolderAdapter courseFolderAdapter = (CourseFolderAdapter) target;
                CourseModel courseModel = (CourseModel) payload;
                Intrinsics.checkNotNullParameter(courseFolderAdapter, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$course");
                courseFolderAdapter.listener.onOpen(courseModel);
                return;
            }
            // Catches every action value not listed above and treats the target as an
            // ImageSliderAdapter. The slide's typeflag is parsed again in each else-if and picks
            // the screen to open. An empty or null flag, or a value with no branch such as 8, does
            // nothing, and a non-numeric flag throws NumberFormatException.
            default: {
                ImageSliderAdapter adapter = (ImageSliderAdapter) target;
                SliderModel itemData = (SliderModel) payload;
                Objects.requireNonNull(adapter);
                Logger.log("onClick: slider clicked \n" + itemData.getTypeflag());
                if (!AppHelper.isNullOrEmpty(itemData.getTypeflag())) {
                    // Type 1 opens a slider course with type, id and URL. The adapter's
                    // centerInside value is passed as "isStudyPass".
                    if (Integer.parseInt(itemData.getTypeflag()) == 1) {
                        Intent intent3 = new Intent(
                                adapter.mainActivity,
                                SliderCourseActivity.class
                        );
                        intent3.putExtra("type", itemData.getTypeflag());
                        intent3.putExtra("id", itemData.getItemid());
                        intent3.putExtra("url", itemData.getUrl());
                        intent3.putExtra("is_notification", false);
                        intent3.putExtra("isStudyPass", adapter.centerInside);
                        adapter.mainActivity.startActivity(intent3);
                        return;
                    } else if (Integer.parseInt(itemData.getTypeflag()) == 2) {
                        Intent intent3 = new Intent(
                                adapter.mainActivity,
                                SliderTestSeriesActivity.class
                        );
                        intent3.putExtra("type", itemData.getTypeflag());
                        intent3.putExtra("id", itemData.getItemid());
                        intent3.putExtra("is_notification", false);
                        adapter.mainActivity.startActivity(intent3);
                        return;
                    } else if (Integer.parseInt(itemData.getTypeflag()) == 3) {
                        Intent intent3 = new Intent(
                                adapter.mainActivity,
                                YoutubePlayerActivity.class
                        );
                        intent3.putExtra("title", itemData.getTitle());
                        intent3.putExtra("url", itemData.getUrl());
                        intent3.putExtra("is_notification", false);
                        intent3.putExtra("is_slider", true);
                        adapter.mainActivity.startActivity(intent3);
                        return;
                    } else if (Integer.parseInt(itemData.getTypeflag()) == 4) {
                        adapter.mainActivity.startActivity(new Intent(
                                adapter.mainActivity,
                                CourseActivity.class
                        ));
                        return;
                    } else if (Integer.parseInt(itemData.getTypeflag()) == 5) {
                        Intent intent3 = new Intent(
                                adapter.mainActivity,
                                WebViewActivity.class
                        );
                        intent3.putExtra("url", itemData.getUrl());
                        intent3.putExtra("is_notification", false);
                        adapter.mainActivity.startActivity(intent3);
                        return;
                    } else if (Integer.parseInt(itemData.getTypeflag()) == 6) {
                        Intent intent3 = new Intent(
                                adapter.mainActivity,
                                ExoLiveActivity.class
                        );
                        intent3.putExtra("url", itemData.getSpecialClass().getFileLink());
                        intent3.putExtra(
                                "isPremiere",
                                itemData.getSpecialClass().getIsPremiere()
                        );
                        intent3.putExtra(
                                "chatID",
                                itemData.getSpecialClass().getRecordingSchedule()
                        );
                        intent3.putExtra("title", itemData.getSpecialClass().getTitle());
                        intent3.putExtra("image", itemData.getSpecialClass().getThumbnail());
                        intent3.putExtra("courseID", itemData.getSpecialClass().getCourseId());
                        intent3.putExtra(
                                "liveCourseID",
                                itemData.getSpecialClass().getVideoId()
                        );
                        intent3.putExtra(
                                "isVideoSeekable",
                                itemData.getSpecialClass().getLiveRewindEnable()
                        );
                        intent3.putExtra("ytFlag", itemData.getSpecialClass().getYtFlag());
                        intent3.putExtra("chat_status", itemData.getSpecialClass().getChatStatus());
                        intent3.putExtra("specialClass", true);
                        intent3.putExtra("qualitySelectionEnabled", false);
                        intent3.putExtra(
                                "live_quiz_id",
                                itemData.getSpecialClass().getLiveQuizId()
                        );
                        intent3.putExtra(
                                "specialCourseModel",
                                itemData.getSpecialClass().getSpecialCourse()
                        );
                        intent3.putExtra("mainModel", itemData.getSpecialClass());
                        adapter.mainActivity.startActivity(intent3);
                        return;
                    } else if (Integer.parseInt(itemData.getTypeflag()) == 7) {
                        Intent intent3 = new Intent(
                                adapter.mainActivity,
                                FolderNewCourseDetailActivity.class
                        );
                        intent3.putExtra("id", itemData.getItemid());
                        adapter.mainActivity.startActivity(intent3);
                        return;
                    } else if (Integer.parseInt(itemData.getTypeflag()) == 10) {
                        adapter.mainActivity.startActivity(new Intent(
                                adapter.mainActivity,
                                StudyMaterialActivity.class
                        ));
                        return;
                    } else if (Integer.parseInt(itemData.getTypeflag()) == 11) {
                        Objects.requireNonNull(adapter.mainActivity);
                        Logger.log("moveToSpecialClass");
                        return;
                    } else if (Integer.parseInt(itemData.getTypeflag()) == 20) {
                        Intent intent3;
                        // Item id "0" opens the book list, any other id opens that store item
                        if ("0".equals(itemData.getItemid())) {
                            intent3 = new Intent(
                                    adapter.mainActivity,
                                    StudyMaterialActivity.class
                            );
                            intent3.putExtra("isBook", false);
                            intent3.putExtra("categorizedBook", false);
                            intent3.putExtra("onlyBook", true);
                        } else {
                            intent3 = new Intent(
                                    adapter.mainActivity,
                                    StoreActivity.class
                            );
                            intent3.putExtra("id", itemData.getItemid());
                            intent3.putExtra("is_notification", false);
                        }
                        adapter.mainActivity.startActivity(intent3);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Argument order is target, payload, action, unlike the field order. Callers must pass the
     * click target first and the action code last.
     */
    public ClickHandler2(Object object, Object obj, int i) {
        this.action = i;
        this.target = object;
        this.payload = obj;
    }
}
