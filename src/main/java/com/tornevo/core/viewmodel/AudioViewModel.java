/*
 * Loads the audio list asynchronously through the API and reports it to an AudioCallback.
 * Separately, it saves a chosen recording as a JSON string through the editor from getEditor.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AudioResponseModel;

import app.helpers.AppHelper;

import listeners.AudioCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.logging.Logger;

import com.google.gson.Gson;

public class AudioViewModel extends CustomViewModel{
    public AudioViewModel(@NonNull Application application) {
        super(application);
    }

    public void fetchAudioList(AudioCallback listener){
        Logger.log("fetchAudioList");
        if(AppHelper.isNetworkConnected(getApplication())){
            getApi().getAudioList(-1).enqueue(new Callback<AudioResponseModel>() {
                @Override
                public void onResponse(Call<AudioResponseModel> call, Response<AudioResponseModel> response) {
                    Logger.log("fetchAudioList Code :%s",response.code());
                    // Non-2xx codes go to handleError unchanged; offline gives 1001 and a
                    // transport failure gives 500, as in AllConceptViewModel.
                    if(response.isSuccessful()&&response.code()<300){
                        if(response.body()!=null){
                            Logger.log("fetchAudioList Response :%s",response.body());
                            listener.onDataLoaded(response.body().getAudioList());
                            // An empty list is still delivered first and handleError(404) follows,
                            // so a listener sees both calls in that order.
                            if(response.body().getAudioList().size()==0){
                                handleError(listener,404);
                            }
                        }

                    }
                    else {
                        handleError(listener,response.code());
                    }
                }

                @Override
                public void onFailure(Call<AudioResponseModel> call, Throwable t) {
                    handleError(listener,500);
                }
            });
        }else {
            handleError(listener,1001);
        }
    }


    public void setSelectedRecordVideo(AllRecordModel selectedRecordVideo) {
        // The whole record is serialized with Gson and put under SELECTED_RECORD_VIDEO; a null
        // record becomes the text "null".
        getEditor().putString("SELECTED_RECORD_VIDEO", new Gson().toJson(selectedRecordVideo));
        getEditor().commit();
    }
}
