/*
 * Builds and runs the home screen. onCreateView inflates the layout, checks that each required
 * child view is present and wraps them in a binding. onViewCreated gets the view models, requests
 * slider data and featured courses, and fills the tile grid from a saved tile configuration or
 * from a built-in list. Tile taps and menu selections both go through launchTarget, which turns a
 * type string or numeric tile id into an activity launch. The new-UI flag decides which course
 * adapter is filled in onCoursesLoaded and which screen a course tap opens. Views are reached only
 * through binding, so onCreateView must have completed before any other method touches them.
 */
package app.home

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CardSliderAdapter
import app.adapter.ClickDispatcher
import app.adapter.CourseAdapter2
import app.adapter.CourseAdapter4
import app.adapter.GridAdapter
import app.adapter.HomeGridAdapter
import app.adapter.ImageSliderAdapter
import app.helpers.AppHelper
import app.helpers.ImageLoader as DisplayUtils
import app.helpers.GridSpacingDecoration
import app.listener.CategoryCallback
import listeners.CategoryListener
import listener.CategoryListener2
import interfaces.CounsellingFeedListener
import listeners.CouponCallback
import app.callbacks.CourseActionListener
import listeners.HomeActionListener
import listeners.LiveDoubtsFragment
import app.listener.HomeListener
import app.logging.Logger
import app.ui.binding.ActivityNewTestTitleBinding
import app.ui.binding.QrMatrixReader as ViewCardSliderBinding
import app.util.ViewFinder
import com.tornevo.core.activity.AudioActivity
import com.tornevo.core.activity.BlogActivity
import com.tornevo.core.activity.CategorizedCourseActivity
import com.tornevo.core.activity.CounsellingActivity
import com.tornevo.core.activity.CourseActivity
import com.tornevo.core.activity.CurrentAffairsActivity
import com.tornevo.core.activity.CurrentAffairsByteActivity
import com.tornevo.core.activity.DailyQuizActivity
import com.tornevo.core.activity.DoubtActivity
import com.tornevo.core.activity.ExampurStyleCourseActivity
import com.tornevo.core.activity.ExternalBookActivity
import com.tornevo.core.activity.FeedActivity
import com.tornevo.core.activity.FolderCourseDetailActivity
import com.tornevo.core.activity.FolderCourseExploreActivity
import com.tornevo.core.activity.FolderCourseTabContentsActivity
import com.tornevo.core.activity.FolderCoursesActivity
import com.tornevo.core.activity.FolderLevelCoursesActivity
import com.tornevo.core.activity.FreeClassActivity
import com.tornevo.core.activity.JobAlertActivity
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.activity.MockTestPDFActivity
import com.tornevo.core.activity.NavigationLiveClassActivity
import com.tornevo.core.activity.NewBlogActivity
import com.tornevo.core.activity.NoteActivity
import com.tornevo.core.activity.OfflineCenterActivity
import com.tornevo.core.activity.PDFNotesDynamicActivity
import com.tornevo.core.activity.PreviousYearsPaperActivity
import com.tornevo.core.activity.QRScannerActivity
import com.tornevo.core.activity.QuickLinksActivity
import com.tornevo.core.activity.QuizTestSeriesActivity
import com.tornevo.core.activity.ShortsActivity
import com.tornevo.core.activity.StudyMaterialActivity
import com.tornevo.core.activity.SyllabusActivity
import com.tornevo.core.activity.TableActivity
import com.tornevo.core.activity.TeachersActivity
import com.tornevo.core.activity.TestSeriesActivity
import com.tornevo.core.activity.TimeTableVideoActivity
import com.tornevo.core.activity.UploadImageActivity
import com.tornevo.core.activity.YoutubeClassActivity2
import com.tornevo.core.activity.ZoomRecordActivity
import com.tornevo.core.model.CounsellingDataModel
import com.tornevo.core.model.CourseCategoryItem
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CustomOrderModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.FeedDataModel
import com.tornevo.core.model.GridModel
import com.tornevo.core.model.TilesModel
import com.tornevo.core.viewmodel.CounsellingViewModel
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewmodel.DynamicLinksViewModel
import com.tornevo.core.viewmodel.FeedViewModel
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.tornevo.core.viewmodel.SettingViewModel
import com.tornevo.dream_classes.R
import com.github.islamkhsh.CardSliderViewPager
import com.smarteist.autoimageslider.SliderView
import java.util.Locale
import com.google.gson.Gson
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations

/**
 * Implements the listener interfaces that the course adapters, grid adapters, view models and
 * slider code call back into. That is why `this` is passed to each of them in onViewCreated.
 */
class HomeFragment : BaseFragment(), CounsellingFeedListener, CategoryListener2, LiveDoubtsFragment,
    CourseAdapter2.CourseListener, CourseAdapter4.CourseActionListener, HomeListener, CouponCallback, CategoryCallback, CourseActionListener, CategoryListener, HomeActionListener, HomeGridAdapter.ItemClickListener, GridAdapter.OnGridItemClickListener {

    /**
     * Insertion-ordered map that is emptied in onDestroyView, so nothing stored in it lasts past
     * the current view.
     */
    private val cache: MutableMap<Any, Any> = LinkedHashMap()

    /**
     * Created in onViewCreated with ViewModelProvider(this), so it is scoped to this fragment.
     */
    lateinit var settingViewModel: SettingViewModel
    /**
     * Scoped to this fragment. Course categories are requested through it once per onViewCreated.
     */
    lateinit var courseViewModel: CourseViewModel
    /**
     * Assigned only at the end of a successful onCreateView. Any method that reads it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityNewTestTitleBinding
    /**
     * The visible fallback tiles, trimmed to eight entries. Assigned only by buildHomeTiles.
     */
    lateinit var tileItems: ArrayList<GridModel>
    /**
     * The full built-in tile catalogue. It is built fresh on every buildHomeTiles call and is used
     * only as the source list that tileItems is copied from.
     */
    lateinit var totalTiles: ArrayList<GridModel>
    /**
     * Holds featuredFolderCourses, which is reused across onViewCreated and onResume, and
     * selectedCourse, which is written just before each course screen is started.
     */
    lateinit var folderCourseViewModel: FolderCourseViewModel
    /**
     * The adapter used when ViewFinder.isNewUiEnabled() is true. onCoursesLoaded replaces its
     * whole list.
     */
    lateinit var newUICourseAdapter: CourseAdapter2
    /**
     * The adapter used when the new UI is off. onCoursesLoaded clears it and then refills it
     * through addCourses.
     */
    lateinit var courseAdapter: CourseAdapter4
    /**
     * Used only by createDynamicLink, which passes null as the last argument.
     */
    lateinit var dynamicLinksViewModel: DynamicLinksViewModel

    override fun onDiscountApplied(model: DiscountModel?) {

        updatePaymentDetails()
        // paymentsBinding is never set in this fragment
        throw UninitializedPropertyAccessException("lateinit property paymentsBinding has not been initialized")

    }

    /**
     * Opens the feed screen only when the loaded list has entries. Otherwise a short toast is
     * shown, for example "No feed" for the name "Feed".
     */
    override fun onFeedLoaded(feedList: List<FeedDataModel>?) {
        if (AppHelper.isListEmpty(feedList)) showNotAvailableToast("Feed")
        else startActivity(Intent(activityContext, FeedActivity::class.java))

    }

    /**
     * Same pattern as onFeedLoaded: a non-empty list starts the counselling screen, and an empty
     * one shows "No counselling".
     */
    override fun onCounsellingLoaded(counsellingList: List<CounsellingDataModel>) {
        if (AppHelper.isListEmpty(counsellingList)) showNotAvailableToast("Counselling")
        else startActivity(Intent(context, CounsellingActivity::class.java))

    }

    override fun onCategoriesLoaded(categories: MutableList<CourseCategoryItem>?) {
        TODO("Not yet implemented")
    }

    /**
     * Stores the tapped course in the view model before starting the next screen. The new-UI flag
     * picks the explore screen, and the old UI gets the detail screen.
     */
    override fun onCourseClick(course: CourseModel?) {
        folderCourseViewModel.selectedCourse = course
        if (ViewFinder.isNewUiEnabled()) {
            startActivity(Intent(activity, FolderCourseExploreActivity::class.java))
        } else {
            startActivity(Intent(activity, FolderCourseDetailActivity::class.java))
        }
    }

    override fun onCourseShare(course: CourseModel?) {}

    /**
     * Behaves the same as onCourseOpen: stores the course, then opens the tab-contents screen.
     */
    override fun onCourseShare2(course: CourseModel?) {
        folderCourseViewModel.selectedCourse = course
        startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
    }

    /**
     * Builds the share text by joining three string resources, with the link in quotes in the
     * middle. For link L the result is course_get + ` "L" ` + course_get_from(formatted with a
     * fixed name) + download_the. AppHelper.shareAppLogo then shares that text.
     */
    override fun shareCourseLink(link: String?) {
        val s1 = resources.getString(R.string.course_get) + " \"" + link + "\" " + resources.getString(R.string.course_get_from, "Sample Academy Official") + resources.getString(R.string.download_the)
        AppHelper.shareAppLogo(activityContext, s1)
    }

    /**
     * Stores the course and opens the tab-contents screen, the same as onCourseShare2.
     */
    override fun onCourseOpen(course: CourseModel?) {
        folderCourseViewModel.selectedCourse = course
        startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the root's layout_* attributes are not applied against the
        // container. The root must be a LinearLayout because of the cast further down.
        val rootView: View = inflater.inflate(R.layout.fragment_main_home_layout, null, false)
        // Holds the id of the view currently being looked up. If any lookup fails, the error
        // message names exactly that view.
        var id: Int
        id = R.id.card_slider_layout
        // Each required view is looked up in turn, nesting one level deeper each time. The first
        // one that is null skips every remaining lookup and falls through to the throw at the end,
        // with id still set to that view.
        val cardSlider: View? = ViewFinder.findChildViewById(rootView, id)
        if (cardSlider != null) {
            // The card slider container gets its own sub-binding. It becomes binding.cardSlider,
            // which setupSlider shows or hides.
            val implicitView = ViewCardSliderBinding.bindCardSlider(cardSlider)
            id = R.id.courses_recycler
            val coursesRecycler: RecyclerView? = ViewFinder.findChildViewById(rootView, id) as RecyclerView?
            if (coursesRecycler != null) {
                id = R.id.courses_title
                val coursesTitle: TextView? = ViewFinder.findChildViewById(rootView, id) as TextView?
                if (coursesTitle != null) {
                    id = R.id.language_holder
                    val languageHolder: RelativeLayout? = ViewFinder.findChildViewById(rootView, id) as RelativeLayout?
                    if (languageHolder != null) {
                        id = R.id.slider
                        val slider: SliderView? = ViewFinder.findChildViewById(rootView, id) as SliderView?
                        if (slider != null) {
                            id = R.id.tiles_recycler
                            val tilesRecycler: RecyclerView? = ViewFinder.findChildViewById(rootView, id) as RecyclerView?
                            if (tilesRecycler != null) {
                                // This id is resolved through a library's R class rather than the
                                // app's own, so the layout must declare the view with that same
                                // id.
                                id = com.razorpay.R.id.title
                                val title: TextView? = ViewFinder.findChildViewById(rootView, id) as TextView?
                                if (title != null) {
                                    id = R.id.welcome_title
                                    val welcomeTitle: TextView? = ViewFinder.findChildViewById(rootView, id) as TextView?
                                    if (welcomeTitle != null) {
                                        // Reached only when all eight lookups succeeded. The
                                        // binding is stored in the field, and its root, which is
                                        // rootView itself, becomes the fragment's view.
                                        binding = ActivityNewTestTitleBinding(rootView as LinearLayout, implicitView, coursesRecycler,
                                            coursesTitle, languageHolder, slider, tilesRecycler, title, welcomeTitle)
                                        val binding1 = binding.root
                                        return binding1
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its "package:type/name" form. For example, if
        // the slider is missing, the message ends in the slider id's resource name.
        val missingId = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    /**
     * Runs after onViewCreated each time the screen returns to the foreground. It drops
     * NEW_COURSE_FILTER, which launchTarget writes for folder-filter tiles, and blanks
     * SELECTED_STACK, so a filter chosen earlier does not carry over.
     */
    override fun onResume() {
        super.onResume()
        sharedPreferences.edit().remove("NEW_COURSE_FILTER").apply()
        sharedPreferences.edit().putString("SELECTED_STACK", "").apply()
        // With no user name the greeting is hello_blank. Otherwise the first character is
        // upper-cased and the rest lower-cased. For example, "aBC" becomes "Abc", giving "<hello_>
        // Abc!". A one-letter name works too, because substring(1) is then empty.
        if (AppHelper.isNullOrEmpty(userSession.name)) binding.welcomeTitle.setText(
            resources.getString(
                R.string.hello_blank
            )
        )
        else {
            val name = userSession.name
            binding.welcomeTitle.setText(
                String.format(
                    "%s %s!", resources.getString(
                        R.string.hello_
                    ), Html.fromHtml(
                        name.substring(0, 1).uppercase(Locale.getDefault()) +
                                name.substring(1).lowercase(Locale.getDefault())
                    )
                )
            )
        }

        // The else binds to the inner if. With the flag on, an empty cached list triggers a fetch
        // and a filled one is shown again through onCoursesLoaded. With the flag off, nothing
        // happens.
        if (ViewFinder.isFeaturedFolderEnabled()) if (AppHelper.isListEmpty(folderCourseViewModel.featuredFolderCourses)) folderCourseViewModel.getFeaturedFolderCourses(
            this
        )
        else onCoursesLoaded(folderCourseViewModel.featuredFolderCourses)
    }


    /**
     * Lower-cases the feature name with the default locale and prefixes "No ", so "Feed" is shown
     * as "No feed".
     */
    fun showNotAvailableToast(featureName: String) {
        Toast.makeText(
            activity,
            "No ${featureName.lowercase(Locale.getDefault())}",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Fallback tile grid, used when no active tile configuration is saved. The full catalogue is
     * built, copied, and its first eight slots are overwritten with a fixed set on a shared
     * background. It is trimmed to eight, laid out in three columns, saved under HOME_TILES and
     * attached through GridAdapter.
     */
    fun buildHomeTiles() {
        totalTiles = ArrayList()
        tileItems = ArrayList()

        // The last argument of each entry lines up with the numeric ids that launchTarget checks.
        // For example, 1 opens the paid-course screen and 13 opens JobAlertActivity.
        totalTiles.add(GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 1))
        totalTiles.add(GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 16))
        totalTiles.add(GridModel("Featured Classes", R.drawable.ic_featured_classes, R.drawable.youtube_class, 0, 3))
        totalTiles.add(GridModel("Free Classes", R.drawable.ic_free_courses, R.drawable.youtube_class, 0, 2))
        totalTiles.add(GridModel("Test Series", R.drawable.ic_test_series, R.drawable.test_series, 0, 4))
        totalTiles.add(GridModel("Daily Quiz", R.drawable.ic_daily_quiz, R.drawable.daily_quiz, 0, 7))

        totalTiles.add(GridModel("Study Material", R.drawable.ic_study_material, R.drawable.study_material, 0, 5))
        totalTiles.add(GridModel("Current Affairs", R.drawable.ic_current_affairs, R.drawable.current_affair, 0, 6))
        totalTiles.add(GridModel("Job Alerts", R.drawable.ic_job_alerts, R.drawable.job_alert, 0, 13))
        totalTiles.add(GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.previous_year, 0, 11))
        totalTiles.add(GridModel("Notes", R.drawable.ic_notes, R.drawable.notes_gradient, 0, 15))
        totalTiles.add(GridModel("Books", R.drawable.ic_books, R.drawable.test_series, 0, 12))

        totalTiles.add(GridModel("Discussion", R.drawable.ic_discussion, R.drawable.youtube_class, 0, 14))
        totalTiles.add(GridModel("Blog", R.drawable.ic_blog, R.drawable.current_affair, 0, 10))
        totalTiles.add(GridModel("E-Books", R.drawable.ic_e_books, R.drawable.ebooks_bg, 0, 17))
        totalTiles.add(GridModel("QR Code", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 18))
        totalTiles.add(GridModel("Books", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 19))
        totalTiles.add(GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.previous_year, 0, 20))

        totalTiles.add(GridModel("My TimeTable", R.drawable.ic_timetable, R.drawable.timetable, 0, 9))
        totalTiles.add(GridModel("Mock Test PDF", R.drawable.ic_mock_test_pdf, R.drawable.previous_year, 0, 22))
        totalTiles.add(GridModel("Syllabus", R.drawable.ic_syllabus, R.drawable.syllabus_bg, 0, 21))
        totalTiles.add(GridModel("Telegram Group", R.drawable.ic_telegram_group, R.drawable.previous_year, 0, 23))
        totalTiles.add(GridModel("Pen Drive Courses", R.drawable.ic_pen_drive_courses, R.drawable.pen_drive, 0, 24))
        totalTiles.add(GridModel("Google Drive Courses", R.drawable.ic_google_drive_courses, R.drawable.google_drive, 0,25))

        totalTiles.add(GridModel("Teachers", R.drawable.ic_teachers, R.drawable.teachers, 0, 26))
        totalTiles.add(GridModel("Teachers", R.drawable.ic_teachers, R.drawable.teachers, 0, 27))
        totalTiles.add(GridModel("Timetable", R.drawable.ic_pdf_timetable, R.drawable.pdf_timetable_bg, 0, 28))
        totalTiles.add(GridModel("Zoom Classes", R.drawable.ic_zoom_classes, R.drawable.ic_zoom_classes, 0, 30))
        totalTiles.add(GridModel("Free Weekly Tests", R.drawable.ic_quiz_series, R.drawable.daily_quiz, 0, 8))

        totalTiles.add(GridModel("Audio", R.drawable.ic_audio_home, R.drawable.audio_bg, 0, 33))
        totalTiles.add(GridModel("Telegram", R.drawable.ic_previous_year, R.drawable.ic_previous_year, 0, 34))
        totalTiles.add(GridModel("PDF Notes", R.drawable.ic_pdf_dynamic, R.drawable.pdf_notes_dynamic_gradient, 0, 35))
        totalTiles.add(GridModel("", R.drawable.ic_live_batch, R.drawable.live_batch, 0, 36))
        totalTiles.add(GridModel("", R.drawable.ic_live_batch_2, R.drawable.live_batch_2, 0, 41))
        totalTiles.add(GridModel("", R.drawable.ic_live_batch_3, R.drawable.live_batch_3, 0, 49))
        totalTiles.add(GridModel("", R.drawable.ic_live_batch_4, R.drawable.live_batch_4, 0, 50))

        totalTiles.add(GridModel("Books", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 16))
        totalTiles.add(GridModel("External Books", R.drawable.ic_e_books, R.drawable.study_material, 0, 39))
        totalTiles.add(GridModel("Quick Links", R.drawable.ic_quick_links, R.drawable.quick_links_bg, 0, 40))
        totalTiles.add(GridModel("Bytes", R.drawable.ic_current_affairs, R.drawable.bytes_bg, 0, 42))
        totalTiles.add(GridModel("Feed", R.drawable.ic_feed, R.drawable.previous_year, 0, 43))
        totalTiles.add(GridModel("Offline Centres", R.drawable.ic_offline_center, R.drawable.zoom_classes, 0, 44))

        totalTiles.add(GridModel("Counselling", R.drawable.ic_counselling, R.drawable.counselling_bg, 0, 45))
        totalTiles.add(GridModel("REDIRECT", R.drawable.ic_redirect, R.drawable.redirect_bg, 0, 46))
        totalTiles.add(GridModel("Instant Doubts", R.drawable.ic_instant_doubts, R.drawable.instant_doubts_bg, 0, 47))
        totalTiles.add(GridModel("Special Class", R.drawable.ic_special_classes, R.drawable.special_classes_bg, 0, 48))
        totalTiles.add(GridModel("Courses", R.drawable.ic_folder_courses, R.drawable.folder_courses_bg, 0, 52))
        totalTiles.add(GridModel("Video Doubts", R.drawable.ic_video_doubts, R.drawable.video_doubts_bg, 0, 51))

        totalTiles.add(GridModel("Courses", R.drawable.ic_live_batch, R.drawable.live_batch, 0, 53))
        totalTiles.add(GridModel("Courses", R.drawable.ic_live_batch_2, R.drawable.live_batch_2, 0, 54))
        totalTiles.add(GridModel("Courses", R.drawable.ic_live_batch_3, R.drawable.live_batch_3, 0, 56))
        totalTiles.add(GridModel("Courses", R.drawable.ic_live_batch_4, R.drawable.live_batch_4, 0, 57))
        totalTiles.add(GridModel("Courses", R.drawable.ic_live_batch_5, R.drawable.live_batch_5, 0, 59))
        totalTiles.add(GridModel("Folder Level Courses", R.drawable.ic_folder_level_courses, R.drawable.folder_level_courses_bg, 0, 58))

        totalTiles.add(GridModel("Shorts", R.drawable.ic_shorts, R.drawable.shorts_bg, 0, 60))

        // tileItems starts as a full copy of the catalogue, so the index writes below only replace
        // existing slots and cannot go out of range.
        tileItems.addAll(totalTiles)

        // After these writes the order is ids 1, 2, 4, 6, 7, 13, 11, 12. Slots 3 and 4 are written
        // out of order, but each holds its own entry. In three columns that makes rows of 3, 3 and
        // 2.
        tileItems[0] = GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.different_home_bg, 0, 1)
        tileItems[1] = GridModel("Free Classes", R.drawable.ic_free_courses, R.drawable.different_home_bg, 0, 2)
        tileItems[2] = GridModel("Test Series", R.drawable.ic_test_series, R.drawable.different_home_bg, 0, 4)
        tileItems[4] = GridModel("Daily Quiz", R.drawable.ic_daily_quiz, R.drawable.different_home_bg, 0, 7)
        tileItems[3] = GridModel("Current Affairs", R.drawable.ic_current_affairs, R.drawable.different_home_bg, 0, 6)
        tileItems[5] = GridModel("Job Alerts", R.drawable.ic_job_alerts, R.drawable.different_home_bg, 0, 13)
        tileItems[6] = GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.different_home_bg, 0, 11)
        tileItems[7] = GridModel("Books", R.drawable.ic_books, R.drawable.different_home_bg, 0, 12)

        // Keep only the first eight tiles
        while (true) {
            // Removing at index 8 repeatedly shifts the next entry into that slot. The loop ends
            // once exactly eight remain, or at once if there were eight or fewer.
            if (tileItems.size > 8) {
                tileItems.removeAt(8)
            }
            else {
                break
            }
        }

        // Each call adds another spacing decoration to the same RecyclerView, so the spacing is
        // meant for one build per view.
        binding.tilesRecycler.layoutManager = GridLayoutManager(activityContext, 3)
        binding.tilesRecycler.addItemDecoration(GridSpacingDecoration(3, DisplayUtils.getSpacingPx(activityContext, 0)))
        binding.tilesRecycler.setHasFixedSize(true)

        // The eight visible tiles are saved as JSON under HOME_TILES, the same key the configured
        // path writes to.
        sharedPreferences.edit().putString("HOME_TILES", Gson().toJson(tileItems)).apply()
        val gridAdapter = GridAdapter(activityContext, tileItems, this)
        binding.tilesRecycler.adapter = gridAdapter
    }

    /**
     * Clears the map when the view goes away, so it is rebuilt for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cache.clear()
    }

    /**
     * Grid taps carry only an id. The empty type and title mean only the id checks in launchTarget
     * can match.
     */
    override fun onGridItemClicked(id: Int) {
        launchTarget("", "",id)
    }

    /**
     * Order matters here: folderCourseViewModel and courseViewModel must be assigned before the
     * featured-course and category calls below. binding already exists from onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dynamicLinksViewModel = ViewModelProvider(this).get(DynamicLinksViewModel::class.java)
        val counsellingViewModel = ViewModelProvider(this).get(CounsellingViewModel::class.java)
        val feedViewModel = ViewModelProvider(this).get(FeedViewModel::class.java)
        folderCourseViewModel = ViewModelProvider(this).get(FolderCourseViewModel::class.java)
        courseViewModel = ViewModelProvider(this).get(CourseViewModel::class.java)
        settingViewModel = ViewModelProvider(this).get(SettingViewModel::class.java)

        // Slider data is requested with this fragment passed in. setupSlider, called further down,
        // reads sliderRepo.sliderData as it stands at that moment.
        sliderRepo.fetchSliderData(this, false)

        if (ViewFinder.isFeaturedFolderEnabled()) folderCourseViewModel.getFeaturedFolderCourses(this)
        courseViewModel.fetchCourseCategoriesById()
        binding.languageHolder.visibility = View.GONE
        binding.languageHolder.setOnClickListener(ClickDispatcher(this, 16))
        // Both adapters are always created, even though only one is attached. onCoursesLoaded
        // writes to whichever one the new-UI flag selects.
        newUICourseAdapter = CourseAdapter2(this, true, this)
        courseAdapter = CourseAdapter4(this)

        // Both branches use a vertical LinearLayoutManager; only the adapter differs. The flag
        // checked here has to agree with the one in onCoursesLoaded, or courses would go to an
        // adapter that is not displayed.
        if (ViewFinder.isNewUiEnabled()) {
            binding.coursesRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding.coursesRecycler.adapter = newUICourseAdapter
        } else {
            binding.coursesRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding.coursesRecycler.adapter = courseAdapter
        }

        // Shows courses already held by the view model at once, or requests them if the list is
        // empty. The result comes back through onCoursesLoaded.
        if (ViewFinder.isFeaturedFolderEnabled()) {
            if (AppHelper.isListEmpty(folderCourseViewModel.featuredFolderCourses)) {
                folderCourseViewModel.getFeaturedFolderCourses(this)
            } else {
                onCoursesLoaded(folderCourseViewModel.featuredFolderCourses)
            }
        }

        // A missing TILES_CONFIG gives a null string, for which Gson's fromJson returns null. That
        // sends control to the buildHomeTiles fallback.
        val model = Gson().fromJson(
            configPrefs.getString("TILES_CONFIG", null),
            TilesModel::class.java
        )

        model?.let {
            // Only isActive == 1 uses the saved configuration. Any other value falls back to the
            // built-in tiles.
            if (it.isActive == 1) {
                // tileSpan and theme are numeric strings parsed here. For example, a tileSpan of
                // "4" gives a four-column grid with matching spacing.
                binding.tilesRecycler.layoutManager = GridLayoutManager(activityContext, Integer.parseInt(it.tileSpan))

                binding.tilesRecycler.addItemDecoration(
                    GridSpacingDecoration(
                        Integer.parseInt(it.tileSpan),
                        DisplayUtils.getSpacingPx(activityContext, 0)
                    )
                )
                binding.tilesRecycler.setHasFixedSize(true)

                // The unfiltered configured list is saved under HOME_TILES. The adapter, however,
                // gets the list after AppHelper.filterKnownTiles.
                sharedPreferences.edit().putString("HOME_TILES", Gson().toJson(it.tiles)).apply()
                val gridAdapter = HomeGridAdapter(Integer.parseInt(it.theme), this)
                binding.tilesRecycler.adapter = gridAdapter
                // Submitting through the adapter's differ lets it compute item changes instead of
                // resetting the whole list.
                gridAdapter.differ.submitList(AppHelper.filterKnownTiles(it.tiles))
            } else {
                buildHomeTiles()
            }
        } ?: buildHomeTiles()

        setupSlider()

        // A companion field, so other code can call updateGreeting without holding the fragment.
        // It is replaced on every onViewCreated, and reading it before the first assignment
        // throws.
        settingsInterface = object :
            HomeRefreshListener {
            // Same greeting rule as onResume, except the name is formatted by
            // AppHelper.toTitleCase instead of the manual first-letter logic.
            override fun updateGreeting() {
                if (AppHelper.isNullOrEmpty(userSession.name)) binding.welcomeTitle.setText(
                    AppHelper.getStringRes(R.string.hello_blank)
                )
                else binding.welcomeTitle.setText(
                    String.format(
                        "%s %s!",
                        AppHelper.getStringRes(R.string.hello_),
                        AppHelper.toTitleCase(userSession.name)
                    )
                )
            }
        }
    }

    /**
     * Called by the featured-course request and directly from onViewCreated and onResume. An empty
     * result hides both the title and the list, and a non-empty one shows both and fills the
     * adapter that matches the new-UI flag.
     */
    override fun onCoursesLoaded(courses: List<CourseModel?>?) {
        if (!AppHelper.isListEmpty(courses)) {
            binding.coursesTitle.visibility =
                View.VISIBLE
            binding.coursesRecycler.visibility = View.VISIBLE

            // The new-UI adapter gets a mutable copy of the list and then a full refresh, since no
            // item-level change is reported.
            if (ViewFinder.isNewUiEnabled()) {
                newUICourseAdapter.courses = courses!!.toMutableList()
                newUICourseAdapter.notifyDataSetChanged()
            } else {
                // The older adapter receives the list through addCourses, while the new UI adapter
                // has its list replaced and is then notified.
                // Each load brings the whole list (onViewCreated and onResume both load it), so
                // the cards shown before are replaced, not added to.
                courseAdapter.courses.clear()
                courseAdapter.addCourses(courses!!)
            }
        } else {
            binding.coursesTitle.visibility = View.GONE
            binding.coursesRecycler.visibility = View.GONE
        }
    }

    /**
     * The card-slider flag shows exactly one of the two sliders and hides the other. An adapter is
     * attached only when slider data exists, so with no data the visible slider stays empty.
     */
    override fun setupSlider() {
        val imageSliderAdapter: ImageSliderAdapter
        val sliderDataModels = sliderRepo.sliderData
        binding.slider.visibility =
            if (ViewFinder.isCardSliderEnabled()) View.GONE else View.VISIBLE
        binding.cardSlider.asRelativeLayout().visibility = if (ViewFinder.isCardSliderEnabled()) View.VISIBLE else View.GONE
        if (!AppHelper.isListEmpty(sliderDataModels)) {
            if (ViewFinder.isCardSliderEnabled()) {
                // The card slider's pager sits in the sub-binding's secondary view, which is cast
                // to CardSliderViewPager.
                val adapter = CardSliderAdapter(sliderDataModels)
                (binding.cardSlider.secondary as CardSliderViewPager).adapter = adapter
            } else {
                val activity: FragmentActivity? = getActivity()
                // The image slider gets a worm indicator, white selected and gray unselected dots,
                // and 10 seconds per slide. Auto cycling starts only after all settings are
                // applied.
                imageSliderAdapter = ImageSliderAdapter(activity, sliderDataModels, false)
                binding.slider.setSliderAdapter(imageSliderAdapter)
                binding.slider.setIndicatorAnimation(IndicatorAnimationType.WORM)
                binding.slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
                binding.slider.setAutoCycleDirection(
                    2)
                binding.slider.setIndicatorSelectedColor(Color.WHITE)
                binding.slider.setIndicatorUnselectedColor(Color.GRAY)
                binding.slider.setScrollTimeInSec(10)
                binding.slider.startAutoCycle()
            }
        }
    }

    /**
     * The callback stored in the companion. Its only job is to rebuild the welcome text from the
     * current user session.
     */
    interface HomeRefreshListener {
        fun updateGreeting()
    }

    companion object {
        lateinit var settingsInterface: HomeRefreshListener
    }

    /**
     * Maps a type string or a numeric id to an activity. Every check is an independent if, so the
     * intent from the last matching branch is the one started. Menu selections pass id -1 and grid
     * taps pass an empty type, so only one side can match. An id that matches nothing leaves a
     * bare Intent, which startActivity rejects; the catch below then logs it.
     */
    fun launchTarget(type: String, title: String, id: Int) {
        try {
            var intent = Intent()
            // The paid-course tile opens one of two course screens, chosen by the Exampur-style
            // flag.
            if (type == "PAID_COURSES" || id == 1) {
                if (ViewFinder.isExampurStyle()) intent = Intent(activityContext, ExampurStyleCourseActivity::class.java)
                else intent = Intent(activityContext, CourseActivity::class.java)
            }
            if (type == "CATEGORIZED_COURSES" || id == 16) {
                intent = Intent(activityContext, CategorizedCourseActivity::class.java)
            }
            if (type == "FEATURED_CLASSES" || id == 3) {
                intent = Intent(activityContext, NavigationLiveClassActivity::class.java)
                // The title goes through AppHelper.collapseWhitespace before it is attached. Grid
                // taps pass an empty title.
                intent.putExtra("title", AppHelper.collapseWhitespace(title))
            }
            if (type == "FREE_COURSES" || id == 2) {
                intent = Intent(activityContext, FreeClassActivity::class.java)
                intent.putExtra("title", AppHelper.collapseWhitespace(title))
            }
            if (type == "TEST_SERIES" || id == 4) {
                intent = Intent(activityContext, TestSeriesActivity::class.java)
                intent.putExtra("title", AppHelper.collapseWhitespace(title))
            }
            if (type == "DAILY_QUIZ" || id == 7) {
                intent = Intent(activityContext, DailyQuizActivity::class.java)
                intent.putExtra("title", AppHelper.collapseWhitespace(title))
            }
            if (type == "STUDY_MATERIAL" || id == 5) {
                intent = Intent(activityContext, StudyMaterialActivity::class.java)
                intent.putExtra("title", AppHelper.collapseWhitespace(title))
            }
            if (type == "CURRENT_AFFAIRS" || id == 6) {
                intent = Intent(activityContext, CurrentAffairsActivity::class.java)
                intent.putExtra("title", AppHelper.collapseWhitespace(title))
            }
            if (type == "JOB_ALERTS" || id == 13) {
                intent = Intent(activityContext, JobAlertActivity::class.java)
                intent.putExtra("title", AppHelper.collapseWhitespace(title))
            }
            if (type == "PREVIOUS_YEAR" || id == 11) {
                intent = Intent(activityContext, PreviousYearsPaperActivity::class.java)
                intent.putExtra("title", AppHelper.collapseWhitespace(title))
            }
            if (type == "SHORTS" || id == 60) {
                intent = Intent(activityContext, ShortsActivity::class.java)
                intent.putExtra("title", AppHelper.collapseWhitespace(title))
            }
            if (type == "NOTES" || id == 15) {
                intent = Intent(activityContext, NoteActivity::class.java)
                intent.putExtra("title", AppHelper.collapseWhitespace(title))
            }
            if (type == "BOOKS" || id == 12) {
                // Books, e-books, only-books, categorized books and study material all open
                // StudyMaterialActivity. The screens differ only in the isEBook, isBook,
                // categorizedBook and onlyBook extras.
                intent = Intent(activityContext, StudyMaterialActivity::class.java)
                intent.putExtra("title", AppHelper.collapseWhitespace(title))
            }
            if (type == "DISCUSSION" || id == 14) {
                intent = Intent(activityContext, DoubtActivity::class.java)
                // The discussion screen gets isMyDoubt=false and no title.
                intent.putExtra("isMyDoubt", false)
            }
            if (type == "BLOG" || id == 10) {
                intent = Intent(activityContext, BlogActivity::class.java)
                intent.putExtra("title", AppHelper.collapseWhitespace(title))
            }
            if (type == "E_BOOKS" || id == 17) {
                intent = Intent(activityContext, StudyMaterialActivity::class.java)
                intent.putExtra("isEBook", true)
                intent.putExtra("title", AppHelper.collapseWhitespace(title))
            }
            if (type == "ZOOM_CLASSES" || id == 30) {
                intent = Intent(activityContext, ZoomRecordActivity::class.java)
                intent.putExtra("title", AppHelper.collapseWhitespace(title))
            }
            if (type == "ONLY_BOOKS" || id == 19) {
                intent = Intent(activityContext, StudyMaterialActivity::class.java)
                intent.putExtra("isBook", true)
                intent.putExtra("categorizedBook", false)
                intent.putExtra("onlyBook", true)
                intent.putExtra("title", AppHelper.collapseWhitespace(title))
            }

            if (type == "PDF_TIMETABLE" || id == 28) {
                intent = Intent(activityContext, TableActivity::class.java)
                intent.putExtra("title", AppHelper.collapseWhitespace(title))
            }
            if (type == "SYLLABUS" || id == 21) {
                intent = Intent(activityContext, SyllabusActivity::class.java)
                intent.putExtra("title", AppHelper.collapseWhitespace(title))
            }
            if (type == "TEACHERS" || id == 26) {
                intent = Intent(activityContext, TeachersActivity::class.java)
                intent.putExtra("title", AppHelper.collapseWhitespace(title))
            }
            if (type == "TIMETABLE" || id == 31) {
                intent = Intent(activityContext, TimeTableVideoActivity::class.java)
                intent.putExtra("title", AppHelper.collapseWhitespace(title))
            }
            if (type == "AUDIO" || id == 33) {
                intent = Intent(activityContext, AudioActivity::class.java)
                intent.putExtra("title", AppHelper.collapseWhitespace(title))
            }
            if (type == "PDF_DYNAMIC" || id == 35) {
                intent = Intent(activityContext, PDFNotesDynamicActivity::class.java)
                intent.putExtra("title", AppHelper.collapseWhitespace(title))
            }
            if (type == "EXTERNAL_BOOK" || id == 39) {
                intent = Intent(activityContext, ExternalBookActivity::class.java)
                intent.putExtra("title", AppHelper.collapseWhitespace(title))
            }
            if (type == "QUICK_LINKS" || id == 40) {
                intent = Intent(activityContext, QuickLinksActivity::class.java)
                intent.putExtra("title", AppHelper.collapseWhitespace(title))
            }

            if (type == "CURRENT_AFFAIRS_BYTES" || id == 42) {
                intent = Intent(activityContext, CurrentAffairsByteActivity::class.java)
                intent.putExtra("title", AppHelper.collapseWhitespace(title))
            }
            if (type == "NEW_BLOG" || id == 55) {
                intent = Intent(activityContext, NewBlogActivity::class.java)
                intent.putExtra("title", AppHelper.collapseWhitespace(title))
            }
            if (type == "FOLDER_LEVEL_COURSES" || id == 58) {
                intent = Intent(activityContext, FolderLevelCoursesActivity::class.java)
                intent.putExtra("title", AppHelper.collapseWhitespace(title))
            }
            if (type == "FEED" || id == 43) {
                intent = Intent(activityContext, FeedActivity::class.java)
            }
            if (type == "COUNSELLING" || id == 45) {
                intent = Intent(activityContext, CounsellingActivity::class.java)
            }
            // Reuses the paid-course screen, with a flag extra that marks it as the free-paid
            // course list.
            if (type == "FREE_PAID_COURSE" || id == 32) {
                intent = Intent(activityContext, CourseActivity::class.java)
                intent.putExtra("is_paid_free_course", true)
            }
            if (type == "INSTANT_DOUBTS" || id == 47) {
                intent = Intent(activityContext, UploadImageActivity::class.java)
            }
            if (type == "QUIZ_SERIES" || id == 8) {
                intent = Intent(activityContext, QuizTestSeriesActivity::class.java)
                intent.putExtra("title", AppHelper.collapseWhitespace(title))
            }
            if (type == "QR_CODE" || id == 18) {
                intent = Intent(activityContext, QRScannerActivity::class.java)
            }

            if (type == "PREVIOUS_YEAR_WITH_EXAMS" || id == 20) {
                intent = Intent(activityContext, YoutubeClassActivity2::class.java)
            }

            if (type == "MOCK_TEST_PDF" || id == 22) {
                intent = Intent(activityContext, MockTestPDFActivity::class.java)
                intent.putExtra("title", AppHelper.collapseWhitespace(title))
            }

            if (type == "CATEGORIZED_BOOKS" || id == 37) {
                intent = Intent(activityContext, StudyMaterialActivity::class.java)
                intent.putExtra("isBook", true)
                intent.putExtra("categorizedBook", true)
                intent.putExtra("onlyBook", false)
                intent.putExtra("title", AppHelper.collapseWhitespace(title))
            }

            if (type == "OFFLINE_CENTRES" || id == 44) {
                intent = Intent(activityContext, OfflineCenterActivity::class.java)
                intent.putExtra("title", AppHelper.collapseWhitespace(title))
            }

            if (type == "PAID_COURSES_FILTER_ONE" || id == 36) {
                intent = Intent(activityContext, CourseActivity::class.java)
                // The four paid-course filter ids (36, 41, 49, 50) all open CourseActivity with a
                // filter value taken from ViewFinder.
                intent.putExtra("filter", ViewFinder.paidCoursesFilterOne())
            }


            if (type == "PAID_COURSES_FILTER_ONE" || id == 36) {
                intent = Intent(activityContext, CourseActivity::class.java)
                intent.putExtra("filter", ViewFinder.paidCoursesFilterOne())
            }

            if (type == "PAID_COURSES_FILTER_TWO" || id == 41) {
                intent = Intent(activityContext, CourseActivity::class.java)
                intent.putExtra("filter", ViewFinder.paidCoursesFilterTwo())
            }

            if (type == "PAID_COURSES_FILTER_THREE" || id == 49) {
                intent = Intent(activityContext, CourseActivity::class.java)
                intent.putExtra("filter", ViewFinder.paidCoursesFilterThree())
            }

            if (type == "PAID_COURSES_FILTER_FOUR" || id == 50) {
                intent = Intent(activityContext, CourseActivity::class.java)
                intent.putExtra("filter", ViewFinder.paidCoursesFilterFour())
            }

            if (type == "FOLDER_COURSES_FILTER_ONE" || id == 53) {
                // Folder-filter tiles pass their filter through shared preferences rather than as
                // an extra. onResume removes it again when the user comes back home.
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", ViewFinder.folderFilterOne()).apply();
                intent = Intent(activityContext, FolderCoursesActivity::class.java)
            }

            if (type == "FOLDER_COURSES_FILTER_TWO" || id == 54) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", ViewFinder.folderFilterTwo()).apply();
                intent = Intent(activityContext, FolderCoursesActivity::class.java)
            }

            if (type == "FOLDER_COURSES_FILTER_THREE" || id == 56) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", ViewFinder.folderFilterThree()).apply();
                intent = Intent(activityContext, FolderCoursesActivity::class.java)
            }

            if (type == "FOLDER_COURSES_FILTER_FOUR" || id == 57) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", ViewFinder.folderFilterFour()).apply();
                intent = Intent(activityContext, FolderCoursesActivity::class.java)
            }

            if (type == "FOLDER_COURSES_FILTER_FIVE" || id == 59) {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", ViewFinder.folderFilterFive()).apply();
                intent = Intent(activityContext, FolderCoursesActivity::class.java)
            }

            // Launched from activityContext inside the try, so a failure to start is logged rather
            // than thrown to the caller.
            activityContext.startActivity(intent)
        }
        catch (e: Exception) {
            Logger.error(e)
        }
    }


    /**
     * Hands the order to the host's payment flow. The host must be MainActivity. price is parsed
     * as a double and the two selection flags as integers, so "499.0" becomes 499.0 and "1"
     * becomes 1.
     */
    override fun onOrderPlaced(orderModel: CustomOrderModel) {
        (activity as MainActivity).startPayment(
            requireActivity(),
            orderModel.itemId,
            orderModel.itemType,
            orderModel.itemName,
            java.lang.Double.parseDouble(
                orderModel.price
            ),
            Integer.parseInt(
                orderModel.isStudyMaterialSelected
            ),
            Integer.parseInt(
                orderModel.isBookSelected
            )
        )
    }

    /**
     * Menu and category selections pass id -1, which no branch checks, so only the type string
     * decides the target.
     */
    override fun onItemSelected(type: String, title: String) {
        launchTarget(type, title, -1)

    }

    /**
     * Payment state changes and onDiscountApplied both go through updatePaymentDetails.
     */
    override fun onPaymentStateChanged() {
        updatePaymentDetails()
    }

    override fun onHomeEventA() {

    }

    override fun onHomeEventB() {

    }

    /**
     * Forwards to the view model with null as the final argument.
     */
    override fun createDynamicLink(targetId: String?, type: String?, title: String?) {
        dynamicLinksViewModel.generateDynamicLink(targetId, type, title, null)
    }

    override fun onHomeEventC(url: String?) {

    }

    override fun onHomeEventD() {

    }

    /**
     * Delegates to refreshContent.
     */
    override fun onRefreshRequested() {
        refreshContent()
    }

    /**
     * Asks the host activity, which must be a MainActivity, to open its drawer.
     */
    override fun onMenuClicked() {
        (activity as MainActivity).openDrawer()
    }

    override fun onFeedItemClicked(feed: FeedDataModel?) {

    }

}
