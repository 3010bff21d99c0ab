/*
 * Hosts the book sections in one of two ways: a single store screen placed straight into a frame,
 * or a tab strip and view pager with one page per enabled section. onCreateView inflates the
 * layout and wraps its four required child views in OnlyBooksBinding, throwing at once if any of
 * them is missing. onViewCreated then sets the section flags and picks one of the two layouts. The
 * pager adapter keeps an ordered list of tab titles and creates each page's fragment by matching
 * its title.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.OnlyBooksBinding;
import app.util.ViewFinder;
import com.tornevo.core.model.OnlyBooksTabOrderingClass;
import com.tornevo.dream_classes.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class OnlyBooksFragment extends BaseFragment {

    public LinkedHashMap cachedFragments = new LinkedHashMap<>();
    /**
     * Flags for which sections appear; set in onViewCreated before the layout choice is made.
     */
    public OnlyBooksTabOrderingClass tabOrderingClass;

    public OnlyBooksPagerAdapter viewPagerAdapter;
    public OnlyBooksBinding binding;

    /**
     * Every page is defined by the titles list: page count, tab text and fragment type all follow
     * the order in which addTitle was called.
     */
    public static final class OnlyBooksPagerAdapter extends FragmentPagerAdapter {
        public ArrayList<String> fragments = new ArrayList<>();

        public OnlyBooksPagerAdapter(FragmentManager fm) {
            // The value 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
            // the page on screen reaches the resumed state.
            super(fm, 1);
        }

        @Override
        public final Fragment getItem(int position) {

            // Titles are compared against the ViewFinder titles, ignoring case; a title that
            // matches none of them still gets a StoreFragment.
            String title = fragments.get(position);
            if (title.equalsIgnoreCase(ViewFinder.getEBookTitle()))
                return new EBookFragment();

            else if (title.equalsIgnoreCase(ViewFinder.getStoreTitle()))
                return new StoreFragment();

            else if (title.equalsIgnoreCase(ViewFinder.getWebStoreTitle()))
                return new LiveTestActivity();

            return new StoreFragment();
        }

        @Override
        public final int getCount() {
            return fragments.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return fragments.get(position);
        }

        public final void addTitle(String title) {
            fragments.add(title);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned root view later.
        View view = inflater.inflate(R.layout.fragment_only_books_layout, null, false);
        // Id of the view that is checked next, reported if it is missing
        int missingId = R.id.fragment_layout;
        // Each lookup runs only if the one before it succeeded. missingId is advanced before each
        // lookup, so on failure it names the view just found missing. For example, if
        // fragment_tabs is absent, missingId still holds fragment_tabs when control falls through
        // to the throw.
        FrameLayout fragmentLayout = (FrameLayout) ViewFinder.findChildViewById(view, R.id.fragment_layout);
        if (fragmentLayout != null) {
            missingId = R.id.fragment_tabs;
            TabLayout fragmentTabs = (TabLayout) ViewFinder.findChildViewById(view, R.id.fragment_tabs);
            if (fragmentTabs != null) {
                missingId = R.id.fragment_viewpager;
                ViewPager fragmentViewpager = (ViewPager) ViewFinder.findChildViewById(view, R.id.fragment_viewpager);
                if (fragmentViewpager != null) {
                    missingId = R.id.main_layout;
                    LinearLayout mainLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.main_layout);
                    if (mainLayout != null) {
                        // The cast requires the layout's root to be a RelativeLayout.
                        binding = new OnlyBooksBinding((RelativeLayout) view, fragmentLayout, fragmentTabs,
                                fragmentViewpager, mainLayout);

                        return binding.getRelativeLayout();
                    }
                }
            }
        }
        // Reached only after a lookup returned null; the exception message carries the full
        // resource name of that ID.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses the child fragment manager, so the pager's pages belong to this fragment and go
        // away with it.
        viewPagerAdapter = new OnlyBooksPagerAdapter(getChildFragmentManager());

        ((ViewPager) binding.fifthView).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener((TabLayout) binding.fourthView));
        ((TabLayout) binding.fourthView).addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener((ViewPager) binding.fifthView));

        tabOrderingClass = new OnlyBooksTabOrderingClass(false, true, false);

        // These setters fix the flags regardless of the constructor arguments: store on, e-book
        // off, web store off.
        tabOrderingClass.setEBook(false);
        tabOrderingClass.setStore(true);
        tabOrderingClass.setWebStore(false);

        // True only when the store is the sole enabled section. Store on with the other two off
        // gives true; store and e-book both on gives false, which builds tabs. With the flags set
        // just above, this is true.
        boolean showStore = tabOrderingClass.getStore() && !(tabOrderingClass.getEBook() || tabOrderingClass.getWebStore());

        if (showStore) {
            ((LinearLayout) binding.firstView).setVisibility(View.GONE);
            ((FrameLayout) binding.thirdView).setVisibility(View.VISIBLE);

            // The store screen goes straight into the frame; the tab layout is hidden and no pager
            // adapter is set.
            ViewFinder.loadFragment(activityContext, ((FrameLayout) binding.thirdView).getId(), new StoreFragment(), "StoreFragment");
        } else {
            ((LinearLayout) binding.firstView).setVisibility(View.VISIBLE);
            ((FrameLayout) binding.thirdView).setVisibility(View.GONE);

            // Tab order is store, then e-book, then web store, with one tab for each flag that is
            // on.
            if (tabOrderingClass.getStore())
                viewPagerAdapter.addTitle(ViewFinder.getStoreTitle());

            if (tabOrderingClass.getEBook())
                viewPagerAdapter.addTitle(ViewFinder.getEBookTitle());

            if (tabOrderingClass.getWebStore())
                viewPagerAdapter.addTitle(ViewFinder.getWebStoreTitle());

            ((ViewPager) binding.fifthView).setAdapter(viewPagerAdapter);
            // More than three tabs scroll sideways; three or fewer share the strip's width.
            if (viewPagerAdapter.getCount() > 3)
                ((TabLayout) binding.fourthView).setTabMode(TabLayout.MODE_SCROLLABLE);
            else
                ((TabLayout) binding.fourthView).setTabMode(TabLayout.MODE_FIXED);
            ((TabLayout) binding.fourthView).setTabGravity(TabLayout.GRAVITY_FILL);

            // Keeps every page except the current one alive off screen. Three tabs give a limit of
            // 2; one tab or none gives 1.
            int limit = (viewPagerAdapter.getCount() > 1 ? viewPagerAdapter.getCount() - 1 : 1);
            ((ViewPager) binding.fifthView).setOffscreenPageLimit(limit);

            ((TabLayout) binding.fourthView).setupWithViewPager((ViewPager) binding.fifthView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cleared together with the view.
        cachedFragments.clear();
    }
}
