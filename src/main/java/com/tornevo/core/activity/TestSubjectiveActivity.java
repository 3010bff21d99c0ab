/*
 * Shows the selected subjective test's title and pager, then asks TestSubjectiveViewModel for the
 * user's attempt, with this activity as the MainListener. When the attempt arrives,
 * onSubjectiveLoaded pushes it to whichever of the upload and result pages already exist. After an
 * upload, refresh reloads the attempt and the same path repeats. Loading is hidden on both the
 * refresh and the error callbacks.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.TabPagerAdapter;
import app.home.MyCoursesFragment;
import app.home.PurchasesFragment;
import app.listeners.BaseActivity;

import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.viewmodel.TestSubjectiveViewModel;
import com.tornevo.dream_classes.R;

import d3.MainListener;

/**
 * A subjective test, opened by its Attempt (TestSubjectiveFragment) once it is stored as the
 * selected test: the pages of TabPagerAdapter, the answer upload (MyCoursesFragment) and the
 * result (PurchasesFragment), both showing the user's attempt as the server holds it.
 */
public class TestSubjectiveActivity extends BaseActivity implements MainListener {

    public TestSubjectiveViewModel viewModel;

    public ViewPager2 pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_subjective);
        viewModel = new ViewModelProvider(this).get(TestSubjectiveViewModel.class);
        ((TextView) findViewById(R.id.subjective_title)).setText(viewModel.getSelectedTestSubjective().getTitle());
        pager = findViewById(R.id.subjective_pager);
        // A limit of 2 keeps the pages beside the current one alive, so onSubjectiveLoaded can
        // usually find both MyCoursesFragment and PurchasesFragment among the fragment manager's
        // fragments.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), getLifecycle(), this, true));
        // The first page (LiveCoursesFragment) holds nothing of the test; the attempt page opens.
        pager.setCurrentItem(1, false);
        // An earlier test's stored attempt is not this test's: cleared before this one is read.
        viewModel.setTestSubjectiveModelResult(null);
        // Requested last, after the stale result is cleared, so the callbacks see only this test's
        // data.
        viewModel.getTestSubjectiveAttempt(this);
    }

    /** The attempt (and its result, when checked) is stored: the pages show it. */
    @Override
    public void onSubjectiveLoaded(TestSubjectiveModel subjective) {
        // Only fragments already attached are updated; a page created later is not reached by this
        // loop.
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            if (page instanceof MyCoursesFragment) {
                ((MyCoursesFragment) page).showAttempt();
            } else if (page instanceof PurchasesFragment) {
                ((PurchasesFragment) page).showResult();
            }
        }
    }

    /** The answer was uploaded: the attempt is read again. */
    @Override
    public void refresh() {
        // Loading is hidden before the reload starts, as showErrorMessage also does before it
        // shows its message.
        hideLoading();
        viewModel.getTestSubjectiveAttempt(this);
    }

    @Override
    public void showErrorMessage(String message) {
        hideLoading();
        super.showErrorMessage(message);
    }
}
