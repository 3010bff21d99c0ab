/*
 * Stand-in for com.stfalcon.chatkit.commons.ViewHolder (ChatKit; not served by any registry
 * reachable here): a RecyclerView holder that binds one item.
 */
package com.stfalcon.chatkit.commons;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holder that shows one item of type DATA. */
public abstract class ViewHolder<DATA> extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBind(DATA data);
}
