package com.tornevo.core.model;

import ve.b_2;

/**
 * Same fields as AllTopicModel, but read from the keys "topicname" and "topiclogo" without
 * underscores.
 */
public class AllTopicYoutubeClassModel {

    @b_2("topicid")
    private String topicid;
    @b_2("topicname")
    private String topic_name;
    @b_2("topiclogo")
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
