/*
 * Wraps an included live quiz result block. bind receives the block's root, finds its image,
 * score, overview and close button, and fails with the id of the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.tornevo.dream_classes.R;

/**
 * Binding of the live quiz result block (live_quiz_result.xml) included in the live screens. The
 * block's root is container, which one screen calls resultLayout.
 */
public final class LiveQuizResultBinding {
    public final RelativeLayout container;
    public final RelativeLayout resultLayout;
    public final ImageView resultImage;
    public final TextView scoreText;
    public final TextView overviewText;
    public final Button closeButton;

    public LiveQuizResultBinding(RelativeLayout container, ImageView resultImage, TextView scoreText, TextView overviewText, Button closeButton) {
        this.container = container;
        // Same object as container, so hiding or changing one changes the other.
        this.resultLayout = container;
        this.resultImage = resultImage;
        this.scoreText = scoreText;
        this.overviewText = overviewText;
        this.closeButton = closeButton;
    }

    public static LiveQuizResultBinding bind(View rootView) {
        int id;
        // Four required lookups run in a fixed order, and id is updated before each, so after a
        // break it names the first absent view. For example, if overview_text and close_button are
        // both absent, the exception names overview_text.
        missingId: {
            id = R.id.result_image;
            ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
            if (resultImage == null) {
                break missingId;
            }
            id = R.id.score_text;
            TextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }
            id = R.id.overview_text;
            TextView overviewText = ViewBindings.findChildViewById(rootView, id);
            if (overviewText == null) {
                break missingId;
            }
            id = R.id.close_button;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            // rootView must itself be a RelativeLayout, since it is cast rather than looked up;
            // any other root type throws ClassCastException.
            return new LiveQuizResultBinding((RelativeLayout) rootView, resultImage, scoreText, overviewText, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
