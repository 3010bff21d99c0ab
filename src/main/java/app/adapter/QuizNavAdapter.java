/*
 * Builds the numbered question grid of a quiz, one cell per question in questions. Each bind looks
 * up the question's response to style the cell as attempted or unattempted, and as current or not,
 * against currentQuestion. Binding the current question's cell, when it has an answer, pushes that
 * option back into the listener, which must be a QuizFragment. The lists and the current question
 * are public and set by the caller, so the cells only change after the caller updates them and the
 * adapter is rebound.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.QuizFragment;
import com.tornevo.core.model.QuizQuestionResponseModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.dream_classes.R;
import d3.QuizDataCallback;
import app.logging.Logger;
import app.util.ViewFinder;
import app.ui.binding.QrMatrixReader;

import java.util.List;

public final class QuizNavAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public QuizDataCallback listener;
    public List<QuizQuestionsModel> questions;
    public List<QuizQuestionResponseModel> responses;
    public QuizQuestionsModel currentQuestion;


    public static final class QuizNavViewHolder extends RecyclerView.ViewHolder {

        public QrMatrixReader binding;

        public QuizNavViewHolder(QrMatrixReader _binding){
            super(_binding.asRelativeLayout());

            binding = _binding;
        }
    }

    public QuizNavAdapter(Activity activity, QuizDataCallback listener, List<QuizQuestionsModel> questions, List<QuizQuestionResponseModel> responses, QuizQuestionsModel currentQuestion){
        this.questions = questions;
        this.activity = activity;
        this.listener = listener;
        this.responses = responses;
        this.currentQuestion = currentQuestion;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(this.activity).inflate(R.layout.element_quiz_nav, parent, false);
        RelativeLayout layout = (RelativeLayout) view;
        // The number cell is required: a layout without it fails at once with a
        // NullPointerException naming the missing resource.
        TextView questionNumber = (TextView) ViewFinder.findChildViewById(view, R.id.question_number);
        if (questionNumber == null) {
            String message = "Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.question_number));
            throw new NullPointerException(message);
        }
        // The inflated RelativeLayout serves as both the root and the clickable secondary view,
        // and the number TextView as tertiary.
        QrMatrixReader binding = new QrMatrixReader(layout, layout, questionNumber, 5);
        return new QuizNavViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        QuizNavViewHolder navviewholder = (QuizNavViewHolder) holder;
        QuizQuestionsModel current = this.questions.get(position);
        QuizQuestionResponseModel answer = null;
        // Scans every response on each bind without stopping, so if two share a question id, the
        // later one wins.
        for(QuizQuestionResponseModel allAnswers : this.responses){
            if(current.getId().equals(allAnswers.getQid())){
                Logger.log("Attempt : "+allAnswers.toString());
                answer = allAnswers;
            }
        }
        ((TextView)navviewholder.binding.tertiary).setText(String.valueOf(position+1));
        // A response whose option is "0" is styled the same as no response.
        if(answer == null || "0".equals(answer.getOption())){
             ((TextView)navviewholder.binding.tertiary).setBackgroundResource(this.currentQuestion.getId().equals(current.getId()) ? R.drawable.unattempted_current_drawable : R.drawable.unattempted_drawable);
            ((TextView)navviewholder.binding.tertiary).setTextColor(Color.parseColor(this.currentQuestion.getId().equals(current.getId()) ? "#000000" : "#818080"));
        }else {
            ((TextView)navviewholder.binding.tertiary).setBackgroundResource(this.currentQuestion.getId().equals(current.getId()) ? R.drawable.attempted_current_drawable : R.drawable.attempted_drawable);
            ((TextView)navviewholder.binding.tertiary).setTextColor(Color.WHITE);
            // A side effect of binding: the answered current question's option is parsed as an
            // integer and handed to the QuizFragment, so a listener of another type throws
            // ClassCastException.
            if(this.currentQuestion.getId().equals(current.getId())){
                    ((QuizFragment) this.listener).setSelectedOption(Integer.parseInt(answer.getOption()));
            }

        }
        // Recycled cells must have their bold style reset, which the null typeface in the else
        // branch does.
        if(this.currentQuestion.getId().equals(current.getId())){
            TextView textview = (TextView) navviewholder.binding.tertiary;
            textview.setTypeface(textview.getTypeface(),Typeface.BOLD);
        }else {
            ((TextView)navviewholder.binding.tertiary).setTypeface(null);
        }
        ((RelativeLayout)navviewholder.binding.secondary).setOnClickListener(new QuizQuestionClickListener(this, current, position));
    }


    @Override
    public int getItemCount(){
        // The grid has exactly one cell per entry in questions; responses do not affect the count.
        return  this.questions.size();
    }


}
