/*
 * Gson fills link from the reply's link key; it is null when the key is missing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A Telegram link.
 */
public class TelegramModel {
    @SerializedName("link")
    private String link;

    public String getLink() {
        return link;
    }
}
