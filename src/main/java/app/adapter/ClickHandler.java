/*
 * Routes clicks from many screens through one listener. The constructor stores a target object and
 * an action id, and onClick switches on that id, casts the target to the type that case expects,
 * and acts on it. Many cases just forward the click to another view, dismiss a dialog or toggle
 * visibility. Others check input before calling a view model, build a fragment with arguments and
 * swap it in, or start permission and camera requests. The id and the target's runtime type must
 * match, or the cast fails at click time; several cases also throw when a late-initialized field
 * of the target is still unset.
 */
package app.adapter;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.helpers.AppHelper;
import app.home.BookOrderFragment;
import app.home.CameraUploadFragment;
import app.home.CourseTabsFragment;
import app.home.CustomDoubtsFragment;
import app.home.DiscountFragment;
import app.home.FolderAllCoursesFragment;
import app.home.FolderCourseDetailFragment;
import app.home.HomeFragment2;
import app.home.ImagePickerFragment;
import app.home.MyCoursesFragment;
import app.home.OrderSummaryFragment;
import app.home.PaymentHelper2;
import app.home.QuizAttemptFragment;
import app.home.RequestFormFragment;
import app.ui.binding.ApplyViewBinding;
import app.ui.binding.ButtonBinding;
import app.ui.binding.FormRowHolder;
import app.ui.binding.OnlyBooksBinding;
import app.ui.binding.PaymentsDialogBinding;
import app.ui.binding.PinnedLayoutBinding;
import app.ui.binding.StyleBinding;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.RequestFormPostModel;
import com.tornevo.core.viewmodel.CustomDoubtsViewModel;
import com.tornevo.dream_classes.R;
import com.google.android.material.snackbar.Snackbar;

import app.util.ViewFinder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.youtube.player.YouTubePlayer;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the case in onClick: values 0 to 28 have actions, and any other value reaches default
     * and does nothing.
     */
    public final int actionId;
    /**
     * The object the chosen case casts and works on; its runtime type has to be the one that case
     * expects.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ArticleAdapter.ViewHolder shareArticle = (ArticleAdapter.ViewHolder) this.target;
                // Without the write-storage permission this tap only requests it, with request
                // code 9, and returns, so nothing is shared until the user taps again after
                // granting.
                if (ContextCompat.checkSelfPermission(shareArticle.adapter.context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    ActivityCompat.requestPermissions(shareArticle.adapter.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
                    return;
                }
                // The label is chosen by a case-insensitive match on "Daily", so "daily" also
                // takes the daily label. The title is quoted and the PDF link goes on its own
                // line. Both come from the article at the holder's current adapter position.
                String string = (shareArticle.adapter.articleType.equalsIgnoreCase("Daily") ? shareArticle.adapter.context.getResources().getString(R.string.daily_article_l, "Example Academy") : shareArticle.adapter.context.getResources().getString(R.string.monthly_article_l)) + " \"" + shareArticle.adapter.articles.get(shareArticle.getAdapterPosition()).getTitle() + "\" \n" + shareArticle.adapter.articles.get(shareArticle.getAdapterPosition()).getPdfLink() + "\n" + shareArticle.adapter.context.getResources().getString(R.string.download_the);
                Timber.d("Link - %s", shareArticle.adapter.articles.get(shareArticle.getAdapterPosition()).getPdfLink());
                Timber.d("text - %s", string);
                AppHelper.shareText(shareArticle.adapter.context, string);
                return;
            case 1:
                CourseContentAdapter courseContentAdapter = (CourseContentAdapter) this.target;
                // Throws at once on a null target, before the dialog is touched.
                Intrinsics.checkNotNullParameter(courseContentAdapter, "this$0");
                courseContentAdapter.dialog.dismiss();
                return;
            case 2:
                StyleBinding styleBinding = (StyleBinding) this.target;
                Intrinsics.checkNotNullParameter(styleBinding, "$this_apply");
                ((TextView) styleBinding.footer).callOnClick();
                return;
            case 3:
                ButtonBinding buttonBinding = (ButtonBinding) this.target;
                Intrinsics.checkNotNullParameter(buttonBinding, "$this_apply");
                buttonBinding.button.callOnClick();
                return;
            case 4:
                PinnedLayoutBinding pinnedLayoutBinding = (PinnedLayoutBinding) this.target;
                Intrinsics.checkNotNullParameter(pinnedLayoutBinding, "$this_apply");
                ((CardView) pinnedLayoutBinding.card).performClick();
                return;
            case 5:
                Context context = ((LiveVideoAdapter2) this.target).context;
                // Only informs the user; no playback starts from this case.
                Toast.makeText(context, context.getResources().getString(R.string.video_not_live_now), Toast.LENGTH_SHORT).show();
                return;
            case 6:
                ((LiveClassAdapter.LiveClassViewHolder) this.target).watchButton.performClick();
                return;
            case 7:
                OnlyBooksBinding onlyBooksBinding = (OnlyBooksBinding) this.target;
                Intrinsics.checkNotNullParameter(onlyBooksBinding, "$this_apply");
                // Forwards the tap to the root view so the root's listener handles the whole item.
                onlyBooksBinding.getRoot().performClick();
                return;
            case 8:
                ApplyViewBinding applyViewBinding = (ApplyViewBinding) this.target;
                Intrinsics.checkNotNullParameter(applyViewBinding, "$this_apply");
                applyViewBinding.getRoot().performClick();
                return;
            case 9:
                ((LinearLayout) ((RecordsAdapter.PdfViewHolder) this.target).binding.container).callOnClick();
                return;
            case 10:
                ItemAdapter.ItemViewHolder itemViewHolder = (ItemAdapter.ItemViewHolder) this.target;
                ItemAdapter itemAdapter = itemViewHolder.this$0;
                // The listener is optional; with none set the tap is ignored.
                ItemListener itemListener = itemAdapter.listener;
                if (itemListener != null) {
                    // Passes the item at the holder's current adapter position, read at click time
                    // rather than at bind time.
                    itemListener.onItemSelected(itemAdapter.items.get(itemViewHolder.getAdapterPosition()));
                    return;
                }
                return;
            case 11:
                ExpandableAdapter.ExpandableViewHolder expandableViewHolder = (ExpandableAdapter.ExpandableViewHolder) this.target;
                // Each tap flips the details section.
                if (expandableViewHolder.details.getVisibility() == View.GONE) {
                    expandableViewHolder.details.setVisibility(View.VISIBLE);
                    return;
                } else {
                    expandableViewHolder.details.setVisibility(View.GONE);
                    return;
                }
            case 12:
                ((LiveVideosFragment) this.target).dialog.dismiss();
                return;
            case 13:
                FaqAdapter.FaqViewHolder faqViewHolder = (FaqAdapter.FaqViewHolder) this.target;
                if (faqViewHolder.answerLayout.getVisibility() == View.GONE) {
                    faqViewHolder.answerLayout.setVisibility(View.VISIBLE);
                    // The arrow follows the answer's state: drop-up while the answer shows,
                    // drop-down once it is hidden again.
                    faqViewHolder.questionView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up, 0);
                    return;
                } else {
                    faqViewHolder.answerLayout.setVisibility(View.GONE);
                    faqViewHolder.questionView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);
                    return;
                }
            case 14:
                ((LiveVideoFragment) this.target).dialog.dismiss();
                return;
            case 15:
                BookOrderFragment bookOrderFragment = (BookOrderFragment) this.target;
                // Only a trimmed length of exactly 6 is accepted, and digits are not checked. For
                // example, " 560001 " trims to 6 characters and is sent for verification, while
                // "5600" shows the snackbar.
                if (bookOrderFragment.pincodeInput.getText().toString().trim().length() == 6) {
                    // The trimmed text is sent with the fragment's order data, so spaces around
                    // the pincode never reach the view model.
                    bookOrderFragment.viewModel.verifyPincode(bookOrderFragment.pincodeInput.getText().toString().trim(), bookOrderFragment.orderData);
                    return;
                } else {
                    Snackbar.make(bookOrderFragment.getView(), bookOrderFragment.getResources().getString(R.string.please_enter_your_pincode), 0).show();
                    return;
                }
            case 16:
                CourseTabsFragment courseTabsFragment = (CourseTabsFragment) this.target;
                // Fails fast on a null target before any fragment is built.
                Objects.requireNonNull(courseTabsFragment);
                RequestFormFragment requestFormFragment = new RequestFormFragment();
                Bundle bundle = new Bundle();
                // The new form fragment gets the current course id under the key "courseid".
                bundle.putString("courseid", courseTabsFragment.courseId);
                requestFormFragment.setArguments(bundle);
                // Replaces whatever sits in fragment_container, tagged so the fragment can be
                // found again by that tag.
                ViewFinder.replaceFragment(courseTabsFragment.activity, R.id.fragment_container, requestFormFragment, "RequestFormFragment");
                return;
            case 17:
                ((YouTubePlayer) this.target).play();
                return;
            case 18:
                CameraUploadFragment cameraUploadFragment = (CameraUploadFragment) this.target;
                int requestCode = CameraUploadFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(cameraUploadFragment, "this$0");
                FormRowHolder formRowHolder = cameraUploadFragment.binding;
                // The binding is set up late; if it is still null this throws instead of touching
                // the layouts.
                if (formRowHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RelativeLayout) formRowHolder.footerLayout).setVisibility(View.GONE);
                FormRowHolder formRowHolder2 = cameraUploadFragment.binding;
                if (formRowHolder2 != null) {
                    ((LinearLayout) formRowHolder2.topLayout).setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 19:
                CustomDoubtsFragment customDoubtsFragment = (CustomDoubtsFragment) this.target;
                Intrinsics.checkNotNullParameter(customDoubtsFragment, "this$0");
                // With no image picked, the doubt is posted with an empty string and nothing is
                // uploaded.
                if (customDoubtsFragment.getSelectedImageUri() == null) {
                    customDoubtsFragment.postDoubt("");
                    return;
                }
                CustomDoubtsViewModel customDoubtsViewModel = customDoubtsFragment.viewModel;
                // The view model, fragment and course id must all be set up before an upload; the
                // first one missing throws, naming that field.
                if (customDoubtsViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                CustomDoubtsFragment targetFragment = customDoubtsFragment.currentFragment;
                if (targetFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragment");
                    throw null;
                }
                String courseId = customDoubtsFragment.courseId;
                if (courseId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("courseId");
                    throw null;
                }
                ContentResolver contentResolver = customDoubtsFragment.requireActivity().getContentResolver();
                Uri imageUri = customDoubtsFragment.getSelectedImageUri();
                Intrinsics.checkNotNull(imageUri);
                InputStream openInputStream;
                try {
                    // A FileNotFoundException is rethrown unchecked through sneakyThrow, so it
                    // leaves onClick without being declared and no upload is started.
                    openInputStream = contentResolver.openInputStream(imageUri);
                } catch (FileNotFoundException e) {
                    throw sneakyThrow(e);
                }
                Intrinsics.checkNotNull(openInputStream);
                // Hands the open stream to the view model together with the target fragment and
                // course id.
                customDoubtsViewModel.uploadAudio(targetFragment, courseId, openInputStream);
                return;
            case 20:
                HomeFragment2 homeFragment2 = (HomeFragment2) this.target;
                // Toggles between "en" and "hi". Any other stored value is left as it is, but the
                // activity is still restarted below.
                if ("en".equals(homeFragment2.settingViewModel.getLanguage())) {
                    homeFragment2.settingViewModel.setLanguage("hi");
                } else if ("hi".equals(homeFragment2.settingViewModel.getLanguage())) {
                    homeFragment2.settingViewModel.setLanguage("en");
                }
                // Restarts with the same intent: the current intent is read, the activity
                // finishes, and the same intent is started again, so the screen rebuilds under the
                // new language. The context must be an Activity for the cast to work.
                Intent intent = ((Activity) homeFragment2.context).getIntent();
                homeFragment2.getActivity().finish();
                homeFragment2.getActivity().startActivity(intent);
                return;
            case 21:
                FolderAllCoursesFragment folderAllCoursesFragment = (FolderAllCoursesFragment) this.target;
                Intrinsics.checkNotNullParameter(folderAllCoursesFragment, "this$0");
                PaymentsDialogBinding paymentsDialogBinding = folderAllCoursesFragment.paymentsBinding;
                // Shows the coupon section of the payments dialog; this throws if the dialog
                // binding has not been created yet.
                if (paymentsDialogBinding != null) {
                    paymentsDialogBinding.couponLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
            case 22:
                FolderCourseDetailFragment folderCourseDetailFragment = (FolderCourseDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(folderCourseDetailFragment, "this$0");
                // Clears any stored installment model by writing null under its key, before the
                // purchase notification is saved.
                AppHelper.getPreferences(folderCourseDetailFragment.getActivity()).edit().putString("COURSE_INSTALLMENT_MODEL", null).apply();
                FragmentActivity requireActivity = folderCourseDetailFragment.requireActivity();
                CourseModel courseModel = folderCourseDetailFragment.courseModel;
                if (courseModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                }
                String courseName = courseModel.getCourseName();
                Intrinsics.checkNotNullExpressionValue(courseName, "courseModel.courseName");
                CourseModel courseModel2 = folderCourseDetailFragment.courseModel;
                if (courseModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                }
                String id = courseModel2.getId();
                Intrinsics.checkNotNullExpressionValue(id, "courseModel.id");
                CourseModel courseModel3 = folderCourseDetailFragment.courseModel;
                if (courseModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                }
                String courseThumbnail = courseModel3.getCourseThumbnail();
                Intrinsics.checkNotNullExpressionValue(courseThumbnail, "courseModel.courseThumbnail");
                CourseModel courseModel4 = folderCourseDetailFragment.courseModel;
                if (courseModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                }
                String test_series_id = courseModel4.getTest_series_id();
                Intrinsics.checkNotNullExpressionValue(test_series_id, "courseModel.test_series_id");
                PurchaseType purchaseType = PurchaseType.FolderCourse;
                // The notification carries the course's name, id, thumbnail and test series id,
                // with the FolderCourse type; each getter's result is checked above and throws if
                // it is null.
                AppHelper.savePurchaseNotification(requireActivity, new PurchaseNotificationModel(courseName, id, courseThumbnail, test_series_id, purchaseType));
                CourseModel courseModel5 = folderCourseDetailFragment.courseModel;
                if (courseModel5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                }
                // For example, "EMI - 1200" becomes 1200, which is not negative, so pricing plans
                // are shown. "-5" on a course whose paid flag is "0" shows the toast. A price that
                // is still not an integer after the prefix is removed makes parseInt throw
                // NumberFormatException.
                String price = courseModel5.getPrice();
                Intrinsics.checkNotNullExpressionValue(price, "courseModel.price");
                // An "EMI - " price is read without its prefix. The toast shows only for a
                // negative price on a course whose paid flag is "0"; every other case goes on to
                // the pricing plans.
                if (Integer.parseInt(price.replace("EMI - ", "")) < 0) {
                    CourseModel courseModel6 = folderCourseDetailFragment.courseModel;
                    if (courseModel6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                        throw null;
                    }
                    if (Intrinsics.areEqual("0", courseModel6.getIsPaid().toString())) {
                        Toast.makeText(folderCourseDetailFragment.getActivity(), AppHelper.getStringResource(R.string.price_invalid), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                folderCourseDetailFragment.showPricingPlans();
                return;
            case 23:
                DiscountFragment discountFragment = (DiscountFragment) this.target;
                // The dialog is dismissed before the payment call, and the call gets the stored
                // product id and amount with three zeros.
                discountFragment.dialog.dismiss();
                discountFragment.paymentHelper.callPaymentApi(discountFragment.productId, discountFragment.amount, 0, 0, 0);
                return;
            case 24:
                ImagePickerFragment imagePickerFragment = (ImagePickerFragment) this.target;
                int requestType = ImagePickerFragment.REQUEST_TYPE;
                Intrinsics.checkNotNullParameter(imagePickerFragment, "this$0");
                // Checks run in order: purchase needed, then camera permission, then a camera app.
                // The first check that fails ends the tap.
                if (imagePickerFragment.isPurchaseRequired()) {
                    Toast.makeText(imagePickerFragment.context, "You have to purchase the course to post doubts", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!AppHelper.hasCameraPermission(imagePickerFragment.requireActivity())) {
                    ActivityResultLauncher<String> permissionLauncher = imagePickerFragment.cameraPermission;
                    if (permissionLauncher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraPermission");
                        throw null;
                    }
                    // Only the permission request starts; the capture does not follow on this tap.
                    permissionLauncher.launch("android.permission.CAMERA");
                    return;
                }
                Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");
                // If no app can handle image capture, the tap does nothing.
                if (intent2.resolveActivity(imagePickerFragment.requireActivity().getPackageManager()) != null) {
                    File file = null;
                    try {
                        file = AppHelper.createImageFile(imagePickerFragment.requireContext());
                    } catch (IOException e) {
                        // without an image file the camera is not started
                    }
                    if (file != null) {
                        String absolutePath = file.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "it.absolutePath");
                        // The file path is kept on the fragment so it outlives this click handler.
                        imagePickerFragment.currentPhotoPath = absolutePath;
                        // The camera app gets a content URI from FileProvider under the authority
                        // formed by the package name plus ".provider", not the raw file path.
                        Uri photoUri = FileProvider.getUriForFile(imagePickerFragment.requireContext(), imagePickerFragment.requireActivity().getApplicationContext().getPackageName() + ".provider", file);
                        Intrinsics.checkNotNullExpressionValue(photoUri, "getUriForFile(\n         …                        )");
                        ActivityResultLauncher<Uri> pictureLauncher = imagePickerFragment.takePicture;
                        if (pictureLauncher != null) {
                            pictureLauncher.launch(photoUri);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("takePicture");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            case 25:
                PaymentHelper2 paymentHelper2 = (PaymentHelper2) this.target;
                int status = PaymentHelper2.DEFAULT_STATUS;
                Objects.requireNonNull(paymentHelper2);
                // A fresh order item copies colors, sizes, price, status, and the product's
                // installment amount and id. It and the source product travel to the summary
                // screen as serializable arguments under "order" and "originalProduct".
                ProductDataItem productDataItem = new ProductDataItem();
                OrderSummaryFragment orderSummaryFragment = new OrderSummaryFragment();
                Bundle bundle2 = new Bundle();
                productDataItem.setColors(paymentHelper2.colors);
                productDataItem.setSizes(paymentHelper2.sizes);
                productDataItem.setPrice(paymentHelper2.price);
                productDataItem.setInstallmentAmount(paymentHelper2.product.getInstallmentAmount());
                productDataItem.setId(paymentHelper2.product.getId());
                productDataItem.setStatus(paymentHelper2.status);
                bundle2.putSerializable("order", productDataItem);
                bundle2.putSerializable("originalProduct", paymentHelper2.product);
                orderSummaryFragment.setArguments(bundle2);
                FragmentManager supportFragmentManager = paymentHelper2.getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.replace(R.id.frame, orderSummaryFragment, null);
                // commitAllowingStateLoss lets the replace go ahead even after the activity's
                // state is saved, at the cost that the change may not survive a restore.
                transaction.commitAllowingStateLoss();
                return;
            case 26:
                QuizAttemptFragment quizAttemptFragment = (QuizAttemptFragment) this.target;
                // Shows the question before currentIndex, using the zero-based index currentIndex
                // - 1. For example, 3 shows questions.get(2). An index of 0 makes get throw
                // IndexOutOfBoundsException.
                quizAttemptFragment.showQuestion(quizAttemptFragment.questions.get(quizAttemptFragment.currentIndex - 1), quizAttemptFragment.currentIndex - 1);
                return;
            case 27:
                RequestFormFragment formFragment = (RequestFormFragment) this.target;
                // Fields are checked in the order exam, subject, topic, comment. The first one
                // that is empty or only whitespace gets its own error and stops the submit.
                if (!((EditText) formFragment.binding.examField).getText().toString().isEmpty() && ((EditText) formFragment.binding.examField).getText().toString().trim().length() != 0) {
                    if (!((EditText) formFragment.binding.subjectField).getText().toString().isEmpty() && ((EditText) formFragment.binding.subjectField).getText().toString().trim().length() != 0) {
                        if (!((EditText) formFragment.binding.topicField).getText().toString().isEmpty() && ((EditText) formFragment.binding.topicField).getText().toString().trim().length() != 0) {
                            if (!((EditText) formFragment.binding.commentField).getText().toString().isEmpty() && ((EditText) formFragment.binding.commentField).getText().toString().trim().length() != 0) {
                                AppHelper.hideKeyboard(formFragment.getActivity());
                                // The keyboard is hidden first. The untrimmed texts are posted in
                                // the order course id, exam, comment, subject, topic, category.
                                formFragment.viewModel.postRequest(formFragment, new RequestFormPostModel(formFragment.courseId, ((EditText) formFragment.binding.examField).getText().toString(), ((EditText) formFragment.binding.commentField).getText().toString(), ((EditText) formFragment.binding.subjectField).getText().toString(), ((EditText) formFragment.binding.topicField).getText().toString(), formFragment.category));
                                return;
                            }
                            formFragment.showError("Comment Field is Missing");
                            return;
                        }
                        formFragment.showError("Topic Field is Missing");
                        return;
                    }
                    formFragment.showError("Subject Field is Missing");
                    return;
                }
                formFragment.showError("Exam Field is Missing");
                return;
            case 28:
                MyCoursesFragment myCoursesFragment = (MyCoursesFragment) this.target;
                // Without a selected file path only a toast is shown. Otherwise loading is shown
                // before the test id, file path and typed text go to the upload.
                if (AppHelper.isNullOrEmpty(myCoursesFragment.filePath)) {
                    Context activity = myCoursesFragment.activity;
                    Toast.makeText(activity, activity.getResources().getString(R.string.please_select_the_file_to_upload), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    myCoursesFragment.activity.showLoading();
                    myCoursesFragment.viewModel.uploadTestSubjective(myCoursesFragment.testId, myCoursesFragment.filePath, ((EditText) myCoursesFragment.binding.input).getText().toString());
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Stores its arguments without checks; mistakes show only when the click arrives.
     */
    public ClickHandler(Object obj, int actionId) {
        this.actionId = actionId;
        this.target = obj;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so the compiler asks for no throws
        // clause. The cast is erased at runtime, so the original exception object is thrown
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(e) to
        // end a branch.
        throw (T) thrown;
    }
}
