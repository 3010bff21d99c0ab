/*
 * Fetches folder-structured course data from the remote API and hands results or error codes to
 * listener callbacks. Each fetch method checks connectivity first and then enqueues an
 * asynchronous Retrofit call. The callback either passes the body's data to the listener or calls
 * handleError with the HTTP status, with 500 on transport failure or 1001 when offline. Some
 * results are kept in shared preferences as Gson JSON: featured courses, the selected course and
 * the top-level folder list, which getFolderLevelCourses reuses while its stored API version is
 * unchanged. Each folder-level load also adds the Firebase topics of free courses to a stored list
 * and subscribes to them.
 */
package com.tornevo.core.viewmodel;

import app.util.LayoutInflaterUtils;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.helpers.ApiVersionHelper;
import app.firebase.FirebaseTopicSubscriber;

import com.tornevo.core.model.AllRecordResponse;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FolderCourseContentsResponseModel;
import com.tornevo.core.model.FolderCourseResponseModel;
import com.tornevo.core.model.FolderLevelCourseResponseModel;
import com.tornevo.core.model.ParentFolderLevelCourseResponseModel;

import listeners.FolderContentsListener;
import listeners.FolderCourseListener;
import listeners.FolderLevelListener;
import listeners.LiveDoubtsFragment;

import app.helpers.AppHelper;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Relies on inherited isOnline, getApi, getSharedPreferences, getApplication and handleError;
 * every listener method is called back on whatever thread Retrofit uses for callbacks.
 */
public final class FolderCourseViewModel extends CustomViewModel {

    public FolderCourseViewModel(Application application) {
        super(application);
    }

    /**
     * On success the data is stored under FEATURED_FOLDER_COURSES before the listener gets it, so
     * the no-argument getFeaturedFolderCourses can return it later without a request.
     */
    public final void getFeaturedFolderCourses(LiveDoubtsFragment listener) {
        if (isOnline()) {
            getApi().getFeaturedFolderCourses().enqueue(new Callback<FolderCourseResponseModel>() {
            @Override
            public void onResponse(Call<FolderCourseResponseModel> call, Response<FolderCourseResponseModel> response) {
                    if (LayoutInflaterUtils.isSuccessfulResponse(call, "call", response, "response")) {
                        getSharedPreferences().edit().putString("FEATURED_FOLDER_COURSES", new Gson().toJson(response.body().getData())).apply();
                        listener.onCoursesLoaded(response.body().getData());
                    } else {
                        // The raw HTTP status, such as 401 or 503, is passed through unchanged.
                        handleError(listener, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<FolderCourseResponseModel> call, Throwable t) {
                    // A failure with no response, such as a timeout, is reported as 500.
                    handleError(listener, 500);
                }
            });
        } else {
            // When the device is offline no request is made and 1001 is reported instead.
            handleError(listener, 1001);
        }
    }

    public final void getFolderCourseById(FolderCourseListener listener, String id) {
        if (isOnline()) {
            getApi().getFolderCourseById(id).enqueue(new Callback<FolderCourseResponseModel>() {
            @Override
            public void onResponse(Call<FolderCourseResponseModel> call, Response<FolderCourseResponseModel> response) {
                    if (LayoutInflaterUtils.isSuccessfulResponse(call, "call", response, "response") && !AppHelper.isListEmpty(response.body().getData())) {
                        // Only the first element is used. An empty data list is reported as no
                        // data found.
                        listener.showCourseDetails(response.body().getData().get(0));
                    } else {
                        // A 2xx response that reaches this branch is reported as 404; for example,
                        // status 200 with an empty data list gives 404, while status 500 gives
                        // 500.
                        handleError(listener, response.isSuccessful() ? 404 : response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<FolderCourseResponseModel> call, Throwable t) {
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * The start value is sent as a string, together with the filter stored under
     * NEW_COURSE_FILTER, or an empty string when none is stored.
     */
    public final void getFolderCourses(FolderCourseListener listener, int start) {
        if (isOnline()) {
            getApi().getFolderCourses(String.valueOf(start), getSharedPreferences().getString("NEW_COURSE_FILTER", "")).enqueue(new Callback<FolderCourseResponseModel>() {
            @Override
            public void onResponse(Call<FolderCourseResponseModel> call, Response<FolderCourseResponseModel> response) {
                    if (LayoutInflaterUtils.isSuccessfulResponse(call, "call", response, "response")) {
                        listener.setFolderCourses(response.body().getData());
                    } else {
                        handleError(listener, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<FolderCourseResponseModel> call, Throwable t) {
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Same request shape as getNewCoursesContents, with a different endpoint and response type;
     * parentId is passed back with the data so the listener knows which folder the page belongs
     * to.
     */
    public final void getFolderCoursesContentsV2(final FolderContentsListener listener, int start, String courseId, final String parentId) {
        if (isOnline()) {
            // The LinkedHashMap keeps the parameters in insertion order: start, course_id,
            // parent_id.
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("start", String.valueOf(start));
            params.put("course_id", courseId);
            params.put("parent_id", parentId);
            listener.showLoading();
            getApi().getFolderCourseContentsV2(params).enqueue(new Callback<AllRecordResponse>() {
            @Override
            public void onResponse(Call<AllRecordResponse> call, Response<AllRecordResponse> response) {
                    // The loading indicator is hidden first in both callbacks, so it is cleared
                    // whether the call succeeds, returns an error status or fails.
                    listener.hideLoading();
                    // Any 2xx status counts as success here, without the isSuccessfulResponse
                    // check the other methods use.
                    if (response.isSuccessful()) {
                        listener.onContentsV2Loaded(response.body().getData(), parentId);
                    } else {
                        handleError(listener, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<AllRecordResponse> call, Throwable t) {
                    listener.hideLoading();
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Unlike the other fetch methods, this one can answer from the cache without a request and
     * without showing the loading indicator.
     */
    public final void getFolderLevelCourses(FolderLevelListener listener, String parentId) {
        if (isOnline()) {
            Application app = getApplication();
            ApiVersionHelper helper = new ApiVersionHelper(app);
            // Load from the server unless the top-level list is cached and its version is unchanged
            if (helper.isVersionChanged("FOLDER_LEVEL_COURSE_LIST_API_VERSION") || Integer.parseInt(parentId) > 0 || AppHelper.isListEmpty(getCachedFolderCourses())) {
                listener.showLoading();
                getApi().getFolderLevelCourses(parentId).enqueue(new Callback<FolderLevelCourseResponseModel>() {
            @Override
            public void onResponse(Call<FolderLevelCourseResponseModel> call, Response<FolderLevelCourseResponseModel> response) {
                        listener.hideLoading();
                        if (response.isSuccessful()) {
                            // Only the top-level request ("-1") saves the version, clears the
                            // stored topic list and replaces the cached list, so child folders
                            // never overwrite the top-level cache.
                            if (Intrinsics.areEqual(parentId, "-1")) {
                                helper.saveVersion("FOLDER_LEVEL_COURSE_LIST_API_VERSION");
                                // Clearing the topic list before cacheSlugsAndSubscribe runs means
                                // it is rebuilt from this response, not appended to the old list.
                                getSharedPreferences().edit().remove("FIREBASE_UNPAID_FOLDER_COURSES").apply();
                                getSharedPreferences().edit().putString("FOLDER_LEVEL_COURSES", new Gson().toJson(response.body().getData())).apply();
                            }
                            // Runs for every successful response, child folders included, so their
                            // free courses are added to the topic list as well.
                            cacheSlugsAndSubscribe(response.body().getData());
                            listener.onFolderLevelCoursesLoaded(response.body().getData(), parentId);
                        } else {
                            handleError(listener, response.raw().code());
                        }
                    }

                    @Override
                    public void onFailure(Call<FolderLevelCourseResponseModel> call, Throwable t) {
                        listener.hideLoading();
                        handleError(listener, 500);
                    }
                });
            } else {
                // The cached list is delivered synchronously inside this call, before it returns.
                listener.onFolderLevelCoursesLoaded(getCachedFolderCourses(), parentId);
            }
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * parentId is passed back with the data so the listener can match the page to the folder it
     * requested.
     */
    public final void getNewCoursesContents(final FolderContentsListener listener, int start, String courseId, final String parentId) {
        if (isOnline()) {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("start", String.valueOf(start));
            params.put("course_id", courseId);
            params.put("parent_id", parentId);
            listener.showLoading();
            getApi().getNewCoursesContents(params).enqueue(new Callback<FolderCourseContentsResponseModel>() {
            @Override
            public void onResponse(Call<FolderCourseContentsResponseModel> call, Response<FolderCourseContentsResponseModel> response) {
                    listener.hideLoading();
                    if (response.isSuccessful()) {
                        listener.onContentsLoaded(response.body().getData(), parentId);
                    } else {
                        handleError(listener, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<FolderCourseContentsResponseModel> call, Throwable t) {
                    listener.hideLoading();
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Sends current_folder_id instead of parent_id and shows no loading indicator.
     */
    public final void getParentContents(final FolderContentsListener listener, int start, String courseId, String currentFolderId) {
        if (isOnline()) {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("start", String.valueOf(start));
            params.put("course_id", courseId);
            params.put("current_folder_id", currentFolderId);
            getApi().getParentContents(params).enqueue(new Callback<FolderCourseContentsResponseModel>() {
            @Override
            public void onResponse(Call<FolderCourseContentsResponseModel> call, Response<FolderCourseContentsResponseModel> response) {
                    if (LayoutInflaterUtils.isSuccessfulResponse(call, "call", response, "response")) {
                        listener.onParentContentsLoaded(response.body().getData());
                    } else {
                        handleError(listener, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<FolderCourseContentsResponseModel> call, Throwable t) {
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    public final void getParentFolderLevelCourses(final FolderLevelListener listener, String parentId) {
        if (isOnline()) {
            getApi().getParentFolderLevelCourses(parentId).enqueue(new Callback<ParentFolderLevelCourseResponseModel>() {
            @Override
            public void onResponse(Call<ParentFolderLevelCourseResponseModel> call, Response<ParentFolderLevelCourseResponseModel> response) {
                    if (LayoutInflaterUtils.isSuccessfulResponse(call, "call", response, "response")) {
                        // Passes the body's parent id and the first entry's course name, or an
                        // empty name when the data list is empty.
                        listener.onParentFolderLevelLoaded(response.body().getParentId(), !response.body().getData().isEmpty() ? response.body().getData().get(0).getCourseName() : "");
                    } else {
                        handleError(listener, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<ParentFolderLevelCourseResponseModel> call, Throwable t) {
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Reads the list stored by the fetch overload. The default "{}" is a JSON object, which Gson
     * cannot parse as a list, so the catch turns both nothing stored and any corrupt value into an
     * empty list.
     */
    public final List<CourseModel> getFeaturedFolderCourses() {
        try {
            final Type type = new TypeToken<List<CourseModel>>() {}.getType();
            return new Gson().fromJson(getSharedPreferences().getString("FEATURED_FOLDER_COURSES", "{}"), type);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Reads back the JSON that setSelectedCourse writes under SELECTED_FOLDER_COURSE.
     */
    public final CourseModel getSelectedCourse() {
        return new Gson().fromJson(getSharedPreferences().getString("SELECTED_FOLDER_COURSE", ""), CourseModel.class);
    }

    public final void setSelectedCourse(CourseModel course) {
        getSharedPreferences().edit().putString("SELECTED_FOLDER_COURSE", new Gson().toJson(course)).apply();
    }

    // ── Folder-level courses cache ────────────────────────────────────────────

    public final List<CourseModel> getCachedFolderCourses() {
        Type type = new TypeToken<List<CourseModel>>() {}.getType();
        // Gson returns null for a null string, which is the result whenever FOLDER_LEVEL_COURSES
        // has never been written.
        List<CourseModel> cached = new Gson().fromJson(getSharedPreferences().getString("FOLDER_LEVEL_COURSES", null), type);
        // Callers such as getFolderLevelCourses can test the result for emptiness without a null
        // check.
        return cached == null ? new ArrayList<>() : cached;
    }

    // ── Firebase topic helper ─────────────────────────────────────────────────

    /**
     * Appends the topic names of the free courses in {@code courses} to the list
     * stored under FIREBASE_UNPAID_FOLDER_COURSES and passes that key to
     * {@link FirebaseTopicSubscriber}.
     */
    final void cacheSlugsAndSubscribe(List<? extends CourseModel> courses) {
        final Type stringListType = new TypeToken<List<String>>() {}.getType();

        // Read the stored topic list, starting a new one when none is stored
        List<String> cachedSlugs;
        // A missing key yields null here, and Gson turns null into a null list.
        String raw = getSharedPreferences().getString("FIREBASE_UNPAID_FOLDER_COURSES", null);
        cachedSlugs = new Gson().fromJson(raw, stringListType);
        // A null list or a stored empty list both start a fresh mutable list, so the addAll below
        // is always safe.
        if (AppHelper.isListEmpty(cachedSlugs)) cachedSlugs = new ArrayList<>();

        // Collect the topics of free courses
        List<String> newSlugs = new ArrayList<>();
        for (CourseModel courseModel : courses) {
            // A course counts as free when isPaid is "0" and type equals "course" ignoring case;
            // for example, type "Course" with isPaid "0" is added, while isPaid "1" is skipped.
            if (Intrinsics.areEqual(courseModel.getIsPaid(), "0")
                    && kotlin.text.StringsKt.equals(courseModel.getType(), "course", true)) {
                // Each topic name is the fixed prefix followed by the course slug.
                newSlugs.add("com.tornevo.dream_classes-np-" + courseModel.getCourseSlug());
            }
        }

        // When no free course is found, nothing is written and no subscription is requested.
        if (!AppHelper.isListEmpty(newSlugs)) {
            // Duplicates are not filtered, so loading the same child folder twice adds its topics
            // twice.
            cachedSlugs.addAll(newSlugs);
            getSharedPreferences().edit()
                    .putString("FIREBASE_UNPAID_FOLDER_COURSES", new Gson().toJson(cachedSlugs))
                    .apply();

            Application app = getApplication();
            // The subscriber receives the preference key rather than the list, so the list is
            // written first; apply updates the in-memory preferences at once, even though the disk
            // write happens later.
            new FirebaseTopicSubscriber(app).subscribe("FIREBASE_UNPAID_FOLDER_COURSES");
        }
    }
}
