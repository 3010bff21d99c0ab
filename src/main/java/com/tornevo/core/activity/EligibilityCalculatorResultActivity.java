/*
 * Shows the result screen of an eligibility calculation. onCreate sets up the toolbar, binds the
 * views, gives the results RecyclerView a vertical linear layout and then reads the calculator
 * model passed in the launching intent under "calculator_model". It hands that model, with this
 * activity, to the view model's fetch call. showEmptyState swaps the list out for a no-data
 * layout. The bound view fields stay null until ButterKnife.bind has run, so the order of steps in
 * onCreate matters.
 */
package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tornevo.core.model.EligibilityCalculatorModel;
import com.tornevo.core.viewmodel.EligibilityCalculatorViewModel;
import com.tornevo.dream_classes.R;

import d3.EligibilityCalculatorView;

import java.util.ArrayList;

import app.config.AppConfig;

import app.listeners.BaseActivity;

public class EligibilityCalculatorResultActivity extends BaseActivity implements EligibilityCalculatorView{

    @BindView(R.id.eligibilityListRecycler)
    public RecyclerView eligibilityListRecycler;

    @BindView(R.id.no_data_layout)
    public LinearLayout noDataLayout;

    public EligibilityCalculatorViewModel viewModel;

    /**
     * Hides the results list and reveals the no-data layout in its place.
     */
    public final void showEmptyState(String error) {
        this.eligibilityListRecycler.setVisibility(View.GONE);
        this.noDataLayout.setVisibility(View.VISIBLE);
    }

    public ArrayList items;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the app config asks for it, FLAG_SECURE keeps the window's contents out of
        // screenshots and off non-secure displays.
        if (AppConfig.secureScreen)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_eligibility_calculator_result);

        Toolbar maintoolbar = (Toolbar) findViewById(R.id.maintoolbar);
        setSupportActionBar(maintoolbar);

        // getSupportActionBar() is null when no toolbar took effect; the up-arrow setup is then
        // skipped and only a log line records it.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } else {
            Log.e("TOOLBAR", "NULL");
        }

        // Binding must follow setContentView so the views exist, and must precede the recycler
        // setup below, which would otherwise dereference a null field.
        ButterKnife.bind(this);

        ProgressDialog dailog = new ProgressDialog(this);
        this.items = new ArrayList();
        viewModel = (EligibilityCalculatorViewModel) new ViewModelProvider(this).get(EligibilityCalculatorViewModel.class);
        this.eligibilityListRecycler.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));

        // Callers must put the model in the intent under "calculator_model"; if the intent has no
        // extras at all, getExtras() returns null and this line throws.
        EligibilityCalculatorModel model = (EligibilityCalculatorModel) getIntent().getExtras().get("calculator_model");

        // The view model comes from a ViewModelProvider scoped to this activity, so the same
        // instance survives configuration changes while onCreate calls fetch again.
        viewModel.fetch(this, model);

    }



    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow closes the screen, but the call still falls through to the superclass
        // handler.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
