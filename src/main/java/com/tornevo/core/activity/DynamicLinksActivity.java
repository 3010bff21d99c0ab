/*
 * Routes to a screen based on the stored deep-link type, then closes itself.
 */
package com.tornevo.core.activity;

import app.listeners.BaseActivity;

/** Opens the screen a dynamic link points to. */
public class DynamicLinksActivity extends BaseActivity {

    /** Read by FailureHandler and DeepLinkListener before they handle a result. */
    public static int REQUEST_CODE;
    public static int TAG_UNUSED;

    /**
     * Opens the screen of the link DeepLinkListener stored in the "IS_DEEP_LINK" preferences: a
     * course in CourseActivity, a folder course in FolderNewCourseDetailActivity (both read the id
     * under "course" when started with "isdeeplink"), anything else on the home screen.
     */
    public void openDeepLink() {
        // Mode 0 is private mode. A missing type reads as "", which falls through to the home
        // screen.
        String type = getSharedPreferences("IS_DEEP_LINK", 0).getString("type", "");
        android.content.Intent intent;
        // Compared without regard to case, so "Courses" also opens CourseActivity.
        if ("courses".equalsIgnoreCase(type)) {
            intent = new android.content.Intent(this, CourseActivity.class);
            intent.putExtra("isdeeplink", true);
        } else if ("folder-courses".equalsIgnoreCase(type)) {
            intent = new android.content.Intent(this, FolderNewCourseDetailActivity.class);
            intent.putExtra("isdeeplink", true);
        } else {
            intent = new android.content.Intent(this, MainActivity.class);
        }
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back does not return to it.
        finish();
    }
}
