/*
 * Serves the list of note categories, either from a cache in shared preferences or from the API,
 * and loads a category's notes into NoteFragment's list. getNoteUniqueCategory calls the API only
 * when ApiVersionHelper reports that "NOTES_CATEGORY_API_VERSION" needs a refresh or the cache is
 * empty; otherwise it passes the cached list straight to the listener. After a successful fetch it
 * marks that version refreshed, stores the categories as JSON under "NOTES_UNIQUE_CATEGORY", and
 * hands them to the listener. getNotes casts its callback to NoteFragment and builds the adapter
 * directly on it.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.StudyAdapter;

import app.helpers.AppHelper;
import app.helpers.LoginManager;

import app.home.NoteFragment;

import app.helpers.ApiVersionHelper;

import com.tornevo.core.model.MaterialResponse;
import com.tornevo.core.model.NoteCategoryModel;
import com.tornevo.core.model.NoteCategoryResponseModel;

import listeners.NoteCallbacks;
import listeners.NoteCategoryListener;

import com.google.gson.reflect.TypeToken;

import app.network.ApiClient;
import app.network.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.logging.Logger;

import app.util.ViewFinder;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NoteViewModel extends CustomViewModel {

    private static final String TAG = "NoteViewModel";
    private final ApiService api;
    private final SharedPreferences sharedpreferences;
    private final SharedPreferences.Editor editor;
    private final LoginManager loginManager;
    
    
    public NoteViewModel(@NonNull Application application) {
        super(application);
        api = ApiClient.getInstance().getApiService();
        sharedpreferences = AppHelper.getAppPreferences(getApplication());
        editor = sharedpreferences.edit();
        loginManager = new LoginManager(getApplication());
    }
    
    public ArrayList<NoteCategoryModel> getCacheNoteUniqueCategory() {
        Type type = new TypeToken<ArrayList<NoteCategoryModel>>() {}.getType();
        ArrayList<NoteCategoryModel> noteCategoryList = new Gson().fromJson(sharedpreferences.getString("NOTES_UNIQUE_CATEGORY", null), type);
        // A null or empty cache both come back as a new empty list.
        return noteCategoryList != null && !noteCategoryList.isEmpty() ? noteCategoryList : new ArrayList<>();
    }

    
    public void getNoteUniqueCategory(NoteCategoryListener noteListener) {
        ApiVersionHelper helper = new ApiVersionHelper(getApplication());
        // The cache is decoded here for the emptiness test and decoded again if it is then served.
        if (helper.needsRefresh("NOTES_CATEGORY_API_VERSION") || AppHelper.isListEmpty(getCacheNoteUniqueCategory())) {
            noteListener.showLoading();
        api.getNoteUniqueCategory().enqueue(new Callback<NoteCategoryResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<NoteCategoryResponseModel> call, @NonNull Response<NoteCategoryResponseModel> response) {
                    Logger.debug("getNoteUniqueCategory : %s", response.code());
                    // The loading state is hidden before the success check, so it also disappears
                    // on error responses.
                    noteListener.hideLoading();
                    if (response.isSuccessful() && response.body() != null) {
                        // The version is marked refreshed only after a success, so a failed
                        // response leads to another request on the next call.
                        helper.markRefreshed("NOTES_CATEGORY_API_VERSION");
                        Logger.debug("getNoteUniqueCategory : %s", response.body().getCategoryList());
                        // This write uses a new editor with apply, which saves asynchronously,
                        // while the listener receives the same list at once.
                        sharedpreferences.edit().putString("NOTES_UNIQUE_CATEGORY", new Gson().toJson(response.body().getCategoryList())).apply();
                        noteListener.setNoteCategories(response.body().getCategoryList());
                    } else {
                        handleErrorAuth(noteListener, response.code());
                    }
                }
                
                @Override
                public void onFailure(@NonNull Call<NoteCategoryResponseModel> call, @NonNull Throwable t) {
                    Logger.debug("onFailure: %s", t.toString());
                    // On failure the listener gets no categories at all, not even cached ones.
                    noteListener.hideLoading();
                }
            });
    } else noteListener.setNoteCategories(getCacheNoteUniqueCategory());
    
    }

    public void getNotes(NoteCallbacks noteListListener, String categoryName){
        // Unlike the category fetch, there is no connectivity check and no cache, and a failure is
        // only logged.
        api.getNotes(-1,categoryName).enqueue(new Callback<MaterialResponse>() {
            @Override
            public void onResponse(@NonNull Call<MaterialResponse> call, @NonNull Response<MaterialResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The raw list is passed to the adapter without any element type check.
                    List data = response.body().getData();
                    // The callback must be a NoteFragment, because the fragment's list and adapter
                    // are set directly; any other NoteCallbacks causes a ClassCastException.
                    NoteFragment fragment = (NoteFragment) noteListListener;
                    Logger.debug("setNotes : " + data.toString());
                    // Titles scroll unless the app config turns it off
                    fragment.notesAdapter = new StudyAdapter(fragment.getActivity(), data,
                            ViewFinder.hasConfig() ? "1".equals(ViewFinder.getConfig().getBasic().getNOTES_TITLE_SCROLLABLE()) : true);
                    fragment.notesList.setHasFixedSize(true);
                    fragment.notesList.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                    // A new adapter is created and set on every successful response, replacing the
                    // previous one.
                    fragment.notesList.setAdapter(fragment.notesAdapter);
                    fragment.notesAdapter.notifyDataSetChanged();
                } else handleErrorAuth(noteListListener,response.code());
            }

            @Override
            public void onFailure(@NonNull Call<MaterialResponse> call, @NonNull Throwable t) {
                Logger.debug("onFailure: "+t);
            }
        });
    }
}
