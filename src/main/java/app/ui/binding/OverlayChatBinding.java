/*
 * Holds the overlay chat's views as passed in. There is no inflate or bind, so the caller finds
 * each view and passes it to the constructor, which stores all of them except root.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the overlay chat of the live screen (overlay_chat.xml), built by ExoLiveActivity
 * from the views it finds under the include: the overlay's root is overlayContainer.
 */
public final class OverlayChatBinding {
    public final ImageView closeOverlay;
    public final RelativeLayout overlayContainer;
    public final RecyclerView overlayRecycler;
    public final RelativeLayout commentBoxLayout;
    public final EditText overlayEditText;
    public final Button sendButton;

    /**
     * root is taken but not stored, so no field exposes it. The constructor does not check any
     * view for null.
     */
    public OverlayChatBinding(RelativeLayout root, ImageView closeOverlay, RelativeLayout overlayContainer, RecyclerView overlayRecycler, RelativeLayout commentBoxLayout, EditText overlayEditText, Button sendButton) {
        this.closeOverlay = closeOverlay;
        this.overlayContainer = overlayContainer;
        this.overlayRecycler = overlayRecycler;
        this.commentBoxLayout = commentBoxLayout;
        this.overlayEditText = overlayEditText;
        this.sendButton = sendButton;
    }
}
