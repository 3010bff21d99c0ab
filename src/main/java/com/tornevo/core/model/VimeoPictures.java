/*
 * Holds the list of picture sizes that Gson reads from the sizes key of a JSON reply.
 */
package com.tornevo.core.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class VimeoPictures {

    /**
     * The list starts empty, so a reply without the sizes key gives an empty list instead of null.
     */
    @SerializedName("sizes")
    private List<VimeoPictureSize> sizes = new ArrayList<>();

    public List<VimeoPictureSize> getSizes() {
        return sizes;
    }

    public void setSizes(List<VimeoPictureSize> sizes) {
        this.sizes = sizes;
    }
}
