/*
 * Fetches the server's item list, keeps the entries whose type is 1, and shows them in a
 * RecyclerView. When there is no network, no data or an error, it shows a message view instead.
 * onViewCreated caches the activity, resources and views, starts loadDailyItems, then attaches the
 * pull-to-refresh listener. loadDailyItems checks for an active network, enqueues the request and
 * switches the views from the asynchronous callback. A tapped item comes back through
 * onModelClicked, which opens a PDF viewer or a web view fragment depending on the link.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CouponAdapter;
import app.dispatch.UiCallback;
import app.helpers.AppHelper;
import app.network.ApiClient;
import app.helpers.AppHelper;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.CaModel;
import com.tornevo.core.model.CaResponse;
import com.tornevo.dream_classes.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class DailyFragment extends BaseFragment implements CouponAdapter.DailyAdapterListener {
    public FragmentActivity activity;

    public RecyclerView dailyRecycler;
    public ArrayList<CaModel> items;
    public CouponAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    public Resources resources;
    public TextView noInternetView;
    public TextView noDataView;
    /**
     * Holds this fragment so code inside the anonymous network callback, where this means the
     * callback, can register the fragment as the adapter's listener.
     */
    public DailyFragment owner;

    /**
     * Static so the callback can call it with DailyFragment.this; it sets the no-data text and
     * leaves the message view as the only visible one.
     */
    public static void showNoData(DailyFragment fragment) {
        fragment.noDataView.setText(fragment.resources.getString(R.string.no_data_available));
        fragment.noDataView.setVisibility(View.VISIBLE);
        fragment.noInternetView.setVisibility(View.GONE);
        fragment.dailyRecycler.setVisibility(View.GONE);
    }

    public void loadDailyItems() {
        boolean isConnected = false;
        ConnectivityManager connManager
                = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Only the presence of active network info is tested, so any non-null NetworkInfo counts
        // as connected.
        NetworkInfo netInfo = connManager.getActiveNetworkInfo();

        if (netInfo != null) {
            isConnected = true;
        }

        if (isConnected) {
            refreshLayout.setRefreshing(true);

            // While the request runs, the message view shows a please-wait text and the list is
            // hidden.
            noDataView.setText(resources.getString(R.string.please_wait_));
            dailyRecycler.setVisibility(View.GONE);
            noInternetView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);

            // A fresh list for each load keeps repeated refreshes from appending to the previous
            // results.
            items = new ArrayList<>();
            Call<CaResponse> call = ApiClient.getInstance().getApi().getCaList("-1");
            call.enqueue(new Callback<CaResponse>() {
                @Override
                public void onResponse(@NonNull Call<CaResponse> call, Response<CaResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData() != null) {
                            for (CaModel model : response.body().getData()) {
                                // Keeps only entries whose type parses to 1, and getType must hold
                                // a decimal integer string for parseInt; for example, types "1",
                                // "2", "1" keep the first and third entries in their order.
                                if (Integer.parseInt(model.getType()) == 1) {
                                    items.add(model);
                                }
                            }

                            if (!AppHelper.isNullOrEmpty(items)) {
                                // A new adapter with the "Daily" label is built on every non-empty
                                // load, replacing the previous one, and the fragment is attached
                                // as its listener through owner.
                                adapter = new CouponAdapter(activity, items, "Daily", getActivity());
                                dailyRecycler.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                noDataView.setVisibility(View.GONE);
                                noInternetView.setVisibility(View.GONE);
                                dailyRecycler.setVisibility(View.VISIBLE);
                                adapter.listener = owner;
                            } else {
                                showNoData(DailyFragment.this);
                            }
                        } else {
                            showNoData(DailyFragment.this);
                        }
                    } else if (401 == response.code()) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.session_timeout), Toast.LENGTH_SHORT).show();
                        handleSessionTimeout();
                    } else {
                        noDataView.setText(resources.getString(R.string.no_response_from_server));
                        noDataView.setVisibility(View.VISIBLE);
                        noInternetView.setVisibility(View.GONE);
                        dailyRecycler.setVisibility(View.GONE);
                    }

                    // Runs after all three response branches, so the refresh indicator stops
                    // whatever the outcome.
                    refreshLayout.setRefreshing(false);
                }

                @Override
                public void onFailure(@NonNull Call<CaResponse> call, @NonNull Throwable t) {
                    // Failures with no usable response land here and show the
                    // server-not-responding text with the list hidden.
                    refreshLayout.setRefreshing(false);

                    noDataView.setText(resources.getString(R.string.server_not_responding));
                    noDataView.setVisibility(View.VISIBLE);
                    noInternetView.setVisibility(View.GONE);
                    dailyRecycler.setVisibility(View.GONE);
                }
            });
        } else {
            // Without a network no request is made and only the no-internet view is shown.
            refreshLayout.setRefreshing(false);
            noInternetView.setText(resources.getString(R.string.no_internet_));
            noDataView.setVisibility(View.GONE);
            noInternetView.setVisibility(View.VISIBLE);
            dailyRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        activity = getActivity();
        // Set before loadDailyItems starts, because its callback reads owner when attaching the
        // adapter listener.
        owner = this;
        resources = activity.getResources();

        dailyRecycler = v.findViewById(R.id.daily_rcv);
        // Tells RecyclerView that the item content does not change its size, letting it skip some
        // layout work.
        dailyRecycler.setHasFixedSize(true);

        noInternetView = v.findViewById(R.id.dailyNoInternet);
        noDataView = v.findViewById(R.id.dailyNoData);

        dailyRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        refreshLayout = v.findViewById(R.id.dailyRefresh);

        // The first load starts before the pull-to-refresh listener is attached.
        loadDailyItems();
        refreshLayout.setOnRefreshListener(new UiCallback(this, 11));
    }

    @Override
    public void onModelClicked(CaModel model) {
        // The suffix test is case-sensitive: "notes.pdf" opens PdfViewerActivity with url, title
        // and save_flag "1" extras, while "notes.PDF" or any other link opens a WebViewFragment
        // under the "WebViewFragment" tag.
        if (model.getPdfLink().endsWith(".pdf")) {
            Intent i = new Intent(activity, PdfViewerActivity.class);
            i.putExtra("url", model.getPdfLink());
            i.putExtra("title", model.getTitle());
            i.putExtra("save_flag", "1");
            startActivity(i);
        } else {
            AppHelper.openFragment(activity, com.karumi.dexter.R.id.coordinator, WebViewFragment.newInstance(model.getPdfLink()), "WebViewFragment");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_daily, container, false);
    }
}
