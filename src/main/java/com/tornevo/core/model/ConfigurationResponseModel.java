/*
 * Wraps a single ConfigurationModel found under the JSON key data, together with a status code and
 * a message, with getters, setters and a one-line toString.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class ConfigurationResponseModel {
    @SerializedName(value = "status")
    private int status;
    @SerializedName(value = "message")
    private String message;
    /**
     * A single object, not a list; it is null when the reply has no data key, so check it before
     * reading its fields.
     */
    @SerializedName(value = "data")
    private ConfigurationModel configurationModel;

    public ConfigurationResponseModel(int status, String message, ConfigurationModel configurationModel) {
        this.status = status;
        this.message = message;
        this.configurationModel = configurationModel;
    }

    public ConfigurationModel getConfigurationModel() {
        return configurationModel;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The int status reads as 0 when the key is missing, since Gson leaves primitive fields at
     * their default value.
     */
    public int getStatus() {
        return status;
    }

    public void setConfigurationModel(ConfigurationModel configurationModel) {
        this.configurationModel = configurationModel;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ConfigurationResponseModel{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", configurationModel=" + configurationModel +
                '}';
    }
}
