/*
 * Binds stored NotificationEntity records into notification_row rows: title and body as given, the
 * time formatted from a millisecond string, and the image view shown only when an image value
 * exists. The constructor keeps the caller's list itself rather than copying it, so later changes
 * show once the caller notifies the adapter. A tap builds its Intent through tapIntent at click
 * time and starts whatever MyFirebaseMessagingService.itemIntent returns.
 */
package app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelper;
import app.helpers.ImageLoader;

import com.tornevo.core.activity.SplashActivity;
import com.tornevo.core.firebase.MyFirebaseMessagingService;
import com.tornevo.dream_classes.R;

import entities.NotificationEntity;

import java.util.List;

/**
 * The stored notifications (NotificationViewModel): title, text, when it came and its image; a tapped
 * row opens what the push's own tap opens ({@link #tapIntent}).
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    public final List<NotificationEntity> notifications;

    public NotificationAdapter(List<NotificationEntity> notifications) {
        this.notifications = notifications;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_row, parent, false));
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        NotificationEntity notification = notifications.get(position);
        holder.title.setText(notification.title);
        holder.body.setText(notification.body);
        // MyFirebaseMessagingService stores the arrival time in milliseconds, as text.
        holder.time.setText(AppHelper.isNullOrEmpty(notification.time) ? "" : AppHelper.formatChatTime(Long.parseLong(notification.time)));
        // Visibility is set in both branches because a recycled row may still carry the previous
        // notification's state.
        if (AppHelper.isNullOrEmpty(notification.image)) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(holder.itemView.getContext(), holder.image, notification.image);
        }
        holder.itemView.setOnClickListener(v -> v.getContext().startActivity(tapIntent(v, notification)));
    }

    /**
     * What the push's own tap opens (MyFirebaseMessagingService.onMessageReceived) for a signed-in
     * user, which the bell's user is: the item's own screen by item type, id and url, else the
     * splash screen in a fresh task.
     */
    public static Intent tapIntent(View row, NotificationEntity notification) {
        Intent intent = new Intent(row.getContext(), SplashActivity.class);
        // NEW_TASK combined with CLEAR_TASK makes the started activity begin a fresh task,
        // clearing the existing one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The prepared splash Intent is handed to itemIntent, and whatever it returns is what the
        // row starts.
        return MyFirebaseMessagingService.itemIntent(row.getContext(), notification, intent);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title, body, time;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.notification_image);
            title = itemView.findViewById(R.id.notification_title);
            body = itemView.findViewById(R.id.notification_body);
            time = itemView.findViewById(R.id.notification_time);
        }
    }
}
