/*
 * Serves two buttons of the quiz result share dialog, with index choosing between them. Index 0
 * closes the dialog. Any other index shares the quiz score as text through AppHelper.shareAppLogo,
 * but first asks for external storage write permission if it is not held.
 */
package app.home;

import android.view.View;

import app.helpers.AppHelper;

import com.tornevo.dream_classes.R;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

public final class ShareClickListener implements View.OnClickListener {

    public final int index;
    public final QuizResultFragment fragment;

    public ShareClickListener(QuizResultFragment quizResultFragment, int i) {
        this.index = i;
        this.fragment = quizResultFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        QuizResultFragment quizResultFragment = this.fragment;
        switch (i) {
            case 0:

                quizResultFragment.shareDialog.dismiss();
                return;


            default:

                // 0 is PackageManager.PERMISSION_GRANTED; otherwise a permission request with
                // request code 9 is made, and nothing is shared on this click.
                int i2 = ContextCompat.checkSelfPermission(quizResultFragment.appContext, "android.permission.WRITE_EXTERNAL_STORAGE");
                if (i2 == 0) {
                    // With a score of 7 out of 10 on a quiz named Algebra, the text is the hi
                    // string, a line break, then quiz_share_l 7/10 quiz_share_score "Algebra",
                    // followed by quiz_share_end and a new line with download_the.
                    StringBuilder sb = new StringBuilder();
                    sb.append(quizResultFragment.activity.getResources().getString(R.string.hi));
                    sb.append("\n");
                    sb.append(quizResultFragment.activity.getResources().getString(R.string.quiz_share_l));
                    sb.append(" ");
                    sb.append(quizResultFragment.score);
                    sb.append("/");
                    sb.append(quizResultFragment.totalQuestions);
                    sb.append(" ");
                    sb.append(quizResultFragment.activity.getResources().getString(R.string.quiz_share_score));
                    sb.append(" \"");
                    sb.append(quizResultFragment.quizName);
                    sb.append("\" ");
                    sb.append(quizResultFragment.activity.getResources().getString(R.string.quiz_share_end,
                            new Object[]{"Example Academy"})).append("\n");
                    sb.append(quizResultFragment.activity.getResources().getString(R.string.download_the));
                    String sb2 = sb.toString();

                    AppHelper.shareAppLogo(quizResultFragment.activity, sb2);
                } else {
                    ActivityCompat.requestPermissions(quizResultFragment.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
                }
                return;
        }
    }
}
