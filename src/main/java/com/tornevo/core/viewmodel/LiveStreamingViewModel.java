package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.model.QualityResponseModel;
import com.tornevo.dream_classes.R;

import app.helpers.AppHelper;

import listeners.LiveStreamingListener;

import ed.b_2;
import ed.c_2;
import ed.f_2;
import ed.h_2;
import ed.o_2;

import kl.d_2;
import kl.x_2;

import ol.a_2;

public class LiveStreamingViewModel extends CustomViewModel {

    private final String baseUrl;
    private h_2 firebaseDatabase;
    private f_2 databaseReference;
    private o_2 valueEventListener;

    public LiveStreamingViewModel(Application application) {
        super(application);
        firebaseDatabase = h_2.a();
        databaseReference = firebaseDatabase.b();
        // The stack URL is read once at construction, so changes to SELECTED_STACK afterwards are
        // not seen by this instance.
        baseUrl = getSharedPreferences().getString("SELECTED_STACK", "");
    }

    public void fetchStatus(LiveStreamingListener liveStreamingListener, String videoID) {
        a_2.b("VideoId : " + videoID);
        valueEventListener = new o_2() {
            @Override
            public void onDataChange(b_2 dataSnapshot) {
                a_2.b("onDataChange");
                if (dataSnapshot.d() == null) {
                    a_2.b("No Status Found");
                } else {
                    a_2.b(dataSnapshot.d().toString());
                    String status = dataSnapshot.d().toString();
                    // The listener must be an ExoLiveActivity, or this cast throws.
                    ExoLiveActivity activity = (ExoLiveActivity) liveStreamingListener;
                    // status "0" means the stream has ended
                    if ("0".equals(status) && activity.getWindow().getDecorView().getRootView().isShown()) {
                        activity.finish();
                        Toast.makeText(activity, activity.getResources().getString(R.string.live_stream_has_ended), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onCancelled(c_2 databaseError) {
                a_2.b("onCancelled : " + databaseError.toString());
            }
        };

        // Fires for every change at videoStatus/<videoID>. A new fetch replaces the held listener
        // in the same way as the quiz view model.
        databaseReference.q("videoStatus").q(videoID).c(valueEventListener);
    }

    public void removeVideoStatusListener(String videoId) {
        if (valueEventListener != null)
            databaseReference.q("videoStatus").q(videoId).m(valueEventListener);
    }

    public void getVideoQualities(String id, LiveStreamingListener listener) {
        if (!AppHelper.isNullOrEmpty(baseUrl)) {
            getApi().getVideoQualitiesFromStack(baseUrl + "get/video_qualities_live_video", id)
                    .I(new d_2<QualityResponseModel>() {
                        @Override
                        public void onResponse(kl.b_2<QualityResponseModel> call, x_2<QualityResponseModel> response) {
                            a_2.b("onResponse: " + response.b);
                            // Both branches cast the listener to ExoLiveActivity. Call failures
                            // are silently ignored.
                            if (response.a()) {
                                ((ExoLiveActivity) listener).addQualities(response.b.getData());
                            } else {
                                handleErrorAuth(listener, response.a.z);
                            }
                        }

                        @Override
                        public void onFailure(kl.b_2<QualityResponseModel> call, Throwable t) {

                        }
                    });
        } else {
            getApi().getVideoQualities(id)
                    .I(new d_2<QualityResponseModel>() {
                        @Override
                        public void onResponse(kl.b_2<QualityResponseModel> call, x_2<QualityResponseModel> response) {
                            a_2.b("onResponse: " + response.b);
                            if (response.a()) {
                                ((ExoLiveActivity) listener).addQualities(response.b.getData());
                            } else {
                                handleErrorAuth(listener, response.a.z);
                            }
                        }

                        @Override
                        public void onFailure(kl.b_2<QualityResponseModel> call, Throwable t) {

                        }
                    });
        }
    }
}
