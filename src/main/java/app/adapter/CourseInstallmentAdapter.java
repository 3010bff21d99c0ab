/*
 * Shows a list of course installments as cards, one row per entry in the list given to the
 * constructor. The view holder looks up the row's child views once and wraps them in a
 * ScreenBinding. onBindViewHolder then fills the number, price and validity text and styles the
 * card from the paid and can-select flags. Every position reports its own view type, so
 * RecyclerView pools holders per position and a holder is only rebound to the position it was made
 * for.
 */
package app.adapter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ScreenBinding;

import com.tornevo.core.model.CourseInstallationModel;
import com.tornevo.dream_classes.R;
import com.bumptech.glide.Glide;

import androidx.core.content.ContextCompat;
import app.resources.ResourceLoader;
import app.util.ViewFinder;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public final class CourseInstallmentAdapter extends RecyclerView.Adapter {
    /**
     * Holds the list reference passed to the constructor; the adapter never changes it, and
     * getItemCount and onBindViewHolder read it directly.
     */
    public final List<CourseInstallationModel> items;


    public final class InstallmentViewHolder extends RecyclerView.ViewHolder {
        public final ScreenBinding binding;


        public InstallmentViewHolder(View view) {
            super(view);


            // The inflated root must be a CardView or this cast throws ClassCastException; it is
            // passed twice to the binding.
            CardView itemView = (CardView) view;

            // i is set to each id just before its lookup, so when a lookup returns null it still
            // holds that id for the error message below.
            int i = R.id.leading;
            ImageView imageView = (ImageView) ViewFinder.find(view, R.id.leading);
            if (imageView != null) {

                i = R.id.no;
                TextView textView = (TextView) ViewFinder.find(view, R.id.no);
                if (textView != null) {

                    i = R.id.price;
                    TextView textView2 = (TextView) ViewFinder.find(view, R.id.price);
                    if (textView2 != null) {

                        i = R.id.status;
                        FrameLayout frameLayout = (FrameLayout) ViewFinder.find(view, R.id.status);
                        if (frameLayout != null) {

                            // This id comes from the com.razorpay R class, not the app's own R.
                            i = com.razorpay.R.id.title;
                            TextView textView3 = (TextView) ViewFinder.find(view, com.razorpay.R.id.title);
                            if (textView3 != null) {


                                this.binding = new ScreenBinding(itemView, itemView, imageView, textView, textView2, frameLayout, textView3);

                                return;
                            }
                        }
                    }
                }
            }

            // Reached only when some lookup returned null; the exception names that view's
            // resource.
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public CourseInstallmentAdapter(List<CourseInstallationModel> items) {


        this.items = items;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout parameters.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.course_installment_item_layout, viewGroup, false);
        return new InstallmentViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        InstallmentViewHolder installmentViewHolder = (InstallmentViewHolder) viewHolder;
        CourseInstallationModel courseInstallationModel = this.items.get(i);

        ScreenBinding screenBinding = installmentViewHolder.binding;

        ((TextView) screenBinding.titleView).setText("Installment No : " + courseInstallationModel.getInsNo());
        ((TextView) screenBinding.footerView).setText("Price : " + NumberFormat.getCurrencyInstance(new Locale("en", "in")).format(courseInstallationModel.getInsPrice()));
        ((TextView) screenBinding.extraView).setText("Validity : " + courseInstallationModel.getInsValidity() + ' ' + (Integer.parseInt(courseInstallationModel.getInsValidity()) > 1 ? "months" : "month") + ' ');
        // A paid flag of 1 takes priority over the can-select flag; if neither is 1, the row keeps
        // whatever alpha, colours and images the layout or an earlier bind gave it.
        if (courseInstallationModel.getInsIspaid() == 1) {
            Glide.with(screenBinding.getCardView().getContext()).load(R.drawable.tick).into((ImageView) screenBinding.actionView);
            ((TextView) screenBinding.titleView).setAlpha(1.0f);
            ((TextView) screenBinding.footerView).setAlpha(1.0f);
            ((TextView) screenBinding.extraView).setAlpha(1.0f);
            ((ImageView) screenBinding.actionView).setAlpha(1.0f);
            ((CardView) screenBinding.bodyView).setCardBackgroundColor(ContextCompat.getColor(screenBinding.getCardView().getContext(), R.color.white));
        } else if (courseInstallationModel.getInsCanselect() == 1) {
            Resources resources = screenBinding.getCardView().getResources();
            // A fresh theme from the card's resources is used to resolve the unpaid background
            // drawable.
            Resources.Theme theme = screenBinding.getCardView().getResources().newTheme();
            ThreadLocal<TypedValue> typedValues = ResourceLoader.typedValues;
            ((FrameLayout) screenBinding.containerView).setBackground(ResourceLoader.DrawableLoader.getDrawable(resources, R.drawable.installment_unpaid, theme));
            ((TextView) screenBinding.titleView).setAlpha(1.0f);
            ((TextView) screenBinding.footerView).setAlpha(1.0f);
            ((TextView) screenBinding.extraView).setAlpha(1.0f);
            ((ImageView) screenBinding.actionView).setAlpha(1.0f);
            ((CardView) screenBinding.bodyView).setCardBackgroundColor(ContextCompat.getColor(screenBinding.getCardView().getContext(), R.color.blue_200));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Ids equal positions, so an item's id changes when items before it are added or removed.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        return i;
    }
}
