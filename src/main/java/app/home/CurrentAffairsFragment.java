package app.home;

import app.adapter.CurrentAffairsAdapter;

/** Current affairs list; a tapped item opens its page in a web view. */
public class CurrentAffairsFragment extends BaseFragment implements CurrentAffairsAdapter.OnItemClickListener {
}
