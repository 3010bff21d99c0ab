package app.listeners;

import android.net.Uri;
import android.widget.ProgressBar;

import com.tornevo.core.activity.ExoActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.List;
import java.util.Objects;

/**
 * Multi-interface adapter: action picks the host and payload types for each callback, and a
 * mismatched host or payload throws ClassCastException.
 */
public final class MultiCallbackListener implements
        MaterialSpinner.OnItemSelectedListener,
        r5.b_2,
        w6.a_2.a_3,
        v8.n_2.a_2,
        v8.n_2.b_2,
        hd.c_2 {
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
        // Spinner actions: 0 sets ExoActivity speed, 1 sets the live chat mode, any other value
        // sets StreamingActivity speed.
        switch (action) {
            case 0:
                ExoActivity exoActivity = (ExoActivity) host;
                List<String> speeds = (List<String>) payload;
                String selected = (String) item;
                Objects.requireNonNull(exoActivity);
                // The speed label is split at "x" and its first part parsed, e.g. "1.5x" becomes
                // 1.5f; a label without a number throws NumberFormatException.
                com.google.android.exoplayer2.v_2 selectedSpeed = new com.google.android.exoplayer2.v_2(
                        Float.parseFloat(speeds.get(position).split("x")[0]));
                exoActivity.player.f(selectedSpeed);
                break;
            case 1:
                ExoLiveActivity exoLiveActivity = (ExoLiveActivity) host;
                List<String> chatModes = (List<String>) payload;
                String chatModeSelected = (String) item;
                Objects.requireNonNull(exoLiveActivity);
                // "Self Chat" maps to status "2" and every other option to "1"; loadChatState then
                // applies the new status.
                if (chatModes.get(position).equals("Self Chat")) {
                    exoLiveActivity.chatStatus = "2";
                } else {
                    exoLiveActivity.chatStatus = "1";
                }
                exoLiveActivity.loadChatState();
                break;
            default:
                StreamingActivity streamingActivity = (StreamingActivity) host;
                List<String> speeds2 = (List<String>) payload;
                String selectedSpeed2 = (String) item;
                Objects.requireNonNull(streamingActivity);
                com.google.android.exoplayer2.v_2 pb = new com.google.android.exoplayer2.v_2(
                        Float.parseFloat(speeds2.get(position).split("x")[0]));
                streamingActivity.player.f(pb);
                break;
        }
    }

    @Override
    public void invoke(Object listener) {
        // Player event dispatch: each action forwards the event time and payload to a matching
        // listener method; actions with no case, including 7, go to the default.
        switch (action) {
            case 5:
                a7.b_2.a_2 eventTime5 = (a7.b_2.a_2) host;
                r7.a_2 cues = (r7.a_2) payload;
                ((a7.b_2) listener).n0(eventTime5, cues);
                break;
            case 6:
                a7.b_2.a_2 eventTime6 = (a7.b_2.a_2) host;
                String id = (String) payload;
                ((a7.b_2) listener).q0(eventTime6, id);
                break;
            case 8:
                a7.b_2.a_2 eventTime8 = (a7.b_2.a_2) host;
                com.google.android.exoplayer2.f0_2 error = (com.google.android.exoplayer2.f0_2) payload;
                ((a7.b_2) listener).f1(eventTime8, error);
                break;
            case 9:
                ((a7.b_2) listener).Q0();
                break;
            case 10:
                a7.b_2.a_2 eventTime10 = (a7.b_2.a_2) host;
                com.google.android.exoplayer2.v_2 params = (com.google.android.exoplayer2.v_2) payload;
                ((a7.b_2) listener).Y(eventTime10, params);
                break;
            case 11:
                ((a7.b_2) listener).d1();
                break;
            default:
                // The default case forwards the stats and then makes a second listener call, k1,
                // with no arguments.
                a7.b_2.a_2 eventTime = (a7.b_2.a_2) host;
                w8.n_2 playbackStats = (w8.n_2) payload;
                a7.b_2 l = (a7.b_2) listener;
                l.Z0(eventTime, playbackStats);
                int unused = playbackStats.w;
                l.k1();
                break;
        }
    }

    @Override
    public void b(Throwable error) {
        // PDF load error: the action buttons and the progress bar are hidden and the error view is
        // shown.
        PdfViewerActivity pdfActivity = (PdfViewerActivity) host;
        Uri pdfUri = (Uri) payload;
        Objects.requireNonNull(pdfActivity);
        ol.a_2.b("Uri - %s, onError - %s", pdfUri.toString(), error.toString());
        ((ExtendedFloatingActionButton) pdfActivity.binding.primaryFab).setVisibility(8);
        ((ExtendedFloatingActionButton) pdfActivity.binding.secondaryFab).setVisibility(8);
        ((ExtendedFloatingActionButton) pdfActivity.binding.tertiaryFab).setVisibility(8);
        ((ProgressBar) pdfActivity.binding.progressBar).setVisibility(8);
        // 0 is View.VISIBLE; the 8 values above are View.GONE.
        pdfActivity.binding.errorView.setVisibility(0);
    }

    @Override
    public void a(Object listener, v8.j_2 stats) {
        a7.y_2 exoPlaybackHandler1 = (a7.y_2) host;
        com.google.android.exoplayer2.w_2 player = (com.google.android.exoplayer2.w_2) payload;
        a7.b_2 l = (a7.b_2) listener;
        // Wraps the stats with the host's A value before passing them to the listener together
        // with the player.
        l.d0(player, new a7.b_2.b_3(stats, exoPlaybackHandler1.A));
    }

    @Override
    public Object i() {
        u6.j_2 owner = (u6.j_2) host;
        // Passes the payload iterable to the owner's c field; this callback always returns null.
        owner.c.u((Iterable) payload);
        return null;
    }
}
