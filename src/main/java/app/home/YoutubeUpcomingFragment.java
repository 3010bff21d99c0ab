/*
 * Loads the YouTube classes for one exam and shows them in a list, and a swipe refresh repeats the
 * load. The exam id is read from the "examid" argument in onCreateView. fetchClasses sends start
 * "-1", type "2" and that id, then switches between the list, a no-data message, the
 * session-timeout path and server error messages. The context is held from onAttach to onDetach
 * and supplies the resources and preferences that fetchClasses uses.
 */
package app.home;

import app.helpers.AppHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.YoutubeLiveAdapter;
import app.network.ApiClient;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassResponse;
import com.tornevo.dream_classes.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YoutubeUpcomingFragment extends BaseFragment {

    public static final int DEFAULT_ARG = 0;

    /**
     * Set in onAttach and cleared in onDetach. fetchClasses needs it to be non-null.
     */
    public Context context;
    public Resources resources;
    public FragmentActivity activity;

    public TextView noDataText;
    public TextView noInternetText;
    public RecyclerView classList;
    public YoutubeLiveAdapter classAdapter;

    public RelativeLayout noDataLayout;
    public SwipeRefreshLayout swipeRefresh;

    public List<FreeClassModel> classes;

    public String examId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must be present, or this throws; a missing "examid" key gives a null id,
        // which is then sent as it is.
        examId = getArguments().getString("examid");
        return inflater.inflate(R.layout.youtube_upcoming_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        // The resources are kept in a field so the callbacks can look up message text.
        this.resources = this.context.getResources();

        noDataLayout = view.findViewById(R.id.no_data_layout);
        classList = view.findViewById(R.id.eBook_rcv);
        classList.setHasFixedSize(true);
        noInternetText = view.findViewById(R.id.ebookNoInternet);
        noDataText = view.findViewById(R.id.ebookNoData);
        classList.setLayoutManager(new LinearLayoutManager(getActivity()));

        swipeRefresh = view.findViewById(R.id.ebookRefresh);

        fetchClasses();
        // Refreshing runs the same fetch as the first load.
        swipeRefresh.setOnRefreshListener(this::fetchClasses);
    }

    @Override
    public void onDetach() {
        this.context = null;
        super.onDetach();
    }

    public void fetchClasses() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("login-check", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        if(AppHelper.isNetworkConnected(context)) {
            // Before the request, the spinner turns on, "please wait" appears in the no-data text
            // and the list is hidden until the response arrives.
            swipeRefresh.setRefreshing(true);

            noDataText.setText(resources.getString(R.string.please_wait_));
            classList.setVisibility(View.GONE);
            noInternetText.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.VISIBLE);

            Map<String, String> params = new HashMap<>();
            params.put("start", "-1");
            params.put("type", "2");
            params.put("examid", examId);

            ApiClient.getInstance().getApi().getYoutubeClasses(params).enqueue(new Callback<YoutubeClassResponse>() {
                @Override
                public void onResponse(Call<YoutubeClassResponse> call, Response<YoutubeClassResponse> response) {
                    if (response.isSuccessful()) {
                        // A successful response is assumed to carry a body. Null or empty data
                        // shows the no-data-available message instead of the list.
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            classes = response.body().getData();
                            // A new adapter is created for each successful result, replacing the
                            // earlier list.
                            classAdapter = new YoutubeLiveAdapter(getActivity(),2, classes);
                            classList.setAdapter(classAdapter);
                            classAdapter.notifyDataSetChanged();

                            noDataText.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            noInternetText.setVisibility(View.GONE);
                            classList.setVisibility(View.VISIBLE);
                        } else {
                            noDataText.setText(resources.getString(R.string.no_data_available));

                            noDataText.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            noInternetText.setVisibility(View.GONE);
                            classList.setVisibility(View.GONE);
                        }
                    } else {
                        // On 401 only the toast and onSessionExpired run. The views keep the
                        // "please wait" state set before the request.
                        if (401 == response.code()) {
                            Toast.makeText(activity,
                                    activity.getResources().getString(R.string.session_timeout),
                                    Toast.LENGTH_SHORT).show();
                            onSessionExpired();
                        } else {
                            noDataText.setText(resources.getString(R.string.no_response_from_server));

                            noDataText.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            noInternetText.setVisibility(View.GONE);
                            classList.setVisibility(View.GONE);
                        }
                    }
                    // Runs after every branch of a response, so the spinner never stays on after
                    // the server answers.
                    swipeRefresh.setRefreshing(false);
                }

                @Override
                public void onFailure(Call<YoutubeClassResponse> call, Throwable t) {
                    // A failed call, such as a network error or an unreadable body, shows the
                    // server-not-responding message.
                    swipeRefresh.setRefreshing(false);

                    noDataText.setText(resources.getString(R.string.server_not_responding));
                    noDataText.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    noInternetText.setVisibility(View.GONE);
                    classList.setVisibility(View.GONE);
                }
            });
        } else {
            // Offline, no request is made and only the no-internet text is left visible.
            swipeRefresh.setRefreshing(false);
            noInternetText.setText(resources.getString(R.string.no_internet_));
            noDataText.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            noInternetText.setVisibility(View.VISIBLE);
            classList.setVisibility(View.GONE);
        }
    }
}
