package app.home;

/**
 * A page that picks an answer script (DispatchClickListener kind 2: a PDF chooser, request 100):
 * the subjective test's answer upload, MyCoursesFragment, takes the chosen file.
 */
public class AnswerScriptFragment extends BaseFragment {
}
