/*
 * Lists every comment of one record and lets the user reply to one of them. onCreate reads the
 * title and comments key, wires the list and reply box, restores the comment id the player stored,
 * and then loads. Each load result refreshes the list and reopens the reply box on the chosen
 * comment if it is still present. Sending a reply copies that comment's replies, appends the new
 * one, hands the whole list back and reloads.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CommentAdapter;
import app.listeners.BaseActivity;

import com.google.firebase.database.ServerValue;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import listeners.RecordedCommentsListener;

/**
 * All comments of a record, opened from the players' Reply and "View all comments" with the
 * extras "title" and "key" (the record's comments node). The comments come from
 * FirebaseViewModel.getRecordedComments; Reply on a row, or the comment the player stored in the
 * REPLY_COMMENT preference, opens the reply box under it, and a reply is sent with the comment's
 * replies through FirebaseViewModel.sendRecordedCommentReply.
 */
public class AllCommentsActivity extends BaseActivity implements RecordedCommentsListener, CommentAdapter.CommentListener {

    /** Comments read at once: the whole list of the record, not the players' first page. */
    public static final int LIMIT = 100;

    /**
     * Read from the intent in onCreate; loadComments does nothing unless key is non-empty.
     */
    public String title;
    public String key;

    public FirebaseViewModel firebaseViewModel;
    public CommentAdapter adapter;
    public RecyclerView commentsList;
    public TextView emptyView;
    public View replyLayout;
    public TextView replyingTo;
    public LinearLayout repliesList;
    public EditText replyInput;

    /** The comment being replied to: its push key and its model. */
    public String commentId;
    /**
     * Set together with commentId by showReplyTo; sendReply reads its current replies from here.
     */
    public RecordedCommentModel comment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_comments);
        title = getIntent().getStringExtra("title");
        key = getIntent().getStringExtra("key");
        ((TextView) findViewById(R.id.comments_title)).setText(title);
        emptyView = findViewById(R.id.comments_empty);
        commentsList = findViewById(R.id.comments_list);
        replyLayout = findViewById(R.id.reply_layout);
        replyingTo = findViewById(R.id.replying_to);
        repliesList = findViewById(R.id.replies_list);
        replyInput = findViewById(R.id.reply_input);
        // The send button is wired before any comment is chosen; sendReply's own checks handle
        // that case.
        findViewById(R.id.reply_send).setOnClickListener(v -> sendReply());
        adapter = new CommentAdapter(this);
        commentsList.setLayoutManager(new LinearLayoutManager(this));
        commentsList.setAdapter(adapter);
        // Scoped to this activity, so the same view model survives configuration changes.
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        // The comment whose Reply the player tapped; "View all comments" leaves an older one there.
        String stored = sharedpreferences.getString("REPLY_COMMENT", "");
        if (!stored.isEmpty()) {
            // The preference holds JSON for a map from push key to comment. Only its first key is
            // kept; the model itself is taken from the next fresh load, not from this stored copy.
            Map<String, RecordedCommentModel> map = new Gson().fromJson(stored, new TypeToken<Map<String, RecordedCommentModel>>() {
            }.getType());
            // A JSON null or an empty object leaves commentId null, so no reply box opens after
            // the load.
            if (map != null && !map.isEmpty()) {
                commentId = map.keySet().iterator().next();
            }
        }
        loadComments();
    }

    public void loadComments() {
        // Without a key no request is made, and onRecordedCommentsLoaded never runs.
        if (key == null || key.isEmpty()) {
            return;
        }
        // Asks for up to LIMIT comments with both boolean flags false; the results come back
        // through onRecordedCommentsLoaded.
        firebaseViewModel.getRecordedComments(this, key, LIMIT, false, false);
    }

    /** Shows the comments; the comment being replied to is shown again with its current replies. */
    @Override
    public void onRecordedCommentsLoaded(List<? extends Map<String, ? extends RecordedCommentModel>> comments) {
        // The raw List cast passes the wildcard-typed list to the adapter unchecked.
        adapter.updateComments((List) comments);
        emptyView.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
        RecordedCommentModel selected = null;
        // Elements are maps keyed by push key. The loop does not stop early, so if commentId
        // appears in several maps the last one wins; with commentId null, selected stays null.
        for (Map<String, ? extends RecordedCommentModel> map : comments) {
            if (commentId != null && map.containsKey(commentId)) {
                selected = map.get(commentId);
            }
        }
        // A stored comment of another record is not among these: no reply box then.
        if (selected == null) {
            // Clearing the id also keeps sendReply from sending until another comment is chosen.
            commentId = null;
            replyLayout.setVisibility(View.GONE);
        } else {
            // Passes the freshly loaded model, so the rows include replies sent since the last
            // load, such as the one sendReply just added.
            showReplyTo(commentId, selected);
        }
    }

    @Override
    public void onCommentReplyClicked(Map<String, ? extends RecordedCommentModel> map) {
        // Only the first key of the tapped map is used.
        String id = map.keySet().iterator().next();
        showReplyTo(id, map.get(id));
    }

    /**
     * Makes the given comment the reply target and rebuilds its reply rows from scratch, each row
     * a plain TextView of name and text.
     */
    public void showReplyTo(String id, RecordedCommentModel model) {
        commentId = id;
        comment = model;
        replyingTo.setText(model.getUserName() + ": " + model.getUserComment());
        // Clearing old rows first stops them from piling up when the same comment is shown again
        // after each reload.
        repliesList.removeAllViews();
        // A comment with null replies shows no rows.
        if (model.getReplies() != null) {
            for (RecordedCommentModel reply : model.getReplies()) {
                TextView row = new TextView(this);
                row.setText(reply.getUserName() + ": " + reply.getUserComment());
                repliesList.addView(row);
            }
        }
        replyLayout.setVisibility(View.VISIBLE);
    }

    /** Adds the reply to the comment's replies; an empty reply is refused. */
    public void sendReply() {
        // The input is trimmed, so whitespace-only text counts as empty.
        String text = replyInput.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
            return;
        }
        // With no reply target, nothing is sent and the typed text stays in the box.
        if (commentId == null) {
            return;
        }
        // Copies the current replies into a new list and appends, because sendRecordedCommentReply
        // is given the whole list; a comment with 2 replies goes out with 3.
        List<RecordedCommentModel> replies = new ArrayList<>();
        if (comment.getReplies() != null) {
            replies.addAll(comment.getReplies());
        }
        // ServerValue.TIMESTAMP is a Firebase placeholder that the server replaces with its own
        // time on write, so the reply time does not come from the device clock.
        replies.add(new RecordedCommentModel(loginManager.getUserId(), loginManager.getName(), text, ServerValue.TIMESTAMP, new ArrayList<>()));
        firebaseViewModel.sendRecordedCommentReply(replies, key, commentId);
        replyInput.setText("");
        // The copy held in comment is not updated in place; the reload brings back the stored
        // list, and onRecordedCommentsLoaded reopens this comment with its new reply.
        loadComments();
    }
}
