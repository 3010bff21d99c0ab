/*
 * Shows the live classes of one course in a pull-to-refresh list. The course ID comes from the
 * fragment arguments in onCreateView; onViewCreated finds the views and calls loadLiveCourses,
 * which the swipe listener also triggers. loadLiveCourses sends a request with start -1 and the
 * course ID, then shows the list, the no-data view or the no-network view depending on the
 * outcome, and logs the user out on a 401.
 */
package app.home;

import app.helpers.AppHelper;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import app.adapter.LiveVideoAdapter2;
import app.dispatch.DispatchListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.ApiClient;
import com.tornevo.core.model.LiveMyCourseResponse;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.dream_classes.R;

import java.util.HashMap;
import java.util.List;
import android.widget.Toast;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class LiveMyCourseFragment extends BaseFragment {

    public LinearLayout noNetworkLayout;
    public RelativeLayout noDataLayout;

    public RecyclerView liveCoursesList;
    public SwipeRefreshLayout refreshLayout;

    public List<LiveVideoModel> liveVideos;
    public LiveVideoAdapter2 adapter;
    public String courseId;

    public FragmentActivity activity;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // getArguments must not be null, so the fragment has to be created with a bundle; a
        // missing courseid key leaves courseId null.
        courseId = getArguments().getString("courseid");

        return inflater.inflate(R.layout.upcomingmycoursefragment, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();

        noDataLayout = view.findViewById(R.id.no_data_layout);

        liveCoursesList = view.findViewById(R.id.eBook_rcv);
        // A fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        liveCoursesList.setHasFixedSize(true);

        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        noDataLayout = view.findViewById(R.id.no_data);

        liveCoursesList.setLayoutManager(new LinearLayoutManager(getActivity()));

        refreshLayout = view.findViewById(R.id.ebookRefresh);

        loadLiveCourses();

        refreshLayout.setOnRefreshListener(new DispatchListener(this, 19));
    }

    public final void loadLiveCourses() {
        // Offline is decided before any request is made; the else branch stops the spinner and
        // shows the no-network view.
        if (AppHelper.isNetworkConnected(getContext())) {
            refreshLayout.setRefreshing(true);
            liveCoursesList.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);

            HashMap<String, String>  mapData = new HashMap<>();
            mapData.put("start", "-1");
            mapData.put("courseid", courseId);

            ApiClient.getInstance().getApi().getLiveMyCourses(mapData).enqueue(new Callback<LiveMyCourseResponse>() {

                @Override
                public final void onResponse(Call<LiveMyCourseResponse> call, Response<LiveMyCourseResponse> response) {
                    if (response.isSuccessful()) {
                        Log.e("TAG", "Size : " + response.body().getData().size());
                        // An empty data list shows the no-data view in place of an empty list.
                        if (response.body().getData().size() > 0) {
                            liveVideos = response.body().getData();
                            // A fresh adapter is set on each successful load, replacing any
                            // earlier one.
                            adapter = new LiveVideoAdapter2(getActivity(), liveVideos);
                            liveCoursesList.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            noNetworkLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            liveCoursesList.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            noNetworkLayout.setVisibility(View.GONE);
                            liveCoursesList.setVisibility(View.GONE);
                        }
                    } else {
                        // A 401 shows a session-timeout toast and logs out; other error codes fall
                        // back to the no-data view.
                        if (401 == response.code()) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.session_timeout), Toast.LENGTH_SHORT).show();
                            logout();
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            noNetworkLayout.setVisibility(View.GONE);
                            liveCoursesList.setVisibility(View.GONE);
                        }
                    }
                    // Runs on every response path, so the spinner stops whether data, no data or
                    // an error came back.
                    refreshLayout.setRefreshing(false);
                }

                @Override
                public final void onFailure(Call<LiveMyCourseResponse> call, Throwable t) {
                    refreshLayout.setRefreshing(false);
                    // Transport failures show the no-network view, whereas HTTP errors show the
                    // no-data view.
                    noNetworkLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    liveCoursesList.setVisibility(View.GONE);
                }
            });
        } else {
            refreshLayout.setRefreshing(false);
            noDataLayout.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.VISIBLE);
            liveCoursesList.setVisibility(View.GONE);
        }
    }

    /**
     * Adds nothing to the base behaviour; loading happens in onViewCreated and on refresh.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }
}
