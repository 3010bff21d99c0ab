/*
 * Pairs two lists of LiveVideoModel entries, read from the upcoming and live JSON keys or supplied
 * through the two-list constructor.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UpcomingLiveModel {

    /**
     * The explicit null matches the default, so both lists stay null until a constructor, a setter
     * or Gson assigns them.
     */
    @SerializedName("upcoming")
    private List<LiveVideoModel> upcoming = null;
    @SerializedName("live")
    private List<LiveVideoModel> live = null;

    public UpcomingLiveModel(List<LiveVideoModel> upcoming, List<LiveVideoModel> live) {
        this.upcoming = upcoming;
        this.live = live;
    }

    /**
     * Leaves both lists null; Gson can use this constructor before it fills the fields.
     */
    public UpcomingLiveModel() {
    }

    public List<LiveVideoModel> getLive() {
        return live;
    }

    public List<LiveVideoModel> getUpcoming() {
        return upcoming;
    }

    public void setLive(List<LiveVideoModel> live) {
        this.live = live;
    }

    public void setUpcoming(List<LiveVideoModel> upcoming) {
        this.upcoming = upcoming;
    }
}
