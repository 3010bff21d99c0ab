/*
 * Drives the QR scanner screen against a signed-in session and a local backend that answers the
 * code check and the course list, feeding a decoded code into the screen's scan callback rather
 * than the camera. The accepted case checks the camera permission request, the posted form body,
 * the server's message toast, the swap from scanner view to a course-list fragment, and that
 * tapping the first course starts the course screen with its ids. The refused case serves a 400
 * and checks that the scanner stays up with no fragment attached.
 */
package com.tornevo.core.jobs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.tornevo.core.AppTestSupport;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.QRScannerActivity;
import com.tornevo.dream_classes.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.home.MyCourseFragment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23: a code read on the QR screen is validated by the server; a valid one swaps the scanner for the user's courses. */
@RunWith(RobolectricTestRunner.class)
public class J23QRScannerJoinTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Only the userid matters to the assertions below: it must come back in the validation body as
     * userid=7.
     */
    static final String SESSION = "{\"userid\":\"7\",\"token\":\"t\",\"name\":\"Asha\"}";

    @Test
    public void validCodeShowsTheServersMessageAndTheCourses() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder()).serve("post/validate_qrcode", "{\"status\":200,\"message\":\"Course unlocked\"}")
                .serve("get/my_courses", J8MyCoursesTest.MY_COURSES);
        AppTestSupport.signIn(SESSION);
        QRScannerActivity scanner = app.start(QRScannerActivity.class, null);
        // The camera permission is asked for as soon as the screen starts, before any code is
        // scanned; this reads the last request made.
        ShadowActivity.PermissionsRequest asked = shadowOf(scanner).getLastRequestedPermission();
        assertEquals(android.Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        scanned(scanner, "QR-551");
        // The body, toast and view checks all depend on the validation answer, so settle runs
        // first.
        app.settle();
        String body = J7StoreTest.body(app, "/post/validate_qrcode");
        assertTrue(body, body.contains("userid=7") && body.contains("code=QR-551"));
        assertEquals("Course unlocked", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, scanner.scannerView.getVisibility());
        assertEquals(View.VISIBLE, scanner.fragmentContainer.getVisibility());
        assertTrue(scanner.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MyCourseFragment);
        // A tap on an unlocked course opens it, as the home's My Courses row does.
        ((RecyclerView) scanner.findViewById(R.id.course_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        android.content.Intent next = shadowOf(scanner).getNextStartedActivity();
        assertEquals(MyCourseActivity.class.getName(), next.getComponent().getClassName());
        // The three extras must match the first row of the served course list, compared in the
        // order courseid, testid, isPurchased.
        assertEquals(List.of("21", "8", "1"), List.of(next.getStringExtra("courseid"), next.getStringExtra("testid"), next.getStringExtra("isPurchased")));
    }

    @Test
    public void refusedCodeKeepsTheScanner() throws Exception {
        // Both the HTTP status and the JSON status are 400 here.
        AppTestSupport app = new AppTestSupport(tmp.newFolder()).serve("post/validate_qrcode", 400, "{\"status\":400,\"message\":\"Invalid code\"}");
        AppTestSupport.signIn(SESSION);
        QRScannerActivity scanner = app.start(QRScannerActivity.class, null);
        scanned(scanner, "QR-000");
        app.settle();
        assertEquals(View.VISIBLE, scanner.scannerView.getVisibility());
        assertEquals(View.GONE, scanner.fragmentContainer.getVisibility());
        // A null lookup at the container id shows the course fragment was never attached.
        assertNull(scanner.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    /** The camera's decoder hands the code to the scanner view's callback. */
    static void scanned(QRScannerActivity scanner, String code) {
        // The decoder result carries only the text and the QR format; raw bytes, result points and
        // the camera source data are all null.
        scanner.scanCallback.barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));
    }
}
