/*
 * Runs the answer upload for one subjective test. The view binds a title, a remark field, an
 * upload button and a choose-file icon. On creation, it titles the form with the view model's
 * selected test and shows the checked answer sheet if the stored result has one. A picked file
 * comes back in onActivityResult, where its name is shown and its content is streamed to
 * ImageHelperViewModel with this fragment as the listener. showUploadResult then keeps the
 * returned address in filePath. Progress is shown through the host TestSubjectiveActivity, so this
 * fragment only works inside that activity.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.adapter.ClickHandler;
import app.adapter.DispatchClickListener2;
import app.ui.binding.FormItemBinding;

import com.tornevo.core.activity.TestSubjectiveActivity;
import com.tornevo.core.model.TestSubjectiveResultModel;
import com.tornevo.core.viewmodel.ImageHelperViewModel;
import com.tornevo.core.viewmodel.TestSubjectiveViewModel;
import com.tornevo.dream_classes.R;

import java.io.FileNotFoundException;

import d3.MainListener;
import listeners.ImageUploadListener;

/**
 * Subjective test of a course, a tab of TabPagerAdapter: uploads the answer file with the text in
 * {@link #binding} and opens the checked answer sheet. The file is picked as an answer script
 * (DispatchClickListener kind 2, request 100) and uploaded to the app's storage, as chat photos
 * are; its address there is what is posted.
 */
public class MyCoursesFragment extends AnswerScriptFragment implements ImageUploadListener {

    /** Read by DispatchClickListener2 before it handles a click. */
    public static int UNUSED_CODE;

    /** The request code of the answer script picker (DispatchClickListener kind 2). */
    public static final int PICK_ANSWER_SCRIPT = 100;

    /** The host screen. */
    public TestSubjectiveActivity activity;

    public TestSubjectiveViewModel viewModel;

    public FormItemBinding binding;

    /** Address of the chosen answer file once it is in the app's storage. */
    public String filePath;

    /** Receives the upload result. */
    public MainListener testId;

    public final d3.MainListener listener;

    /** The chosen file, and the uploaded answer sheet of the attempt. */
    public TextView answerFile, answerSheet;

    /**
     * The framework uses this no-argument constructor on recreation; it leaves listener, and so
     * testId, null.
     */
    public MyCoursesFragment() {
        this(null);
    }

    public MyCoursesFragment(d3.MainListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subjective_attempt, container, false);
        // The binding is built by hand from the inflated layout, in the order title, remark,
        // upload button and choose-file icon. The casts throw if those ids are other view types,
        // and the last two slots are null.
        binding = new FormItemBinding((LinearLayout) view, view.findViewById(R.id.subjective_attempt_title),
                (EditText) view.findViewById(R.id.subjective_remark), (Button) view.findViewById(R.id.subjective_upload),
                (ImageView) view.findViewById(R.id.subjective_choose_file), null, null);
        answerFile = view.findViewById(R.id.subjective_answer_file);
        // May be null if the layout lacks the view; showAttempt checks for that before using it.
        answerSheet = view.findViewById(R.id.subjective_answer_sheet);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast ties this fragment to TestSubjectiveActivity, whose loading calls showProgress
        // and hideProgress use.
        activity = (TestSubjectiveActivity) getActivity();
        testId = listener;
        // Scoped to the activity, so this page shares the selected test and its result with the
        // host and its other pages; the selected test must not be null on the next line.
        viewModel = new ViewModelProvider(requireActivity()).get(TestSubjectiveViewModel.class);
        binding.title.setText(viewModel.getSelectedTestSubjective().getTitle());
        binding.icon.setOnClickListener(new DispatchClickListener(this, 2));
        binding.submitButton.setOnClickListener(new ClickHandler(this, 28));
        // Runs after viewModel is set, because showAttempt reads the stored result from it.
        showAttempt();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the picker's own request code, a successful result and a non-null uri. A
        // cancelled pick leaves the shown name and filePath as they were.
        if (requestCode == PICK_ANSWER_SCRIPT && resultCode == android.app.Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri file = data.getData();
            // Only the uri's last path segment is shown as the file name.
            answerFile.setText(file.getLastPathSegment());
            try {
                // The picked content is opened as a stream and uploaded with the ".pdf" extension
                // whatever the file is; the view model is scoped to this fragment.
                new ViewModelProvider(this).get(ImageHelperViewModel.class)
                        .uploadImage(this, requireActivity().getContentResolver().openInputStream(file), ".pdf");
            } catch (FileNotFoundException e) {
                // If the content cannot be opened, this is handled as a failed upload, which
                // clears the shown name and filePath.
                showUploadResult("");
            }
        }
    }

    @Override
    public void showProgress() {
        activity.showLoading();
    }

    @Override
    public void hideProgress() {
        activity.hideLoading();
    }

    /** The file is stored: its address is the one posted; "" (a failed upload) leaves none. */
    @Override
    public void showUploadResult(String url) {
        // filePath is always overwritten, so a failed upload also drops any earlier address.
        filePath = url;
        if (url.isEmpty()) {
            answerFile.setText("");
        }
    }

    /** Shows the answer sheet of the stored attempt, if the user has uploaded one. */
    public void showAttempt() {
        // Covers a layout without the answer-sheet view.
        if (answerSheet == null) {
            return;
        }
        TestSubjectiveResultModel result = viewModel.getTestSubjectiveResult();
        // An attempt counts as uploaded only when a result exists and its response PDF link is
        // neither null nor empty. Any other case hides the sheet.
        boolean uploaded = result != null && result.getResponsePdfLink() != null && !result.getResponsePdfLink().isEmpty();
        answerSheet.setVisibility(uploaded ? View.VISIBLE : View.GONE);
        if (uploaded) {
            // The click listener is set only when the sheet is visible, and it carries the result
            // to DispatchClickListener2 with kind 14.
            answerSheet.setOnClickListener(new DispatchClickListener2(this, result, 14));
        }
    }
}
