package app.home;

/** The live-classes tab of YoutubeClassFragment, for the exam id of its "examid" argument. */
public class YoutubeLiveFragment extends BaseFragment {
}
