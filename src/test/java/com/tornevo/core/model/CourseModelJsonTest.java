/*
 * Parses a course written with the server's keys (snake_case such as course_name and is_paid,
 * camelCase expiryDate) through Gson, and checks that each field comes back from CourseModel's
 * getters; expiryDate is parsed but not asserted.
 */
package com.tornevo.core.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import org.junit.Test;

public class CourseModelJsonTest {

    @Test
    public void courseArrivesUnderTheKeysTheServerSends() {
        String json = "{\"id\":\"7\",\"course_name\":\"Algebra\",\"exam_name\":\"SSC\",\"price\":\"499\","
                + "\"is_paid\":\"0\",\"expiryDate\":\"2027-01-01\",\"vod_courses\":\"1\",\"categories\":\"math\"}";

        CourseModel course = new Gson().fromJson(json, CourseModel.class);

        assertEquals("7", course.getId());
        assertEquals("Algebra", course.getCourseName());
        assertEquals("SSC", course.getExamName());
        assertEquals("499", course.getPrice());
        assertEquals("0", course.getIsPaid());
        assertEquals("1", course.getVodCourses());
        assertEquals("math", course.getCategories());
    }
}
