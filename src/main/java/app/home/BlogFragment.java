/*
 * Stores the blogs the view model delivers through the NewBlogsListener callback in one list, and
 * each delivery replaces that list whole.
 */
package app.home;

import com.tornevo.core.model.NewBlogsDataModel;
import com.tornevo.core.viewmodel.CurrentAffairsViewModel;

import java.util.ArrayList;
import java.util.List;

import listeners.NewBlogsListener;

/** Blog list screen; its refresh callback asks {@link #currentAffairsViewModel} for new blogs. */
public class BlogFragment extends BaseFragment implements NewBlogsListener {

    /** Read by the dispatcher before it handles this fragment's refresh. */
    public static int INIT_FLAG;

    public CurrentAffairsViewModel currentAffairsViewModel;

    /** The blogs last received from the server. */
    public final List<NewBlogsDataModel> blogs = new ArrayList<>();

    /** The fetched blogs replace the ones held before. */
    @Override
    public void showBlogs(List<NewBlogsDataModel> newBlogs) {
        // The list is cleared first, so a null delivery leaves it empty instead of keeping the old
        // blogs.
        blogs.clear();
        if (newBlogs != null) {
            blogs.addAll(newBlogs);
        }
    }
}
