/*
 * Holds one thumbnail size: a pixel width and height, a plain link, and a second link read from
 * link_with_play_button. Gson fills it, and each value has a getter and a setter.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class VimeoPictureSize {

    /**
     * Height and width are boxed Long, so a reply without a dimension gives null from its getter,
     * not 0.
     */
    @SerializedName("height")
    private Long height;

    @SerializedName("link")
    private String link;

    @SerializedName("link_with_play_button")
    private String linkWithPlayButton;

    @SerializedName("width")
    private Long width;

    public Long getHeight() {
        return height;
    }

    public String getLink() {
        return link;
    }

    public String getLinkWithPlayButton() {
        return linkWithPlayButton;
    }

    public Long getWidth() {
        return width;
    }

    public void setHeight(Long height) {
        this.height = height;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkWithPlayButton(String linkWithPlayButton) {
        this.linkWithPlayButton = linkWithPlayButton;
    }

    public void setWidth(Long width) {
        this.width = width;
    }
}
