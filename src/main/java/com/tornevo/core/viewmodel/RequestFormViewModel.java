package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.EditText;

import androidx.annotation.NonNull;

import app.home.RequestFormFragment;

import com.tornevo.core.model.GenericModel;
import com.tornevo.core.model.RequestFormPostModel;

import d3.RequestFormListener;

import app.helpers.AppHelper;

import kl.b_2;
import kl.d_2;
import kl.x_2;

public class RequestFormViewModel extends CustomViewModel {
    public RequestFormViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Posts the request form. On success it shows the server message, clears the four inputs and
     * pops the fragment back stack.
     */
    public void postRequest(final RequestFormListener listener, RequestFormPostModel requestFormPostModel) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            getApi().postRequestForm(requestFormPostModel).I(new d_2<GenericModel>() {
                @Override
                public void onResponse(@NonNull b_2<GenericModel> call, @NonNull x_2<GenericModel> response) {
                    if (response.a() && response.a.z < 300) {
                        if (response.b != null) {
                            String message = response.b.getMessage();
                            // The listener is cast to RequestFormFragment. Passing any other
                            // RequestFormListener throws ClassCastException once a successful
                            // reply arrives.
                            RequestFormFragment fragment = (RequestFormFragment) listener;
                            fragment.showMessage(message);
                            // Reset the form fields and close the form after a successful post
                            ((EditText) fragment.binding.nameInput).getText().clear();
                            ((EditText) fragment.binding.phoneInput).getText().clear();
                            ((EditText) fragment.binding.emailInput).getText().clear();
                            ((EditText) fragment.binding.messageInput).getText().clear();
                            // The form is closed only after the inputs are cleared, so the cleared
                            // state belongs to the fragment being popped.
                            fragment.getFragmentManager().V();
                        } else {
                            // A success code with no body is reported as 404.
                            handleError(listener, 404);
                        }
                    } else {
                        handleError(listener, response.a.z);
                    }
                }

                @Override
                public void onFailure(@NonNull b_2<GenericModel> call, @NonNull Throwable t) {
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }
}
