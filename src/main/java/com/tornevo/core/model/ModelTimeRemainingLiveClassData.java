/*
 * Pairs a timetable id with a time value, both kept as untouched strings; toString labels its
 * output ClassPojo rather than the class name, so logs show that prefix.
 */
package com.tornevo.core.model;

public class ModelTimeRemainingLiveClassData {

    private String time;
    private String timetableid;

    @Override
    public String toString() {
        return "ClassPojo [timetableid = " + this.timetableid + ", time = " + this.time + "]";
    }

    public String getTime() {
        return this.time;
    }

    public String getTimetableid() {
        return this.timetableid;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimetableid(String timetableid) {
        this.timetableid = timetableid;
    }
}
