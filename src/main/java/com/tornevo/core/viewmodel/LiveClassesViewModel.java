/*
 * Fetches the live-class list from the API, caches it in app preferences both as the raw list and
 * as titled sections, and serves later reads from that cache. fetchAllLiveVideos is the only
 * writer: it stores LIVE_CLASSES_LIST, groups the videos into sections stored as
 * LIVE_CLASSES_SECTION, then tells the listener the tabs are set and the data is loaded. The other
 * public methods only deserialize those two JSON strings with Gson, so before the first successful
 * fetch they see no data. Every write goes through the one editor created in the constructor.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.tornevo.core.model.LiveClassSectionModel;
import com.tornevo.core.model.ModelLiveClassesData;
import com.tornevo.core.model.ModelLiveClassesResponse;
import com.tornevo.dream_classes.R;

import app.helpers.AppHelper;
import app.helpers.LoginManager;

import listeners.LiveClassListener;

import app.network.ApiClient;
import app.network.ApiService;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

import com.google.gson.Gson;

public class LiveClassesViewModel extends CustomViewModel {

    private final ApiService api;
    private static final String TAG = "LiveClassesViewModel";
    private SharedPreferences sharedpreferences;
    /**
     * Created once and reused for every put, so each commit writes whatever puts are pending on
     * it.
     */
    private SharedPreferences.Editor editor;
    public LoginManager loginManager;

    public LiveClassesViewModel(Application application) {
        super(application);
        api = ApiClient.getInstance().getService();
        sharedpreferences = AppHelper.getAppPreferences(getApplication());
        editor = sharedpreferences.edit();
        loginManager = new LoginManager(application);
    }

    public void fetchAllLiveVideos(final LiveClassListener liveClassListListener) {
        // When offline only a toast is shown, and the listener gets no callback at all.
        if (AppHelper.isNetworkConnected(getApplication())) {
            api.getLiveClasses()
                    .enqueue(new Callback<ModelLiveClassesResponse>() {
                        @Override
                        public void onResponse(Call<ModelLiveClassesResponse> call, Response<ModelLiveClassesResponse> response) {
                            if (response.isSuccessful() && response.body() != null) {
                                // Stored before grouping; getLiveClassesList and
                                // isLiveClassPresent read this key.
                                editor.putString("LIVE_CLASSES_LIST", new Gson().toJson(response.body().getData()));
                                editor.commit();

                                // "All" holds every video; the other sections come from each video's comma-separated exam list
                                ArrayList<LiveClassSectionModel> sectionList = new ArrayList<>();
                                ArrayList<ModelLiveClassesData> notSectionList = new ArrayList<>();
                                // All is always at index 0, which the add below and the int
                                // overload of getLiveClassBySection rely on.
                                sectionList.add(new LiveClassSectionModel("All", notSectionList));

                                for (ModelLiveClassesData data : response.body().getData()) {
                                    boolean isAllTag = true;
                                    // A video joins every existing section whose title equals one
                                    // of its comma-separated parts, and a new section, titled with
                                    // the whole exam string, is made only when none matches. Exams
                                    // JEE, then JEE,NEET, then NEET give All with three videos,
                                    // JEE with the first two and NEET with the third. Parts are
                                    // not trimmed, so " NEET" and "NEET" differ.
                                    List<String> sectionGot = Arrays.asList(data.getExam().split(","));
                                    for (LiveClassSectionModel modelLiveClassesData : sectionList) {
                                        if (sectionGot.contains(modelLiveClassesData.getSectionTitle())) {
                                            modelLiveClassesData.getVideoList().add(data);
                                            isAllTag = false;
                                        }
                                    }

                                    sectionList.get(0).getVideoList().add(data);

                                    if (isAllTag) {
                                        ArrayList<ModelLiveClassesData> modelLiveClassesData = new ArrayList<>();
                                        modelLiveClassesData.add(data);
                                        sectionList.add(new LiveClassSectionModel(data.getExam(), modelLiveClassesData));
                                    }
                                }
                                // Committed before setLiveClassesTab runs, because that call
                                // rereads this key through getLiveClassSection.
                                editor.putString("LIVE_CLASSES_SECTION", new Gson().toJson(sectionList));
                                editor.commit();

                                Timber.d("Size of Section List : " + sectionList.size());
                                for (LiveClassSectionModel model : sectionList) {
                                    Timber.d(model.getSectionTitle() + " " + model.getVideoList().size());
                                }


                                // With a null listener the data is still cached and only the
                                // callbacks are skipped; otherwise onTabsSet arrives before
                                // onLoaded.
                                if (liveClassListListener != null) {
                                    setLiveClassesTab(liveClassListListener, 0);
                                    liveClassListListener.onLoaded();
                                }
                            } else {
                                // An unsuccessful status and a successful response with no body
                                // both reach handleErrorAuth with the response code.
                                handleErrorAuth(liveClassListListener, response.code());
                            }
                        }

                        @Override
                        public void onFailure(Call<ModelLiveClassesResponse> call, Throwable t) {

                            // Every failure Retrofit reports here, transport or conversion, is
                            // shown to the user as no internet.
                            if (liveClassListListener != null) {
                                liveClassListListener.showNoInternet();
                            }
                        }
                    });

        } else {
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Calls onLoaded once for every cached section whose title equals section, and not at all when
     * none match. An absent or unparsable cache counts as no match.
     */
    public void getLiveClassBySection(final LiveClassListener liveClassListListener, String section) {
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<LiveClassSectionModel>>() {
        }.getType();
        ArrayList<LiveClassSectionModel> sec = new Gson().fromJson(sharedpreferences.getString("LIVE_CLASSES_SECTION", ""), type);
        if (sec == null) return;
        for (LiveClassSectionModel liveClassSectionModel : sec) {
            if (liveClassSectionModel.getSectionTitle().equals(section)) {
                liveClassSectionModel.getVideoList();
                liveClassListListener.onLoaded();
            }
        }
    }

    /**
     * Titles come back in cached order, so index i here matches index i in the int overload of
     * getLiveClassBySection; the list is empty when nothing is cached.
     */
    public ArrayList<String> getLiveClassSection() {
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<LiveClassSectionModel>>() {
        }.getType();
        ArrayList<LiveClassSectionModel> sec = new Gson().fromJson(sharedpreferences.getString("LIVE_CLASSES_SECTION", ""), type);
        ArrayList<String> titles = new ArrayList<>();
        if (sec != null) {
            for (LiveClassSectionModel liveClassSectionModel : sec) {
                titles.add(liveClassSectionModel.getSectionTitle());
            }
        }
        return titles;
    }

    /**
     * Reads the cached raw list, so this is false until a fetch has succeeded.
     */
    public boolean isLiveClassPresent() {
        return getLiveClassesList().size() > 0;
    }

    /**
     * section is an index into the cached list, where 0 is "All". An absent or unparsable cache
     * loads nothing.
     */
    public void getLiveClassBySection(final LiveClassListener liveClassListListener, int section) {
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<LiveClassSectionModel>>() {
        }.getType();
        ArrayList<LiveClassSectionModel> sec = new Gson().fromJson(sharedpreferences.getString("LIVE_CLASSES_SECTION", ""), type);
        // section must lie between 0 and the section count minus one, or get throws
        // IndexOutOfBoundsException.
        if (sec == null) return;
        sec.get(section).getVideoList();
        liveClassListListener.onLoaded();
    }

    public ArrayList<ModelLiveClassesData> getLiveClassesList() {
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<ModelLiveClassesData>>() {
        }.getType();
        // Gson returns null for the empty default string, which becomes an empty list here.
        ArrayList<ModelLiveClassesData> videos = new Gson().fromJson(sharedpreferences.getString("LIVE_CLASSES_LIST", ""), type);
        if (videos == null) {
            videos = new ArrayList<>();
        }
        return videos;
    }

    /**
     * Rereads the cached titles and then signals onTabsSet, so the section cache must already be
     * committed.
     */
    public void setLiveClassesTab(final LiveClassListener liveClassListListener, int section) {
        getLiveClassSection();
        liveClassListListener.onTabsSet();
    }
}
