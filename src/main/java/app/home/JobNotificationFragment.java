package app.home;

import app.adapter.JobNotificationAdapter;
import app.ui.binding.ListLayoutBinding;

import com.tornevo.core.model.JobNotification;
import com.tornevo.core.viewmodel.JobNotificationViewModel;

import java.util.List;

import listeners.JobNotificationView;

/** Paged job notification list; PagingScrollListener asks for the next page. */
public class JobNotificationFragment extends BaseFragment implements JobNotificationView {

    public ListLayoutBinding binding;

    public JobNotificationAdapter notificationAdapter;

    public JobNotificationViewModel jobViewModel;

    /** The job category shown. */
    public int jobCategory;

    /** Set while a page is loading. */
    public boolean isLoading;

    /** Receives a page of notifications; null when the load failed. */
    public void showJobNotifications(List<JobNotification> notifications) {
    }
}
