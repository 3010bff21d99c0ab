/*
 * Renders the answer options of one test question and tracks which one is chosen. The options list
 * drives the count, labels, selection state and click handling. When useRichOptions is set,
 * richOptions supplies the displayed text and image for the same position, so the two lists must
 * line up index for index. Text containing "</math>" goes to a MathView, anything else is loaded
 * as HTML, and a selected option gets the selected drawable while the others are white. Row clicks
 * go to a TestClickListener built from the adapter, option, position and holder, and touches on
 * the web view are passed on through a TouchActionListener.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelper;
import app.helpers.ImageLoader;
import app.listeners.LongClickConsumer;
import app.ui.binding.ElementOptionsBinding;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.dream_classes.R;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import java.util.List;

import app.logging.Logger;

public final class TestOptionAdapter extends RecyclerView.Adapter {

    /**
     * -1 means no selected option has been bound yet; a bind of a selected row sets it to that
     * row's adapter position, and nothing in this class resets it.
     */
    public int selectedPosition = -1;

    /**
     * When useRichOptions is true, this list must be at least as long as options, because it is
     * read at the same position.
     */
    public List<TestOptionModel> richOptions;

    public TestQuestionModel question;

    public boolean useRichOptions;

    public TestActivity activity;

    public List<TestOptionModel> options;

    public TestOptionAdapter(List<TestOptionModel> options, List<TestOptionModel> richOptions, boolean useRichOptions, TestActivity testActivity, TestQuestionModel testQuestionModel) {
        this.options = options;
        this.activity = testActivity;
        this.question = testQuestionModel;
        this.richOptions = richOptions;
        this.useRichOptions = useRichOptions;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OptionViewHolder optionViewHolder = (OptionViewHolder) viewHolder;
        TestOptionModel testOptionModel = this.options.get(position);
        Logger.log(testOptionModel.toString());
        ((AdvancedWebView) optionViewHolder.binding.text).setOnLongClickListener(LongClickConsumer.TEST_OPTION_TEXT);
        ((MathView) optionViewHolder.binding.textMaths).setOnLongClickListener(ConsumingLongClickListener.TEST_OPTION_MATHS);
        ((TextView) optionViewHolder.binding.number).setText(AppHelper.getAlphabetLabel(testOptionModel.getOptionNumber()));
        // If more than one option is marked selected, the last one bound sets selectedPosition.
        if (testOptionModel.isSelected()) {
            this.selectedPosition = optionViewHolder.getAdapterPosition();
        }
        if (this.useRichOptions) {
            // Only the rendered text and image come from richOptions; the label, highlight and
            // click still use the option from options.
            if (this.richOptions.get(position).getOption().contains("</math>")) {
                ((MathView) optionViewHolder.binding.textMaths).setVisibility(View.VISIBLE);
                ((AdvancedWebView) optionViewHolder.binding.text).setVisibility(View.GONE);
                ((MathView) optionViewHolder.binding.textMaths).setText(this.richOptions.get(position).getOption());
            } else {
                ((MathView) optionViewHolder.binding.textMaths).setVisibility(View.GONE);
                ((AdvancedWebView) optionViewHolder.binding.text).setVisibility(View.VISIBLE);
                ((AdvancedWebView) optionViewHolder.binding.text).loadHtml(this.richOptions.get(position).getOption());
            }
            // An empty value or "0" means no image; the image view is hidden so a recycled row
            // drops its old picture.
            if (this.richOptions.get(position).getOptionImage().isEmpty() || this.richOptions.get(position).getOptionImage().equals("0")) {
                ((ImageView) optionViewHolder.binding.image).setVisibility(View.GONE);
            } else {
                ImageLoader.loadImage(this.activity, (ImageView) optionViewHolder.binding.image, this.richOptions.get(position).getOptionImage());
                ((ImageView) optionViewHolder.binding.image).setVisibility(View.VISIBLE);
            }
        } else {
            if (testOptionModel.getOption().contains("</math>")) {
                ((MathView) optionViewHolder.binding.textMaths).setVisibility(View.VISIBLE);
                ((AdvancedWebView) optionViewHolder.binding.text).setVisibility(View.GONE);
                ((MathView) optionViewHolder.binding.textMaths).setText(testOptionModel.getOption());
            } else {
                ((MathView) optionViewHolder.binding.textMaths).setVisibility(View.GONE);
                ((AdvancedWebView) optionViewHolder.binding.text).setVisibility(View.VISIBLE);
                ((AdvancedWebView) optionViewHolder.binding.text).loadHtml(testOptionModel.getOption());
            }
            // Same image rule as the rich branch, applied to the plain option.
            if (testOptionModel.getOptionImage().isEmpty() || testOptionModel.getOptionImage().equals("0")) {
                ((ImageView) optionViewHolder.binding.image).setVisibility(View.GONE);
            } else {
                ImageLoader.loadImage(this.activity, (ImageView) optionViewHolder.binding.image, testOptionModel.getOptionImage());
                ((ImageView) optionViewHolder.binding.image).setVisibility(View.VISIBLE);
            }
        }
        // The background is set in both branches, so a recycled row never keeps an earlier
        // highlight; the click listener set next gets this bind's position.
        if (testOptionModel.isSelected()) {
            ((LinearLayout) optionViewHolder.binding.layout).setBackgroundResource(R.drawable.option_selected_drawable);
        } else {
            ((LinearLayout) optionViewHolder.binding.layout).setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        ((LinearLayout) optionViewHolder.binding.layout).setOnClickListener(new TestClickListener(this, testOptionModel, position, optionViewHolder, 1));
        ((AdvancedWebView) optionViewHolder.binding.text).setOnTouchListener(new TouchActionListener(optionViewHolder, 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new OptionViewHolder(ElementOptionsBinding.inflate(LayoutInflater.from(this.activity), viewGroup));
    }

    @Override
    public int getItemCount() {
        return this.options.size();
    }

    public static final class OptionViewHolder extends RecyclerView.ViewHolder {
        public ElementOptionsBinding binding;

        public OptionViewHolder(ElementOptionsBinding elementOptionsBinding) {
            super(elementOptionsBinding.asLinearLayout());
            this.binding = elementOptionsBinding;
        }
    }
}
