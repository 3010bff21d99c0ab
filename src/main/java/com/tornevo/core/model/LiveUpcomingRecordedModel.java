/*
 * Sorts live-class entries into three lists read from the JSON keys recorded, upcoming and live. A
 * list whose key is missing stays null, so check it before iterating.
 */
package com.tornevo.core.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LiveUpcomingRecordedModel {

    @SerializedName("recorded")
    private List<LiveVideoModel> recorded;

    @SerializedName("upcoming")
    private List<LiveVideoModel> upcoming;

    @SerializedName("live")
    private List<LiveVideoModel> live;

    /**
     * The output is labelled Data and includes each list's own toString, so every LiveVideoModel
     * inside is printed in full.
     */
    @Override
    public String toString() {
        return "Data{" +
                "recorded = '" + recorded + '\'' +
                ",upcoming = '" + upcoming + '\'' +
                ",live = '" + live + '\'' +
                "}";
    }

    public List<LiveVideoModel> getLive() {
        return live;
    }

    public List<LiveVideoModel> getRecorded() {
        return recorded;
    }

    public List<LiveVideoModel> getUpcoming() {
        return upcoming;
    }

    public void setLive(List<LiveVideoModel> live) {
        this.live = live;
    }

    public void setRecorded(List<LiveVideoModel> recorded) {
        this.recorded = recorded;
    }

    public void setUpcoming(List<LiveVideoModel> upcoming) {
        this.upcoming = upcoming;
    }
}
