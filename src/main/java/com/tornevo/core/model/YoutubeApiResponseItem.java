/*
 * Holds one API entry with an id, a key and a quota, all read as strings from upper-case JSON keys
 * and exposed only through getters.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class YoutubeApiResponseItem {

    @SerializedName("API_ID")
    private String aPIID;

    @SerializedName("API_KEY")
    private String aPIKEY;

    @SerializedName("API_QUOTA")
    private String aPIQUOTA;

    @Override
    public String toString() {
        // Labels the output "DataItem" and prints the key before the id and the quota.
        return
                "DataItem{" +
                        "aPI_KEY = '" + aPIKEY + '\'' +
                        ",aPI_ID = '" + aPIID + '\'' +
                        ",aPI_QUOTA = '" + aPIQUOTA + '\'' +
                        "}";
    }

    public String getAPIID() {
        return aPIID;
    }

    public String getAPIKEY() {
        return aPIKEY;
    }

    public String getAPIQUOTA() {
        return aPIQUOTA;
    }
}
