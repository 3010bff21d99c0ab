/*
 * Shows one category of job notifications in a list that grows a page at a time. onCreateView
 * reads the category, builds the binding around the inflated layout, and attaches the adapter and
 * a PagingScrollListener. onViewCreated requests the first page at offset 0. Each page arrives at
 * showJobNotifications, which removes a trailing loading row, appends the page and toggles the
 * empty text. isLoading marks a request in flight.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.JobNotificationAdapter;
import app.ui.binding.ListLayoutBinding;
import com.tornevo.core.model.JobNotification;
import com.tornevo.core.viewmodel.JobNotificationViewModel;
import com.tornevo.dream_classes.R;

import java.util.List;
import listeners.JobNotificationView;

/**
 * Paged job notification list of one kind (argument "jobCategory": 1 vacancies, 2 results, 3
 * admit cards, as the adapter's share messages tell them apart), shown by JobAlertActivity;
 * PagingScrollListener asks for the next page.
 */
public class JobNotificationFragment extends BaseFragment implements JobNotificationView {

    public ListLayoutBinding binding;

    public JobNotificationAdapter notificationAdapter;

    public JobNotificationViewModel jobViewModel;

    /** The job category shown. */
    public int jobCategory;

    /** Set while a page is loading. */
    public boolean isLoading;

    public TextView emptyText;

    public static JobNotificationFragment newInstance(int jobCategory) {
        JobNotificationFragment fragment = new JobNotificationFragment();
        Bundle args = new Bundle();
        args.putInt("jobCategory", jobCategory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_notifications, container, false);
        // The binding is built by hand from the inflated views. fragment_job_notifications must
        // therefore have a RelativeLayout root plus the list_layout and recycler ids.
        binding = new ListLayoutBinding((RelativeLayout) view, (LinearLayout) view.findViewById(R.id.list_layout),
                (RecyclerView) view.findViewById(R.id.recycler));
        emptyText = view.findViewById(R.id.empty_text);
        // requireArguments throws when the fragment was created without arguments, so newInstance
        // is the way to make one.
        jobCategory = requireArguments().getInt("jobCategory");
        jobViewModel = new ViewModelProvider(this).get(JobNotificationViewModel.class);
        notificationAdapter = new JobNotificationAdapter(jobCategory, requireActivity());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(notificationAdapter);
        binding.recyclerView.addOnScrollListener(new PagingScrollListener(this));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the first request as in flight before it is sent.
        isLoading = true;
        jobViewModel.getJobNotification(jobCategory, 0, this);
    }

    /**
     * Receives a page of notifications; null when the load failed. The loading row goes, the page
     * is added, and an empty page ends the paging.
     */
    public void showJobNotifications(List<JobNotification> notifications) {
        // Returns when no view was ever created, since the binding, adapter and emptyText are all
        // set in onCreateView.
        if (binding == null) {
            return;
        }
        int last = notificationAdapter.notifications.size() - 1;
        // A null last item is the loading row: with [a, b, null] it is removed at index 2. A page
        // [c, d] is then inserted from index 2.
        if (last >= 0 && notificationAdapter.notifications.get(last) == null) {
            notificationAdapter.notifications.remove(last);
            notificationAdapter.notifyItemRemoved(last);
        }
        if (notifications != null && !notifications.isEmpty()) {
            int start = notificationAdapter.notifications.size();
            notificationAdapter.notifications.addAll(notifications);
            notificationAdapter.notifyItemRangeInserted(start, notifications.size());
            // isLoading is cleared only after a non-empty page, so after a null or empty page it
            // stays true.
            isLoading = false;
        }
        // The empty text shows only when no notification is left after the update.
        emptyText.setVisibility(notificationAdapter.notifications.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
