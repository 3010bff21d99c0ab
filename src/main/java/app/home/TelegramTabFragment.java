package app.home;

/** Page used by TestSeriesFragment3. */
public class TelegramTabFragment extends BaseFragment {
}
