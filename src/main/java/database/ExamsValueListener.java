/*
 * Reads each child of the snapshot as a String and collects them in order, skipping nulls, into a
 * fresh list that is set on the LiveData.
 */
package database;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import app.logging.Logger;

/** Delivers the exam names stored under the doubt exams node (DoubtsViewModel.getAllExams). */
public final class ExamsValueListener implements ValueEventListener {
    public final MutableLiveData<List<String>> liveData;

    public ExamsValueListener(MutableLiveData<List<String>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        List<String> exams = new ArrayList<>();
        for (DataSnapshot child : snapshot.getChildren()) {
            // Children with no value read as null and are left out.
            String exam = child.getValue(String.class);
            if (exam != null) {
                exams.add(exam);
            }
        }
        // A fresh list, possibly empty, replaces the previous value each time.
        liveData.setValue(exams);
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        // Only logged; the LiveData keeps its last list.
        Logger.log("Exams cancelled : %s", error.getMessage());
    }
}
