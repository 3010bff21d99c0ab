/*
 * Fetches the teachers of one course from the API and reads the currently selected course back
 * from shared preferences. fetchCourseTeacher checks connectivity, sends an asynchronous request,
 * and then either hands the teacher list to the listener or passes a numeric error code to
 * handleError. getSelectedCourse decodes the JSON stored under "SELECTED_COURSE" and never returns
 * null.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.TeacherCourseResponseModel;

import com.google.gson.reflect.TypeToken;

import app.helpers.AppHelper;

import listeners.CourseTeacherListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.logging.Logger;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class MyCourseViewModel extends CustomViewModel {

    
    public MyCourseViewModel(@NonNull Application application) {
        super(application);
    }
    
    public void fetchCourseTeacher(CourseTeacherListener listener, int courseID) {
        Logger.debug("fetchCourseTeacher");
        // Without a connection no request is sent and the listener receives error code 1001
        // instead.
        if (AppHelper.isNetworkConnected(getApplication())) {
            getApi().getCourseTeachers(courseID).enqueue(new Callback<TeacherCourseResponseModel>() {
                        @Override
                        public void onResponse(@NonNull Call<TeacherCourseResponseModel> call, @NonNull Response<TeacherCourseResponseModel> response) {
                            Logger.debug("fetchCourseTeacher Code :%s", response.code());
                            if (response.isSuccessful() && (response.code() < 300)) {
                                // A successful response with a null body or an empty data list
                                // calls neither onTeachersLoaded nor handleError.
                                if (response.body() != null && !response.body().getData().isEmpty()) {
                                    Logger.debug("fetchCourseTeacher Response :%s", response.body());
                                    listener.onTeachersLoaded(response.body().getData());
                                }
                            } else {
                                // Any status outside the success range is passed through unchanged
                                // as the error code, for example 401 or 404.
                                handleError(listener, response.code());
                            }
                        }
                        
                        @Override
                        public void onFailure(@NonNull Call<TeacherCourseResponseModel> call, @NonNull Throwable t) {
                            // Every transport failure is reported as code 500, whatever the
                            // throwable was.
                            handleError(listener, 500);
                        }
                    });
        } else {
            handleError(listener, 1001);
        }
    }
    
    public CourseModel getSelectedCourse(){
        Type type = new TypeToken< CourseModel>() {}.getType();
        CourseModel model = new Gson().fromJson(getSharedPreferences().getString("SELECTED_COURSE", ""), type);
        // When nothing decodes from the stored value, a fresh CourseModel is returned, so callers
        // do not need a null check.
        return model == null ? new CourseModel() : model;
    }
}
