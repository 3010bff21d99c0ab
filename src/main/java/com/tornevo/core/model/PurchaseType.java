/*
 * Maps each purchase kind to a fixed integer key; keys do not follow declaration order, so
 * TestSeries has ordinal 1 but key 3.
 */
package com.tornevo.core.model;

public enum PurchaseType {
    Course(1),
    TestSeries(3),
    StudyMaterial(2),
    DynamicNotes(4),
    Store(5),
    GoogleDriveCourse(6),
    Counselling(7),
    None(-1),
    FolderCourse(10);

    private final int key;

    PurchaseType(int key) {
        this.key = key;
    }

    public final int getKey() {
        return this.key;
    }

}
