/*
 * Holds one chat room's creation time, id, image link and name. There are no setters, so values
 * can only come from the four-argument constructor.
 */
package com.tornevo.core.model;

public class FolderCourseChatRoomModel {
    private Object created_at;
    private String room_id;
    private String room_image;
    private String room_name;
    /**
     * Every field stays null when this constructor is used, since nothing in the class assigns
     * them afterwards.
     */
    public FolderCourseChatRoomModel(){}

    public FolderCourseChatRoomModel(Object created_at, String room_id, String room_image, String room_name) {
        this.created_at = created_at;
        this.room_id = room_id;
        this.room_image = room_image;
        this.room_name = room_name;
    }

    public Object getCreated_at() {
        return created_at;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getRoom_image() {
        return room_image;
    }

    public String getRoom_name() {
        return room_name;
    }

    @Override
    public String toString() {
        // The labels use camel case although the fields use underscores.
        return "FolderCourseChatRoomModel{" +
                "createdAt=" + created_at +
                ", roomId='" + room_id + '\'' +
                ", roomImage='" + room_image + '\'' +
                ", roomName='" + room_name + '\'' +
                '}';
    }
}
