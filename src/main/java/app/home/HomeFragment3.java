/*
 * Builds the home screen as a fragment. It shows a greeting with the signed-in user's name, a
 * promotional slider and a three-column grid of eight shortcut tiles, and each tile opens a
 * feature screen when tapped. onCreate gets view models scoped to this fragment and starts a
 * course-category fetch. onCreateView inflates the layout, builds the full tile catalogue, cuts it
 * down to the home set, saves that set as JSON in the app preferences and asks the dashboard view
 * model for slider data, which later arrives through setupSlider. Tile taps come into
 * onGridItemClicked, which maps each tile's number to an Intent; the context field captured in
 * onAttach is cleared in onDetach, so any work that reads it must run while the fragment is
 * attached.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.AudioActivity;
import com.tornevo.core.activity.BlogActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.CurrentAffairsByteActivity;
import com.tornevo.core.activity.DailyQuizActivity;
import com.tornevo.core.activity.DoubtActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.ExternalBookActivity;
import com.tornevo.core.activity.FeedActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.HomeStoreActivity;
import com.tornevo.core.activity.JobAlertActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MockTestPDFActivity;
import com.tornevo.core.activity.NavigationLiveClassActivity;
import com.tornevo.core.activity.NewBlogActivity;
import com.tornevo.core.activity.NoteActivity;
import com.tornevo.core.activity.OfflineCenterActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PreviousYearsPaperActivity;
import com.tornevo.core.activity.QRScannerActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.activity.ShortsActivity;
import com.tornevo.core.activity.SpecialClassActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.SyllabusActivity;
import com.tornevo.core.activity.TableActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.activity.VideoDoubtActivity;
import com.tornevo.core.activity.YoutubeClassActivity2;
import com.tornevo.core.activity.ZoomRecordActivity;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.GridModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.YoutubeApiResponseItem;
import com.tornevo.core.viewmodel.CounsellingViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.FeedViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;
import com.tornevo.dream_classes.R;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.gson.Gson;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import app.adapter.CardSliderAdapter;
import app.adapter.ClickDispatcher;
import app.adapter.GridAdapter;
import app.adapter.ImageSliderAdapter;
import listeners.CategoryListener;
import listener.CategoryListener2;
import interfaces.CounsellingFeedListener;
import listeners.HomeActionListener;
import app.helpers.AppHelper;
import app.helpers.GridSpacingDecoration;
import app.helpers.ImageLoader;
import app.helpers.LoginManager;
import app.logging.Logger;
import app.util.ViewFinder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves as the listener for several interfaces, so the grid adapter, the dashboard
 * view model and the counselling and feed loaders all call back into this same fragment. Several
 * of the callbacks it implements have empty bodies.
 */
public class HomeFragment3 extends BaseFragment implements CounsellingFeedListener, CategoryListener2, CategoryListener, HomeActionListener, GridAdapter.OnGridItemClickListener {

    /**
     * Set on each onCreateView call, and every view field below is looked up from it. Those fields
     * therefore point at the most recently inflated layout.
     */
    public View rootView;
    public RecyclerView recyclerView;
    public SliderView imageSlider;
    public CardSliderViewPager cardSlider;
    public View cardSliderLayout;
    public FrameLayout featuredVideoContainer;
    public TextView greetingText;
    /**
     * Created in onCreateView from the attached context. onResume reads it too, which works
     * because a fragment with a view always passes through onCreateView before onResume.
     */
    public LoginManager session;

    public RelativeLayout languageHolder;

    /**
     * Both are set from the context captured in onAttach. context goes back to null in onDetach,
     * so code that reads it after detachment gets null.
     */
    public Resources resources;
    public Context context;

    public CourseViewModel courseViewModel;
    public DashboardViewModel dashboardViewModel;
    public SettingViewModel settingViewModel;

    /**
     * Refers to this same instance. onCreateView passes it to the dashboard view model as the
     * target that setupSlider is called on.
     */
    public HomeFragment3 homeFragment;

    /**
     * allTiles holds every tile definition built in onCreateView. homeTiles starts as a copy of it
     * and is cut down to the eight tiles shown. The last GridModel argument is a number that
     * matches the case values in onGridItemClicked.
     */
    public ArrayList<GridModel> homeTiles, allTiles;
    /**
     * Stays null until the dashboard view model calls setupSlider, which is where it is read.
     */
    public List<SliderModel> sliderItems;
    /**
     * Starts as an empty list in onCreate. onViewCreated replaces it with the list decoded from
     * preferences, and falls back to an empty list, so it is never left null.
     */
    public List<YoutubeApiResponseItem> youtubeApiList;
    /**
     * App-wide preferences from AppHelper, obtained in onCreate. They are used to save the home
     * tiles, to clear the selected stack on resume and to read the cached YouTube list.
     */
    public SharedPreferences sharedPrefs;

    @Override
    public void onAttach(@NonNull Context context) {
        // onAttach is the first callback that has a Context, so the field is captured here.
        // onCreateView and onFeedLoaded later rely on this assignment.
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireActivity does not throw here, because onCreate always runs after onAttach and the
        // fragment has a host activity by then.
        sharedPrefs = AppHelper.getAppPreferences(requireActivity());
        youtubeApiList = new ArrayList<>();

        homeFragment = this;
        // ViewModelProvider(this) scopes each view model to this fragment, so they survive the
        // fragment's configuration changes and are not shared with the host activity.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        CounsellingViewModel counsellingViewModel = new ViewModelProvider(this).get(CounsellingViewModel.class);
        FeedViewModel feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);

        // The course-category fetch starts as soon as the fragment is created, before its view is
        // inflated.
        courseViewModel.fetchCourseCategoriesById();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it twice.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);

        resources = context.getResources();
        session = new LoginManager(context);

        greetingText = rootView.findViewById(R.id.usernamemain);
        imageSlider = rootView.findViewById(R.id.slider);
        cardSliderLayout = rootView.findViewById(R.id.card_slider_layout);
        // The card slider is looked up inside its wrapper layout. setupSlider shows or hides the
        // wrapper, not the slider itself.
        cardSlider = cardSliderLayout.findViewById(R.id.card_slider);
        featuredVideoContainer = rootView.findViewById(R.id.featured_video_container);
        languageHolder = rootView.findViewById(R.id.language_holder);

        // The emptiness check has to pass before substring(0, 1) runs, because that call throws
        // StringIndexOutOfBoundsException on an empty name.
        if (session.getUserName() != null && !session.getUserName().isEmpty() && session.getUserName().length() > 0) {
            String name = session.getUserName();
            // Capitalises only the first character and lower-cases the rest, so "aBC" becomes
            // "Abc". A one-letter name also works, because substring(1) then returns an empty
            // string.
            name = name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
            String hello = resources.getString(R.string.hello_);
            // Html.fromHtml parses markup in the name into a Spanned, and %s formats it through
            // toString, so only its plain text appears after the localised greeting and a comma.
            // For example, "&amp;" shows as "&".
            greetingText.setText(String.format("%s, %s!", hello, Html.fromHtml(name)));
        } else
            greetingText.setText(resources.getString(R.string.hello_blank));

        // A view set to GONE receives no touches, so the click listener attached to this holder
        // further down cannot be triggered from the screen while the holder stays hidden.
        languageHolder.setVisibility(View.GONE);

        homeTiles = new ArrayList<>();
        allTiles = new ArrayList<>();
        // Entries are appended in catalogue order, and the fourth argument is 0 for every one. The
        // same label or number can appear on more than one entry; for example, 16 is used twice
        // and "Teachers" labels both 26 and 27.
        allTiles.add(new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 1));
        allTiles.add(new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 16));
        allTiles.add(new GridModel("Featured Classes", R.drawable.ic_featured_classes, R.drawable.youtube_class, 0, 3));
        allTiles.add(new GridModel("Free Classes", R.drawable.ic_free_courses, R.drawable.youtube_class, 0, 2));
        allTiles.add(new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.test_series, 0, 4));
        allTiles.add(new GridModel("Daily Quiz", R.drawable.ic_daily_quiz, R.drawable.daily_quiz, 0, 7));
        allTiles.add(new GridModel("Study Material", R.drawable.ic_study_material, R.drawable.study_material, 0, 5));
        allTiles.add(new GridModel("Current Affairs", R.drawable.ic_current_affairs, R.drawable.current_affair, 0, 6));
        allTiles.add(new GridModel("Job Alerts", R.drawable.ic_job_alerts, R.drawable.job_alert, 0, 13));
        allTiles.add(new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.previous_year, 0, 11));
        allTiles.add(new GridModel("Notes", R.drawable.ic_notes, R.drawable.notes_gradient, 0, 15));
        allTiles.add(new GridModel("Books", R.drawable.ic_books, R.drawable.test_series, 0, 12));
        allTiles.add(new GridModel("Discussion", R.drawable.ic_discussion, R.drawable.youtube_class, 0, 14));
        allTiles.add(new GridModel("Blog", R.drawable.ic_blog, R.drawable.current_affair, 0, 10));
        allTiles.add(new GridModel("E-Books", R.drawable.ic_e_books, R.drawable.ebooks_bg, 0, 17));
        allTiles.add(new GridModel("QR Code", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 18));
        allTiles.add(new GridModel("Books", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 19));
        allTiles.add(new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.previous_year, 0, 20));
        allTiles.add(new GridModel("My TimeTable", R.drawable.ic_timetable, R.drawable.timetable, 0, 9));
        allTiles.add(new GridModel("Mock Test PDF", R.drawable.ic_mock_test_pdf, R.drawable.previous_year, 0, 22));
        allTiles.add(new GridModel("Syllabus", R.drawable.ic_syllabus, R.drawable.syllabus_bg, 0, 21));
        allTiles.add(new GridModel("Telegram Group", R.drawable.ic_telegram_group, R.drawable.previous_year, 0, 23));
        allTiles.add(new GridModel("Pen Drive Courses", R.drawable.ic_pen_drive_courses, R.drawable.pen_drive, 0, 24));
        allTiles.add(new GridModel("Google Drive Courses", R.drawable.ic_google_drive_courses, R.drawable.google_drive, 0, 25));
        allTiles.add(new GridModel("Teachers", R.drawable.ic_teachers, R.drawable.teachers, 0, 26));
        allTiles.add(new GridModel("Teachers", R.drawable.ic_teachers, R.drawable.teachers, 0, 27));
        allTiles.add(new GridModel("Timetable", R.drawable.ic_pdf_timetable, R.drawable.pdf_timetable_bg, 0, 28));
        allTiles.add(new GridModel("Zoom Classes", R.drawable.ic_zoom_classes, R.drawable.ic_zoom_classes, 0, 30));
        allTiles.add(new GridModel("Free Weekly Tests", R.drawable.ic_quiz_series, R.drawable.daily_quiz, 0, 8));
        allTiles.add(new GridModel("Audio", R.drawable.ic_audio_home, R.drawable.audio_bg, 0, 33));
        allTiles.add(new GridModel("Telegram", R.drawable.ic_previous_year, R.drawable.ic_previous_year, 0, 34));
        allTiles.add(new GridModel("PDF Notes", R.drawable.ic_pdf_dynamic, R.drawable.pdf_notes_dynamic_gradient, 0, 35));
        allTiles.add(new GridModel("", R.drawable.ic_live_batch, R.drawable.live_batch, 0, 36));
        allTiles.add(new GridModel("", R.drawable.ic_live_batch_2, R.drawable.live_batch_2, 0, 41));
        allTiles.add(new GridModel("", R.drawable.ic_live_batch_3, R.drawable.live_batch_3, 0, 49));
        allTiles.add(new GridModel("", R.drawable.ic_live_batch_4, R.drawable.live_batch_4, 0, 50));
        allTiles.add(new GridModel("Books", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 16));
        allTiles.add(new GridModel("External Books", R.drawable.ic_e_books, R.drawable.study_material, 0, 39));
        allTiles.add(new GridModel("Quick Links", R.drawable.ic_quick_links, R.drawable.quick_links_bg, 0, 40));
        allTiles.add(new GridModel("Bytes", R.drawable.ic_current_affairs, R.drawable.bytes_bg, 0, 42));
        allTiles.add(new GridModel("Feed", R.drawable.ic_feed, R.drawable.previous_year, 0, 43));
        allTiles.add(new GridModel("Offline Centres", R.drawable.ic_offline_center, R.drawable.zoom_classes, 0, 44));
        allTiles.add(new GridModel("Counselling", R.drawable.ic_counselling, R.drawable.counselling_bg, 0, 45));
        allTiles.add(new GridModel("REDIRECT", R.drawable.ic_redirect, R.drawable.redirect_bg, 0, 46));
        allTiles.add(new GridModel("Instant Doubts", R.drawable.ic_instant_doubts, R.drawable.instant_doubts_bg, 0, 47));
        allTiles.add(new GridModel("Special Class", R.drawable.ic_special_classes, R.drawable.special_classes_bg, 0, 48));
        allTiles.add(new GridModel("Courses", R.drawable.ic_folder_courses, R.drawable.folder_courses_bg, 0, 52));
        allTiles.add(new GridModel("Courses", R.drawable.ic_live_batch, R.drawable.live_batch, 0, 53));
        allTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_2, R.drawable.live_batch_2, 0, 54));
        allTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_3, R.drawable.live_batch_3, 0, 56));
        allTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_4, R.drawable.live_batch_4, 0, 57));
        allTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_5, R.drawable.live_batch_5, 0, 59));
        allTiles.add(new GridModel("Video Doubts", R.drawable.ic_video_doubts, R.drawable.video_doubts_bg, 0, 51));
        allTiles.add(new GridModel("Blogs", R.drawable.ic_new_blog, R.drawable.new_blog_bg, 0, 55));
        allTiles.add(new GridModel("Folder Level Courses", R.drawable.ic_folder_level_courses, R.drawable.folder_level_courses_bg, 0, 58));
        allTiles.add(new GridModel("Shorts", R.drawable.ic_shorts, R.drawable.shorts_bg, 0, 60));
        // homeTiles gets the same GridModel references as allTiles. This does not matter here,
        // because each slot it keeps is replaced with a new object below.
        homeTiles.addAll(allTiles);

        featuredVideoContainer.setVisibility(View.GONE);

        // Overwrites the first eight slots with home versions that all use the different_home_bg
        // background. List.set needs at least eight entries to already exist, which the catalogue
        // provides. Slots 3 and 4 are written out of order, so the final numbers run 1, 2, 4, 6,
        // 7, 13, 11, 12.
        homeTiles.set(0, new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.different_home_bg, 0, 1));
        homeTiles.set(1, new GridModel("Free Classes", R.drawable.ic_free_courses, R.drawable.different_home_bg, 0, 2));
        homeTiles.set(2, new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.different_home_bg, 0, 4));
        homeTiles.set(4, new GridModel("Daily Quiz", R.drawable.ic_daily_quiz, R.drawable.different_home_bg, 0, 7));
        homeTiles.set(3, new GridModel("Current Affairs", R.drawable.ic_current_affairs, R.drawable.different_home_bg, 0, 6));
        homeTiles.set(5, new GridModel("Job Alerts", R.drawable.ic_job_alerts, R.drawable.different_home_bg, 0, 13));
        homeTiles.set(6, new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.different_home_bg, 0, 11));
        homeTiles.set(7, new GridModel("Books", R.drawable.ic_books, R.drawable.different_home_bg, 0, 12));

        // The home grid keeps only the first eight tiles
        while (homeTiles.size() > 8)
            homeTiles.remove(8);

        recyclerView = rootView.findViewById(R.id.recyclegrid);
        // Three columns for eight tiles give rows of 3, 3 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The decoration receives the same column count, 3, as the layout manager, so the two
        // values should be changed together.
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, ImageLoader.getPlaceholder(context, 0)));
        // Tells RecyclerView that its own size does not depend on the adapter's contents, so
        // content changes need no relayout of the list itself. The tile list does not change after
        // it is built here.
        recyclerView.setHasFixedSize(true);

        // Saves the eight home tiles as JSON under HOME_TILES. This runs on every view creation
        // and replaces the previous value each time.
        sharedPrefs.edit().putString("HOME_TILES", new Gson().toJson(homeTiles)).apply();

        // The adapter gets this fragment as its OnGridItemClickListener, which routes tile taps to
        // onGridItemClicked.
        GridAdapter gridAdapter = new GridAdapter(getContext(), homeTiles, this);
        recyclerView.setAdapter(gridAdapter);

        RecyclerView recyclerView = rootView.findViewById(R.id.featuredvideorecyle);

        // Passes this fragment so the view model can call setupSlider() back once the slider
        // data is available.
        dashboardViewModel.fetchSliderData(homeFragment, false);

        languageHolder.setOnClickListener(new ClickDispatcher(this, 14));

        return rootView;
    }

    @Override
    public void onDetach() {
        // context is cleared before super.onDetach. After this, onCreateView, onFeedLoaded and
        // case 23 of onGridItemClicked, which all read the field, must not run.
        context = null;

        super.onDetach();
    }

    @Override
    public void setupSlider() {
        // The slider list is read only here, because the view model calls setupSlider once its
        // data is available.
        sliderItems = dashboardViewModel.getSliderData();

        // Exactly one of the two slider views is shown, chosen by the same flag that picks the
        // adapter below. The visibility changes even when sliderItems turns out to be null.
        imageSlider.setVisibility(ViewFinder.isCardSliderEnabled() ? View.GONE : View.VISIBLE);
        cardSliderLayout.setVisibility(ViewFinder.isCardSliderEnabled() ? View.VISIBLE : View.GONE);

        // With a null list neither adapter is set, so whichever slider is visible stays empty.
        if (sliderItems != null) {
            if (ViewFinder.isCardSliderEnabled()) {
                CardSliderAdapter sliderAdapter = new CardSliderAdapter(sliderItems);
                cardSlider.setAdapter(sliderAdapter);
            } else {
                ImageSliderAdapter sliderAdapter = new ImageSliderAdapter(getActivity(), sliderItems, false);
                imageSlider.setSliderAdapter(sliderAdapter);
                imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM);
                imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                imageSlider.setAutoCycleDirection(2);
                imageSlider.setIndicatorSelectedColor(Color.WHITE);
                imageSlider.setIndicatorUnselectedColor(Color.GRAY);
                // The scroll interval in seconds defaults to 10. When the slider-delay flag is on,
                // the configured SLIDER_DELAY string is parsed, so "5" gives 5, and a non-numeric
                // value makes Integer.parseInt throw NumberFormatException.
                imageSlider.setScrollTimeInSec(ViewFinder.isSliderDelayEnabled() ? Integer.parseInt(ViewFinder.getConfiguration().getBasic().getSLIDER_DELAY()) : 10);
                // Auto-cycling starts only after the adapter, animations, colours and interval
                // have been set.
                imageSlider.startAutoCycle();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resets SELECTED_STACK to an empty string every time the home screen is resumed.
        sharedPrefs.edit().putString("SELECTED_STACK", "").apply();

        // Runs after onCreateView on every resume, so this text replaces the greeting set there.
        // The text that stays on screen uses AppHelper.toTitleCase and has no comma after the
        // greeting.
        if (session.getUserName() != null && !session.getUserName().isEmpty() && session.getUserName().length() > 0)
            greetingText.setText(String.format("%s %s!", resources.getString(R.string.hello_), AppHelper.toTitleCase(session.getUserName())));
        else
            greetingText.setText(resources.getString(R.string.hello_blank));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Type erasure would leave Gson with a plain List. The TypeToken subclass keeps the full
        // type List<YoutubeApiResponseItem>, so Gson can build the correct item objects.
        Type type = new YoutubeListType().getType();
        youtubeApiList = new ArrayList<>();
        // When the key is missing, getString returns null and Gson.fromJson returns null for a
        // null string. The check below then replaces that null with an empty list.
        youtubeApiList = new Gson().fromJson(sharedPrefs.getString("YOUTUBE_API_LIST", null), type);
        if (youtubeApiList == null)
            youtubeApiList = new ArrayList<>();

        Logger.log("API List");
    }

    /**
     * The status, load-complete, category and no-data callbacks below have empty bodies, so
     * nothing on the home screen reacts to them.
     */
    @Override
    public void onStatusChanged(String status) {

    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onCategoriesLoaded(List<CourseCategoryItem> categories) {

    }

    @Override
    public void onNoData() {

    }

    /**
     * Casts the host activity to MainActivity, so this fragment must be hosted by MainActivity.
     * Any other host raises ClassCastException, and a detached fragment gets a null activity and a
     * NullPointerException.
     */
    @Override
    public void onOpenDrawer() {
        ((MainActivity) getActivity()).openDrawer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Maps a tile number to the screen it opens. Numbers with no case, such as 29, 38 or anything
     * above 60, fall through the switch and do nothing.
     */
    @Override
    public void onGridItemClicked(int viewType) {
        switch (viewType) {
            case 1:
                // A style flag from ViewFinder decides which of two course screens number 1 opens.
                if (ViewFinder.isExampurStyle()) {
                    startActivity(new Intent(getContext(), ExampurStyleCourseActivity.class));
                }
                else {
                    startActivity(new Intent(getContext(), CourseActivity.class));
                }
                break;

            case 2:
                startActivity(new Intent(getContext(), FreeClassActivity.class));
                break;

            case 3:
                startActivity(new Intent(getContext(), NavigationLiveClassActivity.class));
                break;

            case 4:
                startActivity(new Intent(getContext(), TestSeriesActivity.class));
                break;

            case 5:
            // Numbers 5 and 12 open the same screen with no extras; 12 is the Books tile in the
            // home grid.
            case 12:
                startActivity(new Intent(getContext(), StudyMaterialActivity.class));
                break;

            case 6:
                startActivity(new Intent(getContext(), CurrentAffairsActivity.class));
                break;

            case 7:
                startActivity(new Intent(getContext(), DailyQuizActivity.class));
                break;

            case 13:
                startActivity(new Intent(getContext(), JobAlertActivity.class));
                break;

            case 11:
                startActivity(new Intent(getContext(), PreviousYearsPaperActivity.class));
                break;

            case 15:
                startActivity(new Intent(getContext(), NoteActivity.class));
                break;

            case 14:
                Intent intent = new Intent(getContext(), DoubtActivity.class);
                intent.putExtra("isMyDoubt", false);
                startActivity(intent);
                break;

            case 10:
                startActivity(new Intent(getContext(), BlogActivity.class));
                break;

            case 16:
                startActivity(new Intent(getContext(), CategorizedCourseActivity.class));
                break;

            // Cases 17, 19 and 37 also open StudyMaterialActivity and differ only in their extras.
            // 17 sets isEBook; 19 sets isBook and onlyBook true with categorizedBook false; 37
            // sets isBook and categorizedBook true with onlyBook false.
            case 17:
                startActivity(new Intent(getContext(), StudyMaterialActivity.class).putExtra("isEBook", true));
                break;

            case 18:
                startActivity(new Intent(getContext(), QRScannerActivity.class));
                break;

            case 19:
                startActivity(new Intent(getContext(), StudyMaterialActivity.class).putExtra("isBook", true).putExtra("categorizedBook", false).putExtra("onlyBook", true));
                break;

            case 20:
                startActivity(new Intent(getContext(), YoutubeClassActivity2.class));
                break;

            case 21:
                startActivity(new Intent(getContext(), SyllabusActivity.class));
                break;

            case 22:
                startActivity(new Intent(getContext(), MockTestPDFActivity.class));
                break;

            case 23:
                AppHelper.openTelegram("", context);
                break;

            case 24:
                startActivity(new Intent(getContext(), HomeStoreActivity.class));
                break;

            case 25:
                startActivity(new Intent(getContext(), GoogleDriveCourseActivity.class));
                break;

            case 26:
                startActivity(new Intent(getContext(), TeachersActivity.class));
                break;

            case 27:
                // Reuses the screen from case 4, but adds a CTET extra set to true, which case 4
                // does not pass.
                Intent intent3 = new Intent(getContext(), TestSeriesActivity.class);
                intent3.putExtra("CTET", true);
                startActivity(intent3);
                break;

            case 28:
                startActivity(new Intent(getContext(), TableActivity.class));
                break;

            case 30:
                startActivity(new Intent(getContext(), ZoomRecordActivity.class));
                break;

            case 32:
                Intent intent1 = new Intent(getContext(), CourseActivity.class);
                intent1.putExtra("is_paid_free_course", true);
                startActivity(intent1);
                break;

            case 33:
                startActivity(new Intent(getContext(), AudioActivity.class));
                break;

            case 34:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("")));
                break;

            case 35:
                startActivity(new Intent(getContext(), PDFNotesDynamicActivity.class));
                break;

            case 36:
                // Cases 36, 41, 49 and 50 all open CourseActivity. They differ only in which
                // ViewFinder live-batch filter they pass under the filter extra.
                Intent onlineClassIntent = new Intent(getContext(), CourseActivity.class);
                onlineClassIntent.putExtra("filter", ViewFinder.getFilterLiveBatch());
                startActivity(onlineClassIntent);
                break;

            case 8:
                startActivity(new Intent(getContext(), QuizTestSeriesActivity.class));
                break;

            case 9:
            // Numbers 9 and 31 share TimeTableVideoActivity.
            case 31:
                startActivity(new Intent(getContext(), TimeTableVideoActivity.class));
                break;

            case 37:
                startActivity(new Intent(getContext(), StudyMaterialActivity.class).putExtra("isBook", true).putExtra("categorizedBook", true).putExtra("onlyBook", false));
                break;

            case 39:
                startActivity(new Intent(getContext(), ExternalBookActivity.class));
                break;

            case 40:
                startActivity(new Intent(getContext(), QuickLinksActivity.class));
                break;

            case 41:
                Intent onlineClassIntent2 = new Intent(getContext(), CourseActivity.class);
                onlineClassIntent2.putExtra("filter", ViewFinder.getFilterLiveBatch2());
                startActivity(onlineClassIntent2);
                break;

            case 42:
                startActivity(new Intent(getContext(), CurrentAffairsByteActivity.class));
                break;

            case 43:
                startActivity(new Intent(getContext(), FeedActivity.class));
                break;

            case 44:
                startActivity(new Intent(getContext(), OfflineCenterActivity.class));
                break;

            case 45:
                startActivity(new Intent(getContext(), CounsellingActivity.class));
                break;

            case 46:
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
                intent2.putExtra("url", "");
                startActivity(intent2);
                break;

            case 47:
                startActivity(new Intent(getContext(), UploadImageActivity.class));
                break;

            case 48:
                startActivity(new Intent(getContext(), SpecialClassActivity.class));
                break;

            case 49:
                Intent onlineClassIntent3 = new Intent(getContext(), CourseActivity.class);
                onlineClassIntent3.putExtra("filter", ViewFinder.getFilterLiveBatch3());
                startActivity(onlineClassIntent3);
                break;

            case 50:
                Intent onlineClassIntent4 = new Intent(getContext(), CourseActivity.class);
                onlineClassIntent4.putExtra("filter", ViewFinder.getFilterLiveBatch4());
                startActivity(onlineClassIntent4);
                break;

            case 51:
                startActivity(new Intent(getContext(), VideoDoubtActivity.class));
                break;

            case 52:
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;

            case 53:
                // Cases 53, 54, 56, 57 and 59 each write their folder filter to NEW_COURSE_FILTER
                // before starting FolderCoursesActivity. apply updates the in-memory preferences
                // at once, so the screen can read the new value. Case 52 starts the same screen
                // without writing, so it keeps whatever filter was stored last.
                preferences.edit().putString("NEW_COURSE_FILTER", ViewFinder.getFolderFilterOne()).apply();
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;

            case 54:
                preferences.edit().putString("NEW_COURSE_FILTER", ViewFinder.getFolderFilterTwo()).apply();
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;

            case 55:
                startActivity(new Intent(getContext(), NewBlogActivity.class));
                break;

            case 56:
                preferences.edit().putString("NEW_COURSE_FILTER", ViewFinder.getFolderFilterThree()).apply();
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;

            case 57:
                preferences.edit().putString("NEW_COURSE_FILTER", ViewFinder.getFolderFilterFour()).apply();
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;

            case 58:
                startActivity(new Intent(getContext(), FolderLevelCoursesActivity.class));
                break;

            case 59:
                preferences.edit().putString("NEW_COURSE_FILTER", ViewFinder.getFolderFilterFive()).apply();
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                break;

            case 60:
                startActivity(new Intent(getContext(), ShortsActivity.class));
                break;
        }
    }

    @Override
    public void onCounsellingLoaded(List<CounsellingDataModel> counsellings) {
        // AppHelper.isListEmpty decides between a toast and opening the screen, so an empty result
        // shows "No counselling" instead of opening CounsellingActivity.
        if (AppHelper.isListEmpty(counsellings)) {
            showNoDataToast("Counselling");
        } else {
            startActivity(new Intent(getContext(), CounsellingActivity.class));
        }
    }

    @Override
    public void onFeedLoaded(List<FeedDataModel> feeds) {
        if (AppHelper.isListEmpty(feeds)) {
            showNoDataToast("Feed");
        } else {
            // Uses the context field rather than getContext(), so this callback must arrive before
            // onDetach sets the field to null. With an empty list it shows "No feed" instead.
            startActivity(new Intent(context, FeedActivity.class));
        }
    }

    @Override
    public void onFeedItemClicked(FeedDataModel feed) {
    }

    /**
     * Builds the message by lower-casing the label, so "Feed" gives "No feed". A null label would
     * throw NullPointerException at toLowerCase.
     */
    public void showNoDataToast(String data) {
        Toast.makeText(getActivity(), "No " + data.toLowerCase(), Toast.LENGTH_SHORT).show();
    }
}
