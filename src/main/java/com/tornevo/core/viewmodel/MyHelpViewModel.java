/*
 * Loads the logged-in user's help entries from the API and shows them in a vertical list.
 * getUserHelps checks connectivity, requests the entries with a fixed first argument of 0 and the
 * stored user ID, and on success binds a new adapter directly to the recycler view of the
 * listener. Every failure path goes to handleError with a code: 1001 when offline, 404 for an
 * empty result, the HTTP status for an error response, and 500 for a transport failure.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.UserHelpAdapter;

import app.helpers.AppHelper;

import com.tornevo.core.activity.MyHelpActivity;
import com.tornevo.core.model.UserHelpDataModel;
import com.tornevo.core.model.UserHelpResponseModel;

import listeners.UserHelpListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class MyHelpViewModel extends CustomViewModel {
    
    public MyHelpViewModel(@NonNull Application application) {
        super(application);
    }
    
    public void getUserHelps(UserHelpListener listener){
        if(AppHelper.isNetworkConnected(getApplication())){
            
            // The user ID is stored as a string and parsed here, so a non-numeric value throws
            // NumberFormatException before any request is sent.
            getApi().getUserHelps(0,Integer.parseInt(getLoginManager().getUserId())).enqueue(new Callback<UserHelpResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<UserHelpResponseModel> call, @NonNull Response<UserHelpResponseModel> response) {
                    if(response.isSuccessful() && (response.code() < 300)){
                        // A null body or an empty list is reported as 404 rather than producing an
                        // empty list.
                        if(response.body() != null && !response.body().getData().isEmpty()){
                            List<UserHelpDataModel> data = response.body().getData();
                            // The listener must be a MyHelpActivity, because its binding is used
                            // to reach the list; any other UserHelpListener causes a
                            // ClassCastException here.
                            MyHelpActivity activity = (MyHelpActivity) listener;
                            ((RecyclerView) activity.binding.recyclerView).setLayoutManager(new LinearLayoutManager(activity));
                            // A new adapter is created and set on each successful response,
                            // replacing any earlier one.
                            UserHelpAdapter adapter = new UserHelpAdapter(data);
                            ((RecyclerView) activity.binding.recyclerView).setAdapter(adapter);
                        }else handleError(listener, 404);
                    }else handleError(listener, response.code());
                }
                
                @Override
                public void onFailure(@NonNull Call<UserHelpResponseModel> call, @NonNull Throwable t) {
                    handleError(listener, 500);
                }
            });
            
        } else handleError(listener, 1001);
    }
    
}
