/*
 * Routes clicks from many different screens and list rows through one View.OnClickListener,
 * choosing the behaviour by an integer action id fixed at construction. Each case casts target and
 * data to the pair of types it expects, then starts an activity with intent extras, forwards the
 * model to a listener or fragment, or builds a payment sheet or dialog. The three final fields are
 * set once, so each instance is bound to one view and one payload. The casts rely on the caller
 * pairing the right objects with the id; any other pairing throws ClassCastException on click, not
 * at construction.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.adapter.ConceptAdapter;
import app.adapter.CourseAdapter3;
import app.adapter.CourseAdapter;
import app.adapter.CourseAdapter4;
import app.adapter.CourseCategoryAdapter2;
import app.adapter.CourseFolderAdapter;
import app.adapter.CourseFolderAdapter2;
import app.adapter.DoubtAdapter;
import app.adapter.DoubtCommentAdapter;
import app.adapter.GridItemAdapter;
import app.adapter.HomeTestSeriesAdapter;
import app.adapter.JobNotificationAdapter;
import app.adapter.ListItemAdapter;
import app.adapter.LiveClassAdapter3;
import app.adapter.MyPurchasesAdapter;
import app.adapter.NoteCategoryAdapter2;
import app.adapter.OfflineCenterCourseAdapter;
import app.adapter.PdfNotesDynamicAdapter;
import app.adapter.RecordedClassAdapter;
import app.adapter.SubjectAdapter;
import listeners.HomeActionListener;
import app.helpers.AppHelper;
import app.home.CourseCategoryFragment;
import app.home.CourseSubCategoryFragment;
import app.home.LiveAndUpcomingFragment;
import app.home.MyPurchasesFragment;
import app.home.RecordedFragment;
import app.home.TestSeriesFragment;
import app.home.WebViewFragment;
import com.google.gson.Gson;
import app.logging.Logger;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.PaymentsDialogBinding;
import app.util.ViewFinder;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.EmiActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.JobNotification;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.NoteCategoryModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.PurchasedCourseModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.dream_classes.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;
import androidx.fragment.app.FragmentTransaction;

public final class ActionClickListener3 implements View.OnClickListener
{
	// Selects which of the click actions below runs
	public final int actionId;
	/**
	 * Click payload, whose runtime type depends on actionId; in case 7 it holds the adapter while
	 * target holds the item, the reverse of most cases.
	 */
	public final Object data;
	/**
	 * Object the click acts on, usually an activity, adapter or view holder; cast per case before
	 * any use.
	 */
	public final Object target;

	/**
	 * Parameter order is target, data, actionId, while the second constructor takes data before
	 * target and fixes the id.
	 */
	public ActionClickListener3(Object target, Object data, int actionId) {
		this.actionId = actionId;
		this.target = target;
		this.data = data;
	}

	@Override
	public final void onClick(View view) {
		// Ids are matched exactly; 11 has no case, so 11, negative ids and anything above 28 all
		// fall through to the default branch.
		switch (actionId) {
			case 0:
				CourseActivity courseActivity = (CourseActivity) target;
				CourseModel course = (CourseModel) data;
				// The upsell sheet is closed first so it is not left open under the payment sheet.
				if (courseActivity.upSellSheet.isShowing()) {
					courseActivity.upSellSheet.dismiss();
				}
				// Stores the upsell prices as JSON under the same key that case 2 writes; apply()
				// updates the in-memory preferences at once and writes to disk in the background.
				courseActivity.sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(courseActivity.upSellPrices)).apply();
				// Integer.parseInt throws NumberFormatException if the course id is not numeric,
				// so the payment sheet is then never shown.
				courseActivity.showPaymentSheet(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(),
						AppHelper.getUpSellPrice(course, courseActivity.upSellPrices), courseActivity, 0, 0,
						new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()));
				return;
			case 1:
				ExampurStyleCourseActivity this_ = (ExampurStyleCourseActivity) target;
				EditText et = (EditText) data;
				Objects.requireNonNull(this_);
				// The empty check uses the raw text while the length check trims it: "   " is not
				// empty, trims to length 0 and gets the 10-digit message, while " 0123456789 "
				// trims to 10 and passes.
				if (et.getText().toString().isEmpty()) {
					Toast.makeText(this_.getApplicationContext(), this_.getApplicationContext().getResources().getString(R.string.enter_phone_number), Toast.LENGTH_LONG).show();
				} else if (et.getText().toString().trim().length() == 10) {
					Toast.makeText(this_.getApplicationContext(), this_.getApplicationContext().getResources().getString(R.string.request_success), Toast.LENGTH_LONG).show();
					// Only the success branch closes the dialog, so after either error message the
					// user can correct the number and click again.
					this_.requestDialog.dismiss();
				} else {
					Toast.makeText(this_.getApplicationContext(), this_.getApplicationContext().getResources().getString(R.string.enter_10_digits), Toast.LENGTH_LONG).show();
				}
				return;
			case 2:
				FolderCourseDetailActivity folderActivity = (FolderCourseDetailActivity) target;
				CourseModel folderCourse = (CourseModel) data;
				// Each check throws at once if its argument is null, naming the parameter in the
				// message.
				Intrinsics.checkNotNullParameter(folderActivity, "this$0");
				Intrinsics.checkNotNullParameter(folderCourse, "$courseModel");
				Dialog dialog = folderActivity.upSellDialog;
				// throwUninitializedPropertyAccessException always throws, so the throw null after
				// it is never reached; it only ends the branch for Java's flow analysis.
				if (dialog == null) {
					Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
					throw null;
				}
				if (dialog.isShowing()) {
					// The field is read and checked again before dismiss, with the same
					// uninitialized-property error as above.
					Dialog upSellDialog = folderActivity.upSellDialog;
					if (upSellDialog == null) {
						Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
						throw null;
					}
					upSellDialog.dismiss();
				}
				SharedPreferences.Editor editor = folderActivity.sharedPreferences.edit();
				Gson converter = new Gson();
				// Unlike case 0, this saves the selected upsell items rather than the price list,
				// under the same preference key.
				ArrayMap map = folderActivity.upSellSelectedItems;
				if (map == null) {
					Intrinsics.throwUninitializedPropertyAccessException("upSellSelectedItems");
					throw null;
				}
				editor.putString("COURSE_UPSELL_ITEMS", converter.toJson(map)).apply();
				// Runs after the apply() above, so the JSON is already in the in-memory
				// preferences when the payment dialog opens.
				folderActivity.showPaymentDialog(folderCourse);
				return;
			case 3:
				GoogleDriveCourseActivity driveActivity = (GoogleDriveCourseActivity) target;
				EditText phoneInput = (EditText) data;
				Objects.requireNonNull(driveActivity);
				if (phoneInput.getText().toString().isEmpty()) {
					Toast.makeText(driveActivity.getApplicationContext(), "Please Enter your phone number to continue", Toast.LENGTH_LONG).show();
				} else if (phoneInput.getText().toString().trim().length() == 10) {
					Toast.makeText(driveActivity.getApplicationContext(), "Your Request is successfully Submitted", Toast.LENGTH_LONG).show();
					driveActivity.requestDialog.dismiss();
				} else {
					Toast.makeText(driveActivity.getApplicationContext(), "Please Enter 10 digit number", Toast.LENGTH_LONG).show();
				}
				return;
			case 4:
				SliderCourseActivity sliderActivity = (SliderCourseActivity) target;
				BottomSheetDialog sheetDialog = (BottomSheetDialog) data;
				Objects.requireNonNull(sliderActivity);
				// The offer sheet is closed before the buy sheet opens, so the two are never
				// stacked.
				sheetDialog.dismiss();
				// The field is set before the call so showBuyBottomSheet receives 1 both as an
				// argument and through the activity's state.
				sliderActivity.studyMaterialSelected = 1;
				sliderActivity.showBuyBottomSheet(Integer.parseInt(sliderActivity.courseModel.getId()), PurchaseType.Course.getKey(), sliderActivity.studyMaterialSelected, 0,
						new PaymentDetailsModel(sliderActivity.courseModel.getPriceKicker(), sliderActivity.courseModel.getCourseThumbnail()));
				return;
			case 5:
				CourseCategoryAdapter2 categoryAdapter = (CourseCategoryAdapter2) target;
				CourseCategoryItem item = (CourseCategoryItem) data;
				CourseCategoryAdapter2.CategoryListener categoryListener = categoryAdapter.listener;
				String examCategory = item.getExamCategory();
				// The adapter's listener must be a CourseCategoryFragment; any other
				// implementation throws ClassCastException here.
				Fragment fragment = (CourseCategoryFragment) categoryListener;
				Objects.requireNonNull(fragment);
				CourseSubCategoryFragment subCategoryFragment = new CourseSubCategoryFragment(examCategory);
				FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
				FragmentTransaction transaction = parentFragmentManager.beginTransaction();
				// Adding to the back stack lets Back return to the category list; the same string
				// is used as the back stack name and the fragment tag.
				transaction.addToBackStack("COURSE_CATEGORY2");
				transaction.replace(R.id.layout, subCategoryFragment, "COURSE_CATEGORY2");
				// commitAllowingStateLoss does not throw if the activity state is already saved,
				// but the transaction can then be lost when the state is restored.
				transaction.commitAllowingStateLoss();
				return;
			case 6:
				DoubtAdapter adapter = (DoubtAdapter) target;
				DoubtListDataModel model = (DoubtListDataModel) data;
				Intrinsics.checkNotNullParameter(adapter, "this$0");
				Intrinsics.checkNotNullParameter(model, "$item");
				adapter.listener.openDoubtComments(model);
				return;
			case 7:
				// Here target is the comment and data is the adapter, the opposite of case 6.
				DoubtCommentDataModel comment = (DoubtCommentDataModel) target;
				DoubtCommentAdapter commentAdapter = (DoubtCommentAdapter) data;
				Intrinsics.checkNotNullParameter(comment, "$item");
				Intrinsics.checkNotNullParameter(commentAdapter, "this$0");
				// Wraps the comment's id, text and audio in an AllRecordModel so the listener's
				// playRecording can handle the comment's audio.
				AllRecordModel recordModel = new AllRecordModel(comment.getId(), comment.getComment(), comment.getAudio());
				commentAdapter.listener.playRecording(recordModel);
				return;
			case 8:
				HomeActionListener feedListener = (HomeActionListener) target;
				FeedDataModel feed = (FeedDataModel) data;
				feedListener.onFeedItemClicked(feed);
				return;
			case 9:
				CourseAdapter4 adapter4 = (CourseAdapter4) target;
				CourseModel model4 = (CourseModel) data;
				Intrinsics.checkNotNullParameter(adapter4, "this$0");
				Intrinsics.checkNotNullParameter(model4, "$course");
				adapter4.listener.onCourseClick(model4);
				return;
			case 10:
				CourseFolderAdapter2 adapter2 = (CourseFolderAdapter2) target;
				CourseModel model2 = (CourseModel) data;
				Intrinsics.checkNotNullParameter(adapter2, "this$0");
				Intrinsics.checkNotNullParameter(model2, "$course");
				// In folder-course mode the course is opened by id and name with the
				// "folder-courses" type; otherwise only the name is passed.
				if (ViewFinder.isFolderCourseMode()) {
					adapter2.dynamicLinkListener.openFolderCourse(model2.getId(), model2.getCourseName(), "folder-courses");
				} else {
					adapter2.dynamicLinkListener.openFolderCourseByName(model2.getCourseName());
				}
				return;
			case 12:
				LiveClassAdapter3 adapter6 = (LiveClassAdapter3) target;
				FreeClassModel model6 = (FreeClassModel) data;
				Objects.requireNonNull(adapter6);
				// Both checks are plain substring matches: a vimeo.com link with "event" anywhere
				// opens in a rotatable web view, other vimeo.com links go through the view model,
				// and every other link is passed to the YouTube player as a video id.
				if (model6.getFile_link().contains("vimeo.com")) {
					if (model6.getFile_link().contains("event")) {
						Intent intent6 = new Intent(adapter6.activity, WebViewActivity.class);
						intent6.putExtra("url", model6.getFile_link());
						intent6.putExtra("is_notification", false);
						intent6.putExtra("rotate", true);
						adapter6.activity.startActivity(intent6);
					} else {
						// The adapter's listener must be a LiveAndUpcomingFragment; the fragment
						// is passed along with the model to fetchVideoLinks.
						LiveAndUpcomingFragment liveClassFragment = (LiveAndUpcomingFragment) adapter6.listener;
						liveClassFragment.vimeoViewModel.fetchVideoLinks(liveClassFragment, model6);
					}
				} else {
					Intent intent = new Intent(adapter6.activity, YoutubePlayerActivity.class);
					intent.putExtra("videoId", model6.getFile_link());
					intent.putExtra("title", model6.getTitle());
					adapter6.activity.startActivity(intent);
				}
				return;
			case 13:
				RecordedClassAdapter adapter13 = (RecordedClassAdapter) target;
				AllRecordYoutubeClassModel model13 = (AllRecordYoutubeClassModel) data;
				Objects.requireNonNull(adapter13);
				// Like case 12's YouTube path, but uses the second player activity and also
				// forwards the chat status.
				Intent youtubeIntent = new Intent(adapter13.activity, YoutubePlayer2Activity.class);
				youtubeIntent.putExtra("videoId", model13.getFile_link());
				youtubeIntent.putExtra("title", model13.getTitle());
				youtubeIntent.putExtra("is_notification", false);
				youtubeIntent.putExtra("chat_status", model13.getChatStatus());
				adapter13.activity.startActivity(youtubeIntent);
				// The adapter's dialog is dismissed after the player activity is started.
				adapter13.dialog.dismiss();
				return;
			case 14:
				RecordedClassAdapter.VideoViewHolder holder = (RecordedClassAdapter.VideoViewHolder) target;
				AllRecordYoutubeClassModel videoModel = (AllRecordYoutubeClassModel) data;
				// Delegates to the adapter's static helper, passing the adapter the holder refers
				// to together with the clicked model.
				RecordedClassAdapter.openPrimaryPdf(holder.adapter, videoModel);
				return;
			case 15:
				RecordedClassAdapter.PdfViewHolder pdfHolder = (RecordedClassAdapter.PdfViewHolder) target;
				AllRecordYoutubeClassModel pdfModel = (AllRecordYoutubeClassModel) data;
				Objects.requireNonNull(pdfHolder);
				Intent pdfIntent = new Intent(pdfHolder.adapter.activity, PdfViewerActivity.class);
				pdfIntent.putExtra("url", pdfModel.getFile_link());
				pdfIntent.putExtra("title", pdfModel.getTitle());
				// The save flag is forwarded from the model; case 18 passes a fixed "0" instead.
				pdfIntent.putExtra("save_flag", pdfModel.getSave_flag());
				pdfHolder.adapter.activity.startActivity(pdfIntent);
				return;
			case 16:
				CourseAdapter adapter3 = (CourseAdapter) target;
				CourseModel model3 = (CourseModel) data;
				Objects.requireNonNull(adapter3);
				// The paid check comes first, so a paid course opens even if it has pricing plans;
				// with isPaid "0" and an empty plan list the details open with "-1", otherwise the
				// plans are shown. "1".equals also tolerates a null isPaid.
				if ("1".equals(model3.getIsPaid())) {
					adapter3.activity.openPurchasedCourse(model3.getId(), model3.getTest_series_id(), model3.getIsPaid());
				} else if (AppHelper.isListEmpty(model3.getPricingPlans())) {
					adapter3.activity.openCourseDetails(model3, "-1");
				} else {
					adapter3.activity.showPricingPlans(model3);
				}
				return;
			case 17:
				HomeTestSeriesAdapter testSeriesAdapter = (HomeTestSeriesAdapter) target;
				TestSeriesModel testSeries = (TestSeriesModel) data;
				((TestSeriesFragment) testSeriesAdapter.listener).openTestSeries(testSeries);
				return;
			case 18:
				JobNotificationAdapter adapter5 = (JobNotificationAdapter) target;
				JobNotification notification = (JobNotification) data;
				Objects.requireNonNull(adapter5);
				Logger.debug("url: %s", notification.getLink());
				// ".pdf" anywhere in the link selects the PDF viewer with saving flag "0"; any
				// other link is added as a web view fragment in the container.
				if (notification.getLink().contains(".pdf")) {
					Intent intent5 = new Intent(adapter5.activity, PdfViewerActivity.class);
					intent5.putExtra("url", notification.getLink());
					intent5.putExtra("title", notification.getTitle());
					intent5.putExtra("save_flag", "0");
					adapter5.activity.startActivity(intent5);
				} else {
					ViewFinder.addFragment(adapter5.activity, R.id.cf_fragment_container, WebViewFragment.newInstance(notification.getLink()), "WebViewFragment");
				}
				return;
			case 19:
				MyPurchasesAdapter adapter14 = (MyPurchasesAdapter) target;
				PurchasedCourseModel pcm = (PurchasedCourseModel) data;
				Objects.requireNonNull(adapter14);
				// The || stops early, so the price is read only when validity is above 0. Validity
				// "0" opens the course whatever the price; validity "30" with price "499" builds a
				// sheet charging 499.0; price "-1" opens the course. A non-numeric validity makes
				// parseInt throw.
				if (Integer.parseInt(pcm.getExtendedValidity()) <= 0 || pcm.getExtendedValidityPrice().equalsIgnoreCase("-1")) {
					CourseModel cm = new CourseModel(pcm);
					((MyPurchasesFragment) adapter14.listener).courseViewModel.setSelectedCourse(cm);
					Intent start = new Intent(adapter14.context, MyCourseActivity.class);
					start.putExtra("courseid", pcm.getId());
					start.putExtra("testid", pcm.getTestid());
					start.putExtra("isPurchased", "1");
					adapter14.context.startActivity(start);
				} else {
					// The listener must be a MyPurchasesFragment whose activity is a
					// MyPurchaseActivity; both casts throw otherwise.
					MyPurchaseActivity purchaseActivity = (MyPurchaseActivity) ((MyPurchasesFragment) adapter14.listener).getActivity();
					int i14 = Integer.parseInt(pcm.getId());
					String s2 = pcm.getCourseName();
					PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel("0", pcm.getCourseThumbnail());
					// The discount state is reset before a fresh sheet is built on this click.
					purchaseActivity.discountViewModel.resetDiscountModel();
					// Each click creates a new dialog and binding and stores them on the activity,
					// replacing the previous ones.
					purchaseActivity.paymentsDialog = new BottomSheetDialog(purchaseActivity);
					purchaseActivity.paymentsBinding = PaymentsDialogBinding.inflate(purchaseActivity.getLayoutInflater());
					purchaseActivity.paymentsDialog.setContentView(purchaseActivity.paymentsBinding.getRoot());
					purchaseActivity.paymentsDialog.setCanceledOnTouchOutside(true);
					// The kicker is fixed at "0" and the amount is the extended-validity price
					// parsed as a double, which throws NumberFormatException on non-numeric text.
					AppHelper.bindPaymentDetails(purchaseActivity.paymentsBinding, paymentDetailsModel, s2, Double.parseDouble(pcm.getExtendedValidityPrice()));
					// The payment option is handed the course id, name and the purchased model.
					purchaseActivity.paymentsBinding.razorpayLayout.setOnClickListener(new PurchaseClickListener(purchaseActivity, i14, s2, pcm));
					// Coupon text and message are cleared and the discount row hidden only when
					// discounts are enabled; otherwise the apply-coupon button is hidden.
					if (purchaseActivity.discountViewModel.isDiscountEnabled()) {
						purchaseActivity.paymentsBinding.couponText.setText("");
						purchaseActivity.paymentsBinding.couponMessage.setText("");
						purchaseActivity.paymentsBinding.discountLayout.setVisibility(View.GONE);
						purchaseActivity.paymentsBinding.applyCoupon.setVisibility(View.VISIBLE);
					} else {
						purchaseActivity.paymentsBinding.applyCoupon.setVisibility(View.GONE);
					}
					// Tapping apply-coupon only reveals the coupon input; submitting it is handled
					// by the DiscountClickListener below.
					purchaseActivity.paymentsBinding.applyCoupon.setOnClickListener(v -> purchaseActivity.paymentsBinding.couponLayout.setVisibility(View.VISIBLE));
					DiscountClickListener listener14 = new DiscountClickListener(purchaseActivity, 1, i14, 2);
					purchaseActivity.paymentsBinding.submitCoupon.setOnClickListener(listener14);
					// show() is skipped if the new dialog is already showing.
					if (!purchaseActivity.paymentsDialog.isShowing()) {
						purchaseActivity.paymentsDialog.show();
					}
				}
				return;
			case 20:
				MyPurchasesAdapter adapter11 = (MyPurchasesAdapter) target;
				MyPurchaseModel model11 = (MyPurchaseModel) data;
				((MyPurchasesFragment) adapter11.listener).onValidityExtendsClicked(model11);
				return;
			case 21:
				MyPurchasesAdapter.TestSeriesPurchaseViewHolder testSeriesHolder = (MyPurchasesAdapter.TestSeriesPurchaseViewHolder) target;
				MyPurchaseModel testSeriesModel = (MyPurchaseModel) data;
				// Opens the download link with an ACTION_VIEW intent from the button's context; if
				// no installed app handles the URI, startActivity throws
				// ActivityNotFoundException.
				testSeriesHolder.binding.downloadButton.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(testSeriesModel.getDownloadLink())));
				return;
			case 22:
				ListItemAdapter adapter10 = (ListItemAdapter) target;
				ListItemAdapter.ItemViewHolder holder10 = (ListItemAdapter.ItemViewHolder) data;
				// The holder's item is read at click time, so the id is that of the item last
				// bound to the holder.
				adapter10.listener.onItemSelected(holder10.item.getId());
				return;
			case 23:
				GridItemAdapter gridAdapter = (GridItemAdapter) target;
				GridItemAdapter.ItemViewHolder gridHolder = (GridItemAdapter.ItemViewHolder) data;
				// Same as case 22 but for grid rows: the holder's current item id goes to the
				// adapter's listener.
				gridAdapter.listener.onItemSelected(gridHolder.item.getId());
				return;
			case 24:
				CourseModel model7 = (CourseModel) data;
				CourseFolderAdapter adapter7 = (CourseFolderAdapter) target;
				Intrinsics.checkNotNullParameter(model7, "$course");
				Intrinsics.checkNotNullParameter(adapter7, "this$0");
				// areEqual tolerates null: only isPaid exactly "0" leads to buying, and any other
				// value, null included, opens the course.
				if (Intrinsics.areEqual(model7.getIsPaid(), "0")) {
					adapter7.listener.onBuy(model7);
				} else {
					adapter7.listener.onOpen(model7);
				}
				return;
			case 25:
				NoteCategoryAdapter2 adapter8 = (NoteCategoryAdapter2) target;
				NoteCategoryModel model8 = (NoteCategoryModel) data;
				// Forwards the clicked note category unchanged to the adapter's listener.
				adapter8.listener.onNoteCategoryClicked(model8);
				return;
			case 26:
				OfflineCenterCourseAdapter adapter9 = (OfflineCenterCourseAdapter) target;
				OfflineCenterCourseModel model9 = (OfflineCenterCourseModel) data;
				Objects.requireNonNull(adapter9);
				Intent intent9 = new Intent(adapter9.activity, EmiActivity.class);
				intent9.putExtra("itemId", model9.getId());
				// Only the course id is passed to the EMI screen, under the "itemId" extra.
				adapter9.activity.startActivity(intent9);
				return;
			case 27:
				PdfNotesDynamicAdapter adapter12 = (PdfNotesDynamicAdapter) target;
				PDFNotesDynamicListDataModel model12 = (PDFNotesDynamicListDataModel) data;
				Objects.requireNonNull(adapter12);
				// Items with free status 1 do nothing on this click; a non-numeric status makes
				// parseInt throw.
				if (Integer.parseInt(model12.getFreeStatus()) != 1) {
					Context context = adapter12.mContext;
					// The adapter's context decides which activity method shows the payment UI;
					// any other context does nothing.
					if (context instanceof PDFDynamicCategoryActivity) {
						PDFDynamicCategoryActivity activity = (PDFDynamicCategoryActivity) context;
						int i12 = Integer.parseInt(model12.getId());
						int purchaseType = PurchaseType.DynamicNotes.getKey();
						String s = model12.getTitle();
						String inst = model12.getInstallmentAmount();
						// An installment amount other than empty, "-1" or "0" means the price is shown as EMI
						boolean emi = !AppHelper.isNullOrEmpty(inst) && !Intrinsics.areEqual(inst, "-1") && !Intrinsics.areEqual(inst, "0");
						// An installment of "1500" gives the label "EMI - 1500"; "0", "-1", null
						// or empty uses the plain price.
						String str = emi ? new StringBuilder("EMI - ").append(model12.getInstallmentAmount()).toString() : model12.getPrice();
						activity.showPaymentOptions(i12, purchaseType, s, str);
					} else if (context instanceof PDFNotesDynamicActivity) {
						PDFNotesDynamicActivity activity2 = (PDFNotesDynamicActivity) context;
						int i11 = Integer.parseInt(model12.getId());
						int purchaseType2 = PurchaseType.DynamicNotes.getKey();
						String s3 = model12.getTitle();
						String inst2 = model12.getInstallmentAmount();
						// Same EMI rule as above, applied for the notes activity.
						boolean emi2 = !AppHelper.isNullOrEmpty(inst2) && !Intrinsics.areEqual(inst2, "-1") && !Intrinsics.areEqual(inst2, "0");
						String str2 = emi2 ? new StringBuilder("EMI - ").append(model12.getInstallmentAmount()).toString() : model12.getPrice();
						activity2.showPaymentDialog(i11, purchaseType2, s3, str2);
					}
				}
				return;
			case 28:
				ConceptAdapter adapter15 = (ConceptAdapter) target;
				AllConceptModel model15 = (AllConceptModel) data;
				Objects.requireNonNull(adapter15);
				Intent conceptIntent = new Intent(adapter15.context, PaidCourseRecordActivity.class);
				// Course, subject, topic and purchased state come from the adapter's labels; only
				// the concept id comes from the clicked model.
				conceptIntent.putExtra("courseid", adapter15.labelOne);
				conceptIntent.putExtra("subjectid", adapter15.labelTwo);
				conceptIntent.putExtra("topicid", adapter15.labelThree);
				conceptIntent.putExtra("isPurchased", adapter15.labelFour);
				conceptIntent.putExtra("conceptid", model15.getConceptid());
				adapter15.context.startActivity(conceptIntent);
				return;
			default:
				// Handles id 11, the ids above 28 and any other unmatched id.
				SubjectAdapter subjectAdapter = (SubjectAdapter) target;
				MyCourseStudyModel subject = (MyCourseStudyModel) data;
				SubjectAdapter.SubjectListener subjectListener = subjectAdapter.listener;
				String subjectId = subject.getSubjectid();
				// The adapter's listener must be a RecordedFragment, otherwise the cast throws.
				RecordedFragment recordedFragment = (RecordedFragment) subjectListener;
				// The subject id is stored on the fragment before topics are requested; the
				// fragment is also passed to getAllTopics along with its course id.
				recordedFragment.subjectId = subjectId;
				recordedFragment.viewModel.getAllTopics(recordedFragment.courseId, subjectId, recordedFragment);
				return;
		}
	}

	/**
	 * Fixes the action id at 24, so the click runs case 24's buy-or-open choice for this course.
	 */
	public ActionClickListener3(CourseModel data, CourseFolderAdapter target) {
		actionId = 24;
		this.data = data;
		this.target = target;
	}
}
