/*
 * Searches the store for the text typed in the box. onCreate wires the result list, the adapter
 * and the keyboard's search action. performSearch builds a store search request and sends it
 * through SearchViewModel with this activity as the listener. The answer comes back to
 * setProductResults, or to onSearchFailed, which shows the same empty state. The list and the "no
 * result" text are switched so that exactly one of them is visible.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StoreItemAdapter;
import app.listeners.BaseActivity;
import app.listeners.SearchEditorActionListener;

import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.viewmodel.SearchViewModel;
import com.tornevo.dream_classes.R;

import d3.StoreSearchListener;

import java.util.List;

/**
 * Store search, opened from the store's search action (ClickHandler kind 17); the keyboard's search
 * action runs {@link #performSearch(int)}. Products are listed as the store lists them, a tapped
 * one opening in StoreActivity.
 */
public class StoreSearchActivity extends BaseActivity implements StoreSearchListener {

    public EditText searchText;

    public RecyclerView resultList;

    public TextView noResultText;

    public StoreItemAdapter adapter;

    public SearchViewModel searchViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_search);
        setToolbar((Toolbar) findViewById(R.id.maintoolbar));
        searchText = findViewById(R.id.search_text);
        resultList = findViewById(R.id.search_results);
        noResultText = findViewById(R.id.no_result);
        adapter = new StoreItemAdapter();
        // The adapter gets its context through the field rather than a constructor, so it is set
        // before the adapter is attached.
        adapter.context = this;
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultList.setAdapter(adapter);
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        searchText.setOnEditorActionListener(new SearchEditorActionListener(this, 2));
    }

    /** Searches for the text entered, from the given offset; an empty box shows a message and sends nothing. */
    public void performSearch(int start) {
        // The term is not trimmed, so a box of spaces is sent as a search.
        String term = searchText.getText().toString();
        if (term.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.please_enter_text_to_search_), Toast.LENGTH_SHORT).show();
            return;
        }
        hideKeyboard();
        // The request carries the term, the scope "Store" and the start offset; the remaining
        // fields stay blank.
        searchViewModel.storeSearch(this, new SearchRequestModel(term, "Store", "", "", "", start, ""));
    }

    @Override
    public void setProductResults(List<ProductDataItem> products) {
        // Each answer replaces the previous results instead of adding to them.
        adapter.items.clear();
        if (products != null) {
            adapter.items.addAll(products);
        }
        adapter.notifyDataSetChanged();
        // Checked after the new items are added: a null or empty answer hides the list and shows
        // the "no result" text, and any product shows the list instead.
        boolean empty = adapter.items.isEmpty();
        resultList.setVisibility(empty ? View.GONE : View.VISIBLE);
        noResultText.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSearchFailed() {
        // A failed search takes the same path as an empty answer.
        setProductResults(null);
    }
}
