/*
 * Defines the tile type names as string constants, together with two fixed lists built from them
 * and reached through a single shared instance. ALL_TYPES holds every constant once, and
 * FOLDER_COURSES holds the folder-course subset. Callers read the constants directly and read the
 * lists through INSTANCE and its getters, which hand back the same list objects on every call.
 */
package com.tornevo.core.model;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class TileType {

    /**
     * Created before ALL_TYPES and FOLDER_COURSES are assigned, because static fields initialise
     * in declaration order. This stays correct only while the constructor does not read those
     * lists; the getters read them at call time, after class initialisation is finished.
     */
    public static final TileType INSTANCE = new TileType();

    /**
     * Each constant is a compile-time String constant, so code that uses it copies the literal at
     * compile time. Changing a value here takes effect in other classes only after they are
     * recompiled.
     */
    public final static String AUDIO = "AUDIO";
    public final static String PAID_COURSES = "PAID_COURSES";
    public final static String CATEGORIZED_COURSES = "CATEGORIZED_COURSES";
    public final static String FEATURED_CLASSES = "FEATURED_CLASSES";
    public final static String FREE_COURSES = "FREE_COURSES";
    public final static String FREE_PAID_COURSE = "FREE_PAID_COURSE";
    public final static String ONLY_BOOKS = "ONLY_BOOKS";
    public final static String TEST_SERIES = "TEST_SERIES";
    public final static String CURRENT_AFFAIRS = "CURRENT_AFFAIRS";
    public final static String DAILY_QUIZ = "DAILY_QUIZ";
    public final static String JOB_ALERTS = "JOB_ALERTS";
    public final static String PREVIOUS_YEAR = "PREVIOUS_YEAR";
    public final static String NOTES = "NOTES";
    public final static String BOOKS = "BOOKS";
    public final static String DISCUSSION = "DISCUSSION";
    public final static String BLOG = "BLOG";
    public final static String E_BOOKS = "E_BOOKS";
    public final static String ZOOM_CLASSES = "ZOOM_CLASSES";
    public final static String PDF_TIMETABLE = "PDF_TIMETABLE";
    public final static String SYLLABUS = "SYLLABUS";
    public final static String TIMETABLE = "TIMETABLE";
    public final static String STUDY_MATERIAL = "STUDY_MATERIAL";
    public final static String EXTERNAL_BOOK = "EXTERNAL_BOOK";
    public final static String TEACHERS = "TEACHERS";
    public final static String QUICK_LINKS = "QUICK_LINKS";
    public final static String CURRENT_AFFAIRS_BYTES = "CURRENT_AFFAIRS_BYTES";
    public final static String FEED = "FEED";
    public final static String COUNSELLING = "COUNSELLING";
    public final static String INSTANT_DOUBTS = "INSTANT_DOUBTS";
    public final static String QUIZ_SERIES = "QUIZ_SERIES";
    public final static String QR_CODE = "QR_CODE";
    public final static String PREVIOUS_YEAR_WITH_EXAMS = "PREVIOUS_YEAR_WITH_EXAMS";
    public final static String MOCK_TEST_PDF = "MOCK_TEST_PDF";
    public final static String CATEGORIZED_BOOKS = "CATEGORIZED_BOOKS";
    public final static String OFFLINE_CENTRES = "OFFLINE_CENTRES";
    public final static String NEW_BLOG = "NEW_BLOG";
    public final static String FOLDER_LEVEL_COURSES = "FOLDER_LEVEL_COURSES";
    public final static String SHORTS = "SHORTS";
    public final static String PDF_DYNAMIC = "PDF_DYNAMIC";

    /**
     * The four paid-course filter names appear only in ALL_TYPES and not in FOLDER_COURSES.
     */
    public final static String PAID_COURSES_FILTER_ONE = "PAID_COURSES_FILTER_ONE";
    public final static String PAID_COURSES_FILTER_TWO = "PAID_COURSES_FILTER_TWO";
    public final static String PAID_COURSES_FILTER_THREE = "PAID_COURSES_FILTER_THREE";
    public final static String PAID_COURSES_FILTER_FOUR = "PAID_COURSES_FILTER_FOUR";

    /**
     * The five folder-course filter names appear in both ALL_TYPES and FOLDER_COURSES.
     */
    public final static String FOLDER_COURSES_FILTER_ONE = "FOLDER_COURSES_FILTER_ONE";
    public final static String FOLDER_COURSES_FILTER_TWO = "FOLDER_COURSES_FILTER_TWO";
    public final static String FOLDER_COURSES_FILTER_THREE = "FOLDER_COURSES_FILTER_THREE";
    public final static String FOLDER_COURSES_FILTER_FOUR = "FOLDER_COURSES_FILTER_FOUR";
    public final static String FOLDER_COURSES_FILTER_FIVE = "FOLDER_COURSES_FILTER_FIVE";

    /**
     * Contains all 48 constants exactly once: the 39 single names plus the four paid-course and
     * five folder-course filter names. Their order here differs from the declaration order above.
     * A new constant must also be added here to be part of this list.
     */
    private static final ArrayList<String> ALL_TYPES = CollectionsKt.arrayListOf(new String[]{
            PAID_COURSES,
            CATEGORIZED_COURSES,
            FEATURED_CLASSES,
            FREE_COURSES,
            TEST_SERIES,
            DAILY_QUIZ,
            STUDY_MATERIAL,
            CURRENT_AFFAIRS,
            JOB_ALERTS,
            PREVIOUS_YEAR,
            NOTES,
            BOOKS,
            DISCUSSION,
            BLOG,
            E_BOOKS,
            ZOOM_CLASSES,
            ONLY_BOOKS,
            PDF_TIMETABLE,
            SYLLABUS,
            TEACHERS,
            TIMETABLE,
            AUDIO,
            PDF_DYNAMIC,
            EXTERNAL_BOOK,
            QUICK_LINKS,
            CURRENT_AFFAIRS_BYTES,
            FEED,
            COUNSELLING,
            INSTANT_DOUBTS,
            FREE_PAID_COURSE,
            QUIZ_SERIES,
            QR_CODE,
            PREVIOUS_YEAR_WITH_EXAMS,
            MOCK_TEST_PDF,
            CATEGORIZED_BOOKS,
            OFFLINE_CENTRES,
            NEW_BLOG,
            FOLDER_LEVEL_COURSES,
            SHORTS,
            PAID_COURSES_FILTER_ONE,
            PAID_COURSES_FILTER_TWO,
            PAID_COURSES_FILTER_THREE,
            PAID_COURSES_FILTER_FOUR,
            FOLDER_COURSES_FILTER_ONE,
            FOLDER_COURSES_FILTER_TWO,
            FOLDER_COURSES_FILTER_THREE,
            FOLDER_COURSES_FILTER_FOUR,
            FOLDER_COURSES_FILTER_FIVE
    });

    /**
     * Six entries: FOLDER_LEVEL_COURSES followed by its five filter names, all of which also
     * appear in ALL_TYPES.
     */
    private static final ArrayList<String> FOLDER_COURSES = CollectionsKt.arrayListOf(new String[]{
            FOLDER_LEVEL_COURSES,
            FOLDER_COURSES_FILTER_ONE,
            FOLDER_COURSES_FILTER_TWO,
            FOLDER_COURSES_FILTER_THREE,
            FOLDER_COURSES_FILTER_FOUR,
            FOLDER_COURSES_FILTER_FIVE
    });

    /**
     * Private, so INSTANCE is the only instance of this class.
     */
    private TileType() {}

    /**
     * Returns the shared list itself. A caller that adds to or removes from it changes what every
     * later caller sees.
     */
    public final ArrayList<String> getALL_TYPES() {
        return ALL_TYPES;
    }

    /**
     * Returns the shared FOLDER_COURSES list, with the same shared-state rule as getALL_TYPES.
     */
    public final ArrayList<String> getFOLDER_COURSES() {
        return FOLDER_COURSES;
    }

}
