/*
 * Base that holds the purchases list's adapter and view binding, which the subclass sets up when
 * its view is created.
 */
package app.home;

import app.adapter.MyPurchasesAdapter;
import app.ui.binding.MyPurchaseBinding;

/**
 * The user's purchases, filled by MyPurchaseCallback (the screen itself is MyPurchasesFragment); an
 * expired session signs the user out, as BaseFragment does.
 */
public class MyPurchaseFragment extends BaseFragment {

    public MyPurchasesAdapter adapter;

    public MyPurchaseBinding binding;
}
