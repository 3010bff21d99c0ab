/*
 * Reports the deletion result on completion: success always shows a short toast through the stored
 * context, and a failure goes to the doubt listener's error message.
 */
package database;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import listeners.DoubtListener;
import listeners.ResultListener;

/**
 * Result of deleting a doubt (DoubtsViewModel.deleteDoubt): a toast on success, the listener's
 * error message on failure.
 */
public final class DeleteDoubtListener implements OnCompleteListener<Void> {
    public final Context context;
    public final DoubtListener doubtListener;
    public final ResultListener resultListener;

    public DeleteDoubtListener(Context context, DoubtListener doubtListener, ResultListener resultListener) {
        this.context = context;
        this.doubtListener = doubtListener;
        this.resultListener = resultListener;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        // Success never reaches doubtListener; only the toast reports it.
        if (task.isSuccessful()) {
            Toast.makeText(context, "Doubt deleted", Toast.LENGTH_SHORT).show();
        } else if (doubtListener != null) {
            // With no doubtListener a failure is dropped; the exception's message is used when
            // there is one, and without an exception the fixed "Doubt not deleted" is shown.
            doubtListener.showErrorMessage(task.getException() == null ? "Doubt not deleted" : task.getException().getMessage());
        }
    }
}
