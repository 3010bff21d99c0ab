/*
 * Receives the result of posting a live class's remaining time and ignores it: both callbacks are
 * empty, so success, HTTP error responses and network failures all look the same.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.model.ModelPostTimeRemainingLiveClassResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PostTimeRemainingCallback implements Callback<ModelPostTimeRemainingLiveClassResponse> {
    @Override
    public final void onResponse(Call<ModelPostTimeRemainingLiveClassResponse> call, Response<ModelPostTimeRemainingLiveClassResponse> response) {

    }

    @Override
    public final void onFailure(Call<ModelPostTimeRemainingLiveClassResponse> call, Throwable th) {

    }
}
