/*
 * Sets up the toolbar and three tabs, then swaps a JobNotificationFragment into
 * cf_fragment_container whenever a tab is chosen. The fragment's kind is the tab's position plus
 * one: tab 0 gives kind 1 and tab 2 gives kind 3. Selecting the first tab at the end of onCreate
 * fires the listener once, so the first kind loads without a tap.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.home.JobNotificationFragment;
import app.listeners.BaseActivity;

import com.google.android.material.tabs.TabLayout;
import com.tornevo.dream_classes.R;

/**
 * Job alerts, opened from the home tiles: the job notifications of each kind (vacancies, results,
 * admit cards) in a tab; a notification's link opens in the PDF viewer or in a web page here.
 */
public class JobAlertActivity extends BaseActivity {

    public TabLayout tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_alert);
        attachToolbar((Toolbar) findViewById(R.id.maintoolbar));
        // The title extra is optional; without it the action bar keeps its default title.
        if (getIntent().getStringExtra("title") != null) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        }
        tabs = findViewById(R.id.tabs);
        // Tabs are added unselected (false) so that no selection happens before the listener below
        // is attached.
        tabs.addTab(tabs.newTab().setText(R.string.job_vacancies), false);
        tabs.addTab(tabs.newTab().setText(R.string.job_results_tab), false);
        tabs.addTab(tabs.newTab().setText(R.string.job_admit_cards), false);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // replace, not add, keeps a single list in the container. Allowing state loss lets a
            // tab switch go through even after state was saved, though that change is then not
            // restored.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Kinds 1, 2 and 3, in tab order.
                getSupportFragmentManager().beginTransaction().replace(R.id.cf_fragment_container,
                        JobNotificationFragment.newInstance(tab.getPosition() + 1), "JobNotificationFragment").commitAllowingStateLoss();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Tapping the current tab again does nothing, so the shown list is not reloaded.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Must come after addOnTabSelectedListener, because this selection is what loads kind 1
        // (position 0 plus 1) on first display.
        tabs.selectTab(tabs.getTabAt(0));
    }
}
