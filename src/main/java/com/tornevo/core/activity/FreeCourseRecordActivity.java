/*
 * Shows a swipe-to-refresh list of recorded classes for the exam, subject and topic ids passed in
 * the launching Intent, and plays a chosen class through the streaming screen. onCreate reads the
 * ids, wires the views and starts fetchRecords, which the swipe gesture also reruns. fetchRecords
 * posts the ids to the records endpoint, and its callback leaves exactly one of three views
 * visible: the list, the no-data text or the no-internet text. As the RecordListener, the activity
 * can store a chosen record in VideoRecordViewModel. It can also ask VimeoVideoViewModel for
 * links, and once onVideoLinksLoaded receives them it stores a playable record and opens
 * StreamingActivity.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.AllRecordYoutubeClassResponse;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;
import com.tornevo.dream_classes.R;

import app.adapter.RecordedClassAdapter;
import app.helpers.ImageLoader;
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

public class FreeCourseRecordActivity extends BaseActivity implements RecordListener {

    /**
     * Sent as the string "-1" for the start parameter of every fetch, and reused as the third
     * argument of the AllRecordModel built in onVideoLinksLoaded.
     */
    private static final int DEFAULT_INDEX = -1;
    /**
     * Replaced wholesale by each successful fetch, and null until the first one succeeds.
     */
    public List<AllRecordYoutubeClassModel> records;

    public RecyclerView recyclerView;
    public RecordedClassAdapter adapter;
    public TextView noInternetView;
    public VideoRecordViewModel videoRecordViewModel;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Holds this activity so the anonymous Retrofit callback, where this means the callback
     * object, can reach it for the Toast and the adapter.
     */
    public FreeCourseRecordActivity hostActivity;
    public TextView noDataView;
    public String examId, subjectId, topicId;
    public VimeoVideoViewModel vimeoViewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When AppConfig.SECURE_SCREEN is set, FLAG_SECURE keeps the window out of screenshots and
        // off non-secure displays; the flag is applied before the content view is attached.
        if(AppConfig.SECURE_SCREEN) getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_allrecord_youtube_class);
        ButterKnife.bind(this);
        // Both view models are scoped to this activity, so any later ViewModelProvider(this).get
        // of the same class returns these same instances.
        vimeoViewModel = new ViewModelProvider(this).get(VimeoVideoViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        hostActivity = this;

        Toolbar toolbar = findViewById(R.id.maintoolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
        }

        Intent intent = getIntent();

        // A missing extra leaves the id null, and that null goes into the request map unchanged,
        // since HashMap accepts null values.
        examId = intent.getStringExtra("examid");
        subjectId = intent.getStringExtra("subjectid");
        topicId = intent.getStringExtra("topicid");
        recyclerView = findViewById(R.id.eBook_rcv);
        recyclerView.setHasFixedSize(true);
        noInternetView = findViewById(R.id.ebookNoInternet);
        noDataView = findViewById(R.id.ebookNoData);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        swipeRefresh = findViewById(R.id.ebookRefresh);

        // Every view that fetchRecords touches must be looked up above this call, or the fetch
        // would dereference a null field; the refresh listener is attached afterwards and reruns
        // the same fetch.
        fetchRecords();

        swipeRefresh.setOnRefreshListener(this::fetchRecords);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow closes the screen, yet every item, including that one, is
        // still passed on to the superclass.
        if(item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    //region FETCH RECORDS
    public final void fetchRecords() {
        getSharedPreferences("login-check", MODE_PRIVATE).edit();

        // network availability check
        if (app.helpers.AppHelper.isNetworkAvailable(this)) {
            // Before the request the list and the no-internet text are hidden, the spinner runs
            // and the no-data text shows a please-wait message; the callback later replaces this
            // state.
            swipeRefresh.setRefreshing(true);
            noDataView.setText(getResources().getString(R.string.please_wait_));
            recyclerView.setVisibility(View.GONE);
            noInternetView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            Map<String, String> params = new HashMap<>();
            // For example, the map becomes start=-1 plus examid, subjectid and topicid, and it is
            // logged in full before the call is enqueued.
            params.put("start", String.valueOf(DEFAULT_INDEX));
            params.put("examid", examId);
            params.put("subjectid", subjectId);
            params.put("topicid", topicId);
            Logger.log("Params : "+params.toString());
            ApiClient.getInstance().getService().getYoutubeRecords(params).enqueue(new Callback<AllRecordYoutubeClassResponse>() {
                @Override
                public void onResponse(Call<AllRecordYoutubeClassResponse> call, Response<AllRecordYoutubeClassResponse> response) {
                    if (response.isSuccessful()){
                        // A non-null data list, even an empty one, gets a new adapter and shows
                        // the list; only a null list shows the no-data message.
                        if (response.body().getData() != null){
                            records = response.body().getData();
                            // A fresh adapter is built on every load rather than updating the old
                            // one; hostActivity, which implements RecordListener, goes in as the
                            // third argument.
                            adapter = new RecordedClassAdapter(FreeCourseRecordActivity.this, records,hostActivity);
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
                        // On HTTP 401 a session-timeout toast is shown and control passes to the
                        // inherited logout(), while the views keep their please-wait state; any
                        // other error status shows the try-again text.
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
                    // Runs after every HTTP outcome, including 401, so the spinner stops once the
                    // server has answered.
                    swipeRefresh.setRefreshing(false);
                }

                @Override
                public void onFailure(Call<AllRecordYoutubeClassResponse> call, Throwable t) {
                    // Reached when no HTTP response was obtained, such as on a transport error;
                    // the spinner stops and the server-not-responding text replaces the list.
                    swipeRefresh.setRefreshing(false);
                    noDataView.setText(getResources().getString(R.string.server_not_responding));
                    noDataView.setVisibility(View.VISIBLE);
                    noInternetView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
            });
        } else {
            // Without a network no request is made, and only the no-internet text is shown.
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
        // Only stores the record in the activity-scoped view model; nothing is launched here.
        videoRecordViewModel.setSelectedRecordVideo(scheduleModel);
    }

    @Override
    public final void openVimeo(AllRecordYoutubeClassModel scheduleModel) {
        // Passes this activity along with the record and returns nothing; opening the stream
        // happens in onVideoLinksLoaded once it receives the record and its progressive list.
        vimeoViewModel.fetchVideoLinks(this, scheduleModel);
    }

    @Override
    public final void onVideoLinksLoaded(AllRecordYoutubeClassModel scheduleModel, List<Progressive> progressives) {
        Logger.log(progressives.toString());
        // Only the first progressive's URL is played, so the list must hold at least one entry.
        String link = progressives.get(0).getUrl();

        String thumbnail = "";

        // A null or empty thumbnail falls back to one derived from the class's file link, and if
        // ImageLoader throws, the thumbnail stays an empty string; for example, a thumbnail of ""
        // leads to ImageLoader.getThumbnail(fileLink).
        if(scheduleModel.getThumbnail() != null && !scheduleModel.getThumbnail().isEmpty()) {
            thumbnail = scheduleModel.getThumbnail();
        } else {
            try {
                thumbnail = ImageLoader.getThumbnail(scheduleModel.getFile_link());
            } catch (Exception e) {
                thumbnail = "";
            }
        }

        // Combines the class, the chosen URL, "-1" from DEFAULT_INDEX and the resolved thumbnail
        // into the record stored below.
        AllRecordModel recordModel = new AllRecordModel(scheduleModel, link, String.valueOf(DEFAULT_INDEX), thumbnail);

        // The selection is stored before StreamingActivity is started.
        videoRecordViewModel.setSelectedRecordVideo(recordModel);

        startActivity(new Intent(hostActivity, StreamingActivity.class));
    }
}
