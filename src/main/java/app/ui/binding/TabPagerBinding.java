/*
 * Abstract data-binding base for a layout with a TabLayout, a ViewPager, a LinearLayout container
 * and a RecyclerView, kept as final fields. It passes no binding component and zero observed local
 * fields to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

    public final ViewPager viewPager;

    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final TabLayout tabLayout;

    /**
     * The parameters take the tab layout first, not the field declaration order.
     */
    public TabPagerBinding(View view, TabLayout tabLayout, ViewPager viewPager, LinearLayout container, RecyclerView recyclerView) {
        super((Object) null, view, 0);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.container = container;
        this.recyclerView = recyclerView;
    }
}
