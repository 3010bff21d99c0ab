/*
 * Shows the stored notifications as a list, read once from a fragment-scoped NotificationViewModel
 * when the view is created. When there are none, the list is hidden and the empty view is shown.
 * Nothing here reloads the list, so new notifications appear only when the view is created again.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.NotificationAdapter;

import com.tornevo.core.viewmodel.NotificationViewModel;
import com.tornevo.dream_classes.R;

import entities.NotificationEntity;

import java.util.List;

/**
 * The bell of the home toolbar (MainActionClickListener kind 0): the notifications that pushes
 * stored (NotificationViewModel), or the empty state.
 */
public class NotificationFragment extends BaseFragment {

    public RecyclerView notificationList;

    public View emptyView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notificationList = view.findViewById(R.id.notification_list);
        emptyView = view.findViewById(R.id.no_notification);
        // The list is read synchronously and must not be null, since isEmpty is called on it next.
        List<NotificationEntity> notifications = new ViewModelProvider(this).get(NotificationViewModel.class).getNotificationEntityList();
        boolean empty = notifications.isEmpty();
        notificationList.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        notificationList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is set even when the list is empty, so the hidden list still has one.
        notificationList.setAdapter(new NotificationAdapter(notifications));
    }
}
