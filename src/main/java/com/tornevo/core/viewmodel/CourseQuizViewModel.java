/*
 * Loads the quiz titles of one course for the logged-in user and hands them to QuizCallbacks.
 * Being offline is reported as 1001, a transport failure as 500, and a failed response by its HTTP
 * code.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import com.tornevo.core.model.QuizTitlesResponseModel;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import listeners.QuizCallbacks;

import app.util.LayoutInflaterUtils;

public final class CourseQuizViewModel extends CustomViewModel {

    public CourseQuizViewModel(Application application) {
        super(application);
    }

    /**
     * The user id is read at call time, so each request uses whoever is logged in at that moment.
     */
    public final void getCourseQuiz(final QuizCallbacks listener, String courseId) {
        if (isOnline()) {
            getApi().getQuizTitles(courseId, getLoginManager().getUserId()).enqueue(new Callback<QuizTitlesResponseModel>() {
                @Override
                public void onResponse(Call<QuizTitlesResponseModel> call, Response<QuizTitlesResponseModel> response) {
                    if (LayoutInflaterUtils.isSuccessful(call, "call", response, "response")) {
                        listener.showQuizzes(Objects.requireNonNull(response.body()).getData());
                    } else {
                        // A response that fails the check goes to handleError with its status
                        // code, for example 401, rather than being dropped.
                        handleError(listener, response.code());
                    }
                }

                @Override
                public void onFailure(Call<QuizTitlesResponseModel> call, Throwable t) {
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }
}
