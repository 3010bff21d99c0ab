/*
 * Lets the user choose preferred app categories from a list loaded through DashboardViewModel and
 * saves that choice. onCreate builds the view binding, parses the stored category IDs from
 * LoginManager into selectedIds, and asks the view model for categories, passing this activity as
 * the AppCategoryListener. onAppCategoriesLoaded fills the RecyclerView with an adapter that
 * receives selectedIds, or shows the empty layout instead. The save button posts that same list
 * joined with commas. After a save, the preference keys listed in ClearCache are removed and the
 * screen closes through onBackPressed, which first opens MainActivity when the stored IDs match a
 * loaded category.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AppCategoryDataModel;
import com.tornevo.core.model.ClearCache;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.dream_classes.R;

import listener.AppCategoryListener;

import app.adapter.PreferenceCategoryAdapter;
import app.helpers.AppHelper;
import app.helpers.LoginManager;
import app.helpers.GridSpacingDecoration;
import app.helpers.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import app.listeners.BaseActivity;
import app.listeners.ClickHandler;

import app.ui.binding.FormRowHolder;

import app.ui.binding.ToolbarBinding;
import app.logging.Logger;
import app.config.AppConfig;
import app.util.ViewFinder;

public class PreferenceCategoryActivity extends BaseActivity implements AppCategoryListener {
    /**
     * Assigned only when a non-empty list arrives, so it is still null when onBackPressed runs
     * before that.
     */
    public List<AppCategoryDataModel> categories;
    /**
     * Parsed from the stored IDs in onCreate. The same list object goes to the adapter and is
     * joined when saving.
     */
    public List<Integer> selectedIds;
    public DashboardViewModel viewModel;
    public FormRowHolder binding;
    public static final int DEFAULT_FLAG = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the global screenshot switch applies to this screen.
        if (AppConfig.disableScreenshots) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        View view = getLayoutInflater().inflate(R.layout.activity_preference_category, null, false);
        // Uses the same missingId chain: each ID is recorded before its lookup, so the throw at
        // the end names the first view that was not found.
        int missingId = R.id.preferenceCategoryClose;
        ImageView closeIcon = (ImageView) ViewFinder.find(view, R.id.preferenceCategoryClose);
        if (closeIcon != null) {
            missingId = R.id.preferenceCategoryHeading;
            TextView heading = (TextView) ViewFinder.find(view, R.id.preferenceCategoryHeading);
            if (heading != null) {
                missingId = R.id.preferenceCategoryMainLayout;
                RelativeLayout mainLayout = (RelativeLayout) ViewFinder.find(view, R.id.preferenceCategoryMainLayout);
                if (mainLayout != null) {
                    missingId = R.id.preferenceCategoryNoDataLayout;
                    LinearLayout noDataLayout = (LinearLayout) ViewFinder.find(view, R.id.preferenceCategoryNoDataLayout);
                    if (noDataLayout != null) {
                        missingId = R.id.preferenceCategoryRecycler;
                        RecyclerView recycler = (RecyclerView) ViewFinder.find(view, R.id.preferenceCategoryRecycler);
                        if (recycler != null) {
                            missingId = R.id.preferenceCategorySave;
                            Button saveButton = (Button) ViewFinder.find(view, R.id.preferenceCategorySave);
                            if (saveButton != null) {
                                missingId = R.id.preferenceCategorySearchBox;
                                EditText searchBox = (EditText) ViewFinder.find(view, R.id.preferenceCategorySearchBox);
                                if (searchBox != null) {
                                    missingId = R.id.preferenceCategorySearchIcon;
                                    ImageView searchIcon = (ImageView) ViewFinder.find(view, R.id.preferenceCategorySearchIcon);
                                    if (searchIcon != null) {
                                        missingId = R.id.preferenceCategorySearchLayout;
                                        RelativeLayout searchLayout = (RelativeLayout) ViewFinder.find(view, R.id.preferenceCategorySearchLayout);
                                        if (searchLayout != null) {
                                            missingId = R.id.toolbar;
                                            View toolbarView = ViewFinder.find(view, R.id.toolbar);
                                            if (toolbarView != null) {
                                                // The toolbar is bound separately and passed in as a
                                                // nested binding.
                                                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                                binding = new FormRowHolder((LinearLayout) view, closeIcon, heading, mainLayout,
                                                        noDataLayout, recycler, saveButton, searchBox, searchIcon, searchLayout, toolbarBinding);
                                                setContentView((View) binding.topLayout);
                                                // The title is cleared and the up arrow is shown;
                                                // onOptionsItemSelected routes that arrow to
                                                // onBackPressed.
                                                setSupportActionBar((Toolbar) ((ToolbarBinding) binding.toolbarBinding).toolbar);
                                                if(getSupportActionBar() != null) {
                                                    getSupportActionBar().setTitle("");
                                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                                                }
                                                new ArrayList<>();
                                                new ArrayList<>();

                                                // The IDs already saved for the user become the
                                                // starting selection.
                                                selectedIds = AppHelper.parseIntegerList(LoginManager.getInstance().getCategoryIds());

                                                viewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
                                                viewModel.getAppCategories(this);

                                                // The join runs at click time, so it sends whatever
                                                // selectedIds holds then. Example: 3 and 7 become
                                                // "3,7". The previously stored ID string is passed
                                                // alongside it.
                                                binding.button.setOnClickListener(v -> viewModel.postUserCategory(this, android.text.TextUtils.join(",", selectedIds), LoginManager.getInstance().getCategoryIds()));

                                                // Starts hidden but still gets a click handler
                                                // below.
                                                binding.image.setVisibility(View.GONE);

                                                ((EditText) binding.imageButton2).setImeOptions(EditorInfo.IME_ACTION_SEARCH);

                                                ((EditText) binding.imageButton2).addTextChangedListener(new EmptyTextWatcher());
                                                // The text watcher added just above reacts to
                                                // nothing, so typing in imageButton2 changes no
                                                // list.
                                                binding.image.setOnClickListener(new ClickHandler(this, 14));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar's up arrow takes the same path as the back key, then falls through to the
        // default handling.
        if(item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAppCategoriesLoaded(List<AppCategoryDataModel> categories) {
        // Non-empty list: the model is saved in the view model, and the list layout replaces the
        // empty layout. The items go into a one-column grid with 5 dp spacing converted to pixels.
        if(!AppHelper.isListEmpty(categories)) {
            viewModel.saveAppCategoryModel(categories);
            binding.leftLayout.setVisibility(View.VISIBLE);
            binding.bottomLayout.setVisibility(View.GONE);
            ((RecyclerView) binding.imageButton).setLayoutManager(new GridLayoutManager(this, 1));
            ((RecyclerView) binding.imageButton).addItemDecoration(new GridSpacingDecoration(1, ImageLoader.dpToPx(this, 5)));
            this.categories = categories;
            ((RecyclerView) binding.imageButton).setAdapter(new PreferenceCategoryAdapter(categories, selectedIds));
        } else {
            // For an empty or missing list, only the empty layout is shown and categories is left
            // unchanged.
            binding.leftLayout.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAppCategoriesSaved() {
        Toast.makeText(this, "Saved Successfully", Toast.LENGTH_SHORT).show();
        SharedPreferences preferences = AppHelper.getAppPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        // Each ClearCache key is removed and applied one at a time; apply updates memory at once
        // and writes to disk in the background.
        for (ClearCache key : ClearCache.values()) {
            editor.remove(key.getKey()).apply();
        }
        // Leaves through the same path as the back key, so the MainActivity check below runs after
        // saving.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // super is not called; the activity ends through finish in both branches and after any
        // exception.
        Logger.log("onBackPressed");

        try {
            // MainActivity starts only when the helper finds a match between the stored category
            // IDs and categories; otherwise the screen just closes.
            boolean isSelectedCategoryIsTaken = AppHelper.hasMatchingCategory(LoginManager.getInstance().getCategoryIds(), categories);
            
            if(isSelectedCategoryIsTaken) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        } catch(Exception e) {
            e.printStackTrace();
            finish();
        }
    }
}
