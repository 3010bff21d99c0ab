package com.tornevo.core.viewmodel;

import android.app.Application;

import com.tornevo.core.model.QuizTitlesResponseModel;

import java.util.Objects;

import kl.b_2;
import kl.d_2;
import kl.x_2;

import listeners.QuizCallbacks;

import utils.LayoutInflaterUtils;

public final class CourseQuizViewModel extends CustomViewModel {

    public CourseQuizViewModel(Application application) {
        super(application);
    }

    /**
     * Unlike the fetches for live doubts, a failed response here still reaches the listener with
     * its HTTP status code.
     */
    public final void getCourseQuiz(final QuizCallbacks listener, String courseId) {
        if (isOnline()) {
            // The quiz titles are fetched for both the course and the logged-in user.
            getApi().getQuizTitles(courseId, getLoginManager().getUserId()).I(new d_2<QuizTitlesResponseModel>() {
                @Override
                public void onResponse(b_2<QuizTitlesResponseModel> call, x_2<QuizTitlesResponseModel> response) {
                    if (LayoutInflaterUtils.isSuccessful(call, "call", response, "response")) {
                        listener.showQuizTitles(Objects.requireNonNull(response.b).getData());
                    } else {
                        handleError(listener, response.a.z);
                    }
                }

                @Override
                public void onFailure(b_2<QuizTitlesResponseModel> call, Throwable t) {
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }
}
