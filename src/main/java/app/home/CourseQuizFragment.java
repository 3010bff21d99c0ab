/*
 * Shows a course's quizzes as a vertical list, or an empty-state message when there are none.
 * onCreateView builds the binding from two required children and throws if either is missing.
 * onViewCreated reads the course id from the arguments and asks a CourseQuizViewModel for the
 * quizzes, handing over the fragment itself. showQuizzes then switches between the list and the
 * empty state. A tapped quiz opens on a separate attempt screen, and the other callbacks either
 * record an attempt as a lead or save the chosen quiz to shared preferences as JSON.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.VideoQuizAttemptActivity;
import com.tornevo.core.model.QuizExam;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.viewmodel.CourseQuizViewModel;
import com.tornevo.dream_classes.R;

import java.util.LinkedHashMap;
import java.util.List;

import app.adapter.QuizListAdapter;
import app.adapter.QuizListAdapter.QuizClickListener;
import listeners.QuizCallbacks;
import callbacks.QuizHost;
import app.helpers.AppHelper;
import app.ui.binding.ToolbarBinding;
import androidx.viewbinding.ViewBindings;
import com.google.gson.Gson;
import kotlin.NotImplementedError;

public final class CourseQuizFragment extends BaseFragment implements QuizCallbacks, QuizHost, QuizClickListener {

    public androidx.fragment.app.d0_2 binding;
    public QuizListAdapter quizAdapter;
    public String courseId;
    public LinkedHashMap quizCache = new LinkedHashMap();

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup containerView,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_course_quiz, null, false);
        // Id of the required child that was not found, for the error message
        int missingId = R.id.no_data_layout;
        View noDataView = ViewBindings.findChildViewById(view, R.id.no_data_layout);
        // The required children are checked in order, and missingId is changed to the next id only
        // after the lookup before it succeeds, so the exception names the first child that is
        // absent. For example, if no_data_layout is found but quiz_list_recycler is not, missingId
        // becomes quiz_list_recycler when the inner check falls through.
        if (noDataView != null) {
            ToolbarBinding noDataBinding = ToolbarBinding.bind(noDataView);
            RecyclerView quizList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.quiz_list_recycler);
            if (quizList != null) {
                binding = new androidx.fragment.app.d0_2((LinearLayout) view, noDataBinding, quizList, 6);
                LinearLayout root = binding.n();
                return root;
            }
            missingId = R.id.quiz_list_recycler;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // getResourceName returns the full "package:id/name" form, so the message names the exact
        // id rather than leaving a null binding to fail later.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // String.valueOf turns a missing "courseid" entry into the text "null" instead of leaving
        // a null field. requireArguments throws IllegalStateException if the fragment was created
        // without arguments.
        this.courseId = String.valueOf(requireArguments().getString("courseid"));
        // Scoped to this fragment, so the view model outlives configuration changes and is cleared
        // together with the fragment.
        CourseQuizViewModel viewModel = new ViewModelProvider(this).get(CourseQuizViewModel.class);
        viewModel.getCourseQuiz(this, courseId);
    }

    @Override
    public void showQuizzes(List<? extends QuizTitleModel> quizzes) {
        // When AppHelper.isListEmpty reports no quizzes, only the empty-state layout is shown, and
        // its message is set to No Quizzes.
        if (AppHelper.isListEmpty(quizzes)) {
            ((ToolbarBinding) binding.y).getRoot().setVisibility(View.VISIBLE);
            ((RecyclerView) binding.z).setVisibility(View.GONE);
            ((TextView) ((ToolbarBinding) binding.y).messageView).setText("No Quizzes");
        } else {
            ((ToolbarBinding) binding.y).getRoot().setVisibility(View.GONE);
            ((RecyclerView) binding.z).setVisibility(View.VISIBLE);
            // A fresh adapter is built on each call, so a second delivery replaces the shown
            // quizzes instead of adding to them. The fragment is passed for both constructor
            // arguments.
            this.quizAdapter = new QuizListAdapter(this, this);
            // The raw cast passes the wildcard-typed list straight to addItems.
            quizAdapter.addItems((List) quizzes);

            ((RecyclerView) binding.z).setLayoutManager(new LinearLayoutManager(this.requireContext()));

            ((RecyclerView) binding.z).setAdapter(this.quizAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        quizCache.clear();
    }

    @Override
    public void onQuizClick(QuizTitleModel quizTitleModel) {
        // The course's page has no quiz container: the quiz opens on its own screen, as a
        // video's quiz does (VideoDownloadActivity.openQuizAttempt).
        Intent intent = new Intent(requireActivity(), VideoQuizAttemptActivity.class);
        intent.putExtra("quizTitleModel", quizTitleModel);
        startActivity(intent);
    }

    @Override
    public void recordAttempt(QuizTitleModel quizTitleModel) {
        String quizId = quizTitleModel.getId();
        // Integer.parseInt throws NumberFormatException unless the id is a plain decimal integer.
        // For example, "12" gives 12, but "q12" fails before any lead is inserted.
        int attemptedQuizId = Integer.parseInt(quizId);
        this.leadsViewModel.insertLead(attemptedQuizId, 5, "Attempted");
    }

    @Override
    public void saveCurrentQuiz(QuizTitleModel quizTitle) {
        // Serialized with Gson under one fixed key, so each call overwrites the quiz saved before
        // it. apply() writes in the background and reports no failure.
        this.sharedPreferences.edit().putString("CURRENT_QUIZ_MODEL", (new Gson()).toJson(quizTitle)).apply();
    }

    @Override
    public void onExamsLoaded(List<? extends QuizExam> exams) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void showTitles(List<? extends QuizTitleModel> titles) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}
