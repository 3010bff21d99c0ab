/*
 * Fetches the recorded-class hierarchy (subjects, topics, concepts, records), free content and
 * recent classes over Retrofit and hands each result to listener callbacks. It also checks
 * installed apps against a stored block list. The constructor reads the selected stack once. When
 * the stack is empty, each hierarchy call uses the fixed API method; otherwise it uses the
 * matching ByUrl method with the stack prefixed to a relative path. Every network method checks
 * connectivity first and reports offline as code 1001 through handleError, transport failures as
 * 500, and non-2xx responses with their own code. Requests are enqueued, so results arrive later
 * in the callbacks rather than within the calling method.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tornevo.core.model.AllConceptsResponse;
import com.tornevo.core.model.AllRecordResponse;
import com.tornevo.core.model.AllTopicResponse;
import com.tornevo.core.model.BlockedAppModel;
import com.tornevo.core.model.MyCourseStudyResponse;

import d3.CommonListener;
import d3.RecentClassesListener;
import d3.RecordListener;

import app.helpers.AppHelper;
import app.helpers.StorageChecker;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import com.google.gson.Gson;

public class RecordedViewModel extends CustomViewModel {

    /**
     * Stack prefix, read once in the constructor, so an existing instance does not see a later
     * change to the stored value. When nothing is stored it is empty, which selects the built-in
     * endpoints.
     */
    private final String baseUrl;

    public RecordedViewModel(@NonNull Application application) {
        super(application);
        baseUrl = getSharedPreferences().getString("SELECTED_STACK", "");
    }

    /**
     * Shows a dialog only when the stored list is non-empty and at least one listed app is found
     * installed; otherwise the listener is never called.
     */
    public void checkBlockList(final CommonListener listener) {
        Type typeamount = new com.google.gson.reflect.TypeToken<ArrayList<BlockedAppModel>>() {
        }.getType();
        // A missing BLOCKED_APP_LIST preference yields null here, which is replaced below by an
        // empty list so that size() can be called.
        ArrayList<BlockedAppModel> blockedAppModelList = new Gson().fromJson(getSharedPreferences().getString("BLOCKED_APP_LIST", null), typeamount);

        if (blockedAppModelList == null) {
            blockedAppModelList = new ArrayList<>();
        }

        if (blockedAppModelList.size() > 0) {
            // The returned text becomes the dialog body; an empty string means no blocked app was
            // found, so no dialog appears.
            String s = StorageChecker.findInstalledBlockedApps(getApplication(), blockedAppModelList);
            if (!s.isEmpty()) {
                listener.showAlertDialog("Blocked Apps", s, 0);
            }
        }
    }

    /**
     * Loads the concepts of one topic. Unlike the other methods here, it fills the params map
     * inherited from CustomViewModel rather than a local map. It also does not raise the loading
     * flag before the request is sent.
     */
    public void getAllConcepts(String courseId, String subId, String topicId, final RecordListener listener) {
        if (isOnline()) {
            // Clearing first keeps keys left by an earlier use of the shared map out of this
            // request.
            params.clear();
            params.put("courseid", courseId);
            params.put("subjectid", subId);
            params.put("topicid", topicId);
            // A null or empty stack uses the fixed endpoint; otherwise the same parameters are
            // sent to baseUrl plus the relative path.
            if (AppHelper.isNullOrEmpty(baseUrl)) {
                getApi().getAllConcepts(params).enqueue(new Callback<AllConceptsResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<AllConceptsResponse> call, @NonNull Response<AllConceptsResponse> response) {
                        Timber.d("getAllConcepts Code :%s", response.code());
                        listener.setLoading(false);
                        // Only 2xx codes reach the success branch, which passes the list from the
                        // body to the listener.
                        if (response.isSuccessful() && response.code() < 300) {
                            listener.setConcepts(response.body().getData());
                        } else {
                            listener.setRecords(null);
                            handleError(listener, response.code());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AllConceptsResponse> call, @NonNull Throwable t) {
                        listener.setLoading(false);
                        listener.setConcepts(null);
                        // Any transport failure is reported as 500, whatever the throwable was.
                        handleError(listener, 500);
                    }
                });
            } else {
                getApi().getAllConceptsByUrl(baseUrl + "get/allconceptfrmlivecourseclass", params).enqueue(new Callback<AllConceptsResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<AllConceptsResponse> call, @NonNull Response<AllConceptsResponse> response) {
                        Timber.d("getAllConcepts Code :%s", response.code());
                        listener.setLoading(false);
                        if (response.isSuccessful() && response.code() < 300) {
                            listener.setConcepts(response.body().getData());
                        } else {
                            listener.setRecords(null);
                            handleError(listener, response.code());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AllConceptsResponse> call, @NonNull Throwable t) {
                        listener.setLoading(false);
                        listener.setConcepts(null);
                        handleError(listener, 500);
                    }
                });
            }
        } else {
            // 1001 is the offline code passed to handleError; no request is made and no loading
            // state changes.
            handleError(listener, 1001);
        }
    }

    /**
     * Loads the records for a course, subject and topic, optionally narrowed to one concept. A
     * null conceptId leaves the conceptid key out entirely rather than sending an empty value.
     */
    public void getAllRecorded(String courseId, String subId, String topicId, String conceptId, final RecordListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("courseid", courseId);
        params.put("subjectid", subId);
        params.put("topicid", topicId);
        // start is sent as -1 here, as in getFreeContent, while getRecentClasses passes a real
        // offset.
        params.put("start", "-1");
        if (conceptId != null) params.put("conceptid", conceptId);

        if (isOnline()) {
            // Loading is raised only when a request will actually be sent; each callback lowers it
            // before delivering the result.
            listener.setLoading(true);

            if (AppHelper.isNullOrEmpty(baseUrl)) {
                getApi().getAllRecords(params).enqueue(new Callback<AllRecordResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<AllRecordResponse> call, @NonNull Response<AllRecordResponse> response) {
                        Timber.d("getAllRecord Code :%s", response.code());
                        listener.setLoading(false);
                        if (response.isSuccessful() && response.code() < 300) {
                            listener.setRecords(response.body().getData());
                        } else {
                            listener.setRecords(null);
                            handleError(listener, response.code());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AllRecordResponse> call, @NonNull Throwable t) {
                        listener.setLoading(false);
                        listener.setRecords(null);
                        handleError(listener, 500);
                    }
                });
            } else {
                // Host name sent as studypass_url, only on the custom-stack branch. Trace:
                // splitting on // gives https: and portal.example/, index 1 is kept, and removing
                // the slashes leaves portal.example.
                String URL = "https://portal.example/";
                String[] split = URL.split("//");
                URL = split[1];
                URL = URL.replace("/", "");

                params.put("studypass_url", URL);
                getApi().getAllRecordsByUrl(baseUrl + "get/livecourseclassbycoursesubtopconceptapiv3", params).enqueue(new Callback<AllRecordResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<AllRecordResponse> call, @NonNull Response<AllRecordResponse> response) {
                        Timber.d("getAllRecord Code :%s", response.code());
                        listener.setLoading(false);
                        if (response.isSuccessful() && response.code() < 300) {
                            listener.setRecords(response.body().getData());
                        } else {
                            listener.setRecords(null);
                            handleError(listener, response.code());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AllRecordResponse> call, @NonNull Throwable t) {
                        listener.setLoading(false);
                        listener.setRecords(null);
                        handleError(listener, 500);
                    }
                });
            }
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Loads the topics of a subject; every error path ends in setTopics with null, so the listener
     * always hears back once the request has been sent.
     */
    public void getAllTopics(String courseId, String subId, final RecordListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("courseid", courseId);
        params.put("subjectid", subId);
        if (isOnline()) {
            listener.setLoading(true);

            if (AppHelper.isNullOrEmpty(baseUrl)) {
                getApi().getAllTopics(params).enqueue(new Callback<AllTopicResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<AllTopicResponse> call, @NonNull Response<AllTopicResponse> response) {
                        Timber.d("getAllSubject Code :%s", response.code());
                        listener.setLoading(false);
                        if (response.isSuccessful() && response.code() < 300) {
                            listener.setTopics(response.body().getData());
                        } else {
                            listener.setTopics(null);
                            handleError(listener, response.code());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AllTopicResponse> call, @NonNull Throwable t) {
                        listener.setLoading(false);
                        listener.setTopics(null);
                        handleError(listener, 500);
                    }
                });
            } else {
                getApi().getAllTopicsByUrl(baseUrl + "get/alltopicfrmlivecourseclass", params).enqueue(new Callback<AllTopicResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<AllTopicResponse> call, @NonNull Response<AllTopicResponse> response) {
                        Timber.d("getAllSubject Code :%s", response.code());
                        listener.setLoading(false);
                        if (response.isSuccessful() && response.code() < 300) {
                            listener.setTopics(response.body().getData());
                        } else {
                            listener.setTopics(null);
                            handleError(listener, response.code());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AllTopicResponse> call, @NonNull Throwable t) {
                        listener.setLoading(false);
                        listener.setTopics(null);
                        handleError(listener, 500);
                    }
                });
            }
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Loads the subjects of a course. Here a success code with a null body goes to the error
     * branch, so handleError receives that 2xx code and the listener receives null.
     */
    public void getCourseSubjects(String courseId, final RecordListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("courseid", courseId);
        if (isOnline()) {
            listener.setLoading(true);
            if (AppHelper.isNullOrEmpty(baseUrl)) {
                getApi().getCourseSubjects(params).enqueue(new Callback<MyCourseStudyResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<MyCourseStudyResponse> call, @NonNull Response<MyCourseStudyResponse> response) {
                        Timber.d("getMyCourseStudy Code :%s", response.code());
                        listener.setLoading(false);
                        if (response.isSuccessful() && response.code() < 300 && response.body() != null) {
                            listener.setSubjects(response.body().getData());
                        } else {
                            listener.setSubjects(null);
                            handleError(listener, response.code());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<MyCourseStudyResponse> call, @NonNull Throwable t) {
                        listener.setLoading(false);
                        listener.setSubjects(null);
                        handleError(listener, 500);
                    }
                });
            } else {
                getApi().getCourseSubjectsByUrl(baseUrl + "get/allsubjectfrmlivecourseclass", params).enqueue(new Callback<MyCourseStudyResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<MyCourseStudyResponse> call, @NonNull Response<MyCourseStudyResponse> response) {
                        Timber.d("getMyCourseStudy Code :%s", response.code());
                        listener.setLoading(false);
                        if (response.isSuccessful() && response.code() < 300 && response.body() != null) {
                            listener.setSubjects(response.body().getData());
                        } else {
                            listener.setSubjects(null);
                            handleError(listener, response.code());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<MyCourseStudyResponse> call, @NonNull Throwable t) {
                        listener.setLoading(false);
                        listener.setSubjects(null);
                        handleError(listener, 500);
                    }
                });
            }
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Loads free content for a course from the fixed endpoint only; the selected stack is not
     * consulted.
     */
    public void getFreeContent(String courseId, final RecordListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("courseid", courseId);
        params.put("start", "-1");
        // The flag comes from the tiles preferences: 1 when folder courses are enabled, otherwise
        // 0.
        params.put("folder_wise_course", AppHelper.isFolderCoursesEnabled(getTilesSharedPreferences())  ? "1" : "0");
        if (isOnline()) {
            listener.setLoading(true);
            getApi().getFreeContent(params).enqueue(new Callback<AllRecordResponse>() {
                @Override
                public void onResponse(@NonNull Call<AllRecordResponse> call, @NonNull Response<AllRecordResponse> response) {
                    Timber.d("getFreeContent Code :%s", response.code());
                    listener.setLoading(false);
                    if (response.isSuccessful() && response.code() < 300) {
                        listener.setFreeContent(response.body().getData());
                    } else {
                        listener.setFreeContent(null);
                        handleError(listener, response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AllRecordResponse> call, @NonNull Throwable t) {
                    listener.setLoading(false);
                    listener.setFreeContent(null);
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Loads one page of the user's recent classes, starting at the given offset. No loading state
     * is toggled. Success goes to showRecentVideos, and any error first calls
     * onRecentClassesFailed and then handleError.
     */
    public void getRecentClasses(final RecentClassesListener listener, int start) {
        HashMap<String, String> params = new HashMap<>();
        // The user id is read from the login manager each time this is called.
        params.put("userid", getLoginManager().getUserId());
        params.put("start", String.valueOf(start));
        if (isOnline()) {
            getApi().getRecentClasses(params).enqueue(new Callback<AllRecordResponse>() {
                @Override
                public void onResponse(@NonNull Call<AllRecordResponse> call, @NonNull Response<AllRecordResponse> response) {
                    Timber.d("getRecentClass Code :%s", response.code());
                    if (response.isSuccessful() && response.code() < 300) {
                        listener.showRecentVideos(response.body().getData());
                    } else {
                        listener.onRecentClassesFailed();
                        handleError(listener, response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AllRecordResponse> call, @NonNull Throwable t) {
                    Timber.d("getRecentClass :%s", t.getMessage());
                    listener.onRecentClassesFailed();
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }
}
