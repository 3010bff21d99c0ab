/*
 * Reuses TelegramFragment's layout and loading but overrides its three hooks: a fixed id "-1", the
 * class "3", and itself as the tap listener. Taps therefore open through AppHelper.openTelegram
 * instead of CoursesRefreshListener.
 */
package app.home;

import app.adapter.TelegramAdapter;
import app.helpers.AppHelper;

import com.tornevo.core.model.TelegramModel;

/**
 * Telegram page of TestSeriesFragment3 (shown when the configuration turns it on): the Telegram
 * channels of the test series section (every series, id -1, class "3" as TelegramTestSeriesFragment
 * asks for one series); a tapped channel opens in Telegram.
 */
public class TelegramTabFragment extends TelegramFragment implements TelegramAdapter.TelegramAdapterListener {

    @Override
    String itemId() {
        return "-1";
    }

    @Override
    String itemClass() {
        return "3";
    }

    @Override
    TelegramAdapter.TelegramAdapterListener tapListener() {
        return this;
    }

    @Override
    public void onTelegramClick(TelegramModel telegram) {
        // The inherited activity field is the context passed to openTelegram.
        AppHelper.openTelegram(telegram.getLink(), activity);
    }
}
