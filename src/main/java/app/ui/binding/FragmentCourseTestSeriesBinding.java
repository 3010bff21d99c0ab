/*
 * Bundles three unrelated layouts into one type. inflate builds and checks the report dialog, bind
 * wraps a no-network block that is already inflated, and the public constructor wraps views a
 * caller found itself. Every route ends in the private constructor, which stores the slots passed
 * for that layout and leaves the rest null. The type also keeps a map of callbacks keyed by name,
 * which callers fill through register.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/**
 * Binding of three layouts the code reaches through this one class:
 * <ul>
 * <li>the report dialog of the live players (fragment_course_test_series.xml, from
 * {@link #inflate}): two report options, also named optionOne and optionTwo, and the submit
 * button;</li>
 * <li>the no-network block (layout_no_network.xml, from {@link #bind}): the block in container
 * and its message;</li>
 * <li>the course test series list (course_test_series_layout, built by
 * CourseTestSeriesFragment).</li>
 * </ul>
 * Each way of building it fills the fields of its layout and leaves the others null.
 */
public final class FragmentCourseTestSeriesBinding {
    public final View root;
    public final TextView firstOption;
    public final TextView secondOption;
    public final TextView optionOne;
    public final TextView optionTwo;
    public final Button submitButton;
    public final LinearLayout container;
    public final TextView messageText;
    public final LinearLayout noNetworkLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView list;

    /**
     * The aliasing is by assignment, so both names refer to one view object and a listener set
     * through either is seen through both.
     */
    private FragmentCourseTestSeriesBinding(View root, TextView firstOption, TextView secondOption, Button submitButton,
                                            LinearLayout container, TextView messageText, LinearLayout noNetworkLayout,
                                            SwipeRefreshLayout swipeRefresh, RecyclerView list) {
        this.root = root;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.optionOne = firstOption;
        this.optionTwo = secondOption;
        this.submitButton = submitButton;
        this.container = container;
        this.messageText = messageText;
        this.noNetworkLayout = noNetworkLayout;
        this.swipeRefresh = swipeRefresh;
        this.list = list;
    }

    /**
     * The course test series list.
     */
    public FragmentCourseTestSeriesBinding(RelativeLayout root, LinearLayout noNetworkLayout, SwipeRefreshLayout swipeRefresh, RecyclerView list) {
        // The root is a RelativeLayout here but is stored as View; the report and no-network slots
        // stay null.
        this(root, null, null, null, null, null, noNetworkLayout, swipeRefresh, list);
    }

    public View getRoot() {
        return root;
    }

    public static FragmentCourseTestSeriesBinding inflate(LayoutInflater inflater) {
        // This method does its own lookups instead of calling bind, because bind here handles a
        // different layout. parent is null, so the root's XML layout parameters are not applied.
        View rootView = inflater.inflate(R.layout.fragment_course_test_series, null, false);
        int id;
        // Three required views are checked in order and the first absent one is named in the
        // exception. For example, with submit_button missing but both options present, the message
        // names submit_button.
        missingId: {
            id = R.id.first_option;
            TextView firstOption = ViewBindings.findChildViewById(rootView, id);
            if (firstOption == null) {
                break missingId;
            }
            id = R.id.second_option;
            TextView secondOption = ViewBindings.findChildViewById(rootView, id);
            if (secondOption == null) {
                break missingId;
            }
            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            return new FragmentCourseTestSeriesBinding(rootView, firstOption, secondOption, submitButton, null, null, null, null, null);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds an included no-network block.
     */
    public static FragmentCourseTestSeriesBinding bind(View rootView) {
        // Only message_text is required. rootView is stored twice, as root and, cast to
        // LinearLayout, as container, so a root of another type throws ClassCastException.
        int id = R.id.message_text;
        TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FragmentCourseTestSeriesBinding(rootView, null, null, null, (LinearLayout) rootView, messageText, null, null, null);
    }

    /** Callbacks registered on this object by name (through FooterBinding.addListener). */
    public final java.util.Map<String, core.Callback> callbacks = new java.util.HashMap<>();

    /**
     * Stores the callback under name in a HashMap, so registering the same name again replaces the
     * earlier callback.
     */
    public void register(String name, core.Callback callback) {
        callbacks.put(name, callback);
    }
}
