/*
 * Shows the detail screen for the course held in FolderCourseViewModel: title, description, price
 * with a struck-out MRP, featured offers, and a demo video played through either the YouTube
 * player fragment or an ExoPlayer. Purchases move through a chain of bottom sheets: pricing plans
 * (when the course has any), then upsell items or a study-material offer, then the payment sheet.
 * The payment sheet builds a CustomOrderModel that startOrderPayment hands to the hosting
 * FolderCourseExploreActivity. Choices along the way are written to sharedPreferences as plan ids,
 * plan and discount JSON. courseModel is set in onViewCreated, and every later method reads it.
 */
package app.home

import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.d0_2
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornevo.core.activity.FolderCourseExploreActivity
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CoursePricingPlansModel
import com.tornevo.core.model.CourseUpSellModel
import com.tornevo.core.model.CustomOrderModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.FeaturedDiscountDataModel
import com.tornevo.core.model.PaymentDetailsModel
import com.tornevo.core.model.PurchaseNotificationModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.tornevo.dream_classes.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX
import com.google.android.youtube.player.internal.YouTubePlayerImpl as k_2
import com.google.gson.Gson
import app.adapter.ActionClickListener2
import app.adapter.ClickHandler
import app.adapter.CoursePricingAdapter
import app.adapter.DispatchClickListener
import app.adapter.GalleryClickListener
import app.adapter.OfferAdapter
import app.adapter.UpSellAdapter
import listeners.CouponCallback
import listener.FeaturedDiscountListener
import callbacks.PaymentCallback
import app.helpers.AppHelper
import app.config.AppConstants
import app.listeners.CourseActionListener
import app.listeners.StudyMaterialClickListener
import app.ui.binding.AudioItemBinding
import app.ui.binding.CourseCardBinding
import app.ui.binding.FolderNewCourseDetailBinding
import app.ui.binding.PaymentsDialogBinding

class FolderCourseDetailFragment : BaseFragment(),CouponCallback,PaymentCallback, CoursePricingAdapter.PricingListener, UpSellAdapter.UpSellListener, FeaturedDiscountListener {

    /**
     * Inflated in onCreateView, and every view access in the lifecycle methods goes through it.
     */
    lateinit var binding: FolderNewCourseDetailBinding
    lateinit var folderCourseViewModel: FolderCourseViewModel
    lateinit var youTubePlayerSupportFragmentX: YouTubePlayerSupportFragmentX
    /**
     * Set in onViewCreated only when the demo video passes isYouTubeId. onResume checks the same
     * condition before reusing it, so it is assigned before it is read.
     */
    lateinit var onInitializedListener: VideoInitListener
    /**
     * Replaced each time showPaymentSheet runs. onDiscountApplied writes into whichever payment
     * sheet was built last, so reading it before any sheet exists throws the lateinit exception.
     */
    lateinit var paymentsBinding: PaymentsDialogBinding
    lateinit var fullScreenButton: ImageView
    lateinit var courseModel: CourseModel
    /**
     * Nullable so dismissPaymentSheet can run from onStop, onPause and onDestroy before any
     * payment sheet has been shown.
     */
    var paymentsDialog: BottomSheetDialog? = null
    /**
     * Released and set to null in onPause and onDestroy, and rebuilt by playDemoVideo, which
     * releases any earlier player first, so the field holds at most one player.
     */
    var player: ExoPlayer? = null
    var playerReady = false
    /**
     * Copied as text ("0" or "1") into the order built by showPaymentSheet. startPurchase sets it
     * to 1 when study material is compulsory.
     */
    var studyMaterialSelected = 0

    lateinit var pricingPlansDialog: BottomSheetDialog
    lateinit var upSellDialog: BottomSheetDialog
    lateinit var upSellBinding: AudioItemBinding
    /**
     * Maps upsell item id to its discount price text. A repeated id overwrites its entry, so an
     * item is never counted twice in the total.
     */
    lateinit var upSellSelectedItems: ArrayMap<String, String>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to container, because the fragment manager attaches the
        // returned root itself.
        binding = FolderNewCourseDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * dismissAllDialogs runs first, then the discount goes onto paymentsBinding, so a payment
     * sheet must already have been built.
     */
    override fun onDiscountApplied(discountModel: DiscountModel?) {
        dismissAllDialogs()
        applyDiscount(paymentsBinding, discountModel)
    }

    /**
     * Each toggle recomputes the total from scratch: the course price with "EMI - " stripped, plus
     * every selected discount price. Example: price "EMI - 1000" with selections
     * {"a":"200","b":"99.50"} shows "Total Price : ₹ 1299.50", and unchecking "b" then shows 1200.
     */
    override fun onItemChecked(item: CourseUpSellModel, isChecked: Boolean, courseModel: CourseModel) {
        if (isChecked) {
            upSellSelectedItems[item.id] = item.discountPrice
            // Prices are parsed as decimals, such as "499.50"; toBigDecimal() throws
            // NumberFormatException for blank text.
            var totalPriceSelected = courseModel.price.replace("EMI - ", "").toBigDecimal()
            for (price in upSellSelectedItems.values) {
                totalPriceSelected += price.toBigDecimal()
            }
            (upSellBinding.totalPrice as TextView).text = "Total Price : ₹ $totalPriceSelected"
        } else {
            // Removing an id that is not in the map leaves the map unchanged, so the recomputed
            // total is still correct.
            upSellSelectedItems.remove(item.id)
            var totalPriceSelected = courseModel.price.replace("EMI - ", "").toBigDecimal()
            for (price in upSellSelectedItems.values) {
                totalPriceSelected += price.toBigDecimal()
            }
            (upSellBinding.totalPrice as TextView).text = "Total Price : ₹ $totalPriceSelected"
        }
    }

    override fun onLoadingFinished() {
    }

    override fun onRetry() {
       retryLoad()
    }

    /**
     * onViewCreated hides the offer strip before requesting discounts, so the strip appears only
     * once this method receives a non-empty list.
     */
    override fun showFeaturedDiscounts(discounts: MutableList<FeaturedDiscountDataModel>?) {
        if(!AppHelper.isListEmpty(discounts)){
            binding.offers.visibility = View.VISIBLE
            val offerAdapter = OfferAdapter(this, discounts!!)
            binding.offers.layoutManager =
                LinearLayoutManager(binding.offers.context, LinearLayoutManager.HORIZONTAL, false)
            binding.offers.adapter = offerAdapter
        } else {
            binding.offers.visibility = View.GONE
        }
    }

    /**
     * With no pricing plans it skips the plan sheet and calls startPurchase with "-1" as the plan
     * id. Otherwise it lists the plans through CoursePricingAdapter, which receives this fragment
     * as its PricingListener.
     */
    fun showPricingPlans() {
        if (AppHelper.isListEmpty(courseModel.pricingPlans)) {
            startPurchase("-1")
        } else {
            val coursePricingAdapter = CoursePricingAdapter(courseModel, this)
            // Each call builds a new dialog and replaces the field, so onPlanSelected can only
            // dismiss the most recent plan sheet.
            pricingPlansDialog = BottomSheetDialog(
                activityContext, R.style.SheetDialog
            )
            val binding =
                d0_2.p(layoutInflater)
            pricingPlansDialog.setContentView(binding.n())
            (binding.z as RecyclerView).layoutManager = LinearLayoutManager(activity)
            (binding.z as RecyclerView).adapter = coursePricingAdapter
            // A freshly built dialog is not yet showing, so this check always passes here.
            if (!pricingPlansDialog.isShowing) {
                pricingPlansDialog.show()
            }
        }
    }

    /**
     * Stores the chosen offer as JSON under SELECTED_DISCOUNT_MODEL before starting the plan flow,
     * so the choice persists in preferences across the following sheets.
     */
    override fun onFeaturedDiscountSelected(model: FeaturedDiscountDataModel) {
        sharedPreferences.edit().putString("SELECTED_DISCOUNT_MODEL", Gson().toJson(model)).apply()
        showPricingPlans()
    }

    // A demo video value of 11 characters is treated as a YouTube video id
    fun isYouTubeId(id: String): Boolean {
        // Example: "abcdefghijk" has 11 characters and is routed to the YouTube player, while a
        // value of any other length goes to playDemoVideo.
        return id.length == 11
    }

    /**
     * Bound to one video id. On success it loads and plays that id, points the playVideo button at
     * this player, and attaches a playback listener that holds the fragment.
     */
    class VideoInitListener(
        private val videoId: String,
        private val fragment: FolderCourseDetailFragment
    ) : YouTubePlayer.OnInitializedListener {
        override fun onInitializationSuccess(provider: YouTubePlayer.Provider, youTubePlayer: YouTubePlayer) {
            val playerImpl = youTubePlayer as k_2
            playerImpl.loadVideo(videoId)
            playerImpl.play()
            // Rebinds the button each time initialization succeeds, which happens again after
            // every onResume.
            fragment.binding.playVideo.setOnClickListener(YouTubeClickListener(youTubePlayer, 0))
            playerImpl.setPlaybackEventListener(DemoVideoPlayerListener(fragment))
        }

        override fun onInitializationFailure(provider: YouTubePlayer.Provider, youTubeInitializationResult: YouTubeInitializationResult) {

        }
    }

    /**
     * Releasing the previous player first means repeated calls from onViewCreated and onResume
     * keep only the newest player alive.
     */
    fun playDemoVideo(url: String) {
        player?.release()
        player = ExoPlayer.Builder(requireActivity()).build()
        binding.playerView.setPlayer(player)

        val videoUri = Uri.parse(url)
        val dataSourceFactory = DefaultDataSourceFactory(requireContext(), "example_academy_official", null)
        val extractorsFactory = DefaultExtractorsFactory()

        // A progressive source reads the URL as a single media file rather than an adaptive
        // stream.
        val mediaSource: MediaSource =
            ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .createMediaSource(MediaItem.fromUri(videoUri))

        // Play-when-ready is set before prepare, so playback begins as soon as enough data has
        // buffered.
        player?.setPlayWhenReady(true)
        binding.playerView.setUseController(true)
        player?.setMediaSource(mediaSource, false)
        player?.prepare()
        binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
    }

    /**
     * Saves the plan id ("-1" when there are no plans) and a purchase notification, then chooses
     * the next sheet. Upsell items come first if there are any, otherwise the study-material offer
     * if the course has one, otherwise the payment sheet directly.
     */
    fun startPurchase(planId: String) {
        sharedPreferences
            .edit()
            .putString("COURSE_SELECTED_PRICE_PLAN_ID", planId)
            .apply()
        AppHelper.savePurchaseNotification(
            activityContext,
            PurchaseNotificationModel(
                courseModel.courseName,
                courseModel.id,
                courseModel.courseThumbnail,
                courseModel.test_series_id,
                PurchaseType.FolderCourse
            )
        )
        if(!AppHelper.isListEmpty(courseModel.upSellModelList)) {
            upSellBinding = AudioItemBinding.inflate(layoutInflater)
            // The adapter gets its own fresh empty map. The total in onItemChecked is computed
            // from upSellSelectedItems, not from this map.
            val upSellAdapter = UpSellAdapter(this, courseModel, ArrayMap<String, String>())
            upSellDialog =
                BottomSheetDialog(activityContext, R.style.SheetDialog)
            upSellDialog.setContentView(upSellBinding.root)
            upSellDialog.setCanceledOnTouchOutside(true)
            // Reset on every build so selections from an earlier upsell sheet do not carry into
            // the new total.
            upSellSelectedItems = ArrayMap()
            (upSellBinding.upSellList as RecyclerView).layoutManager = LinearLayoutManager(activityContext)
            (upSellBinding.upSellList as RecyclerView).adapter = upSellAdapter
            upSellAdapter.differ.submitList(courseModel.upSellModelList)
            (upSellBinding.totalPrice as TextView).text = "Total Price : ₹ ${ courseModel.price }"
            upSellBinding.proceedButton.setOnClickListener(ActionClickListener2(this, courseModel, 18))
            if (!upSellDialog.isShowing) {
                upSellDialog.show()
            }
        } else if (AppHelper.hasStudyMaterial(courseModel)) {
            // A value of "1" skips the offer sheet and marks study material as chosen for the
            // order.
            if (courseModel.studyMaterialCompulsory == "1") {
                studyMaterialSelected = 1
                showPaymentSheet(courseModel)
            } else {
                val studyMaterialBinding =
                    CourseCardBinding.inflate(layoutInflater)
                val bottomSheet = BottomSheetDialog(requireContext(), R.style.SheetDialog)
                bottomSheet.setContentView(studyMaterialBinding.root)
                bottomSheet.setCanceledOnTouchOutside(true)
                (studyMaterialBinding.shareLayout as TextView).text = courseModel.studyMaterial.title
                // Going by the code, shareLayout holds the title, cardView holds the struck-out
                // full price and title holds the discounted price.
                val priceView = studyMaterialBinding.cardView as TextView
                priceView.text = courseModel.studyMaterial.price
                priceView.paintFlags = priceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                (studyMaterialBinding.title as TextView).text = courseModel.studyMaterial.discountPrice
                // The same placeholder drawable is shown while the image loads and when loading
                // fails.
                val imageRequest = Glide.with(this).load(courseModel.studyMaterial.image)
                val placeholderRequest = imageRequest.placeholder(ResourcesCompat.getDrawable(resources, R.drawable.sample_image_placeholder, requireActivity().theme))
                placeholderRequest.error(ResourcesCompat.getDrawable(resources, R.drawable.sample_image_placeholder, requireActivity().theme)).into(studyMaterialBinding.image)
                studyMaterialBinding.viewCourse.setOnClickListener(StudyMaterialClickListener(bottomSheet, this, courseModel))
                studyMaterialBinding.buy.setOnClickListener(CourseActionListener(bottomSheet, this, courseModel))
                if (!bottomSheet.isShowing) {
                    bottomSheet.show()
                }
            }
        } else {
            showPaymentSheet(courseModel)
        }
    }

    /**
     * Clears the previous discount, then builds the order and publishes it as
     * paymentViewModel.currentOrderModel. courseModel.id must be numeric or toInt() throws. The
     * price is kept raw, including any "EMI - " prefix, and startOrderPayment strips it.
     */
    fun showPaymentSheet(courseModel: CourseModel) {
        discountViewModel.resetDiscountModel()
        val customOrderModel = CustomOrderModel(
            courseModel.id.toInt(),
            "0",
            PurchaseType.FolderCourse.key,
            courseModel.price,
            studyMaterialSelected.toString(),
            0.toString(),
            courseModel.courseName
        )
        paymentViewModel.currentOrderModel = customOrderModel

        paymentsBinding = PaymentsDialogBinding.inflate(layoutInflater)
        paymentsDialog = BottomSheetDialog(requireContext())
        paymentsDialog?.setContentView(paymentsBinding.root)
        paymentsDialog?.setCanceledOnTouchOutside(true)
        // The EMI option appears only when the price text contains "EMI - ". The false argument
        // makes the match case-sensitive.
        paymentsBinding.emiLayout.visibility = if (courseModel.price.contains("EMI - ", false)) View.VISIBLE else View.GONE
        paymentsBinding.razorpayLayout.visibility = View.VISIBLE

        AppHelper.bindPaymentDetails(
            paymentsBinding,
            PaymentDetailsModel(
                courseModel.priceKicker,
                courseModel.courseThumbnail
            ),
            courseModel.courseName,
            courseModel.price.replace("EMI - ", "").toDouble()
        )

        // When the dashboard holds a selected discount, it is wrapped in a DiscountModel, saved as
        // JSON under DISCOUNT_MODEL and applied to the new sheet right away.
        dashboardViewModel.selectedDiscountModel?.let { selectedDiscount ->
            DiscountModel(selectedDiscount).also { discountModel ->
                sharedPreferences.edit().putString("DISCOUNT_MODEL", Gson().toJson(discountModel)).apply()
                applyDiscount(paymentsBinding, discountModel)
            }
        }

        paymentsDialog?.setOnDismissListener(DiscountDialogDismissListener(this))
        // Both payment buttons capture the customOrderModel built above. A later call builds a new
        // order along with new listeners.
        paymentsBinding.razorpayLayout.setOnClickListener(DispatchClickListener(this, customOrderModel, 19))
        paymentsBinding.emiLayout.setOnClickListener(CourseActionListener( this, courseModel, customOrderModel))

        // The coupon fields are cleared and the apply button shown only when discounts are
        // enabled; otherwise coupon entry is hidden.
        if (discountViewModel.isDiscountEnabled) {
            paymentsBinding.couponMessage.text = ""
            paymentsBinding.couponText.setText("")
            paymentsBinding.couponMessageLayout.visibility = View.GONE
            paymentsBinding.applyCoupon.visibility = View.VISIBLE
        } else {
            paymentsBinding.applyCoupon.visibility = View.GONE
        }

        paymentsBinding.applyCoupon.setOnClickListener(DetailClickListener(this, 1))
        paymentsBinding.submitCoupon.setOnClickListener(GalleryClickListener(this, customOrderModel, 14))

        if (paymentsDialog?.isShowing == false) {
            paymentsDialog?.show()
        }
    }

    /**
     * The host must be FolderCourseExploreActivity, or the cast throws ClassCastException.
     * Example: price "EMI - 2499" is sent as 2499.0 and isStudyMaterialSelected "1" as 1.
     */
    override fun startOrderPayment(orderModel: CustomOrderModel) {
        (activity as FolderCourseExploreActivity).startPayment(
            requireActivity(),
            orderModel.itemId,
            orderModel.itemType,
            orderModel.itemName,
            orderModel.price.replace("EMI - ", "").toDouble(),
            orderModel.isStudyMaterialSelected.toInt(),
            orderModel.isBookSelected.toInt()
        )
    }

    /**
     * pricingPlansDialog must already have been built by showPricingPlans, or the lateinit read
     * throws before the plan is saved.
     */
    override fun onPlanSelected(courseModel: CourseModel, course: CoursePricingPlansModel) {
        if (pricingPlansDialog.isShowing) {
            pricingPlansDialog.dismiss()
        }
        sharedPreferences
            .edit()
            .putString("COURSE_SELECTED_PRICE_PLAN_MODEL", Gson().toJson(course))
            .apply()
        startPurchase(course.id)
    }

    override fun onDialogDismissed() {
        dismissAllDialogs()
    }

    /**
     * Does nothing when no sheet exists or the sheet is already closed, so onStop, onPause and
     * onDestroy can each call it.
     */
    fun dismissPaymentSheet() {
        paymentsDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to this fragment, so selectedCourse must already be available
        // from that instance here.
        folderCourseViewModel = ViewModelProvider(this).get(FolderCourseViewModel::class.java)
        youTubePlayerSupportFragmentX =
            childFragmentManager.findFragmentById(R.id.youtube_player_view) as YouTubePlayerSupportFragmentX
        courseModel = folderCourseViewModel.selectedCourse
        // The fullscreen icon is looked up inside the ExoPlayer view's controller layout.
        fullScreenButton = binding.playerView.findViewById(R.id.exo_fullscreen_icon)
        binding.title.text = courseModel.courseName
        AppHelper.setSeeMoreContent(courseModel.courseDescription, binding.courseDetailDescription)
        binding.courseDetailPrice.text = "₹ ${courseModel.price}/-"
        fullScreenButton.setOnClickListener(DetailClickListener(this, 0))
        // The struck-out MRP and discount label appear only when the MRP is non-empty and not "0".
        if (!AppHelper.isNullOrEmpty(courseModel.mrp) && courseModel.mrp != "0") {
            binding.discountRange.visibility = View.VISIBLE
            binding.mrp.visibility = View.VISIBLE
            binding.mrp.text = "₹ ${courseModel.mrp}/-"
            binding.mrp.paintFlags = binding.mrp.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.discountRange.text = AppHelper.calculateDiscountPercent(courseModel.mrp, courseModel.price)
        } else {
            binding.mrp.visibility = View.GONE
            binding.discountRange.visibility = View.GONE
        }
        binding.courseDetailBuy.setOnClickListener(ClickHandler(this, 22))
        // Picks one of three displays: a thumbnail when there is no demo video, the YouTube player
        // for an 11-character value, or ExoPlayer for anything else.
        if (AppHelper.isNullOrEmpty(courseModel.courseDemoVideo)) {
            binding.webViewlayout.visibility = View.GONE
            binding.playerLayout.visibility = View.GONE
            binding.imageOutline.visibility = View.VISIBLE
            Glide
                .with(requireActivity())
                .load(courseModel.courseThumbnail)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.thumbnail)
        } else {
            if (isYouTubeId(courseModel.courseDemoVideo)) {
                binding.playerLayout.visibility = View.GONE
                binding.webViewlayout.visibility = View.VISIBLE
                // Video id is the part after the last '=', or else after the last '/'
                var videoId: String = courseModel.courseDemoVideo.substring(
                    courseModel.courseDemoVideo.lastIndexOf("=") + 1
                )
                // Falls back when there is no '=' (the substring is the whole value) or '=' is the
                // last character (empty result). Example: "v=abcdefghi" yields "abcdefghi".
                // "abcdefghijk" contains neither '=' nor '/', so both searches return -1 and the
                // whole value is used.
                if (videoId.length == courseModel.courseDemoVideo.length || videoId.isEmpty()) {
                    videoId = courseModel.courseDemoVideo.substring(
                        courseModel.courseDemoVideo.lastIndexOf("/") + 1
                    )
                }
                onInitializedListener = VideoInitListener(videoId, this@FolderCourseDetailFragment)
                youTubePlayerSupportFragmentX.initialize(AppConstants.YOUTUBE_API_KEY, onInitializedListener)
            } else {
                binding.webViewlayout.visibility = View.GONE
                binding.playerLayout.visibility = View.VISIBLE
                playDemoVideo(courseModel.courseDemoVideo)
            }
        }
        // Stays hidden until showFeaturedDiscounts receives a non-empty list.
        binding.offers.visibility = View.GONE
        dashboardViewModel.getFeaturedDiscountsByCourseId(this, courseModel.id)
    }

    /**
     * For YouTube demos this tears down the player fragment, and onResume initializes it again.
     * The payment sheet is closed so it does not outlive the visible screen.
     */
    override fun onStop() {
        super.onStop()
        if (!AppHelper.isNullOrEmpty(courseModel.courseDemoVideo)) {
            if (isYouTubeId(courseModel.courseDemoVideo)) {
                youTubePlayerSupportFragmentX.onDestroy()
            }
        }
        dismissPaymentSheet()
    }

    /**
     * On first display, onViewCreated and onResume both start playback. playDemoVideo releases the
     * earlier ExoPlayer, and the YouTube path initializes again with the same listener.
     */
    override fun onResume() {
        super.onResume()
        if (!AppHelper.isNullOrEmpty(courseModel.courseDemoVideo)) {
            if (isYouTubeId(courseModel.courseDemoVideo)) {
                youTubePlayerSupportFragmentX.initialize(AppConstants.YOUTUBE_API_KEY, onInitializedListener)
            } else {
                playDemoVideo(courseModel.courseDemoVideo)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Nulling the field after release keeps onDestroy and the next playDemoVideo from
        // releasing the same player a second time.
        player?.let {
            it.release()
            player = null
        }
        dismissPaymentSheet()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissPaymentSheet()
        // The same release-and-null guard as onPause, so a player already released there is
        // skipped.
        player?.let {
            it.release()
            player = null
        }
    }
}
