package app.home;

/** Course category list; CourseViewModel asks it to reload its categories. */
public class CategorizedFragment extends BaseFragment {

    /** Reloads the categories. */
    public void refreshCategories() {
    }
}
