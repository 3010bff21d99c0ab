/*
 * The caller's list is cleared and refilled on every snapshot and then handed to the LiveData, so
 * observers always get the same list object holding the latest contents.
 */
package database;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.tornevo.core.model.DoubtCommentModel;

import java.util.List;

import app.logging.Logger;

/**
 * Fills the comment list of the open doubt (DoubtsViewModel.getAllComments) from the query's
 * snapshot and hands it to the LiveData; the list is refilled on each snapshot.
 */
public final class CommentsValueListener implements ValueEventListener {
    /**
     * Shared with the caller and mutated in place here, so code holding the list sees the changes
     * before observers are notified.
     */
    public final List<DoubtCommentModel> comments;
    public final MutableLiveData<List<DoubtCommentModel>> liveData;

    public CommentsValueListener(List<DoubtCommentModel> comments, MutableLiveData<List<DoubtCommentModel>> liveData) {
        this.comments = comments;
        this.liveData = liveData;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // Clearing first makes each snapshot replace the last one: a snapshot of 3 comments after
        // one of 2 leaves 3, not 5.
        comments.clear();
        for (DataSnapshot child : snapshot.getChildren()) {
            DoubtCommentModel comment = child.getValue(DoubtCommentModel.class);
            // getValue can return null; such children are skipped rather than added.
            if (comment != null) {
                comments.add(comment);
            }
        }
        liveData.setValue(comments);
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        // Only logged; the LiveData keeps its last list and the screen gets no error.
        Logger.log("Doubt comments cancelled : %s", error.getMessage());
    }
}
