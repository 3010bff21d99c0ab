/*
 * Requests the concepts of one course, subject and topic from the API asynchronously and reports
 * to the listener exactly once: either onDataLoaded with a non-empty list, or handleError with a
 * code.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tornevo.core.model.AllConceptsResponse;

import app.helpers.AppHelper;

import java.util.HashMap;

import listeners.AllConceptsCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.logging.Logger;

public class AllConceptViewModel extends CustomViewModel{

    public AllConceptViewModel(@NonNull Application application) {
        super(application);
    }

    public void fetchAllConcepts(String courseId, String subjectId, String tId, AllConceptsCallback listener){
        // When offline, no request is made and handleError gets 1001 straight away, on the calling
        // thread.
        if(AppHelper.isNetworkConnected(getApplication())){
           HashMap<String,String>hashMap=new HashMap<>();
            hashMap.put("courseid",courseId);
            hashMap.put("subjectid",subjectId);
            hashMap.put("topicid",tId);
            getApi().getAllConcepts(hashMap).enqueue(new Callback<AllConceptsResponse>() {
                @Override
                public void onResponse(Call<AllConceptsResponse> call, Response<AllConceptsResponse> response) {
                    Logger.log("fetchAllConcepts Code :%s",response.code());
                    if(response.isSuccessful()&&response.code()<300){
                        // A 2xx reply with no body, no data or an empty list is reported as 404,
                        // so onDataLoaded never receives an empty list.
                        if(response.body()!=null&&response.body().getData()!=null&&!response.body().getData().isEmpty()){
                            Logger.log("fetchAllConcepts Code :%s",response.code());
                            listener.onDataLoaded(response.body().getData());
                        }
                        else {
                            handleError(listener,404);
                        }
                    }else {
                        handleError(listener,response.code());
                    }
                }

                @Override
                public void onFailure(Call<AllConceptsResponse> call, Throwable t) {
                    // No HTTP reply arrived, for example after an I/O error, so there is no status
                    // code and 500 is used instead.
                    handleError(listener,500);
                }
            });
        }else {
            handleError(listener,1001);
        }
    }
}
