/*
 * Holds the pincode entry field, the view model that checks the pincode and the callback that gets
 * the result; it has no lifecycle code of its own.
 */
package app.home;

import android.widget.EditText;

import com.tornevo.core.viewmodel.StoreViewModel;

import listeners.StoreCallback;

/** Asks for the delivery pincode and verifies it through {@link #pincodeViewModel}. */
public class PincodeFragment extends BaseFragment {

    public EditText pincodeInput;

    public StoreViewModel pincodeViewModel;

    /** Receives the verification result. */
    public StoreCallback pincodeListener;
}
