/*
 * Lists the test PDFs of a test series, drawing a loading row for each null entry. getItemViewType
 * returns 1 for a null item and 0 otherwise. onCreateViewHolder inflates the loading layout for
 * any non-zero type and the test PDF card for 0, and only the card is bound. Binding shows the
 * title, the question, mark and minute counts and the series logo, and attaches a view click. When
 * the lock feature is on, a PDF whose free flag is "0" is shown locked unless subscriptionState is
 * non-null and not "0". appendItems grows the list and redraws it.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ImageLoader;
import app.ui.binding.CourseWithSliderBinding;

import listeners.TelegramItemListener;

import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.dream_classes.R;

import app.util.ViewFinder;
import app.util.LayoutInflaterUtils;

import java.util.ArrayList;
import java.util.List;

public final class TestPdfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public TelegramItemListener listener;
    /**
     * Null entries stand for loading rows and get view type 1.
     */
    public List<TestPdfModel> items = new ArrayList<>();
    /**
     * Optional. When it is null, no logo is loaded during binding.
     */
    public TestSeriesModel series;
    /**
     * Null or "0" means no subscription, which locks non-free PDFs when locking is enabled.
     */
    public final String subscriptionState;

    public static final class TestPdfViewHolder extends RecyclerView.ViewHolder {
        public final CourseWithSliderBinding binding;

        public TestPdfViewHolder(View view) {
            super(view);
            // missingId tracks the view being looked up, so a failed lookup is reported by its
            // resource name. All nine children must be found for the binding to be built.
            int missingId = com.razorpay.R.id.image;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, com.razorpay.R.id.image);
            if (imageView != null) {
                missingId = R.id.lock;
                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(view, R.id.lock);
                if (imageView2 != null) {
                    missingId = R.id.main_card;
                    CardView cardView = (CardView) ViewFinder.findChildViewById(view, R.id.main_card);
                    if (cardView != null) {
                        missingId = R.id.marks;
                        TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.marks);
                        if (textView != null) {
                            missingId = R.id.minutes;
                            TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.minutes);
                            if (textView2 != null) {
                                missingId = R.id.name;
                                TextView textView3 = (TextView) ViewFinder.findChildViewById(view, R.id.name);
                                if (textView3 != null) {
                                    missingId = R.id.questions;
                                    TextView textView4 = (TextView) ViewFinder.findChildViewById(view, R.id.questions);
                                    if (textView4 != null) {
                                        missingId = R.id.subtitle;
                                        TextView textView5 = (TextView) ViewFinder.findChildViewById(view, R.id.subtitle);
                                        if (textView5 != null) {
                                            missingId = R.id.view_pdf;
                                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.view_pdf);
                                            if (linearLayout != null) {
                                                // The root view must be a RelativeLayout, or this
                                                // cast throws.
                                                this.binding = new CourseWithSliderBinding((RelativeLayout) view, imageView, imageView2, cardView, textView,
                                                        textView2, textView3, textView4, textView5, linearLayout);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. The holder cannot be built, so creation
            // fails with the missing view's name.
            String resourceName = view.getResources().getResourceName(missingId);
            String message = "Missing required view with ID: ".concat(resourceName);
            NullPointerException npe = new NullPointerException(message);
            throw npe;
        }
    }

    /**
     * Bare holder for the loading row. onBindViewHolder leaves it untouched.
     */
    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
        }
    }

    public TestPdfAdapter(Context context, TelegramItemListener listener,
            TestSeriesModel series, String subscriptionState) {
        this.context = context;
        this.listener = listener;
        this.series = series;
        this.subscriptionState = subscriptionState;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof TestPdfViewHolder) {
            TestPdfViewHolder holder = (TestPdfViewHolder) viewHolder;
            TestPdfModel testPdfModel = this.items.get(position);
            final TestPdfModel testPdfModel2 = testPdfModel;
            if (this.series != null) {
                CourseWithSliderBinding usersBinding = holder.binding;
                ImageLoader.load(this.context, usersBinding.image, series.getLogo());
            }

            // The subtitle is filled with the title but then hidden.
            CourseWithSliderBinding usersBinding = holder.binding;
            ((TextView) usersBinding.nameText).setText(testPdfModel2.getTitle());
            ((TextView) usersBinding.subtitleText).setText(testPdfModel2.getTitle());
            ((TextView) usersBinding.subtitleText).setVisibility(View.GONE);
            ((TextView) usersBinding.questionsText).setText(String.format("%s Questions", new Object[]{testPdfModel2.getQuestions()}));
            ((TextView) usersBinding.marksText).setText(String.format("%s Marks", new Object[]{testPdfModel2.getMarks()}));
            ((TextView) usersBinding.minutesText).setText(String.format("%s Minutes", new Object[]{testPdfModel2.getTime()}));
            ((LinearLayout) usersBinding.viewPdfLayout).setOnClickListener(new DispatchClickListener(this, testPdfModel2, 10));

            // With locking off, the lock icon, card alpha and button colour are not touched here.
            if (ViewFinder.isTestPdfLockEnabled()) {

                // Locked when the PDF is not free and there is no active subscription
                if ("0".equals(testPdfModel2.getFreeFlag())) {
                    String str = this.subscriptionState;
                    // Only an explicit state other than "0" unlocks. For example, "1" unlocks,
                    // while null or "0" locks. The early return skips the unlocked styling below.
                    if (str == null || "0".equals(str)) {
                        ((ImageView) usersBinding.lockIcon).setVisibility(View.VISIBLE);
                        ((CardView) usersBinding.mainCard).setAlpha(0.8f);
                        usersBinding.image.setVisibility(View.GONE);
                        ((LinearLayout) usersBinding.viewPdfLayout).setBackgroundColor(this.context.getResources().getColor(R.color.gray));
                        return;
                    }
                }

                ((ImageView) usersBinding.lockIcon).setVisibility(View.GONE);
                ((CardView) usersBinding.mainCard).setAlpha(1.0f);
                usersBinding.image.setVisibility(View.VISIBLE);
                ((LinearLayout) usersBinding.viewPdfLayout).setBackgroundColor(this.context.getResources().getColor(R.color.button_yellow));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any non-zero type, meaning a null item, gets the loading layout.
        if (viewType != 0) {
            View view = LayoutInflaterUtils.inflate(viewGroup, R.layout.item_loading, viewGroup, false);
            return new LoadingViewHolder(view);
        }
        View view = LayoutInflaterUtils.inflate(viewGroup, R.layout.element_test_pdf, viewGroup, false);
        return new TestPdfViewHolder(view);
    }

    public final void appendItems(List<TestPdfModel> list) {
        // Adds every entry, nulls included, then redraws the whole list instead of notifying only
        // the inserted range.
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override 
    public int getItemViewType(int position) {
        // A null item is a loading placeholder and gets type 1.
        return this.items.get(position) == null ? 1 : 0;
    }
}
