package com.tornevo.core.activity;

import app.listeners.BaseActivity;

import com.tornevo.core.model.PopUpModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Current affairs, opened from the home tiles; PopUpFetchCallback fills the pop-up list and the
 * per-slot maps of its titles, images, types, links and item ids.
 */
public class CurrentAffairsActivity extends BaseActivity {

    public ArrayList<PopUpModel> popUpList = new ArrayList<>();

    /** The next free slot of the maps below. */
    public int popUpIndex;

    public final HashMap<Integer, String> popUpTitles = new HashMap<>();

    public final HashMap<Integer, String> popUpImageLinks = new HashMap<>();

    public final HashMap<Integer, String> popUpTypeFlags = new HashMap<>();

    public final HashMap<Integer, String> popUpUrls = new HashMap<>();

    public final HashMap<Integer, String> popUpItemIds = new HashMap<>();
}
