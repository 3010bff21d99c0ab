/*
 * The top-level reply for one video as Gson reads it: a name, a list of download renditions, and a
 * pictures object that holds the thumbnail sizes.
 */
package com.tornevo.core.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class VimeoResponse {

    /**
     * This list starts empty, so a reply without download gives an empty list. The pictures field
     * has no such default and stays null when its key is missing.
     */
    @SerializedName("download")
    private List<VimeoDownload> download = new ArrayList<>();

    @SerializedName("name")
    private String name;

    @SerializedName("pictures")
    private VimeoPictures pictures;

    public List<VimeoDownload> getDownload() {
        return download;
    }

    public String getName() {
        return name;
    }

    public VimeoPictures getPictures() {
        return pictures;
    }

    public void setDownload(List<VimeoDownload> download) {
        this.download = download;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPictures(VimeoPictures pictures) {
        this.pictures = pictures;
    }
}
