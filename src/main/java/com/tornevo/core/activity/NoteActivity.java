/*
 * Asks NoteViewModel for the note categories, passing this screen as the listener.
 * setNoteCategories then fills the list with NoteCategoryAdapter2 and shows the empty text when
 * there are none. A tapped category adds a NoteFragment for it on the back stack. A back-stack
 * listener hides the category block while any fragment is stacked and shows it again once the
 * stack is empty.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.NoteCategoryAdapter2;
import app.home.NoteFragment;
import app.listeners.BaseActivity;

import com.tornevo.core.model.NoteCategoryModel;
import com.tornevo.core.viewmodel.NoteViewModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;

import listeners.NoteCategoryListener;

/**
 * The note categories (home tile NOTES); a tapped category shows its notes in NoteFragment over the
 * list, and back returns to the categories.
 */
public class NoteActivity extends BaseActivity implements NoteCategoryListener {

    public NoteViewModel noteViewModel;

    public RecyclerView categoryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        if (getIntent().getStringExtra("title") != null) {
            setTitle(getIntent().getStringExtra("title"));
        }
        categoryList = findViewById(R.id.list);
        categoryList.setLayoutManager(new LinearLayoutManager(this));
        // Registered before any fragment is added, so every push and pop is seen. A count of 0
        // shows note_categories; 1 or more hides it.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> findViewById(R.id.note_categories)
                .setVisibility(getSupportFragmentManager().getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE));
        noteViewModel = new ViewModelProvider(this).get(NoteViewModel.class);
        // The answer arrives in setNoteCategories. The layout manager is already set above, so
        // rows can be laid out as soon as the adapter is attached.
        noteViewModel.getNoteUniqueCategory(this);
    }

    @Override
    public void setNoteCategories(ArrayList<NoteCategoryModel> categories) {
        // A new adapter is built for each answer, replacing the whole list.
        categoryList.setAdapter(new NoteCategoryAdapter2(this, categories));
        findViewById(R.id.no_data_text).setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNoteCategoryClicked(NoteCategoryModel category) {
        // add, not replace, keeps the category list beneath the fragment. addToBackStack(null)
        // lets back remove the fragment, and the listener then shows the categories again.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.note_container, new NoteFragment(category.getCategory()))
                .addToBackStack(null)
                .commit();
    }
}
