package app.home;

/** Page used by ActionRunnable. */
public class BooksFragment extends BaseFragment {
}
