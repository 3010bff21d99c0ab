/*
 * Runs a course purchase against the backend through Retrofit callbacks and keeps its progress in
 * the shared preferences and editor that CustomViewModel provides. initiatePayment posts the
 * payment first; only when that succeeds does it call createRazorPayOrder. createRazorPayOrder
 * builds the order request from the stored coupon, upsell, installment and price-plan values,
 * commits the returned order id and hands the order to the OrderListener. Later,
 * savePurchaseStatus posts the payment again with the gateway's payment id. On success it clears
 * the stored plan, upsell items and purchase model, then tells the activity the purchase
 * completed.
 */
package com.tornevo.core.viewmodel

import android.app.Application
import android.widget.Toast

import callbacks.OrderListener

import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.OrderModel
import com.tornevo.core.model.PaymentResponse
import com.tornevo.core.model.PurchaseModel
import com.tornevo.core.model.RazorPayOrderModel
import com.tornevo.dream_classes.R

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import app.helpers.AppHelper

import app.listeners.BaseActivity

import app.logging.Logger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainPaymentViewModel(application: Application) : CustomViewModel(application) {
    fun createRazorPayOrder(listener: OrderListener, orderModel: OrderModel) {
        // The empty id is only staged here. It reaches storage at the next commit, which
        // onResponse makes only after overwriting it with the new order id.
        editor.putString("RAZORPAY_ORDER_ID", "")

        // Gson returns null for a missing preference, so both values can be null. An upsell string
        // of "{}", as savePurchaseStatus stores, gives an empty map.
        val upSellItems = Gson().fromJson<Map<String, String>>(
            sharedPreferences.getString("COURSE_UPSELL_ITEMS", null),
            object : TypeToken<Map<String, String>>() {}.type
        )
        val installmentModel = Gson().fromJson(
            sharedPreferences.getString("COURSE_INSTALLMENT_MODEL", null),
            CourseModel::class.java
        )

        // Absent values are sent as empty strings: the coupon when there is no discount, the
        // upsell keys and JSON when the map is empty, and the installment numbers when no model is
        // stored. The price plan defaults to "-1".
        api.createRazorPayOrder(
            loginManager.userId,
            orderModel.itemId,
            orderModel.itemType,
            if (discount == null) "" else discount.couponCode,
            AppHelper.getReferralCreditsText(sharedPreferences),
            orderModel.isStudyMaterialSelected,
            orderModel.isBookSelected,
            if (AppHelper.isMapEmpty(upSellItems)) "" else AppHelper.joinKeys(upSellItems),
            if (AppHelper.isMapEmpty(upSellItems)) "" else Gson().toJson(upSellItems),
            if(installmentModel != null) AppHelper.joinInstallationNumbers(installmentModel.installationModels) else "",
            sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")
        ).enqueue(object : Callback<RazorPayOrderModel> {
            // Only transport failures reach this point; the listener is not called and the
            // throwable's message is shown.
            override fun onFailure(call: Call<RazorPayOrderModel>, t: Throwable) {
                Toast.makeText(getApplication<Application>(), t.message, Toast.LENGTH_LONG).show()
            }

            override fun onResponse(
                call: Call<RazorPayOrderModel>,
                response: Response<RazorPayOrderModel>
            ) {
                // A non-2xx response shows nothing and never calls the listener.
                if (response.isSuccessful) {
                    // A successful response with an empty body makes the !! throw. commit writes
                    // synchronously, so the id is stored before the listener runs.
                    editor.putString("RAZORPAY_ORDER_ID", response.body()!!.orderId)
                    editor.commit()
                    Toast.makeText(
                        getApplication<Application>(),
                        getApplication<Application>().resources.getString(R.string.transaction_initiated),
                        Toast.LENGTH_LONG
                    ).show()
                    listener.onOrderCreated(orderModel)
                }
            }
        })
    }

    /**
     * When offline, nothing is sent and nothing is shown.
     */
    fun initiatePayment(listener: OrderListener, orderModel: OrderModel) {
        if(isOnline()) {
            api.postPayment(
                loginManager.userId.toInt(),
                orderModel.itemId,
                orderModel.transactionId,
                orderModel.itemType,
                orderModel.price,
                orderModel.isStudyMaterialSelected,
                orderModel.isBookSelected,
                sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")
            ).enqueue(object : Callback<PaymentResponse> {
                override fun onResponse(
                    call: Call<PaymentResponse>,
                    response: Response<PaymentResponse>
                ) {
                    if(response.isSuccessful){
                        // The order is requested only after the payment record is accepted.
                        createRazorPayOrder(listener, orderModel)
                    } else {
                        Toast.makeText(getApplication<Application>(), "Transaction Initiation Failed", Toast.LENGTH_LONG).show()
                    }
                }

                override fun onFailure(call: Call<PaymentResponse>, t: Throwable) {
                    Toast.makeText(getApplication<Application>(), "Transaction Initiation Failed", Toast.LENGTH_LONG).show()
                    Logger.log("onFailure : callPaymentApi")
                }
            })
        }
    }

    fun resetPurchaseModel(){
        // A null value removes the key from SharedPreferences.
        editor.putString("LAST_PURCHASE_MODEL", null)
        editor.commit()
    }

    fun savePurchaseModel(purchaseModel: PurchaseModel) {
        editor.putString("LAST_PURCHASE_MODEL", Gson().toJson(purchaseModel))
        editor.commit()
    }

    /**
     * orderModel.item must be a CourseModel, or the price cast below throws.
     */
    fun savePurchaseStatus(
        activity: BaseActivity,
        paymentId: String,
        orderModel: OrderModel
    ) {
        if(isOnline()) {
            api.postPayment(
                loginManager.userId.toInt(),
                orderModel.itemId,
                paymentId,
                orderModel.itemType,
                (orderModel.item as CourseModel).price,
                orderModel.isStudyMaterialSelected,
                orderModel.isBookSelected,
                sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")
            ).enqueue(object : Callback<PaymentResponse> {
                override fun onResponse(
                    call: Call<PaymentResponse>,
                    response: Response<PaymentResponse>
                ) {
                    if(response.isSuccessful){
                        // "-1" matches the default used when reading the plan id, and "{}" parses
                        // to an empty upsell map in createRazorPayOrder.
                        editor.putString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")
                        editor.putString("COURSE_UPSELL_ITEMS", "{}")
                        editor.commit()
                        // This makes a second commit, after the plan and upsell values have been
                        // written.
                        resetPurchaseModel()
                        Toast.makeText(getApplication<Application>(), "Transaction Successful", Toast.LENGTH_LONG).show()
                        activity.onPurchaseCompleted(AppHelper.popPurchaseNotification(activity))
                    } else {
                        // The item type and id are passed so the activity can tell which purchase
                        // failed to be recorded.
                        activity.handlePurchaseFailure(
                            "Purchase Table not Updated",
                            orderModel.itemType,
                            orderModel.itemId,
                            true
                        )
                    }
                }

                override fun onFailure(call: Call<PaymentResponse>, t: Throwable) {
                    Logger.log("onFailure : onPaymentSuccess")
                    // Retry until the purchase is recorded or the device goes offline.
                    savePurchaseStatus(activity, paymentId, orderModel)
                }
            })
        }

    }
}
