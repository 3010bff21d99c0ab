/*
 * Handles the Retrofit reply for one course and fills SliderCourseActivity's views from it. A 401
 * shows a session-timeout toast and logs out, and any other failing code is ignored. An empty data
 * list closes the screen, and a network failure only shows a server-error toast. On success the
 * first course is stored on the activity and its view model, then the demo, price, discount,
 * feature, installment and demo-request views are set in turn, with later buy-layout visibility
 * steps overriding earlier ones. It ends by asking the dashboard view model for the course's
 * featured discounts.
 */
package com.tornevo.core.activity;

import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevo.core.model.SliderCourseResponse;
import com.tornevo.dream_classes.R;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.internal.YouTubePlayerImpl;

import app.helpers.AppHelper;
import app.helpers.ImageLoader;
import app.config.AppConstants;

import timber.log.Timber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.youtube.player.YouTubeInitializationResult;

public final class SliderCourseCallback implements Callback<SliderCourseResponse> {
    /**
     * Every state change this callback makes lands directly on this activity's public fields and
     * views.
     */
    public final SliderCourseActivity activity;

    public SliderCourseCallback(final SliderCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Call<SliderCourseResponse> call, final Response<SliderCourseResponse> response) {
        // Anything but a 2xx reply lands here; only 401 is handled, and any other code returns
        // without touching the UI.
        if (!response.isSuccessful() || 300 <= response.code()) {
            if (401 != response.code()) {
                return;
            }
            Toast.makeText(activity.activityRef, activity.activityRef.getResources().getString(R.string.session_timeout), Toast.LENGTH_SHORT).show();
            activity.logout();
        } else if (!AppHelper.isEmpty(response.body().getData())) {
            activity.courseModel = response.body().getData().get(0);
            activity.courseViewModel.setSelectedCourse(activity.courseModel);

            if (activity.courseModel.getCourseDemoVideo() != null && !activity.courseModel.getCourseDemoVideo().isEmpty()) {
                // A YouTube link plays in the YouTube fragment; any other non-empty demo URL goes
                // to the activity's own player.
                if (activity.isYoutubeVideoId(activity.courseModel.getCourseDemoVideo())) {
                    activity.playerLayout.setVisibility(View.GONE);
                    activity.webViewLayout.setVisibility(View.VISIBLE);

                    // Takes the "v" query parameter, so "watch?v=abc123&t=10" gives "abc123".
                    android.net.Uri demoUri = android.net.Uri.parse(activity.courseModel.getCourseDemoVideo());
                    String videoId = demoUri.getQueryParameter("v");
                    // A missing or empty "v" falls back to the last path segment, so
                    // "youtu.be/abc123?si=x" gives "abc123".
                    if (videoId == null || videoId.isEmpty()) {
                        videoId = demoUri.getLastPathSegment();
                    }
                    Log.e("SliderActivity", " " + activity.courseModel.toString());
                    // videoId is reassigned above, so it is not effectively final and needs this
                    // final copy before the anonymous listener can capture it.
                    final String capturedVideoId = videoId;
                    activity.playerListener = new YouTubePlayer.OnInitializedListener() {
                        @Override
                        public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer) {
                            // Once the player is ready, it cues and plays the extracted id and
                            // rebinds the play button to this player instance.
                            YouTubePlayerImpl player = (YouTubePlayerImpl) youTubePlayer;
                            player.cueVideo(capturedVideoId);
                            player.play();
                            activity.playVideoButton.setOnClickListener(v -> player.play());
                        }

                        @Override
                        public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                        }
                    };
                    // The listener is kept on the activity, and initializing with the API key
                    // triggers one of the two callbacks above; a failure does nothing.
                    activity.youtubeFragment.initialize(AppConstants.YOUTUBE_API_KEY, activity.playerListener);
                } else {
                    activity.webViewLayout.setVisibility(View.GONE);
                    activity.playerLayout.setVisibility(View.VISIBLE);
                    activity.initializePlayer(activity.courseModel.getCourseDemoVideo());
                }

            } else {
                // With no demo video, both players are hidden and the course thumbnail is shown
                // instead.
                activity.webViewLayout.setVisibility(View.GONE);
                activity.playerLayout.setVisibility(View.GONE);
                activity.imageOutline.setVisibility(View.VISIBLE);

                // If loading with the activity as context throws, the load is retried once with
                // the application context.
                try {
                    ImageLoader.loadImage(activity, activity.thumbnailView, activity.courseModel.getCourseThumbnail());
                } catch (Exception e) {
                    e.printStackTrace();
                    ImageLoader.loadImage(activity.getApplicationContext(), activity.thumbnailView, activity.courseModel.getCourseThumbnail());
                }
            }
            activity.nameView.setText(activity.courseModel.getCourseName());
            AppHelper.showDescription(activity.courseModel.getCourseDescription(), activity.descriptionView);
            // Each count line is the number plus a localized label, e.g. a video count of 12 gives
            // "12 " followed by the video string.
            activity.videoView.setText(String.format("%s %s", activity.courseModel.getVideoCount(), activity.getResources().getString(R.string.video)));
            activity.pdfView.setText(String.format("%s %s", activity.courseModel.getPdfCount(), activity.getResources().getString(R.string.course_pdf)));
            activity.testView.setText(String.format("%s %s", activity.courseModel.getTestCount(), activity.getResources().getString(R.string.tests)));
            activity.priceView.setText(activity.courseModel.getPrice());
            // Study-pass users never see the price block.
            activity.priceLayout.setVisibility(activity.isStudyPass ? View.GONE : View.VISIBLE);

            // free course: show the free layout instead of the buy layout
            if ("-10".equals(activity.courseModel.getPrice()) && "0".equals(activity.courseModel.getIsPaid())) {
                activity.buyLayout.setVisibility(View.GONE);
                activity.freeLayout.setVisibility(View.VISIBLE);
            } else {
                activity.buyLayout.setVisibility(View.VISIBLE);
                activity.freeLayout.setVisibility(View.GONE);
            }


            // The MRP, its currency sign and the discount show only when both values are present
            // and positive and the MRP is above the price; e.g. MRP "1000" with price "700" shows
            // them, while price "-10" or MRP "700" hides them.
            if (activity.courseModel.getMrp() == null || activity.courseModel.getMrp().isEmpty() || activity.courseModel.getPrice().isEmpty() || Integer.parseInt(activity.courseModel.getMrp()) <= Integer.parseInt(activity.courseModel.getPrice()) || Integer.parseInt(activity.courseModel.getMrp()) <= 0 || Integer.parseInt(activity.courseModel.getPrice()) <= 0) {
                activity.mrpView.setVisibility(View.GONE);
                activity.rupeeMrpView.setVisibility(View.GONE);
                activity.discountView.setVisibility(View.GONE);
            } else {
                // A price of "-3" hides the buy layout at this point.
                if (activity.courseModel.getPrice().equals("-3")) {
                    activity.buyLayout.setVisibility(View.GONE);
                } else {
                    activity.buyLayout.setVisibility(View.VISIBLE);
                }
                activity.mrpView.setVisibility(View.VISIBLE);
                activity.rupeeMrpView.setVisibility(View.VISIBLE);
                activity.discountView.setVisibility(View.VISIBLE);

                StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
                // The SPANNABLE buffer type makes getText() return a Spannable so the cast below
                // works; the strike covers the whole MRP, e.g. 0 to 4 for "1000".
                activity.mrpView.setText(activity.courseModel.getMrp(), TextView.BufferType.SPANNABLE);
                Spannable spannable = (Spannable) activity.mrpView.getText();
                spannable.setSpan(STRIKE_THROUGH_SPAN, 0, activity.courseModel.getMrp().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // AppHelper derives the discount wording from the MRP and price strings.
                activity.discountView.setText(AppHelper.getDiscountText(activity.courseModel.getMrp(), activity.courseModel.getPrice()));
            }

            // Runs after the free/paid and MRP branches; the buy layout is visible here
            // unless the free layout is shown.
            activity.buyLayout.setVisibility(activity.freeLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            activity.feature1View.setText(activity.courseModel.getCourseFeature1());
            activity.feature2View.setText(activity.courseModel.getCourseFeature2());
            activity.feature3View.setText(activity.courseModel.getCourseFeature3());
            activity.feature4View.setText(activity.courseModel.getCourseFeature4());
            activity.feature5View.setText(activity.courseModel.getCourseFeature5());

            // The installment option shows only when the flag equals 1; tapping it saves the
            // course as JSON under COURSE_INSTALLMENT_MODEL before starting
            // CourseInstallmentActivity.
            activity.installmentLayout.setVisibility(activity.courseModel.getShowEmiPay() == 1 ? View.VISIBLE : View.GONE);
            activity.installmentLayout.setOnClickListener(v -> {
                activity.sharedPreferences.edit().putString("COURSE_INSTALLMENT_MODEL", new com.google.gson.Gson().toJson(activity.courseModel)).apply();
                activity.startActivity(new android.content.Intent(activity, CourseInstallmentActivity.class));
            });

            // The content-count rows are hidden on every successful load.
            activity.pdfLayout.setVisibility(View.GONE);
            activity.videoLayout.setVisibility(View.GONE);
            activity.testLayout.setVisibility(View.GONE);

            if ("1".equals(activity.courseModel.getDemoEnabled())) {
                activity.requestDemoLayout.setVisibility(View.VISIBLE);
            } else {
                activity.requestDemoLayout.setVisibility(View.GONE);
            }

            // simple check to change the text if the current course is paid or free
            if ("1".equals(activity.courseModel.getIsPaid()) || "0".equals(activity.courseModel.getPrice())) {
                // For a course already paid for or priced "0", the button reads "View Course" and
                // its visibility again depends only on the study-pass flag, overriding the earlier
                // buy-layout steps.
                activity.buyBtnText.setText("View Course");
                activity.buyLayout.setVisibility(activity.isStudyPass ? View.GONE : View.VISIBLE);
            }

            // Tapping the free layout calls buyCourseForFree with this course's id.
            activity.freeLayout.setOnClickListener(v -> activity.courseViewModel.buyCourseForFree(activity, activity.courseModel.getId()));
            activity.offersRecycler.setVisibility(View.GONE);
            // Offers start hidden before this course's featured discounts are requested.
            activity.dashboardViewModel.getFeaturedDiscountsByCourseId(activity, activity.courseModel.getId());

        } else {
            activity.finish();
        }
    }

    @Override
    public void onFailure(final Call<SliderCourseResponse> call, final Throwable t) {
        // Failures only log and toast, and the screen stays as it was.
        Timber.d("Slider Failure : %s", t.toString());
        Toast.makeText(activity, activity.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
    }
}
