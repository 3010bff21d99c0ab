/*
 * Carries a version-check reply that Gson maps from JSON: maintenance and versionmatch as strings
 * and devicematch as an int, each of which can be changed through its setter.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class VersionData {

    @SerializedName("maintenance")
    private String maintenance;

    @SerializedName("versionmatch")
    private String versionmatch;

    /**
     * This is a primitive int, so a reply without devicematch leaves it at 0, which looks the same
     * as an explicit 0.
     */
    @SerializedName("devicematch")
    private int devicematch;

    @Override
    public String toString() {
        // The two strings are quoted and devicematch is printed bare.
        return "VersionData{" +
                "maintenance='" + maintenance + '\'' +
                ", versionmatch='" + versionmatch + '\'' +
                ", devicematch=" + devicematch +
                '}';
    }

    public int getDevicematch() {
        return devicematch;
    }

    public String getMaintenance() {
        return maintenance;
    }

    public String getVersionmatch() {
        return versionmatch;
    }

    public void setDevicematch(int devicematch) {
        this.devicematch = devicematch;
    }

    public void setMaintenance(String maintenance) {
        this.maintenance = maintenance;
    }

    public void setVersionmatch(String versionmatch) {
        this.versionmatch = versionmatch;
    }
}
