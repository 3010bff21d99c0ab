/*
 * Shows an exam-special screen with a title line above a container that holds a LiveFragment.
 * onCreate inflates the layout by hand and checks that both the fragment container and the title
 * view exist. Only then does it wrap the root and title in a TextRowHolder, set the content view,
 * set up the toolbar and commit the fragment. If either view is missing, it throws with the
 * resource name of the first missing id instead of continuing.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.home.LiveFragment;

import com.tornevo.dream_classes.R;

import app.config.AppConfig;

import app.util.ViewFinder;

import app.listeners.BaseActivity;

import app.ui.binding.TextRowHolder;

public class ExamSpecialActivtiy extends BaseActivity {

    /**
     * Holds the root layout and the title view; assigned only once both required views have been
     * found.
     */
    public TextRowHolder binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AppConfig.secureScreen)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        View view = getLayoutInflater().inflate(R.layout.activity_exam_special_activtiy, null, false);
        // Id of the first required view that could not be found
        int missingId = R.id.special_fragment_container;
        // Two outcomes reach the throw below: a missing container keeps missingId at the container
        // id, while a present container with a missing title gets the reassignment after this
        // block.
        if ((FrameLayout) ViewFinder.findChildViewById(view, R.id.special_fragment_container) != null) {
            TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.tv_exam_special);
            if (title != null) {
                // The cast requires the layout's root to be a LinearLayout; any other root type
                // throws a ClassCastException here.
                LinearLayout root = (LinearLayout) view;
                binding = new TextRowHolder(root, title);
                // The content view uses the already inflated root, so the views held in binding
                // are the ones shown; the toolbar lookup right after relies on this.
                setContentView(root);

                Toolbar toolbar = (Toolbar) findViewById(R.id.maintoolbar);
                setSupportActionBar(toolbar);
                /*
                Initialize Toolbar
                 */
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle("");
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                } else {
                    Log.e("TOOLBAR", "NULL");
                }


                // The title comes from a string resource that takes one format argument.
                binding.textView.setText(getResources().getString(R.string.exam_special_title, "Example Academy"));
                LiveFragment liveFragment = new LiveFragment();

                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.replace(R.id.special_fragment_container, liveFragment, null);
                // commitAllowingStateLoss does not throw if the activity state was already saved,
                // but the fragment change can then be lost on restore.
                transaction.commitAllowingStateLoss();
                // Returning here skips the missing-view exception below.
                return;
            }
            missingId = R.id.tv_exam_special;
        }
        // For example, if tv_exam_special is absent, the message ends with that id's full resource
        // name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
