package app.dispatch;

import android.app.job.JobParameters;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.PopUpModel;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.e0_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import rb.u0_2;

/**
 * Runs one deferred call chosen by kind, passing argument to target.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                z.e callback = ((CallbackHolder) this.target).callback;
                Collections.emptyList();
                callback.a();
                return;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) this.target;
                List list = (List) this.argument;
                int zeroFlag = MainActivity.zeroFlag;
                // An empty pop-up list shows nothing.
                if (list.size() > 0) {
                    Random random = new Random();
                    if (t4.g_2.K()) {
                        // The logged random index is drawn separately from the one used to pick
                        // the pop-up, so the two can differ.
                        ol.a_2.b("setPopUps : %s", new Object[]{Integer.valueOf(random.nextInt(list.size()))});
                        mainActivity.showPopUp((PopUpModel) list.get(random.nextInt(list.size())));
                        return;
                    } else {
                        ol.a_2.b("setPopUps : %s", new Object[]{((PopUpModel) list.get(0)).toString()});
                        mainActivity.showPopUp((PopUpModel) list.get(0));
                        return;
                    }
                }
                return;
            }
            case 2: {
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                int flag = JobInfoSchedulerService.w;
                // The job is reported finished with no reschedule.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            }
            case 3: {
                com.google.android.exoplayer2.k_2 player = (com.google.android.exoplayer2.k_2) this.target;
                com.google.android.exoplayer2.m_2.d_2 update = (com.google.android.exoplayer2.m_2.d_2) this.argument;
                boolean positionChanged = true;
                // Pending operation count is reduced by the acknowledged amount; the update is
                // applied only once it reaches zero, so partial acknowledgements just accumulate
                // flags.
                int pending = player.H - update.c;
                player.H = pending;
                if (update.d) {
                    player.I = update.e;
                    player.J = true;
                }
                if (update.f) {
                    player.K = update.g;
                }
                if (pending == 0) {
                    e0_2 timeline = update.b.a;
                    // A transition from a non-empty to an empty timeline resets the stored window
                    // index to -1 and position to 0.
                    if (!player.i0.a.r() && timeline.r()) {
                        player.j0 = -1;
                        player.k0 = 0L;
                    }
                    if (!timeline.r()) {
                        List timelines = Arrays.asList(((z6.c0_2) timeline).E);
                        // The per-playlist timelines must match the media holders one to one
                        // before they are assigned by index.
                        u0_2.m(timelines.size() == player.o.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((com.google.android.exoplayer2.k_2.d_2) player.o.get(index)).b = (e0_2) timelines.get(index);
                        }
                    }
                    long position = -9223372036854775807L;
                    if (player.J) {
                        // A same-period, same-position update is not a position discontinuity.
                        if (update.b.b.equals(player.i0.b) && update.b.d == player.i0.r) {
                            positionChanged = false;
                        }
                        if (positionChanged) {
                            // For a real period in a non-empty timeline the position is converted;
                            // otherwise the raw position is used.
                            if (!timeline.r() && !update.b.b.a()) {
                                z6.b0 playbackInfo = update.b;
                                position = player.r0(timeline, playbackInfo.b, playbackInfo.d);
                            } else {
                                position = update.b.d;
                            }
                        }
                    } else {
                        position = -9223372036854775807L;
                        positionChanged = false;
                    }
                    // The seek flag is consumed here so the next update starts without it.
                    player.J = false;
                    player.H0(update.b, 1, player.K, false, positionChanged, player.I, position, -1, false);
                    return;
                }
                return;
            }
            case 4: {
                w8.m_2.a_2 dispatcher = (w8.m_2.a_2) this.target;
                String name = (String) this.argument;
                w8.m_2 listener = dispatcher.b;
                int version = v8.e0_2.a;
                listener.o(name);
                return;
            }
            case 5: {
                w8.m_2.a_2 dispatcher = (w8.m_2.a_2) this.target;
                Exception exception = (Exception) this.argument;
                w8.m_2 listener = dispatcher.b;
                int version = v8.e0_2.a;
                listener.U(exception);
                return;
            }
            case 6: {
                x8.j_2 view = (x8.j_2) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                // The old texture and surface are released only after listeners get the new
                // surface, so nothing is left pointing at a released surface.
                SurfaceTexture oldTexture = view.C;
                Surface oldSurface = view.D;
                Surface surface = new Surface(surfaceTexture);
                view.C = surfaceTexture;
                view.D = surface;
                Iterator<x8.j_2.b_2> it = view.w.iterator();
                while (it.hasNext()) {
                    it.next().b(surface);
                }
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                    return;
                }
                return;
            }
            case 7:
                ((hd.c_2.a_2) this.target).onError((String) this.argument);
                return;
            default: {
                qg.k_2 dispatcher = (qg.k_2) this.target;
                String videoId = (String) this.argument;
                Iterator<rg.d_2> it = dispatcher.a.getListeners().iterator();
                while (it.hasNext()) {
                    it.next().V1(dispatcher.a.getInstance(), videoId);
                }
                return;
            }
        }
    }

    public TaskRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }
}
