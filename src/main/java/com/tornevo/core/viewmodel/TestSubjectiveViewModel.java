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

import kl.b_2;
import kl.d_2;
import kl.x_2;

import ol.a_2;

import ue.j_2;

public class TestSubjectiveViewModel extends CustomViewModel {

    public TestSubjectiveViewModel(Application application) {
        super(application);
    }

    /**
     * May return null when nothing is stored under TEST_SUBJECTIVE_MODEL; callers call getId on it
     * with no check.
     */
    public TestSubjectiveModel getSelectedTestSubjective() {
        Type type = new af.a_2<TestSubjectiveModel>() {
        }.getType();
        return new j_2().c(getSharedPreferences().getString("TEST_SUBJECTIVE_MODEL", null), type);
    }

    /**
     * Stores the attempt result before telling the listener, so getTestSubjectiveResult already
     * holds it in onSubjectiveLoaded.
     */
    public void getTestSubjectiveAttempt(MainListener listener) {
        a_2.b("getTestSubjectiveAttempt");
        if (AppHelper.isOnline(getApplication())) {
            getApi().getSubjectiveAttempt(getLoginManager().getUserId(), getSelectedTestSubjective().getId()).I(new d_2<TestSubjectiveResponseResultModel>() {
                @Override
                public void onResponse(b_2<TestSubjectiveResponseResultModel> call, x_2<TestSubjectiveResponseResultModel> response) {
                    a_2.b("getTestSubjectiveAttempt Code :%s", response.a.z);
                    // A 2xx reply with a null body neither notifies the listener nor raises an
                    // error.
                    if (response.a() && response.a.z < 300) {
                        if (response.b != null) {
                            a_2.b("getTestSubjectiveAttempt Response :%s", response.b);
                            setTestSubjectiveModelResult(response.b.getResult());
                            listener.onSubjectiveLoaded(getSelectedTestSubjective());
                        }
                    } else {
                        handleError(listener, response.a.z);
                    }
                }

                @Override
                public void onFailure(b_2<TestSubjectiveResponseResultModel> call, Throwable t) {
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Returns null until a result has been stored.
     */
    public TestSubjectiveResultModel getTestSubjectiveResult() {
        Type type = new af.a_2<TestSubjectiveResultModel>() {
        }.getType();
        return new j_2().c(getSharedPreferences().getString("TEST_SUBJECTIVE_MODEL_RESULT", null), type);
    }

    /**
     * commit writes synchronously, so the result is saved before the listener call that follows
     * it.
     */
    public void setTestSubjectiveModelResult(TestSubjectiveResultModel testSubjectiveModelResult) {
        getEditor().putString("TEST_SUBJECTIVE_MODEL_RESULT", new j_2().g(testSubjectiveModelResult));
        getEditor().commit();
    }

    /**
     * The request is built before the online check, so a missing selected subjective throws even
     * when offline.
     */
    public void uploadTestSubjective(MainListener listener, String file, String fileName) {
        TestSubjectivePostRequestModel testSubjectivePostRequestModel = new TestSubjectivePostRequestModel(getLoginManager().getUserId(), getSelectedTestSubjective().getId(), file, fileName);
        a_2.b("uploadTestSubjective : %s", testSubjectivePostRequestModel.toString());
        if (AppHelper.isOnline(getApplication())) {
            getApi().uploadSubjective(testSubjectivePostRequestModel).I(new d_2<StatusResponseModel>() {
                @Override
                public void onResponse(b_2<StatusResponseModel> call, x_2<StatusResponseModel> response) {
                    a_2.b("uploadTestSubjective Code :%s", response.a.z);
                    if (response.a() && response.a.z < 300) {
                        if (response.b != null) {
                            a_2.b("uploadTestSubjective Response :%s", response.b);
                            // The success toast and refresh need a non-null body; a bodiless 2xx
                            // does nothing.
                            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.file_uploaded_successfully), Toast.LENGTH_SHORT).show();
                            listener.refresh();
                        }
                    } else {
                        handleError(listener, response.a.z);
                    }
                }

                @Override
                public void onFailure(b_2<StatusResponseModel> call, Throwable t) {
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }
}
