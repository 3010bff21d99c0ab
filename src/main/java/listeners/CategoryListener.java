/*
 * Only onCounsellingLoaded is required. The order, payment, error, Paytm and category callbacks
 * default to doing nothing.
 */
package listeners;

import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import d3.CommonListener;
import java.util.List;

/**
 * Counselling data and the counselling purchase (CounsellingViewModel).
 */
public interface CategoryListener extends CommonListener {
    void onCounsellingLoaded(List<CounsellingDataModel> counsellingList);

    default void onOrderCreated() {
    }

    default void onPaymentSuccess() {
    }

    default void onError(String message) {
    }

    /**
     * CheckoutListener declares a default with this exact signature, so a class implementing both
     * interfaces must override it, because Java rejects two inherited defaults with one signature.
     */
    default void onPaytmPayment(int itemId, String amount, int type, int isStudyMaterialSelected, int isBookSelected) {
    }

    default void onCourseCategoriesLoaded(List<CourseCategoryItem> categories) {
    }
}
