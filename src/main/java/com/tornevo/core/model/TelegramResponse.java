/*
 * Gson fills data with the links of the reply's data array, or leaves it null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Telegram links.
 */
public class TelegramResponse {
    @SerializedName("data")
    private List<TelegramModel> data;

    public List<TelegramModel> getData() {
        return data;
    }
}
