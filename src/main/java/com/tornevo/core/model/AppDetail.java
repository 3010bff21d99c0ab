package com.tornevo.core.model;
import com.tornevo.core.model.StatusResponseModel;

import com.google.gson.annotations.SerializedName;

/**
 * Status and message come from StatusResponseModel; this class adds only the data payload.
 */
public class AppDetail extends StatusResponseModel {
    @SerializedName(value = "data")
    private VersionData data;

    public VersionData getData() {
        return data;
    }

    public void setData(VersionData data) {
        this.data = data;
    }

    /**
     * Prints only data, so the inherited status and message do not appear in the output.
     */
    @Override
    public String toString() {
        return "AppDetail{" +
                "data=" + data +
                '}';
    }
}
