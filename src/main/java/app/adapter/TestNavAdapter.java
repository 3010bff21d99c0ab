package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestSectionModel;

import java.util.List;

/** Section navigator of TestActivity. */
public class TestNavAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<TestSectionModel> sections;

    public final TestActivity activity;

    /** The tab selected. */
    public final int selectedTab;

    public final List<Integer> navList;

    public TestNavAdapter(List<TestSectionModel> sections, TestActivity activity, int selectedTab, List<Integer> navList) {
        this.sections = sections;
        this.activity = activity;
        this.selectedTab = selectedTab;
        this.navList = navList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }
}
