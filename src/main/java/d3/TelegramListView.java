/*
 * The wildcard accepts lists of any TelegramModel subtype, and showLoading(boolean) is an overload
 * beside the no-argument CommonListener one, so both may need overriding.
 */
package d3;

import com.tornevo.core.model.TelegramModel;
import java.util.List;

/**
 * Telegram links of a test series (TelegramViewModel).
 */
public interface TelegramListView extends CommonListener {
    default void onTelegramListLoaded(List<? extends TelegramModel> telegramList) {
    }

    default void onEmpty() {
    }

    default void showNoInternet() {
    }

    default void showLoading(boolean show) {
    }
}
