/*
 * Runs a course checkout screen: the course comes from the launching intent, the user can tick
 * optional upsell items, and a running total is shown. Ticked upsell prices live in one map,
 * loaded from shared preferences under COURSE_UPSELL_ITEMS. The adapter and both total
 * calculations read that same map. Tapping proceed asks the view model to start payment, and the
 * PaymentCallback, CouponCallback and gateway result methods then carry the flow forward. onCreate
 * must run first, because every other method depends on the lateinit fields it sets.
 */
package com.tornevo.core.activity

import app.adapter.UpSellAdapter
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import listeners.CouponCallback
import callbacks.PaymentCallback
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CourseUpSellModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.OrderModel
import com.tornevo.core.model.PurchaseModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.viewmodel.MainPaymentViewModel
import com.tornevo.dream_classes.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.razorpay.PaymentResultListener
import app.ui.binding.ChatBinding
import app.ui.binding.PaymentsDialogBinding
import app.helpers.AppHelper
import app.listeners.BaseActivity
import app.logging.Logger

class CartActivity : BaseActivity(), PaymentResultListener, PaymentCallback, CouponCallback,
    UpSellAdapter.UpSellListener {

    lateinit var binding: ChatBinding
    lateinit var viewModel: MainPaymentViewModel
    /**
     * onCreate sets this to Course, so within this class onOrderCreated takes the Course branch.
     */
    lateinit var type: PurchaseType

    lateinit var orderModel: OrderModel
    lateinit var adapter: UpSellAdapter
    lateinit var paymentBinding: PaymentsDialogBinding

    var bottomSheetDialog: com.google.android.material.bottomsheet.BottomSheetDialog? = null

    /**
     * Maps upsell id to price text; every value must parse as a double, or the totals throw
     * NumberFormatException.
     */
    lateinit var upsellItems: MutableMap<String, String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)

        // The null check is what makes the !! calls below safe to reach.
        if (getSupportActionBar() != null) {
            getSupportActionBar()!!.setTitle("")
            getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
            getSupportActionBar()!!.setHomeAsUpIndicator(R.drawable.ic_icons8_go_back)
            getSupportActionBar()!!.setDisplayShowHomeEnabled(true)
        }

        viewModel = ViewModelProvider(this).get(MainPaymentViewModel::class.java)
        type = PurchaseType.Course
        // The launching intent must carry extras holding an OrderModel under orderModel, otherwise
        // this line throws.
        orderModel = intent.extras!!["orderModel"] as OrderModel

        // When nothing has been saved, the "{}" default yields an empty map, so the total starts
        // at the course price alone.
        upsellItems = Gson().fromJson(
            sharedPreferences.getString("COURSE_UPSELL_ITEMS", "{}"),
            object : TypeToken<Map<String, String>>() {}.type)

        // The adapter receives the same map instance that onItemChecked later changes.
        adapter = UpSellAdapter(
            this,
            orderModel.item as CourseModel,
            upsellItems
        )

        binding.cartList.layoutManager = LinearLayoutManager(this)
        binding.cartList.adapter = adapter
        adapter.differ.submitList((orderModel.item as CourseModel).upSellModelList)

        binding.proceed.setOnClickListener { viewModel.initiatePayment(this, orderModel) }

        // Saved upsells count from the start; for example, a course at 499 with one saved upsell
        // at 100 gives 599.0 before AppHelper formats it.
        binding.totalPrice.text =
            "₹ " + AppHelper.roundDownTwoDecimals(calculateTotalPrice())
    }

    override fun onPaymentError(i: Int, s: String?) {
        // Any exception raised while showing or reporting the error is only logged, so it does not
        // propagate out of the gateway callback.
        try {
            Toast.makeText(
                this,
                resources.getString(R.string.transaction_failed),
                Toast.LENGTH_LONG
            ).show()

            reportPaymentError(
                "Payment Gateway Error",
                orderModel.itemType,
                orderModel.itemId,
                true
            )

        } catch (e: Exception) {
            Logger.log("onPaymentError : %s", e.message)
        }
    }

    override fun onPaymentSuccess(s: String) {
        // The user id must be numeric, or toInt throws NumberFormatException before anything is
        // saved.
        val id: String = loginManager.userId
        val purchaseModel = PurchaseModel(
            id.toInt(),
            orderModel.itemId,
            s,
            orderModel.itemType,
            (orderModel.item as CourseModel).price
        )

        Logger.log(purchaseModel.toString())
        viewModel.savePurchaseModel(purchaseModel)
        viewModel.savePurchaseStatus(
            this,
            s,
            orderModel
        )
        // Called after both save requests have been issued.
        finishPurchase()
    }

    fun calculateTotalPrice(): Double {
        var price = 0.0
        // Adds every stored upsell price to the course price; for example, upsells at 100 and 50
        // on a 499 course give 649.0.
        for (i in upsellItems.values) {
            price += i.toDouble()
        }
        return price + (orderModel.item as CourseModel).price.toDouble()
    }

    override fun onDiscountApplied(discountModel: DiscountModel?) {
        hideDialog()
        showDiscount(paymentBinding, discountModel)
    }

    override fun onRetry() {
        viewModel.initiatePayment(this, orderModel)
    }

    override fun onDialogDismissed() {
        hideDialog()
    }

    override fun onItemChecked(model: CourseUpSellModel, isChecked: Boolean, courseModel: CourseModel) {
        // Ticking stores the upsell's discountPrice under its id, so a repeated tick overwrites
        // the entry rather than counting it twice; unticking removes it.
        if (isChecked) {
            upsellItems[model.id] = model.discountPrice
        } else {
            upsellItems.remove(model.id)
        }

        // The total is rebuilt from the passed course's price plus the current map, then shown
        // without the AppHelper call used in onCreate.
        var price = courseModel.price.toDouble()
        for (value in upsellItems.values) {
            price += value.toDouble()
        }
        binding.totalPrice.text =
            "₹ $price"
    }

    override fun onOrderCreated(orderModel: OrderModel) {
        // DynamicNotes reuses the course wording, and any other type gives an empty description.
        val str = when (type) {
            PurchaseType.TestSeries -> "Buying a Test Series : " + AppHelper.truncateTo200(orderModel.itemName)
            PurchaseType.Counselling -> "Buying a Counselling : " + AppHelper.truncateTo200(orderModel.itemName)
            PurchaseType.Course -> "Buying a Course : " + AppHelper.truncateTo200(orderModel.itemName)
            PurchaseType.StudyMaterial -> "Buying a StudyMaterial : " + AppHelper.truncateTo200(orderModel.itemName)
            PurchaseType.DynamicNotes -> "Buying a Course : " + AppHelper.truncateTo200(orderModel.itemName)
            else -> ""
        }
        startPayment(
            this,
            orderModel.itemId,
            orderModel.itemType,
            str,
            100.0,
            orderModel.isStudyMaterialSelected.toInt(),
            orderModel.isBookSelected.toInt()
        )
    }
}
