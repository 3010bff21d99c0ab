/*
 * Carries the title, id, image, test id and purchase type of one purchase as an immutable value.
 * The class is final, every field is final and assigned once in the constructor, and no setters
 * exist.
 */
package com.tornevo.core.model;

public final class PurchaseNotificationModel {
    private final String title;
    private final String id;
    private final String image;
    private final String testId;
    private final PurchaseType type;

    /**
     * Stores the arguments as given without null checks; a null type later prints as null in
     * toString.
     */
    public PurchaseNotificationModel(String title, String id, String image, String testId, PurchaseType type) {
        this.title = title;
        this.id = id;
        this.image = image;
        this.testId = testId;
        this.type = type;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getTestId() {
        return this.testId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final PurchaseType getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return "PurchaseNotificationModel(title='" + this.title + "', id='" + this.id + "', image='" + this.image + "', testId='" + this.testId + "', type=" + this.type + ')';
    }
}
