/*
 * Posts a request form to the server. On success it shows the returned message, clears the form
 * and pops the form screen off the back stack. The listener passed to postRequest must be a
 * RequestFormFragment, because the success path casts it to that type to reach its view binding.
 * Offline, transport failure and error responses go through handleError as 1001, 500 or the
 * response code.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.EditText;

import androidx.annotation.NonNull;

import app.home.RequestFormFragment;

import com.tornevo.core.model.GenericModel;
import com.tornevo.core.model.RequestFormPostModel;

import d3.RequestFormListener;

import app.helpers.AppHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestFormViewModel extends CustomViewModel {
    public RequestFormViewModel(@NonNull Application application) {
        super(application);
    }

    public void postRequest(final RequestFormListener listener, RequestFormPostModel requestFormPostModel) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            getApi().postRequestForm(requestFormPostModel).enqueue(new Callback<GenericModel>() {
                @Override
                public void onResponse(@NonNull Call<GenericModel> call, @NonNull Response<GenericModel> response) {
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            String message = response.body().getMessage();
                            // The cast throws ClassCastException if any other RequestFormListener
                            // is passed.
                            RequestFormFragment fragment = (RequestFormFragment) listener;
                            // The response can arrive after the fragment is detached or its view
                            // is destroyed; returning here avoids touching a missing binding.
                            if (!fragment.isAdded() || fragment.binding == null) {
                                return;
                            }
                            fragment.showMessage(message);
                            // Reset the form fields and close the form after a successful post
                            ((EditText) fragment.binding.examField).getText().clear();
                            ((EditText) fragment.binding.subjectField).getText().clear();
                            ((EditText) fragment.binding.topicField).getText().clear();
                            ((EditText) fragment.binding.commentField).getText().clear();
                            fragment.getFragmentManager().popBackStack();
                        } else {
                            // A 2xx response without a body is reported as 404.
                            handleError(listener, 404);
                        }
                    } else {
                        handleError(listener, response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GenericModel> call, @NonNull Throwable t) {
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }
}
