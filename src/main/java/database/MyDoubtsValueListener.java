/*
 * Passes a null exam name, so every doubt the user-id query returns is delivered.
 */
package database;

import androidx.lifecycle.MutableLiveData;

import com.tornevo.core.model.DoubtsModel;

import java.util.List;

/** {@link DoubtsValueListener} for the current user's doubts (queried by user id), without an exam filter. */
public final class MyDoubtsValueListener extends DoubtsValueListener {
    public MyDoubtsValueListener(MutableLiveData<List<DoubtsModel>> liveData) {
        super(null, liveData);
    }
}
