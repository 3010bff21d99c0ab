/*
 * RecyclerView adapter for job notifications. Each non-null entry of the notifications list is a
 * JobNotification row, and each null entry is a loading row. getItemViewType maps entries to type
 * 0 or 1, and onCreateViewHolder inflates the matching layout. onBindViewHolder fills only
 * notification rows and wires their info and share areas to handlers from the listeners package.
 * The list starts empty, and no method here adds to it.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerItemLoadingBinding;
import app.listeners.ActionClickListener3;
import app.listeners.DispatchClickListener;
import app.ui.binding.ActivityQuizTestTitleBinding;
import app.util.ViewFinder;
import app.util.LayoutInflaterUtils;
import com.tornevo.core.model.JobNotification;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;

public final class JobNotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int columnCount;
    /**
     * A raw list holding JobNotification items or null placeholders. getItemCount counts both, so
     * a loading row takes up a position.
     */
    public final ArrayList notifications = new ArrayList();
    public final Activity activity;

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
            // The binding result is not kept by this holder.
            RecyclerItemLoadingBinding.bind(view);
        }
    }

    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final ActivityQuizTestTitleBinding binding;

        public NotificationViewHolder(View view) {
            super(view);
            // Each required child is looked up in turn, and i10 is updated to the id being
            // checked. A missing view makes the constructor throw a NullPointerException naming
            // the resource of the first view that is absent.
            int i10 = com.razorpay.R.id.icon;
            ImageView icon = (ImageView) ViewFinder.findChildViewById(view, i10);
            if (icon != null) {
                i10 =R.id.info_button;
                LinearLayout linearlayout = (LinearLayout) ViewFinder.findChildViewById(view, i10);
                if (linearlayout != null) {
                    // The root view must itself be a LinearLayout, and it fills two slots of the
                    // binding.
                    LinearLayout linearLayout2 = (LinearLayout) view;
                    i10 = R.id.name;
                    TextView name = (TextView) ViewFinder.findChildViewById(view, i10);
                    if (name != null) {
                        i10 =R.id.share;
                        ImageButton imageButton = (ImageButton) ViewFinder.findChildViewById(view, i10);
                        if (imageButton != null) {
                            i10 =R.id.share_layout;
                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, i10);
                            if (linearLayout != null) {
                                i10 =R.id.share_tv;
                                TextView shareTv = (TextView) ViewFinder.findChildViewById(view, i10);
                                if (shareTv != null) {
                                    i10 =R.id.study_item_view_Btn;
                                    TextView itemView = (TextView) ViewFinder.findChildViewById(view, i10);
                                    if (itemView != null) {
                                        this.binding = new ActivityQuizTestTitleBinding(linearLayout2, icon,  linearlayout,  linearLayout2, name, imageButton, linearLayout, shareTv, itemView);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
        }
    }

    public JobNotificationAdapter(int i, Activity activity) {
        this.columnCount = i;
        this.activity = activity;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof NotificationViewHolder) {
            final NotificationViewHolder notificationViewHolder = (NotificationViewHolder) viewHolder;
            JobNotification jobNotification = (JobNotification) this.notifications.get(i);
            // Info clicks get an ActionClickListener3 with kind 18, and share clicks get a
            // DispatchClickListener with kind 24. Each holds this adapter and the row's item.
            notificationViewHolder.binding.title.setText(jobNotification.getTitle());
            ((LinearLayout) notificationViewHolder.binding.infoButton).setOnClickListener(new ActionClickListener3(this, jobNotification, 18));
            ((LinearLayout) notificationViewHolder.binding.shareLayout).setOnClickListener(new DispatchClickListener(this, jobNotification, 24));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 0 gets the notification layout, and every other type gets the loading row.
        if (i == 0) {
            return new NotificationViewHolder(LayoutInflaterUtils.inflate(viewGroup, R.layout.notes_list_content, viewGroup, false));
        }
        return new LoadingViewHolder(LayoutInflaterUtils.inflate(viewGroup, R.layout.recycler_item_loading, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.notifications.size();
    }

    // A null entry stands for the loading row
    @Override
    public final int getItemViewType(int position) {
        if (this.notifications.get(position) == null) {
            return 1;
        }
        return 0;
    }
}
