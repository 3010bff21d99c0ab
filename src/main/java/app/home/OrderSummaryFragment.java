package app.home;

/** Page used by ClickHandler. */
public class OrderSummaryFragment extends BaseFragment {
}
