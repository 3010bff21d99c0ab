package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TelegramAdapter;
import app.helpers.AppHelper;

import com.tornevo.core.model.TelegramModel;
import com.tornevo.core.viewmodel.TelegramViewModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.List;

import d3.TelegramListView;

/**
 * Telegram page of TestSeriesFragment3 (shown when the configuration turns it on): the Telegram
 * channels of the test series section (every series, id -1, class "3" as TelegramTestSeriesFragment
 * asks for one series); a tapped channel opens in Telegram.
 */
public class TelegramTabFragment extends BaseFragment implements TelegramListView, TelegramAdapter.TelegramAdapterListener {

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
        new ViewModelProvider(this).get(TelegramViewModel.class).fetch(this, "-1", "3");
    }

    @Override
    public void onTelegramListLoaded(List<? extends TelegramModel> telegramList) {
        noDataLayout.setVisibility(View.GONE);
        recycler.setVisibility(View.VISIBLE);
        recycler.setAdapter(new TelegramAdapter(getContext(), new ArrayList<>(telegramList), this));
    }

    @Override
    public void onEmpty() {
        recycler.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTelegramClick(TelegramModel telegram) {
        AppHelper.openTelegram(telegram.getLink(), activity);
    }
}
