/*
 * Lists the developer options that match the home tiles saved in preferences. onCreateView
 * inflates the layout and wraps it in a ListBinding, failing fast with the resource name if the
 * tiles RecyclerView is absent. onViewCreated then parses the "HOME_TILES" JSON, keeps only tiles
 * whose item id has an option number, and passes the option numbers and tile names to
 * DeveloperOptionAdapter as two lists kept in the same order. The sharedPreferences and context
 * fields it reads are inherited from BaseFragment.
 */
package com.tornevo.core.fragment;

import app.adapter.DeveloperOptionAdapter;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListBinding;

import kotlin.jvm.internal.Intrinsics;

import com.tornevo.core.model.GridModel;
import com.tornevo.dream_classes.R;

import app.home.BaseFragment;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util.ViewFinder;

public final class DeveloperAccessContentFragment extends BaseFragment {
    public ListBinding binding;
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without a parent, so layout_ attributes on the root element are not applied.
        View view = layoutInflater.inflate(R.layout.fragment_developer_access_content_layout, null, false);
        RecyclerView recycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.tiles);
        if (recycler == null) {
            String resourceName = view.getResources().getResourceName(R.id.tiles);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout root = (binding = new ListBinding((LinearLayout) view, recycler, 0)).getRootLayout();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // Home tile item id -> developer option
        Map<Integer, Integer> map = new ArrayMap<>();
        // For example, a stored tile with item id 30 becomes option 4; tiles whose ids are not
        // keys here are skipped.
        map.put(1, 1);
        map.put(3, 2);
        map.put(4, 3);
        map.put(30, 4);
        map.put(19, 5);
        map.put(35, 6);
        map.put(39, 7);
        map.put(40, 8);
        map.put(45, 9);
        map.put(43, 10);
        Type type = new GridModelListTypeToken().getType();
        ArrayList<Integer> list = new ArrayList<>();
        ArrayList<String> name = new ArrayList<>();
        // The "" default makes Gson return null when nothing is stored, which leads to the Empty
        // Tiles toast.
        List<GridModel> con = (List<GridModel>) new Gson().fromJson(sharedPreferences.getString("HOME_TILES", ""), type);
        if (con == null || con.isEmpty()) {
            Toast.makeText(context, "Empty Tiles", Toast.LENGTH_SHORT).show();
        } else
            for (GridModel model : con) {
                if (map.containsKey(model.getItemID())) {
                    Integer integer = map.get(model.getItemID());
                    Intrinsics.checkNotNull(integer);
                    list.add(integer);
                    name.add(model.getName());
                }
            }
        // The adapter is set even when both lists are empty.
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(new DeveloperOptionAdapter(list, name));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }
}
