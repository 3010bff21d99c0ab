package app.home;

/** Instructions page that TestActivity shows over the test. */
public class TestInstructionsFragment extends BaseFragment {
}
