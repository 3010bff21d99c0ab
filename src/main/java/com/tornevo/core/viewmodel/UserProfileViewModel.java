package com.tornevo.core.viewmodel;

import a3.DatabaseManager;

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

import f3.ApiService;

import app.helpers.LoginManager;

import java.util.HashMap;
import java.util.List;

import kl.b_2;
import kl.d_2;

import ol.a_2;

import qe.i_2;
import qe.s_2;
import qe.u_2;
import qe.x_2;

import ue.j_2;

/**
 * Profile changes go to the API; the image upload goes through the storage held by
 * DatabaseManager.
 */
public final class UserProfileViewModel extends CustomViewModel {

    private DatabaseManager fireBaseDatabaseManager;

    public UserProfileViewModel(Application application) {
        super(application);

        DatabaseManager manager = DatabaseManager.getInstance(application);
        fireBaseDatabaseManager = manager;
    }

    /**
     * Takes the first entry of the returned data; an empty list throws at get(0) rather than
     * reaching onError.
     */
    public final void getUserDetails(UserDetailsListener listener) {
        if (isOnline()) {
            getApi().getUserDetails(Integer.parseInt(getLoginManager().getUserId())).I(new d_2<GeneralResponse>() {
                @Override
                public void onResponse(b_2<GeneralResponse> call, kl.x_2<GeneralResponse> response) {
                    boolean valid;
                    valid = response.a() && response.a.z < 300;
                    if (valid) {
                        GeneralResponse generalResponse = response.b;
                        boolean handled = false;
                        if (generalResponse != null) {
                            List<GeneralModel> data = generalResponse.getData();
                            if (data != null) {
                                getSharedPreferences().edit().putString("USER_DETAILS", new j_2().g(data.get(0))).apply();
                                listener.onSuccess();
                                handled = true;
                            }
                        }
                        if (!handled) {
                            listener.onError();
                        }
                    } else {
                        // Both the auth handler and onError run on a failed status, so the
                        // listener may hear of it twice.
                        handleErrorAuth(listener, response.a.z);
                        listener.onError();
                    }
                }

                @Override
                public void onFailure(b_2<GeneralResponse> call, Throwable t) {
                    a_2.c(t);
                    listener.onError();
                }
            });
        } else {
            listener.onError();
        }
    }

    /**
     * Runs with no online check; the new name is saved locally only after the server returns data.
     */
    public final void updateName(Context context, String newName) {
        ApiService api = getApi();
        String userId = getLoginManager().getUserId();
        api.updateName(userId, newName).I(new d_2<UpdateNameResponse>() {

            @Override
            public void onResponse(b_2<UpdateNameResponse> call, kl.x_2<UpdateNameResponse> response) {
                boolean valid;
                valid = response.a() && response.a.z < 300;
                if (valid) {
                    // The body is not null-checked here, unlike the other calls.
                    if (response.b.getData() != null) {
                        UserProfileViewModel.this.getLoginManager().setName(newName);
                        Context context2 = context;
                        Toast.makeText(context2, response.b.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Context context3 = context;
                    Toast.makeText(context3, "error " + response.c, Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onFailure(b_2<UpdateNameResponse> call, Throwable t) {
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the stored name and phone with the new photo, so the server copy follows the local
     * login state.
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

        getApi().updateProfile(map).I(new d_2<StatusResponseModel>() {
            @Override
            public void onFailure(b_2<StatusResponseModel> call, Throwable t) {
                Toast.makeText(UserProfileViewModel.this.getApplication(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(b_2<StatusResponseModel> call, kl.x_2<StatusResponseModel> response) {
                boolean valid;
                valid = response.a() && response.a.z < 300;
                if (valid) {
                    if (response.b != null) {
                        LoginManager loginManager = UserProfileViewModel.this.getLoginManager();
                        // The photo is saved locally only after the server accepts it.
                        PreferenceManager.getDefaultSharedPreferences(loginManager.context).edit().putString("photo", image)
                                .apply();
                        Application application = UserProfileViewModel.this.getApplication();
                        Toast.makeText(application, response.b.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Application application2 = UserProfileViewModel.this.getApplication();
                    Toast.makeText(application2, "Error " + response.c, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Uploads to a fixed per-user path, so each upload replaces the user's last image.
     */
    public final void uploadImage(Context context, Uri filePath) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Uploading...");
        progressDialog.show();

        i_2 ref = fireBaseDatabaseManager.storage.b("dream_classes_official")
                .b("images/" + getLoginManager().getUserId() + "/user_image");

        s_2 uploadTask = ref.f(filePath);

        // On success the download URL is fetched and sent through updateProfile; the dialog stays
        // open until then.
        uploadTask.y(snapshot -> startUploadTask(ref, this, progressDialog, snapshot));

        uploadTask.w(exception -> {
            progressDialog.dismiss();
            Toast.makeText(context, "Error Uploading Image", Toast.LENGTH_SHORT).show();
        });

        uploadTask.x(snapshot -> updateUploadProgress(progressDialog, snapshot));
    }

    private static void updateUploadProgress(ProgressDialog progressDialog, x_2.b_2 taskSnapshot) {
        // Bytes sent over total bytes as a percent, e.g. 512 of 2048 gives 25%.
        double progress = taskSnapshot.b * 100.0 / taskSnapshot.this$0.n;
        progressDialog.setMessage("Uploaded " + (int) progress + '%');
    }

    private static void startUploadTask(i_2 ref, UserProfileViewModel viewModel, ProgressDialog progressDialog, x_2.b_2 fileSnapshot) {
        // Resolve the download URL of the uploaded file
        ja.h_2<Uri> taskCompletionSource = new ja.h_2<>();
        u_2 instance = u_2.a;
        u_2 instance1 = u_2.a;
        qe.e downloadUrlTask = new qe.e(ref, taskCompletionSource);
        u_2.c.execute(downloadUrlTask);
        // The dialog is dismissed only when the URL arrives; a failed URL lookup leaves it
        // showing.
        taskCompletionSource.a.i(uri -> onDownloadUrlReady(viewModel, progressDialog, uri));
    }

    private static void onDownloadUrlReady(UserProfileViewModel userProfileViewModel, ProgressDialog progressDialog, Uri it) {
        a_2.b(it.toString());
        String uri = it.toString();
        userProfileViewModel.updateProfile(uri);
        progressDialog.dismiss();
    }
}
