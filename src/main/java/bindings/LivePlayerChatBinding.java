/*
 * Holds the live player's chat views as typed fields, each found once by id under a given root.
 * bind looks up each required child in a fixed order and wraps the pinned message and poll
 * children in their own bindings. It then passes everything to the constructor. The first id that
 * is not found ends the lookup and is reported by its resource name. The constructor also stores
 * three second names that point at the same objects as root, messageInput and poll.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.PinnedLayoutBinding;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.tornevo.dream_classes.R;
import layouts.LivePollBinding;

/**
 * Binding of the chat block of the live player (live_player_chat.xml): the messages, the
 * filter, the input with its send and option buttons, the disabled notice, the pinned message
 * and the poll.
 */
public final class LivePlayerChatBinding {
    /**
     * The view passed to bind, cast to LinearLayout; chatBox refers to this same object.
     */
    public final LinearLayout root;
    public final LinearLayout chatContainer;
    public final RelativeLayout headerLayout;
    public final MaterialSpinner chatFilterSpinner;
    public final RecyclerView chatRecycler;
    public final PinnedLayoutBinding pinnedMessage;
    public final LivePollBinding poll;
    public final LinearLayout chatInputLayout;
    public final EditText messageInput;
    public final Button sendButton;
    public final ImageView chatOptionButton;
    public final LinearLayout chatDisabledLayout;
    public final TextView toggleChatText;
    /**
     * Same object as root, so visibility or layout changes made through either name affect the one
     * view.
     */
    public final LinearLayout chatBox;
    public final EditText commentInput;
    public final LivePollBinding playerButton;

    /**
     * toggleChatText comes second here, out of field order; bind passes its arguments in this
     * parameter order, so a new parameter must go in the same position in both places.
     */
    public LivePlayerChatBinding(LinearLayout root, TextView toggleChatText, LinearLayout chatContainer, RelativeLayout headerLayout, MaterialSpinner chatFilterSpinner, RecyclerView chatRecycler, PinnedLayoutBinding pinnedMessage, LivePollBinding poll, LinearLayout chatInputLayout, EditText messageInput, Button sendButton, ImageView chatOptionButton, LinearLayout chatDisabledLayout) {
        this.root = root;
        this.chatContainer = chatContainer;
        this.headerLayout = headerLayout;
        this.chatFilterSpinner = chatFilterSpinner;
        this.chatRecycler = chatRecycler;
        this.pinnedMessage = pinnedMessage;
        this.poll = poll;
        this.chatInputLayout = chatInputLayout;
        this.messageInput = messageInput;
        this.sendButton = sendButton;
        this.chatOptionButton = chatOptionButton;
        this.chatDisabledLayout = chatDisabledLayout;
        this.toggleChatText = toggleChatText;
        // These aliases are copied from the parameters rather than looked up by id, so they always
        // equal root, messageInput and poll.
        this.chatBox = root;
        this.commentInput = messageInput;
        this.playerButton = poll;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Every listed child is required. As soon as a lookup returns null, a break leaves the
     * labelled block, and id still holds the id that failed for the code after the block to
     * report. The root is cast to LinearLayout without a check, so a root of another type throws
     * ClassCastException rather than the missing-view error.
     */
    public static LivePlayerChatBinding bind(View rootView) {
        int id;
        // The labelled block serves as a forward jump: success returns from inside it, so reaching
        // its end means some view was missing.
        missingId: {
            id = R.id.toggle_chat_text;
            TextView toggleChatText = ViewBindings.findChildViewById(rootView, id);
            if (toggleChatText == null) {
                break missingId;
            }
            id = R.id.chat_container;
            LinearLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
            if (chatContainer == null) {
                break missingId;
            }
            id = R.id.header_layout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.chat_filter_spinner;
            MaterialSpinner chatFilterSpinner = ViewBindings.findChildViewById(rootView, id);
            if (chatFilterSpinner == null) {
                break missingId;
            }
            id = R.id.chat_recycler;
            RecyclerView chatRecycler = ViewBindings.findChildViewById(rootView, id);
            if (chatRecycler == null) {
                break missingId;
            }
            id = R.id.pinned_message;
            View pinnedMessageView = ViewBindings.findChildViewById(rootView, id);
            if (pinnedMessageView == null) {
                break missingId;
            }
            // PinnedLayoutBinding.bind runs at once on the found child, before the later ids are
            // checked, so it runs even when a later view turns out to be missing.
            PinnedLayoutBinding pinnedMessage = PinnedLayoutBinding.bind(pinnedMessageView);
            id = R.id.poll;
            View pollView = ViewBindings.findChildViewById(rootView, id);
            if (pollView == null) {
                break missingId;
            }
            // Like the pinned message, the poll child is wrapped before the remaining lookups.
            LivePollBinding poll = LivePollBinding.bind(pollView);
            id = R.id.chat_input_layout;
            LinearLayout chatInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatInputLayout == null) {
                break missingId;
            }
            id = R.id.message_input;
            EditText messageInput = ViewBindings.findChildViewById(rootView, id);
            if (messageInput == null) {
                break missingId;
            }
            id = R.id.send_button;
            Button sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }
            id = R.id.chat_option_button;
            ImageView chatOptionButton = ViewBindings.findChildViewById(rootView, id);
            if (chatOptionButton == null) {
                break missingId;
            }
            id = R.id.chat_disabled_layout;
            LinearLayout chatDisabledLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatDisabledLayout == null) {
                break missingId;
            }
            return new LivePlayerChatBinding((LinearLayout) rootView, toggleChatText, chatContainer, headerLayout, chatFilterSpinner, chatRecycler, pinnedMessage, poll, chatInputLayout, messageInput, sendButton, chatOptionButton, chatDisabledLayout);
        }
        // For example, if chat_recycler is absent, id still equals R.id.chat_recycler and
        // getResourceName gives that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces at bind time with the missing id named, instead of as a null field
        // found later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
