package app.listeners;

import com.tornevo.core.activity.TestActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * When a part tab is selected, selects the section tab last recorded for that part title in
 * partIndexMap.
 */
public final class TestTabListener implements TabLayout.d_2 {
    public final TestActivity activity;

    public TestTabListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(TabLayout.g_2 tab) {
        TabLayout partTabs = this.activity.testTabs;
        // Unboxing the map value throws if the part title was never recorded, so partIndexMap must
        // already hold an entry for every part title.
        int index = this.activity.partIndexMap.get(tab.b);
        partTabs.i(index).a();
    }

    @Override
    public void a(TabLayout.g_2 tab) {
    }

    @Override
    public void c(TabLayout.g_2 tab) {
    }
}
