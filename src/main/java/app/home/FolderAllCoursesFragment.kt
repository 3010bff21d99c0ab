/*
 * Lists a folder's courses in a paged list and takes a chosen course through plan choice, optional
 * add-ons or study material, and a payment sheet. Lifecycle order matters: onCreateView builds the
 * view holder, onViewCreated creates the view models and one of the two adapters according to
 * ViewFinder.isNewUiEnabled(), and onResume clears that adapter and reloads from offset 0. The
 * view model answers through setFolderCourses, which swaps the loading row for new rows or shows
 * the empty message. The purchase path runs through purchaseCourse and showPaymentDialog, opening
 * bottom sheets whose views and selections live in lateinit fields, and writes the chosen price
 * plan to shared preferences.
 */
package app.home

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.tornevo.core.activity.FolderCourseDetailActivity
import com.tornevo.core.activity.FolderCourseExploreActivity
import com.tornevo.core.activity.FolderCourseTabContentsActivity
import com.tornevo.core.activity.FolderCoursesActivity
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CoursePricingPlansModel
import com.tornevo.core.model.CourseUpSellModel
import com.tornevo.core.model.CustomOrderModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.PaymentDetailsModel
import com.tornevo.core.model.PurchaseNotificationModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.viewmodel.DynamicLinksViewModel
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.tornevo.dream_classes.R
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import app.adapter.CourseAdapter2
import app.adapter.CourseAdapter4
import app.adapter.DispatchClickListener as CourseClickDispatcher
import app.adapter.CoursePricingAdapter
import app.adapter.ClickHandler as FragmentClickDispatcher
import app.adapter.DispatchClickListener2 as OrderClickDispatcher
import app.adapter.UpSellAdapter
import listeners.CouponCallback
import app.callbacks.CourseActionCallback
import app.callbacks.CourseListView
import app.callbacks.DiscountListener
import app.events.CourseActionListenerRefresh
import app.ui.binding.AudioItemBinding
import app.ui.binding.CourseCardBinding
import app.ui.binding.FragmentCourseTestSeriesBinding
import app.ui.binding.MixedRowHolder
import app.ui.binding.PaymentsDialogBinding
import app.ui.binding.ToolbarBinding
import app.helpers.AppHelper
import app.listeners.CourseOptionClickListener
import app.adapter.DispatchClickListener
import app.util.LayoutInflaterUtils
import app.util.ViewFinder

class FolderAllCoursesFragment : BaseFragment(), CourseListView, CourseAdapter4.CourseActionListener, CouponCallback,
    DiscountListener, CourseAdapter2.CourseListener, CoursePricingAdapter.PricingListener, UpSellAdapter.UpSellListener, CourseActionCallback {
    
    /**
     * Created in onViewCreated and scoped to this fragment, so it also holds the selectedCourse
     * set just before each detail activity is started.
     */
    lateinit var folderCourseViewModel: FolderCourseViewModel
    lateinit var dynamicLinksViewModel: DynamicLinksViewModel
    /**
     * Set when the scroll listener appends the loading row and cleared in setFolderCourses, so at
     * most one page request is outstanding at a time.
     */
    var isLoadingMore: Boolean = false
    /**
     * Sent to the order as "0" or "1"; it is set to 1 only when study material is compulsory, and
     * the shown code does not set it back to 0.
     */
    var studyMaterialSelected = 0
    /**
     * Only assigned in showPaymentDialog, so the discount callbacks assume the payment sheet has
     * already been built.
     */
    lateinit var paymentsBinding: PaymentsDialogBinding
    lateinit var paymentDialog: BottomSheetDialog
    /**
     * Only one of the two adapters is ever initialised, chosen by the same UI flag; every access
     * must check that flag first, or the other lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var courseAdapter: CourseAdapter4
    lateinit var newUICourseAdapter: CourseAdapter2
    lateinit var binding: MixedRowHolder
    lateinit var pricingPlansDialog: BottomSheetDialog
    lateinit var upSellDialog: BottomSheetDialog
    lateinit var upSellBinding: AudioItemBinding
    /**
     * Keyed by add-on id with its discount price as the value, so checking the same add-on twice
     * overwrites its entry rather than counting it twice.
     */
    lateinit var upSellSelectedItems: ArrayMap<String, String>
    
    /**
     * Runs after onViewCreated, so the adapter exists; it empties the list first so the reload
     * from offset 0 does not append onto stale rows.
     */
    override fun onResume() {
        super.onResume()
        
        if (ViewFinder.isNewUiEnabled()) {
            this.newUICourseAdapter.courses.clear()
            this.newUICourseAdapter.notifyDataSetChanged()
        } else {
            this.courseAdapter.courses.clear()
            this.courseAdapter.notifyDataSetChanged()
        }
        this.folderCourseViewModel.getFolderCourses(this, 0)
    }
    
    /**
     * Inflates with no parent, then requires four views; the first one missing throws
     * NullPointerException naming its resource id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = inflater.inflate(R.layout.fragment_folder_all_courses, null, false)
        val courseRecycler = ViewFinder.findChildViewById(inflate, R.id.course_recycler) as RecyclerView?
        if (courseRecycler != null) {
            val noData: View? = ViewFinder.findChildViewById(inflate, R.id.no_data)
            if (noData != null) {
                val bind: ToolbarBinding = ToolbarBinding.bind(noData)
                val noNetwork: View? = ViewFinder.findChildViewById(inflate, R.id.no_network)
                if (noNetwork != null) {
                    val bind2: FragmentCourseTestSeriesBinding = FragmentCourseTestSeriesBinding.bind(noNetwork)
                    val refresh = ViewFinder.findChildViewById(inflate, R.id.refresh) as SwipeRefreshLayout?
                    if (refresh != null) {
                        // From how the fields are cast later, listView is the recycler, topView
                        // the no-data binding and bottomView the swipe layout; the root must be a
                        // LinearLayout or the cast fails.
                        binding = MixedRowHolder(inflate as LinearLayout, courseRecycler, bind, bind2, refresh)
                        return binding.linearLayout
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.refresh)))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.no_network)))
                }
            } else {
                throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.no_data)))
            }
        } else {
            throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(R.id.course_recycler)))
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models come from a provider scoped to this fragment, not to its activity.
        folderCourseViewModel = ViewModelProvider(this)[FolderCourseViewModel::class.java]
        dynamicLinksViewModel = ViewModelProvider(this)[DynamicLinksViewModel::class.java]
        if (ViewFinder.isNewUiEnabled()) {
            newUICourseAdapter = CourseAdapter2(this, false, this)
            (binding.listView as RecyclerView).layoutManager = LinearLayoutManager(this.requireContext())
            (binding.listView as RecyclerView).adapter = newUICourseAdapter
        } else {
            courseAdapter = CourseAdapter4(this)
            (binding.listView as RecyclerView).layoutManager = LinearLayoutManager(this.requireContext())
            (binding.listView as RecyclerView).adapter = courseAdapter
        }
        (binding.bottomView as SwipeRefreshLayout).setOnRefreshListener(CourseActionListenerRefresh(this, 14))
        (binding.listView as RecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Fires on every scroll step, so the isLoadingMore check keeps one near-end position
            // from sending many page requests.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (AppHelper.isNearListEnd((binding.listView as RecyclerView))) {
                    if (!isLoadingMore) {
                        // A null item acts as the loading row at the end of the list
                        if (ViewFinder.isNewUiEnabled()) {
                            newUICourseAdapter.courses.add(null)
                            newUICourseAdapter.notifyItemInserted(newUICourseAdapter.getItemCount() - 1)
                        } else {
                            courseAdapter.courses.add(null)
                            courseAdapter.notifyItemInserted(courseAdapter.getItemCount() - 1)
                        }
                        // The flag is raised before the request so that scroll events arriving
                        // while it is pending are ignored.
                        isLoadingMore = true
                        if (ViewFinder.isNewUiEnabled()) {
                            // The offset is the count before the loading row: with 20 courses, the
                            // null makes 21 rows and the request asks from offset 20.
                            folderCourseViewModel.getFolderCourses(this@FolderAllCoursesFragment, newUICourseAdapter.getItemCount() - 1)
                        } else {
                            folderCourseViewModel.getFolderCourses(this@FolderAllCoursesFragment, courseAdapter.getItemCount() - 1)
                        }
                    }
                }
            }
        })
    }
    
    /**
     * Saves a purchase notification, blocks invalid prices, then either purchases directly when
     * there are no pricing plans or opens a plan-picker sheet whose choice returns through
     * onPlanSelected.
     */
    override fun onCourseShare(courseModel: CourseModel) {
        AppHelper.savePurchaseNotification(activity, PurchaseNotificationModel(
            courseModel.courseName, courseModel.id, courseModel.courseThumbnail, courseModel.test_series_id, PurchaseType.FolderCourse))
        
        // A negative price combined with an unpaid flag of "0" blocks the purchase flow with a
        // toast. An "EMI - " price is read without its prefix.
        if (Integer.parseInt(courseModel.price.replace("EMI - ", "")) < 0 && "0" == courseModel.isPaid.toString()) {
            Toast.makeText(activity, AppHelper.getStringRes(R.string.price_invalid), Toast.LENGTH_SHORT).show()
            return
        }
        
        if (AppHelper.isListEmpty(courseModel.pricingPlans)) {
            // "-1" is stored as the plan id when the course has no pricing plans.
            purchaseCourse(courseModel, "-1")
        } else {
            val adapter = CoursePricingAdapter(courseModel, this)
            // Kept in a field so onPlanSelected can dismiss this sheet after a plan is picked.
            pricingPlansDialog = BottomSheetDialog(fragmentContext, R.style.SheetDialog)
            val bind = androidx.fragment.app.d0_2.p(layoutInflater)
            pricingPlansDialog.setContentView(bind.n())
            (bind.z as RecyclerView).layoutManager = LinearLayoutManager(activity)
            (bind.z as RecyclerView).adapter = adapter
            if (!pricingPlansDialog.isShowing) {
                pricingPlansDialog.show()
            }
        }
    }
    
    override fun onCourseClick(courseModel: CourseModel) {
        // The course is put on the view model before the activity starts; the UI flag picks the
        // explore screen or the detail screen.
        folderCourseViewModel.selectedCourse = courseModel
        if (ViewFinder.isNewUiEnabled()) {
            startActivity(Intent(getActivity(), FolderCourseExploreActivity::class.java))
            return
        }
        startActivity(Intent(getActivity(), FolderCourseDetailActivity::class.java))
    }
    
    override fun onCourseShare2(courseModel: CourseModel) {
        folderCourseViewModel.selectedCourse = courseModel
        startActivity(Intent(getActivity(), FolderCourseTabContentsActivity::class.java))
    }
    
    override fun onCourseOpen(courseModel: CourseModel) {
        folderCourseViewModel.selectedCourse = courseModel
        startActivity(Intent(getActivity(), FolderCourseTabContentsActivity::class.java))
    }
    
    /**
     * Receives a page from the view model; empty data shows the empty message only when the
     * adapter is also empty, otherwise the last row is treated as the loading row, removed, and
     * the new courses are appended.
     */
    override fun setFolderCourses(folderCourses: List<CourseModel>?) {
        (binding.bottomView as SwipeRefreshLayout).isRefreshing = false
        if (ViewFinder.isNewUiEnabled()) {
            // An empty page while courses are already listed falls through, so earlier pages stay
            // visible.
            if (AppHelper.isListEmpty(folderCourses) && newUICourseAdapter.getItemCount() == 0) {
                showEmptyState()
                return
            }
            (binding.listView as RecyclerView).visibility = View.VISIBLE
            (binding.topView as ToolbarBinding).root.visibility = View.GONE
            if (newUICourseAdapter.getItemCount() != 0) {
                // Example: with 21 rows the null at index 20 is removed, leaving 20, and
                // notifyItemRemoved(20) names the removed position.
                newUICourseAdapter.courses.removeAt(newUICourseAdapter.getItemCount() - 1)
                newUICourseAdapter.notifyItemRemoved(newUICourseAdapter.getItemCount())
                // The flag is only cleared on this branch, so a page that arrives for an empty
                // adapter does not clear it.
                isLoadingMore = false
            }
            // A null list that reaches this point throws NullPointerException.
            newUICourseAdapter.courses.addAll(folderCourses!!)
            newUICourseAdapter.notifyDataSetChanged()
        } else if (!AppHelper.isListEmpty(folderCourses) || courseAdapter.getItemCount() != 0) {
            (binding.listView as RecyclerView).visibility = View.VISIBLE
            (binding.topView as ToolbarBinding).root.visibility = View.GONE
            if (courseAdapter.getItemCount() != 0) {
                courseAdapter.courses.removeAt(courseAdapter.getItemCount() - 1)
                courseAdapter.notifyItemRemoved(courseAdapter.getItemCount())
                isLoadingMore = false
            }
            // The old adapter appends through its own addCourses instead of addAll plus a notify
            // call here.
            courseAdapter.addCourses(folderCourses!!)
        } else {
            showEmptyState()
        }
    }
    
    /**
     * Hides the list and shows the no-data view with a fixed message; the view model's reply path
     * is not changed.
     */
    fun showEmptyState() {
        (binding.listView as RecyclerView).visibility = View.GONE
        (binding.topView as ToolbarBinding).root.visibility = View.VISIBLE
        (binding.topView as ToolbarBinding).messageText.text = "No Courses"
    }
    
    /**
     * The whole plan is saved as JSON before purchaseCourse separately saves its id, so both keys
     * refer to the same plan.
     */
    override fun onPlanSelected(course: CourseModel, pricingPlan: CoursePricingPlansModel) {
        if (pricingPlansDialog.isShowing) {
            pricingPlansDialog.dismiss()
        }
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", Gson().toJson(pricingPlan)).apply()
        purchaseCourse(course, pricingPlan.id)
    }
    
    /**
     * Chooses the next step in order: add-on sheet when the course has add-ons, study-material
     * offer when it has optional material, otherwise straight to the payment sheet.
     */
    fun purchaseCourse(course: CourseModel, pricingId: String?) {
        sharedPreferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", pricingId).apply()
        AppHelper.savePurchaseNotification(
            fragmentContext, PurchaseNotificationModel(
                course.courseName, course.id, course.courseThumbnail, course.test_series_id, PurchaseType.FolderCourse
            )
        )
        if (!AppHelper.isListEmpty(course.upSellModelList)) {
            upSellBinding = AudioItemBinding.inflate(layoutInflater)
            // The adapter is given this local map, while onItemChecked totals from the
            // upSellSelectedItems field reset just below.
            val selectedItems = ArrayMap<String, String>()
            val adapter = UpSellAdapter(this, course, selectedItems)
            
            this.upSellDialog = BottomSheetDialog(fragmentContext, R.style.SheetDialog)
            upSellDialog.setContentView(upSellBinding.root)
            upSellDialog.setCanceledOnTouchOutside(true)
            // A fresh map per purchase keeps add-ons picked for an earlier course out of this
            // total.
            this.upSellSelectedItems = ArrayMap<String, String>()
            upSellBinding.upSellRecycler.layoutManager = LinearLayoutManager(fragmentContext)
            upSellBinding.upSellRecycler.adapter = adapter
            adapter.differ.submitList(course.upSellModelList)
            // Shows the raw price string, so an EMI price keeps its "EMI - " prefix here until a
            // box is checked.
            upSellBinding.totalPriceText.text = "Total Price : ₹ " + course.price
            upSellBinding.proceedButton.setOnClickListener(CourseClickDispatcher(this, course, 17))
            if (!upSellDialog.isShowing) {
                upSellDialog.show()
            }
        } else if (AppHelper.hasStudyMaterial(course)) {
            // Material counts as optional unless the flag is exactly "1"; null or any other value
            // shows the offer sheet.
            if (course.studyMaterialCompulsory == null || course.studyMaterialCompulsory != "1") {
                val studyMaterialBinding = CourseCardBinding.inflate(this.layoutInflater)
                val studyMaterialDialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)
                LayoutInflaterUtils.attachToDialog(studyMaterialBinding, studyMaterialDialog, true)
                (studyMaterialBinding.title as android.widget.TextView).text = course.studyMaterial.title
                studyMaterialBinding.price.text = course.studyMaterial.price
                // The list price is struck through so it reads as the original beside the discount
                // price.
                studyMaterialBinding.price.paintFlags =
                    studyMaterialBinding.price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                studyMaterialBinding.discountPrice.text = course.studyMaterial.discountPrice
                Glide.with(this).load(course.studyMaterial.image).placeholder(
                    ResourcesCompat.getDrawable(
                        getResources(), R.drawable.sample_image_placeholder, requireActivity().theme
                    )
                ).error(
                    ResourcesCompat.getDrawable(
                        getResources(), R.drawable.sample_image_placeholder, requireActivity().theme
                    )
                ).into(studyMaterialBinding.image)
                studyMaterialBinding.skipButton.setOnClickListener(DispatchClickListener(studyMaterialDialog, this, course, 20))
                studyMaterialBinding.addButton.setOnClickListener(CourseOptionClickListener(studyMaterialDialog, this, course, 14))
                if (!studyMaterialDialog.isShowing) {
                    studyMaterialDialog.show()
                }
            } else {
                // Compulsory material is counted as selected and the offer sheet is skipped.
                studyMaterialSelected = 1
                showPaymentDialog(course)
            }
        } else {
            showPaymentDialog(course)
        }
    }
    
    /**
     * Builds the order first and stores it on the payment view model, then the sheet's buttons
     * pass that same order object to their click listeners.
     */
    fun showPaymentDialog(course: CourseModel) {
        val order = CustomOrderModel(
            course.id.toInt(),
            "0",
            PurchaseType.FolderCourse.key,
            course.price,
            studyMaterialSelected.toString(),
            "0",
            course.courseName
        )
        paymentViewModel.setCurrentOrderModel(order)
        paymentsBinding = PaymentsDialogBinding.inflate(layoutInflater)
        paymentDialog = BottomSheetDialog(this.requireContext())
        paymentDialog.setContentView(paymentsBinding.rootView)
        paymentDialog.setCanceledOnTouchOutside(true)
        // The EMI button is shown only for prices carrying the "EMI - " prefix; the pay button
        // always shows.
        paymentsBinding.emiButton.visibility = if (course.price.startsWith("EMI - ")) View.VISIBLE else View.GONE
        paymentsBinding.payButton.visibility = View.VISIBLE
        AppHelper.bindPaymentDetails(paymentsBinding,
            PaymentDetailsModel(course.priceKicker, course.courseThumbnail),
            course.courseName, course.price.replace("EMI - ", "").toDouble())
        paymentsBinding.payButton.setOnClickListener(OrderClickDispatcher(this, order, 9))
        paymentsBinding.emiButton.setOnClickListener(DispatchClickListener(this, course, order, 21))
        // When discounts are on, the coupon and discount fields are cleared and the discount row
        // hidden, so a new sheet starts without an earlier coupon.
        if (paymentViewModel.isDiscountEnabled) {
            paymentsBinding.couponText.setText("")
            paymentsBinding.discountText.setText("")
            paymentsBinding.discountLayout.visibility = View.GONE
            paymentsBinding.couponButton.visibility = View.VISIBLE
        } else {
            paymentsBinding.couponButton.visibility = View.GONE
        }
        paymentsBinding.couponButton.setOnClickListener(FragmentClickDispatcher(this, 21))
        paymentsBinding.checkoutButton.setOnClickListener(CourseClickDispatcher(this, order, 18))
        if (!paymentDialog.isShowing) {
            paymentDialog.show()
        }
    }
    
    /**
     * Both branches rebuild the total from the base price plus every selected add-on, so the order
     * of checks does not matter.
     */
    override fun onItemChecked(upSellCourseModel: CourseUpSellModel, isChecked: Boolean, course: CourseModel) {
        if (isChecked) {
            this.upSellSelectedItems[upSellCourseModel.id] = upSellCourseModel.discountPrice
            // Example: base "EMI - 500" with add-ons at 100 and 200 selected gives 800; each price
            // must parse as an integer.
            var totalPrice = Integer.parseInt(course.price.replace("EMI - ", ""))
            for (price in upSellSelectedItems.values) {
                totalPrice += Integer.parseInt(price)
            }
            upSellBinding.totalPriceText.text = "Total Price : ₹ " + totalPrice
        } else {
            this.upSellSelectedItems.remove(upSellCourseModel.id)
            var totalPrice = Integer.parseInt(course.price.replace("EMI - ", ""))
            for (price in upSellSelectedItems.values) {
                totalPrice += Integer.parseInt(price)
            }
            upSellBinding.totalPriceText.text = "Total Price : ₹ " + totalPrice
        }
    }
    
    /**
     * Assumes the host activity is FolderCoursesActivity, otherwise the cast throws
     * ClassCastException; the price loses its EMI prefix and the two flags must parse as integers.
     */
    override fun startPayment(orderModel: CustomOrderModel) {
        (getActivity() as FolderCoursesActivity).initiatePayment(
            requireActivity(), orderModel.itemId, orderModel.itemType,
            orderModel.itemName, orderModel.price.replace("EMI - ", "").toDouble(),
            orderModel.isStudyMaterialSelected.toInt(), orderModel.isBookSelected.toInt()
        )
    }
    
    /**
     * Hides the progress indicator first, then writes the discount into the payment sheet built by
     * showPaymentDialog.
     */
    override fun onDiscountApplied(price: DiscountModel) {
        dismissProgress()
        applyDiscount(paymentsBinding, price)
    }
    
    /**
     * On a failed discount only the progress indicator is hidden; the sheet keeps its current
     * values.
     */
    override fun onDiscountError() {
        dismissProgress()
    }
    
    /**
     * The share text is two string resources around the quoted course name, with a fixed publisher
     * name filled into the second one, followed by a third resource.
     */
    override fun shareCourse(courseName: String) {
        val shareCourseName = getResources().getString(R.string.course_get) + " \"" + courseName + "\" " + getResources().getString(R.string.course_get_from, "Example Academy Official") + getResources().getString(
            R.string.download_the)
        AppHelper.shareAppLogo(fragmentContext, shareCourseName)
    }
    
    override fun shareDynamicLink(id: String, content: String, courseName: String) {
        dynamicLinksViewModel.generateDynamicLink(id, content, courseName, null)
    }
    
    override fun onCloseRequested() {}
    
    /**
     * Delegates to refreshData from the base fragment.
     */
    override fun refreshCourses() {
        refreshData()
    }
    
    override fun onFolderCourseAction(folderCourse: CourseModel) {
        TODO("Not yet implemented")
    }
    
    companion object {
        const val TAG = 0
    }
}
