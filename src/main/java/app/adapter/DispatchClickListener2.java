/*
 * Routes clicks from many screens through one View.OnClickListener. An integer kind, fixed at
 * construction, picks one of seventeen actions. The two captured Object values carry what that
 * action needs, and each case casts them to the types it expects, so a kind paired with the wrong
 * objects fails with ClassCastException only when clicked. The actions open quiz tests, social
 * links, PDFs, slider screens and payment flows, toggle test sections, dismiss dialogs and start
 * camera capture. Kinds 0 to 15 have their own cases and any other value runs the book-selection
 * default.
 */
package app.adapter;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import app.helpers.AppHelper;
import app.home.BaseFragment;
import app.home.CourseDetailFragment;
import app.home.DoubtDetailFragment;
import app.home.FolderAllCoursesFragment;
import app.home.LoadMoreFragment;
import app.home.LoadMoreListFragment;
import app.home.MyCoursesFragment;
import app.home.QuizResultFragment;
import app.home.QuizTestSeriesActivity2;
import app.home.TelegramFragment;
import app.home.VideoPlayerFragment2;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.IconItemBinding;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.TestSubjectiveActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.core.model.SocialLinksType;
import com.tornevo.core.model.TestSectionServerModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.core.model.TestSubjectiveResultModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.dream_classes.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

// Shared click listener; kind selects the action, first and second carry its captured values.
public final class DispatchClickListener2 implements View.OnClickListener {
    /**
     * Chooses the switch case in onClick. Any value outside 0 to 15, negatives included, runs the
     * default branch.
     */
    private final int kind;
    /**
     * Its meaning and cast type depend entirely on kind. For most kinds first is the owner
     * (adapter, holder or fragment) and second is the clicked item or dialog. Kinds 1, 8, 11, 12
     * and the default reverse that order.
     */
    private final Object first;
    private final Object second;

    /**
     * The clicked view is never read. Every action works only from the captured fields, so one
     * instance always does the same thing whichever view it is attached to.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                QuizTestAdapter holder = (QuizTestAdapter) first;
                QuizTestSeriesDataModel data = (QuizTestSeriesDataModel) second;
                ((QuizTestSeriesActivity2) holder.activity).openQuizTest(data);
                break;
            }
            case 1: {
                SocialLinksModel link = (SocialLinksModel) first;
                IconItemBinding binding = (IconItemBinding) second;
                // Throws before any link type is examined if no binding was captured.
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                String type = link.getType();
                // Compares the link's type string with each known SocialLinksType in turn.
                // areEqual does not throw on a null type, so such a link reaches the generic VIEW
                // branch at the end.
                if (Intrinsics.areEqual(type, SocialLinksType.EMAIL.getType())) {
                    try {
                        // Prefixing mailto: makes the VIEW intent resolve to a mail app with the
                        // stored address filled in.
                        Uri uri = Uri.parse("mailto:" + link.getUrl());
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        binding.getRoot().getContext().startActivity(intent);
                    } catch (Exception e) {
                        // Only the email and phone branches catch a failed start. The WhatsApp and
                        // fallback launches throw when no app can handle them.
                        Toast.makeText(binding.getRoot().getContext(), "No App Found", Toast.LENGTH_SHORT).show();
                    }
                } else if (Intrinsics.areEqual(type, SocialLinksType.PHONE.getType())) {
                    // DIAL only opens the dialer with the number entered and does not place the
                    // call, so no call permission is needed.
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse(new StringBuilder("tel:").append(link.getUrl()).toString()));
                    try {
                        binding.getRoot().getContext().startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(binding.getRoot().getContext(), "No App Found", Toast.LENGTH_SHORT).show();
                    }
                } else if (Intrinsics.areEqual(type, SocialLinksType.WHATSAPP.getType())) {
                    // A value of exactly ten characters is taken as a bare number and appended to
                    // the fixed wa.me prefix. Any other length, such as a full link, is parsed and
                    // opened unchanged.
                    if (link.getUrl().length() == 10) {
                        Context context = binding.getRoot().getContext();
                        Uri uri = Uri.parse(new StringBuilder("https://wa.me/91").append(link.getUrl()).toString());
                        context.startActivity(new Intent("android.intent.action.VIEW", uri));
                    } else {
                        Context context = binding.getRoot().getContext();
                        Uri uri = Uri.parse(link.getUrl());
                        context.startActivity(new Intent("android.intent.action.VIEW", uri));
                    }
                } else if (Intrinsics.areEqual(type, SocialLinksType.TELEGRAM.getType())) {
                    // Telegram links go through the shared helper rather than a plain VIEW intent.
                    // Case 13 uses the same helper.
                    AppHelper.openTelegram(link.getUrl(), binding.getRoot().getContext());
                } else {
                    // Every type not matched above, including a null one, is opened as a URL with
                    // ACTION_VIEW.
                    Context context = binding.getRoot().getContext();
                    Uri uri = Uri.parse(link.getUrl());
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                }
                break;
            }
            case 2: {
                LiveVideoAdapter.LiveVideosViewHolder holder = (LiveVideoAdapter.LiveVideosViewHolder) first;
                LiveVideoModel video = (LiveVideoModel) second;
                int unusedPosition = LiveVideoAdapter.LiveVideosViewHolder.UNUSED_POSITION;
                Objects.requireNonNull(holder);
                Context context = holder.adapter.context;
                // Opens the video's second PDF link in the viewer. It uses the same url, title and
                // save_flag extra keys as the PDF launches in case 14 and in
                // MyPurchasesAdapter.openPdf.
                Intent intent = new Intent(context, PdfViewerActivity.class);
                intent.putExtra("url", video.getPdfLink2());
                intent.putExtra("title", video.getTitle());
                intent.putExtra("save_flag", video.getSaveFlag());
                holder.adapter.context.startActivity(intent);
                break;
            }
            case 3: {
                TestSectionAdapter adapter = (TestSectionAdapter) first;
                TestSectionServerModel section = (TestSectionServerModel) second;
                Objects.requireNonNull(adapter);
                // Only a section whose optional flag is the string "1" is passed to the listener.
                // The literal comes first, so a null flag fails the check and the section is
                // treated as mandatory: a toast is shown and nothing is toggled.
                if ("1".equals(section.getIsOptional())) {
                    adapter.listener.onSectionToggled(section);
                } else {
                    Context context = adapter.context;
                    Toast.makeText(context, context.getResources().getString(R.string.mandatory_section_cannot_be_deselected), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 4: {
                TestSeriesAdapter2 adapter = (TestSeriesAdapter2) first;
                TestSeriesModel series = (TestSeriesModel) second;
                adapter.callback.onTestSeriesSelected(series);
                break;
            }
            case 5: {
                PurchaseFragment fragment = (PurchaseFragment) first;
                TestSeriesSubjectDataModel item = (TestSeriesSubjectDataModel) second;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The check before this line throws if no fragment was captured, and the check
                // after it throws if the item is null, before the fragment's adapter receives it.
                PurchaseFragment.ItemAdapter adapter = fragment.adapter;
                Intrinsics.checkNotNullExpressionValue(item, "item");
                adapter.onItemSelected(item);
                break;
            }
            case 6: {
                TestTitleAdapter adapter = (TestTitleAdapter) first;
                TestTitleModel title = (TestTitleModel) second;
                // This kind passes true as the second argument on every click.
                adapter.listener.onTestTitleClicked(title, true);
                break;
            }
            case 7: {
                CourseDetailFragment fragment = (CourseDetailFragment) first;
                BottomSheetDialog dialog = (BottomSheetDialog) second;
                // Option 0 is stored before the sheet is dismissed and updateView runs, so the
                // refresh already sees the new choice.
                fragment.selectedOption = 0;
                dialog.dismiss();
                fragment.updateView();
                break;
            }
            case 8: {
                Dialog dialog = (Dialog) first;
                DoubtDetailFragment fragment = (DoubtDetailFragment) second;
                int requestCode = DoubtDetailFragment.REQUEST_CAMERA;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The chooser dialog closes first, whichever of the permission request or the
                // camera launch follows.
                dialog.dismiss();
                // Without camera permission, only the permission request is launched. Nothing in
                // this branch goes on to start the capture.
                if (!AppHelper.hasCameraPermission(fragment.requireActivity())) {
                    ActivityResultLauncher<String> launcher = fragment.cameraPermission;
                    if (launcher != null) {
                        launcher.launch(Manifest.permission.CAMERA);
                    } else {
                        // An unset launcher raises the uninitialized-property exception, so the
                        // throw null after it is never reached. The same pattern guards the other
                        // launcher and dialog fields below.
                        Intrinsics.throwUninitializedPropertyAccessException("cameraPermission");
                        throw null;
                    }
                } else if (new Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(fragment.context.getPackageManager()) != null) {
                    File file = null;
                    try {
                        // lets the IOException catch compile when the helper does not declare it
                        if (false) {
                            throw (IOException) null;
                        }
                        // If the helper throws IOException, file stays null and the capture is
                        // skipped without feedback.
                        file = AppHelper.createTempImageFile(fragment.context);
                    } catch (IOException ex) {
                    }
                    if (file != null) {
                        String absolutePath = file.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "it.absolutePath");
                        // The absolute path is kept on the fragment before launching, so the
                        // fragment holds the location of the file the camera is given.
                        fragment.imagePath = absolutePath;
                        // The authority is the application package name plus ".provider". It has
                        // to match a FileProvider declared for the app, or getUriForFile throws
                        // IllegalArgumentException.
                        Uri uri = FileProvider.getUriForFile(
                                fragment.context,
                                fragment.context.getApplicationContext().getPackageName() + ".provider",
                                file
                        );
                        Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(\n         \u2026                        )");
                        ActivityResultLauncher<Uri> launcher = fragment.takePicture;
                        if (launcher != null) {
                            // The launcher receives the content URI rather than the file path, so
                            // the camera app can write into the temp file through the provider.
                            launcher.launch(uri);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("takePicture");
                            throw null;
                        }
                    }
                }
                break;
            }
            case 9: {
                FolderAllCoursesFragment fragment = (FolderAllCoursesFragment) first;
                CustomOrderModel order = (CustomOrderModel) second;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(order, "$orderModel");
                Dialog dialog = fragment.paymentDialog;
                // The payment dialog is closed before startPayment runs. If it was never created,
                // the uninitialized-property exception is thrown and no payment starts.
                if (dialog != null) {
                    dialog.dismiss();
                    fragment.startPayment(order);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                    throw null;
                }
                break;
            }
            case 10: {
                QuizResultFragment fragment = (QuizResultFragment) first;
                PopUpModel popUp = (PopUpModel) second;
                // The popup closes before the flag is parsed, so it is gone even when parseInt
                // throws NumberFormatException on a null or non-numeric typeFlag.
                fragment.dialog.dismiss();
                int parseInt = Integer.parseInt(popUp.getTypeFlag());
                // Flag 1 opens the course slider with type, id and url. Flag 2 opens the
                // test-series slider with type and id only. Flag 3 opens the YouTube player with
                // title and url, marked as from a slider. Flag 4 opens CourseActivity with no
                // extras. Any other number only closes the popup. Every launch goes through the
                // fragment, with the host activity as the intent's context.
                if (parseInt == 1) {
                    FragmentActivity host = fragment.hostActivity;
                    Intent intent = new Intent(host, SliderCourseActivity.class);
                    intent.putExtra("type", popUp.getTypeFlag());
                    intent.putExtra("id", popUp.getId());
                    intent.putExtra("url", popUp.getUrl());
                    intent.putExtra("is_notification", false);
                    fragment.startActivity(intent);
                } else if (parseInt == 2) {
                    FragmentActivity host = fragment.hostActivity;
                    Intent intent = new Intent(host, SliderTestSeriesActivity.class);
                    intent.putExtra("type", popUp.getTypeFlag());
                    intent.putExtra("id", popUp.getId());
                    intent.putExtra("is_notification", false);
                    fragment.startActivity(intent);
                } else if (parseInt == 3) {
                    FragmentActivity host = fragment.hostActivity;
                    Intent intent = new Intent(host, YoutubePlayerActivity.class);
                    intent.putExtra("title", popUp.getTitle());
                    intent.putExtra("url", popUp.getUrl());
                    intent.putExtra("is_notification", false);
                    intent.putExtra("is_slider", true);
                    fragment.startActivity(intent);
                } else if (parseInt == 4) {
                    FragmentActivity host = fragment.hostActivity;
                    fragment.startActivity(new Intent(host, CourseActivity.class));
                }
                break;
            }
            case 11: {
                TestTitleModel title = (TestTitleModel) first;
                LoadMoreFragment fragment = (LoadMoreFragment) second;
                int unusedCode = LoadMoreFragment.UNUSED_CODE;
                Intrinsics.checkNotNullParameter(title, "$testTitleModel");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The attempt is fetched only when showResult is exactly "1". The literal comes
                // first, so a null value just fails the check. Otherwise a toast shows the result
                // error string.
                if (Intrinsics.areEqual("1", title.getShowResult())) {
                    TestSeriesViewModel model = fragment.testSeriesViewModel;
                    if (model != null) {
                        model.getTestAttempt(fragment, title);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                        throw null;
                    }
                } else {
                    Toast.makeText(fragment.context, fragment.requireActivity().getResources().getString(R.string.show_result_error), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 12: {
                TestTitleModel title = (TestTitleModel) first;
                LoadMoreListFragment fragment = (LoadMoreListFragment) second;
                int unusedCode = LoadMoreListFragment.UNUSED_CODE;
                Intrinsics.checkNotNullParameter(title, "$testTitleModel");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same check and toast as the LoadMoreFragment case, but against
                // LoadMoreListFragment's own view model.
                if (Intrinsics.areEqual("1", title.getShowResult())) {
                    TestSeriesViewModel model = fragment.testSeriesViewModel;
                    if (model != null) {
                        model.getTestAttempt(fragment, title);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                        throw null;
                    }
                } else {
                    Toast.makeText(fragment.context, fragment.requireActivity().getResources().getString(R.string.show_result_error), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 13: {
                // The cast is to TelegramFragment, so any other BaseFragment passed as first
                // throws ClassCastException.
                BaseFragment fragment = (TelegramFragment) first;
                TestTitleModel title = (TestTitleModel) second;
                int[] telegramIds = TelegramFragment.TELEGRAM_IDS;
                Objects.requireNonNull(fragment);
                // Opens the test title's Telegram link with the fragment's context, through the
                // same helper as the social-link case.
                AppHelper.openTelegram(title.getTelegramLink(), fragment.context);
                break;
            }
            case 14: {
                MyCoursesFragment fragment = (MyCoursesFragment) first;
                TestSubjectiveResultModel result = (TestSubjectiveResultModel) second;
                int unusedCode = MyCoursesFragment.UNUSED_CODE;
                Objects.requireNonNull(fragment);
                TestSubjectiveActivity activity = fragment.activity;
                Intent intent = new Intent(activity, PdfViewerActivity.class);
                intent.putExtra("url", result.getResponsePdfLink());
                // The title comes from the view model's selected subjective test, not from the
                // result. save_flag is fixed at "1" for this viewer launch.
                intent.putExtra("title", fragment.viewModel.getSelectedTestSubjective().getTitle());
                intent.putExtra("save_flag", "1");
                fragment.activity.startActivity(intent);
                break;
            }
            case 15: {
                VideoPlayerFragment2 fragment = (VideoPlayerFragment2) first;
                CourseModel course = (CourseModel) second;
                int unusedCode = VideoPlayerFragment2.UNUSED_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(course, "$courseModel");
                FragmentActivity activity = fragment.requireActivity();
                String courseName = course.getCourseName();
                Intrinsics.checkNotNullExpressionValue(courseName, "courseModel.courseName");
                String id = course.getId();
                Intrinsics.checkNotNullExpressionValue(id, "courseModel.id");
                String courseThumbnail = course.getCourseThumbnail();
                Intrinsics.checkNotNullExpressionValue(courseThumbnail, "courseModel.courseThumbnail");
                String test_series_id = course.getTest_series_id();
                Intrinsics.checkNotNullExpressionValue(test_series_id, "courseModel.test_series_id");
                PurchaseType type = PurchaseType.Course;
                // The purchase notification is saved before any purchase path is chosen. Each
                // copied field is checked non-null first, so a course missing its name, id,
                // thumbnail or test series id throws here and nothing is purchased.
                AppHelper.savePurchaseNotification(activity, new PurchaseNotificationModel(courseName, id, courseThumbnail, test_series_id, type));
                // A course with no pricing plans is bought directly with the argument "-1".
                // Otherwise the user picks a plan in the pricing dialog.
                if (AppHelper.isListEmpty(course.getPricingPlans())) {
                    fragment.purchaseCourse("-1");
                } else {
                    fragment.showPricingDialog();
                }
                break;
            }
            // Runs for every kind without its own case. It closes the sheet, stores option 1 on
            // the video fragment, and then opens the book selection dialog.
            default: {
                BottomSheetDialog bookSelectionDialog = (BottomSheetDialog) first;
                VideoPlayerFragment2 fragment = (VideoPlayerFragment2) second;
                int unusedCode = VideoPlayerFragment2.UNUSED_CODE;
                Intrinsics.checkNotNullParameter(bookSelectionDialog, "$bookSelectionDialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                bookSelectionDialog.dismiss();
                fragment.selectedOption = 1;
                fragment.showBookSelectionDialog();
                break;
            }
        }
    }

    /**
     * The parameter order differs from the field order: the captured values come first and the
     * kind last.
     */
    public DispatchClickListener2(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
