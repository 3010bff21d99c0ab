/*
 * Gson fills data from the reply's data array; it stays null when the reply has none.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * General items reply.
 */
public class GeneralResponse {
    @SerializedName("data")
    private List<GeneralModel> data;

    public List<GeneralModel> getData() {
        return data;
    }
}
