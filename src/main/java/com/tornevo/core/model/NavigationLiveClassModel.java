/*
 * Wraps the reply's data array of live classes; Gson fills the list and getData hands it out
 * unchanged.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Page of live classes of the navigation screen.
 */
public class NavigationLiveClassModel {
    @SerializedName("data")
    private List<NavigationLiveClassDataModel> data;

    public List<NavigationLiveClassDataModel> getData() {
        return data;
    }
}
