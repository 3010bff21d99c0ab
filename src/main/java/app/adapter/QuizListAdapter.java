/*
 * Shows a paged list of quizzes in which null entries stand for a loading row. Each quiz row shows
 * title, question count, a status worked out from its start and end times, and a displayed count
 * computed from the quiz id and the days since a fixed date. Tapping the row or its attempt button
 * goes through openQuiz, which notifies the QuizHost and then the QuizClickListener. Callers
 * append pages with addItems and drop the trailing entry with removeLastItem.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.QuizRowBinding;
import app.ui.binding.RecyclerItemLoadingBinding;
import app.helpers.AppHelper;
import callbacks.QuizHost;
import app.util.LayoutInflaterUtils;
import app.util.ViewFinder;

import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.dream_classes.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class QuizListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final QuizHost host;
    /**
     * Holds QuizTitleModel entries and null placeholders; each null becomes a loading row.
     */
    public final ArrayList items;
    public final QuizClickListener clickListener;
    /**
     * Passed to AppHelper.parseDateToMillis for every row's start and end strings, so one instance
     * serves all binds.
     */
    public final SimpleDateFormat dateFormat;

    public QuizListAdapter(QuizHost host, QuizClickListener clickListener) {
        this.host = host;
        this.clickListener = clickListener;
        this.items = new ArrayList();
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // A null at a position means the loading row, type 1; any quiz is type 0.
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 gets the loading layout.
        if (viewType == 0) {
            View v = LayoutInflaterUtils.inflate(parent, R.layout.quiz_list_content, parent, false);
            return new QuizViewHolder(v);
        } else {
            View v = LayoutInflaterUtils.inflate(parent, R.layout.recycler_item_loading, parent, false);
            return new LoadingViewHolder(v);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading holders need no data, so only quiz rows are filled in.
        if (holder instanceof QuizViewHolder) {
            QuizViewHolder quizViewHolder = (QuizViewHolder) holder;
            QuizTitleModel quiz = (QuizTitleModel) items.get(position);

            quizViewHolder.binding.quizTitle.setText(quiz.getTitle());
            quizViewHolder.binding.quizQuestionCount.setText(quiz.getTotalquestion());

            long start = AppHelper.parseDateToMillis(quiz.getDateTimeStart(), dateFormat);
            long end = AppHelper.parseDateToMillis(quiz.getDateTimeEnd(), dateFormat);
            long now = System.currentTimeMillis();

            // The row stays open when now lies within start to end inclusive, when start equals
            // end, or when start is after end and now is at or past start. Example: start 1000,
            // end 2000, now 1500 opens it; now 2500 enters this branch and, with the end date
            // past, shows test_has_ended.
            if ((now < start || now > end) && start != end && (now < start || start <= end)) {
                // If neither date helper matches, this bind leaves the status, enabled state and
                // attempt layout as the holder last had them.
                if (AppHelper.isDateFuture(quiz.getDateTimeStart())) {
                    quizViewHolder.binding.quizStatus.setVisibility(View.VISIBLE);
                    quizViewHolder.binding.quizStatus.setText(AppHelper.getStringRes(R.string.quiz_will_go_live_at) + " " + quiz.getDateTimeStart());
                    quizViewHolder.itemView.setEnabled(false);
                    quizViewHolder.binding.attemptLayout.setVisibility(View.GONE);
                } else if (AppHelper.isDatePast(quiz.getDateTimeEnd()) && start <= end) {
                    quizViewHolder.binding.quizStatus.setVisibility(View.VISIBLE);
                    quizViewHolder.binding.quizStatus.setText(AppHelper.getStringRes(R.string.test_has_ended));
                    quizViewHolder.itemView.setEnabled(false);
                    quizViewHolder.binding.attemptLayout.setVisibility(View.GONE);
                }
            } else {
                // Every view the closed branches change is reset here, so a holder recycled from
                // an ended quiz becomes usable again.
                quizViewHolder.binding.quizStatus.setVisibility(View.GONE);
                quizViewHolder.itemView.setEnabled(true);
                quizViewHolder.binding.attemptLayout.setVisibility(View.VISIBLE);
            }

            quizViewHolder.itemView.setOnClickListener(v -> openQuiz(quiz));
            quizViewHolder.binding.quizAttempt.setOnClickListener(v -> openQuiz(quiz));

            // The shown count grows with the days passed since 01/06/2020
            Date firstDate = Calendar.getInstance().getTime();

            // If the fixed date failed to parse, firstDate would stay at the current time, making
            // the day count and the increment 0.
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                firstDate = sdf.parse("01/06/2020");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Even positions add 2245 per day and odd ones 2276. Example: 10 days at position 0
            // gives 22450, and a quiz id of "7" then shows 22457.
            long increment = AppHelper.daysBetween(firstDate, Calendar.getInstance().getTime()) * (position % 2 == 0 ? 2245L : 2276L);
            // The id is parsed before the cap check, so a non-numeric id throws
            // NumberFormatException even when the capped text would be shown.
            long count = Long.parseLong(quiz.getId()) + increment;

            // The cap depends on the increment alone, not the id: at 2245 per day it is reached
            // after 45 days, since 44 × 2245 = 98780 and 45 × 2245 = 101025.
            if (increment >= 100000L) {
                quizViewHolder.binding.attemptCount.setText(R.string.view_cap);
            } else {
                quizViewHolder.binding.attemptCount.setText(String.valueOf(count));
            }
        }

    }

    // -----------------------------------------------------------------------------------------------------------------
    // PUBLIC METHODS
    // -----------------------------------------------------------------------------------------------------------------

    public final void addItems(List<QuizTitleModel> items) {

        // Appends after any existing entries and rebinds the whole list; a null in the given list
        // becomes a loading row.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public final void removeLastItem() {

        // Removes the trailing entry, such as the loading placeholder, and throws
        // IndexOutOfBoundsException on an empty list; after removal the size equals the old last
        // index, so with 5 entries index 4 is removed and position 4 is notified.
        items.remove(items.size() - 1);
        notifyItemRemoved(items.size());
    }

    /**
     * Opens a quiz: the host keeps it as the current quiz and records the attempt, then the click
     * listener opens it.
     */
    public final void openQuiz(QuizTitleModel quiz) {
        host.saveCurrentQuiz(quiz);
        host.recordAttempt(quiz);
        clickListener.onQuizClick(quiz);
    }

    // -----------------------------------------------------------------------------------------------------------------
    // INNER CLASSES
    // -----------------------------------------------------------------------------------------------------------------

    public static final class QuizViewHolder extends RecyclerView.ViewHolder {

        public final QuizRowBinding binding;

        public QuizViewHolder(View view) {
            super(view);

            // id always holds the view currently being looked up, so when a lookup returns null
            // the exception below names that view; a missing quiz_status, for example, is reported
            // as quiz_status.
            int id = R.id.attempt_count;
            TextView attemptCount = (TextView) ViewFinder.findChildViewById(view, R.id.attempt_count);
            if (attemptCount != null) {
                id = R.id.attempt_layout;
                LinearLayout attemptLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.attempt_layout);
                if (attemptLayout != null) {
                    id = R.id.iv_attempt;
                    ImageView ivAttempt = (ImageView) ViewFinder.findChildViewById(view, R.id.iv_attempt);
                    if (ivAttempt != null) {
                        id = R.id.quiz_attempt;
                        TextView quizAttempt = (TextView) ViewFinder.findChildViewById(view, R.id.quiz_attempt);
                        if (quizAttempt != null) {
                            id = R.id.quiz_attempt2;
                            // quiz_attempt2 must be present, but it is not kept in the binding.
                            if ((ImageView) ViewFinder.findChildViewById(view, R.id.quiz_attempt2) != null) {
                                id = R.id.quiz_image;
                                ImageView quizImage = (ImageView) ViewFinder.findChildViewById(view, R.id.quiz_image);
                                if (quizImage != null) {
                                    id = R.id.quiz_question_count;
                                    TextView quizQuestionCount = (TextView) ViewFinder.findChildViewById(view, R.id.quiz_question_count);
                                    if (quizQuestionCount != null) {
                                        id = R.id.quiz_status;
                                        TextView quizStatus = (TextView) ViewFinder.findChildViewById(view, R.id.quiz_status);
                                        if (quizStatus != null) {
                                            id = R.id.quiz_title;
                                            TextView quizTitle = (TextView) ViewFinder.findChildViewById(view, R.id.quiz_title);
                                            if (quizTitle != null) {
                                                id = R.id.view_and_view_count;
                                                LinearLayout viewAndViewCount = (LinearLayout) ViewFinder.findChildViewById(view,
                                                        R.id.view_and_view_count);
                                                if (viewAndViewCount != null) {
                                                    id = R.id.view_count_layout;
                                                    LinearLayout viewCountLayout = (LinearLayout) ViewFinder.findChildViewById(view,
                                                            R.id.view_count_layout);
                                                    if (viewCountLayout != null) {
                                                        binding = new QuizRowBinding((LinearLayout) view, attemptCount, attemptLayout,
                                                                ivAttempt, quizAttempt, quizImage, quizQuestionCount, quizStatus,
                                                                quizTitle, viewAndViewCount, viewCountLayout);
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
                }
            }
            // Reached only when a required child is missing; getResourceName turns the id into its
            // full resource name for the message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View view) {
            super(view);

            RecyclerItemLoadingBinding.bind(view);
        }
    }

    // -----------------------------------------------------------------------------------------------------------------
    // INTERFACES
    // -----------------------------------------------------------------------------------------------------------------

    public interface QuizClickListener {

        void onQuizClick(QuizTitleModel quiz);
    }

}
