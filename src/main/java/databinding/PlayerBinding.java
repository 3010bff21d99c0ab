/*
 * Holds the views of the video player screen and builds them from the player layout. inflate
 * inflates with no parent and calls bind. bind looks up eleven views in a fixed order and hands
 * the comments view to ScreenBinding.bindFooter. It throws with the resource name of the first id
 * that is not found. The constructor stores the relativeLayout view under two names, so code may
 * use either field for the same view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ScreenBinding;
import com.tornevo.dream_classes.R;

/**
 * Binding of the YouTube player screen of CoreYoutubePlayer2Activity (player.xml): the player's
 * frame, the download and quiz buttons, the comments block, the time left and the comment bar.
 * The activity finds the player's own controls by their ids.
 */
public final class PlayerBinding {
    public final LinearLayout root;
    public final LinearLayout headerLayout;
    public final RelativeLayout relativeLayout;
    public final LinearLayout timeLeftLayout;
    public final TextView timeLeftText;
    public final NestedScrollView buttonsChatView;
    public final Button downloadButton;
    public final Button downloadButton2;
    public final Button attemptQuizButton;
    public final ScreenBinding commentsBinding;
    public final LinearLayout bottomLayout;
    public final Button sendButton;
    /**
     * Not looked up on its own; the constructor sets it to the same object as relativeLayout.
     * Changing one reference in code does not change the other, since both fields are final and
     * set only in the constructor.
     */
    public final RelativeLayout playerContainer;

    public PlayerBinding(LinearLayout root, LinearLayout headerLayout, RelativeLayout relativeLayout, LinearLayout timeLeftLayout, TextView timeLeftText, NestedScrollView buttonsChatView, Button downloadButton, Button downloadButton2, Button attemptQuizButton, ScreenBinding commentsBinding, LinearLayout bottomLayout, Button sendButton) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.relativeLayout = relativeLayout;
        this.timeLeftLayout = timeLeftLayout;
        this.timeLeftText = timeLeftText;
        this.buttonsChatView = buttonsChatView;
        this.downloadButton = downloadButton;
        this.downloadButton2 = downloadButton2;
        this.attemptQuizButton = attemptQuizButton;
        this.commentsBinding = commentsBinding;
        this.bottomLayout = bottomLayout;
        this.sendButton = sendButton;
        // Aliases relativeLayout. There is no separate player_container id, so a layout change
        // that moves the player must keep it inside the view with id relativeLayout.
        this.playerContainer = relativeLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static PlayerBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not applied until the caller adds
        // getRoot() to a container.
        return bind(inflater.inflate(R.layout.player, null, false));
    }

    public static PlayerBinding bind(View rootView) {
        int id;
        missingId: {
            // Order of lookups decides which id is reported when several are missing. id is
            // updated before each lookup so the error path can name it.
            id = R.id.header_layout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }
            id = R.id.time_left_layout;
            LinearLayout timeLeftLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeLeftLayout == null) {
                break missingId;
            }
            // The field is named timeLeftText but the layout id is time_left; renaming either side
            // has to keep them matched here.
            id = R.id.time_left;
            TextView timeLeftText = ViewBindings.findChildViewById(rootView, id);
            if (timeLeftText == null) {
                break missingId;
            }
            id = R.id.buttons_chat;
            NestedScrollView buttonsChatView = ViewBindings.findChildViewById(rootView, id);
            if (buttonsChatView == null) {
                break missingId;
            }
            id = R.id.download_button;
            Button downloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }
            id = R.id.download_button2;
            Button downloadButton2 = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton2 == null) {
                break missingId;
            }
            id = R.id.attempt_quiz;
            Button attemptQuizButton = ViewBindings.findChildViewById(rootView, id);
            if (attemptQuizButton == null) {
                break missingId;
            }
            // The comments block is found as a plain View and wrapped by ScreenBinding.bindFooter.
            // Any lookup that bindFooter itself does, and its failure handling, happen there
            // rather than through this block's error path.
            id = R.id.comments_layout;
            View commentsBindingView = ViewBindings.findChildViewById(rootView, id);
            if (commentsBindingView == null) {
                break missingId;
            }
            ScreenBinding commentsBinding = ScreenBinding.bindFooter(commentsBindingView);
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.send;
            Button sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }
            // The cast needs the layout root to be a LinearLayout. playerContainer is not passed
            // in, because the constructor derives it from relativeLayout.
            return new PlayerBinding((LinearLayout) rootView, headerLayout, relativeLayout, timeLeftLayout, timeLeftText, buttonsChatView, downloadButton, downloadButton2, attemptQuizButton, commentsBinding, bottomLayout, sendButton);
        }
        // Throws NullPointerException with the full resource name of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
