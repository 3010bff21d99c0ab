package app.home;

/** Tab of NewTestTitleActivity. */
public class TestPdfFragment extends BaseFragment {

    /** Whether the test series is bought. */
    public boolean isPurchased;

    /** The subject shown. */
    public String subjectId;
}
