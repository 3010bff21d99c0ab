/*
 * Handles the click behaviour of many screens and list adapters through one View.OnClickListener,
 * choosing the behaviour from an integer kind fixed at construction. Each case casts the stored
 * target (an activity, adapter or view holder) and item (a model, view or adapter) to the exact
 * types it expects, so a wrong pairing fails with ClassCastException only when the click arrives.
 * Most cases hand the item to a listener or method on the target. Others start an activity with
 * extras, save selected upsell items to SharedPreferences before opening checkout, build and show
 * a payment sheet, or share a formatted job notice. Any kind without its own case falls through to
 * the folder-course default.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.FreeCourseTopicActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.ComboModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.JobNotification;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.MatchedQuestion;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.NewBlogsDataModel;
import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.dream_classes.R;

import java.util.Collection;
import java.util.Objects;

import app.adapter.BlogAdapter;
import app.adapter.CourseAdapter;
import app.adapter.CourseAdapter2;
import app.adapter.CourseAdapter3;
import app.adapter.CourseAdapter4;
import app.adapter.CourseCategoryAdapter3;
import app.adapter.CourseComboAdapter;
import app.adapter.CourseContentAdapter;
import app.adapter.CourseFolderAdapter;
import app.adapter.CourseFolderAdapter2;
import app.adapter.CourseItemAdapter;
import app.adapter.DoubtAdapter;
import app.adapter.FreeCourseAdapter;
import app.adapter.JobNotificationAdapter;
import app.adapter.LiveClassAdapter;
import app.adapter.LiveVideoAdapter2;
import app.adapter.MatchedQuestionAdapter;
import app.adapter.NavLiveClassAdapter;
import app.adapter.PdfNotesAdapter;
import app.adapter.RecordedClassAdapter;
import app.adapter.SubjectAdapter;
import app.adapter.TestSeriesAdapter;
import app.adapter.TopicAdapter;
import app.home.CourseCategoryFragment;
import app.home.CourseSubCategoryFragment;
import app.helpers.AppHelper;
import app.ui.binding.PaymentsDialogBinding;
import app.logging.Logger;
import app.activity.PermissionRequester;
import app.util.ViewFinder;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import com.google.gson.Gson;

/**
 * Click handler whose action is picked by kind; target and item are untyped, so whoever builds it
 * must pass the pair that the matching case casts them to.
 */
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Object the click acts on; usually an activity, adapter or view holder, but in case 12 it is
     * the doubt model.
     */
    public final Object target;
    /**
     * Data for the click; usually a model, but in case 6 an EditText and in case 12 the
     * DoubtAdapter.
     */
    public final Object item;
    /**
     * Selects the switch case; values 0 to 28 have their own cases and any other value, negative
     * ones included, runs the default.
     */
    public final int kind;

    /**
     * Runs only the case chosen by kind; each case ends with break, so no case falls into the
     * next.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CategorizedCourseActivity act = (CategorizedCourseActivity) target;
                CourseModel m = (CourseModel) item;
                // The upsell sheet is closed first so the payment sheet opened below is not
                // layered over it.
                if (act.upSellSheet.isShowing()) act.upSellSheet.dismiss();
                // Saves the chosen upsell prices as JSON under COURSE_UPSELL_ITEMS before checkout
                // starts; apply() updates the in-memory preferences at once and writes to disk in
                // the background, so later reads already see the new value.
                act.sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(act.upSellPrices)).apply();
                // Integer.parseInt throws NumberFormatException if the course id is not a plain
                // integer string, so the payment sheet never opens for such a course.
                int courseId = Integer.parseInt(m.getId());
                int type = PurchaseType.Course.getKey();
                String courseName = m.getCourseName();
                // The displayed total comes from AppHelper.calculateTotalPrice, combining the
                // course with the selected upsell prices.
                String txt = AppHelper.calculateTotalPrice(m, act.upSellPrices);
                String kicker = m.getPriceKicker();
                String thumb = m.getCourseThumbnail();
                // The two zero arguments are passed unchanged; the price kicker and thumbnail
                // travel together in a PaymentDetailsModel for display.
                act.showPaymentSheet(courseId, type, courseName, txt, act, 0, 0, new PaymentDetailsModel(kicker, thumb));
                break;
            }
            case 1: {
                // Same flow as case 0 for a different activity type, which names its upsell popup
                // upSellDialog instead of upSellSheet.
                ExampurStyleCourseActivity act = (ExampurStyleCourseActivity) target;
                CourseModel m = (CourseModel) item;
                if (act.upSellDialog.isShowing()) act.upSellDialog.dismiss();
                act.sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(act.upSellPrices)).apply();
                int courseId = Integer.parseInt(m.getId());
                int type = PurchaseType.Course.getKey();
                String courseName = m.getCourseName();
                String txt = AppHelper.calculateTotalPrice(m, act.upSellPrices);
                String kicker = m.getPriceKicker();
                String thumb = m.getCourseThumbnail();
                act.showPaymentSheet(courseId, type, courseName, txt, act, 0, 0, new PaymentDetailsModel(kicker, thumb));
                break;
            }
            case 2: {
                FitAppSliderCourseActivity act = (FitAppSliderCourseActivity) target;
                CourseModel m = (CourseModel) item;
                if (act.upSellSheet.isShowing()) act.upSellSheet.dismiss();
                act.sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(act.upSellPrices)).apply();
                // Unlike cases 0 and 1, the id, name and price come from the activity's own course
                // field; only the kicker and thumbnail come from the clicked item.
                int courseId = Integer.parseInt(act.course.getId());
                int type = PurchaseType.Course.getKey();
                String title = act.course.getCourseName();
                int upSellTotal = 0;
                // Sums every selected upsell price; each value must parse as an integer or
                // NumberFormatException aborts the click, and an empty map adds nothing.
                for (String value : (Collection<String>) act.upSellPrices.values())
                    upSellTotal += Integer.parseInt(value);
                int coursePrice = Integer.parseInt(act.course.getPrice());
                Integer totalPrice = Integer.valueOf(upSellTotal + coursePrice);
                // The amount sent is the integer total times one hundred, for example upsells "50"
                // and "30" with course price "499" give 80 + 499 = 579 and an amount of 57900.
                int amount = totalPrice *100;
                String kicker = m.getPriceKicker();
                String thumb = m.getCourseThumbnail();
                act.showBuyDialog(courseId, type, title, amount, 0, 0, new PaymentDetailsModel(kicker, thumb));
                break;
            }
            case 3: {
                FolderCourseDetailActivity activity = (FolderCourseDetailActivity) target;
                CustomOrderModel m = (CustomOrderModel) item;
                // checkNotNullParameter throws right away if the activity or order model is null,
                // before any dialog state is read.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(m, "$orderModel");
                PaymentsDialogBinding paymentsDialogBinding = activity.paymentsBinding;
                // The payments binding must already have been inflated; otherwise an
                // UninitializedPropertyAccessException is thrown instead of a NullPointerException
                // later.
                if (paymentsDialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                // A coupon that is empty or only whitespace is rejected with a short toast and no
                // network call.
                if ((paymentsDialogBinding.couponText.getText().toString().trim().length() == 0)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                } else {
                    PaymentViewModel paymentViewModel = activity.paymentViewModel;
                    PaymentsDialogBinding currentBinding = activity.paymentsBinding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    // The untrimmed text is sent, so leading or trailing spaces reach the discount
                    // request even though the empty check above trimmed them.
                    String text = currentBinding.couponText.getText().toString();
                    // The order's item type and id are turned into strings for the request; the
                    // second field is sent empty.
                    paymentViewModel.discount(activity, new DiscountRequestModel(text, "", String.valueOf(m.getItemType()), String.valueOf(m.getItemId())));
                }
                break;
            }
            case 4: {
                FolderNewCourseDetailActivity activity = (FolderNewCourseDetailActivity) target;
                CourseModel m = (CourseModel) item;
                int defaultPlanId = FolderNewCourseDetailActivity.DEFAULT_PLAN_ID;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(m, "$courseModel");
                Dialog dialog = activity.upSellDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                    throw null;
                }
                // The upsell dialog is dismissed only if it is showing; both reads of the field
                // check for an unset dialog.
                if (dialog.isShowing()) {
                    Dialog shownDialog = activity.upSellDialog;
                    if (shownDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                        throw null;
                    }
                    shownDialog.dismiss();
                }
                SharedPreferences preferences = activity.sharedPreferences;
                SharedPreferences.Editor editor = preferences.edit();
                Gson converter = new Gson();
                // The selected upsell items must be set; if so they are saved as JSON under the
                // same key the other upsell cases use, and then the payment dialog opens for this
                // course.
                ArrayMap selectedItems = activity.upSellSelectedItems;
                if (selectedItems != null) {
                    editor.putString("COURSE_UPSELL_ITEMS", converter.toJson(selectedItems)).apply();
                    activity.showPaymentDialog(m);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellSelectedItems");
                    throw null;
                }
            }
            case 5: {
                MainActivity act = (MainActivity) target;
                PopUpModel m = (PopUpModel) item;
                // The popup is closed before any navigation, so it closes even when the type flag
                // matches no branch.
                act.popUpDialog.dismiss();
                Logger.log(m.toString());
                // The type flag picks the screen: 1 course slider, 2 test series slider, 3 video
                // player, 4 course list, 5 web view, 7 folder course detail, 8 store. Any other
                // number opens nothing, and a non-numeric flag throws NumberFormatException.
                if (Integer.parseInt(m.getTypeFlag()) == 1) {
                    Intent intent = new Intent(act, SliderCourseActivity.class);
                    intent.putExtra("type", m.getTypeFlag());
                    intent.putExtra("id", m.getItemId());
                    intent.putExtra("url", m.getUrl());
                    // Every branch that sends is_notification sets it to false.
                    intent.putExtra("is_notification", false);
                    act.startActivity(intent);
                } else if (Integer.parseInt(m.getTypeFlag()) == 2) {
                    Intent intent = new Intent(act, SliderTestSeriesActivity.class);
                    intent.putExtra("type", m.getTypeFlag());
                    intent.putExtra("id", m.getItemId());
                    intent.putExtra("is_notification", false);
                    act.startActivity(intent);
                } else if (Integer.parseInt(m.getTypeFlag()) == 3) {
                    Intent intent = new Intent(act, YoutubePlayerActivity.class);
                    intent.putExtra("title", m.getTitle());
                    intent.putExtra("url", m.getUrl());
                    intent.putExtra("is_notification", false);
                    intent.putExtra("is_slider", true);
                    act.startActivity(intent);
                } else if (Integer.parseInt(m.getTypeFlag()) == 4) {
                    // The course list screen gets no extras from the popup.
                    Intent intent = new Intent(act, CourseActivity.class);
                    act.startActivity(intent);
                } else if (Integer.parseInt(m.getTypeFlag()) == 5) {
                    Intent intent = new Intent(act, WebViewActivity.class);
                    intent.putExtra("url", m.getUrl());
                    intent.putExtra("is_notification", false);
                    act.startActivity(intent);
                } else if (Integer.parseInt(m.getTypeFlag()) == 7) {
                    Intent intent = new Intent(act, FolderNewCourseDetailActivity.class);
                    intent.putExtra("id", m.getItemId());
                    act.startActivity(intent);
                } else if (Integer.parseInt(m.getTypeFlag()) == 8) {
                    Intent intent = new Intent(act, StoreActivity.class);
                    intent.putExtra("id", m.getItemId());
                    intent.putExtra("is_notification", false);
                    act.startActivity(intent);
                }
                break;
            }
            case 6: {
                TeacherDetailsActivity activity = (TeacherDetailsActivity) target;
                EditText editText = (EditText) item;
                int defaultId = TeacherDetailsActivity.DEFAULT_ID;
                // The empty check uses the raw text, so "   " passes it, trims to length 0 and
                // gets the 10-digit message instead.
                if (editText.getText().toString().isEmpty()) {
                    Toast.makeText(activity.getApplicationContext(), "Please Enter your phone number to continue", Toast.LENGTH_LONG).show();
                } else if (editText.getText().toString().trim().length() == 10) {
                    Toast.makeText(activity.getApplicationContext(), "Your Request is successfully Submitted", Toast.LENGTH_LONG).show();
                    activity.dialog.dismiss();
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Please Enter 10 digit number", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 7: {
                CourseComboAdapter adapter = (CourseComboAdapter) target;
                ComboModel m = (ComboModel) item;
                Activity act = adapter.activity;
                // The work depends on the adapter's host activity; any host other than
                // CourseActivity or MainActivity makes the click do nothing.
                if (act instanceof CourseActivity) {
                    CourseActivity act2 = (CourseActivity) act;
                    int comboId = Integer.parseInt(m.getId());
                    String price = m.getPrice();
                    Activity hostActivity = adapter.activity;
                    // On the course screen the combo price is converted by the payment view model
                    // and the combo id is sent straight to the payment call.
                    act2.comboViewModel.callPaymentApi(act2.activity, comboId, act2.paymentViewModel.getTransactionPrice(price), hostActivity, 0, 0, 0);
                } else if (act instanceof MainActivity) {
                    MainActivity act3 = (MainActivity) act;
                    int comboId = Integer.parseInt(m.getId());
                    String price = m.getPrice();
                    Activity hostActivity = adapter.activity;
                    // Clears any discount from an earlier purchase before a new sheet is built, so
                    // a stale coupon does not carry over to this combo.
                    act3.paymentViewModel.resetDiscountModel();
                    act3.itemType = 4;
                    // A fresh bottom sheet and binding are created on every click and replace the
                    // activity's previous ones, so later coupon clicks act on this sheet.
                    act3.paymentSheet = new com.google.android.material.bottomsheet.BottomSheetDialog(act3);
                    PaymentsDialogBinding paymentsDialogBinding = PaymentsDialogBinding.inflate(act3.getLayoutInflater());
                    act3.paymentsBinding = paymentsDialogBinding;
                    act3.paymentSheet.setContentView(paymentsDialogBinding.getRoot());
                    act3.paymentSheet.setCanceledOnTouchOutside(true);
                    ((LinearLayout) act3.paymentSheet.findViewById(R.id.razorpay_layout)).setOnClickListener(new PaymentApiClickListener(act3, comboId, price, hostActivity));
                    // The coupon entry control is shown only when the payment view model reports
                    // discounts are enabled.
                    if (act3.paymentViewModel.isDiscountEnabled()) {
                        act3.paymentsBinding.applyCoupon.setVisibility(View.VISIBLE);
                    } else {
                        act3.paymentsBinding.applyCoupon.setVisibility(View.GONE);
                    }
                    act3.paymentsBinding.applyCoupon.setOnClickListener(new MainActivityClickListener(act3, 4));
                    act3.paymentsBinding.submitCoupon.setOnClickListener(new MainActionClickListener(act3,5));
                    // The isShowing check keeps show() from being called on a sheet that is
                    // already visible.
                    if (!act3.paymentSheet.isShowing()) {
                        act3.paymentSheet.show();
                    }
                }
                break;
            }
            case 8: {
                CourseAdapter3 adapter = (CourseAdapter3) target;
                CourseModel m = (CourseModel) item;
                // Logged-in users always open the course through the adapter; only logged-out
                // users reach the paid check.
                if (ViewFinder.isLoggedIn()) {
                    adapter.openCourse(m);
                } else if ("1".equals(m.getIsPaid())) {
                    Activity activity = adapter.activity;
                    if (activity instanceof CourseActivity) {
                        ((CourseActivity) activity).openCourseOrMyCourse(m, m.getId(), m.getTest_series_id(), m.getIsPaid());
                    } else if (activity instanceof MainActivity) {
                        ((MainActivity) activity).openCourseOrMyCourse(m, m.getId(), m.getTest_series_id(), m.getIsPaid());
                    } else if (activity instanceof UpTeacherDetailsActivity) {
                        ((UpTeacherDetailsActivity) activity).openMyCourse(m.getId(), m.getTest_series_id(), m.getIsPaid());
                    }
                } else {
                    adapter.openCourse(m);
                }
                break;
            }
            case 9: {
                CourseItemAdapter adapter = (CourseItemAdapter) target;
                CourseModel m = (CourseModel) item;
                Logger.log(m.toString());
                // The listener is notified before the activity shows the course detail, so the
                // detail view can use whatever the listener stored.
                adapter.listener.onCourseClicked(m);
                adapter.activity.showCourseDetail();
                break;
            }
            case 10: {
                CourseCategoryAdapter3 adapter = (CourseCategoryAdapter3) target;
                CourseCategoryItem m = (CourseCategoryItem) item;
                CourseCategoryAdapter3.CourseCategoryAdapterListener listener = adapter.listener;
                String txt = m.getExamCategory();
                // The adapter listener must be a CourseCategoryFragment, otherwise
                // ClassCastException; its fragment manager hosts the transaction.
                Fragment categoryFragment = (CourseCategoryFragment) listener;
                Objects.requireNonNull(categoryFragment);
                // The subcategory fragment is built from the clicked item's exam category text.
                CourseSubCategoryFragment fragment = new CourseSubCategoryFragment(txt);
                FragmentManager fm = categoryFragment.requireFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                // Adding to the back stack lets Back return to the category list; the same tag
                // names the entry and the fragment.
                transaction.addToBackStack("GOOGLE_DRIVE_COURSE_CATEGORY");
                transaction.replace(R.id.layout, fragment, "GOOGLE_DRIVE_COURSE_CATEGORY");
                // commitAllowingStateLoss does not throw if the activity's state was already
                // saved, but the transaction can then be lost on recreation.
                transaction.commitAllowingStateLoss();
                break;
            }
            case 11: {
                TestSeriesAdapter adapter = (TestSeriesAdapter) target;
                CourseTestSeriesDataModel m = (CourseTestSeriesDataModel) item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(m, "$singleItem");
                adapter.listener.onCourseSelected(m);
                break;
            }
            case 12: {
                // In this case the roles are swapped: target holds the doubt model and item holds
                // the adapter.
                DoubtListDataModel doubtItem = (DoubtListDataModel) target;
                DoubtAdapter adapter = (DoubtAdapter) item;
                Intrinsics.checkNotNullParameter(doubtItem, "$item");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                String doubtId = doubtItem.getId();
                String doubt = doubtItem.getDoubt();
                String audio = doubtItem.getAudio();
                // The doubt's id, text and audio are repackaged as an AllRecordModel so the
                // adapter's playback listener can handle it.
                AllRecordModel m = new AllRecordModel(doubtId, doubt, audio);
                adapter.listener.playRecord(m);
                break;
            }
            case 13: {
                NavLiveClassAdapter adapter = (NavLiveClassAdapter) target;
                NavigationLiveClassDataModel m = (NavigationLiveClassDataModel) item;
                Logger.log(m.toString());
                // The extra key is the literal string "model.getVideoId()", so the receiving
                // screen must read that exact key.
                adapter.intent.putExtra("model.getVideoId()", m.getVideoId());
                adapter.intent.putExtra("title", m.getTitle());
                // The adapter's single Intent is reused for every click; each click overwrites the
                // same extras before the activity starts.
                adapter.context.startActivity(adapter.intent);
                break;
            }
            case 14: {
                CourseAdapter4 adapter = (CourseAdapter4) target;
                CourseModel m = (CourseModel) item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(m, "$course");
                adapter.listener.onCourseShare2(m);
                break;
            }
            case 15: {
                CourseContentAdapter adapter = (CourseContentAdapter) target;
                AllRecordModel m = (AllRecordModel) item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(m, "$model");
                // Locked content only shows a purchase toast; unlocked content opens the test by
                // its quiz title id with false as the second argument.
                if (adapter.isLocked(m)) {
                    Toast.makeText(adapter.activity, "You have to purchase the course to attempt this test", Toast.LENGTH_SHORT).show();
                } else {
                    adapter.listener.openTest(m.getQuizTitleId(), false);
                }
                break;
            }
            case 16: {
                CourseFolderAdapter2 adapter = (CourseFolderAdapter2) target;
                CourseModel m = (CourseModel) item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(m, "$folder");
                adapter.courseListener.onCourseOpen(m);
                break;
            }
            case 17: {
                CourseAdapter2 adapter = (CourseAdapter2) target;
                CourseModel m = (CourseModel) item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(m, "$course");
                adapter.listener.onCourseClick(m);
                break;
            }
            case 18: {
                RecordedClassAdapter.VideoViewHolder holder = (RecordedClassAdapter.VideoViewHolder) target;
                AllRecordYoutubeClassModel m = (AllRecordYoutubeClassModel) item;
                // Opens the secondary PDF through a static adapter method, using the adapter the
                // view holder refers to.
                RecordedClassAdapter.openSecondaryPdf(holder.adapter, m);
                break;
            }
            case 19: {
                FreeCourseAdapter adapter = (FreeCourseAdapter) target;
                YoutubeClassStudyModel m = (YoutubeClassStudyModel) item;
                Context ctx = adapter.context;
                Intent intent = new Intent(ctx, FreeCourseTopicActivity.class);
                // The exam id comes from the adapter and the subject id from the clicked item;
                // both are needed by the topic screen.
                intent.putExtra("examid", adapter.examId);
                intent.putExtra("subjectid", m.getSubjectid());
                adapter.context.startActivity(intent);
                break;
            }
            case 20:
                // Cases 20 to 22 have no braces, so their local names must stay unique across the
                // whole switch.
                CourseModel course = (CourseModel) item;
                ((CourseAdapter) target).openCourse(course);
                break;
            case 21:
                NavigationLiveClassDataModel liveClass = (NavigationLiveClassDataModel) item;
                ((LiveClassAdapter) target).openLiveClass(liveClass);
                break;
            case 22:
                PDFNotesDynamicDataModel pdfNotes = (PDFNotesDynamicDataModel) item;
                ((PdfNotesAdapter) target).openPdfNotes(pdfNotes);
                break;
            case 23: {
                MatchedQuestionAdapter adapter = (MatchedQuestionAdapter) target;
                MatchedQuestion question = (MatchedQuestion) item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // checkNotNullExpressionValue throws if the question is null, before the listener
                // is called.
                Intrinsics.checkNotNullExpressionValue(question, "item");
                adapter.listener.onQuestionClicked(question);
                break;
            }
            case 24: {
                JobNotificationAdapter adapter = (JobNotificationAdapter) target;
                JobNotification model = (JobNotification) item;
                // A result of 0 is PackageManager.PERMISSION_GRANTED; without storage write
                // permission the share is skipped and permission is requested instead.
                if (ContextCompat.checkSelfPermission(adapter.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    String heading = model.getTitle();
                    String msg = "";
                    // The adapter's columnCount picks the message template: 1 job vacancy, 2
                    // results, 3 admit card. Any other value leaves the message empty, and the
                    // share still runs with it.
                    int type = adapter.columnCount;
                    if (type == 1) {
                        StringBuilder sb3 = new StringBuilder();
                        // Each template puts the title in quotes, then the link and the download
                        // text on their own lines.
                        sb3.append(adapter.activity.getResources().getString(R.string.job_vacancy,
                                new Object[]{"Sunrise Learning Hub"})).append(" \"");
                        sb3.append(heading);
                        sb3.append(" \"\n");
                        sb3.append(model.getLink());
                        sb3.append("\n");
                        sb3.append(adapter.activity.getResources().getString(R.string.download_the));
                        msg = sb3.toString();
                    } else if (type == 2) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(adapter.activity.getResources().getString(R.string.job_results));
                        sb2.append(" \"");
                        sb2.append(heading);
                        sb2.append(" \" ");
                        sb2.append(adapter.activity.getResources().getString(R.string.job_results_more,
                                new Object[]{"Sunrise Learning Hub"})).append("\n");
                        sb2.append(model.getLink());
                        sb2.append("\n");
                        sb2.append(adapter.activity.getResources().getString(R.string.download_the));
                        msg = sb2.toString();
                    } else if (type == 3) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(adapter.activity.getResources().getString(R.string.job_admit_card));
                        sb.append(" \"");
                        sb.append(heading);
                        sb.append(" \" ");
                        sb.append(adapter.activity.getResources().getString(R.string.job_admit_card_more,
                                new Object[]{"Sunrise Learning Hub"})).append("\n");
                        sb.append(model.getLink());
                        sb.append("\n");
                        sb.append(adapter.activity.getResources().getString(R.string.download_the));
                        msg = sb.toString();
                    }
                    // The finished message is shared together with the app logo through AppHelper.
                    AppHelper.shareAppLogo(adapter.activity, msg);
                } else {
                    // The code 9 passed here comes back with the permission result, so the
                    // activity's result handler can tell which request it is.
                    PermissionRequester.request(adapter.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
                }
                break;
            }
            case 25: {
                LiveVideoModel m = (LiveVideoModel) item;
                LiveVideoAdapter2 adapter = (LiveVideoAdapter2) target;
                Context ctx = adapter.context;
                Intent intent = new Intent(ctx, PdfViewerActivity.class);
                intent.putExtra("url", m.getPdfLink());
                intent.putExtra("title", m.getTitle());
                // The PDF link, title and save flag are passed as extras to the PDF viewer.
                intent.putExtra("save_flag", m.getSaveFlag());
                adapter.context.startActivity(intent);
                break;
            }
            case 26: {
                BlogAdapter adapter = (BlogAdapter) target;
                NewBlogsDataModel blog = (NewBlogsDataModel) item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullExpressionValue(blog, "item");
                adapter.listener.onBlogClicked(blog);
                break;
            }
            case 27: {
                SubjectAdapter adapter = (SubjectAdapter) target;
                SubjectAdapter.SubjectItem m = (SubjectAdapter.SubjectItem) item;
                // Only the id of the wrapped model is passed to the listener, not the item itself.
                adapter.listener.onItemSelected(m.model.getId());
                break;
            }
            case 28: {
                TopicAdapter adapter = (TopicAdapter) target;
                TopicAdapter.TopicItem m = (TopicAdapter.TopicItem) item;
                // Same as case 27 for topics: the listener gets the wrapped model's id.
                adapter.listener.onItemSelected(m.model.getId());
                break;
            }
            default: {
                // Every kind above 28 or below 0 lands here and must carry a CourseFolderAdapter
                // and a CourseModel.
                CourseFolderAdapter adapter = (CourseFolderAdapter) target;
                CourseModel m = (CourseModel) item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(m, "$course");
                // Subscribed users open the folder course by id and name with the "folder-courses"
                // label; others open it by name only.
                if (ViewFinder.isSubscribed()) {
                    adapter.dynamicLinkListener.openFolderCourse(m.getId(), m.getCourseName(), "folder-courses");
                } else {
                    adapter.dynamicLinkListener.openFolderCourseByName(m.getCourseName());
                }
                break;
            }
        }
    }

    /**
     * Parameter order is target, item, kind, unlike the field order; case 12 expects the model
     * first and the adapter second.
     */
    public DispatchClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.item = obj2;
    }
}
