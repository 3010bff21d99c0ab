/*
 * Holds the views of the doubts screen: the form for asking a question, its attachment rows, and
 * the list of posted doubts. inflate creates the layout and optionally attaches it, and bind then
 * fills the binding in two steps. First, bindViews looks up fourteen required views in a fixed
 * order and throws on the first one that is missing. Then bind fills the two optional fields,
 * footerLayout and titleView, which stay null when the layout lacks them. Because of this order,
 * the optional fields are only set on a binding whose required views all exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/**
 * Binding of the doubts screen (fragment_custom_doubts.xml): the question form with its exam
 * and teacher pickers, image and audio attachments, and the list of doubts.
 */
public final class FragmentCustomDoubtsBinding {
    public final LinearLayout root;
    public final TextView doubtsHeading;
    public final LinearLayout questionLayout;
    public final LinearLayout examLayout;
    public final Spinner examSpinner;
    public final LinearLayout teacherLayout;
    public final Spinner teacherSpinner;
    public final EditText askQuestion;
    public final LinearLayout uploadImage;
    public final ImageView uploadedImage;
    public final LinearLayout audioLayout;
    public final ImageView clearAudio;
    public final Button postDoubt;
    public final LinearLayout noDataLayout;
    public final RecyclerView doubtRecycler;
    /** The row around the attached image (footer_layout). */
    public LinearLayout footerLayout;

    /** Name of the attached audio file, in the audio row (title_view). */
    public TextView titleView;

    /**
     * Takes only the required views. The optional footerLayout and titleView are assigned by bind
     * after construction, which is why those two fields are not final.
     */
    public FragmentCustomDoubtsBinding(LinearLayout root, TextView doubtsHeading, LinearLayout questionLayout, LinearLayout examLayout, Spinner examSpinner, LinearLayout teacherLayout, Spinner teacherSpinner, EditText askQuestion, LinearLayout uploadImage, ImageView uploadedImage, LinearLayout audioLayout, ImageView clearAudio, Button postDoubt, LinearLayout noDataLayout, RecyclerView doubtRecycler) {
        this.root = root;
        this.doubtsHeading = doubtsHeading;
        this.questionLayout = questionLayout;
        this.examLayout = examLayout;
        this.examSpinner = examSpinner;
        this.teacherLayout = teacherLayout;
        this.teacherSpinner = teacherSpinner;
        this.askQuestion = askQuestion;
        this.uploadImage = uploadImage;
        this.uploadedImage = uploadedImage;
        this.audioLayout = audioLayout;
        this.clearAudio = clearAudio;
        this.postDoubt = postDoubt;
        this.noDataLayout = noDataLayout;
        this.doubtRecycler = doubtRecycler;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The view is always inflated with attachToParent false and added by hand afterwards. Either
     * way, the root gets the parent's layout params, and bind receives the layout's own root
     * rather than the parent.
     */
    public static FragmentCustomDoubtsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_custom_doubts, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Required views are checked first, so a missing required id throws before either optional
     * lookup runs.
     */
    public static FragmentCustomDoubtsBinding bind(View rootView) {
        FragmentCustomDoubtsBinding binding = bindViews(rootView);
        // This lookup never throws. A missing footer_layout or title_view just leaves the field
        // null, so callers must check both fields before use.
        binding.footerLayout = ViewBindings.findChildViewById(rootView, R.id.footer_layout);
        binding.titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
        return binding;
    }

    /**
     * The lookups run in the layout's field order. The id variable always names the view whose
     * lookup failed last, which is what the error message reports.
     */
    private static FragmentCustomDoubtsBinding bindViews(View rootView) {
        int id;
        missingId: {
            id = R.id.doubts_heading;
            TextView doubtsHeading = ViewBindings.findChildViewById(rootView, id);
            if (doubtsHeading == null) {
                break missingId;
            }
            id = R.id.question_layout;
            LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
            if (questionLayout == null) {
                break missingId;
            }
            id = R.id.exam_layout;
            LinearLayout examLayout = ViewBindings.findChildViewById(rootView, id);
            if (examLayout == null) {
                break missingId;
            }
            id = R.id.exam_spinner;
            Spinner examSpinner = ViewBindings.findChildViewById(rootView, id);
            if (examSpinner == null) {
                break missingId;
            }
            id = R.id.teacher_layout;
            LinearLayout teacherLayout = ViewBindings.findChildViewById(rootView, id);
            if (teacherLayout == null) {
                break missingId;
            }
            id = R.id.teacher_spinner;
            Spinner teacherSpinner = ViewBindings.findChildViewById(rootView, id);
            if (teacherSpinner == null) {
                break missingId;
            }
            id = R.id.ask_question;
            EditText askQuestion = ViewBindings.findChildViewById(rootView, id);
            if (askQuestion == null) {
                break missingId;
            }
            id = R.id.upload_image;
            LinearLayout uploadImage = ViewBindings.findChildViewById(rootView, id);
            if (uploadImage == null) {
                break missingId;
            }
            id = R.id.uploaded_image;
            ImageView uploadedImage = ViewBindings.findChildViewById(rootView, id);
            if (uploadedImage == null) {
                break missingId;
            }
            id = R.id.audio_layout;
            LinearLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
            if (audioLayout == null) {
                break missingId;
            }
            id = R.id.clear_audio;
            ImageView clearAudio = ViewBindings.findChildViewById(rootView, id);
            if (clearAudio == null) {
                break missingId;
            }
            id = R.id.post_doubt;
            Button postDoubt = ViewBindings.findChildViewById(rootView, id);
            if (postDoubt == null) {
                break missingId;
            }
            id = R.id.no_data_layout;
            LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (noDataLayout == null) {
                break missingId;
            }
            id = R.id.doubt_recycler;
            RecyclerView doubtRecycler = ViewBindings.findChildViewById(rootView, id);
            if (doubtRecycler == null) {
                break missingId;
            }
            // Every required view has been found at this point. The cast still requires the layout
            // root to be a LinearLayout, or it throws ClassCastException.
            return new FragmentCustomDoubtsBinding((LinearLayout) rootView, doubtsHeading, questionLayout, examLayout, examSpinner, teacherLayout, teacherSpinner, askQuestion, uploadImage, uploadedImage, audioLayout, clearAudio, postDoubt, noDataLayout, doubtRecycler);
        }
        // Only the first missing id is reported. With several views missing, fixing one may reveal
        // the next on the following run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
