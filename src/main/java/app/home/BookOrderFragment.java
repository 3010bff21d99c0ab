package app.home;

import android.widget.EditText;

import com.tornevo.core.viewmodel.StoreViewModel;

import listeners.StoreCallback;

/**
 * Book order form; its pincode button verifies {@link #pincodeInput} through {@link #viewModel},
 * with the result going to {@link #orderData}.
 */
public class BookOrderFragment extends BaseFragment {

    public EditText pincodeInput;

    public StoreViewModel viewModel;

    public StoreCallback orderData;
}
