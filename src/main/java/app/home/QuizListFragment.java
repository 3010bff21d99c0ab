/*
 * Lists quiz titles for one exam in a paged RecyclerView and opens the chosen quiz in a fragment
 * container. The exam name comes from newInstance, or from the arguments after recreation, and
 * decides which QuizMainViewModel call fetches pages: latest quizzes for "latest" in any case,
 * otherwise titles for that exam. Pages arrive through showQuizzes or showTitles, which append
 * them. A scroll listener requests the next page, with a null placeholder row and the loadingMore
 * flag marking a request in flight.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.QuizListAdapter;
import app.helpers.AppHelper;
import callbacks.QuizHost;
import app.ui.binding.ListItemBinding;
import app.ui.binding.ToolbarBinding;
import app.util.ViewFinder;
import com.tornevo.core.model.QuizExam;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.viewmodel.QuizMainViewModel;
import com.tornevo.dream_classes.R;

import java.util.List;
import com.google.gson.Gson;

public class QuizListFragment extends BaseFragment implements QuizHost, QuizListAdapter.QuizClickListener {
    public ListItemBinding binding;
    public QuizMainViewModel viewModel;
    /**
     * Points at this fragment and is handed to the adapter and to the paging requests as the click
     * and result callback.
     */
    public QuizListFragment listener;
    public QuizListAdapter adapter;
    public String examName;

    public FragmentActivity activity;
    /**
     * True from the moment a placeholder row is added until the next page arrives, which stops
     * scrolling from firing more requests.
     */
    public boolean loadingMore = false;
      /**
       * -1 means no container was set, and onQuizClick then uses dq_fragment_container.
       */
      public int containerId  = -1;

    public QuizListFragment() {
    }

    /**
     * Sets the exam to "current affairs" and the container to cf_fragment_container; the view
     * model is fetched later in onViewCreated.
     */
    public QuizListFragment(String exam, QuizMainViewModel quizViewModel, int fragmentContainer) {
        examName = "current affairs";
        viewModel = null;
        containerId = R.id.cf_fragment_container;
    }

    /**
     * The exam name is put into the arguments and also set on the field directly. The field is
     * read back from the arguments when the fragment is recreated.
     */
    public static QuizListFragment newInstance(String exam){

        QuizListFragment quizlistFragment = new QuizListFragment();

        Bundle args = new Bundle();
        args.putString("exam", exam);
        args.putSerializable("serialize", null);
        quizlistFragment.setArguments(args);

        quizlistFragment.examName = exam;

        return quizlistFragment;
    }


    /**
     * Stores the quiz as Gson JSON under CURRENT_QUIZ_MODEL, replacing any earlier one; apply
     * writes in the background.
     */
    @Override
    public final void saveCurrentQuiz(QuizTitleModel quizModel) {

        sharedPreferences.edit().putString("CURRENT_QUIZ_MODEL", new Gson().toJson(quizModel)).apply();
    }


    @Override
    public final void onExamsLoaded(List<? extends QuizExam> exams) {

    }

    /**
     * Replaces the content of the chosen container with a QuizFragment for the tapped quiz, tagged
     * "QuizFragment".
     */
    @Override
    public final void onQuizClick(QuizTitleModel model) {
        int quizContainerId = containerId != -1 ? containerId : R.id.dq_fragment_container;
        ViewFinder.replaceFragment(activity, quizContainerId, new QuizFragment(model, quizContainerId, false), "QuizFragment");
    }

    /**
     * The no-data check runs before the placeholder is removed, so during a page load the count
     * includes the null row and an empty page does not show the no-data view. Example: with 20
     * items plus the placeholder, an empty page gives a count of 21, so no-data stays hidden; then
     * the placeholder goes and 20 items remain.
     */
    @Override
    public final void showQuizzes(List<? extends QuizTitleModel> titles) {
        showNoData(AppHelper.isListEmpty(titles)&&adapter.getItemCount() == 0);

        if(loadingMore) {
            adapter.removeLastItem();
            loadingMore = false;
        }

        adapter.addItems((List) titles);
    }

    @Override
    public final void showTitles(List<? extends QuizTitleModel> titles) {
        showNoData(AppHelper.isListEmpty(titles)&&adapter.getItemCount() == 0);

        if(loadingMore) {
            adapter.removeLastItem();
            loadingMore = false;
        }
        // Unlike showQuizzes, this skips a null list rather than passing it to addItems.
        if (titles != null) {
            adapter.addItems((List) titles);
        }
    }

    @Override
    public final void recordAttempt(QuizTitleModel model) {
        // The quiz id must be numeric text, because it is parsed as an int.
        leadsManager.insertLead(Integer.parseInt(model.getId()), 5, "Attempted");
    }

    /**
     * true hides the list and shows the no-data holder with the no-quiz message. The text is set
     * in both cases.
     */
    public final void showNoData(boolean status){
        binding.recyclerView.setVisibility(status ? View.GONE : View.VISIBLE);
        binding.itemHolder.getRoot().setVisibility(status ? View.VISIBLE : View.GONE);

        ((TextView) binding.itemHolder.noDataText)
            .setText(AppHelper.getStringRes(R.string.no_quiz_available));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_list, null, false);
        int missingId = R.id.no_data_layout;
        View noDataView = ViewFinder.findChildViewById(view, R.id.no_data_layout);
        if (noDataView != null) {
            ToolbarBinding noDataBinding = ToolbarBinding.bind(noDataView);
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.quiz_list_recycler);
            if (recyclerView != null) {
                LinearLayout root = (LinearLayout) view;
                binding = new ListItemBinding(root, noDataBinding, recyclerView);
                return root;
            }
            missingId = R.id.quiz_list_recycler;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        listener = QuizListFragment.this;
        viewModel = new ViewModelProvider(QuizListFragment.this).get(QuizMainViewModel.class);
        if (examName == null && getArguments() != null) {
            examName = getArguments().getString("exam");
        }

        adapter = new QuizListAdapter(listener, QuizListFragment.this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);

        // A null exam name sends no first request, which leaves the list empty.
        if (examName != null) {
            if (examName.equalsIgnoreCase("latest")) {
                viewModel.getLatestQuiz(0, QuizListFragment.this);
            } else {
                viewModel.getQuizTitles(0, examName, QuizListFragment.this);
            }
        }

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if(AppHelper.isNearListEnd(binding.recyclerView)) {
                    if(!loadingMore) {
                        // Placeholder row shown while the next page loads
                        adapter.items.add(null);
                        // The null row is added first, so the offset passed next is the count
                        // minus one. For example, with 20 items the count becomes 21 and the
                        // request asks from offset 20.
                        adapter.notifyItemInserted(adapter.getItemCount() - 1);
                        loadingMore = true;
                        // Same choice as for the first request, matched ignoring case.
                        if(examName.equalsIgnoreCase("Latest")) {
                            viewModel.getLatestQuiz(adapter.getItemCount() - 1, listener);
                        } else {
                            viewModel.getQuizTitles(adapter.getItemCount() - 1, examName, listener);
                        }
                    }
                }
            }
        });
    }

}
