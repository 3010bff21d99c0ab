/*
 * Loads and uploads the user's answer for a subjective test whose model is stored as JSON under
 * "TEST_SUBJECTIVE_MODEL". getTestSubjectiveAttempt fetches the current user's attempt result for
 * that test, saves it under "TEST_SUBJECTIVE_MODEL_RESULT", then passes the stored test model to
 * the listener. uploadTestSubjective posts a file for the same user and test, then shows a toast
 * and asks the listener to refresh. Both report offline state as 1001, transport failures as 500,
 * and other non-2xx responses with their code, through handleError.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestSubjectivePostRequestModel;
import com.tornevo.core.model.TestSubjectiveResponseResultModel;
import com.tornevo.core.model.TestSubjectiveResultModel;
import com.tornevo.dream_classes.R;

import d3.MainListener;

import app.helpers.AppHelper;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import com.google.gson.Gson;

public class TestSubjectiveViewModel extends CustomViewModel {

    public TestSubjectiveViewModel(Application application) {
        super(application);
    }

    /**
     * Unlike the test-section getters, this supplies no default: with the key missing the result
     * is null. The request methods below dereference it, so the test model must be stored before
     * they are called.
     */
    public TestSubjectiveModel getSelectedTestSubjective() {
        Type type = new com.google.gson.reflect.TypeToken<TestSubjectiveModel>() {
        }.getType();
        return new Gson().fromJson(getSharedPreferences().getString("TEST_SUBJECTIVE_MODEL", null), type);
    }

    public void getTestSubjectiveAttempt(MainListener listener) {
        Timber.d("getTestSubjectiveAttempt");
        if (AppHelper.isOnline(getApplication())) {
            // The user id and test id are read when the request is built, not when the response
            // arrives.
            getApi().getSubjectiveAttempt(getLoginManager().getUserId(), getSelectedTestSubjective().getId()).enqueue(new Callback<TestSubjectiveResponseResultModel>() {
                @Override
                public void onResponse(Call<TestSubjectiveResponseResultModel> call, Response<TestSubjectiveResponseResultModel> response) {
                    Timber.d("getTestSubjectiveAttempt Code :%s", response.code());
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            Timber.d("getTestSubjectiveAttempt Response :%s", response.body());
                            // The result is saved before the listener runs, so the listener can
                            // read it back through getTestSubjectiveResult. The listener receives
                            // the test model itself, not the result.
                            setTestSubjectiveModelResult(response.body().getResult());
                            listener.onSubjectiveLoaded(getSelectedTestSubjective());
                        }
                    } else {
                        handleError(listener, response.code());
                    }
                }

                @Override
                public void onFailure(Call<TestSubjectiveResponseResultModel> call, Throwable t) {
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    public TestSubjectiveResultModel getTestSubjectiveResult() {
        Type type = new com.google.gson.reflect.TypeToken<TestSubjectiveResultModel>() {
        }.getType();
        // Returns null until a result has been stored.
        return new Gson().fromJson(getSharedPreferences().getString("TEST_SUBJECTIVE_MODEL_RESULT", null), type);
    }

    public void setTestSubjectiveModelResult(TestSubjectiveResultModel testSubjectiveModelResult) {
        // Gson writes a null result as the JSON text null, which reads back as null through
        // getTestSubjectiveResult.
        getEditor().putString("TEST_SUBJECTIVE_MODEL_RESULT", new Gson().toJson(testSubjectiveModelResult));
        getEditor().commit();
    }

    public void uploadTestSubjective(MainListener listener, String file, String fileName) {
        // Built before the online check, so the selected test model is read, and must be present,
        // even when offline.
        TestSubjectivePostRequestModel testSubjectivePostRequestModel = new TestSubjectivePostRequestModel(getLoginManager().getUserId(), getSelectedTestSubjective().getId(), file, fileName);
        Timber.d("uploadTestSubjective : %s", testSubjectivePostRequestModel.toString());
        if (AppHelper.isOnline(getApplication())) {
            getApi().uploadSubjective(testSubjectivePostRequestModel).enqueue(new Callback<StatusResponseModel>() {
                @Override
                public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                    Timber.d("uploadTestSubjective Code :%s", response.code());
                    if (response.isSuccessful() && response.code() < 300) {
                        if (response.body() != null) {
                            Timber.d("uploadTestSubjective Response :%s", response.body());
                            // The toast and the refresh happen only for a non-null body; a 2xx
                            // response with no body produces neither and no error.
                            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.file_uploaded_successfully), Toast.LENGTH_SHORT).show();
                            listener.refresh();
                        }
                    } else {
                        handleError(listener, response.code());
                    }
                }

                @Override
                public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }
}
