/*
 * Lists the topics of an exam and subject given by the launching Intent, with swipe to refresh,
 * through a view binding whose fields are cast to their widget types at each use. onCreate sets up
 * the toolbar and the list and calls fetchTopics, which the swipe gesture reruns. fetchTopics
 * posts the two ids to the topics endpoint, and its callback shows the list, the no-data text or
 * the no-internet text. Each TopicAdapter receives the same exam and subject ids along with the
 * topics.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.AllTopicYoutubeClassModel;
import com.tornevo.core.model.AllTopicYoutubeResponse;
import com.tornevo.dream_classes.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ui.binding.ToolbarBinding;

import app.adapter.TopicAdapter;
import app.listeners.BaseActivity;
import app.ui.binding.ChatBinding;

import app.network.ApiClient;

public class FreeCourseTopicActivity extends BaseActivity {

    /**
     * Replaced by each successful fetch, and null until the first one succeeds.
     */
    public List<AllTopicYoutubeClassModel> topics;
    public String examId, subjectId;
    public TopicAdapter adapter;
    /**
     * Lets the Retrofit callback, where this means the callback object, reach the activity for the
     * session-timeout Toast.
     */
    public FreeCourseTopicActivity hostActivity;
    /**
     * Every view access goes through this binding, so it must be inflated before fetchTopics runs.
     */
    public ChatBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated first because setContentView needs its root view.
        binding = ChatBinding.inflate(getLayoutInflater());
        hostActivity = this;
        setContentView(binding.getRoot());

        // The toolbar comes from the nested toolbar binding, and it is cast so it can become the
        // support action bar.
        setSupportActionBar((Toolbar) ((ToolbarBinding) binding.toolbarBinding).toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
        }

        Intent intent = getIntent();

        // A missing extra leaves the id null, and that null reaches both the request map and each
        // TopicAdapter.
        examId = intent.getStringExtra("examid");
        subjectId = intent.getStringExtra("subjectid");
        ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this));

        // Runs once the binding and the list are ready; the swipe listener attached next reruns
        // the same fetch.
        fetchTopics();

        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(this::fetchTopics);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen, and every item still goes to the superclass.
        if(item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    //region FETCH TOPICS
    public final void fetchTopics() {
        getSharedPreferences("login-check", MODE_PRIVATE).edit();

        // network availability check
        if (app.helpers.AppHelper.isNetworkAvailable(this)) {
            ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(true);
            // Shows the please-wait text with the spinner running, while the list and the
            // no-internet text are hidden, until the callback replaces this state.
            binding.noDataView.setText(getResources().getString(R.string.please_wait_));
            ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
            ((TextView) binding.noInternetView).setVisibility(View.GONE);
            binding.noDataView.setVisibility(View.VISIBLE);
            Map<String, String> params = new HashMap<>();
            // Only examid and subjectid are sent; unlike the record screens, no start parameter is
            // included.
            params.put("examid", examId);
            params.put("subjectid", subjectId);
            ApiClient.getInstance().getService().getYoutubeTopics(params).enqueue(new Callback<AllTopicYoutubeResponse>() {
                @Override
                public void onResponse(Call<AllTopicYoutubeResponse> call, Response<AllTopicYoutubeResponse> response) {
                    if (response.isSuccessful()){
                        // A non-null list, even an empty one, shows the list; only a null list
                        // shows the no-data text.
                        if (response.body().getData() != null){
                            topics = response.body().getData();
                            // A new adapter is built on each load, and it is given the exam and
                            // subject ids alongside the topics.
                            adapter = new TopicAdapter(FreeCourseTopicActivity.this, topics, examId, subjectId);
                            ((RecyclerView) binding.recyclerView).setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            binding.noDataView.setVisibility(View.GONE);
                            ((TextView) binding.noInternetView).setVisibility(View.GONE);
                            ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);
                        } else {
                            binding.noDataView.setText(getResources().getString(R.string.no_data_available));
                            binding.noDataView.setVisibility(View.VISIBLE);
                            ((TextView) binding.noInternetView).setVisibility(View.GONE);
                            ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
                        }
                    }else {
                        // On 401 a session-timeout toast is shown and the inherited logout() is
                        // called, with the please-wait view left as it was.
                        if (401 == response.raw().code()) {
                            Toast.makeText(hostActivity, hostActivity.getResources().getString(R.string.session_timeout), Toast.LENGTH_SHORT).show();
                            logout();
                        } else {
                            // Any other error status shows the no_response_from_server text, which
                            // differs from the try-again string used on the record screens.
                            binding.noDataView.setText(getResources().getString(R.string.no_response_from_server));
                            binding.noDataView.setVisibility(View.VISIBLE);
                            ((TextView) binding.noInternetView).setVisibility(View.GONE);
                            ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
                        }
                    }
                    ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
                }

                @Override
                public void onFailure(Call<AllTopicYoutubeResponse> call, Throwable t) {
                    ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
                    // Runs when no HTTP response was obtained; the spinner stops and the
                    // server-not-responding text replaces the list.
                    binding.noDataView.setText(getResources().getString(R.string.server_not_responding));
                    binding.noDataView.setVisibility(View.VISIBLE);
                    ((TextView) binding.noInternetView).setVisibility(View.GONE);
                    ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
                }
            });
        } else {
            ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
            ((TextView) binding.noInternetView).setText(getResources().getString(R.string.no_internet_));
            // With no network no request is made, and only the no-internet text is shown.
            binding.noDataView.setVisibility(View.GONE);
            ((TextView) binding.noInternetView).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
        }
    }
    //endregion
}
