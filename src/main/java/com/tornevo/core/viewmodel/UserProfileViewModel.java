/*
 * Handles the signed-in user's profile: loading details into shared preferences, renaming, and
 * replacing the profile photo. uploadImage starts a chain: it uploads the file to Firebase Storage
 * under a per-user path, resolves its download URL, and onDownloadUrlReady passes that URL to
 * updateProfile, which sends it to the server and stores it locally under "photo". updateProfile
 * sends the name held by LoginManager at call time, and updateName changes that name only after
 * its server reply, so a photo update sent before the rename completes carries the old name. Only
 * getUserDetails reports back through a listener; the other calls report by toast.
 */
package com.tornevo.core.viewmodel;

import database.DatabaseManager;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.tornevo.core.model.GeneralModel;
import com.tornevo.core.model.GeneralResponse;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.UpdateNameResponse;

import d3.UserDetailsListener;

import app.network.ApiService;

import app.helpers.LoginManager;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

import timber.log.Timber;

import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;


public final class UserProfileViewModel extends CustomViewModel {

    /**
     * Application-wide DatabaseManager instance; uploadImage uses its storage field.
     */
    private DatabaseManager fireBaseDatabaseManager;

    public UserProfileViewModel(Application application) {
        super(application);

        DatabaseManager manager = DatabaseManager.getInstance(application);
        fireBaseDatabaseManager = manager;
    }

    /**
     * Takes the first entry of the returned data; an empty list reaches onError.
     */
    public final void getUserDetails(UserDetailsListener listener) {
        // When offline, only onError is called; handleErrorAuth is not involved.
        if (isOnline()) {
            // The stored user id is parsed as an int, so a non-numeric id throws before the
            // request is sent.
            getApi().getUserDetails(Integer.parseInt(getLoginManager().getUserId())).enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, retrofit2.Response<GeneralResponse> response) {
                    boolean valid;
                    valid = response.isSuccessful() && response.code() < 300;
                    if (valid) {
                        GeneralResponse generalResponse = response.body();
                        boolean handled = false;
                        if (generalResponse != null) {
                            List<GeneralModel> data = generalResponse.getData();
                            if (data != null && !data.isEmpty()) {
                                // Only the first entry is stored. apply updates the in-memory
                                // preferences at once and writes to disk later, so reads made from
                                // onSuccess already see the new details.
                                getSharedPreferences().edit().putString("USER_DETAILS", data.get(0).toStoredJson()).apply();
                                listener.onSuccess();
                                handled = true;
                            }
                        }
                        if (!handled) {
                            listener.onError();
                        }
                    } else {
                        // For a non-2xx response, handleErrorAuth receives the code and onError
                        // then runs as well, so the listener is told in every failing case.
                        handleErrorAuth(listener, response.code());
                        listener.onError();
                    }
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    Timber.e(t);
                    listener.onError();
                }
            });
        } else {
            listener.onError();
        }
    }

    /**
     * Sends the rename without an online check; a connection failure shows the throwable's message
     * in a toast.
     */
    public final void updateName(Context context, String newName) {
        ApiService api = getApi();
        String userId = getLoginManager().getUserId();
        api.updateName(userId, newName).enqueue(new Callback<UpdateNameResponse>() {

            @Override
            public void onResponse(Call<UpdateNameResponse> call, retrofit2.Response<UpdateNameResponse> response) {
                boolean valid;
                valid = response.isSuccessful() && response.code() < 300;
                if (valid) {
                    if (response.body().getData() != null) {
                        // The local name changes only when the server returns data, so a rejected
                        // rename leaves LoginManager unchanged.
                        UserProfileViewModel.this.getLoginManager().setName(newName);
                        Context context2 = context;
                        Toast.makeText(context2, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Context context3 = context;
                    Toast.makeText(context3, "error " + response.errorBody(), Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onFailure(Call<UpdateNameResponse> call, Throwable t) {
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the whole profile: user id, name and number from LoginManager plus the given photo
     * value. Here that value is the storage download URL.
     */
    public final void updateProfile(String image) {
        HashMap<String, String> map = new HashMap<>();
        String userId = getLoginManager().getUserId();
        map.put("userid", userId);
        String name = getLoginManager().getName();
        map.put("name", name);
        String number = getLoginManager().getNumber();
        map.put("phone", number);
        map.put("photo", image);

        getApi().updateProfile(map).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                Toast.makeText(UserProfileViewModel.this.getApplication(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<StatusResponseModel> call, retrofit2.Response<StatusResponseModel> response) {
                boolean valid;
                valid = response.isSuccessful() && response.code() < 300;
                if (valid) {
                    if (response.body() != null) {
                        LoginManager loginManager = UserProfileViewModel.this.getLoginManager();
                        // The photo is stored under "photo" in the default shared preferences of
                        // the LoginManager's context, and only after the server accepts the
                        // update.
                        PreferenceManager.getDefaultSharedPreferences(loginManager.context).edit().putString("photo", image)
                                .apply();
                        Application application = UserProfileViewModel.this.getApplication();
                        Toast.makeText(application, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Application application2 = UserProfileViewModel.this.getApplication();
                    Toast.makeText(application2, "Error " + response.errorBody(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public final void uploadImage(Context context, Uri filePath) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Uploading...");
        progressDialog.show();

        // The path is fixed per user, images/<userId>/user_image, so each upload replaces the
        // user's previous image.
        StorageReference ref = fireBaseDatabaseManager.storage.getReference("dream_classes_official")
                .child("images/" + getLoginManager().getUserId() + "/user_image");

        UploadTask uploadTask = ref.putFile(filePath);

        // Success resolves the download URL, failure dismisses the dialog with a toast, and
        // progress updates the dialog message; all three listeners share the same dialog.
        uploadTask.addOnSuccessListener(snapshot -> startUploadTask(ref, this, progressDialog, snapshot));

        uploadTask.addOnFailureListener(exception -> {
            progressDialog.dismiss();
            Toast.makeText(context, "Error Uploading Image", Toast.LENGTH_SHORT).show();
        });

        uploadTask.addOnProgressListener(snapshot -> updateUploadProgress(progressDialog, snapshot));
    }

    private static void updateUploadProgress(ProgressDialog progressDialog, UploadTask.TaskSnapshot taskSnapshot) {
        // Percentage of bytes sent, truncated by the int cast; 512 of 2048 bytes gives 25.0 and
        // the message "Uploaded 25%", and 99.9 shows as 99.
        double progress = taskSnapshot.getBytesTransferred() * 100.0 / taskSnapshot.getTotalByteCount();
        progressDialog.setMessage("Uploaded " + (int) progress + '%');
    }

    private static void startUploadTask(StorageReference ref, UserProfileViewModel viewModel, ProgressDialog progressDialog, UploadTask.TaskSnapshot fileSnapshot) {
        // Resolve the download URL of the uploaded file
        // The dialog is dismissed only when the URL arrives; a failed URL lookup leaves it
        // showing.
        ref.getDownloadUrl().addOnSuccessListener(uri -> onDownloadUrlReady(viewModel, progressDialog, uri));
    }

    private static void onDownloadUrlReady(UserProfileViewModel userProfileViewModel, ProgressDialog progressDialog, Uri it) {
        Timber.d(it.toString());
        String uri = it.toString();
        // updateProfile only enqueues its request, so the dialog closes right after, without
        // waiting for the server to answer.
        userProfileViewModel.updateProfile(uri);
        progressDialog.dismiss();
    }
}
