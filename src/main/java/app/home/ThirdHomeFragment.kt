/*
 * Builds and drives a home screen that shows a greeting, social links, a banner slider, featured
 * courses, recent videos and a grid of shortcut tiles. onCreateView inflates the layout, looks up
 * every required child view, throws if any is absent, and packs the views into a ThirdHomeBinding;
 * onViewCreated then creates the view models, fills each section and wires the tile grid. Data
 * arrives later through the many listener methods the fragment implements, and each one either
 * updates a section or starts another activity. Because binding and the course adapters are
 * lateinit, onCreateView must run before onViewCreated, and every course callback must read the
 * same UI flag that chose the adapter.
 */
package app.home

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.tornevo.core.activity.GoogleDriveCourseActivity
import com.tornevo.core.activity.HomeStoreActivity
import com.tornevo.core.activity.JobAlertActivity
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.activity.MockTestPDFActivity
import com.tornevo.core.activity.NavigationLiveClassActivity
import com.tornevo.core.activity.NoteActivity
import com.tornevo.core.activity.OfflineCenterActivity
import com.tornevo.core.activity.PDFNotesDynamicActivity
import com.tornevo.core.activity.PreviousYearsPaperActivity
import com.tornevo.core.activity.QRScannerActivity
import com.tornevo.core.activity.QuickLinksActivity
import com.tornevo.core.activity.QuizTestSeriesActivity
import com.tornevo.core.activity.ShortsActivity
import com.tornevo.core.activity.SpecialClassActivity
import com.tornevo.core.activity.StudyMaterialActivity
import com.tornevo.core.activity.SyllabusActivity
import com.tornevo.core.activity.TableActivity
import com.tornevo.core.activity.TeachersActivity
import com.tornevo.core.activity.TestSeriesActivity
import com.tornevo.core.activity.TimeTableVideoActivity
import com.tornevo.core.activity.UploadImageActivity
import com.tornevo.core.activity.VideoDoubtActivity
import com.tornevo.core.activity.YoutubeClassActivity2
import com.tornevo.core.activity.ZoomRecordActivity
import com.tornevo.core.model.AllRecordModel
import com.tornevo.core.model.CounsellingDataModel
import com.tornevo.core.model.CourseCategoryItem
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CustomOrderModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.FeedDataModel
import com.tornevo.core.model.GridModel
import com.tornevo.core.model.SliderModel
import com.tornevo.core.viewmodel.CounsellingViewModel
import com.tornevo.core.viewmodel.DynamicLinksViewModel
import com.tornevo.core.viewmodel.FeedViewModel
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.tornevo.core.viewmodel.RecordedViewModel
import com.tornevo.core.viewmodel.SettingViewModel
import com.tornevo.core.viewmodel.VideoRecordViewModel
import com.tornevo.dream_classes.R
import com.github.islamkhsh.CardSliderViewPager
import com.google.gson.Gson
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView
import app.util.LayoutInflaterUtils
import app.adapter.CardSliderAdapter
import app.adapter.CourseAdapter2
import app.adapter.CourseAdapter4
import app.adapter.DialogHolder
import app.adapter.GridAdapter
import app.adapter.ImageSliderAdapter
import app.adapter.SocialLinksAdapter
import app.helpers.AppHelper
import app.helpers.GridSpacingDecoration
import app.helpers.ImageLoader
import app.ui.binding.QrMatrixReader as CardSliderLayoutBinding
import app.ui.binding.SmallListBinding
import databinding.ThirdHomeBinding
import listeners.CategoryListener
import listener.CategoryListener2
import interfaces.CounsellingFeedListener
import listeners.CouponCallback
import app.callbacks.CourseActionListener
import listeners.HomeActionListener
import listeners.LiveDoubtsFragment
import listener.HlsLinksListener
import d3.VideoCallback
import listener.ScreenStateCallback
import listener.BannerCallback
import listener.ContentCallback
import app.util.ViewFinder
import collections.CollectionUtils
import java.util.Locale

/**
 * The fragment is its own listener for all of these interfaces, so view models and adapters
 * receive `this` and call back into the methods below; any interface added here needs its members
 * implemented in this class.
 */
class ThirdHomeFragment : BaseFragment(), CounsellingFeedListener, LiveDoubtsFragment,
    CategoryListener2,
    CategoryListener,
    HomeActionListener,
    CourseAdapter2.CourseListener,
    CourseAdapter4.CourseActionListener,
    ScreenStateCallback,
    DialogHolder.VideoClickListener,
    CouponCallback,
    BannerCallback,
    ContentCallback,
    VideoCallback,
    CourseActionListener,
    GridAdapter.OnGridItemClickListener {
    companion object {
        /**
         * Passed as the fourth GridModel argument for most tiles; tiles built with a literal 0
         * pass the same value.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * items holds the tiles actually shown and saved, and totalTiles the full catalogue; both are
     * rebuilt on every onViewCreated, and reading either before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var items: ArrayList<GridModel>
    lateinit var totalTiles: ArrayList<GridModel>
    /**
     * Taken from dashboardViewModel.sliderData each time setupSlider runs, so it reflects whatever
     * the dashboard holds at that call.
     */
    lateinit var sliderList: List<SliderModel>

    /**
     * Assigned in onCreateView and read by every other method that touches views, so no view work
     * may happen before onCreateView.
     */
    lateinit var binding: ThirdHomeBinding

    /**
     * All three are assigned in onViewCreated through ViewModelProvider(this), which scopes them
     * to this fragment.
     */
    lateinit var folderCourseViewModel: FolderCourseViewModel
    lateinit var dynamicLinksViewModel: DynamicLinksViewModel
    lateinit var recordedViewModel: RecordedViewModel

    /**
     * Only one of these two adapters is ever initialised, chosen by ViewFinder.isNewUiEnabled() in
     * onViewCreated; touching the other throws, so any code using them must branch on the same
     * flag.
     */
    lateinit var courseAdapter: CourseAdapter4
    lateinit var newUICourseAdapter: CourseAdapter2
    /**
     * Replaced with a new DialogHolder each time showRecentVideos receives a non-empty list.
     */
    lateinit var recentVideosAdapter: DialogHolder
    lateinit var videoRecordViewModel: VideoRecordViewModel

    /**
     * A discount changes what the screen shows, so the whole screen is redrawn through
     * refreshScreen rather than patching one section.
     */
    override fun onDiscountApplied(model: DiscountModel?) {
        refreshScreen()
    }

    /**
     * Builds the text as course_get, the course name in double quotes, the formatted
     * course_get_from string, then download_the; a course named Maths appears as "Maths" between
     * the first two parts, and a null name appears as "null" because String concatenation prints
     * null that way.
     */
    override fun shareCourse(string: String?) {
        val shareText =
            getString(R.string.course_get) + " \"" + string + "\" " + getString(R.string.course_get_from,
                "Example Academy") + getString(R.string.download_the)
        AppHelper.shareAppLogo(fragmentContext, shareText)
    }

    /**
     * Every lookup below either returns the view or throws a NullPointerException naming the
     * missing resource, so a layout edit that drops or renames one of these ids fails here at
     * inflation time rather than later.
     */
    override fun onCreateView(
        inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?
    ): View {
        // Inflated with no parent, so the root's layout_ attributes from the XML are not resolved
        // against the container; the root is later cast to LinearLayout, which throws
        // ClassCastException if the layout root changes type.
        val inflate = inflater.inflate(R.layout.fragment_third_home_layout, null, false)
        val cardSlider = ViewFinder.findChildViewById<View>(inflate, R.id.card_slider_layout)
            ?: throw missingView(inflate, R.id.card_slider_layout)
        // The card slider child is wrapped in its own nested binding, which setupSlider later
        // reads as binding.cardSlider.
        val cardSliderBinding = CardSliderLayoutBinding.bindCardSlider(cardSlider)
        val courseLayout = ViewFinder.findChildViewById<LinearLayout>(inflate, R.id.course_layout)
            ?: throw missingView(inflate, R.id.course_layout)
        val courseRecycler = ViewFinder.findChildViewById<RecyclerView>(inflate, R.id.course_recycler)
            ?: throw missingView(inflate, R.id.course_recycler)
        val getHelp = ViewFinder.findChildViewById<Button>(inflate, R.id.get_help)
            ?: throw missingView(inflate, R.id.get_help)
        val languageHolder = ViewFinder.findChildViewById<RelativeLayout>(inflate, R.id.language_holder)
            ?: throw missingView(inflate, R.id.language_holder)
        val recentVideosLayout = ViewFinder.findChildViewById<LinearLayout>(inflate, R.id.recent_videos_layout)
            ?: throw missingView(inflate, R.id.recent_videos_layout)
        val recentVideosRecycler = ViewFinder.findChildViewById<RecyclerView>(inflate, R.id.recent_videos_reycler)
            ?: throw missingView(inflate, R.id.recent_videos_reycler)
        val slider = ViewFinder.findChildViewById<SliderView>(inflate, R.id.slider)
            ?: throw missingView(inflate, R.id.slider)
        val socials = ViewFinder.findChildViewById<View>(inflate, R.id.socials)
            ?: throw missingView(inflate, R.id.socials)
        // The social icon lookups discard their result; they only check that each icon exists, and
        // onViewCreated fetches the icons again through requireView().findViewById.
        ViewFinder.findChildViewById<ImageView>(socials, R.id.facebook)
            ?: throw missingView(socials, R.id.facebook)
        ViewFinder.findChildViewById<TextView>(socials, R.id.follow_us_text)
            ?: throw missingView(socials, R.id.follow_us_text)
        ViewFinder.findChildViewById<ImageView>(socials, R.id.instagram)
            ?: throw missingView(socials, R.id.instagram)
        ViewFinder.findChildViewById<ImageView>(socials, R.id.linkedin)
            ?: throw missingView(socials, R.id.linkedin)
        ViewFinder.findChildViewById<ImageView>(socials, R.id.socialEmail)
            ?: throw missingView(socials, R.id.socialEmail)
        val socialLayout = ViewFinder.findChildViewById<LinearLayout>(socials, R.id.social_layout)
            ?: throw missingView(socials, R.id.social_layout)
        // The socials include must have a LinearLayout root, or this cast throws
        // ClassCastException.
        val socialsRoot = socials as LinearLayout
        val socialsRecycler = ViewFinder.findChildViewById<RecyclerView>(socials, R.id.socials_recycler)
            ?: throw missingView(socials, R.id.socials_recycler)
        ViewFinder.findChildViewById<ImageView>(socials, R.id.telegram)
            ?: throw missingView(socials, R.id.telegram)
        ViewFinder.findChildViewById<ImageView>(socials, R.id.telephone)
            ?: throw missingView(socials, R.id.telephone)
        ViewFinder.findChildViewById<ImageView>(socials, R.id.twitter)
            ?: throw missingView(socials, R.id.twitter)
        ViewFinder.findChildViewById<ImageView>(socials, R.id.web)
            ?: throw missingView(socials, R.id.web)
        ViewFinder.findChildViewById<ImageView>(socials, R.id.whatsapp)
            ?: throw missingView(socials, R.id.whatsapp)
        ViewFinder.findChildViewById<ImageView>(socials, R.id.youtube)
            ?: throw missingView(socials, R.id.youtube)
        // Packs the socials root, its social_layout and its recycler into the small binding that
        // onViewCreated reads as binding.socials.
        val socialsBinding = SmallListBinding(socialsRoot, socialLayout, socialsRecycler)
        val tilesRecycler = ViewFinder.findChildViewById<RecyclerView>(inflate, R.id.tiles_recycler)
            ?: throw missingView(inflate, R.id.tiles_recycler)
        val usernamemain = ViewFinder.findChildViewById<TextView>(inflate, R.id.usernamemain)
            ?: throw missingView(inflate, R.id.usernamemain)
        val watermarkLayout = ViewFinder.findChildViewById<LinearLayout>(inflate, R.id.watermark_layout)
            ?: throw missingView(inflate, R.id.watermark_layout)
        // Arguments are positional and several share a type (three LinearLayouts, three
        // RecyclerViews), so swapping two of them still compiles but binds the wrong view; keep
        // this order in step with ThirdHomeBinding's constructor.
        binding = ThirdHomeBinding(
            inflate as LinearLayout,
            cardSliderBinding,
            courseLayout,
            courseRecycler,
            getHelp,
            languageHolder,
            recentVideosLayout,
            recentVideosRecycler,
            slider,
            socialsBinding,
            tilesRecycler,
            usernamemain,
            watermarkLayout
        )
        return binding.root
    }

    // Error thrown when a view required by the layout is missing
    private fun missingView(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * Runs on every return to the screen, so the stack key is cleared and the greeting is rebuilt
     * each time, picking up a name that changed while the fragment was paused.
     */
    override fun onResume() {
        super.onResume()
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        sharedPreferences.edit().putString("SELECTED_STACK", "").apply()

        if (!AppHelper.isNullOrEmpty(loginManager.name)) {
            // With hello_ set to "Hello," the format "%s %s!" gives "Hello, " followed by the
            // title-cased login name and "!"; an empty or missing name falls back to hello_blank
            // instead.
            val helloStringFormat = String.format(
                "%s %s!", resources.getString(R.string.hello_), AppHelper.toTitleCase(loginManager.name)
            )
            binding.usernamemain.text = helloStringFormat
        } else {
            binding.usernamemain.text = resources.getString(R.string.hello_blank)
        }
    }

    /**
     * Builds every section in a fixed order: social links, slider and recent-class fetches, the
     * course adapter and courses, the tile grid, and finally the slider and help button. Adapters
     * must be attached before the fetches can deliver data into them.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Each ViewModelProvider(this) lookup returns the fragment-scoped instance, creating it on
        // first use.
        val settingViewModel = ViewModelProvider(this)[SettingViewModel::class.java]
        val counsellingViewModel = ViewModelProvider(this)[CounsellingViewModel::class.java]
        videoRecordViewModel = ViewModelProvider(this)[VideoRecordViewModel::class.java]
        recordedViewModel = ViewModelProvider(this)[RecordedViewModel::class.java]
        val feedViewModel = ViewModelProvider(this)[FeedViewModel::class.java]
        folderCourseViewModel = ViewModelProvider(this)[FolderCourseViewModel::class.java]
        dynamicLinksViewModel = ViewModelProvider(this)[DynamicLinksViewModel::class.java]

        // With social links from the dashboard, the dynamic recycler is shown in a horizontal row
        // and the fixed bottom layout is hidden. Without them, the list and its header are hidden
        // along with each fixed icon.
        if (!AppHelper.isListEmpty(dashboardViewModel.socialLinks)) {
            binding.socials.bottomLayout.visibility = View.GONE
            binding.socials.itemList.visibility = View.VISIBLE
            binding.socials.topLayout.visibility = View.VISIBLE

            val socialLinksAdapter = SocialLinksAdapter(false)
            LayoutInflaterUtils.configureLayout(
                LinearLayoutManager.HORIZONTAL, false, binding.socials.itemList
            )
            binding.socials.itemList.adapter = socialLinksAdapter
            // submitList goes through the adapter's differ, which computes the list changes off
            // the main thread before the rows appear.
            socialLinksAdapter.differ.submitList(dashboardViewModel.socialLinks)
        } else {
            binding.socials.itemList.visibility = View.GONE
            binding.socials.topLayout.visibility = View.GONE

            // requireView() returns the root built in onCreateView and throws
            // IllegalStateException if there is none; these lookups search the whole fragment tree
            // for each icon id.
            requireView().findViewById<ImageView>(R.id.facebook).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.instagram).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.telegram).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.youtube).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.twitter).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.socialEmail).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.telephone).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.whatsapp).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.web).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.linkedin).visibility = View.GONE

            // Each icon gets its own click target: plain ACTION_VIEW intents for most, a mail
            // intent for email, a Telegram helper for telegram, and a dial intent for the phone.
            requireView().findViewById<ImageView>(R.id.facebook)
                .setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(""))) }
            requireView().findViewById<ImageView>(R.id.instagram)
                .setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(""))) }
            requireView().findViewById<ImageView>(R.id.youtube)
                .setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(""))) }
            requireView().findViewById<ImageView>(R.id.telegram)
                .setOnClickListener { AppHelper.openTelegram("", fragmentContext) }
            requireView().findViewById<ImageView>(R.id.twitter)
                .setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(""))) }
            requireView().findViewById<ImageView>(R.id.socialEmail)
                .setOnClickListener { startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))) }
            requireView().findViewById<ImageView>(R.id.whatsapp)
                .setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(""))) }
            requireView().findViewById<ImageView>(R.id.web)
                .setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(""))) }
            requireView().findViewById<ImageView>(R.id.linkedin)
                .setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(""))) }
            requireView().findViewById<ImageView>(R.id.telephone)
                .setOnClickListener {
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // ACTION_DIAL; it is caught here and shown as a toast. The other icons have no
                    // such guard.
                    try {
                        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:")))
                    } catch (e: Exception) {
                        Toast.makeText(requireContext(), "No App Found", Toast.LENGTH_SHORT).show()
                    }
                }
        }
        // The fragment is passed as the listener; setupSlider at the end of this method reads
        // whatever sliderData holds at that moment.
        dashboardViewModel.fetchSliderData(this, false)
        // The fragment is passed as the listener for the recent-class request, and
        // showRecentVideos is the method that fills that section.
        recordedViewModel.getRecentClasses(this, -1)
        binding.languageHolder.visibility = View.GONE

        // The same flag is read again in onCoursesLoaded and onCourseClick, so it must not change
        // between here and those calls, or they would touch the uninitialised adapter.
        if (ViewFinder.isNewUiEnabled()) {
            newUICourseAdapter = CourseAdapter2(this, true, this)
            binding.courseRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding.courseRecycler.adapter = newUICourseAdapter
        } else {
            courseAdapter = CourseAdapter4(this)
            binding.courseRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding.courseRecycler.adapter = courseAdapter
        }

        // Courses already held by the view model are shown straight away. Otherwise they are fetched
        // once, and showCourses is expected to run when the data arrives.
        if (!AppHelper.isListEmpty(folderCourseViewModel.featuredFolderCourses)) {
            // Calling the callback directly reuses the same show-or-hide logic that a network
            // response would trigger.
            onCoursesLoaded(folderCourseViewModel.featuredFolderCourses)
        } else {
            folderCourseViewModel.getFeaturedFolderCourses(this)
        }

        // Builds the full catalogue. Each GridModel takes a title, an icon, a background,
        // DEFAULT_VALUE and a number, and that last number is the same key that onGridItemClicked
        // switches on, so a tile's number decides which screen it opens.
        totalTiles = ArrayList()
        items = ArrayList()
        totalTiles.add(
            GridModel(
                "Paid Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses,
                DEFAULT_VALUE, 1
            )
        )
        totalTiles.add(
            GridModel(
                "Paid Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses,
                DEFAULT_VALUE, 16
            )
        )
        totalTiles.add(
            GridModel(
                "Featured Classes", R.drawable.ic_featured_classes, R.drawable.youtube_class,
                DEFAULT_VALUE, 3
            )
        )
        totalTiles.add(
            GridModel(
                "Free Classes", R.drawable.ic_free_courses, R.drawable.youtube_class,
                DEFAULT_VALUE, 2
            )
        )
        totalTiles.add(
            GridModel(
                "Test Series", R.drawable.ic_test_series, R.drawable.test_series, DEFAULT_VALUE,
                4
            )
        )
        totalTiles.add(
            GridModel(
                "Daily Quiz", R.drawable.ic_daily_quiz, R.drawable.daily_quiz, DEFAULT_VALUE, 7
            )
        )
        totalTiles.add(
            GridModel(
                "Study Material", R.drawable.ic_study_material, R.drawable.study_material,
                DEFAULT_VALUE, 5
            )
        )
        totalTiles.add(
            GridModel(
                "Current Affairs", R.drawable.ic_current_affairs, R.drawable.current_affair,
                DEFAULT_VALUE, 6
            )
        )
        totalTiles.add(
            GridModel(
                "Job Alerts", R.drawable.ic_job_alerts, R.drawable.job_alert, DEFAULT_VALUE, 13
            )
        )
        totalTiles.add(
            GridModel(
                "Previous Year", R.drawable.ic_previous_year, R.drawable.previous_year,
                DEFAULT_VALUE, 11
            )
        )
        totalTiles.add(GridModel("Notes", R.drawable.ic_notes, R.drawable.notes_gradient, 0, 15))
        totalTiles.add(GridModel("Books", R.drawable.ic_books, R.drawable.test_series, 0, 12))
        totalTiles.add(
            GridModel(
                "Discussion", R.drawable.ic_discussion, R.drawable.youtube_class,
                DEFAULT_VALUE, 14
            )
        )
        totalTiles.add(GridModel("Blog", R.drawable.ic_blog, R.drawable.current_affair, 0, 10))
        totalTiles.add(GridModel("E-Books", R.drawable.ic_e_books, R.drawable.ebooks_bg, 0, 17))
        totalTiles.add(GridModel("QR Code", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 18))
        totalTiles.add(GridModel("Books", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 19))
        totalTiles.add(
            GridModel(
                "Previous Year", R.drawable.ic_previous_year, R.drawable.previous_year,
                DEFAULT_VALUE, 20
            )
        )
        totalTiles.add(GridModel("My TimeTable", R.drawable.ic_timetable, R.drawable.timetable, 0, 9))
        totalTiles.add(
            GridModel(
                "Mock Test PDF", R.drawable.ic_mock_test_pdf, R.drawable.previous_year,
                DEFAULT_VALUE, 22
            )
        )
        totalTiles.add(GridModel("Syllabus", R.drawable.ic_syllabus, R.drawable.syllabus_bg, 0, 21))
        totalTiles.add(
            GridModel(
                "Telegram Group", R.drawable.ic_telegram_group, R.drawable.previous_year,
                DEFAULT_VALUE, 23
            )
        )
        totalTiles.add(
            GridModel(
                "Pen Drive Courses", R.drawable.ic_pen_drive_courses, R.drawable.pen_drive,
                DEFAULT_VALUE, 24
            )
        )
        totalTiles.add(
            GridModel(
                "Google Drive Courses", R.drawable.ic_google_drive_courses, R.drawable.google_drive,
                DEFAULT_VALUE, 25
            )
        )
        totalTiles.add(GridModel("Teachers", R.drawable.ic_teachers, R.drawable.teachers, 0, 26))
        totalTiles.add(GridModel("Teachers", R.drawable.ic_teachers, R.drawable.teachers, 0, 27))
        totalTiles.add(
            GridModel(
                "Timetable", R.drawable.ic_pdf_timetable, R.drawable.pdf_timetable_bg,
                DEFAULT_VALUE, 28
            )
        )
        totalTiles.add(
            GridModel(
                "Zoom Classes", R.drawable.ic_zoom_classes, R.drawable.ic_zoom_classes,
                DEFAULT_VALUE, 30
            )
        )
        totalTiles.add(
            GridModel(
                "Free Weekly Tests", R.drawable.ic_quiz_series, R.drawable.daily_quiz,
                DEFAULT_VALUE, 8
            )
        )
        totalTiles.add(GridModel("Audio", R.drawable.ic_audio_home, R.drawable.audio_bg, 0, 33))
        totalTiles.add(
            GridModel(
                "Telegram", R.drawable.ic_previous_year, R.drawable.ic_previous_year,
                DEFAULT_VALUE, 34
            )
        )
        totalTiles.add(
            GridModel(
                "PDF Notes", R.drawable.ic_pdf_dynamic, R.drawable.pdf_notes_dynamic_gradient,
                DEFAULT_VALUE, 35
            )
        )

        totalTiles.add(GridModel("", R.drawable.ic_live_batch, R.drawable.live_batch, 0, 36))
        totalTiles.add(GridModel("", R.drawable.ic_live_batch_2, R.drawable.live_batch_2, 0, 41))
        totalTiles.add(GridModel("", R.drawable.ic_live_batch_3, R.drawable.live_batch_3, 0, 49))
        totalTiles.add(GridModel("", R.drawable.ic_live_batch_4, R.drawable.live_batch_4, 0, 50))
        totalTiles.add(GridModel("Books", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 16))
        totalTiles.add(
            GridModel(
                "External Books", R.drawable.ic_e_books, R.drawable.study_material,
                DEFAULT_VALUE, 39
            )
        )
        totalTiles.add(GridModel("Quick Links", R.drawable.ic_quick_links, R.drawable.quick_links_bg, 0, 40))
        totalTiles.add(GridModel("Bytes", R.drawable.ic_current_affairs, R.drawable.bytes_bg, 0, 42))
        totalTiles.add(GridModel("Feed", R.drawable.ic_feed, R.drawable.previous_year, 0, 43))
        totalTiles.add(
            GridModel(
                "Offline Centres", R.drawable.ic_offline_center, R.drawable.zoom_classes,
                DEFAULT_VALUE, 44
            )
        )
        totalTiles.add(
            GridModel(
                "Counselling", R.drawable.ic_counselling, R.drawable.counselling_bg,
                DEFAULT_VALUE, 45
            )
        )
        totalTiles.add(
            GridModel(
                "REDIRECT", R.drawable.ic_redirect, R.drawable.redirect_bg, DEFAULT_VALUE, 46
            )
        )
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

        // items starts as a copy of the whole catalogue, then its first eight slots are
        // overwritten with the different_home_bg versions. The assignments write distinct indices,
        // so items[3] being set after items[4] does not change the result.
        items.addAll(totalTiles)

        // After these writes the shown order is Paid Courses (1), Free Classes (2), Test Series
        // (4), Current Affairs (6), Daily Quiz (7), Job Alerts (13), Previous Year (11), Books
        // (12). The catalogue must hold at least eight entries, or these index writes throw
        // IndexOutOfBoundsException.
        items[0] = GridModel(
            "Paid Courses", R.drawable.ic_paid_courses, R.drawable.different_home_bg, DEFAULT_VALUE, 1
        )
        items[1] = GridModel(
            "Free Classes", R.drawable.ic_free_courses, R.drawable.different_home_bg,
            DEFAULT_VALUE, 2
        )

        items[2] = GridModel(
            "Test Series", R.drawable.ic_test_series, R.drawable.different_home_bg, DEFAULT_VALUE, 4
        )

        items[4] = GridModel(
            "Daily Quiz", R.drawable.ic_daily_quiz, R.drawable.different_home_bg, DEFAULT_VALUE, 7
        )

        items[3] = GridModel(
            "Current Affairs", R.drawable.ic_current_affairs, R.drawable.different_home_bg,
            DEFAULT_VALUE, 6
        )

        items[5] = GridModel(
            "Job Alerts", R.drawable.ic_job_alerts, R.drawable.different_home_bg, DEFAULT_VALUE, 13
        )

        items[6] = GridModel(
            "Previous Year", R.drawable.ic_previous_year, R.drawable.different_home_bg,
            DEFAULT_VALUE, 11
        )

        items[7] = GridModel(
            "Books", R.drawable.ic_books, R.drawable.different_home_bg, DEFAULT_VALUE, 12
        )
        // Trims items to exactly eight tiles by removing index 8 until nothing follows it; with
        // the 55 catalogue entries above, that is 47 removals. totalTiles keeps all 55.
        while (items.size > 8) {
            items.removeAt(8)
        }

        // Three columns give 3, 3 and 2 tiles for the eight items. The spacing decoration is also
        // told 3 spans, so the two numbers must change together.
        binding.tilesRecycler.layoutManager = GridLayoutManager(context, 3)
        val decoration = GridSpacingDecoration(3, ImageLoader.getSpacing(fragmentContext, 0))
        // The decoration is added to the RecyclerView created by this view inflation; a recreated
        // view gets a fresh recycler, so decorations do not pile up.
        binding.tilesRecycler.addItemDecoration(decoration)
        binding.tilesRecycler.setHasFixedSize(true)

        val spEditor = sharedPreferences.edit()
        val gson = Gson()
        // Stores the eight displayed tiles as a Gson JSON array under HOME_TILES, overwritten on
        // every onViewCreated.
        spEditor.putString("HOME_TILES", gson.toJson(items)).apply()

        // The adapter receives the trimmed items list and reports taps back through
        // onGridItemClicked.
        val adapter = GridAdapter(context, items, this)
        binding.tilesRecycler.adapter = adapter

        setupSlider()
        binding.getHelp.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(""))) }
    }

    /**
     * The argument is compared with the tile numbers from the catalogue, not with adapter
     * positions. For the eight shown tiles the keys are 1, 2, 4, 6, 7, 13, 11 and 12, so tapping
     * Books (12) runs the shared 5, 12 branch. A number with no branch, such as 29, does nothing
     * because the when has no else.
     */
    override fun onGridItemClicked(position: Int) {
        when (position) {
            // Tile 1 opens one of two course screens depending on ViewFinder.useExampurStyle().
            1 -> startActivity(
                if (ViewFinder.useExampurStyle()) Intent(
                    context, ExampurStyleCourseActivity::class.java
                ) else Intent(context, CourseActivity::class.java)
            )

            2 -> startActivity(Intent(context, FreeClassActivity::class.java))
            3 -> startActivity(Intent(context, NavigationLiveClassActivity::class.java))
            4 -> startActivity(Intent(context, TestSeriesActivity::class.java))
            5, 12 -> startActivity(Intent(context, StudyMaterialActivity::class.java))
            6 -> startActivity(Intent(context, CurrentAffairsActivity::class.java))
            7 -> startActivity(Intent(context, DailyQuizActivity::class.java))
            8 -> startActivity(Intent(context, QuizTestSeriesActivity::class.java))
            9, 31 -> startActivity(Intent(context, TimeTableVideoActivity::class.java))
            10 -> startActivity(Intent(context, BlogActivity::class.java))
            11 -> startActivity(Intent(context, PreviousYearsPaperActivity::class.java))

            13 -> startActivity(Intent(context, JobAlertActivity::class.java))
            14 -> {
                val intent = Intent(context, DoubtActivity::class.java)
                intent.putExtra("isMyDoubt", false)
                startActivity(intent)
            }

            15 -> startActivity(Intent(context, NoteActivity::class.java))
            16 -> startActivity(Intent(context, CategorizedCourseActivity::class.java))
            // The three StudyMaterialActivity branches differ only in extras: 17 sets isEBook, 19
            // asks for uncategorised books only, and 37 asks for categorised books with onlyBook
            // false.
            17 -> {
                val intent = Intent(context, StudyMaterialActivity::class.java)
                intent.putExtra("isEBook", true)
                startActivity(intent)
            }

            18 -> startActivity(Intent(context, QRScannerActivity::class.java))
            19 -> {
                val intent = Intent(context, StudyMaterialActivity::class.java)
                intent.putExtra("isBook", true)
                intent.putExtra("categorizedBook", false)
                intent.putExtra("onlyBook", true)
                startActivity(intent)
            }

            20 -> startActivity(Intent(context, YoutubeClassActivity2::class.java))
            21 -> startActivity(Intent(context, SyllabusActivity::class.java))
            22 -> startActivity(Intent(context, MockTestPDFActivity::class.java))
            23 -> AppHelper.openTelegram("", fragmentContext)
            24 -> startActivity(Intent(context, HomeStoreActivity::class.java))
            25 -> startActivity(Intent(context, GoogleDriveCourseActivity::class.java))
            26 -> startActivity(Intent(context, TeachersActivity::class.java))
            27 -> {
                val intent = Intent(context, TestSeriesActivity::class.java)
                intent.putExtra("CTET", true)
                startActivity(intent)
            }

            28 -> startActivity(Intent(context, TableActivity::class.java))
            30 -> startActivity(Intent(context, ZoomRecordActivity::class.java))
            // Opens the regular course screen with the is_paid_free_course extra set, unlike tile
            // 1, which passes no extras.
            32 -> {
                val intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("is_paid_free_course", true)
                startActivity(intent)
            }

            33 -> startActivity(Intent(context, AudioActivity::class.java))
            34 -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("")))
            35 -> startActivity(Intent(context, PDFNotesDynamicActivity::class.java))
            // Tiles 36, 41, 49 and 50 all open CourseActivity, each with a different filter string
            // from ViewFinder under the filter extra.
            36 -> {
                val intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("filter", ViewFinder.liveBatchFilter())
                startActivity(intent)
            }

            37 -> {
                val intent = Intent(context, StudyMaterialActivity::class.java)
                intent.putExtra("isBook", true)
                intent.putExtra("categorizedBook", true)
                intent.putExtra("onlyBook", false)
                startActivity(intent)
            }

            39 -> startActivity(Intent(context, ExternalBookActivity::class.java))
            40 -> startActivity(Intent(context, QuickLinksActivity::class.java))
            41 -> {
                val intent2 = Intent(context, CourseActivity::class.java)
                intent2.putExtra("filter", ViewFinder.getFilterLiveBatch2())
                startActivity(intent2)
            }

            42 -> startActivity(Intent(context, CurrentAffairsByteActivity::class.java))
            43 -> startActivity(Intent(context, FeedActivity::class.java))
            44 -> startActivity(Intent(context, OfflineCenterActivity::class.java))
            45 -> startActivity(Intent(context, CounsellingActivity::class.java))
            46 -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(""))
                intent.putExtra("url", "")
                startActivity(intent)
            }

            47 -> startActivity(Intent(context, UploadImageActivity::class.java))
            48 -> startActivity(Intent(context, SpecialClassActivity::class.java))
            49 -> {
                val intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("filter", ViewFinder.getFilterLiveBatch3())
                startActivity(intent)
            }

            50 -> {
                val intent = Intent(context, CourseActivity::class.java)
                intent.putExtra("filter", ViewFinder.getFilterLiveBatch4())
                startActivity(intent)
            }

            51 -> startActivity(Intent(context, VideoDoubtActivity::class.java))
            52 -> startActivity(Intent(context, FolderCoursesActivity::class.java))
            // Tiles 53 to 59 pass their filter through shared preferences rather than an intent
            // extra. apply() updates the in-memory value before startActivity, so the next screen
            // reads the new filter. Tile 52 writes nothing, so an earlier tap's filter stays in
            // place for it.
            53 -> {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", ViewFinder.folderCoursesFilter())
                    .apply()
                startActivity(Intent(context, FolderCoursesActivity::class.java))
            }

            54 -> {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", ViewFinder.folderFilterTwo())
                    .apply()
                startActivity(Intent(context, FolderCoursesActivity::class.java))
            }

            56 -> {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", ViewFinder.folderFilterThree())
                    .apply()
                startActivity(Intent(context, FolderCoursesActivity::class.java))
            }

            57 -> {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", ViewFinder.folderFilterFour())
                    .apply()
                startActivity(Intent(context, FolderCoursesActivity::class.java))
            }

            58 -> startActivity(Intent(context, FolderLevelCoursesActivity::class.java))
            59 -> {
                sharedPreferences.edit().putString("NEW_COURSE_FILTER", ViewFinder.folderFilterFive())
                    .apply()
                startActivity(Intent(context, FolderCoursesActivity::class.java))
            }
            60 -> startActivity(Intent(context, ShortsActivity::class.java))
        }
    }




    /**
     * Shows exactly one of the two sliders, chosen by ViewFinder.isCardSliderEnabled(), and gives
     * it a new adapter over sliderList on each call, replacing any earlier one.
     */
    override fun setupSlider() {
        sliderList = dashboardViewModel.sliderData
        binding.slider.visibility = if (ViewFinder.isCardSliderEnabled()) View.GONE else View.VISIBLE
        binding.cardSlider.asRelativeLayout()
            .visibility = if (ViewFinder.isCardSliderEnabled()) View.VISIBLE else View.GONE

        if (ViewFinder.isCardSliderEnabled()) {
            // The card slider's secondary view must be a CardSliderViewPager, or this cast throws
            // ClassCastException.
            val adapter = CardSliderAdapter(sliderList)
            (binding.cardSlider.secondary as CardSliderViewPager).adapter = adapter
        } else {
            // The image slider cycles by itself every 10 seconds, with a white indicator for the
            // current page and gray for the others.
            val adapter = ImageSliderAdapter(activity, sliderList, false)
            binding.slider.setSliderAdapter(adapter)
            binding.slider.setIndicatorAnimation(IndicatorAnimationType.WORM)
            binding.slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
            binding.slider.setAutoCycleDirection(2)
            binding.slider.setIndicatorSelectedColor(Color.WHITE)
            binding.slider.setIndicatorUnselectedColor(Color.GRAY)
            binding.slider.setScrollTimeInSec(10)
            binding.slider.startAutoCycle()
        }
    }

    /**
     * A pull-to-refresh or similar request redraws the whole screen, the same as
     * onDiscountApplied.
     */
    override fun onRefresh() {
        refreshScreen()
    }

    /**
     * No action is taken for this callback, so loaded categories do not change this screen.
     */
    override fun onCategoriesLoaded(categories: List<CourseCategoryItem>?) {

    }

    override fun onLoadingStarted() {

    }

    override fun onDataCleared() {

    }

    /**
     * Passes the share details to the dynamic-link view model with null as the fourth argument;
     * the result is handled inside that view model.
     */
    override fun generateShareLink(imageUrl: String?, title: String?, description: String?) {
        dynamicLinksViewModel.generateDynamicLink(
            imageUrl, title, description, null
        )
    }

    override fun onStatusChanged(status: String?) {

    }

    /**
     * The course is stored on folderCourseViewModel before the activity starts; onCourseOpen
     * follows the same two steps in the same order.
     */
    override fun onCourseShare2(course: CourseModel?) {
        folderCourseViewModel.setSelectedCourse(course)
        startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
    }

    /**
     * An empty result shows the toast "No counselling" and opens nothing.
     */
    override fun onCounsellingLoaded(list: List<CounsellingDataModel>) {
        if (AppHelper.isListEmpty(list)) {
            showEmptyToast("Counselling")
        } else {
            startActivity(Intent(context, CounsellingActivity::class.java))
        }
    }

    /**
     * A null or empty list hides the whole course section. Otherwise the adapter created in
     * onViewCreated under the same UI flag receives the courses; calling this before onViewCreated
     * throws because neither adapter is initialised yet.
     */
    override fun onCoursesLoaded(courses: List<CourseModel>?) {
        if (!AppHelper.isListEmpty(courses)) {
            binding.courseLayout.visibility = View.VISIBLE
            if (ViewFinder.isNewUiEnabled()) {
                newUICourseAdapter.setCourses(courses!!)
            } else {
                courseAdapter.addCourses(courses!!)
            }
        } else {
            binding.courseLayout.visibility = View.GONE
        }
    }

    override fun onCourseOpen(course: CourseModel?) {
        folderCourseViewModel.setSelectedCourse(course)
        startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
    }

    override fun onBannerClosed() {

    }

    /**
     * Delegates to the video record view model, passing the caller's listener through together
     * with the fragment.
     */
    override fun loadHlsLinks(url: String?, listener: HlsLinksListener?) {
        videoRecordViewModel.getHlsLinks(url, listener, this)
    }

    /**
     * Reloading is handed to reloadContent, which is separate from the refreshScreen path used by
     * onRefresh.
     */
    override fun onReload() {
        reloadContent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Lowercases the entity with the default locale, so "Feed" becomes "No feed".
     */
    fun showEmptyToast(entity: String) {
        Toast.makeText(activity, "No " + entity.lowercase(Locale.getDefault()), Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Assumes the host activity is MainActivity; any other host throws ClassCastException here.
     * startOrderPayment relies on the same assumption.
     */
    override fun onDrawerOpen() {
        (activity as MainActivity).openDrawer()
    }

    override fun onCourseShare(course: CourseModel?) {

    }

    /**
     * Forwards the video id and view count to the view model, with the fragment passed as the
     * first argument.
     */
    override fun recordVideoView(videoId: String?, count: Int) {
        videoRecordViewModel.updateVideoViews(this, videoId, count)
    }

    /**
     * Rebuilds the section on each call: a new Dialog, a new DialogHolder and a horizontal grid
     * three rows tall. The list is copied into an ArrayList before notifyDataSetChanged redraws
     * all rows. An empty list hides the section.
     */
    override fun showRecentVideos(list: List<AllRecordModel>) {
        if (!AppHelper.isListEmpty(list)) {
            binding.recentVideosLayout.visibility = View.VISIBLE
            val dialog = Dialog(fragmentContext)
            recentVideosAdapter =
                DialogHolder(this, dialog, fragmentContext, this, requireActivity())
            binding.recentVideosRecycler.layoutManager =
                GridLayoutManager(fragmentContext, 3, RecyclerView.HORIZONTAL, false)
            binding.recentVideosRecycler.adapter = recentVideosAdapter
            recentVideosAdapter.items = CollectionUtils.toArrayList(list)
            recentVideosAdapter.notifyDataSetChanged()
        } else {
            binding.recentVideosLayout.visibility = View.GONE
        }
    }

    override fun onFeedItemClicked(feed: FeedDataModel?) {

    }

    /**
     * Returns true only when ACTIVATE_SCREENSHOT is false or absent and the window lacks
     * FLAG_SECURE. If either the preference is true or the flag is set, the result is false.
     */
    override fun isScreenshotAllowed(): Boolean {
        val flags = requireActivity().window.attributes.flags
        return !sharedPreferences.getBoolean(
            "ACTIVATE_SCREENSHOT", false
        ) && (flags and WindowManager.LayoutParams.FLAG_SECURE) == 0
    }

    override fun onRetry() {

    }

    /**
     * Only stores the record on the view model; nothing is opened from here.
     */
    override fun onRecordSelected(allRecordModel: AllRecordModel) {
        videoRecordViewModel.setSelectedRecordVideo(allRecordModel)
    }

    /**
     * Stores the course first, then opens the explore screen under the new UI or the detail screen
     * otherwise, using the same flag that chose the course adapter.
     */
    override fun onCourseClick(model: CourseModel?) {
        folderCourseViewModel.setSelectedCourse(model)
        if (ViewFinder.isNewUiEnabled()) {
            startActivity(Intent(activity, FolderCourseExploreActivity::class.java))
        } else {
            startActivity(Intent(activity, FolderCourseDetailActivity::class.java))
        }
    }

    /**
     * Forwards the order to MainActivity's payment flow. The price is converted to Double, and the
     * study-material and book selections are converted to Int, before being passed on.
     */
    override fun startOrderPayment(orderModel: CustomOrderModel) {
        (activity as MainActivity).startPayment(
            requireActivity(),
            orderModel.itemId,
            orderModel.itemType,
            orderModel.itemName,
            orderModel.price.toDouble(),
            orderModel.isStudyMaterialSelected.toInt(),
            orderModel.isBookSelected.toInt()
        )
    }

    /**
     * Like onCounsellingLoaded, an empty result shows a "No feed" toast, and a non-empty one opens
     * FeedActivity.
     */
    override fun onFeedLoaded(feeds: List<FeedDataModel>?) {
        if (AppHelper.isListEmpty(feeds)) {
            showEmptyToast("Feed")
        } else {
            startActivity(Intent(fragmentContext, FeedActivity::class.java))
        }
    }
}
