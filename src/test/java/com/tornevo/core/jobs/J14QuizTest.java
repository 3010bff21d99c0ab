package com.tornevo.core.jobs;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.AppTestSupport;
import com.tornevo.dream_classes.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.home.CourseQuizFragment;
import com.google.gson.Gson;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.QuizTestTitleActivity;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import app.home.DailyFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J14: CourseTabsFragment's "Quiz" tab is a CourseQuizFragment with the "courseid" argument; it lists the course's quizzes. */
@RunWith(RobolectricTestRunner.class)
public class J14QuizTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static final String SESSION = "{\"userid\":\"7\",\"token\":\"t\",\"name\":\"Asha\",\"email\":\"a@example.com\","
            + "\"phone\":\"9000000000\",\"username\":\"asha\",\"is_tester\":false,\"state\":\"Bihar\","
            + "\"district\":\"Patna\",\"app_category\":\"1\",\"photo\":\"\"}";

    private View openCourseQuiz(AppTestSupport app, String courseId) {
        AppTestSupport.signIn(SESSION);
        CourseQuizFragment fragment = new CourseQuizFragment();
        Bundle args = new Bundle();
        args.putString("courseid", courseId); // as CourseTabsFragment's pager adapter
        fragment.setArguments(args);
        app.host(fragment);
        return fragment.requireView();
    }

    @Test
    public void courseQuizTabListsServedQuizzes() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/quiz_titles", "{\"data\":[{\"id\":\"41\",\"title\":\"Polity Quiz 1\",\"totalquestion\":\"10\","
                + "\"datetimestart\":\"2020-01-01 10:00:00\",\"datetimeend\":\"2020-01-01 10:00:00\"}]}");
        View root = openCourseQuiz(app, "5");

        RecyclerView list = root.findViewById(R.id.quiz_list_recycler);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue(AppTestSupport.texts(root).toString(), AppTestSupport.texts(root).contains("Polity Quiz 1"));
        assertTrue(app.backend.requests().toString(), app.backend.requests().get(0).path.contains("5"));
    }

    @Test
    public void dailyListKeepsOnlyDailyItems() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/ca_list", "{\"status\":200,\"data\":[{\"id\":\"1\",\"title\":\"Daily quiz 12 Dec\",\"type\":\"1\",\"pdf_link\":\"http://127.0.0.1:9/1.pdf\"},"
                + "{\"id\":\"2\",\"title\":\"Monthly digest\",\"type\":\"2\",\"pdf_link\":\"http://127.0.0.1:9/2.pdf\"}]}");
        AppTestSupport.signIn(SESSION);
        DailyFragment fragment = new DailyFragment();
        app.host(fragment);

        assertEquals(View.VISIBLE, fragment.dailyRecycler.getVisibility());
        assertEquals(1, fragment.dailyRecycler.getAdapter().getItemCount());
        assertEquals(View.GONE, fragment.noDataView.getVisibility());
    }

    @Test
    public void quizSeriesTitlesOpenForSelectedSeries() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder());
        app.serve("get/test_titleV2", "{\"status\":200,\"test_titles\":[{\"id\":\"61\",\"title\":\"Quiz Set 1\",\"test_series_id\":\"9\","
                + "\"free_flag\":\"1\",\"time\":\"10\",\"questions\":\"10\",\"marks\":\"10\"}],\"test_pdf\":[],\"test_subjective\":[]}");
        AppTestSupport.signIn(SESSION);
        // QuizTestSeriesActivity's series list keeps the chosen series, then opens QuizTestTitleActivity without extras
        new TestSeriesViewModel(Appx.instance).setSelectedQuizTestSeries(new Gson().fromJson(
                "{\"id\":\"9\",\"title\":\"Daily GK Quiz\",\"price\":\"0\",\"is_paid\":\"0\"}", QuizTestSeriesDataModel.class));
        QuizTestTitleActivity screen = app.start(QuizTestTitleActivity.class, null);

        assertEquals("Daily GK Quiz", screen.binding.testSeriesHeading.getText().toString());
        assertTrue(app.backend.requests().toString(), app.backend.requests().get(0).path.contains("testseriesid=9"));
        assertEquals(View.VISIBLE, ((View) screen.binding.fragmentContainer).getVisibility());
        assertEquals(View.GONE, ((View) screen.binding.noDataLayout).getVisibility());
    }

    @Test
    public void courseQuizNotFoundIsReported() throws Exception {
        AppTestSupport app = new AppTestSupport(tmp.newFolder()); // nothing served: 404
        View root = openCourseQuiz(app, "5");

        assertEquals(Appx.instance.getString(R.string.no_data_found), ShadowToast.getTextOfLatestToast());
        assertEquals(null, ((RecyclerView) root.findViewById(R.id.quiz_list_recycler)).getAdapter());
    }
}
