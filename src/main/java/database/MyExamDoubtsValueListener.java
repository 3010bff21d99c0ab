/*
 * Forwards the exam name, so only children whose examName matches it exactly are delivered; a null
 * name would keep them all.
 */
package database;

import androidx.lifecycle.MutableLiveData;

import com.tornevo.core.model.DoubtsModel;

import java.util.List;

/** {@link DoubtsValueListener} for the current user's doubts of one exam. */
public final class MyExamDoubtsValueListener extends DoubtsValueListener {
    public MyExamDoubtsValueListener(String examName, MutableLiveData<List<DoubtsModel>> liveData) {
        super(examName, liveData);
    }
}
