/*
 * When a tab is selected in the layout this listener is attached to, looks up the tab's text in
 * the activity's partIndexMap and selects the testTabs tab stored there. The map must already hold
 * that text, because the Integer it returns is unboxed to int. Reselect and unselect do nothing.
 */
package app.listeners;

import com.tornevo.core.activity.TestActivity;
import com.google.android.material.tabs.TabLayout;

public final class TestTabListener implements TabLayout.OnTabSelectedListener {
    public final TestActivity activity;

    public TestTabListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TabLayout partTabs = this.activity.testTabs;
        int index = this.activity.partIndexMap.get(tab.getText());
        partTabs.getTabAt(index).select();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
