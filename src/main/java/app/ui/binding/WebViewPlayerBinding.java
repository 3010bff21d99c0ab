/*
 * Collects the web player screen's views into one object built from views its creator has already
 * found. Almost every field is copied from a constructor argument. The constructor itself looks up
 * only one more view and stores some views under two names, so code can reach the same view
 * through either field.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.view.WebViewPlayerView;
import com.tornevo.dream_classes.R;

/**
 * Binding of the web video player screen (activity_web_view_player), built by
 * WebViewPlayerActivity from the views it finds. The root is also the screen's container; the
 * player's layout is videoContainer; the full screen button is also its controlButton. The
 * back-to-normal button is found under the root by its id.
 */
public final class WebViewPlayerBinding {
    public final LinearLayout container;
    public final Button attemptQuiz;
    public final RelativeLayout buttonRelativeView;
    public final ImageView backToNormal;
    public final Button downloadButton;
    public final Button downloadButton2;
    public final ImageView fullscreen;
    public final ImageView controlButton;
    public final PinnedLayoutBinding pinnedLayout;
    public final RelativeLayout videoContainer;
    public final TextView timeLeft;
    public final LinearLayout timeLeftLayout;
    public final TextView title;
    /**
     * Whichever ToolbarBinding variant the caller built is stored as is, so which of its fields
     * are set follows that variant.
     */
    public final ToolbarBinding toolbarBinding;
    public final WebViewPlayerView webView;

    public WebViewPlayerBinding(LinearLayout root, Button attemptQuiz, RelativeLayout buttonRelativeView,
                                NestedScrollView buttonsChat, RecyclerView chatList, ImageView download,
                                Button downloadButton, Button downloadButton2, ImageView fullscreen,
                                LinearLayout container, PinnedLayoutBinding pinnedLayout, RelativeLayout playerLayout,
                                TextView timeLeft, LinearLayout timeLeftLayout, TextView title,
                                ToolbarBinding toolbarBinding, WebViewPlayerView webViewPlayerView) {
        this.container = container;
        this.attemptQuiz = attemptQuiz;
        this.buttonRelativeView = buttonRelativeView;
        // backToNormal is looked up under root instead of being passed in; no check or throw
        // follows, so it is null when the layout has no view with that id.
        this.backToNormal = ViewBindings.findChildViewById(root, R.id.backToNormal);
        this.downloadButton = downloadButton;
        this.downloadButton2 = downloadButton2;
        this.fullscreen = fullscreen;
        // fullscreen and controlButton are the same ImageView, so a listener or visibility set
        // through one shows through the other.
        this.controlButton = fullscreen;
        this.pinnedLayout = pinnedLayout;
        this.videoContainer = playerLayout;
        this.timeLeft = timeLeft;
        this.timeLeftLayout = timeLeftLayout;
        this.title = title;
        this.toolbarBinding = toolbarBinding;
        this.webView = webViewPlayerView;
    }
}
