/*
 * Renders course chat rooms as cards. The rows come from an AsyncListDiffer rather than a plain
 * list, so what is shown is whatever list was last submitted to the differ. Each bind fills in the
 * room name, shows either the room image or a default icon, and formats the creation time.
 * Clicking a card hands the adapter and room to a shared click handler. The view holder looks up
 * its four child views and fails at once, giving the resource name of the first one missing.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelper;
import app.listeners.ClickHandler2;

import binding.FolderChatRoomItemBinding;

import com.tornevo.core.model.FolderCourseChatRoomModel;
import com.tornevo.dream_classes.R;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import text.StringUtils2;
import app.util.ViewFinder;
import android.view.LayoutInflater;

public final class FolderChatRoomAdapter extends RecyclerView.Adapter {
    public interface OnRoomClickListener {
        void onRoomClicked(FolderCourseChatRoomModel roomModel);
    }

    public final OnRoomClickListener listener;
    // Lazily created diff callback shared with the list differ.
    public final Lazy diffCallbackLazy = (Lazy) LazyKt.lazy(FolderChatRoomDiffFactory.INSTANCE);
    /**
     * Created in the constructor, after the field initializers have run, so the lazy callback
     * already exists; both getItemCount and binding read the differ's current list.
     */
    public final AsyncListDiffer<FolderCourseChatRoomModel> differ;

    public FolderChatRoomAdapter(OnRoomClickListener listener) {
        // A null listener throws here, before the differ is built.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        differ = new AsyncListDiffer<>(this, (FolderChatRoomDiffCallback) diffCallbackLazy.getValue());
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatRoomViewHolder viewHolder = (ChatRoomViewHolder) holder;
        FolderCourseChatRoomModel model = differ.getCurrentList().get(position);

        FolderChatRoomItemBinding binding = viewHolder.binding;
        ((TextView) binding.cardView).setText(model.getRoom_name().toString());

        // With an image, the default icon is hidden and Glide loads into the image view, tied to
        // the card's lifecycle; without one, the icon shows and the image view is hidden. Both
        // branches set both visibilities because holders are recycled.
        if (!AppHelper.isNullOrEmpty(model.getRoom_image())) {
            ((LinearLayout) binding.containerView).setVisibility(View.GONE);
            ((CircleImageView) binding.imageHolder).setVisibility(View.VISIBLE);
            Glide.with((CardView) binding.groupView).load(model.getRoom_image().toString())
                    .into((CircleImageView) binding.imageHolder);
        } else {
            ((LinearLayout) binding.containerView).setVisibility(View.VISIBLE);
            ((CircleImageView) binding.imageHolder).setVisibility(View.GONE);
        }

        // A created_at containing "timestamp" is shown as the current time. Any other value must
        // be a decimal number: "1700000000000" parses to that long, while non-numeric text makes
        // Long.parseLong throw NumberFormatException.
        if (!StringUtils2.contains(model.getCreated_at().toString(), "timestamp", false)) {
            long time = Long.parseLong(model.getCreated_at().toString());
            ((TextView) binding.titleHolder).setText(AppHelper.formatChatTime(time));
        } else {
            long timestamp = System.currentTimeMillis();
            ((TextView) binding.titleHolder).setText(AppHelper.formatChatTime(timestamp));
        }

        ((CardView) binding.groupView).setOnClickListener(new ClickHandler2(this, model, 14));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_course_chat_room_item_layout, parent, false);
        return new ChatRoomViewHolder(view);
    }

    public final class ChatRoomViewHolder extends RecyclerView.ViewHolder {
        public final FolderChatRoomItemBinding binding;

        public ChatRoomViewHolder(View view) {
            super(view);
            // Look up each required child; the last id tried names the missing view.
            int id = R.id.default_icon;
            LinearLayout defaultIcon = (LinearLayout) ViewFinder.findChildViewById(view, R.id.default_icon);
            if (defaultIcon != null) {
                id = R.id.room_image;
                CircleImageView roomImage = (CircleImageView) ViewFinder.findChildViewById(view, R.id.room_image);
                if (roomImage != null) {
                    id = R.id.room_name;
                    TextView roomName = (TextView) ViewFinder.findChildViewById(view, R.id.room_name);
                    if (roomName != null) {
                        id = R.id.room_time;
                        TextView roomTime = (TextView) ViewFinder.findChildViewById(view, R.id.room_time);
                        if (roomTime != null) {
                            // Reached only when all four lookups succeed; the root view itself
                            // serves as the card.
                            binding = new FolderChatRoomItemBinding((CardView) view, defaultIcon, roomImage, roomName, roomTime);
                            return;
                        }
                    }
                }
            }
            // getResourceName returns the full package:type/name form, which becomes part of the
            // exception message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
