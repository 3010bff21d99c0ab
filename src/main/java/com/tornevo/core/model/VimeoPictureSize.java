package com.tornevo.core.model;

import json.JsonField;

/**
 * One thumbnail size of a video picture set.
 */
public class VimeoPictureSize {

    /**
     * Boxed Long, so width and height are null when not sent; unboxing them unchecked throws
     * NullPointerException.
     */
    @JsonField("height")
    private Long height;

    @JsonField("link")
    private String link;

    /**
     * A separate image URL from link; either may be null independently.
     */
    @JsonField("link_with_play_button")
    private String linkWithPlayButton;

    @JsonField("width")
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
