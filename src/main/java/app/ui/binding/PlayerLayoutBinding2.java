/*
 * Binds the live player screen. inflate inflates activity_live_player1, checks each required id in
 * a fixed order, and hands nested blocks to their own binders: ChatLayoutBinding.bind for chat,
 * QuestionOptionsBinding.bind for live_quiz, bindResult for live_quiz_result and
 * ToolbarBinding.bindToolbar for toolbar. The first missing view ends the chain with a
 * NullPointerException naming it. The finished binding keeps the root, the plain views and the
 * nested bindings, with reportIcon set just before it is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevo.core.view.WebViewPlayerView;

import app.ui.binding.ToolbarBinding;
import app.util.ViewFinder;

import com.tornevo.dream_classes.R;

public final class PlayerLayoutBinding2 {
    public final LinearLayout playerContainer;
    /**
     * Binding of the chat block, created before any other id is checked.
     */
    public final ChatLayoutBinding questionBinding;
    /**
     * Binding of the live_quiz block, from QuestionOptionsBinding.bind.
     */
    public final QuestionOptionsBinding optionsBinding;
    /**
     * Binding of the live_quiz_result block, built by bindResult.
     */
    public final ChatBinding headerBinding;
    public final LinearLayout footerContainer;
    public final ImageView thumbnail;
    public final TextView titleText;
    public final LinearLayout controlsContainer;
    public final TextView durationText;
    /**
     * Binding of the toolbar view, made by ToolbarBinding.bindToolbar while the constructor
     * arguments are evaluated.
     */
    public final ToolbarBinding pageBinding;
    public final WebViewPlayerView playerView;
    /** The root layout (activity_live_player1). */
    public LinearLayout rootLayout;
    /** Opens the report dialog. */
    public ImageView reportIcon;

    // the root layout is accepted but not stored
    public PlayerLayoutBinding2(LinearLayout root,
                               LinearLayout playerContainer,
                               ChatLayoutBinding questionBinding,
                               QuestionOptionsBinding optionsBinding,
                               ChatBinding headerBinding,
                               LinearLayout footerContainer,
                               ImageView thumbnail,
                               TextView titleText,
                               LinearLayout controlsContainer,
                               TextView durationText,
                               ToolbarBinding pageBinding,
                               WebViewPlayerView playerView) {
        this.playerContainer = playerContainer;
        this.questionBinding = questionBinding;
        this.optionsBinding = optionsBinding;
        this.headerBinding = headerBinding;
        this.footerContainer = footerContainer;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.controlsContainer = controlsContainer;
        this.durationText = durationText;
        this.pageBinding = pageBinding;
        this.playerView = playerView;
        // rootLayout is not final, so assigning it later changes what getRoot returns.
        this.rootLayout = root;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates the live player screen (activity_live_player1). Throws NullPointerException naming
     * the first view that is missing.
     */
    public static PlayerLayoutBinding2 inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must set it as content or add it
        // to a container.
        View view = inflater.inflate(R.layout.activity_live_player1, null, false);
        int id = R.id.chat;
        View chat = ViewFinder.findChildViewById(view, id);
        // Each nested binder runs as soon as its view is found. A missing view inside chat,
        // live_quiz or live_quiz_result therefore throws from that binder before the later ids
        // here are checked.
        if (chat != null) {
            ChatLayoutBinding chatBinding = ChatLayoutBinding.bind(chat);
            id = R.id.controls_container;
            LinearLayout controlsContainer = ViewFinder.findChildViewById(view, id);
            if (controlsContainer != null) {
                id = R.id.duration_text;
                TextView durationText = ViewFinder.findChildViewById(view, id);
                if (durationText != null) {
                    id = R.id.footer_container;
                    LinearLayout footerContainer = ViewFinder.findChildViewById(view, id);
                    if (footerContainer != null) {
                        id = R.id.live_quiz;
                        // live_quiz is passed whole to QuestionOptionsBinding.bind, which casts it
                        // to ScrollView.
                        View liveQuiz = ViewFinder.findChildViewById(view, id);
                        if (liveQuiz != null) {
                            QuestionOptionsBinding optionsBinding = QuestionOptionsBinding.bind(liveQuiz);
                            id = R.id.live_quiz_result;
                            View result = ViewFinder.findChildViewById(view, id);
                            if (result != null) {
                                ChatBinding resultBinding = bindResult(result);
                                id = R.id.player_container;
                                LinearLayout playerContainer = ViewFinder.findChildViewById(view, id);
                                if (playerContainer != null) {
                                    id = R.id.player_view;
                                    WebViewPlayerView playerView = ViewFinder.findChildViewById(view, id);
                                    if (playerView != null) {
                                        id = R.id.report_icon;
                                        // report_icon is required like the rest, but the
                                        // constructor has no parameter for it, so it is assigned
                                        // to the binding after construction.
                                        ImageView reportIcon = ViewFinder.findChildViewById(view, id);
                                        if (reportIcon != null) {
                                            id = R.id.thumbnail;
                                            ImageView thumbnail = ViewFinder.findChildViewById(view, id);
                                            if (thumbnail != null) {
                                                id = R.id.title_text;
                                                TextView titleText = ViewFinder.findChildViewById(view, id);
                                                if (titleText != null) {
                                                    id = R.id.toolbar;
                                                    View toolbar = ViewFinder.findChildViewById(view, id);
                                                    if (toolbar != null) {
                                                        // The root is cast to LinearLayout only after every
                                                        // lookup succeeds, so a root of another class throws
                                                        // ClassCastException here rather than the
                                                        // NullPointerException.
                                                        PlayerLayoutBinding2 binding = new PlayerLayoutBinding2((LinearLayout) view,
                                                                playerContainer, chatBinding, optionsBinding, resultBinding,
                                                                footerContainer, thumbnail, titleText, controlsContainer,
                                                                durationText, ToolbarBinding.bindToolbar(toolbar), playerView);
                                                        binding.reportIcon = reportIcon;
                                                        return binding;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the id being checked; for example, a missing player_view yields a message with
        // R.id.player_view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /** Binds the quiz result block (live_quiz_result): its image, score, overview and button. */
    private static ChatBinding bindResult(View result) {
        // Lookups run close_button, overview_text, result_image, score_text, while the constructor
        // takes image, score, overview and then close. With overview_text and score_text both
        // missing, the message names overview_text.
        int id = R.id.close_button;
        Button closeButton = ViewFinder.findChildViewById(result, id);
        if (closeButton != null) {
            id = R.id.overview_text;
            TextView overviewText = ViewFinder.findChildViewById(result, id);
            if (overviewText != null) {
                id = R.id.result_image;
                ImageView resultImage = ViewFinder.findChildViewById(result, id);
                if (resultImage != null) {
                    id = R.id.score_text;
                    TextView scoreText = ViewFinder.findChildViewById(result, id);
                    if (scoreText != null) {
                        // The result view itself is cast to RelativeLayout and becomes the
                        // ChatBinding's first argument.
                        return new ChatBinding((RelativeLayout) result, resultImage, scoreText, overviewText, closeButton);
                    }
                }
            }
        }
        // Propagates out of inflate, so a caller of inflate sees the id inside live_quiz_result
        // rather than live_quiz_result itself.
        throw new NullPointerException("Missing required view with ID: ".concat(result.getResources().getResourceName(id)));
    }
}
