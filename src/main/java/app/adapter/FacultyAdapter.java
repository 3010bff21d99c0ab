/*
 * Shows faculty members as cards with photo, name and subject, each row clickable. The list starts
 * empty and is filled by writing to the public items field; the adapter itself never notifies
 * RecyclerView of changes. The view holder resolves the three child views once. onBindViewHolder
 * then loads the photo through ImageLoader and sets a FacultyClickListener built from the row's
 * binding and model.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.FacultyDataModel;
import com.tornevo.dream_classes.R;

import app.helpers.ImageLoader;
import app.listeners.FacultyClickListener;
import layouts.FacultyItemBinding;
import app.util.ViewFinder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public final class FacultyAdapter extends RecyclerView.Adapter {
    /**
     * Public and mutable; whoever fills or replaces it has to notify the adapter for the list to
     * redraw.
     */
    public ArrayList<FacultyDataModel> items = new ArrayList<>();


    public final class FacultyViewHolder extends RecyclerView.ViewHolder {
        public final FacultyItemBinding binding;


        public FacultyViewHolder(View view) {
            super(view);

            // i follows the id being looked up, so the exception below can name the first view
            // that is missing.
            int i = R.id.faculty_image;
            CircleImageView circleImageView = (CircleImageView) ViewFinder.find(view, R.id.faculty_image);
            if (circleImageView != null) {

                i = R.id.faculty_name;
                TextView textView = (TextView) ViewFinder.find(view, R.id.faculty_name);
                if (textView != null) {

                    i = R.id.faculty_subject;
                    TextView textView2 = (TextView) ViewFinder.find(view, R.id.faculty_subject);
                    if (textView2 != null) {


                        // The root is cast to CardView, so the faculty layout's root must be one.
                        this.binding = new FacultyItemBinding((CardView) view, circleImageView, textView, textView2, 3);

                        return;
                    }
                }
            }

            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.faculty_item_layout, viewGroup, false);
        return new FacultyViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FacultyViewHolder facultyViewHolder = (FacultyViewHolder) viewHolder;


        FacultyDataModel facultyDataModel = this.items.get(i);
        FacultyItemBinding facultyItemBinding = facultyViewHolder.binding;
        ImageLoader.loadImage(((CardView) facultyItemBinding.root).getContext(), (CircleImageView) facultyItemBinding.facultyImage, facultyDataModel.getImage());
        ((TextView) facultyItemBinding.facultyName).setText(facultyDataModel.getName());
        ((TextView) facultyItemBinding.facultySubject).setText(facultyDataModel.getSubject());
        ((TextView) facultyItemBinding.facultySubject).setSelected(true);
        ((CardView) facultyItemBinding.root).setEnabled(true);
        ((CardView) facultyItemBinding.root).setOnClickListener(new FacultyClickListener(facultyItemBinding, facultyDataModel, 11));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }
}
