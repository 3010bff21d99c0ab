/*
 * Dialog button handler whose stored action type picks the work: 0 closes a counselling web view
 * activity, and any other value submits the quiz of a quiz attempt fragment. The target is cast to
 * the type that matches the action, so a mismatched pair fails with a ClassCastException on click.
 */
package app.listeners;

import android.content.DialogInterface;

import com.tornevo.core.activity.CounsellingWebViewActivity;

import app.home.QuizAttemptFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DialogActionClickListener implements DialogInterface.OnClickListener {
    public final int actionType;
    public final Object target;

    public DialogActionClickListener(Object obj, int i) {
        this.actionType = i;
        this.target = obj;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        int i6 = this.actionType;
        Object obj = this.target;
        switch (i6) {
            case 0:
                CounsellingWebViewActivity counsellingWebViewActivity = (CounsellingWebViewActivity) obj;
                // Throws if the target is null, before finish is reached.
                Intrinsics.checkNotNullParameter(counsellingWebViewActivity, "this$0");
                counsellingWebViewActivity.finish();
                return;
            default:
                ((QuizAttemptFragment) obj).attemptModel.submitQuiz();
                return;
        }
    }
}
