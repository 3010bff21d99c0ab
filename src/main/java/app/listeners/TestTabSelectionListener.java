/*
 * Reacts to section tab changes in TestActivity; every select, reselect and unselect cancels the
 * running questionTimer. On a new selection it also saves the time spent on the current question,
 * moves the view model to the section at the tab's position, and loads that section's current
 * question. When partTabsEnabled is set, it records the section tab for the section's part title
 * in partIndexMap and selects the matching part tab, the map TestTabListener reads back.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.tornevo.core.activity.TestActivity;
import com.google.android.material.tabs.TabLayout;
import timber.log.Timber;

public final class TestTabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final TestActivity activity;

    public TestTabSelectionListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        CountDownTimer timer = this.activity.questionTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        CountDownTimer timer = this.activity.questionTimer;
        if (timer != null) {
            timer.cancel();
        }

        // Saves the time before the section changes so it is credited to the question being left.
        // The null check skips this when no question is loaded yet.
        if (activity.currentQuestion != null) {
            activity.testViewModel.updateQuestionTimeConsumed(
                    activity.currentQuestion.getQuestionNumber(),
                    activity.timeConsumed);
        }

        StringBuilder logBuilder = new StringBuilder()
                .append("Unrestricted ")
                .append(tab.getPosition())
                .append(" ")
                .append(activity.testViewModel.isCurrentTabDisabled(tab.getPosition()));
        Timber.d(logBuilder.toString());

        // The section must be set first because getCurrentQuestion loads the question for
        // whichever section is current.
        activity.testViewModel.setCurrentTestSectionId(tab.getPosition());
        activity.testViewModel.getCurrentQuestion(activity.activity);

        if (activity.partTabsEnabled) {
            int partIndex = -1;
            // The loop stops only on a match past index 0. A match at index 0 keeps scanning, so
            // for titles [A, B, A] and part A the result is 2.
            for (int i = 0; i < activity.partTitles.size(); i++) {
                if (activity.testViewModel.getSelectedTestSection()
                        .getPartTitle().equals(activity.partTitles.get(i))) {
                    partIndex = i;
                }
                if (partIndex > 0) {
                    break;
                }
            }

            // Keyed by part title and overwritten on each selection, so the map holds the last
            // section tab selected within each part.
            activity.partIndexMap.put(
                    activity.testViewModel.getSelectedTestSection().getPartTitle(),
                    tab.getPosition());
            activity.partTabs.getTabAt(partIndex).select();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        CountDownTimer timer = this.activity.questionTimer;
        if (timer != null) {
            timer.cancel();
        }
    }
}
