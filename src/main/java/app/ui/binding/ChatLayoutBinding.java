/*
 * Binds the live-class chat panel. bind walks the inflated RelativeLayout, requires each named
 * child in a fixed order, and passes them to the constructor, which also fills a second set of
 * fields with the same views under other names. The nested live poll is bound here into a
 * LivePollBinding, while the pinned layout is handed to PinnedLayoutBinding.bind. A missing
 * required view stops binding with a NullPointerException that names its resource. The alias
 * fields are public and not final, so code holding the binding can reassign them without changing
 * the original fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.dream_classes.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

import layouts.LivePollBinding;
import app.util.ViewFinder;

public final class ChatLayoutBinding {
    /**
     * In objects built by bind this is the same object as chatLayout, because bind passes its root
     * for both.
     */
    public final RelativeLayout rootLayout;

    public final LinearLayout bottomLayout;

    public final RelativeLayout chatLayout;

    public final RecyclerView chatList;

    public final MaterialSpinner chatModeSpinner;

    public final EditText commentBox;

    public final TextView disabledText;

    public final TextView hideText;

    public final LinearLayout infoLayout;

    public final RelativeLayout liveChatLayout;

    public final TextView liveChatText;

    public final LivePollBinding livePollView;

    public final TextView overlayText;

    public final PinnedLayoutBinding pinnedLayout;

    public final Button sendButton;

    public final View simpleMarginView1;

    public final View simpleMarginView2;

    // The same views under the names the live players use (ExoLiveActivity, LivePlayer1Activity).
    /** The whole chat block, hidden when chat is disabled. */
    public RelativeLayout chatContainer;
    /** The chat block, swapped for the quiz panel while a live quiz runs. */
    public RelativeLayout chatContent;
    public MaterialSpinner chatSpinner;
    public EditText chatEditText;
    public RecyclerView chatRecycler;
    /** The hide / show label that folds the chat away. */
    public TextView closePoll;
    /** The parts under the hide / show label, folded away by it (chat_body). */
    public View chatBody;
    /** The row with the comment input and the send button (text_layout). */
    public RelativeLayout commentBoxLayout;
    public TextView chatDisabledText;
    /** The "live chat" header label. */
    public TextView headerText;
    /** The line under the header. */
    public View topDivider;
    /** The button at the end of the header row (expand_button). */
    public ImageView expandButton;

    /**
     * Stores each argument, then sets the alias fields. Most aliases point to the same objects as
     * the final fields. chatBody, commentBoxLayout and expandButton are instead found under
     * rootLayout with findViewById, so rootLayout must not be null. bind does not require
     * chat_body or expand_button, so if either is absent its field stays null.
     */
    public ChatLayoutBinding(RelativeLayout rootLayout,
                        LinearLayout bottomLayout,
                        RelativeLayout chatLayout,
                        RecyclerView chatList,
                        MaterialSpinner chatModeSpinner,
                        EditText commentBox,
                        TextView disabledText,
                        TextView hideText,
                        LinearLayout infoLayout,
                        RelativeLayout liveChatLayout,
                        TextView liveChatText,
                        LivePollBinding livePollView,
                        TextView overlayText,
                        PinnedLayoutBinding pinnedLayout,
                        Button sendButton,
                        View simpleMarginView1,
                        View simpleMarginView2) {
        this.rootLayout = rootLayout;
        this.bottomLayout = bottomLayout;
        this.chatLayout = chatLayout;
        this.chatList = chatList;
        this.chatModeSpinner = chatModeSpinner;
        this.commentBox = commentBox;
        this.disabledText = disabledText;
        this.hideText = hideText;
        this.infoLayout = infoLayout;
        this.liveChatLayout = liveChatLayout;
        this.liveChatText = liveChatText;
        this.livePollView = livePollView;
        this.overlayText = overlayText;
        this.pinnedLayout = pinnedLayout;
        this.sendButton = sendButton;
        this.simpleMarginView1 = simpleMarginView1;
        this.simpleMarginView2 = simpleMarginView2;
        // rootLayout and chatLayout arrive as the same view from bind, so chatContainer and
        // chatContent end up as one object.
        this.chatContainer = rootLayout;
        this.chatContent = chatLayout;
        this.chatSpinner = chatModeSpinner;
        this.chatEditText = commentBox;
        this.chatRecycler = chatList;
        this.closePoll = hideText;
        this.chatBody = rootLayout.findViewById(R.id.chat_body);
        this.commentBoxLayout = rootLayout.findViewById(R.id.text_layout);
        this.chatDisabledText = disabledText;
        this.headerText = liveChatText;
        this.topDivider = simpleMarginView1;
        this.expandButton = rootLayout.findViewById(R.id.expand_button);
    }

    /**
     * Each lookup first stores its ID in viewId. On a null result, break leaves the labeled block,
     * and the code after it names viewId in the exception. For example, if every view up to
     * comment_box is present but disabled_text is missing, viewId holds disabled_text and the
     * message carries its resource name.
     */
    public static ChatLayoutBinding bind(View rootView) {
        int viewId = R.id.bottom_layout;

        // Leaving this block means the view with viewId is missing
        lookup:
        {
            LinearLayout bottomLayout = ViewFinder.findChildView(rootView, viewId);
            if (bottomLayout == null) {
                break lookup;
            }

            // The root is cast once bottom_layout is found, so a root that is not a RelativeLayout
            // throws ClassCastException here. It is used as both rootLayout and chatLayout in the
            // constructor call below.
            RelativeLayout chatLayout = (RelativeLayout) rootView;
            viewId = R.id.chat_list;

            RecyclerView chatList = ViewFinder.findChildView(rootView, viewId);
            if (chatList == null) {
                break lookup;
            }

            viewId = R.id.chat_mode;

            MaterialSpinner chatModeSpinner = ViewFinder.findChildView(rootView, viewId);
            if (chatModeSpinner == null) {
                break lookup;
            }

            viewId = R.id.comment_box;

            EditText commentBox = ViewFinder.findChildView(rootView, viewId);
            if (commentBox == null) {
                break lookup;
            }

            viewId = R.id.disabled_text;

            TextView disabledText = ViewFinder.findChildView(rootView, viewId);
            if (disabledText == null) {
                break lookup;
            }

            viewId = R.id.hide;

            TextView hideText = ViewFinder.findChildView(rootView, viewId);
            if (hideText == null) {
                break lookup;
            }

            viewId = com.razorpay.R.id.info;

            LinearLayout infoLayout = ViewFinder.findChildView(rootView, viewId);
            if (infoLayout == null) {
                break lookup;
            }

            viewId = R.id.live_chat;

            RelativeLayout liveChatLayout = ViewFinder.findChildView(rootView, viewId);
            if (liveChatLayout == null) {
                break lookup;
            }

            viewId = R.id.live_chat_text;

            TextView liveChatText = ViewFinder.findChildView(rootView, viewId);
            if (liveChatText == null) {
                break lookup;
            }

            // The poll subtree must exist before its own children are checked inside it.
            viewId = R.id.live_class_poll;
            View livePoll = ViewFinder.findChildView(rootView, viewId);

            if (livePoll == null) {
                break lookup;
            }

            LivePollBinding livePollView;
            {
                // pollViewId does the job of viewId inside the poll, and the chain stops at the
                // first null. pollIcon is looked up last, so it stays null whenever options,
                // question_text or view is missing. One null check therefore covers all three and
                // reports the ID that was being looked up.
                int pollViewId = R.id.options;

                RecyclerView options = ViewFinder.findChildView(livePoll, pollViewId);
                TextView questionText = null;
                ImageView pollIcon = null;

                if (options != null) {
                    pollViewId = R.id.question_text;

                    questionText = ViewFinder.findChildView(livePoll, pollViewId);

                    if (questionText != null) {
                        pollViewId = R.id.view;

                        pollIcon = ViewFinder.findChildView(livePoll, pollViewId);
                    }
                }

                if (pollIcon == null) {
                    // Uses the poll view's resources and throws straight away rather than through
                    // break, so the message names the poll's own missing child and not viewId.
                    String resourceName = livePoll.getResources().getResourceName(pollViewId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }

                livePollView = new LivePollBinding(
                        (LinearLayout) livePoll, options,
                        questionText,
                        pollIcon,
                        1
                );
            }

            viewId = R.id.overlay_text;

            TextView overlayText = ViewFinder.findChildView(rootView, viewId);
            if (overlayText == null) {
                break lookup;
            }

            // The pinned layout must exist; binding its children is left to
            // PinnedLayoutBinding.bind.
            PinnedLayoutBinding pinnedLayout;
            {
                viewId = R.id.pinned_layout;
                View pinnedLayoutView = ViewFinder.findChildView(rootView, viewId);

                if (pinnedLayoutView == null) {
                    break lookup;
                }

                pinnedLayout = PinnedLayoutBinding.bind(pinnedLayoutView);
            }

            viewId = R.id.send;

            Button sendButton = ViewFinder.findChildView(rootView, viewId);
            if (sendButton == null) {
                break lookup;
            }

            viewId = R.id.simple_margin_view_1;

            View simpleMarginView1 = ViewFinder.findChildView(rootView, viewId);
            if (simpleMarginView1 == null) {
                break lookup;
            }

            viewId = R.id.simple_margin_view_2;

            View simpleMarginView2 = ViewFinder.findChildView(rootView, viewId);
            if (simpleMarginView2 == null) {
                break lookup;
            }

            // text_layout is required so that a missing row throws here with its name. It is not
            // passed on; the constructor finds it again for commentBoxLayout.
            viewId = R.id.text_layout;

            RelativeLayout textLayout = ViewFinder.findChildView(rootView, viewId);
            if (textLayout == null) {
                break lookup;
            }

            // Arguments must follow the constructor's parameter order. Many parameters share a
            // type (RelativeLayout, TextView, View), so a swap would still compile.
            return new ChatLayoutBinding(
                    chatLayout,
                    bottomLayout,
                    chatLayout,
                    chatList,
                    chatModeSpinner,
                    commentBox,
                    disabledText,
                    hideText,
                    infoLayout,
                    liveChatLayout,
                    liveChatText,
                    livePollView,
                    overlayText,
                    pinnedLayout,
                    sendButton,
                    simpleMarginView1,
                    simpleMarginView2
            );
        }

        // Reached only through break, with viewId holding the first missing ID.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
