/*
 * Lists the pricing plans of one course as tappable rows. Both the row count and each row's
 * content are read from the course's plan list on every call, and each row's click goes to a
 * handler object built with this adapter and the plan. The holder looks up the price and validity
 * text views once and fails at creation if either one is missing.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickHandler2;
import app.ui.binding.QrMatrixReader;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.dream_classes.R;
import app.util.ViewFinder;
import android.view.LayoutInflater;
import androidx.core.content.ContextCompat;

public final class CoursePricingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface PricingListener {
        void onPlanSelected(CourseModel model, CoursePricingPlansModel plan);
    }

    public final CourseModel course;
    /**
     * Not final, so the receiver of plan choices can be replaced after construction.
     */
    public PricingListener listener;

    public CoursePricingAdapter(CourseModel model, PricingListener listener) {
        this.course = model;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PricingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.course_pricing_plan_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CoursePricingPlansModel plan = (CoursePricingPlansModel) course.getPricingPlans().get(position);
        PricingViewHolder pricingHolder = (PricingViewHolder) holder;
        // The price text gets a currency-sign prefix, and the validity text reads, for a validity
        // of 6, "for 6 months".
        QrMatrixReader binding = pricingHolder.binding;
        // Rows alternate colours by position parity: position 0 is white, and position 3 gives 3 %
        // 2 = 1, so it is grey. Positions are never negative, so no other case arises.
        switch (position % 2) {
            case 0:
                binding.asRelativeLayout().setBackgroundColor(ContextCompat.getColor(binding.asRelativeLayout().getContext(), R.color.white));
                break;
            case 1:
                binding.asRelativeLayout().setBackgroundColor(ContextCompat.getColor(binding.asRelativeLayout().getContext(), R.color.background_list_grey));
                break;
        }
        ((TextView) binding.secondary).setText("\u20B9 " + plan.getPrice());
        ((TextView) binding.tertiary).setText("for " + plan.getValidity() + " months");
        // Set on every bind so that a recycled row reports the plan it now shows.
        binding.asRelativeLayout().setOnClickListener(new ClickHandler2(this, plan, 9));
    }

    @Override
    public int getItemCount() {
        return course.getPricingPlans().size();
    }

    public final class PricingViewHolder extends RecyclerView.ViewHolder {
        public final QrMatrixReader binding;

        public PricingViewHolder(View view) {
            super(view);
            // missingId always holds the ID being looked up, so when a lookup returns null the
            // exception names that view: price is checked first, then validity.
            int missingId = R.id.price;
            TextView price = (TextView) ViewFinder.findChildViewById(view, R.id.price);
            if (price != null) {
                missingId = R.id.validity;
                TextView validity = (TextView) ViewFinder.findChildViewById(view, R.id.validity);
                if (validity != null) {
                    // The inflated root must be a RelativeLayout, or this cast throws.
                    binding = new QrMatrixReader((RelativeLayout) view, price, validity, 4);
                    return;
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            // Failing here keeps an incomplete row from reaching onBindViewHolder, which reads
            // both text views without null checks.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
