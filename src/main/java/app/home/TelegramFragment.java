/*
 * Lists the Telegram channels of one item. onViewCreated calls TelegramViewModel.fetch with itemId
 * and itemClass, and the answer comes to onTelegramListLoaded or onEmpty, which swap the list and
 * the no-data view. itemId, itemClass and tapListener are package-private hooks that
 * TelegramTabFragment overrides to list another section and handle taps itself.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TelegramAdapter;
import app.notify.CoursesRefreshListener;

import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TelegramModel;
import com.tornevo.core.viewmodel.TelegramViewModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.List;

import d3.TelegramListView;

/**
 * Telegram links of a course, a course tab: the channels of the course in "courseid" (class of a
 * course, as the test series page asks with its own class); a tapped channel opens through
 * CoursesRefreshListener.onTelegramClick.
 */
public class TelegramFragment extends BaseFragment implements TelegramListView {

    /** Read by DispatchClickListener2 before it handles a click. */
    public static final int[] TELEGRAM_IDS = new int[0];

    public RecyclerView recycler;

    public View noDataLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_telegram_test_title, container, false);
        recycler = view.findViewById(R.id.recycler);
        noDataLayout = view.findViewById(R.id.no_data_layout);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The model is obtained once here, scoped to this fragment, and not kept in a field.
        new ViewModelProvider(this).get(TelegramViewModel.class).fetch(this, itemId(), itemClass());
    }

    /** The item whose channels are listed: the course; pages without a course (CourseFragment's doubts tab) ask for every channel, id -1. */
    String itemId() {
        // With no bundle this gives "-1"; a bundle without "courseid" gives null instead, and null
        // is what is sent.
        return getArguments() != null ? getArguments().getString("courseid") : "-1";
    }

    /** The class of the item whose channels are listed. */
    String itemClass() {
        // The Course purchase-type key written as a decimal string.
        return String.valueOf(PurchaseType.Course.getKey());
    }

    /** Receives the taps on the channels. */
    TelegramAdapter.TelegramAdapterListener tapListener() {
        // A new CoursesRefreshListener of kind 0 is made for each list that loads.
        return new CoursesRefreshListener(this, 0);
    }

    @Override
    public void onTelegramListLoaded(List<? extends TelegramModel> telegramList) {
        // Resets the visibilities in case an earlier onEmpty hid the list.
        noDataLayout.setVisibility(View.GONE);
        recycler.setVisibility(View.VISIBLE);
        // Copied into a new ArrayList so the adapter gets its own list rather than the
        // wildcard-typed one received.
        recycler.setAdapter(new TelegramAdapter(getContext(), new ArrayList<>(telegramList), tapListener()));
    }

    @Override
    public void onEmpty() {
        recycler.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }
}
