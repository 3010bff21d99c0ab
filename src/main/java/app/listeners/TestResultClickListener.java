/*
 * Handles the confirm button of a test result dialog, on either the folder course contents screen
 * (type 0) or the test list fragment (any other type). When the test's showResult value is exactly
 * "1", the host's video quiz view model fetches the attempt, with the model and the attempt flag
 * passed through unchanged. Otherwise a show-result error toast appears. The dialog is dismissed
 * on both paths.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.FolderCoursesContentsActivity;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.dream_classes.R;

import app.home.TestListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TestResultClickListener implements View.OnClickListener {
    // Selects which click action this listener performs
    public final int type;
    /**
     * Passed unchanged to getTestAttempt; this listener never reads it otherwise.
     */
    public final boolean attemptFlag;
    public final Dialog dialog;
    public final TestTitleModel testTitleModel;
    /**
     * A FolderCoursesContentsActivity for type 0, and a TestListFragment otherwise. It is cast on
     * every click.
     */
    public final Object owner;

    public TestResultClickListener(TestTitleModel testTitleModel, Object obj, boolean z, Dialog dialog, int i) {
        this.type = i;
        this.testTitleModel = testTitleModel;
        this.owner = obj;
        this.attemptFlag = z;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TestTitleModel testTitleModel = this.testTitleModel;
                Object obj = this.owner;
                boolean z = this.attemptFlag;
                Dialog dialog = this.dialog;
                int i = FolderCoursesContentsActivity.TAG_UNUSED;
                Intrinsics.checkNotNullParameter((FolderCoursesContentsActivity) obj, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // A null test model throws here, before the dialog is dismissed, so the dialog
                // stays open.
                Intrinsics.checkNotNull(testTitleModel);
                // Only the exact string "1" shows results. A null, "0" or any other value gives
                // the error toast.
                if ("1".equals(testTitleModel.getShowResult())) {
                    VideoQuizViewModel videoQuizViewModel = ((FolderCoursesContentsActivity) obj).videoQuizViewModel;
                    // The view model is late-initialised. If it has not been set, the click throws
                    // instead of dismissing the dialog.
                    if (videoQuizViewModel != null) {
                        videoQuizViewModel.getTestAttempt((FolderCoursesContentsActivity) obj, testTitleModel, z);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("videoQuizViewModel");
                        throw null;
                    }
                } else {
                    Toast.makeText((FolderCoursesContentsActivity) obj, ((FolderCoursesContentsActivity) obj).getResources().getString(R.string.show_result_error), Toast.LENGTH_SHORT).show();
                }
                // This runs after either branch, so the dialog closes whether results were
                // requested or refused.
                dialog.dismiss();
                return;
            default:
                TestTitleModel testTitleModel2 = this.testTitleModel;
                TestListFragment testListFragment = (TestListFragment) this.owner;
                boolean z2 = this.attemptFlag;
                Dialog dialog2 = this.dialog;
                int i2 = TestListFragment.TAG_UNUSED;
                Intrinsics.checkNotNullParameter(testListFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                Intrinsics.checkNotNull(testTitleModel2);
                if ("1".equals(testTitleModel2.getShowResult())) {
                    VideoQuizViewModel videoQuizViewModel2 = testListFragment.videoQuizViewModel;
                    if (videoQuizViewModel2 != null) {
                        videoQuizViewModel2.getTestAttempt(testListFragment, testTitleModel2, z2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("videoQuizViewModel");
                        throw null;
                    }
                } else {
                    // The toast context comes from getActivity(), but the message comes from
                    // requireActivity(), which throws if the fragment is no longer attached.
                    Toast.makeText(testListFragment.getActivity(), testListFragment.requireActivity().getResources().getString(R.string.show_result_error), Toast.LENGTH_SHORT).show();
                }
                dialog2.dismiss();
                return;
        }
    }
}
