package app.home;

import com.tornevo.core.model.ProductDataItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Type token describing a list of products
class ProductListCallback extends TypeToken<List<ProductDataItem>> {

    /**
     * Gson reads the generic list type from this subclass, so an instance stands for
     * List<ProductDataItem>.
     */
    public ProductListCallback() {
    }

}
