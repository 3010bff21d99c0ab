/*
 * Robolectric tests that start single screens with the extras their callers pass, then check what
 * each screen loads, shows, starts or sends. Each test builds its own AppTestSupport over a fresh
 * temporary folder. Backend answers are registered with serve before the screen starts, so the
 * screen's first request already finds them. Started intents are read back through the shadow of
 * the activity or application and replayed into real starts with app.start, so the next screen
 * gets exactly the extras the previous one put in. The camera tests register a capture activity
 * with the package manager so the implicit camera intent resolves.
 */
package com.tornevo.core.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.EligibilityCalculatorActivity;
import com.tornevo.core.activity.EligibilityCalculatorResultActivity;
import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.activity.NewPDFViewerActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.EligibilityCalculatorModel;
import com.tornevo.dream_classes.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/** J26: web pages, full-size images, the PDF viewer's other name, the eligibility steps and the photo upload. */
@RunWith(RobolectricTestRunner.class)
public class J26PagesTest {

    /**
     * Every test takes a new folder from this rule for AppTestSupport, so files written in one
     * test never reach another.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void webLinkLoadsAndARecordLinkTurnsLandscape() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        Intent record = new Intent(Appx.instance, WebViewActivity.class); // as RecordsAdapter opens a record's link
        record.putExtra("url", "https://example.org/lesson-4");
        record.putExtra("is_notification", false);
        // Only this intent carries rotate; the notification intent below omits it, and the two
        // orientation checks compare the results.
        record.putExtra("rotate", true);
        WebViewActivity screen = app.start(WebViewActivity.class, record);
        assertEquals("https://example.org/lesson-4", shadowOf(screen.webView).getLastLoadedUrl());
        assertTrue(screen.webView.getSettings().getJavaScriptEnabled());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, screen.getRequestedOrientation());

        Intent pushed = new Intent(Appx.instance, WebViewActivity.class); // as a notification tap opens it
        pushed.putExtra("url", "https://example.org/results");
        pushed.putExtra("is_notification", true);
        WebViewActivity fromPush = app.start(WebViewActivity.class, pushed);
        assertEquals("https://example.org/results", shadowOf(fromPush.webView).getLastLoadedUrl());
        // The pushed intent has is_notification true and no rotate extra, and the screen leaves
        // the orientation unspecified while still loading the given address.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, fromPush.getRequestedOrientation());
    }

    @Test
    public void doubtImageShowsFullSize() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        File photo = tmp.newFile("doubt.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 60 by 40 PNG is written so the viewer finds a decodable file at the path
            // passed in the image extra.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(Appx.instance, FullImageViewActivity.class); // as DoubtClickListener kind 0
        intent.putExtra("image", photo.getAbsolutePath());
        FullImageViewActivity screen = app.start(FullImageViewActivity.class, intent);
        // The drawable arrives asynchronously, so the test polls up to 20 times, 100 ms apart
        // (about two seconds at most), settling after each sleep and stopping as soon as a
        // drawable is set.
        for (int i = 0; i < 20 && screen.imageView.getDrawable() == null; i++) {
            Thread.sleep(100);
            app.settle();
        }
        assertNotNull("the image is shown", screen.imageView.getDrawable());
        assertEquals(View.VISIBLE, screen.imageView.getVisibility());
    }

    @Test
    public void pdfOpensInTheViewerUnderItsOtherName() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        // The document and the session both come from J15PdfTest; the page count checked below
        // expects that document to have two pages.
        app.serve("notes/geo", J15PdfTest.PDF);
        AppTestSupport.signIn(J15PdfTest.SESSION);
        Intent intent = new Intent(Appx.instance, PdfViewerActivity.class);
        intent.putExtra("title", "Geography notes");
        intent.putExtra("url", app.backend.baseUrl() + "notes/geo");
        intent.putExtra("save_flag", "0");
        PdfViewerActivity viewer = app.start(PdfViewerActivity.class, intent);
        // The tap does not render in place: it starts NewPDFViewerActivity, and that intent is
        // replayed below so the url and title extras carry over.
        viewer.binding.openPdfText.performClick();
        Intent other = shadowOf(viewer).getNextStartedActivity();
        assertEquals(NewPDFViewerActivity.class.getName(), other.getComponent().getClassName());

        NewPDFViewerActivity screen = app.start(NewPDFViewerActivity.class, other);
        assertEquals(2, ((PDFView) screen.findViewById(R.id.pdf_view)).getPageCount());
        // The title given to PdfViewerActivity reaches the second viewer through the forwarded
        // intent.
        assertEquals("Geography notes", screen.title);
    }

    @Test
    public void calculatorStepsLeadToTheResultOfItsAnswers() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        // One course and one test series are served, both marked Graduate; the result screen must
        // list both names.
        app.serve("post/search_eligibility", "{\"courses\":[{\"id\":\"11\",\"course_name\":\"SSC CGL\",\"eligibility_name\":\"Graduate\"}],"
                + "\"test_series\":[{\"id\":\"21\",\"title\":\"CGL Mock\",\"eligibility_name\":\"Graduate\"}]}");
        AppTestSupport.signIn(J15PdfTest.SESSION);
        // A null intent stands for how the drawer opens the screen, so the calculator has to work
        // with no extras at all.
        EligibilityCalculatorActivity screen = app.start(EligibilityCalculatorActivity.class, null); // the drawer passes no extras

        // Validation runs before the step changes: with no state chosen, a toast appears and step
        // one stays visible.
        screen.findViewById(R.id.step_one_next).performClick(); // no state chosen
        assertEquals("Please select your state", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.stepOneLayout.getVisibility());
        Spinner states = screen.findViewById(R.id.state_spinner);
        // The index comes from the screen's own states list, so the selection follows the order
        // the spinner's adapter uses.
        states.setSelection(screen.states.indexOf("Bihar"));
        screen.findViewById(R.id.step_one_next).performClick();
        assertEquals(View.GONE, screen.stepOneLayout.getVisibility());

        ((EditText) screen.findViewById(R.id.qualification)).setText("Graduate");
        // Qualification alone is not enough; an empty attempts field stops step two with the
        // field_is_empty message.
        screen.findViewById(R.id.step_two_next).performClick(); // attempts left empty
        assertEquals(screen.getString(R.string.field_is_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.attempt_history)).setText("1");
        screen.findViewById(R.id.step_two_next).performClick();
        assertEquals(View.VISIBLE, screen.stepThreeLayout.getVisibility());

        // Step three refuses to calculate until the date field has been filled through the picker.
        screen.findViewById(R.id.calculate).performClick(); // no date of birth yet
        assertEquals("Please select dob", ShadowToast.getTextOfLatestToast());
        screen.dobText.performClick();
        app.settle();
        // The picker is a fragment found by its tag after settle, because showing it is a fragment
        // transaction that completes later.
        DatePickerDialog picker = (DatePickerDialog) screen.getSupportFragmentManager().findFragmentByTag("Date of Birth");
        // The listener is called directly instead of tapping inside the dialog; the month argument
        // 3 is zero-based, which is why the field then shows 04.
        picker.getOnDateSetListener().onDateSet(picker, 2001, 3, 1);
        assertEquals("2001-04-01", screen.dobText.getText().toString());
        screen.findViewById(R.id.calculate).performClick();
        assertEquals(View.GONE, screen.stepThreeLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.resultLayout.getVisibility());

        screen.findViewById(R.id.view_result).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(EligibilityCalculatorResultActivity.class.getName(), next.getComponent().getClassName());
        // All four answers travel in one serialized model, in the order state, qualification,
        // attempts, date of birth.
        EligibilityCalculatorModel model = (EligibilityCalculatorModel) next.getSerializableExtra("calculator_model");
        assertEquals(Arrays.asList("Bihar", "Graduate", "1", "2001-04-01"),
                Arrays.asList(model.getState(), model.getQualification(), model.getAttemptHistory(), model.getDob()));

        EligibilityCalculatorResultActivity result = app.start(EligibilityCalculatorResultActivity.class, next);
        List<String> rows = AppTestSupport.texts(result.eligibilityListRecycler);
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("SSC CGL", "CGL Mock")));
        // The last recorded request is the search made by the result screen; its JSON body must
        // carry the state and date chosen in the steps.
        String sent = app.backend.requests().get(app.backend.requests().size() - 1).body;
        assertTrue(sent, sent.contains("\"state\":\"Bihar\"") && sent.contains("\"dob\":\"2001-04-01\""));
    }

    @Test
    public void photoTakenIsCroppedShownAndUploaded() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        // Granting the permission up front lets the camera button skip the request and start the
        // capture at once.
        shadowOf(Appx.instance).grantPermissions(Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture"); // a camera app
        // An implicit activity start only matches filters that include CATEGORY_DEFAULT, so the
        // filter adds it; without a resolvable activity the capture could not start.
        shadowOf(Appx.instance.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter captures = new IntentFilter("android.media.action.IMAGE_CAPTURE");
        captures.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(Appx.instance.getPackageManager()).addIntentFilterForActivity(camera, captures);
        // The home tile passes no extras, and the screen opens on its selection layout.
        UploadImageActivity screen = app.start(UploadImageActivity.class, null); // the home tile passes no extras
        assertEquals(View.VISIBLE, screen.binding.selectLayout.getVisibility());

        screen.findViewById(R.id.camera_button).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.intent.getAction());
        // The test writes an 80 by 60 JPEG at currentPhotoPath, the file the capture intent was
        // set to fill, before reporting the capture as done.
        try (FileOutputStream out = new FileOutputStream(screen.currentPhotoPath)) { // what the camera writes
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK comes with null data, so the screen has to read the photo from its own path
        // rather than from the result intent.
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null);
        app.settle();

        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop is started for result with request code 203, and the result below is matched
        // back to this start through its intent.
        assertEquals(203, crop.requestCode);
        // A real CropImageActivity is built from the crop intent, and its result code and intent
        // are forwarded, so the screen handles whatever the cropper actually produced.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(screen).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        app.settle();
        assertEquals(View.VISIBLE, screen.binding.imageLayout.getVisibility());
        assertEquals(View.GONE, screen.binding.selectLayout.getVisibility());

        screen.findViewById(R.id.upload_button).performClick();
        app.settle();
        String shown = ((TextView) screen.findViewById(R.id.upload_result)).getText().toString();
        // (?s) lets .* cross line breaks, so the success text may come before the address on
        // another line; the address must end in a numeric file name and an extension.
        assertTrue(shown, shown.startsWith(screen.getString(R.string.file_uploaded_successfully))
                && shown.matches("(?s).*https://storage\\.example/public/academy_official/\\d+\\.\\w+"));
        // The progress view is hidden again once the upload has answered.
        assertEquals(View.GONE, screen.progressView.getVisibility());

        // Change goes back to the selection layout and hides the cropped image.
        screen.findViewById(R.id.change_button).performClick(); // another photo instead
        assertEquals(View.VISIBLE, screen.binding.selectLayout.getVisibility());
        assertEquals(View.GONE, screen.binding.imageLayout.getVisibility());
    }

    @Test
    public void cameraRefusedIsAskedForAndTheRefusalIsTold() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        // No permission is granted in this test, so the camera button has to ask for it.
        UploadImageActivity screen = app.start(UploadImageActivity.class, null);
        screen.findViewById(R.id.camera_button).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(asked.requestedPermissions));
        // The result is fed to the screen directly, with the same request code and permissions it
        // asked with, as the system would return them.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        app.settle();
        assertEquals("Need Camera Permission to upload images", ShadowToast.getTextOfLatestToast());
        // The only activity started for result is the permission request; the next call returns
        // null, so no capture was started after the refusal.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
        assertEquals("no photo is taken", null, shadowOf(screen).getNextStartedActivityForResult());
    }
}
