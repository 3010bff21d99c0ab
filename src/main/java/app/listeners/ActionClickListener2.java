/*
 * Handles many unrelated clicks with one listener class. Each instance pairs a target object with
 * a case number, and onClick switches on that number, casts the target to the type that case
 * expects, and acts on it. Most cases only reach into public fields of an activity, fragment,
 * adapter, holder or view binding, for example to dismiss a dialog, toggle views or forward the
 * click to another view. Other cases build dialogs and wire new listeners into them, check
 * permissions before starting work, or validate input before a network or payment call. A target
 * whose type does not match its case fails with ClassCastException at the cast.
 */
package app.listeners;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.adapter.ClickDispatcher;
import app.adapter.ClickHandler;
import app.adapter.CouponAdapter;
import app.adapter.DialogHolder;
import app.adapter.DispatchClickListener;
import app.adapter.GalleryClickListener;
import app.adapter.LiveClassAdapter3;
import app.adapter.LiveVideoHolder;
import app.adapter.RecordedClassAdapter;
import app.dispatch.ActionRunnable;
import app.helpers.AppHelper;
import app.home.BaseFragment;
import app.home.CameraUploadFragment;
import app.home.ChangePasswordFragment;
import app.home.CouponApplyListener;
import app.home.CustomDoubtsFragment;
import app.home.DialogOkListener;
import app.home.DiscountClickListener;
import app.home.DiscountFragment;
import app.home.DoubtDetailFragment;
import app.home.GeneralFragment;
import app.home.ImagePickerFragment;
import app.home.InstructorFragment;
import app.home.MainPagerFragment;
import app.home.MyCourseFragment;
import app.home.ProfileFragment;
import app.home.ProfileUpdateCallback;
import app.home.QuestionAnswerListener;
import app.home.QuizAttemptFragment;
import app.home.SolutionLanguageListener;
import app.home.TestSeriesPaymentFragment;
import app.network.ApiClient;
import app.ui.binding.ApplyViewBinding;
import app.ui.binding.AttemptItemBinding;
import app.ui.binding.CourseCardBinding2;
import app.ui.binding.CourseWithSliderBinding;
import app.ui.binding.FormRowHolder;
import app.ui.binding.PaymentsDialogBinding;
import app.ui.binding.ScreenBinding;
import app.util.ViewFinder;

import androidx.core.app.ActivityCompat;
import kotlin.jvm.internal.Intrinsics;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseLiveDoubtsActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.activity.VideoDoubtPlayerActivity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.dream_classes.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.HashMap;
import java.util.Objects;
import java.util.regex.Pattern;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Object the chosen case acts on; its runtime type must match what that case casts it to.
     */
    public final Object target;
    /**
     * Selects the branch in onClick: values 0 to 28 each have their own case, and any other value
     * falls to the password-change branch.
     */
    public final int caseId;


    @Override
    public void onClick(View v) {
        switch (caseId) {
            case 0: {
                // The progress dialog is stored on the activity rather than in a local, so it
                // stays reachable after this method returns; the terms dialog is closed first so
                // the two dialogs never show together.
                TestActivity testActivity = (TestActivity) target;
                testActivity.termsDialog.dismiss();
                testActivity.progressDialog = new ProgressDialog(testActivity);
                if (testActivity.isQuiz)
                    testActivity.progressDialog.setMessage("Loading Quiz...");
                else
                    testActivity.progressDialog.setMessage("Loading Test...");
                testActivity.progressDialog.setTitle("Please wait");
                testActivity.progressDialog.show();
                // The test sections start loading only after the progress dialog is already
                // visible.
                testActivity.testViewModel.fetchTestSection(testActivity);
                break;
            }
            case 1: {
                final UpTeacherDetailsActivity activity = (UpTeacherDetailsActivity) target;
                // Only shows the loading overlay; nothing else happens on this click.
                activity.loadingLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                final UploadImageActivity activity = (UploadImageActivity) target;
                int defaultValue = UploadImageActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Each read of binding is checked again, and an unset binding throws
                // UninitializedPropertyAccessException rather than a plain NullPointerException.
                CourseWithSliderBinding courseWithSliderBinding = activity.binding;
                if (courseWithSliderBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Hides the image preview and shows the selection controls again.
                RelativeLayout imageLayout = (RelativeLayout) courseWithSliderBinding.imageLayout;
                imageLayout.setVisibility(View.GONE);
                CourseWithSliderBinding courseWithSliderBinding1 = activity.binding;
                if (courseWithSliderBinding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                LinearLayout selectLayout = (LinearLayout) courseWithSliderBinding1.selectLayout;
                selectLayout.setVisibility(View.VISIBLE);

                break;
            }
            case 3: {
                final Activity activity = (VideoDoubtPlayerActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A mutable float box that is handed to both the rating-bar listener and the
                // submit listener, so both refer to the same value once the dialog is built.
                kotlin.jvm.internal.Ref.FloatRef ratingHolder = new kotlin.jvm.internal.Ref.FloatRef();
                View inflate = activity.getLayoutInflater().inflate(R.layout.rating_dialog_layout, null, false);
                // missingId tracks which lookup is being tried, so the exception at the end names
                // the first absent view; if rating exists but submit does not, the message names
                // R.id.submit.
                int missingId = R.id.rating;
                RatingBar ratingBar = (RatingBar) ViewFinder.findChildView(inflate, R.id.rating);
                if (ratingBar != null) {
                    missingId = R.id.submit;
                    Button button = (Button) ViewFinder.findChildView(inflate, R.id.submit);
                    if (button != null) {
                        // The inflated root is itself a LinearLayout, and it becomes the dialog
                        // content.
                        LinearLayout linearLayout = (LinearLayout) inflate;

                        Dialog dialog = new Dialog(activity);
                        dialog.setContentView(linearLayout);
                        // Touching outside leaves the dialog open, but it can still be cancelled
                        // with the back key.
                        dialog.setCanceledOnTouchOutside(false);
                        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(ratingHolder));
                        button.setOnClickListener(new TestTitleClickListener(activity, ratingHolder, dialog, 9));
                        dialog.show();
                        break;
                    }
                }
                // Reached only when a lookup returned null; on success the break above skips it.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            case 4: {
                final VideoDownloadActivity activity = (VideoDownloadActivity) target;
                // Records which download option was chosen before any permission path runs.
                activity.selectedDownload = "1";
                // From API 33 (TIRAMISU) the download starts with no READ_EXTERNAL_STORAGE check
                // at all.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.startDownload(activity.downloadLink);
                    return;
                }
                int permissionState = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
                if (permissionState == PackageManager.PERMISSION_GRANTED) {
                    activity.startDownload(activity.downloadLink);
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
                } else {
                    // 10011 is the request code that comes back with the permission result; the
                    // download is not started on this path.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10011);
                }
                break;
            }
            case 5: {
                final YoutubePlayer2Activity activity = (YoutubePlayer2Activity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ScreenBinding screenBinding = activity.binding;
                if (screenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((YouTubePlayerView) screenBinding.actionView).toggleFullScreen();
                break;
            }
            case 6: {
                final CouponAdapter.CouponViewHolder holder = (CouponAdapter.CouponViewHolder) target;
                // The button is disabled at once, and ActionRunnable case 11 is posted to run 2500
                // ms later on this thread's Handler, so repeated taps within that window do
                // nothing here.
                holder.button.setEnabled(false);
                new Handler().postDelayed(new ActionRunnable(holder, 11), 2500);
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder has no
                // current position, for example while its item is being removed; in that case no
                // item is reported.
                if (holder.adapter.listener != null && holder.getAdapterPosition() != -1) {
                    CouponAdapter adapter = holder.adapter;
                    adapter.listener.onModelClicked(adapter.items.get(holder.getAdapterPosition()));
                }
                break;
            }
            case 7: {
                final LiveClassAdapter3.YoutubeLiveViewHolder holder = (LiveClassAdapter3.YoutubeLiveViewHolder) target;
                // Forwards the click to the watch layout so that its own listener handles it.
                LinearLayout linearLayout = (LinearLayout) holder.binding.watchLayout;
                linearLayout.performClick();
                break;
            }
            case 8: {
                RecordedClassAdapter recordedClassAdapter = (RecordedClassAdapter) target;
                recordedClassAdapter.dialog.dismiss();
                break;
            }
            case 9: {
                final ApplyViewBinding binding = (ApplyViewBinding) target;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // performClick runs the root's click listener and also plays the click sound and
                // sends the accessibility event.
                binding.getRoot().performClick();
                break;
            }

            case 10: {
                final AttemptItemBinding binding = (AttemptItemBinding) target;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                LinearLayout linearLayout = (LinearLayout) binding.thumbnailLayout;
                // callOnClick only invokes the thumbnail layout's listener, with no sound and no
                // accessibility event.
                linearLayout.callOnClick();
                break;
            }

            case 11: {
                final DialogHolder holder = (DialogHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                holder.dialog.dismiss();
                break;
            }
            case 12: {
                CourseCardBinding2 binding = (CourseCardBinding2) target;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // Forwards the click to the course button's listener through callOnClick.
                binding.courseButton.callOnClick();
                break;
            }
            case 13: {
                final LiveVideoHolder videoHolder = (LiveVideoHolder) target;
                videoHolder.dialog.dismiss();
                break;
            }
            case 14: {
                final LiveVideoHolder.ItemViewHolder adapterHolder = (LiveVideoHolder.ItemViewHolder) target;
                final LiveVideoHolder outerHolder = adapterHolder.holder;
                // The toast uses the outer holder's context, which the item holder reaches only
                // through its holder field.
                Toast.makeText(outerHolder.context, outerHolder.context.getResources().getString(R.string.video_not_live_now), Toast.LENGTH_SHORT).show();
                break;
            }
            case 15: {
                final CameraUploadFragment camera = (CameraUploadFragment) target;
                int defaultValue = CameraUploadFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(camera, "this$0");
                // Opens the live doubts screen, then resets this form: it hides the footer, shows
                // the top layout, clears the selected image and restores the placeholder icon.
                FragmentActivity fragmentActivity = camera.requireActivity();
                Intent uploadIntent = new Intent(fragmentActivity, CourseLiveDoubtsActivity.class);
                camera.startActivity(uploadIntent);

                FormRowHolder formRowHolder = camera.binding;
                if (formRowHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RelativeLayout rightLayout = (RelativeLayout) formRowHolder.footerLayout;
                rightLayout.setVisibility(View.GONE);

                FormRowHolder formRowHolder1 = camera.binding;
                if (formRowHolder1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                LinearLayout header = (LinearLayout) formRowHolder1.topLayout;
                header.setVisibility(View.VISIBLE);

                camera.selectedImage = null;

                FormRowHolder formRowHolder2 = camera.binding;
                if (formRowHolder2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ImageView icon = (ImageView) formRowHolder2.badgeView;
                Resources resources = camera.getResources();
                Resources.Theme newTheme = camera.getResources().newTheme();
                icon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.sample_image_placeholder, newTheme));

                break;
            }
            case 16: {
                final DoubtDetailFragment detail = (DoubtDetailFragment) target;
                int defaultValue = DoubtDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(detail, "this$0");
                // Copies the id, text and audio of the loaded doubt into a record model and opens
                // it; doubt must be set before this click, or UninitializedPropertyAccessException
                // is thrown.
                DoubtListDataModel doubtListDataModel = detail.doubt;
                if (doubtListDataModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("doubt");
                    throw null;
                }
                String id = doubtListDataModel.getId();
                DoubtListDataModel doubtListDataModel1 = detail.doubt;
                if (doubtListDataModel1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("doubt");
                    throw null;
                }
                String doubt = doubtListDataModel1.getDoubt();
                DoubtListDataModel doubtListDataModel2 = detail.doubt;
                if (doubtListDataModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("doubt");
                    throw null;
                }
                String audio = doubtListDataModel2.getAudio();

                AllRecordModel record = new AllRecordModel(id, doubt, audio);
                detail.openRecord(record);
                break;
            }
            case 17: {
                // Only dismisses the passed dialog; no fragment is touched.
                final Dialog dialog = (Dialog) target;
                int defaultValue = DoubtDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            }
            case 18: {
                final Fragment doubts = (CustomDoubtsFragment) target;
                Intrinsics.checkNotNullParameter(doubts, "this$0");
                Context context = doubts.requireContext();

                // A fresh cancelable dialog is built on every click with a transparent window
                // background; getWindow() is checked for non-null before use.
                Dialog dialog = new Dialog(context);
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawableResource(android.R.color.transparent);

                // The content view must be set before the findViewById calls below, since they
                // search its layout. Camera, gallery and choose_audio get listeners that hold both
                // the dialog and the fragment, while close gets one that holds only the dialog. A
                // missing id gives a NullPointerException.
                dialog.setContentView(R.layout.image_dialog);
                ((Button) dialog.findViewById(R.id.camera)).setOnClickListener(new app.adapter.ActionClickListener2(dialog, doubts, 17));
                ((Button) dialog.findViewById(R.id.gallery)).setOnClickListener(new GalleryClickListener(dialog, doubts, 13));
                ((Button) dialog.findViewById(R.id.choose_audio)).setOnClickListener(new DispatchClickListener(dialog, doubts, 16));
                ((ImageView) dialog.findViewById(R.id.close)).setOnClickListener(new ClickDispatcher(dialog, 12));

                dialog.show();
                break;
            }
            case 19: {
                final BaseFragment fragment = (GeneralFragment) target;
                final int result = GeneralFragment.DEFAULT_VALUE;
                // Asks the dashboard view model to disable the account, passing the fragment
                // along.
                fragment.dashboardViewModel.disableAccount(fragment);
                break;
            }
            case 20: {
                final DiscountFragment fragment = (DiscountFragment) target;
                final int defaultValue = DiscountFragment.DEFAULT_VALUE;

                // Fails fast with NullPointerException if the target is null.
                Objects.requireNonNull(fragment);

                FragmentActivity context = fragment.getActivity();

                // A new bottom sheet is created on every click, and the fragment's coupon view
                // fields are repointed at its views, so those fields refer to the newest sheet.
                fragment.paymentsDialog = new BottomSheetDialog(context);
                fragment.paymentsDialog.setContentView(R.layout.dialog_payments);

                fragment.paymentsDialog.setCanceledOnTouchOutside(true);

                fragment.applyCouponView = fragment.paymentsDialog.findViewById(R.id.apply_coupon);

                fragment.couponLayout = fragment.paymentsDialog.findViewById(R.id.coupon_layout);
                fragment.couponText = fragment.paymentsDialog.findViewById(R.id.coupon_text);
                fragment.submitCouponLayout = fragment.paymentsDialog.findViewById(R.id.submit_coupon);

                fragment.couponMessageLayout = fragment.paymentsDialog.findViewById(R.id.coupon_message_layout);
                fragment.couponIcon = fragment.paymentsDialog.findViewById(R.id.coupon_icon);
                fragment.couponMessage = fragment.paymentsDialog.findViewById(R.id.coupon_message);

                // The apply-coupon entry is visible only when the discount config enables
                // discounts.
                if (fragment.discountConfig.isDiscountEnabled()) {
                    fragment.applyCouponView.setVisibility(View.VISIBLE);
                } else {
                    fragment.applyCouponView.setVisibility(View.GONE);
                }

                // Wires three listeners: apply coupon, submit coupon, and the payment layout
                // through ClickHandler case 23.
                fragment.applyCouponView.setOnClickListener(new CouponApplyListener(fragment));
                fragment.submitCouponLayout.setOnClickListener(new DiscountClickListener(fragment));
                LinearLayout linearLayout = fragment.paymentsDialog.findViewById(R.id.razorpay_layout);
                linearLayout.setOnClickListener(new ClickHandler(fragment, 23));

                if (!fragment.paymentsDialog.isShowing()) {
                    fragment.paymentsDialog.show();
                }
                break;
            }
            case 21: {
                final InstructorFragment instructor = (InstructorFragment) target;
                instructor.performSearch();
                break;
            }
            case 22: {
                final ImagePickerFragment picker = (ImagePickerFragment) target;
                final int defaultValue = ImagePickerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(picker, "this$0");
                // Users without a purchase get a toast and no picker, and no permission request is
                // made.
                if (picker.isPurchaseRequired()) {
                    Toast.makeText(picker.context, "You have to purchase the course to post doubts", Toast.LENGTH_SHORT).show();
                } else {
                    // Write access is only checked up to Android 9
                    boolean hasPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? (
                            ContextCompat.checkSelfPermission(picker.requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                    && ContextCompat.checkSelfPermission(picker.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                            : ContextCompat.checkSelfPermission(picker.requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

                    // Example: on API 28 both read and write must be granted, on API 30 only
                    // READ_EXTERNAL_STORAGE is checked, and on API 33 no check is made.
                    if (hasPermission) {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_PICK);
                        // galleryLauncher must be set before this click; when it is null,
                        // UninitializedPropertyAccessException is thrown instead of launching.
                        androidx.activity.result.ActivityResultLauncher<Intent> launcher = picker.galleryLauncher;
                        if (launcher != null) {
                            launcher.launch(Intent.createChooser(intent, AppHelper.getString(R.string.select_image)));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("galleryLauncher");
                            throw null;
                        }
                    } else {
                        // Without permission the picker is not opened; the fragment asks for
                        // storage access instead.
                        picker.requestStoragePermission();
                    }
                }
                break;
            }
            case 23: {
                final MyCourseFragment myCourseFragment = (MyCourseFragment) target;
                final int defaultArg = MyCourseFragment.DEFAULT_ARG;
                Objects.requireNonNull(myCourseFragment);
                // "Browse courses" on the empty list opens the course list.
                myCourseFragment.startActivity(new Intent(myCourseFragment.getActivity(), CourseActivity.class));
                break;
            }
            case 24: {
                ((MainPagerFragment) target).binding.viewPager.setCurrentItem(0);
                break;
            }
            case 25: {
                final ProfileFragment fragment = (ProfileFragment) target;
                final int defaultId = ProfileFragment.DEFAULT_ID;
                // Connectivity here only means that an active network exists; getActiveNetworkInfo
                // returns null when none is active.
                Boolean connected = (((ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null);
                if (connected) {
                    String name = fragment.binding.nameInput.getText().toString().trim();
                    Intrinsics.checkNotNullParameter(name, "s");

                    // The name is checked first, and the phone is validated only when the name is
                    // present, so at most one toast is shown.
                    boolean nameBlank = AppHelper.isBlank(name);

                    boolean valid = true;

                    if (nameBlank) {
                        Toast.makeText(fragment.getActivity(), "Your Name cannot be blank", Toast.LENGTH_SHORT).show();
                        valid = false;
                    } else {
                        String phone = fragment.binding.phoneInput.getText().toString().trim();
                        Intrinsics.checkNotNullParameter(phone, "s");
                        // Phone pattern: an optional +91, 91, 091 or 0091 with an optional hyphen,
                        // or a single leading 0, followed by ten digits starting with 6 to 9.
                        // Example: '+91-9876543210' and '09876543210' pass, while '5876543210'
                        // fails on its first digit.
                        valid = (!AppHelper.isBlank(phone) && Pattern.compile("^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$").matcher(phone).matches());

                        if (!valid) {
                            Toast.makeText(fragment.getActivity(), AppHelper.getString(R.string.please_enter_your_phone_number_validation), Toast.LENGTH_SHORT).show();

                        }
                    }

                    if (valid) {
                        FragmentActivity activity = fragment.getActivity();
                        // The progress dialog goes to ProfileUpdateCallback together with the
                        // fragment, so it is still held after this method returns.
                        ProgressDialog progressDialog = new ProgressDialog(activity);
                        progressDialog.setTitle("Updating Profile");
                        progressDialog.setMessage("Please wait...");
                        progressDialog.show();
                        // Only the name comes from the form; the user id, the phone and the saved
                        // photo come from the stored login and the default preferences.
                        HashMap<String, String> profile = new HashMap<>();
                        profile.put("userid", fragment.loginManager.getUserId());
                        profile.put("name", fragment.binding.nameInput.getText().toString());
                        profile.put("phone", fragment.loginManager.getPhone());
                        profile.put("photo", PreferenceManager.getDefaultSharedPreferences(fragment.loginManager.context).getString("photo", ""));

                        ProfileUpdateCallback callback = new ProfileUpdateCallback(fragment, progressDialog);
                        // The update is queued and this method returns at once; the outcome is
                        // left to the callback.
                        ApiClient.getInstance().getApiService().updateProfile(profile).enqueue(callback);
                    }
                } else {
                    FragmentActivity activity = fragment.getActivity();
                    // With no active network, a cancelable alert is shown and nothing is sent.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("No Internet Connection");
                    builder.setCancelable(true).
                            setPositiveButton("Ok",
                                    DialogOkListener.INSTANCE).create().show();
                }
                break;
            }
            case 26: {
                final QuizAttemptFragment fragment = (QuizAttemptFragment) target;
                // Removes the selected attempt through the view model, redraws the attempts list,
                // hides the attempt panel, then loads the same selected attempt.
                fragment.attemptViewModel.removeAttempt(fragment.selectedAttempt);
                fragment.showAttempts(fragment.attempts);
                fragment.binding.attemptLayout.setVisibility(View.GONE);
                fragment.loadAttempt(fragment.selectedAttempt);
                break;
            }
            case 27: {
                final TestSeriesPaymentFragment fragment = (TestSeriesPaymentFragment) target;
                int defaultValue = TestSeriesPaymentFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // checkNotNull throws if the payment dialog was never created.
                Dialog dialog = fragment.paymentDialog;
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                BharatXViewModel bharatXViewModel = fragment.bharatXViewModel;
                QuizTestSeriesDataModel quizTestSeriesDataModel = fragment.testSeriesModel;
                if (quizTestSeriesDataModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                    throw null;
                }
                String installmentAmount = quizTestSeriesDataModel.getInstallmentAmount();
                Intrinsics.checkNotNullExpressionValue(installmentAmount, "testSeriesModel.installmentAmount");
                // Both strings are parsed as numbers, so a non-numeric installment amount or id
                // throws NumberFormatException. Example: amount "1500" and id "42" start a payment
                // of 1500 with type 3, item 42 and the typed coupon.
                long parseLong = Long.parseLong(installmentAmount);
                QuizTestSeriesDataModel quizTestSeriesDataModel1 = fragment.testSeriesModel;
                if (quizTestSeriesDataModel1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                    throw null;
                }
                String id = quizTestSeriesDataModel1.getId();
                Intrinsics.checkNotNullExpressionValue(id, "testSeriesModel.id");
                int parseInt = Integer.parseInt(id);
                PaymentsDialogBinding paymentsDialogBinding = fragment.paymentBinding;
                if (paymentsDialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                    throw null;
                }
                bharatXViewModel.initiatePayment(fragment, parseLong, 3, parseInt, paymentsDialogBinding.couponText.getText().toString());
                break;
            }
            case 28: {
                final QuestionAnswerListener questionListener = (QuestionAnswerListener) target;
                AppCompatActivity context = questionListener.activity;
                Toast.makeText(context, context.getResources().getString(R.string.solution_language_switch), Toast.LENGTH_SHORT).show();
                // Flips the stored flag between false and true; commit writes before returning, so
                // the change is stored before any fragment refresh below runs.
                boolean switchState = questionListener.preferences.getBoolean("CHANGE_SOLUTION_LANGUAGE", false);
                questionListener.editor.putBoolean("CHANGE_SOLUTION_LANGUAGE", !switchState);
                questionListener.editor.commit();

                // Each fragment is refreshed only if it is set; the fourth one also needs
                // ViewFinder.isEnabled() to return true.
                if (questionListener.firstFragment != null) {
                    ((SolutionLanguageListener) questionListener.firstFragment).refreshLanguage();
                }
                if (questionListener.secondFragment != null) {
                    ((SolutionLanguageListener) questionListener.secondFragment).refreshLanguage();
                }
                if (questionListener.thirdFragment != null) {
                    ((SolutionLanguageListener) questionListener.thirdFragment).refreshLanguage();
                }
                if (questionListener.fourthFragment != null && ViewFinder.isEnabled()) {
                    questionListener.fourthFragment.refreshLanguage();
                }
                break;
            }
            default: {
                // Reads all three fields on every click, then takes one of three paths.
                final ChangePasswordFragment fragment = (ChangePasswordFragment) target;
                fragment.currentPassword = ((TextInputEditText) fragment.binding.currentPasswordInput).getText().toString();
                fragment.newPassword = ((TextInputEditText) fragment.binding.newPasswordInput).getText().toString();
                fragment.confirmPassword = ((TextInputEditText) fragment.binding.confirmPasswordInput).getText().toString();
                // When passwordUpdated is set, the current password is not required: only the new
                // and confirm fields must be non-blank and equal.
                if (fragment.passwordUpdated) {
                    if (AppHelper.isBlank(fragment.newPassword) ||
                            AppHelper.isBlank(fragment.confirmPassword) ||
                            !fragment.newPassword.equals(fragment.confirmPassword)) {
                        Toast.makeText(fragment.activity, fragment.activity.getResources().getString(R.string.new_passwords_not_matched), Toast.LENGTH_LONG).show();
                        break;
                    }
                    fragment.changePassword();
                    break;
                }
                // Otherwise all three fields must be non-empty and new must equal confirm.
                // Example: current 'a', new 'x', confirm 'x' calls changePassword; confirm 'y'
                // gives the not-matched toast; any empty field gives the field-is-empty toast.
                if (!fragment.currentPassword.isEmpty() && !fragment.newPassword.isEmpty() && !fragment.confirmPassword.isEmpty() && fragment.confirmPassword.equals(fragment.newPassword)) {
                    fragment.changePassword();
                    break;
                }
                if (!fragment.currentPassword.isEmpty() && !fragment.newPassword.isEmpty() && !fragment.confirmPassword.isEmpty())
                    Toast.makeText(fragment.activity, fragment.activity.getResources().getString(R.string.new_passwords_not_matched), Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(fragment.activity, fragment.activity.getResources().getString(R.string.field_is_empty), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Stores the target and the case without checking them, so a wrong pairing fails only when the
     * view is clicked.
     */
    public ActionClickListener2(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }
}
