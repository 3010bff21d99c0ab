/*
 * Holds the views of five screen or row layouts in one class, and layoutVariant tells which
 * constructor built the object. Three static factories do the lookups: inflate builds the doubt
 * answer screen, inflateVideoDoubtPlayer the doubt video screen, and bind a PDF row. Each checks
 * its child views in a fixed order and throws NullPointerException with the resource name of the
 * first missing one. The broad shared fields hold different widgets in each variant, so the
 * factories also copy views into typed, named fields that callers can use without casting. The
 * other two public constructors set only the shared fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.view.WebViewPlayerView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;

import io.github.kexanie.library.MathView;

import app.ui.binding.ToolbarBinding;
import app.util.ViewFinder;

import com.tornevo.dream_classes.R;

public final class PlayerLayoutBinding {
    /**
     * 0, 1, 2, 3 or 4, set by each constructor; getContainer switches on it.
     */
    public final int layoutVariant;

    public final LinearLayout rootLayout;

    public final View spinnerView;

    public final View mediaLayout;

    public final View mathView;

    /**
     * Typed Object because variants 0 and 1 store a ToolbarBinding here, while variants 3 and 2
     * store an ImageView and a TextView.
     */
    public final Object playerHolder;

    public final TextView descriptionView;

    public final View titleView;

    public final View playerView;

    // Named views of the PDF row (layoutVariant 4, pdf_row); null for the other forms.
    public LinearLayout layout;
    public ImageView lockIcon;
    public TextView name;
    public TextView time;
    public LinearLayout infoButton;
    /** The view a tap on the row is forwarded to: the info button. */
    public LinearLayout container;

    // Named views of the doubt answer screen (inflate, variant 0) and of the doubt video screen
    // (inflateVideoDoubtPlayer, variant 1); null for the other forms. container holds the root
    // for both.
    public PlayerView videoView;
    public ToolbarBinding toolbar;
    public ImageView fullscreen;
    public Button rate;
    public WebViewPlayerView webviewPlayerView;
    public RelativeLayout playerLayout;

    /**
     * Variant 3; sets only the shared fields and leaves every named field null.
     */
    public PlayerLayoutBinding(LinearLayout rootLayout,
                            ImageView spinnerView,
                            LinearLayout mediaLayout,
                            LinearLayout mathView,
                            ImageView playerHolder,
                            TextView descriptionView,
                            TextView titleView,
                            TextView playerView) {
        this.layoutVariant = 3;
        this.rootLayout = rootLayout;
        this.spinnerView = spinnerView;
        this.mediaLayout = mediaLayout;
        this.mathView = mathView;
        this.playerHolder = playerHolder;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
        this.playerView = playerView;
    }

    /**
     * Every branch returns rootLayout, so the result does not depend on the variant and matches
     * getRoot.
     */
    public final LinearLayout getContainer() {
        switch (this.layoutVariant) {
            case 0:
                return rootLayout;
            case 1:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    /**
     * Variant 0, built by inflate. The ToolbarBinding goes into playerHolder and the PlayerView
     * into playerView.
     */
    public PlayerLayoutBinding(LinearLayout rootLayout,
                            TextView descriptionView,
                            LinearLayout mediaLayout,
                            MaterialSpinner spinnerView,
                            TextView titleView,
                            MathView mathView,
                            ToolbarBinding playerHolder,
                            PlayerView playerView) {
        this.layoutVariant = 0;
        this.rootLayout = rootLayout;
        this.descriptionView = descriptionView;
        this.mediaLayout = mediaLayout;
        this.spinnerView = spinnerView;
        this.titleView = titleView;
        this.mathView = mathView;
        this.playerHolder = playerHolder;
        this.playerView = playerView;
    }

    /**
     * Variant 2: the first argument is the NestedScrollView stored as mediaLayout, and rootLayout
     * is the sixth argument.
     */
    public PlayerLayoutBinding(NestedScrollView mediaLayout,
                            TextView descriptionView,
                            RecyclerView spinnerView,
                            ImageView mathView,
                            TextView titleView,
                            LinearLayout rootLayout,
                            TextView playerHolder,
                            RecyclerView playerView) {
        this.layoutVariant = 2;
        this.mediaLayout = mediaLayout;
        this.descriptionView = descriptionView;
        this.spinnerView = spinnerView;
        this.mathView = mathView;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.playerHolder = playerHolder;
        this.playerView = playerView;
    }

    /**
     * Variant 1, built by inflateVideoDoubtPlayer. That factory passes fullscreen as mediaLayout,
     * playerLayout as spinnerView and rate as mathView, and null for titleView and
     * descriptionView.
     */
    public PlayerLayoutBinding(LinearLayout rootLayout,
                            ImageView mediaLayout,
                            ImageView titleView,
                            RelativeLayout spinnerView,
                            Button mathView,
                            TextView descriptionView,
                            ToolbarBinding playerHolder,
                            WebViewPlayerView playerView) {
        this.layoutVariant = 1;
        this.rootLayout = rootLayout;
        this.mediaLayout = mediaLayout;
        this.titleView = titleView;
        this.spinnerView = spinnerView;
        this.mathView = mathView;
        this.descriptionView = descriptionView;
        this.playerHolder = playerHolder;
        this.playerView = playerView;
    }

    // PDF row (pdf_row); the shared fields of the other forms stay null.
    private PlayerLayoutBinding(LinearLayout rootLayout, LinearLayout layout, ImageView lockIcon,
                                TextView name, TextView time, LinearLayout infoButton) {
        // Variant 4. Java requires every final field to be assigned in each constructor, so the
        // shared fields this form does not use are set to null explicitly.
        this.layoutVariant = 4;
        this.rootLayout = rootLayout;
        this.spinnerView = null;
        this.mediaLayout = null;
        this.mathView = null;
        this.playerHolder = null;
        this.descriptionView = null;
        this.titleView = null;
        this.playerView = null;
        this.layout = layout;
        this.lockIcon = lockIcon;
        this.name = name;
        this.time = time;
        this.infoButton = infoButton;
        this.container = infoButton;
    }

    /**
     * Same result as getContainer.
     */
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates the doubt answer screen (activity_instant_doubts_answer, variant 0). Throws
     * NullPointerException naming the first view that is missing.
     */
    public static PlayerLayoutBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the returned root is not attached to
        // anything yet and the caller has to place it.
        View view = inflater.inflate(R.layout.activity_instant_doubts_answer, null, false);
        // id is updated before each lookup, so on failure it holds the ID that returned null. For
        // example, if description, media_layout and speed_spinner are present but subject is
        // missing, the message names subject.
        int id = R.id.description;
        TextView description = (TextView) ViewFinder.findChildViewById(view, id);
        if (description != null) {
            id = R.id.media_layout;
            LinearLayout mediaLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (mediaLayout != null) {
                id = R.id.speed_spinner;
                MaterialSpinner speedSpinner = (MaterialSpinner) ViewFinder.findChildViewById(view, id);
                if (speedSpinner != null) {
                    id = R.id.subject;
                    TextView subject = (TextView) ViewFinder.findChildViewById(view, id);
                    if (subject != null) {
                        id = R.id.ocr_text;
                        MathView ocrText = (MathView) ViewFinder.findChildViewById(view, id);
                        if (ocrText != null) {
                            id = R.id.toolbar;
                            View toolbarView = ViewFinder.findChildViewById(view, id);
                            if (toolbarView != null) {
                                id = R.id.video_view;
                                PlayerView videoView = (PlayerView) ViewFinder.findChildViewById(view, id);
                                if (videoView != null) {
                                    // The root must be a LinearLayout. The toolbar view is wrapped
                                    // by ToolbarBinding.bindToolbar before it is stored.
                                    PlayerLayoutBinding binding = new PlayerLayoutBinding((LinearLayout) view,
                                            description, mediaLayout, speedSpinner, subject, ocrText,
                                            ToolbarBinding.bindToolbar(toolbarView), videoView);
                                    // Fills this form's named fields. toolbar is read back from
                                    // playerHolder and cast; the cast holds because the
                                    // ToolbarBinding was passed in that slot just above.
                                    binding.container = (LinearLayout) view;
                                    binding.videoView = videoView;
                                    binding.toolbar = (ToolbarBinding) binding.playerHolder;
                                    return binding;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates the doubt video screen (activity_video_doubt_player, variant 1). Throws
     * NullPointerException naming the first view that is missing.
     */
    public static PlayerLayoutBinding inflateVideoDoubtPlayer(LayoutInflater inflater) {
        // Inflated the same way as in inflate, with no parent.
        View view = inflater.inflate(R.layout.activity_video_doubt_player, null, false);
        int id = R.id.fullscreen;
        ImageView fullscreen = (ImageView) ViewFinder.findChildViewById(view, id);
        if (fullscreen != null) {
            id = R.id.player_layout;
            RelativeLayout playerLayout = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (playerLayout != null) {
                id = R.id.rate;
                Button rate = (Button) ViewFinder.findChildViewById(view, id);
                if (rate != null) {
                    id = R.id.toolbar;
                    View toolbarView = ViewFinder.findChildViewById(view, id);
                    if (toolbarView != null) {
                        id = R.id.webview_player_view;
                        WebViewPlayerView webviewPlayerView = (WebViewPlayerView) ViewFinder.findChildViewById(view, id);
                        if (webviewPlayerView != null) {
                            // Bound once and stored in both playerHolder and toolbar, so both
                            // refer to the same ToolbarBinding.
                            ToolbarBinding toolbar = ToolbarBinding.bindToolbar(toolbarView);
                            // The null arguments still select the variant 1 constructor, because
                            // the fourth argument, a RelativeLayout, matches no other overload.
                            PlayerLayoutBinding binding = new PlayerLayoutBinding((LinearLayout) view,
                                    fullscreen, null, playerLayout, rate, null, toolbar, webviewPlayerView);
                            binding.container = (LinearLayout) view;
                            binding.fullscreen = fullscreen;
                            binding.playerLayout = playerLayout;
                            binding.rate = rate;
                            binding.toolbar = toolbar;
                            binding.webviewPlayerView = webviewPlayerView;
                            return binding;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Binds a PDF row (pdf_row). Throws NullPointerException naming the first view that is
     * missing.
     */
    public static PlayerLayoutBinding bind(View view) {
        // Checks layout, lock, name, time and info_button in that order, with id tracking the
        // current lookup as in inflate. The root must be a LinearLayout; it becomes rootLayout
        // through the private constructor.
        int id = R.id.layout;
        LinearLayout layout = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (layout != null) {
            id = R.id.lock;
            ImageView lockIcon = (ImageView) ViewFinder.findChildViewById(view, id);
            if (lockIcon != null) {
                id = R.id.name;
                TextView name = (TextView) ViewFinder.findChildViewById(view, id);
                if (name != null) {
                    id = R.id.time;
                    TextView time = (TextView) ViewFinder.findChildViewById(view, id);
                    if (time != null) {
                        id = R.id.info_button;
                        LinearLayout infoButton = (LinearLayout) ViewFinder.findChildViewById(view, id);
                        if (infoButton != null) {
                            return new PlayerLayoutBinding((LinearLayout) view, layout, lockIcon, name, time, infoButton);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; id still holds that lookup's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
