/*
 * Forwards a click on a home grid tile to the adapter's listener as onItemSelected, passing the
 * tile's type and title. The variant chosen at construction selects a switch branch, but all three
 * branches make the same call.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.Tile;

public final class TileClickListener implements View.OnClickListener {

    /**
     * Any int is accepted. Values other than 0 and 1 take the default branch.
     */
    public final int variant;

    public final HomeGridAdapter owner;

    public final Tile tile;

    public TileClickListener(HomeGridAdapter homeGridAdapter, Tile tile, int variant) {
        this.variant = variant;
        this.owner = homeGridAdapter;
        this.tile = tile;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                HomeGridAdapter adapter = this.owner;
                Tile item = this.tile;
                adapter.listener.onItemSelected(item.getType(), item.getTitle());
                return;
            case 1:
                HomeGridAdapter adapter2 = this.owner;
                Tile item2 = this.tile;
                adapter2.listener.onItemSelected(item2.getType(), item2.getTitle());
                return;
            default:
                HomeGridAdapter adapter3 = this.owner;
                Tile item3 = this.tile;
                adapter3.listener.onItemSelected(item3.getType(), item3.getTitle());
                return;
        }
    }
}
