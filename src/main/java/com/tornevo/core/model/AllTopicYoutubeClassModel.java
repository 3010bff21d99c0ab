/*
 * Holds one topic's id, name and logo in the same shape as AllTopicModel, but the name and logo
 * come from the JSON keys "topicname" and "topiclogo", without underscores.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class AllTopicYoutubeClassModel {

    @SerializedName("topicid")
    private String topicid;
    /**
     * The Java field keeps an underscore that its JSON key "topicname" lacks; topic_logo and
     * "topiclogo" below differ in the same way.
     */
    @SerializedName("topicname")
    private String topic_name;
    @SerializedName("topiclogo")
    private String topic_logo;

    public AllTopicYoutubeClassModel(String topicid, String topic_name, String topic_logo) {
        this.topicid = topicid;
        this.topic_name = topic_name;
        this.topic_logo = topic_logo;
    }

    public String getTopicid() {
        return topicid;
    }
    public String getTopic_name() {
        return topic_name;
    }
    public String getTopic_logo() {
        return topic_logo;
    }

}
