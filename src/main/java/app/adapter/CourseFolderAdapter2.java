/*
 * Lists a mix of folders and courses in a RecyclerView, choosing each row's layout from the item's
 * type string. getItemViewType maps a type of "folder", in any letter case, to 0 and everything
 * else to VIEW_TYPE_COURSE. onCreateViewHolder inflates the folder or course layout from that
 * number, and onBindViewHolder fills the matching holder. Folder rows show a thumbnail and a name.
 * Course rows show a title and an image, set button visibility from the paid flag, and attach
 * open, detail and share clicks. The public items list is read on every callback, so it must hold
 * the rows before the RecyclerView asks for them.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ImageLoader;
import app.listeners.ActionClickListener3;
import app.listeners.ClickHandler2;
import app.listeners.DispatchClickListener;
import app.ui.binding.CardItemBinding;
import app.ui.binding.CourseCardBinding;

import callbacks.DynamicLinkListener;

import com.tornevo.core.model.CourseModel;
import com.tornevo.dream_classes.R;

import app.util.ViewFinder;

import java.util.ArrayList;
import java.util.Locale;
import android.view.LayoutInflater;

public final class CourseFolderAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks for course rows. onCourseOpen is the one the view-course button calls directly
     * through a lambda.
     */
    public interface CourseActionListener {
        void onCourseOpen(CourseModel courseModel);

        void onCourseBuy(CourseModel courseModel);

        void onCourseDetails(CourseModel courseModel);
    }

    /**
     * Row type for any item that is not a folder. Folders use 0, and onCreateViewHolder tests only
     * for 0, so any other number yields a course row.
     */
    public final int VIEW_TYPE_COURSE = 1;
    public final CourseActionListener courseListener;
    /**
     * Backing list, indexed by adapter position. After replacing or changing it, the adapter must
     * be notified or the RecyclerView will not redraw.
     */
    public ArrayList<CourseModel> items = new ArrayList<>();
    public final DynamicLinkListener dynamicLinkListener;

    public CourseFolderAdapter2(
            CourseActionListener listener,
            DynamicLinkListener dynamicLinkListener) {
        this.courseListener = listener;
        this.dynamicLinkListener = dynamicLinkListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The type must not be null. Lower-casing with Locale.ROOT makes the match independent of
        // the device language, so "Folder" and "FOLDER" also give 0.
        String str = this.items.get(position).getType();
        String lowerCase = str.toLowerCase(Locale.ROOT);
        if (lowerCase.equals("folder")) {
            return 0;
        }
        return this.VIEW_TYPE_COURSE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof FolderViewHolder) {
            FolderViewHolder holder = (FolderViewHolder) viewHolder;
            CourseModel courseModel = this.items.get(position);
            final CourseModel courseModel2 = courseModel;
            CardItemBinding folderBinding = holder.folderBinding;
            // Loads the folder thumbnail into the binding's description image, passing the root
            // layout along with the target view.
            ImageLoader.loadFromView(folderBinding.getLinearRoot(), (ImageView) folderBinding.descriptionView, courseModel2.getCourseThumbnail());
            ((TextView) folderBinding.subtitleView).setText(courseModel2.getCourseName());
            ((TextView) folderBinding.timeView).setOnClickListener(new DispatchClickListener(CourseFolderAdapter2.this, courseModel2, 16));

        } else if (viewHolder instanceof CourseViewHolder) {
            CourseViewHolder holder = (CourseViewHolder) viewHolder;
            CourseModel courseModel = this.items.get(position);
            final CourseModel courseModel2 = courseModel;
            CourseCardBinding courseBinding = holder.courseBinding;
            ((TextView) courseBinding.title).setText(courseModel2.getCourseName());
            ImageLoader.load(((CardView) courseBinding.root).getContext(), courseBinding.image, courseModel2.getCourseThumbnail());
            // For an unpaid course ("0"), the later GONE calls override the earlier VISIBLE ones.
            // The net result shows only the detail button, with buy, demo and view-course hidden.
            if ("0".equals(courseModel2.getIsPaid())) {
                courseBinding.buy.setVisibility(View.VISIBLE);
                ((Button) courseBinding.viewDemo).setVisibility(View.VISIBLE);
                ((Button) courseBinding.viewDetail).setVisibility(View.VISIBLE);
                courseBinding.viewCourse.setVisibility(View.GONE);
                courseBinding.buy.setVisibility(View.GONE);
                ((Button) courseBinding.viewDemo).setVisibility(View.GONE);
                courseBinding.viewCourse.setOnClickListener(v -> courseListener.onCourseOpen(courseModel2));
                ((Button) courseBinding.viewDetail).setOnClickListener(new ClickHandler2(this, courseModel2, 15));
                // Share row visibility follows an app-wide switch rather than anything on the
                // course. Its click listener is attached either way.
                if (ViewFinder.isShareEnabled()) {
                    ((LinearLayout) courseBinding.shareLayout).setVisibility(View.VISIBLE);
                } else {
                    ((LinearLayout) courseBinding.shareLayout).setVisibility(View.GONE);
                }
                ((LinearLayout) courseBinding.shareLayout).setOnClickListener(new ActionClickListener3(this, courseModel2, 10));
            } else {
                // For any other isPaid value, only view-course stays visible. The click wiring is
                // the same as in the unpaid branch, so the two branches differ only in visibility.
                courseBinding.buy.setVisibility(View.GONE);
                ((Button) courseBinding.viewDemo).setVisibility(View.GONE);
                ((Button) courseBinding.viewDetail).setVisibility(View.GONE);
                courseBinding.viewCourse.setVisibility(View.VISIBLE);
                courseBinding.buy.setVisibility(View.GONE);
                ((Button) courseBinding.viewDemo).setVisibility(View.GONE);
                courseBinding.viewCourse.setOnClickListener(v -> courseListener.onCourseOpen(courseModel2));
                ((Button) courseBinding.viewDetail).setOnClickListener(new ClickHandler2(this, courseModel2, 15));
                if (ViewFinder.isShareEnabled()) {
                    ((LinearLayout) courseBinding.shareLayout).setVisibility(View.VISIBLE);
                } else {
                    ((LinearLayout) courseBinding.shareLayout).setVisibility(View.GONE);
                }
                ((LinearLayout) courseBinding.shareLayout).setOnClickListener(new ActionClickListener3(this, courseModel2, 10));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // 0 is the folder type from getItemViewType. Every other number falls through to the
        // course layout.
        if (viewType == 0) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.folder_level_folder_item_layout, viewGroup, false);
            return new FolderViewHolder(inflate);

        }
        // attachToRoot is false because RecyclerView adds the row itself. The parent only supplies
        // the layout params.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.folder_course_item_layout, viewGroup, false);
        return new CourseViewHolder(inflate);

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Holds the folder row binding, created once per inflated view, so each bind reuses the views
     * it already found.
     */
    public final class FolderViewHolder extends RecyclerView.ViewHolder {
        public final CardItemBinding folderBinding;

        public FolderViewHolder(View view) {
            super(view);
            this.folderBinding = CardItemBinding.bindItem(view);
        }

    }

    /**
     * Holds the course card binding, created once per inflated view and reused on every bind.
     */
    public final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final CourseCardBinding courseBinding;

        public CourseViewHolder(View view) {
            super(view);
            this.courseBinding = CourseCardBinding.bind(view);
        }

    }
}
