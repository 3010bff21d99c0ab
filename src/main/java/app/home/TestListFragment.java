/*
 * Acts as the video-quiz listener for a class's tests. It opens a quiz's attempt screen with the
 * quiz in the intent and toasts the message when video viewing is refused. Before starting a test,
 * it saves the chosen test as JSON under SELECTED_TEST_TITLE in shared preferences and only then
 * opens a screen.
 */
package app.home;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestSectionActivity;
import com.tornevo.core.activity.VideoQuizAttemptActivity;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;

import listeners.VideoQuizListener;

/**
 * Tests of a recorded class; its result buttons fetch attempts through {@link
 * #videoQuizViewModel}.
 */
public class TestListFragment extends BaseFragment implements VideoQuizListener {

    /** Read by TestResultClickListener before it handles a click. */
    public static int TAG_UNUSED;

    public VideoQuizViewModel videoQuizViewModel;

    /** Opens the attempt screen of a video's quiz. */
    @Override
    public void openQuizAttempt(QuizTitleModel quiz) {
        Intent intent = new Intent(requireActivity(), VideoQuizAttemptActivity.class);
        // The extra key "quizTitleModel" has to match the key the attempt screen reads back.
        // putExtra needs the quiz to be Serializable or Parcelable.
        intent.putExtra("quizTitleModel", quiz);
        startActivity(intent);
    }

    /** A refused viewing shows the server's message. */
    @Override
    public void handleVideoPermission(boolean allowed, String message) {
        // An allowed viewing does nothing here.
        if (!allowed) {
            Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the test in the mode the view model set (SHOW_RESULT): the section selector first
     * when the test asks for it on a new attempt, else the test screen.
     */
    @Override
    public void startTest(TestTitleModel testTitle) {
        // apply() writes to disk in the background, but the in-memory preferences change at once,
        // so the screen started below already sees the new title.
        sharedPreferences.edit().putString("SELECTED_TEST_TITLE", new Gson().toJson(testTitle)).apply();
        // A missing SHOW_RESULT counts as 1. For example, with showSectionSelector "1" and no
        // SHOW_RESULT stored, the section screen opens; with SHOW_RESULT 0, or any selector other
        // than "1" (including null), the test screen opens.
        if ("1".equals(testTitle.getShowSectionSelector()) && sharedPreferences.getInt("SHOW_RESULT", 1) == 1) {
            startActivity(new Intent(requireActivity(), TestSectionActivity.class));
        } else {
            startActivity(new Intent(requireActivity(), TestActivity.class));
        }
    }
}
