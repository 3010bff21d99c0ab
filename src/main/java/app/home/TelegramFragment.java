package app.home;

/** Telegram links of a course, a course tab. */
public class TelegramFragment extends BaseFragment {

    /** Read by DispatchClickListener2 before it handles a click. */
    public static final int[] TELEGRAM_IDS = new int[0];
}
