/*
 * Loads paged lists of live classes from the API and caches each list as JSON in the app's shared
 * preferences. fetchNavigationLiveClasses handles the featured list, stored under
 * "NAVIGATION_LIVE_CLASS". fetchDanceLiveClasses handles one list per category, stored under the
 * key that AppHelper.categoryToEnumName builds from the category. Both follow the same offset
 * rules: 0 replaces the in-memory list and shows a loading state, -1 only reports the end of the
 * list, and any other value inserts the new page at that index. The getters and the is...Present
 * checks read the cached lists back.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import app.helpers.AppHelper;
import app.helpers.LoginManager;

import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.NavigationLiveClassModel;
import com.tornevo.dream_classes.R;

import listeners.LiveClassListener;

import app.network.ApiClient;
import app.network.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.logging.Logger;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NavigationLiveClassViewModel extends CustomViewModel {
    
    /**
     * In-memory featured list. A first page replaces it, later pages grow it, and it is written to
     * preferences after each change.
     */
    private List<NavigationLiveClassDataModel> featuredData = new ArrayList<>();
    /**
     * One list serves every category, and each first-page fetch clears it before refilling it.
     */
    private List<NavigationLiveClassDataModel> classData = new ArrayList<>();
    private final ApiService api;
    private final SharedPreferences sharedpreferences;
    /**
     * A single editor is reused for every write, and each put is followed by commit, which saves
     * synchronously.
     */
    private final SharedPreferences.Editor editor;
    public LoginManager loginManager;
    
    public NavigationLiveClassViewModel(@NonNull Application application) {
        super(application);
        api = ApiClient.getInstance().getApiService();
        sharedpreferences = AppHelper.getAppPreferences(getApplication());
        editor = sharedpreferences.edit();
        loginManager = new LoginManager(getApplication());
    }

    public void fetchDanceLiveClasses(LiveClassListener liveClassListListener, int offset, String category) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            // This key is also used by getDanceClassesList, so each category keeps a separate
            // cached list.
            String preferenceKey = AppHelper.categoryToEnumName(category);
            if (offset == 0) {
                liveClassListListener.showLoading(true);
                api.getDanceLiveClasses(offset,category)
                        .enqueue(new Callback<NavigationLiveClassModel>() {
                            @Override
                            public void onResponse(@NonNull Call<NavigationLiveClassModel> call, @NonNull Response<NavigationLiveClassModel> response) {
                                if (response.isSuccessful() && response.body() != null) {
                                    // Clearing before addAll replaces the list, so loading the
                                    // first page again does not duplicate entries.
                                    classData.clear();
                                    classData.addAll(response.body().getData());
                                    editor.putString(preferenceKey, new Gson().toJson(classData));
                                    editor.commit();
                                    liveClassListListener.showLiveClasses(classData);
                                    liveClassListListener.showLoading(false);
                                } else {
                                    // Only the in-memory list is emptied and shown; the JSON saved
                                    // by the last success stays in preferences.
                                    handleErrorAuth(liveClassListListener, response.code());
                                    classData.clear();
                                    liveClassListListener.showLiveClasses(classData);
                                    liveClassListListener.showLoading(false);
                                }
                            }
                            
                            @Override
                            public void onFailure(@NonNull Call<NavigationLiveClassModel> call, @NonNull Throwable t) {
                                // On a transport failure only the loading state is cleared; the
                                // list and the cache keep their contents.
                                liveClassListListener.showLoading(false);
                            }
                        });
            } else if (offset == -1) {
                // An offset of -1 marks the end of the list, so no request is made.
                liveClassListListener.onListEnd();
            } else {
                Logger.debug("fetchDanceLiveClasses:%s ", offset);
                api.getDanceLiveClasses(offset,category)
                        .enqueue(new Callback<NavigationLiveClassModel>() {
                            @Override
                            public void onResponse(@NonNull Call<NavigationLiveClassModel> call, @NonNull Response<NavigationLiveClassModel> response) {
                                if (response.isSuccessful() && response.body() != null) {
                                    // An empty page changes nothing and sends no update to the
                                    // listener.
                                    if (!response.body().getData().isEmpty()) {
                                        if (classData.isEmpty()) {
                                            // An empty in-memory list is seeded from this
                                            // category's cache, so the offset has stored entries
                                            // to index into.
                                            classData = getDanceClassesList(category);
                                        }
                                        // The page is inserted at the offset, which must lie
                                        // between 0 and the list size or addAll throws
                                        // IndexOutOfBoundsException. Example: with 10 entries,
                                        // offset 10 appends the page at the end, while offset 5
                                        // places it before the old entries 5 to 9.
                                        classData.addAll(offset, response.body().getData());
                                        editor.putString(preferenceKey, new Gson().toJson(classData));
                                        editor.commit();
                                        liveClassListListener.showLiveClasses(classData);
                                    }
                                } else {
                                    handleErrorAuth(liveClassListListener, response.code());
                                }
                            }
                            
                            @Override
                            public void onFailure(@NonNull Call<NavigationLiveClassModel> call, @NonNull Throwable t) {
                                liveClassListListener.showLoading(false);
                            }
                        });
            }
        } else {
            // When offline, the user only sees a toast; the listener gets no callback and no
            // change to the loading state.
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Follows the same offset rules as fetchDanceLiveClasses, but uses the featured list and the
     * fixed "NAVIGATION_LIVE_CLASS" key.
     */
    public void fetchNavigationLiveClasses(LiveClassListener liveClassListListener, int offset) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            if (offset == 0) {
                liveClassListListener.showLoading(true);
                api.getNavigationLiveClasses(offset)
                        .enqueue(new Callback<NavigationLiveClassModel>() {
                            @Override
                            public void onResponse(@NonNull Call<NavigationLiveClassModel> call, @NonNull Response<NavigationLiveClassModel> response) {
                                if (response.isSuccessful() && response.body() != null) {
                                    // Clearing first makes a first-page fetch a full replacement,
                                    // both in memory and in the cache.
                                    featuredData.clear();
                                    featuredData.addAll(response.body().getData());
                                    editor.putString("NAVIGATION_LIVE_CLASS", new Gson().toJson(featuredData));
                                    editor.commit();
                                    liveClassListListener.showLiveClasses(featuredData);
                                    liveClassListListener.showLoading(false);
                                } else {
                                    handleErrorAuth(liveClassListListener, response.code());
                                    featuredData.clear();
                                    liveClassListListener.showLiveClasses(featuredData);
                                    liveClassListListener.showLoading(false);
                                }
                            }
                            
                            @Override
                            public void onFailure(@NonNull Call<NavigationLiveClassModel> call, @NonNull Throwable t) {
                                Logger.debug(" " + t.getLocalizedMessage());
                                liveClassListListener.showLoading(false);
                            }
                        });
            } else if (offset == -1) {
                liveClassListListener.onListEnd();
            } else {
                api.getNavigationLiveClasses(offset)
                        .enqueue(new Callback<NavigationLiveClassModel>() {
                            @Override
                            public void onResponse(@NonNull Call<NavigationLiveClassModel> call, @NonNull Response<NavigationLiveClassModel> response) {
                                if (response.isSuccessful() && response.body() !=null) {
                                    if (!response.body().getData().isEmpty()) {
                                        if (featuredData.isEmpty()) {
                                            // The cached featured list becomes the in-memory list,
                                            // so the page at this offset is inserted among the
                                            // stored entries.
                                            featuredData = getLiveClassesList();
                                        }
                                        // Example: with 20 cached entries and offset 20, the page
                                        // is appended and the cache grows to 20 plus the page
                                        // size.
                                        featuredData.addAll(offset, response.body().getData());
                                        editor.putString("NAVIGATION_LIVE_CLASS", new Gson().toJson(featuredData));
                                        editor.commit();
                                        Logger.debug("Yo : "+featuredData.size());
                                        liveClassListListener.showLiveClasses(featuredData);
                                    }
                                } else {
                                    handleErrorAuth(liveClassListListener, response.code());
                                }
                            }
                            
                            @Override
                            public void onFailure(@NonNull Call<NavigationLiveClassModel> call, @NonNull Throwable t) {
                                Logger.debug(" " + t.getLocalizedMessage());
                                liveClassListListener.showLoading(false);
                            }
                        });
            }
        } else {
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }

    public ArrayList<NavigationLiveClassDataModel> getDanceClassesList(String category) {
        Type type = new TypeToken<ArrayList<NavigationLiveClassDataModel>>() { }.getType();
        // A missing key, or stored content that decodes to null, yields a new empty list. Each
        // call decodes a fresh copy.
        ArrayList<NavigationLiveClassDataModel> classList = new Gson().fromJson(sharedpreferences.getString(AppHelper.categoryToEnumName(category), ""), type);
        return classList == null ? new ArrayList<>() : classList;
    }

    public ArrayList<NavigationLiveClassDataModel> getLiveClassesList() {
        Type type = new TypeToken<ArrayList<NavigationLiveClassDataModel>>() { }.getType();
        // Reads the featured cache in the same way, with an empty list when nothing decodes.
        ArrayList<NavigationLiveClassDataModel> classList = new Gson().fromJson(sharedpreferences.getString("NAVIGATION_LIVE_CLASS", ""), type);
        return classList == null ? new ArrayList<>() : classList;
    }

    public boolean isDanceClassPresent(String category){
        // Decodes the whole cached list only to test whether it holds any entries.
        return getDanceClassesList(category).size() > 0;
    }

    public boolean isLiveClassPresent(){
        return getLiveClassesList().size() > 0;
    }
    
    
}
