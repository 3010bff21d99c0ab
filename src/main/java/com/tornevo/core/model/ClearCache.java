/*
 * Pairs each constant with a fixed uppercase key string, read through getKey. A constant's name
 * and its key differ, for example Books maps to STORE_LIST_DATA, so callers must use getKey rather
 * than name().
 */
package com.tornevo.core.model;

public enum ClearCache {
    Course("ALL_COURSE_LIST"),
    FolderCourse("FOLDER_LEVEL_COURSES"),
    FeaturedFolderCourse("FEATURED_FOLDER_COURSES"),
    Categories("ALL_CATEGORIES_LIST"),
    PaidTestSeries("TEST_SERIES_LIST"),
    LiveTestSeries("LIVE_TEST_SERIES_LIST"),
    FreeTestSeries("PREVIOUS_YEAR_TEST_LIST"),
    NotesCategory("NOTES_UNIQUE_CATEGORY"),
    PdfNotesCategory("PDF_DYNAMIC_CATEGORY_LIST"),
    Slider("SLIDER_LIST"),
    Books("STORE_LIST_DATA"),
    PopUpList("POP_UP_LIST"),
    PopUpCount("POP_UP_COUNT");

    private final String key;
    ClearCache(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
