/*
 * One click listener shared by several adapters, an activity and a fragment. The action code
 * decides which type the Object host is cast to and what position means for that host. The
 * branches apply a coupon, open a category, launch FreeCourseActivity or StoreActivity with the
 * item at position, forward a quality or selection choice to the adapter's listener, jump to a
 * test question, or show a quiz question. Host and action must match: a mismatched pair throws
 * ClassCastException on click, and any action above 6 expects a QuizAttemptFragment.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.adapter.CategoryAdapter;
import app.adapter.ExamListAdapter;
import app.adapter.MultiSelectAdapter;
import app.adapter.QuestionNavAdapter;
import app.adapter.StoreItemAdapter;
import app.adapter.StreamQualityAdapter;
import app.home.QuizAttemptFragment;
import com.tornevo.core.activity.FreeCourseActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.dream_classes.R;

import java.util.Objects;

public final class ItemClickListener implements View.OnClickListener {
    public final Object host;
    public final int position;
    public final int action;

    public ItemClickListener(Object host, int position, int action) {
        this.action = action;
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                SliderCourseActivity slider = (SliderCourseActivity) host;
                // The text is not trimmed here, so a coupon of only spaces counts as non-empty and
                // is sent.
                if (slider.priceBinding.couponText.getText().toString().isEmpty()) {
                    Toast.makeText(slider.activityRef,
                            slider.getResources().getString(R.string.coupon_alert),
                            Toast.LENGTH_SHORT).show();
                } else {
                    // In this branch position is not a list index. It is sent as text in the third
                    // slot of the request, so position 2 becomes "2", with an empty second
                    // argument.
                    slider.paymentViewModel.discount(
                            slider.activityRef,
                            new DiscountRequestModel(
                                    slider.priceBinding.couponText.getText().toString(),
                                    "",
                                    String.valueOf(position),
                                    slider.courseModel.getId()));
                }
                break;
            case 1:
                CategoryAdapter categoryAdapter = (CategoryAdapter) host;
                categoryAdapter.openCategory(categoryAdapter.items.get(position));
                break;
            case 2:
                ExamListAdapter examAdapter = (ExamListAdapter) host;
                // Makes a null host fail here with NullPointerException instead of later at the
                // context access.
                Objects.requireNonNull(examAdapter);
                Intent intent = new Intent(examAdapter.context, FreeCourseActivity.class);
                // Extras are looked up by key on the receiving side, so "examid" and "examName"
                // must keep exactly this spelling and case.
                intent.putExtra("examid", examAdapter.exams.get(position).getId());
                intent.putExtra("examName", examAdapter.exams.get(position).getExam_name());
                examAdapter.context.startActivity(intent);
                break;
            case 3:
                StreamQualityAdapter qualityAdapter = (StreamQualityAdapter) host;
                // A click does nothing while selected is null.
                if (qualityAdapter.selected != null) {
                    qualityAdapter.listener.onQualitySelected(qualityAdapter.items.get(position), qualityAdapter.selected);
                }
                break;
            case 4:
                MultiSelectAdapter<?> multiSelectAdapter = (MultiSelectAdapter<?>) host;
                // primary is checked first, so when both are set only onPrimarySelected fires.
                // When neither is set the click is ignored.
                if (multiSelectAdapter.primary != null) {
                    multiSelectAdapter.listener.onPrimarySelected(multiSelectAdapter.items.get(position), multiSelectAdapter.primary);
                } else if (multiSelectAdapter.secondary != null) {
                    multiSelectAdapter.listener.onSecondarySelected(multiSelectAdapter.items.get(position), multiSelectAdapter.secondary);
                }
                break;
            case 5:
                StoreItemAdapter storeAdapter = (StoreItemAdapter) host;
                Objects.requireNonNull(storeAdapter);
                Intent storeIntent = new Intent(storeAdapter.context, StoreActivity.class);
                // The item travels under the "data" key, so it has to be a type one of Intent's
                // putExtra overloads accepts.
                storeIntent.putExtra("data", storeAdapter.items.get(position));
                storeAdapter.context.startActivity(storeIntent);
                break;
            case 6:
                QuestionNavAdapter navAdapter = (QuestionNavAdapter) host;
                // When the title's attemptMandatory is "1", jumping is blocked; the constant-first
                // equals also treats a null value as "not mandatory". position + 1 gives a 1-based
                // question number, so position 0 navigates to question 1.
                if (!"1".equals(navAdapter.activity.testViewModel.getSelectedTestTitle().getAttemptMandatory())) {
                    navAdapter.activity.navigateToQuestion(
                            navAdapter.items.get(position).getSectionId(),
                            navAdapter.items.get(position).getQuestionId(),
                            position + 1);
                }
                break;
            default:
                // Every action other than 0 through 6 ends up here.
                QuizAttemptFragment quizAttemptFragment = (QuizAttemptFragment) host;
                quizAttemptFragment.showQuestion(position);
                break;
        }
    }
}
