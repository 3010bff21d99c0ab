/*
 * A step-by-step form that fills one EligibilityCalculatorModel. Each step's button checks its
 * input, writes it to the model, then hides its own layout and shows the next; the steps are
 * linked only through these visibility changes. The date picker writes into dobText through
 * DateSetListener. The final button passes the whole model as the "calculator_model" extra, which
 * needs the model to be Serializable or Parcelable.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.callbacks.DateSetListener;
import app.listeners.BaseActivity;
import app.listeners.ClickHandler;

import com.tornevo.core.model.EligibilityCalculatorModel;
import com.tornevo.dream_classes.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Eligibility calculator, in steps: the state, then the qualification and the attempts made, then
 * the date of birth (ClickHandler kind 3 stores it and shows the result step), whose button hands
 * the answers to EligibilityCalculatorResultActivity.
 */
public class EligibilityCalculatorActivity extends BaseActivity {

    public TextView dobText;

    /** The answers the eligibility is calculated from. */
    public EligibilityCalculatorModel eligibilityModel;

    public View stepOneLayout;

    public View stepTwoLayout;

    public View stepThreeLayout;

    public View resultLayout;

    public Spinner stateSpinner;

    public EditText qualificationInput;

    public EditText attemptHistoryInput;

    /** "State" (nothing chosen) and then the states. */
    public final List<String> states = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eligibility_calculator);
        // A fresh model is made on every creation, so answers are not carried across recreation of
        // the activity.
        eligibilityModel = new EligibilityCalculatorModel();
        stepOneLayout = findViewById(R.id.step_one_layout);
        stepTwoLayout = findViewById(R.id.step_two_layout);
        stepThreeLayout = findViewById(R.id.step_three_layout);
        resultLayout = findViewById(R.id.result_layout);
        dobText = findViewById(R.id.dob_text);
        stateSpinner = findViewById(R.id.state_spinner);
        qualificationInput = findViewById(R.id.qualification);
        attemptHistoryInput = findViewById(R.id.attempt_history);
        // The placeholder sits at index 0, so a spinner position maps straight onto the list.
        // Position 1 is the first entry of india_states.
        states.add("State");
        states.addAll(Arrays.asList(getResources().getStringArray(R.array.india_states)));
        // The adapter uses the states list itself, not a copy.
        stateSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, states));
        findViewById(R.id.step_one_next).setOnClickListener(v -> stepOneDone());
        findViewById(R.id.step_two_next).setOnClickListener(v -> stepTwoDone());
        dobText.setOnClickListener(v -> pickDob());
        findViewById(R.id.calculate).setOnClickListener(new ClickHandler(this, 3));
        findViewById(R.id.view_result).setOnClickListener(v -> {
            Intent intent = new Intent(this, EligibilityCalculatorResultActivity.class);
            intent.putExtra("calculator_model", eligibilityModel);
            startActivity(intent);
        });
    }

    /** Stores the chosen state and moves on; no state chosen is refused with a message. */
    public void stepOneDone() {
        // Position 0 is the placeholder and -1 means nothing is selected; both are refused.
        if (stateSpinner.getSelectedItemPosition() <= 0) {
            Toast.makeText(this, "Please select your state", Toast.LENGTH_SHORT).show();
            return;
        }
        // Saves the state's name, not its position.
        eligibilityModel.setState(states.get(stateSpinner.getSelectedItemPosition()));
        stepOneLayout.setVisibility(View.GONE);
        stepTwoLayout.setVisibility(View.VISIBLE);
    }

    /** Stores the qualification and the attempts made and moves on; an empty field is refused. */
    public void stepTwoDone() {
        String qualification = qualificationInput.getText().toString().trim();
        String attempts = attemptHistoryInput.getText().toString().trim();
        // Both fields must be non-empty after trimming. The attempts are kept as text and are
        // never parsed as a number.
        if (qualification.isEmpty() || attempts.isEmpty()) {
            Toast.makeText(this, getString(R.string.field_is_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        eligibilityModel.setQualification(qualification);
        eligibilityModel.setAttemptHistory(attempts);
        stepTwoLayout.setVisibility(View.GONE);
        stepThreeLayout.setVisibility(View.VISIBLE);
    }

    /** Opens the date picker on today; DateSetListener writes the picked date into dobText. */
    public void pickDob() {
        // Opens on today's date. Calendar.MONTH is zero-based and is passed on unchanged.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog picker = DatePickerDialog.newInstance(new DateSetListener(calendar, this, 0),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        picker.setAccentColor(ContextCompat.getColor(this, R.color.app_color));
        // The tag names the picker fragment in the fragment manager.
        picker.show(getSupportFragmentManager(), "Date of Birth");
    }
}
