/*
 * Holds one offline centre name, which Gson reads from the JSON key "zoomcategory" even though the
 * field and its accessors call it offlineCenter.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class OfflineCenterModel {

    @SerializedName(value = "zoomcategory")
    private String offlineCenter;

    @Override
    public String toString(){
        return "OfflineCenterModel{" +
                "offline_center = '" + offlineCenter + '\'' +
                "}";
    }

    public String getOfflineCenter() {
        return offlineCenter;
    }

    public void setOfflineCenter(String offlineCenter) {
        this.offlineCenter = offlineCenter;
    }
}
