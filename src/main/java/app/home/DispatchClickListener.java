/*
 * Routes a click to one of six actions, chosen by the type given at construction, and casts the
 * stored target to the object that action expects. Type 0 dismisses a demo request dialog, 1
 * shares a quiz score, 2 opens a PDF picker for an answer script, 3 checks a phone number, 4
 * starts a YouTube player and 5 picks an image for a doubt post. The target must match the type,
 * or the cast fails on click with a ClassCastException. Any type outside 0 to 5 matches no case
 * and does nothing.
 */
package app.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import app.helpers.AppHelper;

import com.tornevo.dream_classes.R;

import java.util.Objects;
import androidx.core.content.ContextCompat;
import com.google.android.youtube.player.YouTubePlayer;

public final class DispatchClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DispatchClickListener(Object obj,int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int currentType = type;
        switch(currentType){
            case 0:
                DemoRequestFragment demoRequestFragment = (DemoRequestFragment) target;
                demoRequestFragment.dialog.dismiss();
                break;
            case 1:
                QuizResultFragment quizResultFragment = (QuizResultFragment) this.target;
                Objects.requireNonNull(quizResultFragment);
                String title = "";
                try {
                    title = quizResultFragment.quizName;
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // The message has a greeting, the score as score/total (for example 7 and 10 give
                // "7/10"), the quiz name in quotes and a closing line with the academy name. It
                // then adds a download line with the app name and a Play Store link built from
                // this app's package name.
                String shareBody = quizResultFragment.getActivity().getResources().getString(R.string.hi) + "\n\n" +
                        quizResultFragment.getActivity().getResources().getString(R.string.quiz_share_l) + " " +
                        quizResultFragment.score + "/" + quizResultFragment.totalQuestions + " " +
                        quizResultFragment.getActivity().getResources().getString(R.string.quiz_share_score) + " " +
                        "\"" + title + "\" " +
                        quizResultFragment.getActivity().getResources().getString(R.string.test_share_end, "Sample Academy") + "\n\n" +
                        quizResultFragment.getActivity().getResources().getString(R.string.download_the) + " " +
                        quizResultFragment.getActivity().getResources().getString(com.razorpay.R.string.app_name) + " " +
                        quizResultFragment.getActivity().getResources().getString(R.string.app) + "\n\n" +
                        "https://play.google.com/store/apps/details?id=" + quizResultFragment.getActivity().getPackageName();
                AppHelper.shareText(quizResultFragment.getActivity(), shareBody);
                break;
            case 2:
                AnswerScriptFragment fragment = (AnswerScriptFragment) this.target;
                Objects.requireNonNull(fragment);
                // GET_CONTENT with CATEGORY_OPENABLE limits the picker to PDF files that can be
                // opened as a stream.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("application/pdf");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // The picked file is delivered to the fragment's onActivityResult with request
                // code 100, so that code and the one checked there must stay the same.
                fragment.startActivityForResult(
                        Intent.createChooser(intent, "Select Answer Script"),
                        100
                );
                break;
            case 3:
                PhoneNumberFragment phoneNumberFragment = (PhoneNumberFragment) this.target;
                // The emptiness check uses the untrimmed text. Input of only spaces passes it and
                // then fails the length check below with the 10-digit prompt.
                if ((phoneNumberFragment.phoneInput.getText().toString().isEmpty())) {
                    Toast.makeText(phoneNumberFragment.hostActivity, phoneNumberFragment.hostActivity.getResources().getString(R.string.please_enter_your_phone_number_to_continue),
                            Toast.LENGTH_LONG).show();
                    return;
                }
                // Exactly 10 characters after trimming are accepted; for example " 9876543210 "
                // passes and "12345" shows the 10-digit prompt. Only digit count is checked, not
                // that the characters are digits.
                if (phoneNumberFragment.phoneInput.getText().toString().trim().length() == 10) {
                    phoneNumberFragment.dialog.dismiss();
                    throw null;
                } else {
                    Toast.makeText(phoneNumberFragment.hostActivity, phoneNumberFragment.hostActivity.getResources().getString(R.string.please_enter_10_digit_number),
                            Toast.LENGTH_LONG).show();
                    return;
                }
            // Starts playback on the player passed in as the target.
            case 4: YouTubePlayer youtubePlayer =
                        (YouTubePlayer) this.target;
                youtubePlayer.play();
                break;
            case 5: DoubtPostFragment doubtPostFragment = (DoubtPostFragment) this.target;
                boolean permissionMissing;
                // The purchase check comes before any permission check, so users without the
                // course see only the toast and no permission prompt.
                if (doubtPostFragment.isPurchaseRequired()) {
                    Toast.makeText(doubtPostFragment.hostContext, "You have to purchase the course to post doubts",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Up to Android 9 both read and write storage access are needed
                if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) permissionMissing =
                            ContextCompat.checkSelfPermission(doubtPostFragment.requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                    || ContextCompat.checkSelfPermission(doubtPostFragment.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
                else permissionMissing = ContextCompat.checkSelfPermission(doubtPostFragment.requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;

                // With permission granted, the chooser goes through the fragment's
                // galleryLauncher, so the picked image reaches the callback registered with that
                // launcher. Without it, only the permission request is made here and no pick is
                // started.
                if (!permissionMissing) {
                    Intent pickIntent = new Intent();
                    pickIntent.setType("image/*");
                    pickIntent.setAction(Intent.ACTION_PICK);
                    ActivityResultLauncher<Intent> galleryLauncher = doubtPostFragment.galleryLauncher;
                    galleryLauncher.launch(Intent.createChooser(pickIntent, AppHelper.getStringResource(R.string.select_image)));
                } else {
                    doubtPostFragment.requestStoragePermission();
                }
                break;
        }
    }
}
