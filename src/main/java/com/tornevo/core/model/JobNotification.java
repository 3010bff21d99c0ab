/*
 * Gson fills the title and link from one item of a reply; each stays null when its key is missing.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A job notification: its title and the link it opens.
 */
public class JobNotification {
    @SerializedName("title")
    private String title;

    @SerializedName("link")
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
