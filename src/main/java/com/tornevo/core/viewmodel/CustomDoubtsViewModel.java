/*
 * Connects the doubts screen to the backend. Each request method checks connectivity, sends one
 * Retrofit request and reports the outcome through the DoubtsView listener passed in. The backend
 * is chosen on every call from a base URL read once from shared preferences. An empty value uses
 * the default API; otherwise the request goes to a study-pass API built for that URL, or to a full
 * URL made by appending a path to it. Only the two add methods and uploadAudio show a please-wait
 * dialog, and each of their callbacks dismisses it. A successful audio upload to Amplify Storage
 * hands the file's public URL to the view's postDoubt.
 */
package com.tornevo.core.viewmodel;

import app.util.LayoutInflaterUtils;

import android.app.Application;
import android.content.SharedPreferences;

import com.amplifyframework.core.Amplify;
import com.amplifyframework.storage.StorageException;
import com.amplifyframework.storage.result.StorageUploadInputStreamResult;
import com.tornevo.core.model.AddDoubtCommentModel;
import com.tornevo.core.model.AddDoubtModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.DoubtCommentResponseModel;
import com.tornevo.core.model.DoubtExamResponseModel;
import com.tornevo.core.model.DoubtListResponseModel;
import com.tornevo.core.model.TeacherCourseResponseModel;

import d3.DoubtsView;

import app.helpers.AppHelper;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.logging.Logger;

import com.google.gson.Gson;

/**
 * Relies on the superclass for isOnline, handleError, getApi, getStudyPassApi, getEditor and
 * getSharedPreferences. Every listener call here happens inside an asynchronous callback, so
 * results reach the view some time after the public method has returned.
 */
public final class CustomDoubtsViewModel extends CustomViewModel {
    /**
     * Holds the selected server stack's base URL, or an empty string when none is stored. It is
     * the single switch every request method checks to decide between the default API and the
     * URL-based one.
     */
    private final String baseUrl;

    public CustomDoubtsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // The preference is read only here, so a later change to SELECTED_STACK is not seen by
        // this instance. The empty default makes AppHelper.isNullOrEmpty send all requests to
        // getApi().
        this.baseUrl = getSharedPreferences().getString("SELECTED_STACK", "");
    }

    /**
     * Returns the value captured in the constructor, not the current preference.
     */
    public final String getBaseUrl() {
        return this.baseUrl;
    }

    /**
     * Success callback for uploadAudio. The stored key is appended to the fixed public bucket
     * prefix to build the URL given to postDoubt. For example, key
     * academy_uploads/doubts/12/123456789.mp3 becomes that prefix followed by the key. The dialog
     * is dismissed first because postDoubt may start further work on the view.
     */
    static void onUploadSucceeded(DoubtsView doubtsView, StorageUploadInputStreamResult result) {
        Intrinsics.checkNotNullParameter(doubtsView, "$listener");
        Intrinsics.checkNotNullParameter(result, "result");
        Logger.log("Successfully uploaded: " + result.getKey());
        doubtsView.dismissPleaseWaitDialog();
        doubtsView.postDoubt("https://media-bucket.example/public/" + result.getKey());
    }

    /**
     * Failure callback for uploadAudio. It only logs and dismisses the wait dialog; unlike the
     * request methods it does not call handleError, so the view gets no error code for a failed
     * upload.
     */
    static void onUploadFailed(DoubtsView doubtsView, StorageException storageFailure) {
        Intrinsics.checkNotNullParameter(doubtsView, "$listener");
        Intrinsics.checkNotNullParameter(storageFailure, "storageFailure");
        Logger.log("Upload failed" + storageFailure.getMessage());
        doubtsView.dismissPleaseWaitDialog();
    }

    /**
     * Creates a doubt from the model's nine fields. They are passed positionally in this order:
     * doubt, exam id, user id, user name, course id, teacher id, image, teacher name, audio.
     * Reordering them would silently send values under the wrong parameters.
     */
    public final void addNewDoubt(final DoubtsView doubtsView, AddDoubtModel addDoubtModel) {
        Intrinsics.checkNotNullParameter(doubtsView, "listener");
        Intrinsics.checkNotNullParameter(addDoubtModel, "model");
        // When offline, no dialog is shown and 1001 goes straight to handleError, so there is
        // nothing to dismiss.
        if (!isOnline()) {
            handleError(doubtsView, 1001);
        } else {
            // Shown before the branch so both backends share it; every callback below dismisses it
            // before acting on the result.
            doubtsView.showPleaseWaitDialog();
            // A non-empty base URL selects a study-pass API instance built for that URL; the same
            // request shape is then sent there instead of to the default API.
            if (!AppHelper.isNullOrEmpty(this.baseUrl)) {
                getStudyPassApi(this.baseUrl).addDoubt(addDoubtModel.getDoubt(), addDoubtModel.getExamId(), addDoubtModel.getUserId(), addDoubtModel.getUserName(), addDoubtModel.getCourseId(), addDoubtModel.getTeacherId(), addDoubtModel.getImage(), addDoubtModel.getTeacherName(), addDoubtModel.getAudio()).enqueue(new Callback<CustomResponse>() {
                    public void onFailure(Call<CustomResponse> call, Throwable t) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(t, "t");
                        doubtsView.dismissPleaseWaitDialog();
                        // A transport failure such as no route or a timeout carries no HTTP
                        // status, so 500 is used as the code for handleError.
                        CustomDoubtsViewModel.this.handleError(doubtsView, 500);
                    }

                    public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(response, "response");
                        doubtsView.dismissPleaseWaitDialog();
                        if (response.isSuccessful()) {
                            // Success only clears the form; the new doubt's data from the response
                            // body is not read.
                            doubtsView.clearForm();
                        } else {
                            // Non-2xx responses forward the real HTTP status, for example 422, to
                            // handleError.
                            CustomDoubtsViewModel.this.handleError(doubtsView, response.code());
                        }
                    }
                });
                // Required to stop the default-API request below from also being sent, which would
                // create the doubt twice.
                return;
            }
            getApi().addDoubt(addDoubtModel.getDoubt(), addDoubtModel.getExamId(), addDoubtModel.getUserId(), addDoubtModel.getUserName(), addDoubtModel.getCourseId(), addDoubtModel.getTeacherId(), addDoubtModel.getImage(), addDoubtModel.getTeacherName(), addDoubtModel.getAudio()).enqueue(new Callback<CustomResponse>() {
                public void onFailure(Call<CustomResponse> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    doubtsView.dismissPleaseWaitDialog();
                    CustomDoubtsViewModel.this.handleError(doubtsView, 500);
                }

                public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    doubtsView.dismissPleaseWaitDialog();
                    if (response.isSuccessful()) {
                        doubtsView.clearForm();
                    } else {
                        CustomDoubtsViewModel.this.handleError(doubtsView, response.code());
                    }
                }
            });
        }
    }

    /**
     * Posts a comment on an existing doubt. It mirrors addNewDoubt: same offline code, wait
     * dialog, backend choice and clearForm on success, with six fields sent in the order doubt id,
     * comment, user id, user name, image, audio.
     */
    public final void addNewDoubtComment(final DoubtsView doubtsView, AddDoubtCommentModel addDoubtCommentModel) {
        Intrinsics.checkNotNullParameter(doubtsView, "listener");
        Intrinsics.checkNotNullParameter(addDoubtCommentModel, "model");
        if (!isOnline()) {
            handleError(doubtsView, 1001);
        } else {
            doubtsView.showPleaseWaitDialog();
            if (!AppHelper.isNullOrEmpty(this.baseUrl)) {
                getStudyPassApi(this.baseUrl).addDoubtComment(addDoubtCommentModel.getDoubtId(), addDoubtCommentModel.getComment(), addDoubtCommentModel.getUserId(), addDoubtCommentModel.getUserName(), addDoubtCommentModel.getImage(), addDoubtCommentModel.getAudio()).enqueue(new Callback<CustomResponse>() {
                    public void onFailure(Call<CustomResponse> call, Throwable t) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(t, "t");
                        doubtsView.dismissPleaseWaitDialog();
                        CustomDoubtsViewModel.this.handleError(doubtsView, 500);
                    }

                    public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(response, "response");
                        doubtsView.dismissPleaseWaitDialog();
                        if (response.isSuccessful()) {
                            doubtsView.clearForm();
                        } else {
                            CustomDoubtsViewModel.this.handleError(doubtsView, response.code());
                        }
                    }
                });
                // Prevents the default-API request below from running as well, which would post
                // the comment twice.
                return;
            }
            getApi().addDoubtComment(addDoubtCommentModel.getDoubtId(), addDoubtCommentModel.getComment(), addDoubtCommentModel.getUserId(), addDoubtCommentModel.getUserName(), addDoubtCommentModel.getImage(), addDoubtCommentModel.getAudio()).enqueue(new Callback<CustomResponse>() {
                public void onFailure(Call<CustomResponse> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    doubtsView.dismissPleaseWaitDialog();
                    CustomDoubtsViewModel.this.handleError(doubtsView, 500);
                }

                public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    doubtsView.dismissPleaseWaitDialog();
                    if (response.isSuccessful()) {
                        doubtsView.clearForm();
                    } else {
                        CustomDoubtsViewModel.this.handleError(doubtsView, response.code());
                    }
                }
            });
        }
    }

    /**
     * Loads the comments of one doubt and passes the response's data to showComments. No wait
     * dialog is used, so only errors reach the view.
     */
    public final void getDoubtComments(final DoubtsView doubtsView, String doubtId) {
        Intrinsics.checkNotNullParameter(doubtsView, "listener");
        Intrinsics.checkNotNullParameter(doubtId, "doubtId");
        if (!isOnline()) {
            handleError(doubtsView, 1001);
        } else if (!AppHelper.isNullOrEmpty(this.baseUrl)) {
            getApi().getDoubtCommentsByUrl(this.baseUrl + "doubt/get_doubt_comments", "-1", doubtId).enqueue(new Callback<DoubtCommentResponseModel>() {
                public void onFailure(Call<DoubtCommentResponseModel> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    // Transport failures report 500, the same as the write methods.
                    CustomDoubtsViewModel.this.handleError(doubtsView, 500);
                }

                public void onResponse(Call<DoubtCommentResponseModel> call, Response<DoubtCommentResponseModel> response) {
                    // The view is only updated when the helper accepts the call and response. Any
                    // other response produces no listener call at all, neither showComments nor
                    // handleError.
                    if (LayoutInflaterUtils.isResponseSuccessful(call, "call", response, "response")) {
                        DoubtsView view = doubtsView;
                        DoubtCommentResponseModel body = response.body();
                        // Throws if a response the helper accepted has no body, so the view is
                        // never handed a null list.
                        Intrinsics.checkNotNull(body);
                        view.showComments(body.getData());
                    }
                }
            });
        } else {
            getApi().getDoubtComments("-1", doubtId).enqueue(new Callback<DoubtCommentResponseModel>() {
                public void onFailure(Call<DoubtCommentResponseModel> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    CustomDoubtsViewModel.this.handleError(doubtsView, 500);
                }

                public void onResponse(Call<DoubtCommentResponseModel> call, Response<DoubtCommentResponseModel> response) {
                    if (LayoutInflaterUtils.isResponseSuccessful(call, "call", response, "response")) {
                        DoubtsView view = doubtsView;
                        DoubtCommentResponseModel body = response.body();
                        Intrinsics.checkNotNull(body);
                        view.showComments(body.getData());
                    }
                }
            });
        }
    }

    /**
     * Fetches the exam list for doubts, caches it and displays it. Both branches do the same work
     * and differ only in how the request URL is formed.
     */
    public final void getDoubtExams(final DoubtsView doubtsView) {
        Intrinsics.checkNotNullParameter(doubtsView, "listener");
        if (!isOnline()) {
            handleError(doubtsView, 1001);
        } else if (!AppHelper.isNullOrEmpty(this.baseUrl)) {
            // The path appended to the base URL needs the same trailing slash as getDoubtComments.
            getApi().getDoubtExamsByUrl(this.baseUrl + "doubt/get_doubt_exams", "-1").enqueue(new Callback<DoubtExamResponseModel>() {
                public void onFailure(Call<DoubtExamResponseModel> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    CustomDoubtsViewModel.this.handleError(doubtsView, 500);
                }

                public void onResponse(Call<DoubtExamResponseModel> call, Response<DoubtExamResponseModel> response) {
                    if (LayoutInflaterUtils.isResponseSuccessful(call, "call", response, "response")) {
                        SharedPreferences.Editor editor = CustomDoubtsViewModel.this.getEditor();
                        Gson gson = new Gson();
                        DoubtExamResponseModel body = response.body();
                        Intrinsics.checkNotNull(body);
                        // The list is stored as Gson JSON under DOUBT_EXAMS using apply(), which
                        // writes asynchronously. Other screens can read the cached list without
                        // another request.
                        editor.putString("DOUBT_EXAMS", gson.toJson(body.getData())).apply();
                        DoubtsView view = doubtsView;
                        // Re-reads the same body object already checked above; the null check is
                        // repeated for the new local.
                        DoubtExamResponseModel responseBody = response.body();
                        Intrinsics.checkNotNull(responseBody);
                        view.showExamList(responseBody.getData());
                    }
                }
            });
        } else {
            getApi().getDoubtExams("-1").enqueue(new Callback<DoubtExamResponseModel>() {
                public void onFailure(Call<DoubtExamResponseModel> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    CustomDoubtsViewModel.this.handleError(doubtsView, 500);
                }

                public void onResponse(Call<DoubtExamResponseModel> call, Response<DoubtExamResponseModel> response) {
                    if (LayoutInflaterUtils.isResponseSuccessful(call, "call", response, "response")) {
                        SharedPreferences.Editor editor = CustomDoubtsViewModel.this.getEditor();
                        Gson gson = new Gson();
                        DoubtExamResponseModel body = response.body();
                        Intrinsics.checkNotNull(body);
                        editor.putString("DOUBT_EXAMS", gson.toJson(body.getData())).apply();
                        DoubtsView view = doubtsView;
                        DoubtExamResponseModel responseBody = response.body();
                        Intrinsics.checkNotNull(responseBody);
                        view.showExamList(responseBody.getData());
                    }
                }
            });
        }
    }

    /**
     * Lists doubts filtered by user and course and sends them to showDoubts. The user and course
     * ids are passed as given, after the same leading "-1" argument the other list requests use.
     */
    public final void getDoubtList(final DoubtsView doubtsView, String userId, String courseId) {
        Intrinsics.checkNotNullParameter(doubtsView, "listener");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(courseId, "courseId");
        if (!isOnline()) {
            handleError(doubtsView, 1001);
        } else if (!AppHelper.isNullOrEmpty(this.baseUrl)) {
            // The full URL is baseUrl plus doubt/get_doubt_list, requested through the default
            // API's URL-taking method.
            getApi().getDoubtListByUrl(this.baseUrl + "doubt/get_doubt_list", "-1", userId, courseId).enqueue(new Callback<DoubtListResponseModel>() {
                public void onFailure(Call<DoubtListResponseModel> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    CustomDoubtsViewModel.this.handleError(doubtsView, 500);
                }

                public void onResponse(Call<DoubtListResponseModel> call, Response<DoubtListResponseModel> response) {
                    if (LayoutInflaterUtils.isResponseSuccessful(call, "call", response, "response")) {
                        DoubtsView view = doubtsView;
                        DoubtListResponseModel body = response.body();
                        Intrinsics.checkNotNull(body);
                        view.showDoubts(body.getData());
                    }
                }
            });
        } else {
            getApi().getDoubtList("-1", userId, courseId).enqueue(new Callback<DoubtListResponseModel>() {
                public void onFailure(Call<DoubtListResponseModel> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    CustomDoubtsViewModel.this.handleError(doubtsView, 500);
                }

                public void onResponse(Call<DoubtListResponseModel> call, Response<DoubtListResponseModel> response) {
                    // A response the helper rejects produces no listener call, so the view keeps
                    // whatever list it had.
                    if (LayoutInflaterUtils.isResponseSuccessful(call, "call", response, "response")) {
                        DoubtsView view = doubtsView;
                        DoubtListResponseModel body = response.body();
                        Intrinsics.checkNotNull(body);
                        view.showDoubts(body.getData());
                    }
                }
            });
        }
    }

    /**
     * Loads the teachers of a course, given by its integer id, and passes them to showTeachers.
     * Unlike the other lookups, courseId is an int here, so no null check is needed for it.
     */
    public final void getTeachers(final DoubtsView doubtsView, int courseId) {
        Intrinsics.checkNotNullParameter(doubtsView, "listener");
        if (!isOnline()) {
            handleError(doubtsView, 1001);
        } else if (!AppHelper.isNullOrEmpty(this.baseUrl)) {
            // The path appended here is get/getteacherbycourse, not under doubt/, so the base URL
            // must serve both path groups.
            getApi().getTeachersByUrl(this.baseUrl + "get/getteacherbycourse", courseId).enqueue(new Callback<TeacherCourseResponseModel>() {
                public void onFailure(Call<TeacherCourseResponseModel> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    CustomDoubtsViewModel.this.handleError(doubtsView, 500);
                }

                public void onResponse(Call<TeacherCourseResponseModel> call, Response<TeacherCourseResponseModel> response) {
                    // On top of the helper check, codes of 300 and above are also dropped, so a
                    // 3xx response never reaches showTeachers.
                    if (LayoutInflaterUtils.isResponseSuccessful(call, "call", response, "response") && response.code() < 300) {
                        DoubtsView view = doubtsView;
                        TeacherCourseResponseModel body = response.body();
                        Intrinsics.checkNotNull(body);
                        view.showTeachers(body.getData());
                    }
                }
            });
        } else {
            getApi().getTeachersByCourse(courseId).enqueue(new Callback<TeacherCourseResponseModel>() {
                public void onFailure(Call<TeacherCourseResponseModel> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    CustomDoubtsViewModel.this.handleError(doubtsView, 500);
                }

                public void onResponse(Call<TeacherCourseResponseModel> call, Response<TeacherCourseResponseModel> response) {
                    if (LayoutInflaterUtils.isResponseSuccessful(call, "call", response, "response") && response.code() < 300) {
                        DoubtsView view = doubtsView;
                        TeacherCourseResponseModel body = response.body();
                        Intrinsics.checkNotNull(body);
                        view.showTeachers(body.getData());
                    }
                }
            });
        }
    }

    /**
     * Deletes a doubt by id. It uses the study-pass API for a non-empty base URL, as the add
     * methods do, but shows no wait dialog.
     */
    public final void removeDoubt(final DoubtsView doubtsView, String doubtId) {
        Intrinsics.checkNotNullParameter(doubtsView, "listener");
        Intrinsics.checkNotNullParameter(doubtId, "doubtId");
        if (!isOnline()) {
            handleError(doubtsView, 1001);
        } else if (!AppHelper.isNullOrEmpty(this.baseUrl)) {
            getStudyPassApi(this.baseUrl).removeDoubt(doubtId).enqueue(new Callback<CustomResponse>() {
                public void onFailure(Call<CustomResponse> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    CustomDoubtsViewModel.this.handleError(doubtsView, 500);
                }

                public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                    if (LayoutInflaterUtils.isResponseSuccessful(call, "call", response, "response")) {
                        // Passing false tells the view that a doubt, not a comment, was removed;
                        // removeDoubtComment passes true to the same callback.
                        doubtsView.onDoubtDeleted(false);
                    } else {
                        // Responses the helper rejects are reported with their HTTP status, unlike
                        // the list methods, which ignore them.
                        CustomDoubtsViewModel.this.handleError(doubtsView, response.code());
                    }
                }
            });
        } else {
            getApi().removeDoubt(doubtId).enqueue(new Callback<CustomResponse>() {
                public void onFailure(Call<CustomResponse> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    CustomDoubtsViewModel.this.handleError(doubtsView, 500);
                }

                public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                    if (LayoutInflaterUtils.isResponseSuccessful(call, "call", response, "response")) {
                        doubtsView.onDoubtDeleted(false);
                    } else {
                        CustomDoubtsViewModel.this.handleError(doubtsView, response.code());
                    }
                }
            });
        }
    }

    /**
     * Deletes a single comment by id, following the same backend choice and error handling as
     * removeDoubt.
     */
    public final void removeDoubtComment(final DoubtsView doubtsView, String commentId) {
        Intrinsics.checkNotNullParameter(doubtsView, "listener");
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        if (!isOnline()) {
            handleError(doubtsView, 1001);
        } else if (!AppHelper.isNullOrEmpty(this.baseUrl)) {
            getStudyPassApi(this.baseUrl).removeDoubtComment(commentId).enqueue(new Callback<CustomResponse>() {
                public void onFailure(Call<CustomResponse> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    CustomDoubtsViewModel.this.handleError(doubtsView, 500);
                }

                public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                    if (LayoutInflaterUtils.isResponseSuccessful(call, "call", response, "response")) {
                        // Passing true marks the deletion as a comment, so the view can tell it
                        // apart from a removed doubt.
                        doubtsView.onDoubtDeleted(true);
                    } else {
                        CustomDoubtsViewModel.this.handleError(doubtsView, response.code());
                    }
                }
            });
        } else {
            getApi().removeDoubtComment(commentId).enqueue(new Callback<CustomResponse>() {
                public void onFailure(Call<CustomResponse> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    CustomDoubtsViewModel.this.handleError(doubtsView, 500);
                }

                public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                    if (LayoutInflaterUtils.isResponseSuccessful(call, "call", response, "response")) {
                        doubtsView.onDoubtDeleted(true);
                    } else {
                        CustomDoubtsViewModel.this.handleError(doubtsView, response.code());
                    }
                }
            });
        }
    }

    /**
     * Saves the chosen recording as Gson JSON under SELECTED_RECORD_VIDEO. The commit call is
     * synchronous, unlike the apply() used for DOUBT_EXAMS, so it blocks the calling thread until
     * the write finishes.
     */
    public final void setSelectedRecordVideo(AllRecordModel allRecordModel) {
        getEditor().putString("SELECTED_RECORD_VIDEO", new Gson().toJson(allRecordModel));
        getEditor().commit();
    }

    /**
     * A courseId that is empty or equal to "-1" puts the file directly in the doubts folder rather
     * than a per-course subfolder. When uploading, the stream is passed to Amplify and is not closed here.
     */
    public final void uploadAudio(final DoubtsView doubtsView, String courseId, InputStream inputStream) {
        Intrinsics.checkNotNullParameter(doubtsView, "listener");
        Intrinsics.checkNotNullParameter(courseId, "courseId");
        Intrinsics.checkNotNullParameter(inputStream, "inStream");
        // Shown before the network check, unlike the request methods, so the offline branch below
        // has to dismiss it itself.
        doubtsView.showPleaseWaitDialog();
        // Files are grouped per course unless no real course is selected
        String folder = "academy_uploads/doubts/" + (!AppHelper.isNullOrEmpty(courseId) && !Intrinsics.areEqual("-1", courseId) ? courseId + "/" : "");
        // The wait dialog is already showing at this point; when the network check fails nothing
        // is uploaded, so the dialog is dismissed, the stream closed and the listener gets an
        // error here.
        if (AppHelper.isNetworkConnected(getApplication())) {
            // The name comes from the current time in milliseconds. With courseId 12 the key
            // becomes academy_uploads/doubts/12/123456789.mp3; with courseId -1 it becomes
            // academy_uploads/doubts/123456789.mp3.
            String fileName = System.currentTimeMillis() + ".mp3";
            // Both outcomes go to the static handlers above. The doubt itself is only posted from
            // the success handler, after the file has a public URL.
            Amplify.Storage.uploadInputStream(folder + fileName, inputStream,
                    result -> onUploadSucceeded(doubtsView, result),
                    storageFailure -> onUploadFailed(doubtsView, storageFailure));
        } else {
            doubtsView.dismissPleaseWaitDialog();
            // The stream is closed only in this branch, because no upload takes ownership of it.
            try {
                inputStream.close();
            } catch (IOException e) {
                // A close failure is only logged, so the offline error below is still reported.
                Logger.log("Closing audio stream failed" + e.getMessage());
            }
            // Uses the same 1001 code that every request method gives handleError when offline.
            handleError(doubtsView, 1001);
        }
    }
}
