package app.home;

import app.adapter.MyPurchasesAdapter;
import app.ui.binding.MyPurchaseBinding;

/** The user's purchases, filled by MyPurchaseCallback. */
public class MyPurchaseFragment extends BaseFragment {

    public MyPurchasesAdapter adapter;

    public MyPurchaseBinding binding;

    /** Handles an expired session. */
    public void onSessionExpired() {
    }
}
