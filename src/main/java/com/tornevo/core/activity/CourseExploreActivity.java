package com.tornevo.core.activity;

/**
 * The course detail page under the name the new UI opens it by (ViewFinder.isCourseExploreEnabled):
 * CourseActivity.openCourseDetail and an offline centre's course list (ActionClickListener2 kind 1)
 * open it where they would otherwise add CourseDetailFragment, after storing the selected course.
 */
public class CourseExploreActivity extends CourseDetailActivity {
}
