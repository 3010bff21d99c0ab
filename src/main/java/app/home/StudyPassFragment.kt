/*
 * Builds the study pass screen, which holds a header slider and a list of entries paged in through
 * dashboardViewModel. onCreateView binds the views by hand, and onViewCreated sets up the list
 * adapter before it asks the view model for sliders and the first page. The view model answers
 * through showSliders and showStackList. showStackList reads stackOffset to decide whether to
 * rebuild the list or append to it. stackOffset, stackEmpty and pendingLoad are public fields
 * without accessors, so other classes can read and set them directly.
 */
package app.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CardSliderAdapter
import com.github.islamkhsh.CardSliderViewPager
import app.adapter.ImageSliderAdapter
import app.adapter.StudyPassAdapter as InstructorAdapter2
import interfaces.InstructorListener2
import listener.StudyPassSliderListener
import app.ui.binding.QrMatrixReader as CardSliderBinding
import app.ui.binding.ScreenBinder
import app.helpers.AppHelper
import app.util.ViewFinder
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.model.CourseCategoryItem
import com.tornevo.core.model.SliderModel
import com.tornevo.core.model.StudyPassDataModel
import com.tornevo.dream_classes.R
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView

class StudyPassFragment : BaseFragment(),
    StudyPassSliderListener,
    InstructorListener2 {
    lateinit var binding: ScreenBinder
    private var cache = mutableMapOf<Any, Any>()

    /**
     * This is the page offset passed to getStackList, and showStackList treats INITIAL_PAGE as the
     * first page, on which it rebuilds the list.
     */
    @JvmField var stackOffset = INITIAL_PAGE
    /**
     * Set to true when a page arrives empty; nothing in this class sets it back to false.
     */
    @JvmField var stackEmpty = false
    /**
     * Cleared by showStackList whenever it takes the adapter's last row off.
     */
    @JvmField var pendingLoad = false
    private var scrollListener: ListScrollListener? = null
    lateinit var stackListAdapter: InstructorAdapter2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent, so the root gets no layout params from container.
        val view = inflater.inflate(R.layout.fragment_study_pass, null, false)
        // id always holds the view being looked up next, so if a lookup returns null the exception
        // below names that view; a missing slider, for example, leaves id at R.id.slider.
        var id = R.id.card_slider_layout
        val cardSliderView = ViewFinder.findChildViewById(view, R.id.card_slider_layout) as View?
        if (cardSliderView != null) {
            val cardSlider = CardSliderBinding.bindCardSlider(cardSliderView)
            id = R.id.language_holder
            val languageHolder = ViewFinder.findChildViewById(view, R.id.language_holder) as RelativeLayout?
            if (languageHolder != null) {
                id = R.id.nested_scroll
                val nestedScroll = ViewFinder.findChildViewById(view, R.id.nested_scroll) as NestedScrollView?
                if (nestedScroll != null) {
                    id = R.id.normal_slider
                    val normalSlider = ViewFinder.findChildViewById(view, R.id.normal_slider) as FrameLayout?
                    if (normalSlider != null) {
                        id = R.id.slider
                        val slider = ViewFinder.findChildViewById(view, R.id.slider) as SliderView?
                        if (slider != null) {
                            id = R.id.stacked_recycler
                            val stackedRecycler = ViewFinder.findChildViewById(view, R.id.stacked_recycler) as RecyclerView?
                            if (stackedRecycler != null) {
                                id = R.id.usernamemain
                                val usernameMain = ViewFinder.findChildViewById(view, R.id.usernamemain) as TextView?
                                if (usernameMain != null) {
                                    id = R.id.usernamemain1
                                    val usernameMain1 = ViewFinder.findChildViewById(view, R.id.usernamemain1) as TextView?
                                    if (usernameMain1 != null) {
                                        // Only reached when all eight lookups return a view.
                                        binding = ScreenBinder(
                                            view as LinearLayout, cardSlider, languageHolder, nestedScroll,
                                            normalSlider, slider, stackedRecycler, usernameMain, usernameMain1, 1
                                        )
                                        return binding.getLinearLayout()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its package-qualified resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.secondField as RecyclerView).layoutManager = LinearLayoutManager(context)
        // The adapter must be assigned before showStackList runs, because that method reads
        // stackListAdapter and reading a lateinit before assignment throws.
        stackListAdapter = InstructorAdapter2(requireActivity() as MainActivity).also {
            (binding.secondField as RecyclerView).adapter = it
        }
        dashboardViewModel.fetchStudyPassSlider(this, false)
        // A cached list is shown at once, and a page that arrives while stackOffset is still
        // INITIAL_PAGE clears it again.
        if (!AppHelper.isListEmpty(dashboardViewModel.cachedStackList)) {
            showStackList(dashboardViewModel.cachedStackList as ArrayList<StudyPassDataModel>)
        }

        // Requests the page at stackOffset, and the result comes back through showStackList.
        dashboardViewModel.getStackList(this, stackOffset)
        (binding.sectionItem as NestedScrollView).viewTreeObserver.addOnScrollChangedListener(
            ListScrollListener(
                this,
                3
            ).also { scrollListener = it }
        )
    }

    /**
     * Left empty, so categories passed in are ignored on this screen.
     */
    override fun showCategories(stackCategories: List<CourseCategoryItem>) {
    }

    override fun showSliders(list: List<SliderModel>?) {
        (binding.firstField as SliderView).visibility = if (!ViewFinder.isCardSliderStyle()) View.VISIBLE else View.GONE
        (binding.headerItem as CardSliderBinding).asRelativeLayout().visibility =
            if (ViewFinder.isCardSliderStyle()) View.VISIBLE else View.GONE
        if (!AppHelper.isListEmpty(list)) {
            // The card slider only gets an adapter, while the image slider is set up with its
            // animations and colours and auto-cycles every 10 seconds.
            if (ViewFinder.isCardSliderStyle()) {
                val cardSliderAdapter = CardSliderAdapter(list!!)
                ((binding.headerItem as CardSliderBinding).secondary as CardSliderViewPager).adapter = cardSliderAdapter
            } else {
                (binding.firstField as SliderView).setSliderAdapter(ImageSliderAdapter(activity, list, true))
                (binding.firstField as SliderView).setIndicatorAnimation(IndicatorAnimationType.WORM)
                (binding.firstField as SliderView).setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
                (binding.firstField as SliderView).setAutoCycleDirection(2)
                (binding.firstField as SliderView).setIndicatorSelectedColor(Color.WHITE)
                (binding.firstField as SliderView).setIndicatorUnselectedColor(Color.GRAY)
                (binding.firstField as SliderView).setScrollTimeInSec(10)
                (binding.firstField as SliderView).startAutoCycle()
            }
        }
    }

    override fun showStackList(stackList: ArrayList<StudyPassDataModel>) {
        // INITIAL_PAGE doubles as an item count here: the list is hidden only when the page is
        // empty and the adapter holds no rows.
        if (AppHelper.isListEmpty(stackList) && stackListAdapter.itemCount == INITIAL_PAGE) {
            (binding.secondField as RecyclerView).visibility = View.GONE
        } else {
            // A non-empty adapter loses its last row and pendingLoad is cleared before new rows
            // are handled, and this happens even when the page is empty.
            if (stackListAdapter.itemCount != 0) {
                pendingLoad = false
                stackListAdapter.items.removeAt(stackListAdapter.itemCount - 1)
                // After removeAt, itemCount is the index of the removed row.
                stackListAdapter.notifyItemRemoved(stackListAdapter.itemCount)
            }
            if (!AppHelper.isListEmpty(stackList)) {
                (binding.secondField as RecyclerView).visibility = View.VISIBLE
                // On the first page every current row is dropped, using the count read before
                // clear, and a fixed entry with id "-1" goes in at index 0.
                if (stackOffset == INITIAL_PAGE) {
                    val count = stackListAdapter.itemCount
                    stackListAdapter.items.clear()
                    stackListAdapter.notifyItemRangeRemoved(0, count)
                    stackList.add(
                        0,
                        StudyPassDataModel("-1", "Northwind Academy Official", "").also {
                            // The trailing slash is trimmed so this apiUrl matches the host
                            // compared below.
                            it.apiUrl = "https://api.northwind-academy.example/".removeSuffix("/")
                        }
                    )
                }
                // Drop one extra entry for the default host that carries a picture
                run {
                    val domain = "https://api.northwind-academy.example/".removeSuffix("/")
                    // firstOrNull removes at most one entry per call, and this runs for every
                    // page, not only the first; stackList is the caller's list and is changed in
                    // place.
                    stackList.firstOrNull { it.getApiUrl() == domain && it.getPicture().isNotEmpty() }
                        ?.let { stackList.remove(it) }
                }

                // Rows are appended, so each later page follows the earlier ones.
                stackListAdapter.addItems(stackList)
            } else {
                stackEmpty = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scrollListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnScrollChangedListener(it) }
        // The reference is cleared so the fragment no longer holds the listener of a destroyed
        // view.
        scrollListener = null
        cache.clear()
    }

    companion object {
        /**
         * Zero, used both as the first page offset and as the item count of an empty adapter.
         */
        private const val INITIAL_PAGE = 0
    }
}
