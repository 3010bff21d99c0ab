package com.tornevo.core.activity;

import android.view.View;
import android.widget.TextView;

import app.listeners.BaseActivity;

import com.tornevo.core.model.EligibilityCalculatorModel;

public class EligibilityCalculatorActivity extends BaseActivity {

    public TextView dobText;

    /** The answers the eligibility is calculated from. */
    public EligibilityCalculatorModel eligibilityModel;

    public View stepOneLayout;

    public View stepTwoLayout;

    public View stepThreeLayout;

    public View resultLayout;
}
