package app.listeners;

import android.os.CountDownTimer;

import com.tornevo.core.activity.TestActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener for test sections: every tab event cancels the running question timer, and
 * selecting a tab records time and loads that section.
 */
public final class TestTabSelectionListener implements TabLayout.d_2 {
    public final TestActivity activity;

    public TestTabSelectionListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TabLayout.g_2 tab) {
        CountDownTimer timer = this.activity.questionTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void b(TabLayout.g_2 tab) {
        // The timer may not have been created yet, so it is null-checked.
        CountDownTimer timer = this.activity.questionTimer;
        if (timer != null) {
            timer.cancel();
        }

        // Time spent on the current question is saved before the section changes, so it is not
        // lost.
        if (activity.currentQuestion != null) {
            activity.testViewModel.updateQuestionTimeConsumed(
                    activity.currentQuestion.getQuestionNumber(),
                    activity.timeConsumed);
        }

        StringBuilder logBuilder = new StringBuilder()
                .append("Unrestricted ")
                .append(tab.d)
                .append(" ")
                .append(activity.testViewModel.isCurrentTabDisabled(tab.d));
        ol.a_2.b(logBuilder.toString());

        // The section id must be set before getCurrentQuestion, which loads from the selected
        // section.
        activity.testViewModel.setCurrentTestSectionId(tab.d);
        activity.testViewModel.getCurrentQuestion(activity.activity);

        if (activity.partTabsEnabled) {
            int partIndex = -1;
            // The loop breaks only once partIndex is above 0, so a match at index 0 keeps scanning
            // and a later duplicate title can replace it; with no match, partIndex stays -1.
            for (int i = 0; i < activity.partTitles.size(); i++) {
                if (activity.testViewModel.getSelectedTestSection()
                        .getPartTitle().equals(activity.partTitles.get(i))) {
                    partIndex = i;
                }
                if (partIndex > 0) {
                    break;
                }
            }

            // Records which section tab belongs to this part title; TestTabListener reads this map
            // to return to the section.
            activity.partIndexMap.put(
                    activity.testViewModel.getSelectedTestSection().getPartTitle(),
                    tab.d);
            activity.partTabs.i(partIndex).a();
        }
    }

    @Override
    public void c(TabLayout.g_2 tab) {
        CountDownTimer timer = this.activity.questionTimer;
        if (timer != null) {
            timer.cancel();
        }
    }
}
