/*
 * DiffUtil callback that treats tiles of the same type as the same item, and as unchanged only
 * when the whole tiles are equal. Intrinsics.areEqual accepts null on either side.
 */
package app.adapter;

import com.tornevo.core.model.Tile;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

public final class TileDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        Tile tile = (Tile) obj;
        Tile tile2 = (Tile) obj2;
        return Intrinsics.areEqual(tile.getType(), tile2.getType());
    }

    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        Tile tile = (Tile) obj;
        Tile tile2 = (Tile) obj2;
        return Intrinsics.areEqual(tile, tile2);
    }
}
