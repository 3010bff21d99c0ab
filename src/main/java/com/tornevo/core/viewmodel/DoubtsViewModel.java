/*
 * Reads and writes doubts, their comments and user records in Firebase through the DatabaseManager
 * obtained in Init, and uploads doubt images to Firebase Storage. Init must be called first, since
 * until then the manager and preference fields are null. Reads use single-value listeners and
 * return results in a fresh MutableLiveData per call, which is also kept in a field. The upload
 * result instead goes into one LiveData shared by every upload. Writes report completion to
 * listener objects from the database package, and comment saves also update the parent doubt's
 * count through saveDoubt.
 */
package com.tornevo.core.viewmodel;

import database.AllDoubtsValueListener;
import database.CommentSavedListener;
import database.CommentsValueListener;
import database.DatabaseManager;
import database.DeleteDoubtListener;
import database.ExamDoubtsValueListener;
import database.ExamsValueListener;
import database.MyDoubtsValueListener;
import database.MyExamDoubtsValueListener;
import database.UserSavedListener;

import com.google.gson.reflect.TypeToken;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.helpers.AppHelper;
import app.helpers.LoginManager;

import com.tornevo.core.model.DoubtCommentModel;
import com.tornevo.core.model.DoubtsModel;
import com.tornevo.core.model.UserDetailModel;
import com.google.gson.Gson;

import listeners.DoubtListener;
import listeners.ResultListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

public class DoubtsViewModel extends ViewModel {
    /**
     * Set in Init; getAllDoubts uses it to query by the current user id instead of by exam or the
     * first ten.
     */
    public boolean isMyDoubts;

    private SharedPreferences sharedPreferences;
    private MutableLiveData<List<String>> exams;
    private MutableLiveData<List<DoubtsModel>> doubtLiveData;
    private MutableLiveData<List<DoubtCommentModel>> allComments;
    private DatabaseManager fireBaseDatabaseManager;

    /**
     * Created once, so isImageUploaded returns the same LiveData for every upload and observers
     * see each new result.
     */
    private MutableLiveData<String> isImageUploaded = new MutableLiveData<>();

    public void Init(boolean isMyDoubts, Context context) {
        this.fireBaseDatabaseManager = DatabaseManager.getInstance(context);
        this.isMyDoubts = isMyDoubts;
        this.sharedPreferences = AppHelper.getSharedPreferences(context);
    }


    public void SelectImage(Activity activity) {

    }

    /**
     * Fills in the default fields, pushes the comment under a new generated key, then increments
     * the doubt's comment count and saves the doubt.
     */
    public void SubmitAnswer(DoubtCommentModel commentModel, DoubtsModel doubtsModel, DoubtListener doubtListener, ResultListener resultListener) {
        // Set Default values
        commentModel.setApprovalFlag(0);
        commentModel.setCommentTimeStamp(System.currentTimeMillis());
        commentModel.setUserId(LoginManager.getInstance().getUserId());
        commentModel.setUserName(LoginManager.getInstance().getName());
        commentModel.setDoubtId(doubtsModel.getDoubtId());
        // push creates a unique child key, so submitting the same model twice stores two comments.
        fireBaseDatabaseManager.commentsReference.push().setValue(commentModel)
                .addOnCompleteListener(CommentSavedListener.INSTANCE);

        String commentModelString = sharedPreferences.getString("COMMENT_MODEL", "");
        // If preferences hold a non-empty COMMENT_MODEL, that stored comment replaces the local
        // reference from here on; the comment already pushed is unaffected.
        if (commentModelString != null && !commentModelString.isEmpty())
            commentModel = new Gson().fromJson(commentModelString, new TypeToken<DoubtCommentModel>() {
            }.getType());

        // Only a doubt with no comments gets a new list holding this comment; with, say, 3
        // comments the list is left as it is and the count just goes to 4.
        if (doubtsModel.getTotalComments() == 0) {
            doubtsModel.setAllComments(new ArrayList<>());
            doubtsModel.getAllComments().add(commentModel);
        }

        doubtsModel.setTotalComments(doubtsModel.getTotalComments() + 1);
        fireBaseDatabaseManager.saveDoubt(doubtsModel, doubtListener, resultListener);
    }

    /**
     * The passed model is saved; the DOUBT_MODEL read from preferences is not, and an empty
     * string there gives null from Gson.
     */
    public void postDoubt(@NonNull DoubtsModel doubtsModel, DoubtListener doubtListener) {
        DoubtsModel savedDoubtsModel = new Gson().fromJson(sharedPreferences.getString("DOUBT_MODEL", ""), new TypeToken<DoubtsModel>() {
        }.getType());
        fireBaseDatabaseManager.saveDoubt(doubtsModel, doubtListener, null);
    }

    /**
     * Each call starts a new one-time read of the exams node, so the LiveData gets a value once
     * and does not follow later changes.
     */
    public LiveData<List<String>> getAllExams() {
        MutableLiveData<List<String>> liveData = new MutableLiveData<>();
        fireBaseDatabaseManager.examsReference.addListenerForSingleValueEvent(new ExamsValueListener(liveData));
        exams = liveData;
        return liveData;
    }

    /**
     * A null or empty exam name, or "all" in any letter case, means no exam filter. My-doubts mode
     * queries by user id and passes the exam name to MyExamDoubtsValueListener. Otherwise it
     * queries by exam name, or takes the first 10 doubts in key order.
     */
    public LiveData<List<DoubtsModel>> getAllDoubts(String examName, String key) {
        MutableLiveData<List<DoubtsModel>> liveData;
        if (isMyDoubts) {
            String userId = LoginManager.getInstance().getUserId();
            liveData = new MutableLiveData<>();
            if (examName != null && !examName.isEmpty() && !examName.toLowerCase().equals("all")) {
                fireBaseDatabaseManager.doubtsReference.orderByChild("userId").equalTo(userId).addListenerForSingleValueEvent(new MyExamDoubtsValueListener(examName, liveData));
            } else {
                fireBaseDatabaseManager.doubtsReference.orderByChild("userId").equalTo(userId).addListenerForSingleValueEvent(new MyDoubtsValueListener(liveData));
            }
        } else {
            liveData = new MutableLiveData<>();
            if (examName != null && !examName.isEmpty() && !examName.toLowerCase().equals("all")) {
                fireBaseDatabaseManager.doubtsReference.orderByChild("examName").equalTo(examName).addListenerForSingleValueEvent(new ExamDoubtsValueListener(liveData));
            } else {
                fireBaseDatabaseManager.doubtsReference.limitToFirst(10).addListenerForSingleValueEvent(new AllDoubtsValueListener(liveData));
            }
        }

        doubtLiveData = liveData;
        return liveData;
    }

    /**
     * Reads, once, at most the last 50 comments whose doubtId matches, through a
     * CommentsValueListener that fills a new list. It records that listener as the manager's
     * current one so the next call can detach it.
     */
    public LiveData<List<DoubtCommentModel>> getAllComments(String doubtId) {
        MutableLiveData<List<DoubtCommentModel>> liveData = new MutableLiveData<>();
        ArrayList list = new ArrayList<>();
        // detach the listener of the previously shown doubt before attaching a new one
        CommentsValueListener previousListener = fireBaseDatabaseManager.commentsListener;
        if (previousListener != null) {
            fireBaseDatabaseManager.commentsReference.removeEventListener(previousListener);
            fireBaseDatabaseManager.commentsListener = null;
        }
        fireBaseDatabaseManager.commentsListener = new CommentsValueListener(list, liveData);
        fireBaseDatabaseManager.commentsReference.orderByChild("doubtId").equalTo(doubtId).limitToLast(50).addListenerForSingleValueEvent(fireBaseDatabaseManager.commentsListener);
        allComments = liveData;
        return liveData;
    }

    public LiveData<String> isImageUploaded(Context context, Uri filePath) {
        uploadImage(filePath, context, isImageUploaded);
        return isImageUploaded;
    }

    /**
     * A null path does nothing and leaves the LiveData unchanged. Otherwise the file goes to
     * images/ plus a random UUID under the named root, with a progress dialog open until success
     * or failure.
     */
    public void uploadImage(Uri filePath, Context context, MutableLiveData<String> mutableLiveData) {

        if (filePath != null) {

            // Code for showing progressDialog while uploading
            ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("Uploading...");
            progressDialog.show();

            // Defining the child path of the image
            StorageReference ref = fireBaseDatabaseManager.storage.getReference("dream_classes_official")
                    .child("images/" + UUID.randomUUID().toString());
            // The storage path is known before the upload starts; that path, not a download URL,
            // is what success publishes.
            String filePathDownload = ref.getPath();


            // adding listeners on upload or failure of image
            UploadTask uploadTask = ref.putFile(filePath);
            uploadTask.addOnSuccessListener(taskSnapshot -> onUploadComplete(progressDialog, mutableLiveData, filePathDownload, taskSnapshot));
            uploadTask.addOnFailureListener(e -> {
                progressDialog.dismiss();
                // Null on failure lets observers tell it apart from a stored path.
                mutableLiveData.setValue(null);
                Toast.makeText(context, "Error Uploading Image", Toast.LENGTH_SHORT).show();
            });


            // Progress Listener for loading
            // percentage on the dialog box
            uploadTask.addOnProgressListener(taskSnapshot -> {
                // For example 512 of 2048 bytes gives 25.0 and the message Uploaded 25%; the cast
                // drops any fraction.
                double progress = (taskSnapshot.getBytesTransferred() * 100.0 / taskSnapshot.getTotalByteCount());
                progressDialog.setMessage("Uploaded " + (int) progress + "%");
            });
        }
    }

    private static void onUploadComplete(ProgressDialog progressDialog, MutableLiveData<String> mutableLiveData, String filePathDownload, UploadTask.TaskSnapshot snapShot) {
        progressDialog.dismiss();
        mutableLiveData.setValue(filePathDownload);
    }

    public void getUserDetails() {
        fireBaseDatabaseManager.usersReference.orderByChild("userId").equalTo(LoginManager.getInstance().getUserId()).limitToFirst(1)
                .addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                    // The listener captured nothing, so all it could do with the result is log it.
                    @Override
                    public void onDataChange(@NonNull com.google.firebase.database.DataSnapshot snapshot) {
                        app.logging.Logger.log("getUserDetails : %s", snapshot.getChildrenCount());
                    }

                    @Override
                    public void onCancelled(@NonNull com.google.firebase.database.DatabaseError error) {
                        app.logging.Logger.log("getUserDetails : %s", error.getMessage());
                    }
                });
    }

    /**
     * Writes the profile with the user id as key, so setValue replaces any record already there.
     * The username comes from the default preferences and is empty when not set.
     */
    public void pushUserDetails() {
        String userId = LoginManager.getInstance().getUserId();
        UserDetailModel model = new UserDetailModel();
        model.setEmail(LoginManager.getInstance().getEmail());
        model.setUserId(LoginManager.getInstance().getUserId());
        model.setPhone(LoginManager.getInstance().getPhone());
        model.setUsername(PreferenceManager.getDefaultSharedPreferences(LoginManager.getInstance().context).getString("username", ""));
        model.setName(LoginManager.getInstance().getName());
        fireBaseDatabaseManager.usersReference.child(userId).setValue(model).addOnCompleteListener(UserSavedListener.INSTANCE);
    }

    /**
     * Writing null to the doubt's node deletes it in Firebase; its comments live under a separate
     * reference and are not touched here.
     */
    public void deleteDoubt(Context context, String doubtId, DoubtListener doubtListener, ResultListener resultListener) {
        fireBaseDatabaseManager.doubtsReference.child(doubtId).setValue(null).addOnCompleteListener(new DeleteDoubtListener(context, doubtListener, resultListener));
    }
}
