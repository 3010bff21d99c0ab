/*
 * Retrofit callback that fills the slider course screen from the first course in the response. It
 * stores that course on the activity and the view model, then sets the media area, name, buy
 * button label, a one-entry instructor list, the price with an optional struck-through MRP and
 * discount, and up to five feature lines. A 401 shows the session timeout toast and calls
 * onSessionTimeout. Other error statuses return without any feedback, and transport failures log
 * and show the server error toast.
 */
package app.listeners;

import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.InstructorAdapter;
import app.util.ViewFinder;
import app.helpers.AppHelper;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.SliderCourseResponse;
import com.tornevo.dream_classes.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import com.bumptech.glide.Glide;
import android.content.Context;
import android.view.View;

public final class SliderCourseCallback implements Callback<SliderCourseResponse> {
    public final FitAppSliderCourseActivity activity;

    @Override
    public final void onResponse(Call<SliderCourseResponse> call, Response<SliderCourseResponse> response) {
        // isSuccessful is true only for 2xx codes, so either test sends every non-2xx response
        // here.
        if (!response.isSuccessful() || response.code() >= 300) {
            if (401 == response.code()) {
                Context activity = this.activity.activity;
                // this.activity.activity is a Context field on the activity, used here to fetch
                // the session timeout text and to display the toast.
                Toast.makeText(activity, activity.getResources().getString(R.string.session_timeout), Toast.LENGTH_SHORT).show();
                this.activity.onSessionTimeout();
            }
            return;
        }
        SliderCourseResponse sliderCourseResponse = (SliderCourseResponse) response.body();
        // A null data list leaves the screen untouched; an empty one makes get(0) throw
        // IndexOutOfBoundsException.
        if (sliderCourseResponse.getData() != null) {
            // The activity and the view model receive the same course reference.
            this.activity.course = (CourseModel) sliderCourseResponse.getData().get(0);
            this.activity.courseViewModel.setSelectedCourse(this.activity.course);
            // With no demo video, the player hides and Glide loads the course thumbnail into the
            // logo view. Otherwise the logo hides and the player starts on the demo video URL.
            if (AppHelper.isNullOrEmpty(this.activity.course.getCourseDemoVideo())) {
                this.activity.playerView.setVisibility(View.GONE);
                this.activity.courseLogoView.setVisibility(View.VISIBLE);
                Glide.with(this.activity).load(this.activity.course.getCourseThumbnail()).into(this.activity.courseLogoView);
            } else {
                this.activity.playerView.setVisibility(View.VISIBLE);
                this.activity.courseLogoView.setVisibility(View.GONE);
                this.activity.initializePlayer(this.activity.course.getCourseDemoVideo());
            }
            this.activity.nameView.setText(this.activity.course.getCourseName());
            this.activity.durationView.setVisibility(View.GONE);
            if (ViewFinder.isViewCourseEnabled()) {
                this.activity.viewCourseLayout.setVisibility(View.VISIBLE);
                // Paid means the exact string "1". A null or any other value counts as unpaid and
                // labels the button buy now, while paid courses show view course.
                if (this.activity.course.getIsPaid() == null || !"1".equals(this.activity.course.getIsPaid())) {
                    this.activity.buyNowView.setText(this.activity.getResources().getString(R.string.buy_now));
                } else {
                    this.activity.viewCourseLayout.setVisibility(View.GONE);
                    this.activity.buyNowView.setText(this.activity.getResources().getString(R.string.view_course));
                }
            } else if (this.activity.course.getIsPaid() == null || !"1".equals(this.activity.course.getIsPaid())) {
                this.activity.buyNowView.setText(this.activity.getResources().getString(R.string.buy_now));
            } else {
                this.activity.buyNowView.setText(this.activity.getResources().getString(R.string.view_course));
            }
            this.activity.viewCourseLayout.setVisibility(View.GONE);
            ArrayList<InstructorDataItem> arrayList = new ArrayList<>();
            arrayList.add(new InstructorDataItem(this.activity.course.getTeacherName(), this.activity.course.getTeacherId(), this.activity.course.getTeacherImage()));
            // On each response, a new adapter holding only the course's own teacher replaces any
            // earlier one.
            this.activity.instructorAdapter = new InstructorAdapter(this.activity.activity, true);
            this.activity.instructorAdapter.setItems(arrayList);
            this.activity.instructorRecycler.setHasFixedSize(true);
            this.activity.instructorRecycler.setLayoutManager(new LinearLayoutManager(this.activity.activity));
            this.activity.instructorRecycler.setAdapter(this.activity.instructorAdapter);
            this.activity.instructorRecycler.setVisibility(View.VISIBLE);
            this.activity.instructorView.setVisibility(View.VISIBLE);
            this.activity.priceView.setText(this.activity.course.getPrice());
            // The MRP block shows only when both strings are non-empty, both parse as positive
            // integers and MRP exceeds price. The empty checks come first, so empty strings never
            // reach parseInt, but a decimal such as "499.50" makes parseInt throw
            // NumberFormatException. Example: MRP "999" and price "499" show the struck MRP and
            // discount; MRP "499" and price "499" hide all three views.
            if (!(this.activity.course.getMrp().isEmpty() || this.activity.course.getPrice().isEmpty() || Integer.parseInt(this.activity.course.getMrp()) <= Integer.parseInt(this.activity.course.getPrice()) || Integer.parseInt(this.activity.course.getMrp()) <= 0 || Integer.parseInt(this.activity.course.getPrice()) <= 0)) {
                this.activity.mrpView.setVisibility(View.VISIBLE);
                this.activity.rupeeMrpView.setVisibility(View.VISIBLE);
                this.activity.discountRangeView.setVisibility(View.VISIBLE);
                StrikethroughSpan strikeThroughSpan = new StrikethroughSpan();
                // Setting the text as SPANNABLE makes getText return a Spannable, which the cast
                // below relies on. The strike then covers the whole MRP, from index 0 to its
                // length.
                this.activity.mrpView.setText(this.activity.course.getMrp(), TextView.BufferType.SPANNABLE);
                ((Spannable) this.activity.mrpView.getText()).setSpan(strikeThroughSpan, 0, this.activity.course.getMrp().length(), 33);
                this.activity.discountRangeView.setText(AppHelper.calculateDiscountPercent(this.activity.course.getMrp(), this.activity.course.getPrice()));
            } else {
                this.activity.mrpView.setVisibility(View.GONE);
                this.activity.rupeeMrpView.setVisibility(View.GONE);
                this.activity.discountRangeView.setVisibility(View.GONE);
            }
            // Each feature view is turned visible here only when its text is non-null and
            // non-empty; this code never hides any of them.
            if (!(this.activity.course.getCourseFeature1() == null || this.activity.course.getCourseFeature1().isEmpty())) {
                this.activity.feature1View.setVisibility(View.VISIBLE);
                this.activity.feature1View.setText(this.activity.course.getCourseFeature1());
            }
            if (!(this.activity.course.getCourseFeature2() == null || this.activity.course.getCourseFeature2().isEmpty())) {
                this.activity.feature2View.setVisibility(View.VISIBLE);
                this.activity.feature2View.setText(this.activity.course.getCourseFeature2());
            }
            if (!(this.activity.course.getCourseFeature3() == null || this.activity.course.getCourseFeature3().isEmpty())) {
                this.activity.feature3View.setVisibility(View.VISIBLE);
                this.activity.feature3View.setText(this.activity.course.getCourseFeature3());
            }
            if (!(this.activity.course.getCourseFeature4() == null || this.activity.course.getCourseFeature4().isEmpty())) {
                this.activity.feature4View.setVisibility(View.VISIBLE);
                this.activity.feature4View.setText(this.activity.course.getCourseFeature4());
            }
            // Feature 5 is the last step, so returning early skips nothing.
            if (this.activity.course.getCourseFeature5() == null || this.activity.course.getCourseFeature5().isEmpty()) return;
            this.activity.feature5View.setVisibility(View.VISIBLE);
            this.activity.feature5View.setText(this.activity.course.getCourseFeature5());
        }
    }

    @Override
    public final void onFailure(Call<SliderCourseResponse> call, Throwable th) {
        // Logs under the tag TAG with the throwable's string form, then shows the server error
        // toast on the activity.
        StringBuilder sb = new StringBuilder("Slider Failure : ");
        sb.append(th.toString());
        Log.e("TAG", sb.toString());
        FitAppSliderCourseActivity activity = this.activity;
        Toast.makeText(activity, activity.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
    }

    public SliderCourseCallback(FitAppSliderCourseActivity fitAppSliderCourseActivity) {
        this.activity = fitAppSliderCourseActivity;
    }
}
