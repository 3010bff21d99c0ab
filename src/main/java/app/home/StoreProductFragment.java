/*
 * onViewCreated reads the product argument, fills in title, price, struck-through MRP, description
 * and image, prefills name and phone from loginManager, and wires the buy button to placeOrder.
 * placeOrder builds the StoreOrderModel on StoreActivity and asks its store view model to verify
 * the pincode, with this fragment as StoreCallback. onDataRefreshed then builds the payment sheet
 * and points the activity's coupon view fields at the sheet's views. The host must be a
 * StoreActivity, because each of these methods casts to it.
 */
package app.home;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.helpers.AppHelper;
import app.helpers.ImageLoader;
import app.listeners.StorePaymentClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.dream_classes.R;

import listeners.StoreCallback;

import java.util.List;

/**
 * Product page of StoreActivity (its "data" argument): shows the product and takes the delivery
 * details; once the pincode is served, the order is kept on the activity and its payment sheet
 * (coupon and pay) opens.
 */
public class StoreProductFragment extends BaseFragment implements StoreCallback {

    /**
     * Read from the arguments in onViewCreated; every later method dereferences it.
     */
    public ProductDataItem product;

    public EditText nameInput, phoneInput, addressInput, cityInput, stateInput, pincodeInput;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_store_product, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getSerializable returns null when "data" is missing, and the next line then throws.
        product = (ProductDataItem) requireArguments().getSerializable("data");
        ((TextView) view.findViewById(R.id.product_title)).setText(product.getTitle());
        ((TextView) view.findViewById(R.id.product_price)).setText("₹ " + product.getPrice());
        TextView mrp = view.findViewById(R.id.product_mrp);
        // The MRP row is hidden when the MRP is null, empty or "0"; otherwise it is shown struck
        // through next to the price.
        if (AppHelper.isNullOrEmpty(product.getMrp()) || "0".equals(product.getMrp())) {
            mrp.setVisibility(View.GONE);
        } else {
            mrp.setText("₹ " + product.getMrp());
            // OR-ing keeps the view's existing paint flags and adds only the strike-through.
            mrp.setPaintFlags(mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        ((TextView) view.findViewById(R.id.product_description)).setText(product.getDescription());
        ImageLoader.loadImage(requireContext(), (ImageView) view.findViewById(R.id.product_image), product.getImage());
        nameInput = view.findViewById(R.id.order_name);
        phoneInput = view.findViewById(R.id.order_phone);
        addressInput = view.findViewById(R.id.order_address);
        cityInput = view.findViewById(R.id.order_city);
        stateInput = view.findViewById(R.id.order_state);
        pincodeInput = view.findViewById(R.id.order_pincode);
        // Prefilled from loginManager; the user can still edit both fields before buying.
        nameInput.setText(loginManager.getName());
        phoneInput.setText(loginManager.getPhone());
        view.findViewById(R.id.buy_button).setOnClickListener(v -> placeOrder());
    }

    /** Keeps the order on the activity and has the pincode checked; onDataRefreshed goes on. */
    public void placeOrder() {
        // Throws ClassCastException when the host is not a StoreActivity.
        StoreActivity store = (StoreActivity) requireActivity();
        // All typed fields are trimmed of surrounding whitespace. The constructor takes user id,
        // product id, email, phone, name, address, city, state, pincode and "1", in that order.
        store.orderModel = new StoreOrderModel(loginManager.getUserId(), product.getId(), loginManager.getEmail(),
                phoneInput.getText().toString().trim(), nameInput.getText().toString().trim(),
                addressInput.getText().toString().trim(), cityInput.getText().toString().trim(),
                stateInput.getText().toString().trim(), pincodeInput.getText().toString().trim(), "1");
        // Sends the trimmed pincode read back from the model; the answer comes to this fragment
        // through StoreCallback.
        store.storeViewModel.verifyPincode(store.orderModel.getPinCode(), this);
    }

    /** The pincode is served: the payment sheet with the coupon views that StoreActivity fills. */
    @Override
    public void onDataRefreshed() {
        StoreActivity store = (StoreActivity) requireActivity();
        // Called every time a sheet is built, before any of its views exist.
        store.paymentViewModel.resetDiscountModel();
        // Inflated with a null parent; setContentView below attaches the root to the dialog.
        View sheet = getLayoutInflater().inflate(R.layout.store_payment_sheet, null, false);
        // These activity fields are overwritten on every build, so they always refer to the newest
        // sheet's views.
        store.priceText = sheet.findViewById(R.id.sheet_price);
        store.couponInputLayout = sheet.findViewById(R.id.coupon_input_layout);
        store.couponInput = sheet.findViewById(R.id.coupon_input);
        store.couponResultLayout = sheet.findViewById(R.id.coupon_result_layout);
        store.couponIcon = sheet.findViewById(R.id.coupon_icon);
        store.couponMessageText = sheet.findViewById(R.id.coupon_message);
        store.footerLayout = sheet.findViewById(R.id.footer_layout);
        store.priceText.setText(product.getTitle() + " : ₹ " + product.getPrice());
        // The coupon entry appears only when isDiscountEnabled returns true.
        store.couponInputLayout.setVisibility(store.paymentViewModel.isDiscountEnabled() ? View.VISIBLE : View.GONE);
        sheet.findViewById(R.id.coupon_submit).setOnClickListener(v -> {
            String code = store.couponInput.getText().toString().trim();
            // An empty code after trimming shows coupon_alert and sends nothing.
            if (code.isEmpty()) {
                Toast.makeText(store, R.string.coupon_alert, Toast.LENGTH_SHORT).show();
                return;
            }
            // Progress is shown before the request, and the activity itself is passed as the
            // discount listener.
            store.showProgress();
            // The arguments are the code, an empty string, the Store purchase-type key as a
            // string, and the product id.
            store.paymentViewModel.discount(store, new DiscountRequestModel(code, "",
                    String.valueOf(PurchaseType.Store.getKey()), product.getId()));
        });
        // Integer.parseInt throws NumberFormatException if the product id is not a decimal
        // integer.
        sheet.findViewById(R.id.pay_button).setOnClickListener(new StorePaymentClickListener(store,
                Integer.parseInt(product.getId()), PurchaseType.Store.getKey(), product.getPrice(), store));
        // A new dialog is made each time and replaces the activity's reference to any earlier one.
        store.bottomSheet = new BottomSheetDialog(store);
        store.bottomSheet.setContentView(sheet);
        store.bottomSheet.show();
    }

    /** This page shows one product; no list comes to it. */
    @Override
    public void onProductsLoaded(List<ProductDataItem> products) {
    }
}
