package com.tornevo.core.model;

import ve.b_2;

/**
 * Name of one offline center, read from the "zoomcategory" key even though the field is called
 * offlineCenter.
 */
public class OfflineCenterModel {

    @b_2(value = "zoomcategory")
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
