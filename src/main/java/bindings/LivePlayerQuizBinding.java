/*
 * Holds the live quiz views: a question header, text and image, five answer options each made of a
 * layout, an image and a text, and a response text. bind looks up every child by id in order:
 * question, options 1 to 5, then response. It stops at the first missing child and names that id
 * in the exception. The root itself becomes quizLayout, so bind requires it to be a LinearLayout.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/**
 * Binding of the live quiz block of the live player (live_player_quiz.xml): the question and
 * its five options.
 */
public final class LivePlayerQuizBinding {
    /**
     * The view given to bind, cast without a check; this class has no getRoot, so callers reach
     * the root through this field.
     */
    public final LinearLayout quizLayout;
    public final LinearLayout questionLayout;
    public final TextView questionHeader;
    public final TextView questionText;
    public final ImageView questionImage;
    /**
     * There are always five options, each a triple of layout, image and text under matching
     * numbered ids. A sixth option would need a field, a constructor parameter, a lookup and an
     * argument in bind.
     */
    public final LinearLayout optionLayout1;
    public final ImageView optionImage1;
    public final TextView optionText1;
    public final LinearLayout optionLayout2;
    public final ImageView optionImage2;
    public final TextView optionText2;
    public final LinearLayout optionLayout3;
    public final ImageView optionImage3;
    public final TextView optionText3;
    public final LinearLayout optionLayout4;
    public final ImageView optionImage4;
    public final TextView optionText4;
    public final LinearLayout optionLayout5;
    public final ImageView optionImage5;
    public final TextView optionText5;
    /**
     * Looked up last in bind, after all five options.
     */
    public final TextView responseText;

    /**
     * Parameters follow the field order exactly, and bind passes the found views in that order.
     * Many share a type, so swapping two TextView or ImageView arguments would still compile and
     * silently cross the fields.
     */
    public LivePlayerQuizBinding(LinearLayout quizLayout, LinearLayout questionLayout, TextView questionHeader, TextView questionText, ImageView questionImage, LinearLayout optionLayout1, ImageView optionImage1, TextView optionText1, LinearLayout optionLayout2, ImageView optionImage2, TextView optionText2, LinearLayout optionLayout3, ImageView optionImage3, TextView optionText3, LinearLayout optionLayout4, ImageView optionImage4, TextView optionText4, LinearLayout optionLayout5, ImageView optionImage5, TextView optionText5, TextView responseText) {
        this.quizLayout = quizLayout;
        this.questionLayout = questionLayout;
        this.questionHeader = questionHeader;
        this.questionText = questionText;
        this.questionImage = questionImage;
        this.optionLayout1 = optionLayout1;
        this.optionImage1 = optionImage1;
        this.optionText1 = optionText1;
        this.optionLayout2 = optionLayout2;
        this.optionImage2 = optionImage2;
        this.optionText2 = optionText2;
        this.optionLayout3 = optionLayout3;
        this.optionImage3 = optionImage3;
        this.optionText3 = optionText3;
        this.optionLayout4 = optionLayout4;
        this.optionImage4 = optionImage4;
        this.optionText4 = optionText4;
        this.optionLayout5 = optionLayout5;
        this.optionImage5 = optionImage5;
        this.optionText5 = optionText5;
        this.responseText = responseText;
    }

    /**
     * Each lookup stores its id in id before searching, so when a lookup returns null the break
     * leaves id naming that view. No lookup is optional: a layout without option_image_5 makes
     * bind throw even when the other nineteen children are present.
     */
    public static LivePlayerQuizBinding bind(View rootView) {
        int id;
        // Reaching the end of this labelled block means a lookup failed; success returns from
        // inside it.
        missingId: {
            id = R.id.question_layout;
            LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
            if (questionLayout == null) {
                break missingId;
            }
            id = R.id.question_header;
            TextView questionHeader = ViewBindings.findChildViewById(rootView, id);
            if (questionHeader == null) {
                break missingId;
            }
            id = R.id.question_text;
            TextView questionText = ViewBindings.findChildViewById(rootView, id);
            if (questionText == null) {
                break missingId;
            }
            id = R.id.question_image;
            ImageView questionImage = ViewBindings.findChildViewById(rootView, id);
            if (questionImage == null) {
                break missingId;
            }
            // Each option is looked up as layout, then image, then text, so when several option
            // views are absent the first one in this order is the one reported.
            id = R.id.option_layout_1;
            LinearLayout optionLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (optionLayout1 == null) {
                break missingId;
            }
            id = R.id.option_image_1;
            ImageView optionImage1 = ViewBindings.findChildViewById(rootView, id);
            if (optionImage1 == null) {
                break missingId;
            }
            id = R.id.option_text_1;
            TextView optionText1 = ViewBindings.findChildViewById(rootView, id);
            if (optionText1 == null) {
                break missingId;
            }
            id = R.id.option_layout_2;
            LinearLayout optionLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (optionLayout2 == null) {
                break missingId;
            }
            id = R.id.option_image_2;
            ImageView optionImage2 = ViewBindings.findChildViewById(rootView, id);
            if (optionImage2 == null) {
                break missingId;
            }
            id = R.id.option_text_2;
            TextView optionText2 = ViewBindings.findChildViewById(rootView, id);
            if (optionText2 == null) {
                break missingId;
            }
            id = R.id.option_layout_3;
            LinearLayout optionLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (optionLayout3 == null) {
                break missingId;
            }
            id = R.id.option_image_3;
            ImageView optionImage3 = ViewBindings.findChildViewById(rootView, id);
            if (optionImage3 == null) {
                break missingId;
            }
            id = R.id.option_text_3;
            TextView optionText3 = ViewBindings.findChildViewById(rootView, id);
            if (optionText3 == null) {
                break missingId;
            }
            id = R.id.option_layout_4;
            LinearLayout optionLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (optionLayout4 == null) {
                break missingId;
            }
            id = R.id.option_image_4;
            ImageView optionImage4 = ViewBindings.findChildViewById(rootView, id);
            if (optionImage4 == null) {
                break missingId;
            }
            id = R.id.option_text_4;
            TextView optionText4 = ViewBindings.findChildViewById(rootView, id);
            if (optionText4 == null) {
                break missingId;
            }
            id = R.id.option_layout_5;
            LinearLayout optionLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (optionLayout5 == null) {
                break missingId;
            }
            id = R.id.option_image_5;
            ImageView optionImage5 = ViewBindings.findChildViewById(rootView, id);
            if (optionImage5 == null) {
                break missingId;
            }
            id = R.id.option_text_5;
            TextView optionText5 = ViewBindings.findChildViewById(rootView, id);
            if (optionText5 == null) {
                break missingId;
            }
            id = R.id.response_text;
            TextView responseText = ViewBindings.findChildViewById(rootView, id);
            if (responseText == null) {
                break missingId;
            }
            // The root is cast to LinearLayout here; a root of another type throws
            // ClassCastException instead of the missing-view error.
            return new LivePlayerQuizBinding((LinearLayout) rootView, questionLayout, questionHeader, questionText, questionImage, optionLayout1, optionImage1, optionText1, optionLayout2, optionImage2, optionText2, optionLayout3, optionImage3, optionText3, optionLayout4, optionImage4, optionText4, optionLayout5, optionImage5, optionText5, responseText);
        }
        // getResourceName turns the failing id into its full resource name, for example that of
        // question_image when that lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
