/*
 * A DiffUtil item callback: ids decide whether an item is the same one, then equals decides
 * whether it needs a rebind. Both use Objects.equals, so two null ids count as the same item
 * without throwing.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;
import com.tornevo.core.model.CourseModel;
import java.util.Objects;

/**
 * Courses count as the same item when their ids match, and as unchanged when they are equal.
 */
public class CourseDiffCallback extends DiffUtil.ItemCallback<CourseModel> {
    @Override
    public boolean areItemsTheSame(CourseModel oldItem, CourseModel newItem) {
        return Objects.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(CourseModel oldItem, CourseModel newItem) {
        return Objects.equals(oldItem, newItem);
    }
}
