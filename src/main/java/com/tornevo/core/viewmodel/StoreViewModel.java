/*
 * Backs the store screens by loading product and book lists from the network API and caching
 * several of them as JSON in the app's SharedPreferences. It also verifies delivery pincodes,
 * submits orders and starts payments. Network methods check connectivity first, then enqueue a
 * Retrofit call whose callback reports loading state, data or errors to a StoreCallback or
 * SubCategoryCallback. Cache keys link the methods: fetchProducts fills STORE_LIST_DATA, which
 * getProducts and isStoreEmpty read back, and fetchProductsByTeacherId fills
 * TEACHER_STORE_LIST_DATA for getProductsByTeacherId. Payment takes two steps: callPaymentApi
 * creates a purchase, then for mode 0 createRazorPayApi stores an order id before startPayment is
 * invoked.
 */
package com.tornevo.core.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.helpers.AppHelper;
import app.helpers.LoginManager;

import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.model.CategorizedBookResponseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.NewBookResponseModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PincodeResponseModel;
import com.tornevo.core.model.ProductByIdResponse;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.ProductResponse;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.RazorPayOrderModel;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.model.SubCategoryResponseModel;
import com.tornevo.core.model.SubmitOrderResponse;
import com.tornevo.dream_classes.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import listeners.StoreCallback;
import listeners.SubCategoryCallback;

import app.network.ApiClient;
import app.network.ApiService;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.logging.Logger;

public class StoreViewModel extends CustomViewModel {

    private static final String TAG = "StoreViewModel";
    /**
     * Scratch field that each cache reader reassigns before use; it carries no meaning between
     * calls.
     */
    private Type type;
    private SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;
    private LoginManager loginManager;
    private ApiService api;

    public StoreViewModel(Application application) {
        super(application);
        this.loginManager = new LoginManager(application);
        this.sharedpreferences = AppHelper.getAppPreferences(getApplication());
        // A single editor shared by all writes. Each write is followed by commit(), which persists
        // synchronously on the calling thread.
        this.editor = sharedpreferences.edit();
        this.api = ApiClient.getInstance().getApiService();
    }

    public void resetPurchaseModel() {
        // Storing null under a key removes it from SharedPreferences, so a later read of
        // LAST_PURCHASE_MODEL returns the caller's default.
        editor.putString("LAST_PURCHASE_MODEL", null);
        editor.commit();
    }

    public void savePurchaseModel(final PurchaseModel purchaseModel) {
        editor.putString("LAST_PURCHASE_MODEL", new Gson().toJson(purchaseModel));
        editor.commit();
    }

    /**
     * Re-parses the DISCOUNT_MODEL JSON on every call. When nothing is stored, Gson receives null
     * and returns null, so callers must check the result before use.
     */
    @Override
    public DiscountModel getDiscount() {
        type = new TypeToken<DiscountModel>() {
        }.getType();
        return new Gson().fromJson(sharedpreferences.getString("DISCOUNT_MODEL", null), type);
    }

    /**
     * Serves the cached STORE_LIST_DATA without touching the network. If nothing is cached, the
     * listener is not called at all.
     */
    public void getProducts(final StoreCallback storeListener) {
        type = new TypeToken<List<ProductDataItem>>() {
        }.getType();

        List<ProductDataItem> list = new Gson().fromJson(sharedpreferences.getString("STORE_LIST_DATA", null), type);
        if (list != null) {
            storeListener.onProductsLoaded(list);
        }
    }

    /**
     * Returns true when no product list is cached or the cached list is empty, as judged by
     * AppHelper.isListEmpty.
     */
    public boolean isStoreEmpty() {
        type = new TypeToken<List<ProductDataItem>>() {
        }.getType();

        List<ProductDataItem> list = new Gson().fromJson(sharedpreferences.getString("STORE_LIST_DATA", null), type);
        return AppHelper.isListEmpty(list);
    }

    public void setSelectedBookUserModel(StoreOrderModel storeOrderModel) {
        this.editor.putString("SELECTED_BOOK_USER_MODEL", new Gson().toJson(storeOrderModel));
        this.editor.commit();
    }

    /**
     * The listener may be null, and each direct call on it is guarded. On success the list is
     * cached under STORE_LIST_DATA before it is delivered, so getProducts can serve it later
     * without a network.
     */
    public void fetchProducts(final StoreCallback storeListener) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            if (storeListener!=null)
                storeListener.onLoadingChanged(true);
            api.getProducts().enqueue(new Callback<ProductResponse>() {
                @Override
                public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                    if (storeListener!=null)
                        storeListener.onLoadingChanged(false);

                    if (response.isSuccessful() && response.body() != null) {
                        Logger.log(response.body().toString());
                        // The cache is overwritten on each successful fetch, so it holds only the
                        // latest list.
                        editor.putString("STORE_LIST_DATA", new Gson().toJson(response.body().getData()));
                        editor.commit();

                        if (storeListener!=null)
                            storeListener.onProductsLoaded(response.body().getData());
                    } else {
                        handleErrorAuth(storeListener, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<ProductResponse> call, Throwable t) {
                    Logger.log("onFailure: " + t.getMessage());
                    if (storeListener!=null)
                        storeListener.onLoadingChanged(false);
                }
            });
        } else {
            // Offline feedback is a toast only; the listener gets no loading or error callback.
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the API whether the pincode is serviceable. Only a non-null body with a status of
     * exactly 200 counts as success and triggers onDataRefreshed; any other code, including other
     * 2xx codes, takes the error path.
     */
    public void verifyPincode(String pin, final StoreCallback storeListener) {
        Logger.log("Pin : " + pin);
        if (AppHelper.isNetworkConnected(getApplication())) {
            api.verifyPincode(pin).enqueue(new Callback<PincodeResponseModel>() {
                @Override
                public void onResponse(Call<PincodeResponseModel> call, Response<PincodeResponseModel> response) {
                    Logger.log("Response Code : " + response.raw().code());

                    if (response.body() != null && response.raw().code() == 200) {
                        Logger.log("onResponse: " + response.body().toString());
                        storeListener.onDataRefreshed();
                        return;
                    }

                    // The error path both reports the status and shows the not-serviceable toast.
                    // Its text is prefixed with "1" here and with "2" in onFailure.
                    handleErrorAuth(storeListener, response.raw().code());
                    Toast.makeText(getApplication(), "1" + getApplication().getResources().getString(R.string.address_not_serviceable),
                            Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<PincodeResponseModel> call, Throwable t) {
                    Logger.log("onFailure: " + t.getMessage());
                    Toast.makeText(getApplication(), "2" + getApplication().getResources().getString(R.string.address_not_serviceable),
                            Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Sends each field of the order as a separate argument, so the order must be non-null because
     * toString() is called on it first. On success the listener is told to exitToHome. A transport
     * failure is only logged and produces no listener callback.
     */
    public void postOrder(final StoreCallback storeListener, final StoreOrderModel order) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            Logger.log("postOrder: " + order.toString());
            api.submitOrder(order.getPurchaseId(), order.getUserId(), order.getProductId(), order.getEmail(), order.getPhone(),
                    order.getCity(), order.getLandmark(), order.getState(), order.getAddress(), order.getPinCode(),
                    order.getColor(), order.getSize(), order.getQuantity(), order.getPhone2(), order.getCareOf(),
                    order.getPost()).enqueue(new Callback<SubmitOrderResponse>() {
                @Override
                public void onResponse(Call<SubmitOrderResponse> call, Response<SubmitOrderResponse> response) {
                    Logger.log("onResponse: Code - " + response.raw().code());
                    if (response.isSuccessful() && response.body() != null) {
                        Logger.log("onResponse: POSTED SUCCESSFULLY");
                        storeListener.exitToHome();
                    } else {
                        handleErrorAuth(storeListener, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<SubmitOrderResponse> call, Throwable t) {
                    Logger.log("onFailure: %s", t.toString());
                }
            });
        } else {
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * First step of a payment: records a store purchase for the logged-in user, then branches on
     * paymentMode. Mode 0 goes on to create a Razorpay order, and mode 1 hands off to
     * startGatewayPayment with a last argument of 0. Any other mode does nothing after a
     * successful response. Offline, the method returns without feedback. sessionId and
     * paymentGatewayName are only forwarded on the mode-0 path.
     */
    public void callPaymentApi(final StoreCallback storeListener, final int productId, final int sessionId, final String paymentGatewayName, final String GATEWAY_KEY, Activity activity, int paymentMode) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            // PurchaseType.Store.getKey() tags the purchase as a store purchase; the user id comes
            // from LoginManager rather than from the caller.
            api.createPurchase(loginManager.getUserId(), productId, "0", PurchaseType.Store.getKey(), GATEWAY_KEY, "0", "0", "-1").enqueue(new Callback<PaymentResponse>() {
                @Override
                public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                    // Only the status is checked here; the PaymentResponse body is not read.
                    if (response.isSuccessful()) {
                        if (paymentMode == 0)
                            createRazorPayApi(storeListener, productId, sessionId, paymentGatewayName, GATEWAY_KEY, activity);
                        else if (paymentMode == 1)
                            storeListener.startGatewayPayment(productId, GATEWAY_KEY, 0);
                    } else {
                        Toast.makeText(getApplication(), "Transaction Initiation Failed", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<PaymentResponse> call, Throwable t) {
                    Toast.makeText(getApplication(), "Transaction Initiation Failed", Toast.LENGTH_LONG).show();
                    Logger.log("onFailure : callPaymentApi");
                }
            });
        }
    }

    /**
     * Clears RAZORPAY_ORDER_ID first, so until the new order arrives, readers of that key find an
     * empty string rather than an earlier order's id. If the call fails or returns a non-success
     * status, the key stays empty and startPayment is not called.
     */
    public void createRazorPayApi(final StoreCallback storeListener, final int productId, final int sessionId, final String paymentGatewayName, String GATEWAY_KEY, Activity activity) {
        Logger.log("createRazorPayOrder Amount : " + GATEWAY_KEY);
        this.editor.putString("RAZORPAY_ORDER_ID", "");
        this.editor.commit();
        // getDiscount() parses the stored discount again on each of its two calls. With no stored
        // discount, the coupon argument becomes an empty string.
        api.createRazorPayOrder(this.loginManager.getUserId(), productId, sessionId, getDiscount() != null ? getDiscount().getCouponCode() : "", AppHelper.getReferralCreditsText(this.sharedpreferences), "0", "0", "", "", "", "-1").enqueue(new Callback<RazorPayOrderModel>() {
            public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
                Logger.log("createRazorPayOrder onResponse " + response.raw().code());
                if (response.isSuccessful()) {
                    Logger.log("Body : " + response.body().toString());
                    // The new order id is committed before startPayment is invoked, so it is
                    // already in preferences when the payment flow begins.
                    editor.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
                    editor.commit();
                    Toast.makeText(StoreViewModel.this.getApplication(), getApplication().getResources().getString(R.string.transaction_initiated), Toast.LENGTH_LONG).show();
                    storeListener.startPayment(productId, sessionId, paymentGatewayName, GATEWAY_KEY, activity);
                }
            }

            public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
                Logger.log("createRazorPayOrder onFailure " + t.getMessage());
                // On a transport failure the toast shows the exception message, and the listener
                // is not called.
                Toast.makeText(StoreViewModel.this.getApplication(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Loads a single product by id and shows it. The activity must be a StoreActivity, or the cast
     * in onResponse throws ClassCastException. The product is also cached as JSON under
     * STORE_LIST_ITEM before it is shown.
     */
    public void fetchNotificationProduct(final StoreCallback storeListener, String productId, String productType, Activity activity) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            storeListener.onLoadingChanged(true);
            api.getProductById(productId).enqueue(new Callback<ProductByIdResponse>() {
                @Override
                public void onResponse(Call<ProductByIdResponse> call, Response<ProductByIdResponse> response) {
                    storeListener.onLoadingChanged(false);

                    if (response.isSuccessful() && response.body() != null) {
                        editor.putString("STORE_LIST_ITEM", new Gson().toJson(response.body().getData()));
                        editor.commit();

                        ((StoreActivity) activity).showProduct(response.body().getData());
                    } else {
                        // On an error response the status is reported and the listener then leaves
                        // the screen through exitToHome.
                        handleErrorAuth(storeListener, response.raw().code());
                        storeListener.onLoadingChanged(false);
                        storeListener.exitToHome();
                    }
                }

                @Override
                public void onFailure(Call<ProductByIdResponse> call, Throwable t) {
                    Logger.log("onFailure: %s", t.toString());
                    storeListener.onLoadingChanged(false);
                }
            });
        } else {
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Results are cached under TEACHER_STORE_LIST_DATA, separate from STORE_LIST_DATA, so this
     * list and the general store list do not overwrite each other.
     */
    public void fetchProductsByTeacherId(final StoreCallback storeListener, String categoryId) {
        if (AppHelper.isNetworkConnected(getApplication())) {
            storeListener.onLoadingChanged(true);
            api.getProductsByTeacherId(categoryId).enqueue(new Callback<ProductResponse>() {
                @Override
                public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                    storeListener.onLoadingChanged(false);

                    if (response.isSuccessful() && response.body() != null) {
                        editor.putString("TEACHER_STORE_LIST_DATA", new Gson().toJson(response.body().getData()));
                        editor.commit();

                        storeListener.onProductsLoaded(response.body().getData());
                    } else {
                        handleErrorAuth(storeListener, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<ProductResponse> call, Throwable t) {
                    Logger.log("onFailure: %s", t.toString());
                    storeListener.onLoadingChanged(false);
                }
            });
        } else {
            Toast.makeText(getApplication(), getApplication().getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Cache-only counterpart of fetchProductsByTeacherId. It does nothing when no teacher list has
     * been stored.
     */
    public void getProductsByTeacherId(final StoreCallback storeListener) {
        type = new TypeToken<List<ProductDataItem>>() {
        }.getType();

        List<ProductDataItem> list = new Gson().fromJson(sharedpreferences.getString("TEACHER_STORE_LIST_DATA", null), type);
        if (list != null) {
            storeListener.onProductsLoaded(list);
        }
    }

    /**
     * Codes passed to handleError are the HTTP status for non-2xx replies, 404 for an empty list,
     * 500 for a transport failure, and 1001 when offline.
     */
    public void getCategorizedBooks(SubCategoryCallback listener) {
        Logger.log("getCategorizedBooks");
        if (AppHelper.isNetworkConnected(getApplication())) {
            getApi().getCategorizedBooks().enqueue(new Callback<CategorizedBookResponseModel>() {
                @Override
                public void onResponse(Call<CategorizedBookResponseModel> call, Response<CategorizedBookResponseModel> response) {
                    Logger.log("getCategorizedBooks Code :%s", response.raw().code());
                    if (response.isSuccessful() && response.raw().code() < 300) {
                        // A successful reply with a null body falls through without calling either
                        // the listener or handleError.
                        if (response.body() != null) {
                            Logger.log("getCategorizedBooks Response :%s", response.body());
                            listener.onBooksLoaded(response.body().getData());
                            // An empty list is first delivered and then also reported. For
                            // example, data of size 0 gives onBooksLoaded with an empty list
                            // followed by handleError(listener, 404).
                            if (response.body().getData().size() == 0)
                                handleError(listener, 404);
                        }
                    } else {
                        handleError(listener, response.raw().code());
                    }

                }

                @Override
                public void onFailure(Call<CategorizedBookResponseModel> call, Throwable t) {
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Same flow and error codes as getCategorizedBooks, but for one sub-category, with results
     * delivered through onSubCategoriesLoaded.
     */
    public void getSubCategoryBooks(SubCategoryCallback listener, String subCategoryId) {
        Logger.log("getSubCategoryBooks");
        if (AppHelper.isNetworkConnected(getApplication())) {
            getApi().getSubCategoryBooks(subCategoryId).enqueue(new Callback<SubCategoryResponseModel>() {
                @Override
                public void onResponse(Call<SubCategoryResponseModel> call, Response<SubCategoryResponseModel> response) {
                    Logger.log("getSubCategoryBooks Code :%s", response.raw().code());
                    if (response.isSuccessful() && response.raw().code() < 300) {
                        if (response.body() != null) {
                            Logger.log("getSubCategoryBooks Response :%s", response.body());
                            listener.onSubCategoriesLoaded(response.body().getData());
                            if (response.body().getData().size() == 0)
                                handleError(listener, 404);
                        }
                    } else {
                        handleError(listener, response.raw().code());
                    }

                }

                @Override
                public void onFailure(Call<SubCategoryResponseModel> call, Throwable t) {
                    handleError(listener, 500);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

    /**
     * Like getCategorizedBooks, but reports to a StoreCallback and also drives the loading flag.
     * The flag is switched on before the request and off in both the response and failure paths.
     * Offline, it is never switched on and only handleError with 1001 is called.
     */
    public void getNewBooks(StoreCallback listener, String catId, String subCatId) {
        Logger.log("getNewBooks");
        if (AppHelper.isNetworkConnected(getApplication())) {
            listener.onLoadingChanged(true);
            getApi().getNewBooks(catId, subCatId).enqueue(new Callback<NewBookResponseModel>() {
                @Override
                public void onResponse(Call<NewBookResponseModel> call, Response<NewBookResponseModel> response) {
                    Logger.log("getNewBooks Code :%s", response.raw().code());
                    listener.onLoadingChanged(false);
                    if (response.isSuccessful() && response.raw().code() < 300) {
                        if (response.body() != null) {
                            Logger.log("getNewBooks Response :%s", response.body().getData());
                            listener.onProductsLoaded(response.body().getData());
                            // An empty result is still passed to onProductsLoaded before the 404
                            // is reported, so the listener sees both callbacks.
                            if (response.body().getData().size() == 0)
                                handleError(listener, 404);
                        }
                    } else {
                        handleError(listener, response.raw().code());
                    }

                }

                @Override
                public void onFailure(Call<NewBookResponseModel> call, Throwable t) {
                    // The error is reported before loading is cleared, which is the reverse of the
                    // order in onResponse.
                    handleError(listener, 500);
                    listener.onLoadingChanged(false);
                }
            });
        } else {
            handleError(listener, 1001);
        }
    }

}
