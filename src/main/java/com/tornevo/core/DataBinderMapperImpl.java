/*
 * Data binding mapper for this module's eight bound layouts: it turns an inflated root view into
 * its binding class and translates root tags back to layout ids. layoutIds maps each layout
 * resource id to a case index from 1 to 8 for the switch in getDataBinder, while LAYOUT_TAGS maps
 * each root tag string to its layout resource id for getLayoutId. collectDependencies returns the
 * mappers of two libraries so that their layouts are resolved as well. Adding a layout means
 * adding it to both tables and giving it a matching switch case.
 */
package com.tornevo.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.LiveListBinding;
import app.ui.binding.CourseItemBinding2;
import app.ui.binding.PurchaseListBinding;
import app.ui.binding.PreviousListBinding;
import app.ui.binding.DownloadButtonBinding;
import app.ui.binding.CourseItemBinding3;
import databinding.SpecialLiveListItemBinding;
import databinding.TimeUpdateTask;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for an absent key, so the indices start at 1 and 0 means the
     * layout is not one of this module's.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(8);

    static {
        layoutIds.put(R.layout.activity_ep_special_watch, 1);
        layoutIds.put(R.layout.course_purchase_list_item, 2);
        layoutIds.put(R.layout.fragment_downloaded_clasess, 3);
        layoutIds.put(R.layout.fragment_live, 4);
        layoutIds.put(R.layout.fragment_my_purchases, 5);
        layoutIds.put(R.layout.fragment_previous, 6);
        layoutIds.put(R.layout.other_purchase_list_item, 7);
        layoutIds.put(R.layout.special_live_list_item, 8);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity matches the two library mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.github.islamkhsh.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.fragment_live yields 4, while a layout from another module yields
        // 0 and falls through to return null.
        int sL = layoutIds.get(layoutId);
        if (sL > 0) {
            final Object tag = view.getTag();
            // A null tag cannot match any case, so it is rejected here, before the switch runs.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the "_0" tag of its own layout. Any other tag on a known
            // layout raises an error that shows the tag received, so no wrong binding class is
            // returned.
            switch (sL) {
                case 1: {
                    if ("layout/activity_ep_special_watch_0".equals(tag)) {
                        return new DownloadButtonBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ep_special_watch is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/course_purchase_list_item_0".equals(tag)) {
                        return new CourseItemBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for course_purchase_list_item is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/fragment_downloaded_clasess_0".equals(tag)) {
                        return new TimeUpdateTask(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_downloaded_clasess is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/fragment_live_0".equals(tag)) {
                        return new LiveListBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/fragment_my_purchases_0".equals(tag)) {
                        return new PurchaseListBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_purchases is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/fragment_previous_0".equals(tag)) {
                        return new PreviousListBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_previous is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/other_purchase_list_item_0".equals(tag)) {
                        return new CourseItemBinding3(view);
                    }
                    throw new IllegalArgumentException("The tag for other_purchase_list_item is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/special_live_list_item_0".equals(tag)) {
                        return new SpecialLiveListItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for special_live_list_item is invalid. Received: " + tag);
                }
            }
        }
        // Returning null means this mapper does not bind the layout, which leaves it to other
        // mappers.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        // None of these layouts has a multi-root binding. The method returns null for an empty
        // array, an unknown layout or a tagged first view, and throws only when a known layout's
        // first view has no tag.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * The layout for a root tag such as "layout/fragment_live_0" (the tag the data binding
     * compiler puts on each bound layout's root); 0 for any other tag.
     */
    @Override
    public final int getLayoutId(String tag) {
        // Null and unknown tags both yield 0, the same "not found" value that layoutIds uses.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = LAYOUT_TAGS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /** None of these layouts declares a variable, so only the "_all" id (0) has a name. */
    @Override
    public final String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }

    /**
     * The map is declared after the methods but filled by the static block below during class
     * initialisation, before any method can run. Its keys must match the tag strings tested in
     * getDataBinder.
     */
    private static final java.util.HashMap<String, Integer> LAYOUT_TAGS = new java.util.HashMap<>(8);

    static {
        // Each entry pairs a layout's "_0" tag with its resource id, the value layoutIds uses as a
        // key. For example, "layout/fragment_live_0" maps to R.layout.fragment_live, which
        // layoutIds maps to case 4.
        LAYOUT_TAGS.put("layout/activity_ep_special_watch_0", R.layout.activity_ep_special_watch);
        LAYOUT_TAGS.put("layout/course_purchase_list_item_0", R.layout.course_purchase_list_item);
        LAYOUT_TAGS.put("layout/fragment_downloaded_clasess_0", R.layout.fragment_downloaded_clasess);
        LAYOUT_TAGS.put("layout/fragment_live_0", R.layout.fragment_live);
        LAYOUT_TAGS.put("layout/fragment_my_purchases_0", R.layout.fragment_my_purchases);
        LAYOUT_TAGS.put("layout/fragment_previous_0", R.layout.fragment_previous);
        LAYOUT_TAGS.put("layout/other_purchase_list_item_0", R.layout.other_purchase_list_item);
        LAYOUT_TAGS.put("layout/special_live_list_item_0", R.layout.special_live_list_item);
    }
}
