package com.tornevo.core.model;

import ve.b_2;

/**
 * Topic entry read from the keys "topicid", "topic_name" and "topic_logo".
 */
public class AllTopicModel {

    @b_2("topicid")
    private String topicid;
    @b_2("topic_name")
    private String topic_name;
    @b_2("topic_logo")
    private String topic_logo;

    public AllTopicModel(String topicid, String topic_name, String topic_logo) {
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
