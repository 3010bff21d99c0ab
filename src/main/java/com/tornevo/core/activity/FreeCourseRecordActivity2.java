/*
 * Lists recorded classes for the exam, subject and topic ids from the launching Intent, loading
 * them from the free records endpoint, and opens a chosen class in the streaming screen. onCreate
 * wires the views and calls fetchRecords, which the swipe gesture reruns, and the callback shows
 * the list, the no-data text or the no-internet text. The view models are not kept in fields; they
 * are looked up through ViewModelProvider on each use, which returns the same activity-scoped
 * instance every time. When onVideoLinksLoaded receives a record's progressive list, it stores a
 * record built from the first URL and starts StreamingActivity.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;
import com.tornevo.core.model.AllRecordYoutubeClassResponse;
import com.tornevo.dream_classes.R;

import app.adapter.RecordedClassAdapter;
import app.listeners.BaseActivity;

import listener.RecordListener;

import app.network.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.logging.Logger;

import app.config.AppConfig;

/**
 * Same record list as FreeCourseRecordActivity but loaded from the free records endpoint; it
 * handles record clicks as that screen does.
 */
public class FreeCourseRecordActivity2 extends BaseActivity implements RecordListener {

    /**
     * Sent as "-1" for start in every request, and reused as the third argument of the
     * AllRecordModel built in onVideoLinksLoaded.
     */
    private static final int DEFAULT_INDEX = -1;
    /**
     * Replaced by each successful fetch, and null until the first one succeeds.
     */
    public List<AllRecordYoutubeClassModel> records;

    public RecyclerView recyclerView;
    public RecordedClassAdapter adapter;
    public TextView noInternetView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Lets the Retrofit callback, where this means the callback object, reach the activity for the
     * Toast and the adapter.
     */
    public FreeCourseRecordActivity2 hostActivity;
    public TextView noDataView;
    public String examId, subjectId, topicId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When AppConfig.SECURE_SCREEN is set, FLAG_SECURE keeps the window out of screenshots and
        // off non-secure displays.
        if(AppConfig.SECURE_SCREEN) getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        hostActivity = this;
        setContentView(R.layout.activity_allrecord_youtube_class);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.maintoolbar);
        setSupportActionBar(toolbar);
        // If the layout yields no action bar, this setup is skipped and an error is logged under
        // the TOOLBAR tag.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
        } else Log.e("TOOLBAR","NULL");

        Intent intent = getIntent();

        // A missing extra leaves the id null, and that null is put into the request map as it is.
        examId = intent.getStringExtra("examid");
        subjectId = intent.getStringExtra("subjectid");
        topicId = intent.getStringExtra("topicid");
        recyclerView = findViewById(R.id.eBook_rcv);
        recyclerView.setHasFixedSize(true);
        noInternetView = findViewById(R.id.ebookNoInternet);
        noDataView = findViewById(R.id.ebookNoData);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        swipeRefresh = findViewById(R.id.ebookRefresh);

        // Each view that fetchRecords uses must be found above this call; the swipe listener
        // attached next reruns the same fetch.
        fetchRecords();

        swipeRefresh.setOnRefreshListener(this::fetchRecords);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen, and every item is still handed to the superclass.
        if(item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    //region FETCH RECORDS
    public final void fetchRecords() {
        // network availability check
        if (app.helpers.AppHelper.isNetworkAvailable(this)) {
            // Shows the please-wait text with the spinner running, while the list and the
            // no-internet text are hidden, until the callback settles the state.
            swipeRefresh.setRefreshing(true);
            noDataView.setText(getResources().getString(R.string.please_wait_));
            recyclerView.setVisibility(View.GONE);
            noInternetView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            Map<String, String> params = new HashMap<>();
            // For example, the map becomes start=-1 plus the three ids, and it is logged before
            // sending.
            params.put("start", String.valueOf(DEFAULT_INDEX));
            params.put("examid", examId);
            params.put("subjectid", subjectId);
            params.put("topicid", topicId);
            Logger.log("Params : "+params.toString());
            // Sends the same parameters that FreeCourseRecordActivity sends to getYoutubeRecords,
            // but to getFreeYoutubeRecords, and handles the response the same way.
            ApiClient.getInstance().getService().getFreeYoutubeRecords(params).enqueue(new Callback<AllRecordYoutubeClassResponse>() {
                @Override
                public void onResponse(Call<AllRecordYoutubeClassResponse> call, Response<AllRecordYoutubeClassResponse> response) {
                    if (response.isSuccessful()){
                        // A non-null list, even an empty one, shows the list; only a null list
                        // shows the no-data text.
                        if (response.body().getData() != null){
                            records = response.body().getData();
                            // This screen is the adapter's listener, as on FreeCourseRecordActivity.
                            adapter = new RecordedClassAdapter(FreeCourseRecordActivity2.this, records,hostActivity);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            noDataView.setVisibility(View.GONE);
                            noInternetView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            noDataView.setText(getResources().getString(R.string.no_data_available));
                            noDataView.setVisibility(View.VISIBLE);
                            noInternetView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }else {
                        // On 401 a session-timeout toast is shown and the inherited logout() is
                        // called, with the please-wait view left as it was; other statuses show
                        // the try-again text.
                        if (401 == response.raw().code()) {
                            Toast.makeText(hostActivity, hostActivity.getResources().getString(R.string.session_timeout), Toast.LENGTH_SHORT).show();
                            logout();
                        } else {
                            noDataView.setText(getResources().getString(R.string.no_response_from_server_try_again_later));
                            noDataView.setVisibility(View.VISIBLE);
                            noInternetView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                    // Stops the spinner after every HTTP outcome, including 401.
                    swipeRefresh.setRefreshing(false);
                }

                @Override
                public void onFailure(Call<AllRecordYoutubeClassResponse> call, Throwable t) {
                    // Runs when no HTTP response arrived; it shows the server-not-responding text
                    // in place of the list.
                    swipeRefresh.setRefreshing(false);
                    noDataView.setText(getResources().getString(R.string.server_not_responding));
                    noDataView.setVisibility(View.VISIBLE);
                    noInternetView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
            });
        } else {
            // With no network nothing is sent, and only the no-internet text is shown.
            swipeRefresh.setRefreshing(false);
            noInternetView.setText(getResources().getString(R.string.no_internet_));
            noDataView.setVisibility(View.GONE);
            noInternetView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
    //endregion

    @Override
    public final void setSelectedRecord(AllRecordModel scheduleModel) {
        // ViewModelProvider(this) returns the instance already created for this activity, so the
        // stored selection persists between calls.
        new ViewModelProvider(this).get(VideoRecordViewModel.class).setSelectedRecordVideo(scheduleModel);
    }

    @Override
    public final void openVimeo(AllRecordYoutubeClassModel scheduleModel) {
        // Hands this activity and the record to the activity-scoped VimeoVideoViewModel; streaming
        // starts only in onVideoLinksLoaded.
        new ViewModelProvider(this).get(VimeoVideoViewModel.class).fetchVideoLinks(this, scheduleModel);
    }

    /** Plays the first Vimeo link in the streaming screen, as FreeCourseRecordActivity does. */
    @Override
    public final void onVideoLinksLoaded(AllRecordYoutubeClassModel scheduleModel, List<Progressive> progressives) {
        // Only a null thumbnail is replaced, with an empty string; an empty thumbnail stays empty,
        // and nothing is derived from the file link as in FreeCourseRecordActivity.
        String thumbnail = scheduleModel.getThumbnail() != null ? scheduleModel.getThumbnail() : "";
        // Goes through setSelectedRecord, so the record lands in the same VideoRecordViewModel; it
        // takes the first progressive's URL, so the list must not be empty.
        setSelectedRecord(new AllRecordModel(scheduleModel, progressives.get(0).getUrl(), String.valueOf(DEFAULT_INDEX), thumbnail));
        // Started only after the record has been stored.
        startActivity(new Intent(hostActivity, StreamingActivity.class));
    }
}
