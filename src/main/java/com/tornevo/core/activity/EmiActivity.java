/*
 * Collects a name, an email and a ten-character phone number, then sends an EMI request for the
 * course item whose id came in the launching intent as "itemId". The views are looked up after the
 * layout is set. The click handler checks the fields in turn and stops with a toast at the first
 * one that fails. Only when all checks pass does it call the course view model's requestEmi. Back
 * and the toolbar's up arrow both end by finishing the activity.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.dream_classes.R;

import d3.EmiView;

import app.config.AppConfig;

import app.listeners.BaseActivity;

public class EmiActivity extends BaseActivity implements EmiView {

    public EditText nameField,emailField,phoneField;
    public Button emiButton;
    /**
     * Null if the intent carries no "itemId"; it is passed on to requestEmi without a check.
     */
    public String itemId;
    public CourseViewModel courseViewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emi);
        if (AppConfig.secureScreen)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        Toolbar maintoolbar = (Toolbar) findViewById(R.id.maintoolbar);
        setSupportActionBar(maintoolbar);

        /*
        Initialize Toolbar
         */
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } else {
            Log.e("TOOLBAR", "NULL");
        }

        nameField = findViewById(R.id.userName);
        emailField = findViewById(R.id.userEmail);
        phoneField = findViewById(R.id.userPhone);
        emiButton = findViewById(R.id.emi_button);

        // Scoped to this activity, so the same view model instance is kept across configuration
        // changes.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        itemId = getIntent().getStringExtra("itemId");

        emiButton.setOnClickListener(v->{
            // Checks run name, then email, then phone, and only the first failing one shows its
            // message.
            if(nameField.getText().toString() == null || nameField.getText().toString().equals("")){
                Toast.makeText(this, R.string.please_enter_full_name, Toast.LENGTH_SHORT).show();
            }
            else if(emailField.getText().toString() == null || emailField.getText().toString().equals("")){
                Toast.makeText(this, R.string.please_enter_complete_email_id, Toast.LENGTH_SHORT).show();
            }
            else if(phoneField.getText().toString() == null || phoneField.getText().toString().equals("") || phoneField.getText().length() != 10){
                Toast.makeText(this, R.string.please_enter_your_phone_number_to_continue, Toast.LENGTH_SHORT).show();
            }
            else{
                // Arguments go in the order item id, email, phone, name, which differs from the
                // order of the fields on screen.
                courseViewModel.requestEmi(this,itemId,emailField.getText().toString(),phoneField.getText().toString(),nameField.getText().toString());
            }
        });

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routes the up arrow through onBackPressed so both paths end in the same finish call.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // Finishes directly and does not call the superclass back handling.
        finish();
    }
}
