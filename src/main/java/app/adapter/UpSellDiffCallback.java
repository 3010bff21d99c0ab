/*
 * Tells the list differ how to compare upsell items: the same item means the same id, compared
 * null-safely, and the same content means equals holds. Content checks therefore rely on the
 * model's own equals.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.CourseUpSellModel;
import kotlin.jvm.internal.Intrinsics;

public final class UpSellDiffCallback extends DiffUtil.ItemCallback<CourseUpSellModel> {
    @Override
    public final boolean areContentsTheSame(CourseUpSellModel courseUpSellModel, CourseUpSellModel courseUpSellModel2) {
        return courseUpSellModel.equals(courseUpSellModel2);
    }

    @Override
    public final boolean areItemsTheSame(CourseUpSellModel courseUpSellModel, CourseUpSellModel courseUpSellModel2) {
        return Intrinsics.areEqual(courseUpSellModel.getId(), courseUpSellModel2.getId());
    }
}
