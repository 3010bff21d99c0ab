/*
 * Fetches pop-up messages from the server and caches them as JSON in shared preferences. Each
 * refresh is merged with the cached list, so every pop-up's shown flag survives. fetchPopUps calls
 * the server only when online and when the version helper reports a change or the cache is empty.
 * On success it saves the version, the merged list and the total count, then posts a TaskRunnable
 * to the listener three seconds later. getPopUps reads the cache back, updatePopUpList marks one
 * entry shown and rewrites the list, and isPopUpPresent reads the saved count; all of them share
 * the one preferences instance and editor.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.Toast;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PopUpResponseModel;
import com.tornevo.dream_classes.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import listeners.PopUpListener;

import app.network.ApiClient;
import app.network.ApiService;

import app.helpers.AppHelper;
import app.helpers.LoginManager;

import app.helpers.ApiVersionHelper;

import app.dispatch.TaskRunnable;

import app.util.ViewFinder;

import timber.log.Timber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PopUpViewModel extends CustomViewModel {

    private static final String TAG = "PopUpViewModel";

    private final ApiService api;
    private SharedPreferences sharedpreferences;
    /**
     * One editor is reused for every write, and each write ends with commit, which writes to disk
     * synchronously before returning.
     */
    private SharedPreferences.Editor editor;
    private LoginManager loginManager;

    /**
     * Reassigned on every getPopUps call to the Gson type for a list of PopUpModel.
     */
    public Type type;

    public PopUpViewModel(Application application) {
        super(application);
        api = ApiClient.getInstance().getApiService();
        sharedpreferences = AppHelper.getAppPreferences(getApplication());
        editor = sharedpreferences.edit();
        loginManager = new LoginManager(application);
    }

    public void fetchPopUps(PopUpListener listener) {
        
        Timber.d("fetchPopUps");
        
        // When offline, no request is made and only a short toast is shown.
        if(AppHelper.isNetworkConnected(getApplication())){

            ApiVersionHelper helper = new ApiVersionHelper(getApplication());

            // A cached list is reused without any request when the version is unchanged and the
            // cache holds at least one item.
            if(helper.isVersionChanged("POPUP_API_VERSION") || AppHelper.isListEmpty(getPopUps())) {

                // Always requests from offset 0 and sends the logged-in user's auth token.
                api.getPopUps(0, loginManager.getAuthToken()).enqueue(new Callback<PopUpResponseModel>() {
                    @Override
                    public void onResponse(Call<PopUpResponseModel> call, Response<PopUpResponseModel> response) {
                        Timber.d("PopUp : %s", response.raw().code());
                        if (response.isSuccessful() && response.raw().code() < 300) {

                            // The version is saved before the body is checked, so an empty or null
                            // body still marks this version as current.
                            helper.saveVersion("POPUP_API_VERSION");

                            PopUpResponseModel responseModel = response.body();
                            // An empty server list leaves the cached list and count untouched and
                            // posts nothing to the listener.
                            if (responseModel != null && !responseModel.getPopUpModelArrayList().isEmpty()) {
                                List<PopUpModel> prevList, currentList;
                                prevList = getPopUps();
                                // currentList starts empty and is filled from the server list, so
                                // adding to currentList does not change prevList.
                                currentList = new ArrayList<>();

                                // Items already cached keep their stored copy, so their shown flag
                                // is kept. The saved list follows the server list; with 2
                                // cached and 3 returned, one of them already cached, the saved
                                // list has 3 entries, each appearing once.
                                if(prevList.size() > 0) {

                                    // Each server item is matched by id against the cache with a
                                    // linear scan; with 3 returned and 2 cached, that is up to 6
                                    // comparisons.
                                    for (PopUpModel resModel : response.body().getPopUpModelArrayList()) {

                                        PopUpModel prevModel = null;
                                        for (PopUpModel model : prevList) {
                                            if (model.getId().equals(resModel.getId())) {
                                                prevModel = model;
                                                break;
                                            }
                                        }

                                        if (prevModel == null) {
                                            currentList.add(resModel);
                                        } else {
                                            currentList.add(prevModel);
                                        }
                                    }
                                }else {
                                    // With nothing cached, the server list is saved as it arrives.
                                    currentList = response.body().getPopUpModelArrayList();
                                }

                                Timber.d("Pop Up Size : %s", currentList.size());

                                editor.putString("POP_UP_LIST", new Gson().toJson(currentList));
                                // The saved count is the server's total, not the size of
                                // currentList; isPopUpPresent parses it.
                                editor.putString("POP_UP_COUNT", response.body().getTotal());
                                editor.commit();

                                // The listener must be a MainActivity because of the cast.
                                // Show-all mode passes the raw server list, which ignores cached
                                // shown flags, while the other mode filters the merged list.
                                if (listener != null) {
                                    // Show all pop ups, or only those not shown yet
                                    new Handler().postDelayed(new TaskRunnable(((MainActivity)listener),(ViewFinder.isShowAllEnabled() ? response.body().getPopUpModelArrayList() : getFilteredList(currentList)), 1), 3000);
                                }

                            }
                        }else{
                            // Every status outside the success range is passed on to
                            // handleErrorAuth.
                            handleErrorAuth(listener, response.raw().code());
                        }
                    }

                    @Override
                    public void onFailure(Call<PopUpResponseModel> call, Throwable t) {

                    }
                });
            }
        }else{
            Timber.d("fetchPopUps No Network");
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Builds a new list and leaves the input unchanged; with 3 items, one of them shown, 2 are
     * returned in their original order.
     */
    public List<PopUpModel> getFilteredList(List<PopUpModel> currentList){
        List<PopUpModel> filteredList = new ArrayList<>();
        for(PopUpModel model : currentList){
            if(!model.isShown()){
                filteredList.add(model);
            }
        }
        return filteredList;
    }

    public List<PopUpModel> getPopUps() {
        type = new TypeToken<List<PopUpModel>>() {
        }.getType();
        List<PopUpModel> list = new Gson().fromJson(sharedpreferences.getString("POP_UP_LIST", ""), type);
        // An absent or unparsable-to-null entry yields an empty, modifiable list, so callers never
        // receive null.
        if (list == null) {
            list = new ArrayList<>();
        }

        return list;
    }

    public boolean isPopUpPresent() {
        // A missing count reads as "0", so the result is false; a stored non-numeric value makes
        // parseInt throw NumberFormatException.
        return Integer.parseInt(sharedpreferences.getString("POP_UP_COUNT", "0") == null ? "0" : sharedpreferences.getString("POP_UP_COUNT", "0")) > 0;
    }

    public void setSelectedPopUp(PopUpModel model){
        editor.putString("SELECTED_POP_UP", new Gson().toJson(model));
        editor.commit();
    }

    /**
     * Rewrites the whole cached list in its order and marks every entry with a matching id as
     * shown; an unknown id rewrites it unchanged. The id must not be null.
     */
    public void updatePopUpList(String id){
        List<PopUpModel> currentList = getPopUps();
        List<PopUpModel> updatedList = new ArrayList<>();
        for(PopUpModel model : currentList){
            if(id.equals(model.getId())){
                model.setShown(true);
            }
            updatedList.add(model);
        }

        editor.putString("POP_UP_LIST", new Gson().toJson(updatedList));
        editor.commit();
    }
}
