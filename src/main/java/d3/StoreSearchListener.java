/*
 * Results and failure are required; the progress pair defaults to no-ops.
 */
package d3;

import com.tornevo.core.model.ProductDataItem;
import java.util.List;

public interface StoreSearchListener extends CommonListener {
    void setProductResults(List<ProductDataItem> products);

    void onSearchFailed();

    default void showProgress() {
    }

    default void hideProgress() {
    }
}
