/*
 * Describes one downloadable item as strings: where to fetch it, where it was saved, its type and
 * several status markers. It is built through an eleven-argument constructor and then adjusted
 * with setters. key is the one field the constructor does not take, so it stays null until setKey
 * is called. The class implements Serializable, and Gson annotations map each field to a
 * snake-case or lower-case key such as saved_path or yt_flag.
 */
package com.tornevo.core.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class NewDownloadModel implements Serializable {

    @SerializedName("course_id")
    private String courseId;
    @SerializedName("download_link")
    private String downloadLink;
    @SerializedName("encryption")
    private String encryption;
    /**
     * expiration is kept as text with no parsing or check here; any code that compares it against
     * the current time must parse it first.
     */
    @SerializedName("expiration")
    private String expiration;
    @SerializedName("id")
    private String id;
    @SerializedName("image_link")
    private String imageLink;
    @SerializedName("key")
    private String key;
    @SerializedName("name")
    private String name;
    @SerializedName("save_flag")
    private String saveFlag;
    @SerializedName("saved_path")
    private String savedPath;
    /**
     * type, encryption, saveFlag and ytFlag are free-form strings; no method here restricts them
     * to particular values, so callers decide what each marker means.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("yt_flag")
    private String ytFlag;

    /**
     * Arguments come in a different order from the field declarations and are all strings.
     * Swapping two of them, such as savedPath and downloadLink, still compiles and silently stores
     * each in the wrong field, so callers must follow this exact order.
     */
    public NewDownloadModel(String id, String name, String imageLink, String downloadLink,
                            String savedPath, String type, String encryption, String saveFlag,
                            String expiration, String courseId, String ytFlag) {
        this.id = id;
        this.name = name;
        this.imageLink = imageLink;
        this.downloadLink = downloadLink;
        this.savedPath = savedPath;
        this.type = type;
        this.encryption = encryption;
        this.saveFlag = saveFlag;
        this.expiration = expiration;
        this.courseId = courseId;
        this.ytFlag = ytFlag;
    }

    @Override
    public String toString() {
        return "NewDownloadModel{" +
                "id='" + this.id + '\'' +
                ", name='" + this.name + '\'' +
                ", imageLink='" + this.imageLink + '\'' +
                ", downloadLink='" + this.downloadLink + '\'' +
                ", savedPath='" + this.savedPath + '\'' +
                ", type='" + this.type + '\'' +
                ", encryption='" + this.encryption + '\'' +
                ", saveFlag='" + this.saveFlag + '\'' +
                ", expiration='" + this.expiration + '\'' +
                ", key='" + this.key + '\'' +
                ", courseId='" + this.courseId + '\'' +
                ", ytFlag='" + this.ytFlag + '\'' +
                '}';
    }

    public String getCourseId() {
        return this.courseId;
    }

    /**
     * Unlike the link getters in the other models, this returns the stored link without
     * normalization.
     */
    public String getDownloadLink() {
        return this.downloadLink;
    }

    public String getEncryption() {
        return this.encryption;
    }

    public String getExpiration() {
        return this.expiration;
    }

    public String getId() {
        return this.id;
    }

    public String getImageLink() {
        return this.imageLink;
    }

    public String getKey() {
        return this.key;
    }

    public String getName() {
        return this.name;
    }

    public String getSaveFlag() {
        return this.saveFlag;
    }

    public String getSavedPath() {
        return this.savedPath;
    }

    public String getType() {
        return this.type;
    }

    public String getYtFlag() {
        return this.ytFlag;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSaveFlag(String saveFlag) {
        this.saveFlag = saveFlag;
    }

    public void setSavedPath(String savedPath) {
        this.savedPath = savedPath;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYtFlag(String ytFlag) {
        this.ytFlag = ytFlag;
    }
}
