/*
 * Watches a live video's status in Firebase Realtime Database, closes the playing ExoLiveActivity
 * when the stream ends, and loads the video's quality options over the API. fetchStatus registers
 * a watcher on videoStatus/<videoID> that removeVideoStatusListener later detaches.
 * getVideoQualities picks its endpoint from the SELECTED_STACK preference and hands the result to
 * the activity's addQualities. Both paths cast the listener to ExoLiveActivity, so callers must
 * pass that activity.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.model.QualityResponseModel;
import com.tornevo.dream_classes.R;

import app.helpers.AppHelper;

import listeners.LiveStreamingListener;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class LiveStreamingViewModel extends CustomViewModel {

    /**
     * Read once in the constructor, so a later change to SELECTED_STACK does not reach an existing
     * instance.
     */
    private final String baseUrl;
    private FirebaseDatabase firebaseDatabase;
    private DatabaseReference databaseReference;
    private ValueEventListener valueEventListener;

    public LiveStreamingViewModel(Application application) {
        super(application);
        firebaseDatabase = FirebaseDatabase.getInstance();
        databaseReference = firebaseDatabase.getReference();
        baseUrl = getSharedPreferences().getString("SELECTED_STACK", "");
    }

    public void fetchStatus(LiveStreamingListener liveStreamingListener, String videoID) {
        Timber.d("VideoId : " + videoID);
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Timber.d("onDataChange");
                if (dataSnapshot.getValue() == null) {
                    Timber.d("No Status Found");
                } else {
                    Timber.d(dataSnapshot.getValue().toString());
                    // The value is compared in its string form, so a stored number 0 and a stored
                    // string "0" both match.
                    String status = dataSnapshot.getValue().toString();
                    ExoLiveActivity activity = (ExoLiveActivity) liveStreamingListener;
                    // status "0" means the stream has ended
                    if ("0".equals(status) && activity.getWindow().getDecorView().getRootView().isShown()) {
                        // finish runs only while the window is shown, so an activity in the
                        // background stays open when the stream ends.
                        activity.finish();
                        Toast.makeText(activity, activity.getResources().getString(R.string.live_stream_has_ended), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Cancellation is only logged, and playback is left running.
                Timber.d("onCancelled : " + databaseError.toString());
            }
        };

        databaseReference.child("videoStatus").child(videoID).addValueEventListener(valueEventListener);
    }

    public void removeVideoStatusListener(String videoId) {
        // videoId must match the one given to fetchStatus, since the watcher is removed from that
        // path; before any fetchStatus call this does nothing.
        if (valueEventListener != null)
            databaseReference.child("videoStatus").child(videoId).removeEventListener(valueEventListener);
    }

    public void getVideoQualities(String id, LiveStreamingListener listener) {
        if (!AppHelper.isNullOrEmpty(baseUrl)) {
            // The path is appended to baseUrl with no separator, so the stored stack URL must
            // supply any trailing slash.
            getApi().getVideoQualitiesFromStack(baseUrl + "get/video_qualities_live_video", id)
                    .enqueue(new Callback<QualityResponseModel>() {
                        @Override
                        public void onResponse(retrofit2.Call<QualityResponseModel> call, Response<QualityResponseModel> response) {
                            Timber.d("onResponse: " + response.body());
                            // A successful response passes its body data straight to addQualities,
                            // and any other status reaches handleErrorAuth with the HTTP code.
                            if (response.isSuccessful()) {
                                ((ExoLiveActivity) listener).addQualities(response.body().getData());
                            } else {
                                handleErrorAuth(listener, response.code());
                            }
                        }

                        // Transport failures are not reported, so the activity gets neither
                        // qualities nor an error.
                        @Override
                        public void onFailure(retrofit2.Call<QualityResponseModel> call, Throwable t) {

                        }
                    });
        } else {
            // With no stack URL stored, the API client's default endpoint is called with the same
            // id.
            getApi().getVideoQualities(id)
                    .enqueue(new Callback<QualityResponseModel>() {
                        @Override
                        public void onResponse(retrofit2.Call<QualityResponseModel> call, Response<QualityResponseModel> response) {
                            Timber.d("onResponse: " + response.body());
                            if (response.isSuccessful()) {
                                ((ExoLiveActivity) listener).addQualities(response.body().getData());
                            } else {
                                handleErrorAuth(listener, response.code());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<QualityResponseModel> call, Throwable t) {

                        }
                    });
        }
    }
}
