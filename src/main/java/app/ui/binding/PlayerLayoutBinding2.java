package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevo.core.view.WebViewPlayerView;

import app.ui.binding.ToolbarBinding;

/**
 * Groups a YouTube player view with nested bindings for the chat, question options, header and
 * toolbar.
 */
public final class PlayerLayoutBinding2 {
    public final LinearLayout playerContainer;
    public final ChatLayoutBinding questionBinding;
    public final QuestionOptionsBinding optionsBinding;
    public final ChatBinding headerBinding;
    public final LinearLayout footerContainer;
    public final ImageView thumbnail;
    public final TextView titleText;
    public final LinearLayout controlsContainer;
    public final TextView durationText;
    public final ToolbarBinding pageBinding;
    public final WebViewPlayerView playerView;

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
    }
}
