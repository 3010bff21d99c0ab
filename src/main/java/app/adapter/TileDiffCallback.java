package app.adapter;

import com.tornevo.core.model.Tile;

/**
 * Items count as the same when their types match, and as unchanged when the tiles are equal.
 */
public final class TileDiffCallback extends androidx.recyclerview.widget.q.e {
    @Override
    public boolean b(Object obj, Object obj2) {
        Tile tile = (Tile) obj;
        Tile tile2 = (Tile) obj2;
        // Two tiles of the same type are treated as one item even if other fields differ.
        return g5.f_2.f(tile.getType(), tile2.getType());
    }

    @Override
    public boolean a(Object obj, Object obj2) {
        Tile tile = (Tile) obj;
        Tile tile2 = (Tile) obj2;
        return g5.f_2.f(tile, tile2);
    }
}
