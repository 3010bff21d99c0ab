/*
 * Shows one test series: its header with price and features, its list of test titles, and a
 * purchase bottom sheet. A tapped title is sent to the right test screen. The fragment registers
 * itself as the callback for TestSeriesViewModel, which reports back through showSelectedSeries,
 * showTestTitles, showEmptyState and the attempt and reattempt hooks, while PaymentViewModel holds
 * the discount state used by the sheet. A tap runs from onTestTitleClicked through a test mode
 * choice and an optional password dialog to selectAndOpenTest. From there it goes straight to
 * openTest or through the view model's attempt fetch. Fields such as openDirectly, testSeriesModel
 * and the view model's testMode carry state between these steps, so the order in which they are
 * set matters.
 */
package app.home

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.tornevo.core.activity.TestActivity
import com.tornevo.core.activity.TestSectionActivity
import com.tornevo.core.activity.WebViewActivity
import listeners.CouponCallback
import listeners.TelegramItemListener
import listeners.TestAttemptListener
import listeners.TestResumeListener
import listeners.TestSeriesCallback as TestSeriesListener
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.MarketingNotification
import com.tornevo.core.model.PaymentDetailsModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.model.QuizTestSeriesDataModel
import com.tornevo.core.model.TestPaperModel
import com.tornevo.core.model.TestPdfModel
import com.tornevo.core.model.TestSeriesModel
import com.tornevo.core.model.TestSubjectiveModel
import com.tornevo.core.model.TestTitleModel
import com.tornevo.core.viewmodel.PaymentViewModel
import com.tornevo.core.viewmodel.TestSeriesViewModel
import com.tornevo.dream_classes.R
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog

import app.adapter.TestTitleAdapter
import app.adapter.PasswordSubmitListener
import app.adapter.ClickDispatcher
import app.helpers.AppHelper
import app.helpers.LoginManager
import app.listeners.TestTitleClickListener
import app.listeners.ActionClickListener
import app.logging.Logger
import reminders.ReminderScheduler
import app.util.ViewFinder
import app.ui.binding.ContentBinding
import app.ui.binding.DialogBinding
import app.ui.binding.PaymentsDialogBinding
import app.ui.binding.AudioItemBinding

import java.util.ArrayList
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * One instance serves as listener for the view models, the adapter, the coupon flow and the
 * attempt flow at once, so every callback below reads and writes the same fields.
 */
class TestTitleFragment : BaseFragment(), TelegramItemListener, CouponCallback, TestAttemptListener, TestResumeListener,
    TestTitleAdapter.TestTitleAdapterListener {
 
    
    /**
     * Read once from preferences in onViewCreated. The value -1 means no quiz series, and onResume
     * then reloads through fetchTestTitle instead of fetchQuizTestTitles.
     */
    @JvmField var testSeriesId: Int = -1
    /**
     * Set on every onTestTitleClicked and read later in selectAndOpenTest, so the choice made at
     * tap time still holds after the password dialog closes.
     */
    private  var openDirectly = false

    
    private val cache = mutableMapOf<Any, Any>()

    lateinit var testSeriesViewModel: TestSeriesViewModel
    /**
     * Assigned only in showSelectedSeries within this class. The adapter, the footer logic, the
     * purchase sheet and openTest all read it, and a read before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var testSeriesModel: TestSeriesModel
    /**
     * Full copy of the last list given to showTestTitles, even when the adapter is shown only its
     * first 15 entries.
     */
    lateinit var recyclerList: MutableList<TestTitleModel>
    lateinit var recyclerAdapter: TestTitleAdapter
    /**
     * Binding of the most recently built purchase sheet. onDiscountApplied writes into it, so
     * showPurchaseSheet must have inflated it first.
     */
    lateinit var paymentsBinding: PaymentsDialogBinding
    private lateinit var testSeriesListener: TestSeriesListener
    private lateinit var seriesFragment: TestTitleFragment
    lateinit var testTitleFragment: TestTitleFragment
    /**
     * Null until the first showPurchaseSheet, then replaced by a new dialog on every call.
     * dismissPurchaseSheet checks it for null before use.
     */
    @JvmField var purchaseSheet: BottomSheetDialog? = null
    @JvmField var isPurchased: String? = null
    @JvmField var subjectId: String? = null
    @JvmField var testTitleId: String? = null
    /**
     * Purchase status passed to the adapter only when no stack is selected and isPurchased is
     * null.
     */
    private var stackPurchaseStatus: String? = null
    lateinit var binding: ContentBinding
    private var isVisibleToUser = false
    /**
     * Raised by markForReload and consumed by the next onResume, so one request causes exactly one
     * refetch.
     */
    private var needsReload = false

    companion object {
        /**
         * Zero. It serves both as the start index of the capped sublist and as the mode argument
         * to getSharedPreferences.
         */
        const val DEFAULT_MODE = 0
    }

    /**
     * Wires both view models and pulls the one-shot series id from preferences. It then asks for
     * the selected series, builds the adapter and attaches the refresh, click and scroll
     * listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException unless the host activity implements TestSeriesListener.
        testSeriesListener = activity as TestSeriesListener
        seriesFragment = this
        testTitleFragment = this
        paymentViewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
        testSeriesViewModel = ViewModelProvider(this).get(TestSeriesViewModel::class.java)
        try {
            // The stored id is reset to -1 right after reading, so only the first fragment to read
            // it gets it. If reading fails, testSeriesId keeps its -1 default.
            testSeriesId = prefs.getInt("TEST_SERIES_ID", -1)
            prefs.edit().putInt("TEST_SERIES_ID", -1).apply()
        } catch (ignored: Exception) {
        }
        testSeriesViewModel.getSelectedTestSeries(this)

        // With a stack selected, the status comes from preferences with "0" as the default.
        // Otherwise isPurchased wins, and stackPurchaseStatus is used only when isPurchased is
        // null.
        val recyclerStackStatus =
            if (AppHelper.hasSelectedStack()) prefs.getString("STACK_PURCHASE_STATUS", "0") else isPurchased ?: stackPurchaseStatus
        // Reads testSeriesModel, so showSelectedSeries must already have assigned it when this
        // line runs.
        recyclerAdapter = TestTitleAdapter(activity, this, testSeriesModel, this, recyclerStackStatus)
        recyclerAdapter.setup()
        (binding.listContainer as RecyclerView).layoutManager = LinearLayoutManager(getContext())
        (binding.listContainer as RecyclerView).adapter = recyclerAdapter
        // Renders whatever titles the view model already holds, with empty PDF and subjective
        // lists, before any refresh takes place.
        showTestTitles(testSeriesViewModel.testTitles, ArrayList(), ArrayList())
        (binding.dividerThree as SwipeRefreshLayout).setOnRefreshListener { fetchTestTitles() }
        // The refresh listener set just above refetches through fetchTestTitles. Each click
        // listener gets this fragment plus a code that selects what it does.
        binding.bodyLayout.setOnClickListener(TestSeriesClickListener(this, DEFAULT_MODE))
        binding.actionLayout.setOnClickListener(PurchaseClickListener(this, 0))
        binding.pagerContainer.viewTreeObserver.addOnScrollChangedListener(ScrollChangeListener(this))
    }

    /**
     * Inflates the layout, then looks up each required child in a fixed order, nesting one level
     * per lookup. ContentBinding is built and the root returned only when all twenty views are
     * found.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null parent with attachToRoot false leaves attaching the view to the fragment
        // machinery.
        val inflate = inflater.inflate(R.layout.fragment_new_test_title_layout, null, false)
        // id always holds the view currently being looked up. When any lookup returns null, the
        // exception after the nested blocks names that exact view; for example, a missing
        // swipe_refresh reports the swipe_refresh resource name.
        var id = R.id.buy_now
        val findViewById = ViewFinder.findChildViewById(inflate, id) as LinearLayout?
        if (findViewById != null) {
            id = R.id.feature_1
            val findViewById2 = ViewFinder.findChildViewById(inflate, id) as TextView?
            if (findViewById2 != null) {
                id = R.id.feature_2
                val findViewById3 = ViewFinder.findChildViewById(inflate, id) as TextView?
                if (findViewById3 != null) {
                    id = R.id.feature_3
                    val findViewById4 = ViewFinder.findChildViewById(inflate, id) as TextView?
                    if (findViewById4 != null) {
                        id = R.id.fragment_container
                        val findViewById5 = ViewFinder.findChildViewById(inflate, id) as FrameLayout?
                        if (findViewById5 != null) {
                            id = R.id.mock_test_layout
                            val findViewById6 = ViewFinder.findChildViewById(inflate, id) as LinearLayout?
                            if (findViewById6 != null) {
                                id = R.id.name
                                val findViewById7 = ViewFinder.findChildViewById(inflate, id) as TextView?
                                if (findViewById7 != null) {
                                    id = R.id.nested_scroll
                                    val findViewById8 = ViewFinder.findChildViewById(inflate, id) as NestedScrollView?
                                    if (findViewById8 != null) {
                                        id = R.id.no_data_image
                                        val findViewById9 = ViewFinder.findChildViewById(inflate, id) as ImageView?
                                        if (findViewById9 != null) {
                                            id = R.id.no_data_layout
                                            val findViewById10 = ViewFinder.findChildViewById(inflate, id) as RelativeLayout?
                                            if (findViewById10 != null) {
                                                id = R.id.no_data_text
                                                val findViewById11 = ViewFinder.findChildViewById(inflate, id) as TextView?
                                                if (findViewById11 != null) {
                                                    id = R.id.no_network_layout
                                                    val findViewById12 = ViewFinder.findChildViewById(inflate, id) as LinearLayout?
                                                    if (findViewById12 != null) {
                                                        id = R.id.offer_price
                                                        val findViewById13 = ViewFinder.findChildViewById(inflate, id) as TextView?
                                                        if (findViewById13 != null) {
                                                            id = R.id.package_image
                                                            val findViewById14 = ViewFinder.findChildViewById(inflate, id) as ImageView?
                                                            if (findViewById14 != null) {
                                                                id = R.id.price
                                                                val findViewById15 = ViewFinder.findChildViewById(inflate, id) as TextView?
                                                                if (findViewById15 != null) {
                                                                    id = R.id.share
                                                                    val findViewById16 = ViewFinder.findChildViewById(inflate, id) as ImageButton?
                                                                    if (findViewById16 != null) {
                                                                        id = R.id.share_layout
                                                                        val findViewById17 = ViewFinder.findChildViewById(inflate, id) as LinearLayout?
                                                                        if (findViewById17 != null) {
                                                                            id = R.id.share_tv
                                                                            val findViewById18 = ViewFinder.findChildViewById(inflate, id) as TextView?
                                                                            if (findViewById18 != null) {
                                                                                id = R.id.swipe_refresh
                                                                                val findViewById19 = ViewFinder.findChildViewById(inflate, id) as SwipeRefreshLayout?
                                                                                if (findViewById19 != null) {
                                                                                    id = R.id.test_title_list
                                                                                    val findViewById20 = ViewFinder.findChildViewById(inflate, id) as RecyclerView?
                                                                                    if (findViewById20 != null) {
                                                                                        binding = ContentBinding(
                                                                                            inflate as RelativeLayout,
                                                                                            findViewById, findViewById2, findViewById3, findViewById4,
                                                                                            findViewById5, findViewById6, findViewById7, findViewById8,
                                                                                            findViewById9, findViewById10, findViewById11, findViewById12,
                                                                                            findViewById13, findViewById14, findViewById15, findViewById16,
                                                                                            findViewById17, findViewById18, findViewById19, findViewById20
                                                                                        )
                                                                                        return inflate
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(inflate.getResources().getResourceName(id)))
    }

    /** Loads the series' test titles again. */
    fun fetchTestTitles() {
        // A null testTitleId becomes -1, while a non-numeric value makes toInt throw
        // NumberFormatException. The true flag is the same one onResume passes.
        testSeriesViewModel.fetchTestTitle(this, testSeriesModel, true, if (testTitleId != null) testTitleId!!.toInt() else -1)
    }

    /**
     * Clears any discount left from an earlier sheet, then refetches only if markForReload was
     * called since the last resume.
     */
    override fun onResume() {
        super.onResume()
        paymentViewModel.resetDiscountModel()
        if (needsReload) {
            // Cleared before fetching so the reload runs once per markForReload call.
            needsReload = false
            // With testSeriesId -1 the list is fetched through the series model. Otherwise the
            // quiz request is keyed by the id as a string; for example, id 42 becomes "42", and a
            // null testTitleId is sent as "-1".
            if (testSeriesId == -1) {
                testSeriesViewModel.fetchTestTitle(
                    this,
                    testSeriesModel,
                    true,
                    if (testTitleId != null) testTitleId!!.toInt() else -1
                )
            } else {
                testSeriesViewModel.fetchQuizTestTitles(
                    this,
                    testSeriesId.toString(),
                    if (testTitleId != null) testTitleId else "-1"
                )
            }
        }
    }

    override fun onPaymentCanceled() {
    }

    override fun hideLoader() {
        dismissLoader()
    }

    /**
     * Called when a coupon result arrives. It drops the loader and passes the model, even a null
     * one, to applyDiscount on the current sheet's binding.
     */
    override fun onDiscountApplied(discountModel: DiscountModel?) {
        dismissLoader()
        applyDiscount(paymentsBinding, discountModel)
    }

    /**
     * Stops the refresh spinner, then chooses between the frame view and the list, and decides
     * whether the purchase footer is shown.
     */
    override fun showTestTitles(
        list: List<TestTitleModel>,
        list2: List<TestPdfModel>,
        list3: MutableList<TestSubjectiveModel>
    ) {
        (binding.dividerThree as SwipeRefreshLayout).setRefreshing(false)
        // An empty list hides the list only for a series whose isPaid is not "0". When isPaid is
        // "0", the else branch runs and shows an empty list instead.
        if (AppHelper.isListEmpty(list) && "0" != testSeriesModel.getIsPaid()) {
            binding.listContainer.visibility = View.GONE
            binding.frameView.visibility = View.VISIBLE
        } else {
            binding.listContainer.visibility = View.VISIBLE
            binding.buttonLayout.visibility = View.GONE
            binding.frameView.visibility = View.GONE
            // The footer appears only when no stack is selected, isPaid is "0" and offerPrice is
            // above zero. For example, isPaid "0" with offerPrice "0" still hides it. Without a
            // selected stack, a null offerPrice throws at the !! check.
            if (AppHelper.hasSelectedStack()) {
                binding.footerLayout.visibility = View.GONE
            } else {
                if ("0" == testSeriesModel.getIsPaid()) {
                    binding.footerLayout.visibility = View.VISIBLE
                } else {
                    binding.footerLayout.visibility = View.GONE
                }
                if (testSeriesModel.offerPrice!!.toDouble() <= 0) {
                    binding.footerLayout.visibility = View.GONE
                }
            }
            recyclerList = toTestTitleList(list)
            // The adapter's items are cleared first so the old titles never mix with the new ones.
            recyclerAdapter.items.clear()
            // With more than 15 titles, only indices 0 to 14 reach the adapter through showItems.
            // For example, 20 titles show 15, while recyclerList still holds all 20.
            if (recyclerList.size > 15) {
                recyclerAdapter.showItems(recyclerList.subList(DEFAULT_MODE, 15))
            } else {
                recyclerAdapter.items = recyclerList
                recyclerAdapter.notifyDataChanged()
            }
        }
    }

    /**
     * Stores the series that later callbacks read, then fills the header with the title, the offer
     * price after the currency string, the three features and the logo.
     */
    override fun showSelectedSeries(seriesModel: TestSeriesModel) {
        Logger.log("Test Series : %s", seriesModel.toString())
        testSeriesModel = seriesModel
        binding.statusView.text = seriesModel.title
        (binding.rightPanel as TextView).text = String.format(
            "%s %s", *arrayOf<Any?>(
                requireActivity().resources.getString(R.string.rs),
                seriesModel.offerPrice
            )
        )
        // The original price is shown struck through only when it exceeds the offer price. For
        // example, price "500" with offer "400" shows the struck-through 500, while equal prices
        // hide the view. A null or non-numeric price throws.
        if (seriesModel.price!!.toDouble() > seriesModel.offerPrice!!.toDouble()) {
            binding.emptyView.visibility = View.VISIBLE
            // The span runs from index 0 to the end of the formatted text, so the currency string
            // is struck through as well.
            val strikethroughSpan = StrikethroughSpan()
            (binding.emptyView as TextView).setText(
                String.format(
                    "%s %s", *arrayOf<Any?>(
                        requireActivity().resources.getString(R.string.rs),
                        seriesModel.price
                    )
                ), TextView.BufferType.SPANNABLE
            )
            ((binding.emptyView as TextView).text as Spannable).setSpan(
                strikethroughSpan,
                DEFAULT_MODE,
                (binding.emptyView as TextView).text.toString().length,
                33
            )
        } else {
            binding.emptyView.visibility = View.GONE
        }
        binding.titleView.text = seriesModel.feature1
        binding.labelView.text = seriesModel.feature2
        binding.valueView.text = seriesModel.feature3
        // The logo is cached on disk but bypasses Glide's memory cache.
        Glide.with(this)
            .load(seriesModel.logo)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true)
            .into(binding.logoView)
    }

    /**
     * Used when no titles can be shown: only the button layout stays visible, and the refresh
     * spinner stops.
     */
    override fun showEmptyState() {
        (binding.dividerThree as SwipeRefreshLayout).setRefreshing(false)
        binding.listContainer.visibility = View.GONE
        binding.buttonLayout.visibility = View.VISIBLE
        binding.frameView.visibility = View.GONE
        binding.footerLayout.visibility = View.GONE
    }

    /**
     * Reveals the refresh container, hides the scroll container and opens the purchase sheet.
     */
    override fun showContent() {
        binding.dividerThree.visibility = View.VISIBLE
        binding.scrollContainer.visibility = View.GONE
        showPurchaseSheet()
    }

    /**
     * With openDirectly true, the view model reattempts the test and reports back through
     * onReattemptResult. Otherwise, and only with a network, the mode is set before the password
     * check: 1 for a title with no attempt, 2 for an unfinished attempt, 3 for a completed one.
     * With no network and openDirectly false, nothing happens.
     */
    override fun onTestTitleClicked(testTitle: TestTitleModel, openDirectly: Boolean) {
        this.openDirectly = openDirectly
        if (openDirectly) {
            testSeriesViewModel.reattemptTest(testTitle, this)
        } else if (AppHelper.isNetworkConnected(context)) {
            showLoader()
            if (isTestAttempted(testTitle)) {
                val testAttemptPresent: TestPaperModel = getTestAttempt(testTitle)
                setTestMode(if (testAttemptPresent.isCompleted) 3 else 2)
            } else {
                setTestMode(1)
            }
            // The loader is dropped here, but showPasswordDialog shows it again straight away.
            dismissLoader()
            showPasswordDialog(testTitle)
        }
    }

    override fun setLoading(i: Boolean) {
        if (i) {
            showLoader()
        } else {
            dismissLoader()
        }
    }

    override fun fetchAttemptsCount(testTitle: TestTitleModel?, count: Boolean) {
        testSeriesViewModel.getTestAttemptsCount(this, testTitle, count)
    }

    /**
     * Opens a dialog with a transparent background whose action button hands the title back to
     * this fragment through TestTitleClickListener with code 23.
     */
    override fun showAttemptDialog(testTitle: TestTitleModel) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(1)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        val inflate = DialogBinding.inflate(layoutInflater)
        dialog.setContentView(inflate.rootView)
        inflate.actionButton.setOnClickListener(TestTitleClickListener(testTitle, this, dialog, 23))
        dialog.show()
    }

    /**
     * Copies the entries into a new mutable list, so later changes through the adapter never alter
     * the caller's list. An empty input gives an empty list.
     */
    fun toTestTitleList(controllerList: List<TestTitleModel>): MutableList<TestTitleModel> {
        val recyclerList = mutableListOf<TestTitleModel>()
        for (notificationController in controllerList) {
            recyclerList.add(notificationController)
        }
        return recyclerList
    }

    override fun markForReload() {
        needsReload = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Returns the view model's stored attempt for the title. onTestTitleClicked calls this only
     * after isTestAttempted is true.
     */
    override fun getTestAttempt(testTitle: TestTitleModel?): TestPaperModel {
        val testAttemptPresent: TestPaperModel = testSeriesViewModel.getTestAttemptPresent(testTitle)
        return testAttemptPresent
    }

    override fun onSubjectiveSelected(item: TestSubjectiveModel?) {
    }

    /**
     * Used by onTestTitleClicked to choose between mode 1 and modes 2 or 3.
     */
    override fun isTestAttempted(testTitle: TestTitleModel?): Boolean {
        return testSeriesViewModel.isTestAttemptPresent(testTitle)
    }

    /**
     * The sheet is closed on pause, stop and destroy. Each call also drops the loader.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissPurchaseSheet()
    }

    override fun onPause() {
        super.onPause()
        dismissPurchaseSheet()
    }

    override fun onStop() {
        super.onStop()
        dismissPurchaseSheet()
    }

    override fun onDataRefreshed() {
        showLoader()
    }

    override fun onQuizDataLoaded(quiz: QuizTestSeriesDataModel?) {
    }

    /**
     * The mode lives on the view model so that openTest reads the same value later. Section
     * selection depends on mode 1.
     */
    override fun setTestMode(testMode: Int) {
        testSeriesViewModel.testMode = testMode
    }

    /**
     * Schedules a marketing reminder for this series on every call. It then builds a fresh sheet
     * bound to paymentsBinding and purchaseSheet, replacing any earlier one.
     */
    fun showPurchaseSheet() {
        val reminderScheduler = ReminderScheduler(context)
        reminderScheduler.scheduleNotification(
            MarketingNotification(
                testSeriesModel.title,
                testSeriesModel.id,
                testSeriesModel.logo,
                PurchaseType.TestSeries,
                reminderScheduler.computeTime(0L),
                0,
                false
            )
        )
        // Resets the discount so that a coupon from an earlier sheet does not carry over into this
        // one.
        paymentViewModel.resetDiscountModel()
        purchaseSheet = BottomSheetDialog(context)
        paymentsBinding = PaymentsDialogBinding.inflate(layoutInflater)
        purchaseSheet!!.setContentView(paymentsBinding.rootView)
        purchaseSheet!!.setCanceledOnTouchOutside(true)
        // When discounts are enabled, the coupon fields are emptied and only the apply button
        // shows. Otherwise the coupon entry is hidden completely.
        if (paymentViewModel.isDiscountEnabled) {
            paymentsBinding.couponMessage.text = ""
            paymentsBinding.couponText.setText("")
            paymentsBinding.couponMessageLayout.visibility = View.GONE
            paymentsBinding.applyCoupon.visibility = View.VISIBLE
        } else {
            paymentsBinding.applyCoupon.visibility = View.GONE
        }
        paymentsBinding.razorpayLayout.visibility = View.VISIBLE
        // The installment option is visible only when installmentAmount is non-empty and neither
        // "-1" nor "0". For example, "1500" shows it.
        paymentsBinding.bharatxLayout.visibility = if (!AppHelper.isNullOrEmpty(testSeriesModel.installmentAmount)
            && testSeriesModel.installmentAmount != "-1" && testSeriesModel.installmentAmount != "0"
        ) View.VISIBLE else View.GONE
        // A null logo or offerPrice throws at the !! checks. The offer price is parsed as a double
        // for the payment details.
        AppHelper.bindPaymentDetails(
            paymentsBinding,
            PaymentDetailsModel(testSeriesModel.priceKicker, testSeriesModel.logo!!),
            testSeriesModel.title,
            testSeriesModel.offerPrice!!.toDouble()
        )
        // Each control gets this fragment plus a code that its listener uses to pick the action.
        paymentsBinding.applyCoupon.setOnClickListener(ClickDispatcher(this, 18))
        paymentsBinding.submitCoupon.setOnClickListener(ActionClickListener(this, 26))
        paymentsBinding.razorpayLayout.setOnClickListener(TestSeriesClickListener(this, 1))
        paymentsBinding.bharatxLayout.setOnClickListener(PurchaseClickListener(this, 1))
        if (!purchaseSheet!!.isShowing) {
            purchaseSheet!!.show()
        }
    }

    /**
     * Safe to call before any sheet exists. It also drops the loader, so pausing never leaves a
     * spinner on screen.
     */
    fun dismissPurchaseSheet() {
        if (purchaseSheet != null && purchaseSheet!!.isShowing) {
            purchaseSheet!!.dismiss()
        }
        dismissLoader()
    }

    /**
     * Shows the loader. A title with a null or empty password is opened at once through
     * selectAndOpenTest, which drops the loader. Otherwise a password dialog is built, and
     * checking the entry is left to PasswordSubmitListener.
     */
    override fun showPasswordDialog(testTitle: TestTitleModel) {
        showLoader()
        if (AppHelper.isNullOrEmpty(testTitle.password)) {
            selectAndOpenTest(testTitle)
            return
        }
        dismissLoader()
        val dialog = Dialog(context)
        val inflate = layoutInflater.inflate(R.layout.test_password_dialog_layout, null as ViewGroup?, false)
        // Uses the same lookup chain as onCreateView, where id names the view that is missing. The
        // title id comes from another library's R class.
        var id = R.id.header
        val findViewById = ViewFinder.findChildViewById(inflate, id) as FrameLayout?
        if (findViewById != null) {
            id = R.id.password_et
            val findViewById2 = ViewFinder.findChildViewById(inflate, id) as EditText?
            if (findViewById2 != null) {
                id = R.id.submit
                val findViewById3 = ViewFinder.findChildViewById(inflate, id) as Button?
                if (findViewById3 != null) {
                    id = com.razorpay.R.id.title
                    val findViewById4 = ViewFinder.findChildViewById(inflate, id) as TextView?
                    if (findViewById4 != null) {
                        val testPasswordDialogBinding = AudioItemBinding(
                            inflate as RelativeLayout, findViewById,
                            findViewById2, findViewById3, findViewById4
                        )
                        dialog.setContentView(testPasswordDialogBinding.root)
                        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                        // The submit button passes the binding, the title, the dialog and this
                        // fragment on, so the listener can read the entry and close the dialog.
                        findViewById3.setOnClickListener(
                            PasswordSubmitListener(
                                testPasswordDialogBinding,
                                testTitle,
                                dialog,
                                this,
                                1
                            )
                        )
                        dialog.show()
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(inflate.getResources().getResourceName(id)))
    }

    /**
     * Records the chosen title on the view model. The title then opens directly when the last tap
     * asked for that; otherwise the view model fetches its attempt through testTitleFragment.
     */
    fun selectAndOpenTest(testTitle: TestTitleModel) {
        testSeriesViewModel.setSelectedTestTitle(testTitle)
        dismissLoader()
        if (openDirectly) {
            openTest(testTitle)
        } else {
            testSeriesViewModel.fetchTestAttemptWithUrl(testTitleFragment, testTitle)
        }
    }

    /**
     * A successful reattempt forces mode 3 and starts TestActivity. A failure falls back to
     * openTest with the mode already set.
     */
    override fun onReattemptResult(success: Boolean, testTitle: TestTitleModel) {
        if (success) {
            setTestMode(3)
            val intent = Intent(context, TestActivity::class.java)
            // The deep link extra is added only when the stored string is exactly "true". A
            // missing value defaults to "false".
            if ("true" == requireActivity().getSharedPreferences("IS_DEEP_LINK", DEFAULT_MODE)
                    .getString("isdeeplink", "false")
            ) {
                intent.putExtra("isdeeplink", true)
            }
            context.startActivity(intent)
        } else {
            openTest(testTitle)
        }
    }

    /**
     * Any uiType other than "DEFAULT", including null, opens a web view. Otherwise the native test
     * screens are chosen.
     */
    fun openTest(testTitle: TestTitleModel) {
        if ("DEFAULT" != testTitle.uiType) {
            val intent = Intent(context, WebViewActivity::class.java)
            // The query string is built from the series id, the test id, the uiType and the
            // current login's values.
            intent.putExtra(
                "url", "https://tests.example/test-attempt?testSeriesId="
                    + testSeriesModel.id + "&testId=" + testTitle.id + "&uiType=" + testTitle.uiType
                        + "&userId=" + LoginManager.getInstance().getUserId() + "&token=" + LoginManager.getInstance().getToken()
                        + "&baseUrl=https://backend.example/"
            )
            intent.putExtra("is_notification", false)
            intent.putExtra("rotate", false)
            intent.putExtra("hideToolbar", true)
            intent.putExtra("goBack", true)
            context.startActivity(intent)
            return
        }
        // The section picker opens only for showSectionSelector "1" in mode 1, a fresh attempt.
        // For example, a resume in mode 2 goes straight to TestActivity.
        if ("1" == testTitle.showSectionSelector && testSeriesViewModel.testMode == 1) {
            context.startActivity(Intent(context, TestSectionActivity::class.java))
        } else {
            val intent2 = Intent(context, TestActivity::class.java)
            if ("true" == requireActivity().getSharedPreferences("IS_DEEP_LINK", DEFAULT_MODE)
                    .getString("isdeeplink", "false")
            ) {
                intent2.putExtra("isdeeplink", true)
            }
            context.startActivity(intent2)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptied together with the view so that no entries outlive it.
        cache.clear()
    }
}
