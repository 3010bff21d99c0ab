package app.home;

/** Page used by StoreActivity. */
public class StoreProductFragment extends BaseFragment {
}
