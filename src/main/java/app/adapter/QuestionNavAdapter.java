/*
 * Adapter for a test's question navigator. The constructor wraps each question of one section in
 * an Item that pairs the section id with the question id, so items and questions stay aligned by
 * index. Binding numbers rows from 1, picks a background from the question's state and from
 * whether it is the question the activity currently shows, and bolds the current one. Taps go
 * through an ItemClickListener built with this adapter, the position and kind 6.
 */
package app.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ItemClickListener;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.dream_classes.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Question numbers of one section in the navigator of a test, coloured by state (answered,
 * marked for review, not answered) with the current one in bold; a tapped question is opened in
 * {@link #activity}.
 */
public class QuestionNavAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A question of the navigator. */
    public interface Item {
        String getSectionId();

        String getQuestionId();
    }

    public TestActivity activity;

    public final List<Item> items = new ArrayList<>();

    /** The questions of the section, in the order of {@link #items}. */
    public final List<TestQuestionModel> questions;

    /**
     * Every Item captures the same sectionId, so all items of one adapter report the same section.
     */
    public QuestionNavAdapter(TestActivity activity, String sectionId, List<TestQuestionModel> questions) {
        this.activity = activity;
        this.questions = questions;
        // Items are built only here, so they stay the same length as questions only while that
        // list is left unchanged.
        for (TestQuestionModel question : questions) {
            items.add(new Item() {
                @Override
                public String getSectionId() {
                    return sectionId;
                }

                @Override
                public String getQuestionId() {
                    return question.getQuestionId();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.test_nav_question_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView numberView = (TextView) holder.itemView;
        TestQuestionModel question = questions.get(position);
        // A row is current only when the activity has a current question, this row's section is
        // the one the view model reports as current, and the question numbers match. Comparing the
        // section as well keeps a question with the same number in another section from being
        // marked.
        boolean current = activity.currentQuestion != null
                && items.get(position).getSectionId().equals(activity.testViewModel.getCurrentTestSectionId())
                && question.getQuestionNumber() == activity.currentQuestion.getQuestionNumber();
        // Shows the position plus one rather than the question number, so the third row reads 3.
        numberView.setText(String.valueOf(position + 1));
        // State 3 gets the review background whether or not it is current. State 2 and every other
        // state pick a current or plain variant, so state 2 while current gives
        // attempted_current_drawable.
        if (question.getState() == 3) {
            numberView.setBackgroundResource(R.drawable.review_drawable);
        } else if (question.getState() == 2) {
            numberView.setBackgroundResource(current ? R.drawable.attempted_current_drawable : R.drawable.attempted_drawable);
        } else {
            numberView.setBackgroundResource(current ? R.drawable.unattempted_current_drawable : R.drawable.unattempted_drawable);
        }
        // The typeface is set on both paths so a recycled row loses bold once it is no longer
        // current.
        numberView.setTypeface(null, current ? Typeface.BOLD : Typeface.NORMAL);
        // A new listener is set on every bind so it carries this row's position.
        numberView.setOnClickListener(new ItemClickListener(this, position, 6));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
