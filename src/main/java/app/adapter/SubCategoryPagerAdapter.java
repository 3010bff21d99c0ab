/*
 * Builds one tab per subcategory, always led by an "All" tab. Each page gets a fresh fragment
 * whose arguments are the category and that tab's type. The useAltFragment flag picks which of the
 * two fragment classes every page uses.
 */
package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.home.AltSubCategoryFragment;
import app.home.SubCategoryFragment;

import com.tornevo.core.model.SubCategoryType;

import java.util.ArrayList;
import java.util.List;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class SubCategoryPagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList items = new ArrayList();
    public String category = "";
    public Boolean useAltFragment;

    public SubCategoryPagerAdapter(FragmentManager fm, List<SubCategoryType> subcategories, String category, Boolean useAltFragment) {
        super(fm);
        this.useAltFragment = useAltFragment;
        SubCategoryType allSubcategory = null;
        // Only the first entry whose type equals "all", ignoring case, is found and then removed
        // from the caller's own list. For example, [all, Physics, Maths] gives the tabs All,
        // Physics and Maths, a count of 3.
        for (SubCategoryType t : subcategories) {
            if (t.getType().equalsIgnoreCase("all")) {
                allSubcategory = t;
                break;
            }
        }

        // The "All" tab always comes first; any "all" entry from the list is dropped.
        items.add(new SubCategoryType("All"));
        if (allSubcategory != null)
            subcategories.remove(allSubcategory);
        items.addAll(subcategories);
        this.category = category;
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment fragment;

        if (!useAltFragment) {
            fragment = new SubCategoryFragment();
        } else {
            fragment = new AltSubCategoryFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        // The "All" tab passes "All" as its sub_category.
        bundle.putString("sub_category", ((SubCategoryType) items.get(position)).getType());

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((SubCategoryType) items.get(position)).getType();
    }
}
