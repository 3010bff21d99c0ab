/*
 * Drills from subjects to topics to concepts by swapping the adapter of a single RecyclerView.
 * onViewCreated reads the course id and purchase flag and asks the view model for the subjects,
 * with this fragment as listener. setSubjects installs a SubjectAdapter whose taps come back to
 * onItemSelected, which stores subjectId and asks for topics. setTopics installs a
 * PaidTopicFragment adapter whose taps come to onTopicSelected, and setConcepts installs a
 * ConceptAdapter carrying all three ids and the flag. The ids have to be set in that order, since
 * each later request reuses the earlier ones.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ConceptAdapter;
import app.adapter.PaidTopicFragment;
import app.adapter.RecordsAdapter;
import app.adapter.SubjectAdapter;
import app.dispatch.DispatchListener;

import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.dream_classes.R;

import java.util.List;

import d3.RecordListener;

/**
 * Recorded classes of a course, a course tab; loads the subjects through {@link #viewModel}. A
 * tapped subject lists its topics, a tapped topic its concepts, and a concept opens its records
 * (ConceptAdapter).
 */
public class RecordedFragment extends BaseFragment implements RecordListener, d3.RecentClassesListener,
        SubjectAdapter.SubjectListener, PaidTopicFragment.TopicListener {

    /**
     * Created in onViewCreated, so it is null until then and no request can be made earlier.
     */
    public RecordedViewModel viewModel;

    /** The course shown. */
    public String courseId;

    /** The subject whose topics are shown. */
    public String subjectId;

    /** The topic whose concepts are shown. */
    public String topicId;

    /** "1" when the course is bought; handed on with the concept. */
    public String isPurchased;

    /**
     * showRecentVideos appends to it only when it is set; while it is null, incoming records are
     * dropped.
     */
    public RecordsAdapter adapter;

    public SwipeRefreshLayout refreshLayout;

    public RecyclerView list;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recorded, container, false);
        // The views are found here so that onViewCreated, which runs after this returns, can
        // configure them.
        refreshLayout = view.findViewById(R.id.recorded_refresh);
        list = view.findViewById(R.id.recorded_list);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws when the fragment has no arguments bundle; a missing key gives
        // null, and that null is passed into every later request.
        courseId = requireArguments().getString("courseid");
        isPurchased = requireArguments().getString("isPurchased");
        // ViewModelProvider(this) scopes the model to this fragment, so the same instance is
        // returned across configuration changes while the fragment lives.
        viewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The pull gesture goes to a DispatchListener holding this fragment with kind 18.
        refreshLayout.setOnRefreshListener(new DispatchListener(this, 18));
        // Starts the chain; every later level depends on courseId read above.
        viewModel.getCourseSubjects(courseId, this);
    }

    /** Shows or hides the loading state. */
    public void setLoading(boolean loading) {
        // Drives the swipe spinner, so the same view shows both gesture and programmatic loading.
        refreshLayout.setRefreshing(loading);
    }

    /** Receives the recorded classes; null when the load failed. */
    public void setRecords(List<AllRecordModel> records) {
    }

    /** The recent classes the pull-to-refresh reload asked for go into the list it cleared. */
    @Override
    public void showRecentVideos(List<AllRecordModel> records) {
        // Needs an adapter and a non-null answer; otherwise the list stays as it was. Records are
        // appended, not replaced, and notifyDataSetChanged rebinds every row.
        if (adapter != null && records != null) {
            adapter.records.addAll(records);
            adapter.notifyDataSetChanged();
        }
    }

    /** Receives the subjects of the course; null when the load failed. */
    public void setSubjects(List<MyCourseStudyModel> subjects) {
        // A failed load keeps whatever level of the list was already shown.
        if (subjects != null) {
            // Replacing the adapter replaces the whole list, which is how each level takes over
            // the screen.
            list.setAdapter(new SubjectAdapter(getActivity(), subjects, this));
        }
    }

    /** A tapped subject: its topics are asked for, as the subject row's click does. */
    @Override
    public void onItemSelected(String subjectId) {
        // Stored before the request because onTopicSelected and setConcepts reuse it later.
        this.subjectId = subjectId;
        viewModel.getAllTopics(courseId, subjectId, this);
    }

    /** Receives the topics of the subject; null when the load failed. */
    public void setTopics(List<AllTopicModel> topics) {
        if (topics != null) {
            // A PaidTopicFragment serves as the list's adapter, with this fragment as its
            // TopicListener.
            list.setAdapter(new PaidTopicFragment(getActivity(), topics, this));
        }
    }

    /** A tapped topic: its id is kept and its concepts are asked for. */
    @Override
    public void onTopicSelected(AllTopicModel topic) {
        // Kept so setConcepts can hand it to the ConceptAdapter.
        topicId = topic.getTopicid();
        viewModel.getAllConcepts(courseId, subjectId, topicId, this);
    }

    /** Receives the concepts of the topic; null when the load failed. */
    public void setConcepts(List<AllConceptModel> concepts) {
        if (concepts != null) {
            // All three ids and the purchase flag go into the adapter so that a tapped concept has
            // what it needs to open its records.
            list.setAdapter(new ConceptAdapter(getActivity(), concepts, courseId, subjectId, topicId, isPurchased));
        }
    }

    /** Receives the free content of the course; null when the load failed. */
    public void setFreeContent(List<AllRecordModel> content) {
    }
}
