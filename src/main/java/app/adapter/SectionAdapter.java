/*
 * Shows search results grouped into sections, each with a title and its own two-column grid. Every
 * bind builds a fresh GridLayoutManager and ExamListAdapter from the section's item list. A
 * recycled holder therefore drops the previous section's grid and shows the new one.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.SectionModel;
import com.tornevo.dream_classes.R;

import app.util.LayoutInflaterUtils;

import java.util.ArrayList;

public final class SectionAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<SectionModel> sections;


    public SectionAdapter(Context context, ArrayList<SectionModel> sectionModels) {
        this.context = context;
        this.sections = sectionModels;
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflaterUtils.inflate(parent, R.layout.element_search_course_section, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionViewHolder sectionViewHolder = (SectionViewHolder)holder;
        SectionModel section = this.sections.get(position);
        sectionViewHolder.titleView.setText(section.getSectionLabel());
        // The inner grid has nested scrolling off so it moves with the outer list instead of
        // scrolling by itself. Fixed size tells it that adapter changes won't resize it.
        sectionViewHolder.itemList.setHasFixedSize(true);
        sectionViewHolder.itemList.setNestedScrollingEnabled(false);
        // GridLayoutManager extends LinearLayoutManager, which is why the variable has that type;
        // a span count of 2 gives two columns.
        LinearLayoutManager layoutManager = new GridLayoutManager(this.context, 2);
        sectionViewHolder.itemList.setLayoutManager(layoutManager);
        ExamListAdapter adapter = new ExamListAdapter(this.context, section.getItemArrayList());
        sectionViewHolder.itemList.setAdapter(adapter);

    }

    @Override
    public final int getItemCount() {
        return this.sections.size();
    }

    public final class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public RecyclerView itemList;
        public SectionViewHolder(View itemView) {
            super(itemView);
            // initializing views
            this.titleView = itemView.findViewById(com.razorpay.R.id.title);
            this.itemList = itemView.findViewById(R.id.search_item_list);

        }
    }

}
