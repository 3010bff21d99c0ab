/*
 * Shows the free-preview screen of a live class for a user who has not bought the course.
 * onCreateView reads the time left, class id and the course and class models from the arguments,
 * fills a progress bar, a countdown text and the course features, and wires the buy button to
 * PaymentClickListener. The fragment acts as the payment result listener. Each onPause and onStop
 * posts the remaining time to the server through sendTimeRemaining, whose responses
 * PostTimeRemainingCallback ignores. remainingTime and classId are static and shared by every
 * instance.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevo.core.model.ModelAllCourseData;
import com.tornevo.core.model.ModelLiveClassesData;
import com.tornevo.dream_classes.R;
import com.razorpay.PaymentResultListener;

import app.helpers.LoginManager;

import app.home.BaseFragment;
import app.home.PaymentClickListener;

import app.logging.Logger;

import app.network.ApiClient;

public class FragmentLiveClassYoutubeUnpaid extends BaseFragment implements PaymentResultListener {
    /**
     * Static, so sendTimeRemaining posts the values from whichever instance was created last.
     */
    public static int remainingTime;
    public static int classId;
    public View rootView;
    public TextView timeLeftView;
    public LoginManager sessionHelper;
    public ModelAllCourseData courseData;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_live_class_youtube_unpaid, container, false);
        ImageView coverImage = rootView.findViewById(R.id.cover_image);
        sessionHelper = new LoginManager(getContext());
        getArguments().getString("link");
        remainingTime = getArguments().getInt("time");
        classId = getArguments().getInt("classId");
        Logger.log("Time :" + remainingTime);
        ModelAllCourseData modelAllCourseData = (ModelAllCourseData) getArguments().getSerializable("modelAllCourseData");
        ModelLiveClassesData modelLiveClassesData = (ModelLiveClassesData) getArguments().getSerializable("modelLiveClassesData");
        // If either model is missing, the views are left unfilled, but the buy button is still
        // wired and courseData becomes null.
        if (modelAllCourseData != null && modelLiveClassesData != null) {
            ProgressBar timeLeftPB = rootView.findViewById(R.id.progressbar_live_video_play_unpaid);
            // Integer percent of a five-minute span in milliseconds; for example 150000 gives 50.
            timeLeftPB.setProgress(remainingTime * 100 / (5 * 60 * 1000));
            timeLeftView = rootView.findViewById(R.id.text_view_live_video_unpaid_time_left);
            TextView videoTitle = rootView.findViewById(R.id.text_view_live_video_unpaid_video_title);
            TextView courseName = rootView.findViewById(R.id.text_view_live_video_unpaid_course_name);
            TextView mediumTextView = rootView.findViewById(R.id.text_view_live_video_unpaid_course_feature_1);
            TextView feeTextView = rootView.findViewById(R.id.text_view_live_video_unpaid_course_feature_2);
            TextView lecturesTextView = rootView.findViewById(R.id.text_view_live_video_unpaid_course_feature_3);
            TextView dayTextView = rootView.findViewById(R.id.text_view_live_video_unpaid_course_feature_4);
            TextView dateTextView = rootView.findViewById(R.id.text_view_live_video_unpaid_course_feature_5);

            // Splits remainingTime into minutes and seconds; 125 shows as 2:05, since only the
            // seconds are zero-padded.
            int minute = remainingTime / 60;
            int second = remainingTime % 60;
            String timeLeft = "";
            timeLeft += second;
            if (second < 10) {
                timeLeft = "0" + second;
            }
            // Guards against the layout lacking the time-left text view.
            if (timeLeftView != null) {
                timeLeftView.setText(getActivity().getResources().getString(R.string.free_) + " " + minute + ":" + timeLeft + " " + getActivity().getResources().getString(R.string.min_left));
            }
            videoTitle.setText(modelLiveClassesData.getTitle() + " | " + modelLiveClassesData.getExam());
            courseName.setText(modelAllCourseData.getCourse_name());
            mediumTextView.setText(modelAllCourseData.getCourse_feature_1());
            feeTextView.setText(modelAllCourseData.getCourse_feature_2());
            lecturesTextView.setText(modelAllCourseData.getCourse_feature_3());
            dayTextView.setText(modelAllCourseData.getCourse_feature_4());
            dateTextView.setText(modelAllCourseData.getCourse_feature_5());
        }
        // Kept on the fragment even when it is null.
        courseData = modelAllCourseData;
        LinearLayout buyCourseStoredVideo = rootView.findViewById(R.id.buy_course_youtube_unpaid);
        buyCourseStoredVideo.setOnClickListener(new PaymentClickListener(this));
        return rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // onPause and onStop both post, so a normal move to the background sends the time twice.
        sendTimeRemaining();
    }

    @Override
    public final void onStop() {
        super.onStop();
        sendTimeRemaining();
    }

    public final void sendTimeRemaining() {
        // Sent asynchronously with the current static values; the result is dropped by
        // PostTimeRemainingCallback.
        ApiClient.getInstance().getApiService().postTimeRemaining(sessionHelper.getUserId(), classId, remainingTime).enqueue(new PostTimeRemainingCallback());
    }

    @Override
    public void onPaymentError(int i, String s) {
    }

    @Override
    public void onPaymentSuccess(String s) {
        // Success only shows a toast; the screen itself is not changed.
        Toast.makeText(getContext(), getActivity().getResources().getString(R.string.payment_successful), Toast.LENGTH_SHORT).show();
    }
}
