/*
 * Holds one tool entry: an image id, a title and an on/off toggle, set through the constructor.
 * The public fields and the matching getters and setters give two ways to reach the same values.
 */
package com.tornevo.core.model;

public class ToolsItem {

    /**
     * Public and mutable, so a direct write and setImageId change the same value.
     */
    public int imageId;
    public String title;
    public boolean toggle;

    public ToolsItem(int imageId, String title, boolean toggle) {
        this.imageId = imageId;
        this.title = title;
        this.toggle = toggle;
    }

    public int getImageId() {
        return imageId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isToggle() {
        return toggle;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToggle(boolean toggle) {
        this.toggle = toggle;
    }
}
