/*
 * Builds the instructions page from the test title held by the activity's view model, adding up
 * the section times for display. Start shows a blocking progress dialog and then asks the view
 * model to fetch the test's sections. The dialog is stored in a field of the activity, not of this
 * fragment, so it outlives this page.
 */
package app.home;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.dream_classes.R;

/**
 * Instructions page that TestActivity shows over the test when there is no terms dialog: the
 * test's title, questions, time and marks; Start loads the test as the dialog's Start does.
 */
public class TestInstructionsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_instructions, container, false);
        // This page works only inside TestActivity. Any other host fails at this cast.
        TestActivity testActivity = (TestActivity) requireActivity();
        TestTitleModel titleModel = testActivity.testViewModel.getSelectedTestTitle();
        ((TextView) view.findViewById(R.id.instructions_title)).setText(titleModel.getTitle());
        ((TextView) view.findViewById(R.id.instructions_questions)).setText(titleModel.getQuestions());
        ((TextView) view.findViewById(R.id.instructions_marks)).setText(titleModel.getMarks());
        // The total is the sum of the section minutes, e.g. "20+30" or "20,30" is 50 mins.
        int minutes = 0;
        // Each piece is trimmed before parsing, so "20 + 30" gives "20 " and " 30", for a total of
        // 50. An empty time string, or any piece that is not a number, makes parseInt throw
        // NumberFormatException, and the view is then never returned.
        for (String sectionMinutes : titleModel.getTime().split("[+,]"))
            minutes += Integer.parseInt(sectionMinutes.trim());
        ((TextView) view.findViewById(R.id.instructions_time)).setText(minutes + " " + getResources().getString(R.string.mins));
        // The listener keeps the activity captured above and passes it on to startTest.
        view.findViewById(R.id.instructions_start).setOnClickListener(v -> startTest(testActivity));
        return view;
    }

    /** Loads the sections of the test; TestActivity.setupTest then removes this page. */
    public void startTest(TestActivity testActivity) {
        // A new dialog is created on every Start and replaces whatever the activity's field held
        // before.
        testActivity.progressDialog = new ProgressDialog(testActivity);
        if (testActivity.isQuiz)
            testActivity.progressDialog.setMessage("Loading Quiz...");
        else
            testActivity.progressDialog.setMessage("Loading Test...");
        testActivity.progressDialog.setTitle("Please wait");
        testActivity.progressDialog.show();
        // The fetch is given the activity, which owns the progress dialog shown above.
        testActivity.testViewModel.fetchTestSection(testActivity);
    }
}
