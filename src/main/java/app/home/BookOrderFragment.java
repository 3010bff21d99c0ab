package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.adapter.ClickHandler;

import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.tornevo.dream_classes.R;

import listeners.StoreCallback;

import java.util.List;

/**
 * Book order form of a course sold with its book; its pincode button (ClickHandler kind 15)
 * verifies {@link #pincodeInput} through {@link #viewModel}, with the result going to
 * {@link #orderData} (this form).
 */
public class BookOrderFragment extends BaseFragment implements StoreCallback {

    public EditText pincodeInput;

    public StoreViewModel viewModel;

    public StoreCallback orderData;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_book_order, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(StoreViewModel.class);
        orderData = this;
        pincodeInput = view.findViewById(R.id.book_order_pincode);
        view.findViewById(R.id.book_order_verify).setOnClickListener(new ClickHandler(this, 15));
    }

    /** The form lists no products. */
    @Override
    public void onProductsLoaded(List<ProductDataItem> products) {
    }
}
