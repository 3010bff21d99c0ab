/*
 * Gson fills data with the live classes of the reply's data array and leaves it null when the
 * array is absent.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Live classes reply.
 */
public class ModelLiveClassesResponse {
    @SerializedName("data")
    private List<ModelLiveClassesData> data;

    public List<ModelLiveClassesData> getData() {
        return data;
    }
}
