package com.tornevo.core.model;

import json.JsonField;

/**
 * One entry with id, key and quota, all kept as strings.
 */
public class YoutubeApiResponseItem {

    @JsonField("API_ID")
    private String aPIID;

    @JsonField("API_KEY")
    private String aPIKEY;

    /**
     * The quota is text, so numeric comparison needs parsing by the caller.
     */
    @JsonField("API_QUOTA")
    private String aPIQUOTA;

    @Override
    public String toString() {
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
