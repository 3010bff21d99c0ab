/*
 * Tells DiffUtil how to compare SocialLinksModel items. Two entries are the same item when their
 * position values are equal, and their content is unchanged when equals holds.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.SocialLinksModel;

import java.util.Objects;

public final class SocialLinksDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public boolean areContentsTheSame(Object o1, Object o2) {
        SocialLinksModel sc = (SocialLinksModel) o1;
        SocialLinksModel sc2 = (SocialLinksModel) o2;
        // Objects.equals treats two nulls as equal and otherwise defers to the model's equals.
        return Objects.equals(sc, sc2);
    }

    @Override
    public boolean areItemsTheSame(Object o1, Object o2) {
        SocialLinksModel oldItem = (SocialLinksModel) o1;
        SocialLinksModel newItem = (SocialLinksModel) o2;
        // Two links with the same position count as one item even if their other fields differ.
        return oldItem.getPosition() == newItem.getPosition();
    }
}
