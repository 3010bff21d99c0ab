/*
 * Requires implementers to accept the FAQ list; it has no defaults.
 */
package listeners;

import com.tornevo.core.model.FAQDataModel;
import d3.CommonListener;
import java.util.List;

public interface FAQListener extends CommonListener {
    void setFAQs(List<FAQDataModel> faqs);
}
