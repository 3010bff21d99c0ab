/*
 * Both callbacks are abstract: implementers must both show the discount list and react when the
 * user picks one.
 */
package listener;

import com.tornevo.core.model.FeaturedDiscountDataModel;
import d3.CommonListener;
import java.util.List;

/**
 * Featured discounts of a course (DashboardViewModel) and the one the user picks.
 */
public interface FeaturedDiscountListener extends CommonListener {
    void showFeaturedDiscounts(List<FeaturedDiscountDataModel> discounts);

    void onFeaturedDiscountSelected(FeaturedDiscountDataModel discount);
}
