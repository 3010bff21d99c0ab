/*
 * Collects the course request form's five text fields and its submit button so a screen can read
 * the input and handle the button through one object. inflate builds the form and passes it to
 * bind, which finds the six views in a fixed order and returns them together, or throws
 * NullPointerException naming the first id it could not find. The root is cast to LinearLayout, so
 * the form's layout must have one at the top.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/** Binding of the course request form (request_form): exam, subject, topic, comment and category fields. */
public final class RequestFormBinding {
    public final LinearLayout root;
    public final EditText examField;
    public final EditText subjectField;
    public final EditText topicField;
    public final EditText commentField;
    public final EditText categoryField;
    public final Button submitButton;

    public RequestFormBinding(LinearLayout root, EditText examField, EditText subjectField, EditText topicField,
                              EditText commentField, EditText categoryField, Button submitButton) {
        this.root = root;
        this.examField = examField;
        this.subjectField = subjectField;
        this.topicField = topicField;
        this.commentField = commentField;
        this.categoryField = categoryField;
        this.submitButton = submitButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * parent may be null only when attachToParent is false; asking to attach with a null parent
     * throws at addView.
     */
    public static RequestFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.request_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RequestFormBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before searching, and a failed one breaks out with that id
        // left in place: for example, a missing comment field reports comment_field, and
        // category_field and submit_button are never searched.
        missingId: {
            id = R.id.exam_field;
            EditText examField = ViewBindings.findChildViewById(rootView, id);
            if (examField == null) {
                break missingId;
            }
            id = R.id.subject_field;
            EditText subjectField = ViewBindings.findChildViewById(rootView, id);
            if (subjectField == null) {
                break missingId;
            }
            id = R.id.topic_field;
            EditText topicField = ViewBindings.findChildViewById(rootView, id);
            if (topicField == null) {
                break missingId;
            }
            id = R.id.comment_field;
            EditText commentField = ViewBindings.findChildViewById(rootView, id);
            if (commentField == null) {
                break missingId;
            }
            id = R.id.category_field;
            EditText categoryField = ViewBindings.findChildViewById(rootView, id);
            if (categoryField == null) {
                break missingId;
            }
            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            return new RequestFormBinding((LinearLayout) rootView, examField, subjectField, topicField, commentField, categoryField, submitButton);
        }
        // getResourceName turns the numeric id back into its package:type/name form, so the
        // message is readable; it is reached only after a lookup has failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
