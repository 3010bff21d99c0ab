/*
 * Renders the answer options of a test result and colors them by outcome. Each row shows a letter
 * label, the option text, and an optional image. Text that contains "</math>" goes to a MathView,
 * and anything else is loaded as HTML in an AdvancedWebView. Correct options are green, selected
 * options that are not correct are red, and the rest keep the layout's own background. Long
 * presses on both text views are consumed, and a touch released on the web view is forwarded as a
 * click on the row layout.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

import com.tornevo.core.model.TestOptionModel;
import com.tornevo.dream_classes.R;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.List;

public final class SelectableOptionAdapter extends RecyclerView.Adapter {

    public Context context;

    /**
     * One-based positions of the correct options, e.g. [2] marks the row at position 1.
     */
    public List<Integer> correctIndices;

    public ArrayList options;

    public SelectableOptionAdapter(List<TestOptionModel> list,
                                   Context context, List<Integer> list2) {
        // The options are copied into a new ArrayList, so later changes to the caller's list do
        // not reach the adapter; a null list throws NullPointerException here.
        this.options = new ArrayList<>(list);
        this.context = context;
        this.correctIndices = list2;
    }

    @Override
    public int getItemCount() {
        ArrayList arrayList = this.options;
        // The field is public and can be replaced later; a null value yields a count of 0 instead
        // of an exception.
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SelectableOptionViewHolder selectableOptionViewHolder = (SelectableOptionViewHolder) viewHolder;
        TestOptionModel testOptionModel = (TestOptionModel) this.options.get(position);
        ((TextView) selectableOptionViewHolder.binding.number).setText(AppHelper.getAlphabetLabel(testOptionModel.getOptionNumber()));
        ((MathView) selectableOptionViewHolder.binding.textMaths).setOnLongClickListener(LongClickConsumer.RESULT_OPTION_MATHS);
        ((AdvancedWebView) selectableOptionViewHolder.binding.text).setOnLongClickListener(ConsumingLongClickListener.RESULT_OPTION_TEXT);
        // The "</math>" marker decides which renderer shows the text; the other view is hidden, so
        // a recycled row never shows both.
        if (testOptionModel.getOption().contains("</math>")) {
            ((MathView) selectableOptionViewHolder.binding.textMaths).setVisibility(View.VISIBLE);
            ((AdvancedWebView) selectableOptionViewHolder.binding.text).setVisibility(View.GONE);
            ((MathView) selectableOptionViewHolder.binding.textMaths).setText(testOptionModel.getOption());
        } else {
            ((MathView) selectableOptionViewHolder.binding.textMaths).setVisibility(View.GONE);
            ((AdvancedWebView) selectableOptionViewHolder.binding.text).setVisibility(View.VISIBLE);
            ((AdvancedWebView) selectableOptionViewHolder.binding.text).loadHtml(testOptionModel.getOption());
        }
        // Green for a correct option takes priority over red for a selected one: with
        // correctIndices [1], a selected option at position 0 turns green. Otherwise the
        // background reverts to the one captured at holder creation, and the padding is then reset
        // to 10 on each side.
        if (this.correctIndices.contains(position + 1)) {
            ((LinearLayout) selectableOptionViewHolder.binding.layout).setBackground(this.context.getResources().getDrawable(R.drawable.round_green));
        } else if (testOptionModel.isSelected()) {
            ((LinearLayout) selectableOptionViewHolder.binding.layout).setBackground(this.context.getResources().getDrawable(R.drawable.round_red));
        } else {
            ((LinearLayout) selectableOptionViewHolder.binding.layout).setBackground(selectableOptionViewHolder.defaultBackground);
        }

        ((LinearLayout) selectableOptionViewHolder.binding.layout).setPadding(10, 10, 10, 10);

        // An empty value or "0" means no image; getOptionImage must not return null. The touch
        // listener set next returns false, so the web view still gets the touch, and only
        // ACTION_UP clicks the row.
        if (testOptionModel.getOptionImage().isEmpty() || testOptionModel.getOptionImage().equals("0")) {
            ((ImageView) selectableOptionViewHolder.binding.image).setVisibility(View.GONE);
        } else {
            ImageLoader.loadImage(this.context, (ImageView) selectableOptionViewHolder.binding.image, testOptionModel.getOptionImage());
            ((ImageView) selectableOptionViewHolder.binding.image).setVisibility(View.VISIBLE);
        }

        ((AdvancedWebView) selectableOptionViewHolder.binding.text).setOnTouchListener((v, event) -> { if (event.getAction() == android.view.MotionEvent.ACTION_UP) ((LinearLayout) selectableOptionViewHolder.binding.layout).performClick(); return false; });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SelectableOptionViewHolder(ElementOptionsBinding.inflate(LayoutInflater.from(this.context), viewGroup));
    }

    public static final class SelectableOptionViewHolder extends RecyclerView.ViewHolder {
        public ElementOptionsBinding binding;

        /**
         * Taken from the layout before any bind changes it, so rows that are neither correct nor
         * selected can be restored to the original background.
         */
        private final Drawable defaultBackground;

        public SelectableOptionViewHolder(ElementOptionsBinding elementOptionsBinding) {
            super(elementOptionsBinding.asLinearLayout());

            this.binding = elementOptionsBinding;
            this.defaultBackground = ((LinearLayout) elementOptionsBinding.layout).getBackground();
        }
    }
}
