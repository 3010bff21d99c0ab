/*
 * Holds views its creator has already found and wires nothing itself; with no bind method here,
 * the caller must locate every view and pass it in.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Binding of the video download screen (activity_video_download), built by
 * VideoDownloadActivity from the views it finds.
 */
public final class ActivityVideoDownloadBinding {
    public final Button attemptQuiz;
    public final LinearLayout bottomLayout;
    public final ScrollView buttonsChat;
    public final EditText commentBox;
    /**
     * A nested binding for the included comments block, passed in already built.
     */
    public final CommentsLayoutBinding commentsLayout;
    public final Button downloadButton;
    public final Button downloadButton2;
    public final LinearLayout downloadLayout;
    public final TextView name;
    public final Button send;
    /**
     * Not a separate view: the constructor gives it the same EditText as commentBox, so both
     * fields reach one input.
     */
    public final EditText commentInput;

    public ActivityVideoDownloadBinding(LinearLayout root, Button attemptQuiz, LinearLayout bottomLayout, ScrollView buttonsChat, EditText commentBox, CommentsLayoutBinding commentsLayout, Button downloadButton, Button downloadButton2, LinearLayout downloadLayout, TextView name, Button send) {
        this.attemptQuiz = attemptQuiz;
        this.bottomLayout = bottomLayout;
        this.buttonsChat = buttonsChat;
        this.commentBox = commentBox;
        this.commentsLayout = commentsLayout;
        this.downloadButton = downloadButton;
        this.downloadButton2 = downloadButton2;
        this.downloadLayout = downloadLayout;
        this.name = name;
        this.send = send;
        this.commentInput = commentBox;
    }
}
