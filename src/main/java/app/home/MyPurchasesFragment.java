/*
 * Lists the user's purchases. View creation inflates the binding, sets a vertical layout on
 * purchaseList and builds the adapter with this fragment as its listener. Once the view exists,
 * the logged-in user's purchases are requested from the API and the response goes to
 * MyPurchaseCallback. Both invoice entry points, used by different row kinds, end in the adapter's
 * openInvoice.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MyPurchasesAdapter;
import app.callbacks.PurchaseActionListener;
import app.network.ApiClient;
import app.ui.binding.MyPurchaseBinding;

import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.viewmodel.CourseViewModel;

/**
 * The user's purchases in MyPurchaseActivity: fetched and listed by MyPurchaseCallback through
 * MyPurchasesAdapter, whose rows act through this page.
 */
public class MyPurchasesFragment extends MyPurchaseFragment implements PurchaseActionListener, PurchaseActionHandler {

    /**
     * Scoped to this fragment.
     */
    public CourseViewModel courseViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MyPurchaseBinding.inflate(inflater, container, false);
        binding.purchaseList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created with the view so it exists before the purchases request is sent in
        // onViewCreated.
        adapter = new MyPurchasesAdapter(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // The call is queued rather than run inline, so the list fills only when
        // MyPurchaseCallback receives the response. The user id comes from the inherited
        // loginManager.
        ApiClient.getInstance().getApi().getMyPurchases(loginManager.getUserId()).enqueue(new MyPurchaseCallback(this));
    }

    /** The invoice button of a study-material row (ActionClickListener3 kind 20): opens its invoice. */
    public void onValidityExtendsClicked(MyPurchaseModel purchase) {
        // Passes the purchase to the adapter's openInvoice, exactly as handlePurchase does.
        adapter.openInvoice(purchase);
    }

    /** The invoice button of a notes or test-series row (PurchaseClickListener): opens its invoice. */
    @Override
    public void handlePurchase(MyPurchaseModel purchase) {
        adapter.openInvoice(purchase);
    }
}
