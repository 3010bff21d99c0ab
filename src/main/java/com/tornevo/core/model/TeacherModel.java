/*
 * Gson fills the id and name of one teacher from the reply; missing keys leave them null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A teacher of a course.
 */
public class TeacherModel {
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
