/*
 * Fetches the faculty list for one course and passes it to a FacultyListener, mapping each failure
 * to a code for the base-class error handlers. getFaculties resets the inherited params map to
 * hold only course_id and then enqueues the request. showToast chooses between errors the user
 * sees, through handleError, and silent handling, where HTTP errors still go to handleErrorAuth.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import app.util.LayoutInflaterUtils;

import com.tornevo.core.model.FacultyResponseModel;

import listeners.FacultyListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FacultyViewModel extends CustomViewModel {
    public FacultyViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Codes sent to handleError are 1001 offline, 500 when the call itself fails, 404 when a
     * success has no body, and otherwise the HTTP status. When showToast is false, only the last
     * case is reported, and then through handleErrorAuth.
     */
    public final void getFaculties(String courseID, FacultyListener listener, boolean showToast) {
        Intrinsics.checkNotNullParameter(courseID, "courseID");
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (isOnline()) {
            // The shared params map is emptied first so keys from any earlier request on this view
            // model are not sent along.
            params.clear();
            Map<String, String> params = this.params;
            Intrinsics.checkNotNullExpressionValue(params, "params");
            params.put("course_id", courseID);

            getApi().getFaculties(this.params).enqueue(new Callback<FacultyResponseModel>() {
                @Override
                public void onFailure(Call<FacultyResponseModel> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    if (showToast) {
                        handleError(listener, 500);
                    }
                }

                @Override
                public void onResponse(Call<FacultyResponseModel> call, Response<FacultyResponseModel> response) {
                    // Statuses of 300 and above take the error branch carrying their own code.
                    if (LayoutInflaterUtils.checkSuccessful(call, "call", response, "response") && response.code() < 300) {
                        if (response.body() != null) {
                            FacultyListener facultyListener = listener;
                            Intrinsics.checkNotNull(response.body());
                            // The body's data is handed to the listener as is, with no check on
                            // its contents.
                            facultyListener.setFaculties(((FacultyResponseModel) response.body()).getData());
                        } else {
                            if (showToast) {
                                handleError(listener, 404);
                            }
                        }
                    } else {
                        if (showToast) {
                            handleError(listener, response.code());
                        } else {
                            handleErrorAuth(listener, response.code());
                        }
                    }
                }
            });

        } else {
            if (showToast) {
                handleError(listener, 1001);
            }
        }
    }
}
