package app.home;

/** Tab of NewTestTitleActivity. */
public class TestPdfFragment extends BaseFragment {

    /** "1" when the test series is bought (the isPurchased argument). */
    public String isPurchased;

    /** The subject shown. */
    public String subjectId;
}
