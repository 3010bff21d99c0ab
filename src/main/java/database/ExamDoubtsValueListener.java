/*
 * Passes a null exam name, so every doubt the exam-name query returns is kept unchanged.
 */
package database;

import androidx.lifecycle.MutableLiveData;

import com.tornevo.core.model.DoubtsModel;

import java.util.List;

/** {@link DoubtsValueListener} for the doubts of one exam (queried by exam name), without an exam filter. */
public final class ExamDoubtsValueListener extends DoubtsValueListener {
    public ExamDoubtsValueListener(MutableLiveData<List<DoubtsModel>> liveData) {
        super(null, liveData);
    }
}
