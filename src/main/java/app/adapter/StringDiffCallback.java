/*
 * Makes DiffUtil compare strings by plain equality. Two different strings never count as the same
 * item, so a changed string shows as a removal plus an insertion.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class StringDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        return Objects.equals(str, str2);
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        return Objects.equals((String) obj, (String) obj2);
    }
}
