/*
 * Declares a list adapter holding a public Context and a public Intent. It creates blank rows,
 * binds nothing and reports zero items, and the adapter itself neither sets nor reads either
 * field.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Live class list of the navigation screen; a tapped class is started with {@link #intent}. */
public class NavLiveClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    /** Intent that opens the player, filled with the tapped class. */
    public Intent intent;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
