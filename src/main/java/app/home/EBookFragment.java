package app.home;

/** Page used by ActionRunnable, OnlyBooksFragment. */
public class EBookFragment extends BaseFragment {
}
