/*
 * Lists subjective tests from a test series, mixing full test rows with loading rows: a null entry
 * in items becomes a loading row. getItemViewType maps null to 1 and anything else to 0.
 * onCreateViewHolder builds a TestSubjectiveViewHolder for 0 and a LoadingViewHolder for any other
 * type. onBindViewHolder fills only test rows: the course logo, title and counts, and an attempt
 * listener. When ViewFinder.isFeatureEnabled() is true, it also applies a locked or unlocked look
 * chosen from the test's free flag and courseFlag. addItems appends entries and redraws the whole
 * list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ImageLoader;
import bindings.TestSubjectiveBinding;

import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.dream_classes.R;

import listeners.TelegramItemListener;
import viewbinding.ExamNameBinding;
import app.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public final class TestSubjectiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final TelegramItemListener listener;
    /**
     * Null entries are allowed and show as loading rows; getItemViewType keeps them away from the
     * test binding code.
     */
    public List<TestSubjectiveModel> items = new ArrayList();
    /**
     * May be null, in which case no logo is loaded into the rows.
     */
    public TestSeriesModel course;
    public final String courseFlag;

    public TestSubjectiveAdapter(Context context2, TelegramItemListener listener2, TestSeriesModel course2, String courseFlag2) {
        this.context = context2;
        this.listener = listener2;
        this.course = course2;
        this.courseFlag = courseFlag2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);

        if (viewType == 0) {
            View view = layoutInflater.inflate(R.layout.element_test_subjective, parent, false);

            // i holds the id being looked up, so the exception after the chain names the first
            // view not found.
            int i = R.id.attempt;
            LinearLayout attempt = (LinearLayout) ViewFinder.find(view, R.id.attempt);
            if (attempt != null) {
                // This id comes from the com.razorpay R class, not the app's own R.
                i = com.razorpay.R.id.image;
                ImageView image = (ImageView) ViewFinder.find(view, com.razorpay.R.id.image);
                if (image != null) {
                    i = R.id.lock;
                    ImageView lock = (ImageView) ViewFinder.find(view, R.id.lock);
                    if (lock != null) {
                        i = R.id.main_card;
                        CardView mainCard = (CardView) ViewFinder.find(view, R.id.main_card);
                        if (mainCard != null) {
                            i = R.id.marks;
                            TextView marks = (TextView) ViewFinder.find(view, R.id.marks);
                            if (marks != null) {
                                i = R.id.minutes;
                                TextView minutes = (TextView) ViewFinder.find(view, R.id.minutes);
                                if (minutes != null) {
                                    i = R.id.name;
                                    TextView name = (TextView) ViewFinder.find(view, R.id.name);
                                    if (name != null) {
                                        i = R.id.questions;
                                        TextView questions = (TextView) ViewFinder.find(view, R.id.questions);
                                        if (questions != null) {
                                            i = R.id.subtitle;
                                            TextView subtitle = (TextView) ViewFinder.find(view, R.id.subtitle);
                                            if (subtitle != null) {
                                                RelativeLayout root = (RelativeLayout) view;
                                                TestSubjectiveBinding binding = new TestSubjectiveBinding(root, attempt, image, lock, mainCard, marks,
                                                        minutes, name, questions, subtitle);
                                                return new TestSubjectiveViewHolder(binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Any view type other than 0 gets a loading row inflated from item_loading.
        return new LoadingViewHolder(ExamNameBinding.bind(layoutInflater.inflate(R.layout.item_loading, parent, false)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows have nothing to bind, so only test rows pass this check.
        if (holder instanceof TestSubjectiveViewHolder) {
            TestSubjectiveViewHolder myHolder = (TestSubjectiveViewHolder) holder;
            TestSubjectiveModel testSubjectiveModel = this.items.get(position);

            // Without a course, the image keeps what the layout or a previous bind left in it.
            if (this.course != null) {
                ImageLoader.loadImage(this.context, (ImageView) myHolder.binding.image, this.course.getLogo());
            }

            ((TextView) myHolder.binding.name).setText(testSubjectiveModel.getTitle());
            ((TextView) myHolder.binding.subtitle).setText(testSubjectiveModel.getTitle());

            ((TextView) myHolder.binding.subtitle).setVisibility(View.GONE);

            // For example, a question count of 25 gives "25 Questions"; marks and minutes follow
            // the same pattern.
            myHolder.binding.questions.setText(String.format("%s Questions", testSubjectiveModel.getQuestions()));
            ((TextView) myHolder.binding.marks).setText(String.format("%s Marks", testSubjectiveModel.getMarks()));
            ((TextView) myHolder.binding.minutes).setText(String.format("%s Minutes", testSubjectiveModel.getTime()));

            // The listener is attached before the lock check, so it is in place for locked and
            // unlocked rows alike.
            myHolder.binding.attempt.setOnClickListener(new ActionClickListener2(this, testSubjectiveModel, 9));

            // When this returns false, the lock icon, alpha, image and button colour are left as
            // the layout or an earlier bind set them.
            if (ViewFinder.isFeatureEnabled()) {
                // A row is locked only when both the test's free flag and courseFlag are "0"; any
                // other value, or a null courseFlag, takes the unlocked branch.
                if ("0".equals(testSubjectiveModel.getFreeFlag()) && this.courseFlag != null && "0".equals(this.courseFlag)) {
                    ((ImageView) myHolder.binding.lock).setVisibility(View.VISIBLE);
                    ((CardView) myHolder.binding.mainCard).setAlpha(0.8f);

                    ((ImageView) myHolder.binding.image).setVisibility(View.GONE);

                    myHolder.binding.attempt.setBackgroundColor(this.context.getResources().getColor(R.color.gray));
                    return;
                }
                ((ImageView) myHolder.binding.lock).setVisibility(View.GONE);
                ((CardView) myHolder.binding.mainCard).setAlpha(1.0f);

                ((ImageView) myHolder.binding.image).setVisibility(View.VISIBLE);

                myHolder.binding.attempt.setBackgroundColor(this.context.getResources().getColor(R.color.button_yellow));
            }
        }
    }

    /**
     * Appended items, including null loading entries, appear after notifyDataSetChanged, which
     * rebinds every visible row rather than just the new ones.
     */
    public final void addItems(List<TestSubjectiveModel> list) {
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // For items [test, null] the types are 0 and 1, so the second position shows a loading
        // row.
        return this.items.get(position) == null ? 1 : 0;
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(ExamNameBinding binding) {
            super(binding.getRoot());
        }
    }

    public static final class TestSubjectiveViewHolder extends RecyclerView.ViewHolder {
       public final TestSubjectiveBinding binding;

        public TestSubjectiveViewHolder(TestSubjectiveBinding binding2) {
            // The binding's root must be a RelativeLayout, matching the cast made when the row was
            // inflated.
            super((RelativeLayout) binding2.root);
            this.binding = binding2;
        }
    }

}
