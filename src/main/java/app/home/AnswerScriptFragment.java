package app.home;

/** Page used by DispatchClickListener. */
public class AnswerScriptFragment extends BaseFragment {
}
