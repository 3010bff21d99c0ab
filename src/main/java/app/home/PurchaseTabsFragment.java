/*
 * Shows two tabs, Courses and Test Series, over a pager. onCreateView checks that the pager and
 * tab layout exist in the layout. onViewCreated fills the adapter titles, attaches the adapter and
 * links the tabs to the pager, and the adapter picks each page's fragment from its title.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.helpers.AppHelper;
import app.util.ViewFinder;
import com.tornevo.dream_classes.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;
import androidx.fragment.app.FragmentPagerAdapter;

public final class PurchaseTabsFragment extends BaseFragment {

    public PurchasePagerAdapter pagerAdapter;
    public androidx.fragment.app.d0_2 binding;

    /**
     * Emptied whenever the view is destroyed.
     */
    public LinkedHashMap fragmentCache = new LinkedHashMap<>();

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_separate_purchases_layout, null, false);
        // missingId follows the lookup in progress, so the exception names the first missing view.
        int missingId = R.id.purchase_pager;
        ViewPager pager = (ViewPager) ViewFinder.findChildViewById(view, R.id.purchase_pager);
        if (pager != null) {
            missingId = R.id.purchase_tabs;
            TabLayout tabs = (TabLayout) ViewFinder.findChildViewById(view, R.id.purchase_tabs);
            if (tabs != null) {
                binding = new androidx.fragment.app.d0_2((LinearLayout) view, pager, tabs, 7);
                return binding.n();
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Titles are added before setAdapter, so the pager reads a count of two when it is
        // attached; titles added later would need notifyDataSetChanged.
        pagerAdapter = new PurchasePagerAdapter(getChildFragmentManager());
        pagerAdapter.titles.add("Courses");
        pagerAdapter.titles.add(AppHelper.getStringRes(R.string.test_series));

        ((ViewPager) binding.y).setAdapter(pagerAdapter);
        ((TabLayout) binding.z).setupWithViewPager((ViewPager) binding.y);

        ((ViewPager) binding.y).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout) binding.z));
        ((TabLayout) binding.z).addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener((ViewPager) binding.y));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        fragmentCache.clear();
    }

    /**
     * Static, so it holds no reference to the fragment, and its page list is the titles list
     * alone.
     */
    public static final class PurchasePagerAdapter extends FragmentPagerAdapter {
        public ArrayList<String> titles= new ArrayList<>();

        public PurchasePagerAdapter(@NonNull FragmentManager fm) {
            // 1: only the current fragment is resumed
            super(fm, 1);
        }

        @NonNull
        @Override
        public final Fragment getItem(int position) {
            // Only a title equal to the test_series string yields TestSeriesFragment. Every other
            // title, Courses included, yields CoursesFragment, and neither gets arguments.
            return Objects.equals(titles.get(position), AppHelper.getStringRes(R.string.test_series)) ? new TestSeriesFragment() : new CoursesFragment();
        }

        @Override
        public final int getCount() {
            return titles.size();
        }

        @Nullable
        @Override
        public final CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
