/*
 * Subclasses Glide's RequestManager and adds no behaviour, so a request made through GlideRequests
 * acts exactly like one made through Glide's own manager.
 */
package com.tornevo.core.model;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The app's request manager, the type {@link GlideApp} hands out. It is Glide's own request
 * manager; the app's Glide module has it made for each Activity, Fragment or View.
 */
public class GlideRequests extends RequestManager {

    /**
     * Passes the Glide instance, lifecycle, tree node and context straight to RequestManager,
     * which ties its requests to that lifecycle.
     */
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
