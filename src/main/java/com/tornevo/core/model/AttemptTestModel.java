/*
 * Holds a status code and a can_attempt flag mapped from JSON, with setters so callers can change
 * both after decoding.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class AttemptTestModel {
    @SerializedName(value = "status")
    private int status;
    /**
     * Boxed Boolean, so the flag has three states: true, false, or null when the reply omits
     * can_attempt; a caller that unboxes it must handle null.
     */
    @SerializedName(value = "can_attempt")
    private Boolean can_attempt;

    public AttemptTestModel(int status, Boolean can_attempt) {
        this.status = status;
        this.can_attempt = can_attempt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    // Returns the stored field; the argument is ignored.
    public Boolean getCan_attempt(Boolean canAttempt) {
        return can_attempt;
    }

    public void setCan_attempt(Boolean can_attempt) {
        this.can_attempt = can_attempt;
    }

    @Override
    public String toString() {
        return "AttemptTestModel{" +
                "status=" + status +
                ", can_attempt=" + can_attempt +
                '}';
    }
}
