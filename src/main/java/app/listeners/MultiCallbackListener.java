/*
 * Serves as both a MaterialSpinner selection listener and a PDF viewer error listener, casting the
 * Object host and payload according to action. For spinner selections, action 0 and the default
 * branch parse a playback speed from the chosen label and apply it to the host's player. Action 1
 * maps the chosen chat mode to chatStatus and reloads the chat state. onError ignores action and
 * always treats host as PdfViewerActivity and payload as the document Uri. A host or payload of
 * the wrong type throws ClassCastException when the callback fires.
 */
package app.listeners;

import android.net.Uri;
import android.widget.ProgressBar;
import android.view.View;

import com.tornevo.core.activity.ExoActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.List;
import java.util.Objects;
import timber.log.Timber;
import com.google.android.exoplayer2.PlaybackParameters;

public final class MultiCallbackListener implements
        MaterialSpinner.OnItemSelectedListener,
        com.github.barteksc.pdfviewer.listener.OnErrorListener {
    public final Object host;
    public final Object payload;
    public final int action;

    public MultiCallbackListener(Object host, Object payload, int action) {
        this.action = action;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public void onItemSelected(MaterialSpinner parent, int position, long id, Object item) {
        switch (action) {
            case 0:
                ExoActivity exoActivity = (ExoActivity) host;
                // The payload must be the list of labels backing the spinner, in the same order.
                // The label is read from it by position, and item is not used.
                List<String> speeds = (List<String>) payload;
                String selected = (String) item;
                Objects.requireNonNull(exoActivity);
                // Takes the text before the first "x". For example, "1.5x" gives "1.5" and then
                // 1.5f, while a label with no leading number, such as "Normal", throws
                // NumberFormatException.
                PlaybackParameters selectedSpeed = new PlaybackParameters(
                        Float.parseFloat(speeds.get(position).split("x")[0]));
                exoActivity.player.setPlaybackParameters(selectedSpeed);
                break;
            case 1:
                ExoLiveActivity exoLiveActivity = (ExoLiveActivity) host;
                List<String> chatModes = (List<String>) payload;
                String chatModeSelected = (String) item;
                Objects.requireNonNull(exoLiveActivity);
                // An exact, case-sensitive match on "Self Chat" sets "2". Every other label sets
                // "1".
                if (chatModes.get(position).equals("Self Chat")) {
                    exoLiveActivity.chatStatus = "2";
                } else {
                    exoLiveActivity.chatStatus = "1";
                }
                // Runs after chatStatus is assigned so the reload sees the new mode.
                exoLiveActivity.loadChatState();
                break;
            default:
                StreamingActivity streamingActivity = (StreamingActivity) host;
                List<String> speeds2 = (List<String>) payload;
                String selectedSpeed2 = (String) item;
                Objects.requireNonNull(streamingActivity);
                // Same parse as action 0. For example, "0.75x" gives a speed of 0.75f.
                PlaybackParameters pb = new PlaybackParameters(
                        Float.parseFloat(speeds2.get(position).split("x")[0]));
                streamingActivity.player.setPlaybackParameters(pb);
                break;
        }
    }

    @Override
    public void onError(Throwable error) {
        PdfViewerActivity pdfActivity = (PdfViewerActivity) host;
        Uri pdfUri = (Uri) payload;
        Objects.requireNonNull(pdfActivity);
        // Logs the Uri and the error, then hides the three action buttons and the progress bar so
        // only the error view is left on screen.
        Timber.d("Uri - %s, onError - %s", pdfUri.toString(), error.toString());
        ((ExtendedFloatingActionButton) pdfActivity.binding.primaryFab).setVisibility(View.GONE);
        ((ExtendedFloatingActionButton) pdfActivity.binding.secondaryFab).setVisibility(View.GONE);
        ((ExtendedFloatingActionButton) pdfActivity.binding.tertiaryFab).setVisibility(View.GONE);
        ((ProgressBar) pdfActivity.binding.progressBar).setVisibility(View.GONE);
        pdfActivity.binding.errorView.setVisibility(View.VISIBLE);
    }
}
