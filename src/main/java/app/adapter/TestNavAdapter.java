/*
 * Builds the question navigator of a test with one test_nav_section_item row per section. Each row
 * shows the section title, its percent from navList, and a nested RecyclerView of that section's
 * questions. Every bind builds a fresh QuestionNavAdapter from the activity, the section id and
 * the question list. It also builds a fresh layout manager chosen by selectedTab. sections and
 * navList are matched by index.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestSectionModel;
import com.tornevo.dream_classes.R;

import java.util.List;

/**
 * Navigator of TestActivity: one row per section with its progress and its question numbers, in
 * a grid or a list as the selected tab says; a tapped number opens that question.
 */
public class TestNavAdapter extends RecyclerView.Adapter<TestNavAdapter.SectionViewHolder> {

    public final List<TestSectionModel> sections;

    public final TestActivity activity;

    /** The tab selected: {@link TestActivity#NAV_GRID_VIEW} or the list. */
    public final int selectedTab;

    /** Progress of each section, in percent. */
    public final List<Integer> navList;

    public TestNavAdapter(List<TestSectionModel> sections, TestActivity activity, int selectedTab, List<Integer> navList) {
        this.sections = sections;
        this.activity = activity;
        this.selectedTab = selectedTab;
        this.navList = navList;
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView progressView;
        public final RecyclerView questionRecycler;

        public SectionViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.nav_section_title);
            progressView = itemView.findViewById(R.id.nav_section_progress);
            questionRecycler = itemView.findViewById(R.id.nav_question_recycler);
        }
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the activity rather than the parent's context, but parent is still passed
        // so the row gets layout params from it.
        return new SectionViewHolder(LayoutInflater.from(activity).inflate(R.layout.test_nav_section_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        TestSectionModel section = sections.get(position);
        holder.titleView.setText(section.getSectionTitle());
        // navList may be shorter than sections, and a missing entry leaves the progress view
        // untouched. For example, with three sections and navList [40, 75], the first two rows
        // show "40%" and "75%", and the third gets no new text.
        if (position < navList.size()) {
            holder.progressView.setText(navList.get(position) + "%");
        }
        // Only NAV_GRID_VIEW gives a grid of five columns, and any other tab value gives a
        // vertical list. selectedTab is final, so showing the other layout needs a new
        // TestNavAdapter.
        holder.questionRecycler.setLayoutManager(selectedTab == TestActivity.NAV_GRID_VIEW
                ? new GridLayoutManager(activity, 5) : new LinearLayoutManager(activity));
        // A new adapter on every bind replaces whatever state the nested list held for the
        // previous section on a recycled row.
        holder.questionRecycler.setAdapter(new QuestionNavAdapter(activity, section.getSectionId(), section.getTestQuestionModelArrayList()));
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }
}
