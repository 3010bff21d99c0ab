/*
 * Drives paging for a job notification list: each scroll event checks whether the list is near its
 * end and, if no load is running, asks the view model for the next batch.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.JobNotificationAdapter;
import app.helpers.AppHelper;

public final class PagingScrollListener
        extends RecyclerView.OnScrollListener {
    public PagingScrollListener(JobNotificationFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerview, int i) {
    }

    @Override
    public final void onScrolled(RecyclerView recyclerview, int i, int j) {
        // Load the next page once the list is scrolled near its end
        if (AppHelper.isNearListEnd(fragment.binding.recyclerView) && !fragment.isLoading) {
            JobNotificationAdapter adapter = fragment.notificationAdapter;
            adapter.notifications.add(null);
            adapter.notifyItemInserted(adapter.getItemCount() - 1);
            fragment.isLoading = true;
            // The offset is the count before the null placeholder: with 10 items the placeholder
            // makes 11, so 10 is passed; isLoading blocks repeat requests while it stays true.
            fragment.jobViewModel.getJobNotification(fragment.jobCategory, fragment.notificationAdapter.getItemCount() - 1, fragment);
        }
    }

    public final JobNotificationFragment fragment;
}
