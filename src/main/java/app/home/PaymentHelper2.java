/*
 * Carries one product plus the colour, size, price and status chosen for it as public strings, and
 * declares no fragment behaviour of its own.
 */
package app.home;

import androidx.fragment.app.Fragment;

import com.tornevo.core.model.ProductDataItem;

/**
 * A store product with the options the user picked for the order: colour, size, price and status.
 */
public class PaymentHelper2 extends Fragment {
    /** Value the click handlers read before building the order; it stays 0. */
    public static int DEFAULT_STATUS = 0;

    public ProductDataItem product;
    public String colors;
    public String sizes;
    public String price;
    public String status;
}
