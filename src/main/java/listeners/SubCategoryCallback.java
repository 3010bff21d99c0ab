/*
 * Two required callbacks deliver categorized books and sub-category items; the sub-category
 * selection hook is optional.
 */
package listeners;

import com.tornevo.core.model.CategorizedBookDataModel;
import com.tornevo.core.model.ProductDataItem;
import d3.CommonListener;
import java.util.List;

public interface SubCategoryCallback extends CommonListener {
    void onBooksLoaded(List<CategorizedBookDataModel> books);

    /**
     * Sub-categories arrive as ProductDataItem, the same type the store uses for its products.
     */
    void onSubCategoriesLoaded(List<ProductDataItem> subCategories);

    /** A sub-category card was tapped (SubCategoryClickListener). */
    default void onSubCategorySelected(com.tornevo.core.model.SubCategoryDataModel subCategory) {
    }
}
