/*
 * Shows a course's subjects as list or grid rows, each with a logo, a name and a click listener of
 * kind 29 given this adapter and the model. Remote config decides the layout when holders are
 * created. The same file declares the SubjectListener callback and two small types, Subject and
 * SubjectItem.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ImageLoader;
import app.listeners.ActionClickListener3;

import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.dream_classes.R;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.internal.Intrinsics;
import app.util.ViewFinder;
import app.util.LayoutInflaterUtils;

import java.util.List;

public final class SubjectAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<MyCourseStudyModel> models;
    public  SubjectAdapter.SubjectListener listener;

    public SubjectAdapter(Context context, List<MyCourseStudyModel> models, SubjectAdapter.SubjectListener listener) {
        this.context = context;
        this.models = models;
        this.listener = listener;

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The list layout is used only when config is loaded and the flag equals "1"; no config,
        // or any other value, gives the grid layout. Both layouts must contain the three ids the
        // holder looks up.
        View view = (ViewFinder.isConfigAvailable() ? Intrinsics.areEqual("1", ViewFinder.getConfig().getCourse().getLIST_VIEW_IN_RECORDED_TAB()) : false)
                ? LayoutInflaterUtils.inflate(parent, R.layout.list_view_subject_element, parent, false)
                : LayoutInflaterUtils.inflate(parent, R.layout.grid_view_subject_element, parent, false);
        return new SubjectViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubjectViewHolder viewHolder=(SubjectViewHolder) holder;
        MyCourseStudyModel model=models.get(position);
        viewHolder.subjectName.setText(model.getSubject_name());
        // Selection drives marquee scrolling, so the global marquee flag turns title scrolling on
        // or off for each row.
        viewHolder.subjectName.setSelected(ViewFinder.isMarqueeEnabled());
        ImageLoader.loadImage(context,viewHolder.circleImage,model.getSubject_logo());
        viewHolder.mainLayout.setOnClickListener(new ActionClickListener3(this,model,29));
    }

    @Override
    public final int getItemCount() {
        return models.size();
    }
    /**
     * findViewById returns null for an id absent from the chosen layout, which then fails at bind
     * time.
     */
    public final class SubjectViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView circleImage ;
        public TextView subjectName;
        public LinearLayout mainLayout ;
        public SubjectViewHolder(View itemView) {
            super(itemView);
            this.circleImage = itemView.findViewById(R.id.imageView3);
            this.subjectName = itemView.findViewById(R.id.textView2);
            this.mainLayout = itemView.findViewById(R.id.mainlayout);

        }

    }
    /**
     * Receives the id of the tapped subject.
     */
    public interface SubjectListener {
        void onItemSelected(String subjectId);
    }

    /** A subject with an id. */
    public interface Subject {
        String getId();
    }

    /** A tapped subject. */
    public static class SubjectItem {

        /**
         * The wrapped subject is fixed at construction.
         */
        public final Subject model;

        public SubjectItem(Subject model) {
            this.model = model;
        }
    }
}
