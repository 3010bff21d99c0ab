/*
 * Tells DiffUtil how to compare blog entries. Entries with equal IDs, two null IDs included, are
 * the same item, and equal models mean unchanged content.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.NewBlogsDataModel;

import java.util.Objects;

public final class BlogDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        return Objects.equals((NewBlogsDataModel) obj, (NewBlogsDataModel) obj2);
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        return Objects.equals(((NewBlogsDataModel) obj).getId(), ((NewBlogsDataModel) obj2).getId());
    }
}
