/*
 * Home screen fragment that builds its view binding by finding each required child view, greets
 * the user by the name from loginManager, and fills a grid of tiles from a JSON config kept in
 * preferences. Tapping a tile comes back through onItemSelected, which maps the tile type string
 * to an Intent and starts the matching screen, in some cases after saving a filter to preferences.
 * The top banner is either a card slider or an auto-cycling image slider, chosen by
 * ViewFinder.isSliderEnabled and filled from a JSON slider list in preferences. The counselling
 * and feed callbacks open their screens only for a non-empty list, and otherwise show a toast
 * built from the title of the last tapped tile.
 */
package app.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.tornevo.core.activity.JobAlertActivity;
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
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.SyllabusActivity;
import com.tornevo.core.activity.TableActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.activity.YoutubeClassActivity2;
import com.tornevo.core.activity.ZoomRecordActivity;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.TilesModel;
import com.tornevo.core.viewmodel.CounsellingViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FeedViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;
import com.tornevo.dream_classes.R;
import com.google.gson.Gson;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import app.ui.binding.QrMatrixReader;
import com.github.islamkhsh.CardSliderViewPager;
import databinding.FragmentHomeBinding;
import app.adapter.CardSliderAdapter;
import app.adapter.HomeGridAdapter;
import app.adapter.ImageSliderAdapter;
import app.adapter.ClickDispatcher;
import app.helpers.AppHelper;
import app.helpers.GridSpacingDecoration;
import app.helpers.ImageLoader;
import listeners.CategoryListener;
import listener.CounsellingListener;
import listener.FeedListener;
import listener.SliderListener;
import app.logging.Logger;
import app.util.ViewFinder;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * The fragment is its own listener for counselling, slider, grid-click, feed and category
 * callbacks, and several of those callbacks have empty bodies.
 */
public final class HomeFragment4 extends BaseFragment implements CounsellingListener, SliderListener, HomeGridAdapter.ItemClickListener, FeedListener, CategoryListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Set only in onCreateView; onResume, onViewCreated and setupSlider all read it, so they
     * depend on onCreateView having returned instead of throwing.
     */
    public FragmentHomeBinding binding;

    public CourseViewModel courseViewModel;
    public SettingViewModel settingViewModel;

    /**
     * Stays null when no tiles config is stored, because it is only created inside the non-null
     * config branch of onViewCreated.
     */
    public HomeGridAdapter tilesAdapter;
    
    /**
     * Written at the start of every tile tap and read by showNoDataToast, so it is null until the
     * first tile has been tapped.
     */
    public String currentTileTitle;
    /**
     * Insertion-ordered map from an int key to a view; onDestroyView empties it, so it holds no
     * views once the view hierarchy is gone.
     */
    public LinkedHashMap<Integer, View> pendingItems = new LinkedHashMap<>();

    @Override
    public void onCounsellingLoaded(@NonNull List<CounsellingDataModel> list) {
        // An empty list gets a toast instead of a screen, so the user is not sent to a counselling
        // screen with nothing in it.
        if (AppHelper.isListEmpty(list)) {
            showNoDataToast();
        } else {
            startActivity(new Intent(getContext(), CounsellingActivity.class));
        }
    }

    /**
     * Needs currentTileTitle to be set, or toLowerCase throws; for a tile titled "Feed" the
     * message reads "No feed".
     */
    public void showNoDataToast() {
        // Locale.ROOT keeps the lowercasing independent of the device language.
        Toast.makeText(getActivity(), "No " + currentTileTitle.toLowerCase(Locale.ROOT), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFeedLoaded(@NonNull List<FeedDataModel> list) {
        // Same rule as the counselling callback: an empty list shows the toast, and any other list
        // opens the feed screen.
        if (AppHelper.isListEmpty(list)) {
            showNoDataToast();
        } else {
            startActivity(new Intent(hostActivity, FeedActivity.class));
        }
    }

    @Override
    public void onFeedItemClicked(FeedDataModel item) {}


    @Override
    public void onCourseCategoriesLoaded(List<CourseCategoryItem> list) {}

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false, so the fragment manager attaches the
        // returned root itself.
        View view = inflater.inflate(R.layout.fragment_home, null, false);
        // Tracks the view being looked up so a missing one can be reported by name
        int id = R.id.card_slider_layout;
        // The lookups are nested, and each one first updates id, so the first view that is not
        // found leaves its own id in place for the exception message below.
        View cardSliderView = ViewFinder.findChildViewById(view, R.id.card_slider_layout);
        if (cardSliderView != null) {
            QrMatrixReader cardSliderLayout = QrMatrixReader.bindCardSlider(cardSliderView);
            id = R.id.featured_video_container;
            FrameLayout featuredVideoContainer = (FrameLayout) ViewFinder.findChildViewById(view, R.id.featured_video_container);
            if (featuredVideoContainer != null) {
                id = R.id.featuredvideorecyle;
                RecyclerView featuredVideoRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.featuredvideorecyle);
                if (featuredVideoRecycler != null) {
                    id = R.id.language_holder;
                    RelativeLayout languageHolder = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.language_holder);
                    if (languageHolder != null) {
                        id = R.id.recyclegrid;
                        RecyclerView tilesRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclegrid);
                        if (tilesRecycler != null) {
                            id = R.id.slider;
                            SliderView slider = (SliderView) ViewFinder.findChildViewById(view, R.id.slider);
                            if (slider != null) {
                                id = com.razorpay.R.id.title;
                                TextView title = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                                if (title != null) {
                                    id = R.id.usernamemain;
                                    TextView greeting = (TextView) ViewFinder.findChildViewById(view, R.id.usernamemain);
                                    if (greeting != null) {
                                        // The cast requires the layout root to be a LinearLayout;
                                        // any other root type throws ClassCastException here.
                                        LinearLayout root = (LinearLayout) view;
                                        binding = new FragmentHomeBinding(root, cardSliderLayout, featuredVideoContainer,
                                                featuredVideoRecycler, languageHolder, tilesRecycler, slider, title, greeting);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; id is the view that failed, and the
        // NullPointerException carries its resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume clears the stored stack selection to an empty string; apply writes it to
        // disk in the background.
        prefs.edit().putString("SELECTED_STACK", "").apply();
        // Runs after onViewCreated whenever the screen comes back, so this "%s %s%s !" form
        // overwrites the comma form set there.
        if (AppHelper.isNullOrEmpty(loginManager.getName())) {
            binding.greeting.setText(getResources().getString(R.string.hello_blank));
        } else {
            // The else branch needs at least one character, because substring(0, 1) throws on an
            // empty name; a stored name "xYZ" is shown as "Xyz".
            binding.greeting.setText(String.format("%s %s%s !", getResources().getString(R.string.hello_), loginManager.getName().substring(0, 1).toUpperCase(Locale.ROOT), loginManager.getName().substring(1).toLowerCase(Locale.ROOT)));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ViewModelProvider(this) scopes each view model to this fragment, so the instances
        // survive configuration changes of the fragment.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        CounsellingViewModel counsellingViewModel = new ViewModelProvider(this).get(CounsellingViewModel.class);
        FeedViewModel feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);

        // A name "xYZ" is turned into "Xyz" and passed through Html.fromHtml before it is
        // formatted as "<hello>, Xyz!".
        if (AppHelper.isNullOrEmpty(loginManager.getName())) {
            binding.greeting.setText(getResources().getString(R.string.hello_blank));
        } else {
            String name = loginManager.getName();
            String finalText = name.substring(0, 1).toUpperCase(Locale.ROOT) +
                    name.substring(1).toLowerCase(Locale.ROOT);
            String startText = getResources().getString(R.string.hello_);
            String output = String.format("%s, %s!", startText, Html.fromHtml(finalText));
            binding.greeting.setText(output);
        }

        // Both the language holder and the featured video area start hidden, whatever the config
        // says.
        binding.languageHolder.setVisibility(View.GONE);
        binding.featuredVideoContainer.setVisibility(View.GONE);

        // Clicks on the language holder go to ClickDispatcher with this fragment and the code 17.
        binding.languageHolder.setOnClickListener(new ClickDispatcher(this, 17));

        // With no stored config the string is null, Gson returns null for it, and the whole grid
        // setup below is skipped.
        String configJson = configPrefs.getString("TILES_CONFIG", null);
        TilesModel tilesModel = new Gson().fromJson(configJson, TilesModel.class);

        if (tilesModel != null) {
            // The tile span string is parsed as a column count, so "3" gives a three-column grid;
            // a non-numeric span throws NumberFormatException, which nothing here catches.
            binding.tilesRecycler.setLayoutManager(new GridLayoutManager(getContext(), Integer.parseInt(tilesModel.getTileSpan())));
            // The spacing decoration is given the same span, so its spacing matches the grid's
            // columns.
            binding.tilesRecycler.addItemDecoration(new GridSpacingDecoration(Integer.parseInt(tilesModel.getTileSpan()), ImageLoader.getPlaceholder(hostActivity, 0)));
            binding.tilesRecycler.setHasFixedSize(true);
            
            // The unfiltered tile list is saved as JSON under HOME_TILES before the adapter is
            // built.
            prefs.edit().putString("HOME_TILES", new Gson().toJson(tilesModel.getTiles())).apply();
            
            // The theme string is parsed to an int in the same way as the span and selects the
            // adapter's theme.
            tilesAdapter = new HomeGridAdapter(Integer.parseInt(tilesModel.getTheme()), this);
            binding.tilesRecycler.setAdapter(tilesAdapter);
            // The adapter receives the tiles only after AppHelper.filterKnownTiles, so the grid
            // can differ from the list saved under HOME_TILES.
            tilesAdapter.differ.submitList(AppHelper.filterKnownTiles(tilesModel.getTiles()));
        }

        courseViewModel.fetchCourseCategoriesById();
        // This fragment is passed as the SliderListener, and false is the second argument of the
        // fetch.
        sliderRepository.fetchSliderData(this, false);
    }

    @Override
    public void onItemSelected(String tileTypeName, String screenTitle) {
        // Any tile type not matched below keeps this empty Intent, and starting it throws; the
        // catch then logs the error instead of crashing.
        Intent intent = new Intent();
        try {
            // Stored before the switch, so a later empty-list toast names the tile that was
            // tapped.
            currentTileTitle = screenTitle;
            // A null tile type makes the switch throw NullPointerException, which the catch below
            // logs.
            switch (tileTypeName) {
                case "AUDIO":
                    intent = new Intent(getContext(), AudioActivity.class);
                    // The "\\s+" regex collapses every run of whitespace into a single space, so
                    // "Daily\n  Quiz" becomes "Daily Quiz".
                    intent.putExtra("title", screenTitle.replaceAll("\\s+", " "));
                    break;
                case "BLOG":
                    intent = new Intent(getContext(), BlogActivity.class);
                    intent.putExtra("title", screenTitle.replaceAll("\\s+", " "));
                    break;
                case "NEW_BLOG":
                    intent = new Intent(getContext(), NewBlogActivity.class);
                    intent.putExtra("title", screenTitle.replaceAll("\\s+", " "));
                    break;
                case "NOTES":
                    intent = new Intent(getContext(), NoteActivity.class);
                    intent.putExtra("title", screenTitle.replaceAll("\\s+", " "));
                    break;
                case "BOOKS":
                    intent = new Intent(getContext(), StudyMaterialActivity.class);
                    intent.putExtra("title", screenTitle.replaceAll("\\s+", " "));
                    break;
                case "DISCUSSION":
                    intent = new Intent(getContext(), DoubtActivity.class);
                    // Opens the discussion list for all users rather than the user's own doubts,
                    // and passes no title.
                    intent.putExtra("isMyDoubt", false);
                    break;
                case "COUNSELLING":
                    intent = new Intent(getContext(), CounsellingActivity.class);
                    break;
                case "DAILY_QUIZ":
                    intent = new Intent(getContext(), DailyQuizActivity.class);
                    intent.putExtra("title", screenTitle.replaceAll("\\s+", " "));
                    break;
                case "FREE_COURSES":
                    intent = new Intent(hostActivity, FreeClassActivity.class);
                    intent.putExtra("title", screenTitle.replaceAll("\\s+", " "));
                    break;
                case "FREE_PAID_COURSE":
                    intent = new Intent(getContext(), CourseActivity.class);
                    // Reuses the course screen and marks it with the paid-free flag.
                    intent.putExtra("is_paid_free_course", true);
                    break;
                case "QR_CODE":
                    intent = new Intent(getContext(), QRScannerActivity.class);
                    break;
                case "FEED":
                    intent = new Intent(hostActivity, FeedActivity.class);
                    break;
                case "EXTERNAL_BOOK":
                    intent = new Intent(getContext(), ExternalBookActivity.class);
                    intent.putExtra("title", screenTitle.replaceAll("\\s+", " "));
                    break;
                case "CURRENT_AFFAIRS":
                    intent = new Intent(hostActivity, CurrentAffairsActivity.class);
                    intent.putExtra("title", screenTitle.replaceAll("\\s+", " "));
                    break;
                case "OFFLINE_CENTRES":
                    intent = new Intent(getContext(), OfflineCenterActivity.class);
                    intent.putExtra("title", screenTitle.replaceAll("\\s+", " "));
                    break;
                case "JOB_ALERTS":
                    intent = new Intent(getContext(), JobAlertActivity.class);
                    intent.putExtra("title", screenTitle.replaceAll("\\s+", " "));
                    break;
                case "QUICK_LINKS":
                    intent = new Intent(getContext(), QuickLinksActivity.class);
                    intent.putExtra("title", screenTitle.replaceAll("\\s+", " "));
                    break;
                case "CATEGORIZED_COURSES":
                    intent = new Intent(hostActivity, CategorizedCourseActivity.class);
                    break;
                case "INSTANT_DOUBTS":
                    intent = new Intent(getContext(), UploadImageActivity.class);
                    break;
                case "PREVIOUS_YEAR":
                    intent = new Intent(hostActivity, PreviousYearsPaperActivity.class);
                    intent.putExtra("title", screenTitle.replaceAll("\\s+", " "));
                    break;
                case "CURRENT_AFFAIRS_BYTES":
                    intent = new Intent(getContext(), CurrentAffairsByteActivity.class);
                    intent.putExtra("title", screenTitle.replaceAll("\\s+", " "));
                    break;
                case "FEATURED_CLASSES":
                    intent = new Intent(getContext(), NavigationLiveClassActivity.class);
                    intent.putExtra("title", screenTitle.replaceAll("\\s+", " "));
                    break;
                case "TIMETABLE":
                    intent = new Intent(getContext(), TimeTableVideoActivity.class);
                    intent.putExtra("title", screenTitle.replaceAll("\\s+", " "));
                    break;
                case "MOCK_TEST_PDF":
                    intent = new Intent(getContext(), MockTestPDFActivity.class);
                    intent.putExtra("title", screenTitle.replaceAll("\\s+", " "));
                    break;  
                // The four paid filter cases start the activity from the fragment and return, so
                // they skip the shared hostActivity.startActivity call at the end of the switch.
                case "PAID_COURSES_FILTER_ONE":
                    intent = new Intent(getContext(), CourseActivity.class);
                    intent.putExtra("filter", ViewFinder.getPaidFilterOne());
                    startActivity(intent);
                    return;
                case "PAID_COURSES_FILTER_TWO":
                    intent = new Intent(getContext(), CourseActivity.class);
                    intent.putExtra("filter", ViewFinder.getPaidFilterTwo());
                    startActivity(intent);
                    return;
                case "PAID_COURSES_FILTER_THREE":
                    intent = new Intent(getContext(), CourseActivity.class);
                    intent.putExtra("filter", ViewFinder.getPaidFilterThree());
                    startActivity(intent);
                    return;
                case "PAID_COURSES_FILTER_FOUR":
                    intent = new Intent(getContext(), CourseActivity.class);
                    intent.putExtra("filter", ViewFinder.getPaidFilterFour());
                    startActivity(intent);
                    return;
                case "E_BOOKS":
                    intent = new Intent(hostActivity, StudyMaterialActivity.class);
                    // Sends the same study material screen as BOOKS, with an extra flag that marks
                    // it as e-books.
                    intent.putExtra("isEBook", true);
                    intent.putExtra("title", screenTitle.replaceAll("\\s+", " "));
                    break;
                case "ZOOM_CLASSES":
                    intent = new Intent(getContext(), ZoomRecordActivity.class);
                    intent.putExtra("title", screenTitle.replaceAll("\\s+", " "));
                    break;
                case "SYLLABUS":
                    intent = new Intent(hostActivity, SyllabusActivity.class);
                    intent.putExtra("title", screenTitle.replaceAll("\\s+", " "));
                    break;
                case "PREVIOUS_YEAR_WITH_EXAMS":
                    intent = new Intent(getContext(), YoutubeClassActivity2.class);
                    break;
                case "QUIZ_SERIES":
                    intent = new Intent(getContext(), QuizTestSeriesActivity.class);
                    intent.putExtra("title", screenTitle.replaceAll("\\s+", " "));
                    break;
                case "FOLDER_COURSES_FILTER_ONE":
                    // The filter goes into preferences rather than the Intent, so
                    // FolderCoursesActivity has to read NEW_COURSE_FILTER; apply updates the
                    // in-memory value before the activity is started.
                    prefs.edit().putString("NEW_COURSE_FILTER", ViewFinder.getFilterOne()).apply();
                    intent = new Intent(getContext(), FolderCoursesActivity.class);
                    startActivity(intent);
                    return;
                case "FOLDER_COURSES_FILTER_TWO":
                    prefs.edit().putString("NEW_COURSE_FILTER", ViewFinder.getFilterTwo()).apply();
                    intent = new Intent(getContext(), FolderCoursesActivity.class);
                    startActivity(intent);
                    return;
                case "FOLDER_COURSES_FILTER_THREE":
                    prefs.edit().putString("NEW_COURSE_FILTER", ViewFinder.getFilterThree()).apply();
                    intent = new Intent(getContext(), FolderCoursesActivity.class);
                    startActivity(intent);
                    return;
                case "FOLDER_COURSES_FILTER_FOUR":
                    prefs.edit().putString("NEW_COURSE_FILTER", ViewFinder.getFilterFour()).apply();
                    intent = new Intent(getContext(), FolderCoursesActivity.class);
                    startActivity(intent);
                    return;
                case "FOLDER_COURSES_FILTER_FIVE":
                    prefs.edit().putString("NEW_COURSE_FILTER", ViewFinder.getFilterFive()).apply();
                    intent = new Intent(getContext(), FolderCoursesActivity.class);
                    startActivity(intent);
                    return;
                case "FOLDER_LEVEL_COURSES":
                    intent = new Intent(getContext(), FolderLevelCoursesActivity.class);
                    intent.putExtra("title", screenTitle.replaceAll("\\s+", " "));
                    break;
                case "TEST_SERIES":
                    intent = new Intent(hostActivity, TestSeriesActivity.class);
                    intent.putExtra("title", screenTitle.replaceAll("\\s+", " "));
                    break;
                case "PAID_COURSES":
                    // Only the plain CourseActivity branch starts the activity here and returns.
                    if (ViewFinder.isExampurStyleEnabled()) {
                        intent = new Intent(hostActivity, ExampurStyleCourseActivity.class);
                    } else {
                        intent = new Intent(hostActivity, CourseActivity.class);
                        hostActivity.startActivity(intent);
                        return;
                    }
                    break;
                case "PDF_TIMETABLE":
                    intent = new Intent(getContext(), TableActivity.class);
                    intent.putExtra("title", screenTitle.replaceAll("\\s+", " "));
                    break;
                case "STUDY_MATERIAL":
                    intent = new Intent(getContext(), StudyMaterialActivity.class);
                    intent.putExtra("title", screenTitle.replaceAll("\\s+", " "));
                    break;
                case "TEACHERS":
                    intent = new Intent(getContext(), TeachersActivity.class);
                    intent.putExtra("title", screenTitle.replaceAll("\\s+", " "));
                    break;
                case "PDF_DYNAMIC":
                    intent = new Intent(hostActivity, PDFNotesDynamicActivity.class);
                    intent.putExtra("title", screenTitle.replaceAll("\\s+", " "));
                    break;
                case "SHORTS":
                    intent = new Intent(hostActivity, ShortsActivity.class);
                    intent.putExtra("title", screenTitle.replaceAll("\\s+", " "));
                    break;
                case "CATEGORIZED_BOOKS":
                    // The three book flags decide the mode: CATEGORIZED_BOOKS sets
                    // categorizedBook, ONLY_BOOKS sets onlyBook, and both set isBook.
                    intent = new Intent(getContext(), StudyMaterialActivity.class);
                    intent.putExtra("isBook", true);
                    intent.putExtra("categorizedBook", true);
                    intent.putExtra("onlyBook", false);
                    intent.putExtra("title", screenTitle.replaceAll("\\s+", " "));
                    break;
                case "ONLY_BOOKS":
                    intent = new Intent(getContext(), StudyMaterialActivity.class);
                    intent.putExtra("isBook", true);
                    intent.putExtra("categorizedBook", false);
                    intent.putExtra("onlyBook", true);
                    intent.putExtra("title", screenTitle.replaceAll("\\s+", " "));
                    break;
            }
            // Every case that uses break ends here, including a matched case that adds no extras.
            hostActivity.startActivity(intent);
        } catch (Exception e) {
            // Catches failures from a null title or tile type, from the empty fallback Intent and
            // from the launch itself, so a bad tile only writes to the log.
            Logger.logError(e);
        }
    }

    @Override
    public void setupSlider() {
        // The TypeToken subclass carries the generic list type, so Gson can build SliderModel
        // elements instead of plain maps.
        Type type = new SliderListTypeToken().getType();
        String json = prefs.getString("SLIDER_LIST", null);
        // A missing SLIDER_LIST gives a null json string, and Gson returns null, so only the
        // visibility lines below take effect.
        List<SliderModel> list = new Gson().fromJson(json, type);

        // The two banners get opposite visibility from the same flag, so exactly one of them is
        // shown.
        binding.slider.setVisibility(ViewFinder.isSliderEnabled() ? View.GONE : View.VISIBLE);
        binding.cardSliderLayout.asRelativeLayout().setVisibility(ViewFinder.isSliderEnabled() ? View.VISIBLE : View.GONE);

        if (list != null) {
            // The card slider is given the whole list and needs no further setup, while the image
            // slider below is configured and started by hand.
            if (ViewFinder.isSliderEnabled()) {
                CardSliderAdapter adapter = new CardSliderAdapter(list);
                ((CardSliderViewPager) binding.cardSliderLayout.secondary).setAdapter(adapter);
            } else {
                ImageSliderAdapter adapter = new ImageSliderAdapter(getActivity(), list, false);
                binding.slider.setSliderAdapter(adapter);
                binding.slider.setIndicatorAnimation(IndicatorAnimationType.WORM);
                binding.slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                binding.slider.setAutoCycleDirection(2);
                binding.slider.setIndicatorSelectedColor(Color.WHITE);
                binding.slider.setIndicatorUnselectedColor(Color.GRAY);
                // Moves to the next image every 10 seconds after startAutoCycle.
                binding.slider.setScrollTimeInSec(10);
                binding.slider.startAutoCycle();
            }
        }
    }

    @Override
    public void onCourseDataLoaded() {}

    @Override
    public void onSearchTextChanged(String searchText) {}

    @Override
    public void onRefresh() {
        // A refresh does nothing here except call reloadData.
        reloadData();
    }

    @Override
    public void onLoadingFinished() {}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the stored views when the view is torn down; the fragment itself may stay alive
        // and get a new view later.
        pendingItems.clear();
    }
}
