/*
 * Handles taps on test screens, with one listener class serving two roles picked by mode. Mode 0
 * reports a question tap to the question screen's callback. Every other mode toggles an answer
 * option, recording the change in the activity's view model first. owner, item and extra are
 * untyped and cast per mode, so the caller must pass the matching types.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.logging.Logger;

import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.dream_classes.R;

public final class TestClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Mode 0 expects owner to be a TestQuestionScreen and item a TestQuestionModel. Any other
        // mode expects a TestOptionAdapter, a TestOptionModel and, in extra, an OptionViewHolder.
        switch (this.mode){
            case 0:
                TestQuestionScreen questionAdapter = (TestQuestionScreen) owner;
                TestQuestionModel question = (TestQuestionModel)item;
                int position = (int)this.position;
                Logger.log("Test : " + question.toString() + " " + position);
                if (questionAdapter.callback != null) {
                    // useSecondary switches both the question that is passed, taking it from extra
                    // instead of item, and the data list that goes with it.
                    if (questionAdapter.settings.useSecondary()) questionAdapter.callback.onQuestionClick((TestQuestionModel)extra, questionAdapter.secondaryData, position);
                    else questionAdapter.callback.onQuestionClick(question, questionAdapter.primaryData, position);
                }
                break; // Test
            default:
                TestOptionAdapter optionAdapter = (TestOptionAdapter) owner;
                TestOptionModel option = (TestOptionModel) item;
                int position01 = (int) this.position;
                TestOptionAdapter.OptionViewHolder holder = (TestOptionAdapter.OptionViewHolder) extra;
                Logger.log("Question Type : " + optionAdapter.question.getQuestionType());
                if (optionAdapter.activity != null) {
                    int questionNumber = optionAdapter.question.getQuestionNumber();
                    // When checkMaxQuestionCount returns true, the tap is ignored: no state is
                    // saved and nothing redraws.
                    if (optionAdapter.activity.testViewModel.checkMaxQuestionCount(questionNumber)) return;
                    // The view model receives the flipped state before the option object itself
                    // changes.
                    optionAdapter.activity.testViewModel.updateOptionState(optionAdapter.question.getQuestionNumber(), option.getOptionNumber(), !option.isSelected());
                    // Captured before the loop below clears every option, because that loop clears
                    // this option too.
                    boolean selected = option.isSelected();
                    // Type "1" allows one choice. For example, with option 2 selected, tapping
                    // option 0 redraws rows 0 and 2 and sets selectedPosition to 0, while tapping
                    // option 2 again clears it.
                    if (optionAdapter.question.getQuestionType().equals("1")) {
                        for (TestOptionModel testOptionModel : optionAdapter.options) {
                            testOptionModel.setSelected(false);
                        }
                        option.setSelected(!selected);
                        optionAdapter.notifyItemChanged(position01);
                        // Must run before selectedPosition is overwritten, so the old row loses
                        // its highlight.
                        optionAdapter.notifyItemChanged(optionAdapter.selectedPosition);
                        optionAdapter.selectedPosition = holder.getAdapterPosition();
                    } else if (selected) {
                        ((LinearLayout) holder.binding.layout).setBackgroundColor(Color.parseColor("#FFFFFF"));
                        option.setSelected(false);
                    } else {
                        ((LinearLayout) holder.binding.layout).setBackgroundResource(R.drawable.option_selected_drawable);
                        option.setSelected(true);
                    }
                }

            break; // Options
        }
    }

    public final RecyclerView.Adapter owner;
    public final Object item;
    public final Object extra;
    public final int position;
    public final int mode;
    /**
     * The argument order is owner, item, position, extra, mode, which differs from the order of
     * the fields.
     */
    public TestClickListener(RecyclerView.Adapter owner, Object item, int position, Object extra, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.extra = extra;
    }
}
