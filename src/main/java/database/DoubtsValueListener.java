/*
 * Builds a fresh list from each snapshot, skipping children that fail the optional exam check or
 * map to null, and sets it on the LiveData; subclasses only choose whether an exam name is passed.
 */
package database;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.tornevo.core.model.DoubtsModel;

import java.util.ArrayList;
import java.util.List;

import app.logging.Logger;

/**
 * Delivers the doubts of a query (DoubtsViewModel.getAllDoubts) to its LiveData, in the order of
 * the query. With an exam name only the doubts whose "examName" child equals it are kept (the
 * user's own doubts are queried by user id, so the exam is checked here).
 */
public class DoubtsValueListener implements ValueEventListener {
    /**
     * null turns the filter off; any other value must match a child's examName exactly.
     */
    public final String examName;
    public final MutableLiveData<List<DoubtsModel>> liveData;

    public DoubtsValueListener(String examName, MutableLiveData<List<DoubtsModel>> liveData) {
        this.examName = examName;
        this.liveData = liveData;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // A new list per snapshot, so a list already delivered to observers is never changed
        // afterwards.
        List<DoubtsModel> doubts = new ArrayList<>();
        for (DataSnapshot child : snapshot.getChildren()) {
            // The comparison is case-sensitive, and a child without examName reads as null and is
            // dropped: with "SSC", a child holding "ssc" or no exam at all is skipped.
            if (examName != null && !examName.equals(child.child("examName").getValue(String.class))) {
                continue;
            }
            DoubtsModel doubt = child.getValue(DoubtsModel.class);
            if (doubt != null) {
                doubts.add(doubt);
            }
        }
        // An empty list is still delivered and replaces the previous one.
        liveData.setValue(doubts);
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        Logger.log("Doubts cancelled : %s", error.getMessage());
    }
}
