package com.tornevo.core.jobs;

import android.content.Intent;
import android.view.View;


import java.util.ArrayList;

import com.google.android.material.tabs.TabLayout;
import com.tornevo.core.activity.PDFNotesDynamicActivity;

import app.home.NoteFragment;
import app.home.StudyMaterialFragment;

import com.github.barteksc.pdfviewer.PDFView;
import com.tornevo.core.AppTestSupport;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.dream_classes.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15: a study item's "open" starts PdfViewerActivity with title, url and save_flag; it downloads the PDF and shows its pages. */
@RunWith(RobolectricTestRunner.class)
public class J15PdfTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static final String SESSION = "{\"userid\":\"7\",\"token\":\"t\",\"name\":\"Asha\",\"email\":\"a@example.com\","
            + "\"phone\":\"9000000000\",\"username\":\"asha\",\"is_tester\":false,\"state\":\"Bihar\","
            + "\"district\":\"Patna\",\"app_category\":\"1\",\"photo\":\"\"}";

    /** A two-page PDF. */
    static final String PDF = "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
            + "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >> endobj\n"
            + "3 0 obj << /Type /Page /Parent 2 0 R >> endobj\n4 0 obj << /Type /Page /Parent 2 0 R >> endobj\n"
            + "trailer << /Root 1 0 R >>\n%%EOF\n";

    private PdfViewerActivity open(AppTestSupport app, String path) {
        AppTestSupport.signIn(SESSION);
        Intent intent = new Intent(Appx.instance, PdfViewerActivity.class); // as StudyAdapter's action button
        intent.putExtra("title", "Polity notes");
        intent.putExtra("url", app.backend.baseUrl() + path);
        intent.putExtra("save_flag", "0");
        return app.start(PdfViewerActivity.class, intent);
    }

    @Test
    public void servedPdfIsDownloadedAndShown() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("notes/polity", PDF);
        PdfViewerActivity screen = open(app, "notes/polity");

        assertEquals(2, ((PDFView) screen.findViewById(R.id.pdf_view)).getPageCount());
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.error_layout).getVisibility());
    }

    @Test
    public void studyMaterialFreeItemOpensItsPdf() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/study_materials", "{\"status\":200,\"data\":[{\"id\":\"3\",\"title\":\"Polity notes\",\"image\":\"\","
                + "\"free_status\":\"1\",\"purchased_status\":\"0\",\"price\":\"0\",\"mrp\":\"0\",\"pdf_link\":\"http://127.0.0.1:9/p.pdf\",\"save_flag\":\"1\"}]}");
        AppTestSupport.signIn(SESSION);
        StudyMaterialFragment fragment = new StudyMaterialFragment();
        app.host(fragment);
        assertTrue(AppTestSupport.texts(fragment.bookList).contains("Polity notes"));

        String viewPdf = Appx.instance.getString(R.string.view_pdf);
        ArrayList<View> found = new ArrayList<>();
        fragment.bookList.findViewsWithText(found, viewPdf, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();

        Intent started = shadowOf(Appx.instance).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/p.pdf", started.getStringExtra("url"));
        assertEquals("1", started.getStringExtra("save_flag"));
    }

    @Test
    public void missingPdfShowsErrorAndLaterOpenRetries() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder()); // nothing served yet: 404
        open(app, "notes/late");
        assertEquals(Appx.instance.getString(R.string.error_loading_pdf), ShadowToast.getTextOfLatestToast());

        app.serve("notes/late", PDF);
        PdfViewerActivity again = open(app, "notes/late");
        assertEquals(2, ((PDFView) again.findViewById(R.id.pdf_view)).getPageCount());
    }

    @Test
    public void noteCategoriesBecomeTabs() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/pdf_notes_categories", "{\"status\":200,\"message\":\"ok\",\"data\":[{\"category\":\"Polity\"},{\"category\":\"History\"}]}");
        AppTestSupport.signIn(SESSION);
        PDFNotesDynamicActivity screen = app.start(PDFNotesDynamicActivity.class, null); // the home tile passes no extras

        TabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("History", tabs.getTabAt(1).getText().toString());
        assertTrue(AppTestSupport.texts(screen.getWindow().getDecorView()).contains("PDF Notes"));
        // each tab's page is app.home.PdfNotesFragment, a stand-in in this slice (it loads nothing)
    }

    @Test
    public void noteFragmentListsNotesOfItsCategory() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/notes", "{\"status\":200,\"data\":[{\"id\":\"5\",\"title\":\"Modern history notes\",\"image\":\"\","
                + "\"free_status\":\"1\",\"purchased_status\":\"0\",\"pdf_link\":\"http://127.0.0.1:9/h.pdf\",\"save_flag\":\"0\"}]}");
        AppTestSupport.signIn(SESSION);
        NoteFragment fragment = new NoteFragment("History");
        app.host(fragment);

        assertTrue(app.backend.requests().get(0).path.contains("categoryname=History"));
        assertTrue(AppTestSupport.texts(fragment.notesList).contains("Modern history notes"));
    }
}
