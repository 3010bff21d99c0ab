/*
 * Bundles several one-shot callbacks into one Runnable. The constructor stores a kind, a target
 * and an optional argument, and run casts both to the types the chosen case needs and forwards the
 * call. The cases invoke a stored callback, pass a category and context to Amplify, notify
 * ExoPlayer audio, video or DRM listeners, apply a seek map to a media period, add a provider to a
 * pending set under its lock, or tell every listener of a player about a quality or rate change.
 * Any kind above 7 falls to the rate-change case.
 */
package app.dispatch;

import android.content.Context;

import com.amplifyframework.core.Amplify;
import com.amplifyframework.core.category.Category;

import java.util.ArrayList;
import java.util.Iterator;

import com.google.android.exoplayer2.util.Util;

public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the case in run; values 0 through 7 have their own case and every other value takes
     * the default.
     */
    public final int kind;
    public final Object target;
    /**
     * Second operand of the call; case 0 ignores it and case 3 treats it as the listener rather
     * than the target.
     */
    public final Object argument;

    @Override
    public final void run() {
        int i = this.kind;
        boolean durationUnset = false;
        switch (i) {
            case 0: {
                // Reads the callback from the holder in target and invokes it with no arguments.
                z.e callback = ((CallbackHolder) this.target).callback;
                new ArrayList<>(0);
                callback.a();
                return;
            }
            case 1:
                // target must be an Amplify Category and argument a Context, or the casts fail
                // before the call.
                Amplify.a((Category) this.target, (Context) this.argument);
                return;
            case 2: {
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher dispatcher = (com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) this.target;
                c7.e counters = (c7.e) this.argument;
                com.google.android.exoplayer2.audio.AudioRendererEventListener listener = dispatcher.b;
                int version = Util.a;
                // The counters go to the listener held in the dispatcher's b field.
                listener.a0(counters);
                return;
            }
            case 3: {
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher entry = (com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) this.target;
                ((com.google.android.exoplayer2.drm.DrmSessionEventListener) this.argument).h(entry.a, entry.b);
                return;
            }
            case 4: {
                b8.u_2 mediaPeriod = (b8.u_2) this.target;
                com.google.android.exoplayer2.extractor.SeekMap seekMap = (com.google.android.exoplayer2.extractor.SeekMap) this.argument;
                // U keeps the real seek map when N is null and otherwise gets an unseekable map
                // built with -9223372036854775807L, which is Long.MIN_VALUE + 1, the same value
                // the check below compares i() against.
                mediaPeriod.U = mediaPeriod.N == null ? seekMap : new com.google.android.exoplayer2.extractor.SeekMap.Unseekable(-9223372036854775807L);
                mediaPeriod.V = seekMap.i();
                // durationUnset is true only when b0 is false and i() returns that value; for
                // example, b0 false with such an i() gives W true and X 7, and any other case
                // gives W false and X 1.
                if (!mediaPeriod.b0 && seekMap.i() == -9223372036854775807L) {
                    durationUnset = true;
                }
                mediaPeriod.W = durationUnset;
                mediaPeriod.X = durationUnset ? 7 : 1;
                ((com.google.android.exoplayer2.source.ProgressiveMediaSource) mediaPeriod.C).w(mediaPeriod.V, seekMap.d(), mediaPeriod.W);
                // x() is called only while R is false.
                if (!mediaPeriod.R) {
                    mediaPeriod.x();
                    return;
                }
                return;
            }
            case 5: {
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher dispatcher = (com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) this.target;
                c7.e counters = (c7.e) this.argument;
                com.google.android.exoplayer2.video.VideoRendererEventListener listener = dispatcher.b;
                int version = Util.a;
                listener.G(counters);
                return;
            }
            case 6: {
                qc.o_2 pendingSet = (qc.o_2) this.target;
                ge.b_2 provider = (ge.b_2) this.argument;
                // Locking on the set makes the test of b and the add to a or b one step for every
                // thread that synchronizes on the same object.
                synchronized (pendingSet) {
                    // While b is null the provider itself is queued in a; once b exists, the value
                    // from provider.get() is added to b instead.
                    if (pendingSet.b == null) {
                        pendingSet.a.add(provider);
                    } else {
                        pendingSet.b.add(provider.get());
                    }
                }
                return;
            }
            case 7: {
                qg.k_2 dispatcher = (qg.k_2) this.target;
                qg.a_2 playbackQuality = (qg.a_2) this.argument;
                // Each listener is called with the instance from getInstance() and the quality, in
                // the list's iteration order.
                Iterator<rg.d_2> it = dispatcher.a.getListeners().iterator();
                while (it.hasNext()) {
                    it.next().n4(dispatcher.a.getInstance(), playbackQuality);
                }
                return;
            }
            default: {
                // Same walk over the listeners as case 7, but each one gets j0 with the rate.
                qg.k_2 dispatcher = (qg.k_2) this.target;
                qg.b_2 playbackRate = (qg.b_2) this.argument;
                Iterator<rg.d_2> it = dispatcher.a.getListeners().iterator();
                while (it.hasNext()) {
                    it.next().j0(dispatcher.a.getInstance(), playbackRate);
                }
                return;
            }
        }
    }

    /**
     * Argument order is target, argument, kind.
     */
    public DispatchRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }
}
