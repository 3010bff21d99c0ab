/*
 * Passes a null exam name, so DoubtsValueListener keeps every child of the query.
 */
package database;

import androidx.lifecycle.MutableLiveData;

import com.tornevo.core.model.DoubtsModel;

import java.util.List;

/** {@link DoubtsValueListener} for the first doubts of every exam, without an exam filter. */
public final class AllDoubtsValueListener extends DoubtsValueListener {
    public AllDoubtsValueListener(MutableLiveData<List<DoubtsModel>> liveData) {
        // With no filter here, the query alone decides which doubts are delivered.
        super(null, liveData);
    }
}
