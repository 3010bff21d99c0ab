/*
 * Both public entry points lead to the private constructor, which stores the root and the text
 * view. The loading-row form stores no content.
 */
package viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Binding of two layouts the code reaches through this one class: the loading row of the lists
 * (item_loading, from {@link #bind}), which has no view the code reads, and an exam name chip
 * (folder_course_exam_name_item_layout, built by ExamNameAdapter) with its name in content.
 */
public final class ExamNameBinding {
    public final View root;
    public final TextView content;

    private ExamNameBinding(View root, TextView content) {
        this.root = root;
        this.content = content;
    }

    /**
     * An exam name chip. The variant number is the one ExamNameAdapter passes; the binding does
     * not use it.
     */
    public ExamNameBinding(CardView root, TextView content, int variant) {
        this(root, content);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Binds a loading row.
     */
    public static ExamNameBinding bind(View rootView) {
        // This check runs before the cast, so a null root fails with the parameter's name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast fails for a root that is not a LinearLayout. Content is null here, so a loading
        // row's content must not be read.
        return new ExamNameBinding((LinearLayout) rootView, null);
    }
}
