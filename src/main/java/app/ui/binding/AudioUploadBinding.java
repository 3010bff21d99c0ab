/*
 * Holds the upload form's file row and file name. They are either passed in or found by bind after
 * inflate, and bind fails with a NullPointerException naming the first view that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/**
 * Binding of the audio upload form (audio_upload): the picked file's row and name.
 */
public final class AudioUploadBinding {
    public final LinearLayout root;
    public final LinearLayout fileLayout;
    public final TextView fileName;

    public AudioUploadBinding(LinearLayout root, LinearLayout fileLayout, TextView fileName) {
        this.root = root;
        this.fileLayout = fileLayout;
        this.fileName = fileName;
    }

    public static AudioUploadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent so the root's XML layout parameters are resolved, but
        // attaches only on request. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.audio_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the file row first and then the name, so id ends on whichever one was absent.
     */
    public static AudioUploadBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.file_layout;
            LinearLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
            if (fileLayout == null) {
                break missingId;
            }
            id = R.id.file_name;
            TextView fileName = ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }
            // The root must be a LinearLayout for this cast.
            return new AudioUploadBinding((LinearLayout) rootView, fileLayout, fileName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
