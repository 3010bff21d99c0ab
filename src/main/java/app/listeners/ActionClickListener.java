/*
 * Routes click events from many screens through one listener class. Each instance holds a target
 * object and an integer kind. onClick switches on the kind, casts the target to the matching
 * activity, fragment, view holder, binding or view, and runs that screen's action. The actions
 * range from forwarding the tap to another view, dismissing dialogs and changing visibility, to
 * permission checks, camera and gallery launches, posting comments, view-model requests and
 * starting activities. The listener keeps no state of its own: everything it reads or writes lives
 * in the target's fields, so the kind given at construction must match the target's type.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.ArrayMap;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import app.activity.PermissionRequester;
import app.adapter.CurrentAffairsAdapter;
import app.adapter.DialogHolder;
import app.adapter.DispatchClickListener2;
import app.adapter.ExamClickListener;
import app.adapter.ExamSpecialAdapter;
import app.adapter.ExamTypeAdapter;
import app.adapter.LiveVideoAdapter;
import app.adapter.LiveVideoAdapter3;
import app.adapter.LiveVideoHolder;
import app.adapter.RecordedClassAdapter;
import app.adapter.RecordsAdapter;
import java.util.Collections;
import com.google.firebase.database.ServerValue;
import app.config.AppConstants;
import androidx.core.content.PermissionChecker;
import app.helpers.AppHelper;
import app.home.CameraUploadFragment;
import app.home.CurrentAffairsFragment;
import app.home.DatePickerFragment;
import app.home.DiscountFragment;
import app.home.DialogOkListener;
import app.home.DoubtDetailFragment;
import app.home.FreeClassesFragment;
import app.home.GeneralFragment;
import app.home.ImagePickerFragment;
import app.home.InstructorFragment;
import app.home.PincodeFragment;
import app.home.SettingsFragment;
import app.home.TestTitleFragment;
import app.home.UpdateNameCallback;
import app.home.WebViewFragment;
import kotlin.jvm.internal.Intrinsics;
import app.logging.Logger;
import app.network.ApiClient;
import app.resources.ResourceLoader;
import app.util.ViewFinder;
import app.ui.binding.AudioItemBinding;
import app.ui.binding.CourseCardBinding;
import app.ui.binding.OnlyBooksBinding;
import app.ui.binding.PaymentsDialogBinding;

import com.tornevo.core.activity.CourseLiveDoubtsActivity;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.fragment.DeveloperAccessFragment;
import com.tornevo.core.model.CaModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.ExamSpecialModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.dream_classes.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import androidx.navigation.Navigation;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * The object the action works on. Its runtime type must match what the case chosen by kind
     * casts it to, or onClick throws ClassCastException.
     */
    public final Object target;
    /**
     * Selects the case in onClick. Values 0–8 and 10–28 have their own cases. Kind 9 and every
     * other value fall into the default case, which treats target as a SettingsFragment.
     */
    public final int kind;
    public ActionClickListener(Object target, int kind) {
        this.kind = kind; this.target = target;
    }
    @Override
    public final void onClick(View v) {
        switch (kind) {
            // Reveals the details section; nothing in this listener hides it again.
            case 0: ((TeacherDetailsActivity)target).detailsLayout.setVisibility(View.VISIBLE); break;
            case 1: {
                TestActivity teleTestActivity = (TestActivity) target;
                // Fails fast with NullPointerException if the target is null, before any resource
                // lookup.
                Objects.requireNonNull(teleTestActivity);
                // Gives the question view fresh params of full width and wrap-content height, so
                // its height follows its content, with a dp5 margin on each side. requestLayout
                // applies the change, and then the read-more bar is hidden.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(teleTestActivity.getResources().getDimensionPixelSize(R.dimen.dp5),
                        teleTestActivity.getResources().getDimensionPixelSize(R.dimen.dp5),
                        teleTestActivity.getResources().getDimensionPixelSize(R.dimen.dp5),
                        teleTestActivity.getResources().getDimensionPixelSize(R.dimen.dp5));
                teleTestActivity.questionWebView.setLayoutParams(layoutParams);
                teleTestActivity.questionWebView.requestLayout();
                teleTestActivity.readMoreLayout.setVisibility(View.GONE);
                break;
            }
            case 2: {
                UploadImageActivity uploadImageActivity = (UploadImageActivity)target;
                int i = UploadImageActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(uploadImageActivity, "this$0");
                // With camera permission granted, the code first checks that some app can handle
                // an image-capture intent. If none resolves, the click does nothing.
                if (AppHelper.hasCameraPermission(uploadImageActivity)) {
                    if (new Intent("android.media.action.IMAGE_CAPTURE").resolveActivity(uploadImageActivity.getPackageManager()) != null) {
                        File file = null;
                        try {
                            // Creates the file the photo will be written to. An IOException leaves
                            // file null, and the click then ends silently.
                            file = AppHelper.createTempImageFile(uploadImageActivity);
                        } catch (IOException ignored) {
                        }
                        if (file != null) {
                            String absolutePath = file.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath, "it.absolutePath");
                            // Stores the absolute path on the activity before the launch; the
                            // camera itself receives only the content URI built below.
                            uploadImageActivity.currentPhotoPath = absolutePath;
                            // The authority is the app's package name plus ".provider". It must
                            // match a FileProvider declared for this app, or getUriForFile throws
                            // IllegalArgumentException.
                            Uri uri = FileProvider.getUriForFile(
                                    uploadImageActivity,
                                    uploadImageActivity.getApplicationContext().getPackageName() + ".provider",
                                    file
                            );
                            Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(\n         \u2026                        )");
                            // An unset launcher throws through the Kotlin runtime helper; the
                            // throw null after it is never reached.
                            ActivityResultLauncher<Uri> launcher = uploadImageActivity.takePicture;
                            if (launcher != null) {
                                launcher.launch(uri);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("takePicture");
                                throw null;
                            }
                        }
                    }
                } else {
                    // Without permission, CAMERA is requested instead. The capture is not started
                    // on this click, so the user taps again after granting.
                    ActivityResultLauncher<String> launcher = uploadImageActivity.cameraPermission;
                    if (launcher != null) {
                        launcher.launch("android.permission.CAMERA");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraPermission");
                        throw null;
                    }
                }

                break;
            }
            case 3: {
                VideoDownloadActivity idoDownloadActivity = (VideoDownloadActivity) target;
                String comment = idoDownloadActivity.binding.commentInput.getText().toString();
                // Checks run in order: a blocked user is refused before the text is examined, an
                // empty comment is refused next, and only then does the rate limit apply.
                if(idoDownloadActivity.videoRecordViewModel.isUserBlocked()) {
                    Toast.makeText(idoDownloadActivity, idoDownloadActivity.getResources().getString(R.string.comment_disabled), Toast.LENGTH_SHORT).show();
                } else if (comment.length() > 0) {
                    if (idoDownloadActivity.isReady) {
                        // isReady acts as a rate limit. It is cleared on send, and a handler on
                        // the current thread's looper sets it back after COMMENT_DELAY_MS. A
                        // second tap inside that window gets the wait toast.
                        idoDownloadActivity.isReady = false;

                        android.os.Handler handler = new android.os.Handler();
                        handler.postDelayed(() -> idoDownloadActivity.isReady = true, AppConstants.COMMENT_DELAY_MS);

                        // The user id and the value from getName fill the author fields. The
                        // posted time starts as ServerValue.TIMESTAMP, a placeholder that Firebase
                        // replaces with server time when it is written.
                        String value = idoDownloadActivity.loginManager.getUserId();
                        String photoUrl = idoDownloadActivity.loginManager.getName();
                        Map<String, String> placeholderMap = ServerValue.TIMESTAMP;

                        ArrayList<RecordedCommentModel> replies = new ArrayList<>();

                        RecordedCommentModel model = new RecordedCommentModel(
                                value,
                                photoUrl,
                                comment,
                                placeholderMap,
                                replies
                        );

                        idoDownloadActivity.firebaseViewModel.sendRecordedComment(model, idoDownloadActivity.videoId);
                        // setPostedAt runs after the send call, so at that call the model still
                        // holds the server placeholder. The model kept for the list then carries
                        // device time.
                        model.setPostedAt(System.currentTimeMillis());
                        // Wraps the model in a one-entry map to match the element type of
                        // commentsList. It is inserted at index 0, so the new comment shows first.
                        // The adapter is refreshed and the input box cleared.
                        ArrayMap<String, RecordedCommentModel> arrayMap = new ArrayMap<>();
                        arrayMap.put("", model);
                        idoDownloadActivity.commentsList.add(0, arrayMap);
                        idoDownloadActivity.commentsAdapter.setComments((List) idoDownloadActivity.commentsList);
                        idoDownloadActivity.binding.commentInput.setText("");
                    } else {
                        // The wait message gives the delay in whole seconds by integer division;
                        // for example, a COMMENT_DELAY_MS of 30000 shows 30.
                        Toast.makeText(idoDownloadActivity,
                                String.format(idoDownloadActivity.getResources().getString(R.string.wait_30secs), AppConstants.COMMENT_DELAY_MS / 1000),
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(idoDownloadActivity, idoDownloadActivity.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
                }

                break;
            }
            case 4: {
                WebViewPlayerActivity webViewPlayerActivity = (WebViewPlayerActivity)target;
                int i = WebViewPlayerActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(webViewPlayerActivity, "this$0");
                // Sets buttonType to "1" before any permission branch, so the value is stored even
                // when the download waits on permission.
                webViewPlayerActivity.buttonType = "1";
                // From API 33 on, READ_EXTERNAL_STORAGE is not checked and the download starts at
                // once. Below it, a granted permission (0 is PERMISSION_GRANTED) starts it
                // directly and returns.
                if (Build.VERSION.SDK_INT >= 33) {
                    webViewPlayerActivity.startDownloadFromFolder();
                } else {
                    if (PermissionChecker.checkSelfPermission(webViewPlayerActivity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                        webViewPlayerActivity.startDownloadFromFolder();
                        return;
                    }
                    // When a rationale should be shown, only a toast appears and no request is
                    // made. Otherwise the permission is requested, and this click does not start
                    // the download.
                    if (PermissionRequester.shouldShowRequestPermissionRationale(webViewPlayerActivity, "android.permission.READ_EXTERNAL_STORAGE")) {
                        Toast.makeText(webViewPlayerActivity, webViewPlayerActivity.getResources().getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
                    } else {
                        PermissionRequester.requestPermissions(webViewPlayerActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10001);
                    }
                }

                break;
            }
            case 5: {
                YoutubePlayerActivity youtubePlayerActivity = (YoutubePlayerActivity)target;
                String url;
                // Picks the shared link: a watch URL built from videoId when isYoutubeVideo is
                // set, otherwise videoUrl as stored.
                if (youtubePlayerActivity.isYoutubeVideo) {
                    url = "https://www.youtube.com/watch?v=" + youtubePlayerActivity.videoId;
                }else {
                    url = youtubePlayerActivity.videoUrl;
                }

                // Assembles the share text in this order: the left phrase formatted with a fixed
                // name, the title in double quotes, the right phrase, a newline, the watch label
                // and URL, a newline, and the download line. shareAppLogo receives the finished
                // string.
                StringBuilder builder = new StringBuilder();
                builder.append(youtubePlayerActivity.getApplication().getResources().getString(R.string.share_video_l,
                        new Object[]{"Bright Path Tutorials"})).append(" \"");
                AppHelper.shareAppLogo(youtubePlayerActivity,
                        builder.append(youtubePlayerActivity.videoTitle).append("\" ")
                        .append(youtubePlayerActivity.getApplication().getResources().getString(R.string.share_video_r)).append("\n")
                        .append(youtubePlayerActivity.getApplication().getResources().getString(R.string.share_video_watch)).append(" ")
                        .append(url).append("\n")
                        .append(youtubePlayerActivity.getApplication().getResources().getString(R.string.download_the)).toString());
                break;
            }
            case 6: {
                CurrentAffairsAdapter.ViewHolder holder = (CurrentAffairsAdapter.ViewHolder) target;
                // Disables the view button for 2500 ms so rapid taps cannot open the page twice. A
                // delayed post on the current thread's looper re-enables it.
                holder.viewButton.setEnabled(false);
                Handler delayButton = new Handler();
                delayButton.postDelayed(() -> holder.viewButton.setEnabled(true), 2500);
                // An adapter position of -1 means the holder is no longer bound to an item, so
                // nothing opens. The listener must be a CurrentAffairsFragment, or the cast
                // throws.
                if (holder.outer.listener != null && holder.getAdapterPosition() != -1) {
                    CurrentAffairsAdapter.OnItemClickListener itemClickListener = holder.outer.listener;
                    CaModel caModel = holder.outer.items.get(holder.getAdapterPosition());
                    CurrentAffairsFragment fragment = (CurrentAffairsFragment) itemClickListener;
                    Objects.requireNonNull(fragment);
                    Logger.log("onViewClick");
                    // Opens the item's PDF link in a WebViewFragment placed into
                    // fragment_container, using the fragment's context.
                    ViewFinder.replaceFragment(fragment.getContext(), R.id.fragment_container, WebViewFragment.newInstance(caModel.getPdfLink()), "WebViewFragment");
                }
                break;
            }
            case 7: {
                LiveVideoAdapter3.VideoViewHolder videoViewHolder = (LiveVideoAdapter3.VideoViewHolder) target;
                ((LinearLayout) videoViewHolder.binding.cardLayout).performClick();
                break;
            }
            case 8: {
                ExamSpecialAdapter.ViewHolder holder = (ExamSpecialAdapter.ViewHolder) target;
                ExamSpecialAdapter adapter2 = holder.outer;
                ExamClickListener listener = adapter2.listener;
                if(listener != null) {
                    // Casts the item at the holder's current adapter position to ExamSpecialModel
                    // and hands it to the listener. With no listener set, the tap is ignored.
                    ExamSpecialModel examSpecialModel = (ExamSpecialModel) adapter2.items.get(holder.getAdapterPosition());
                    listener.onExamSelected(examSpecialModel);
                }
                break;
            }
            case 10: {
                RecordedClassAdapter.VideoViewHolder videoViewHolder = (RecordedClassAdapter.VideoViewHolder) target;
                // Forwards the tap to the button layout's own click handling.
                videoViewHolder.youtubeButtonLayout.performClick();
                break;
            }
            case 11: {
                OnlyBooksBinding onlyBooksBinding = (OnlyBooksBinding) target;
                Intrinsics.checkNotNullParameter(onlyBooksBinding, "$this_apply");
                // Forwards the tap to the binding's root view.
                onlyBooksBinding.getRoot().performClick();
                break;
            }
            case 12: {
                AudioItemBinding audioItemBinding = (AudioItemBinding) target;
                Intrinsics.checkNotNullParameter(audioItemBinding, "$this_apply");
                // Forwards the tap to the binding's root view.
                audioItemBinding.getRoot().performClick();
                break;
            }
            case 13:{
                RecordsAdapter.UpcomingViewHolder upcomingViewHolder = (RecordsAdapter.UpcomingViewHolder) target;
                Context context = upcomingViewHolder.itemView.getContext();
                // The tap only shows a toast saying the video is not live now.
                Toast.makeText(context, context.getResources().getString(R.string.video_not_live_now), Toast.LENGTH_SHORT).show();
                break;
            }
            case 14: {
                DialogHolder dialogHolder = (DialogHolder) target;
                Intrinsics.checkNotNullParameter(dialogHolder, "this$0");
                dialogHolder.dialog.dismiss();
                break;
            }
            case 15: {
                ExamTypeAdapter.ButtonViewHolder examTypeBtnViewHolder = (ExamTypeAdapter.ButtonViewHolder) target;
                int i = ExamTypeAdapter.ButtonViewHolder.DEFAULT_VALUE;
                Objects.requireNonNull(examTypeBtnViewHolder);
                // Logs at error level on every tap, then passes the item at the current adapter
                // position to the listener if one is set.
                Log.e("EP ADAPTER", "INSIDE BUTTON");
                ExamTypeAdapter examTypeAdapter = examTypeBtnViewHolder.outer;
                ExamClickListener listener = examTypeAdapter.listener;
                if(listener != null) {
                    listener.onExamSelected(examTypeAdapter.items.get(examTypeBtnViewHolder.getAdapterPosition()));
                }
                break;
            }
            case 16:
                LiveVideoAdapter liveVideoAdapter = (LiveVideoAdapter) target;
                // Closes the adapter's dialog.
                liveVideoAdapter.dialog.dismiss();
                break;
            case 17:
                LiveVideoHolder.VideoListViewHolder videoListViewHolder = (LiveVideoHolder.VideoListViewHolder) target;
                // Forwards the tap to the item view's own click listener.
                videoListViewHolder.itemView.performClick();
                break;
            case 18: {
                CameraUploadFragment cameraUploadFragment = (CameraUploadFragment) target;
                int i = CameraUploadFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(cameraUploadFragment, "this$0");
                // The purchase check comes first: without the course, the user only gets a toast
                // and no permission is checked.
                if (cameraUploadFragment.isPurchaseRequired())
                    Toast.makeText(cameraUploadFragment.activity, "You have to purchase the course to post doubts", Toast.LENGTH_SHORT).show();
                else {
                    boolean z;
                    // Up to API 28, both READ and WRITE external storage must be granted; from API
                    // 29, only READ is checked.
                    if (Build.VERSION.SDK_INT <= 28) {
                        z = PermissionChecker.checkSelfPermission(cameraUploadFragment.requireContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0 && PermissionChecker.checkSelfPermission(cameraUploadFragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
                    }else {
                        z = PermissionChecker.checkSelfPermission(cameraUploadFragment.requireContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0;
                    }
                    if (z) {
                        // When granted, an ACTION_PICK for any image type is launched, wrapped in
                        // a chooser titled select_image. Otherwise requestStoragePermission is
                        // called, and the picker is not opened on this click.
                        Intent intent2 = new Intent();
                        intent2.setType("image/*");
                        intent2.setAction("android.intent.action.PICK");
                        ActivityResultLauncher<Intent> launcher = cameraUploadFragment.galleryLauncher;
                        if (launcher != null) {
                            launcher.launch(Intent.createChooser(intent2, AppHelper.getStringRes(R.string.select_image)));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("galleryLauncher");
                            throw null;
                        }
                    } else {
                        cameraUploadFragment.requestStoragePermission();
                    }
                }

                break;
            }
            case 19: {
                View view = (View) target;
                int i = DeveloperAccessFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(view, "$view");
                // The view passed as target is used only to find its NavController. navigate
                // throws IllegalArgumentException if the current destination has no such action.
                Navigation.findNavController(view).navigate(R.id.action_list_fragment_to_content_fragment);
                break;
            }
            case 20: {
                DoubtDetailFragment doubtDetailFragment = (DoubtDetailFragment) target;
                int i = DoubtDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(doubtDetailFragment, "this$0");
                Logger.log("showImageDialog");
                // Builds a cancelable dialog from image_dialog. The window background is made
                // transparent, so only the layout's own drawing shows. The window null check
                // throws if the dialog has no window.
                final Dialog dialog = new Dialog(doubtDetailFragment.requireContext());
                dialog.setCancelable(true);
                Window window2 = dialog.getWindow();
                Intrinsics.checkNotNull(window2);
                window2.setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.image_dialog);
                ((Button) dialog.findViewById(R.id.camera)).setOnClickListener(new DispatchClickListener2(dialog, doubtDetailFragment, 8));
                ((Button) dialog.findViewById(R.id.gallery)).setOnClickListener(new app.adapter.ActionClickListener2(dialog, doubtDetailFragment, 16));
                ((Button) dialog.findViewById(R.id.choose_audio)).setOnClickListener(new DispatchClickListener2(dialog, doubtDetailFragment, 12));
                ((ImageView) dialog.findViewById(R.id.close)).setOnClickListener(new ActionClickListener2(dialog, 17));
                // Each button gets a listener built with the dialog; the camera, gallery and audio
                // ones also receive the fragment. The dialog is shown only after all four are
                // wired.
                dialog.show();
                break;
            }
            case 21: {
                GeneralFragment generalFragment = (GeneralFragment) target;
                int i = GeneralFragment.DEFAULT_VALUE;
                // Offline, only an alert with an Ok button appears and nothing is sent.
                if (generalFragment.isNetworkAvailable()) {
                    ((TextView)generalFragment.binding.qualityHolder).setCursorVisible(false);
                    // The blank check uses the raw text, so a name of only spaces passes it and is
                    // sent as typed.
                    if (((TextView)generalFragment.binding.qualityHolder).getText().toString().isEmpty()) {
                        Toast.makeText(generalFragment.getActivity(), "Your Name cannot be blank", Toast.LENGTH_SHORT).show();
                    } else {
                        Context context = generalFragment.getActivity();
                        // The progress dialog is shown before the request and handed to
                        // UpdateNameCallback together with the fragment. That callback is what
                        // enqueue reports the updateName result to.
                        ProgressDialog dialog = new ProgressDialog(context);
                        dialog.setTitle("Updating Name");
                        dialog.setMessage("Please wait...");
                        dialog.show();

                        ApiClient.getInstance().getApiService().updateName(generalFragment.userId, ((TextView)generalFragment.binding.qualityHolder).getText().toString())
                                .enqueue(new UpdateNameCallback(generalFragment, dialog));
                    }
                } else {
                    Context context = generalFragment.getActivity();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("No Internet Connection");
                    builder.setCancelable(true).setPositiveButton("Ok", DialogOkListener.INSTANCE).create().show();
                }
                break;
            }
            case 22: {
                DiscountFragment discountFragment = (DiscountFragment) target;
                // Three outcomes. Empty input gets the enter-number toast. Input whose trimmed
                // length is exactly 10 closes the demo dialog and requests the demo. Anything
                // else, such as 9 or 11 characters, gets the 10-digit toast.
                if (discountFragment.phoneInput.getText().toString().isEmpty()) {
                    Toast.makeText(discountFragment.hostActivity, discountFragment.hostActivity.getResources().getString(R.string.please_enter_your_phone_number_to_continue), Toast.LENGTH_LONG).show();
                } else if (discountFragment.phoneInput.getText().toString().trim().length() == 10) {
                    discountFragment.demoDialog.dismiss();
                    // Only the length is checked, so any 10 characters pass. The number is sent as
                    // typed, not trimmed.
                    discountFragment.courseViewModel.requestDemo(discountFragment.demoCallback, discountFragment.courseModel.getId(), discountFragment.phoneInput.getText().toString());
                } else {
                    Toast.makeText(discountFragment.hostActivity, discountFragment.hostActivity.getResources().getString(R.string.please_enter_10_digit_number), Toast.LENGTH_LONG).show();
                }

                break;
            }
            case 23: {
                FreeClassesFragment freeClassesFragment = (FreeClassesFragment) target;
                int i2 = FreeClassesFragment.DEFAULT_VALUE;
                Objects.requireNonNull(freeClassesFragment);
                FragmentActivity activity = freeClassesFragment.getActivity();
                // Starts FreeClassActivity, using the fragment's host activity as the context.
                freeClassesFragment.startActivity(new Intent(activity, FreeClassActivity.class));
                break;
            }
            case 24: {
                InstructorFragment instructorFragment = (InstructorFragment) target;
                ((EditText) instructorFragment.binding.searchInput).setText("");
                // After clearing the search box, this reloads the courses for teacherId and passes
                // the fragment to the view model. The progress layout is then shown, the empty
                // layout hidden and the course list made visible.
                instructorFragment.courseViewModel.getInstructorCourses(instructorFragment, instructorFragment.teacherId);
                ((FrameLayout)instructorFragment.binding.progressLayout).setVisibility(View.VISIBLE);
                ((FrameLayout)instructorFragment.binding.emptyLayout).setVisibility(View.GONE);
                instructorFragment.courseRecycler.setVisibility(View.VISIBLE);
                break;
            }
            case 25: {
                ImagePickerFragment imagePickerFragment = (ImagePickerFragment)target;
                int i = ImagePickerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(imagePickerFragment, "this$0");
                Context context = imagePickerFragment.requireActivity();
                // Opens the live doubts screen with isVideoDoubt set to false. It then resets the
                // picker's views: the demo section hides, the card shows, the chosen image URI is
                // cleared and the share image goes back to the placeholder.
                Intent intent = new Intent(context, CourseLiveDoubtsActivity.class);
                intent.putExtra("isVideoDoubt", false);
                imagePickerFragment.startActivity(intent);
                CourseCardBinding binding = imagePickerFragment.binding;
                // Each read of binding repeats the null check. An unset binding throws through the
                // Kotlin runtime helper.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RelativeLayout)binding.viewDemo).setVisibility(View.GONE);
                CourseCardBinding binding2 = imagePickerFragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout)binding2.cardView).setVisibility(View.VISIBLE);
                imagePickerFragment.imageUri = null;
                CourseCardBinding binding3 = imagePickerFragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageView3 = binding3.share;
                Resources resources = imagePickerFragment.getResources();
                // The placeholder is resolved against a new, empty theme from the fragment's
                // resources rather than the activity's theme.
                Resources.Theme theme = imagePickerFragment.getResources().newTheme();
                ThreadLocal<TypedValue> threadLocal = ResourceLoader.tempValue;
                imageView3.setImageDrawable(ResourceLoader.DrawableLoader.getDrawable(resources, R.drawable.sample_image_placeholder, theme));
                break;
            }
            case 26: {
                TestTitleFragment testTitleFragment = (TestTitleFragment)target;
                int value = TestTitleFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(testTitleFragment, "this$0");
                PaymentsDialogBinding paymentsBinding = testTitleFragment.paymentsBinding;
                if (paymentsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                // A coupon of only spaces counts as empty and gets the coupon alert; otherwise the
                // untrimmed text is sent.
                boolean z = paymentsBinding.couponText.getText().toString().trim().length() == 0;
                if (z) {
                    Toast.makeText(testTitleFragment.activity, testTitleFragment.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                } else {
                    PaymentViewModel paymentViewModel = testTitleFragment.paymentViewModel;
                    TestTitleFragment testTitleFragment2 = testTitleFragment.testTitleFragment;
                    if (testTitleFragment2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("testTitleFragment");
                        throw null;
                    }
                    PaymentsDialogBinding paymentsBinding2 = testTitleFragment.paymentsBinding;
                    if (paymentsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }

                    String couponText = paymentsBinding2.couponText.getText().toString();
                    // The discount request is built from the coupon, an empty second field, the
                    // TestSeries purchase key as a string and the series id. The separate
                    // testTitleFragment field is what discount receives as its first argument.
                    String key = String.valueOf(PurchaseType.TestSeries.getKey());

                    TestSeriesModel testSeriesModel = testTitleFragment.testSeriesModel;
                    if (testSeriesModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                        throw null;
                    }
                    paymentViewModel.discount(testTitleFragment2, new DiscountRequestModel(couponText, "", key, testSeriesModel.getId()));
                }
                break;
            }
            case 27: {
                DatePickerFragment datePickerFragment = (DatePickerFragment) target;
                int i = DatePickerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(datePickerFragment, "this$0");
                // Opens a non-cancelable date picker preset to today in the default time zone,
                // with the fragment as the date-set listener. Calendar.MONTH is zero-based, which
                // is what DatePickerDialog expects, so it is passed unchanged.
                Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                Context context = datePickerFragment.requireActivity();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DATE);
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, datePickerFragment, year, month, day);
                datePickerDialog.setCancelable(false);
                datePickerDialog.show();
                break;
            }
            case 28: {
                PincodeFragment pincodeFragment = (PincodeFragment) target;
                // Only a trimmed input of exactly 6 characters is verified, and the trimmed value
                // is sent. Anything shorter or longer shows a long snackbar instead.
                if (pincodeFragment.pincodeInput.getText().toString().trim().length() == 6) {
                    pincodeFragment.pincodeViewModel.verifyPincode(pincodeFragment.pincodeInput.getText().toString().trim(), pincodeFragment.pincodeListener);
                } else {
                    Snackbar snackbar = Snackbar.make(pincodeFragment.getView(), pincodeFragment.getResources().getString(R.string.please_enter_your_pincode), Snackbar.LENGTH_LONG);
                    snackbar.show();
                }

                break;
            }
            default: {
                // Kinds without a case, including 9, land here. The stored language toggles
                // between en and hi; any other stored value is left unchanged, yet the activity is
                // still restarted.
                final SettingsFragment settingsFragment = (SettingsFragment) target;
                if ("en".equals(settingsFragment.languagePreferences.getLanguage())) {
                    settingsFragment.languagePreferences.setLanguage("hi");
                } else if ("hi".equals(settingsFragment.languagePreferences.getLanguage())) {
                    settingsFragment.languagePreferences.setLanguage("en");
                }
                // The intent is read before finish, so the same activity can be started again with
                // it and the screen rebuilt under the new language.
                Intent intent = ((Activity) settingsFragment.context).getIntent();
                settingsFragment.requireActivity().finish();
                settingsFragment.getActivity().startActivity(intent);
            }
        }
    }
}
