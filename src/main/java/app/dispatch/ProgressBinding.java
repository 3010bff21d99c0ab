/*
 * Holds several unrelated behaviours in one class. Which one applies depends on kind and on the
 * constructor used, and two untyped slots, first and second, hold the collaborators. Built with a
 * session store and a Bundle, b() either works out a Boolean for an update without writing to
 * sessionStore.e (kind 0) or merges the update into the store (any other kind). The array
 * constructor sets kind to 1024 and makes c trim stack traces against that limit. f retries a Play
 * services request after UnsupportedApiCallException, h and e forward encoding to a delegate in
 * second, bind wraps a layout holding a progress bar, and a handles the result of uploading queued
 * rows. Callers must use the method that matches how the instance was built, since each method
 * casts first and second to different types.
 */
package app.dispatch;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.tornevo.dream_classes.R;
import com.google.android.gms.common.api.UnsupportedApiCallException;

import ea.b3_2;
import ea.w6_2;
import ea.y2_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import oc.f0_2;

import rb.j0_2;
import rb.k0_2;
import rb.l0_2;
import rb.m0_2;
import rb.n0_2;
import rb.o0_2;
import rb.u0_2;

public class ProgressBinding implements m3.k_2, y2_2, com.google.android.gms.tasks.Continuation, n0_2, dd.b_2 {
    // Selects which of the merged behaviours an instance provides; the stack trimmer uses it as its size limit.
    public final int kind;
    /**
     * Primary collaborator, whose type depends on the constructor: the session store for b, the
     * strategy array for c, the request for f, the object that wraps bitmaps for encodeBitmap, or
     * the root layout for bind.
     */
    public Object first;
    /**
     * Secondary collaborator: the update Bundle for b, the fallback trimmer for c, the
     * continuation for f, the delegate encoder for h and e, the progress bar for bind, or the
     * upload service for a.
     */
    public Object second;

    @Override
    public Object b() {
        boolean hasIntent = true;
        switch (this.kind) {
            case 0: {
                o0_2 sessionStore = (o0_2) this.first;
                Bundle bundle = (Bundle) this.second;
                // getInt returns 0 when session_id is absent, so 0 is read as no session.
                int sessionId = bundle.getInt("session_id");
                // A zero or unknown id yields TRUE; a known session whose stored status is 6
                // yields FALSE without reading the Bundle's status.
                if (sessionId != 0 && sessionStore.e.containsKey(Integer.valueOf(sessionId))) {
                    l0_2 session = (l0_2) sessionStore.e.get(Integer.valueOf(sessionId));
                    if (session.c.c == 6) {
                        return Boolean.FALSE;
                    }
                    // The status key is built from the pack name taken from the Bundle, and the
                    // result is the negation of u0_2.E on the stored and incoming status.
                    int status = bundle.getInt(lk.z.u("status", o0_2.e(bundle)));
                    return !u0_2.E(session.c.c, status);
                }
                return Boolean.TRUE;
            }
            default: {
                o0_2 sessionStore = (o0_2) this.first;
                Bundle bundle = (Bundle) this.second;
                int sessionId = bundle.getInt("session_id");
                // In this branch a zero id yields FALSE, the opposite of the kind 0 branch.
                if (sessionId == 0) {
                    return Boolean.FALSE;
                }
                if (sessionStore.e.containsKey(Integer.valueOf(sessionId))) {
                    l0_2 session = sessionStore.d(sessionId);
                    int status = bundle.getInt(lk.z.u("status", session.c.a));
                    // When u0_2.E holds for the stored and incoming status, the update is only
                    // logged, and a stored status of 4, 5 or 6 picks one of three calls on
                    // sessionStore.b.b() with the id or the pack name.
                    if (u0_2.E(session.c.c, status)) {
                        o0_2.g.b(3, "Found stale update for session %s with status %d.", new Object[]{Integer.valueOf(sessionId), Integer.valueOf(session.c.c)});
                        k0_2 packState = session.c;
                        String packName = packState.a;
                        int packStatus = packState.c;
                        if (packStatus == 4) {
                            sessionStore.b.b().d(sessionId, packName);
                        } else if (packStatus == 5) {
                            sessionStore.b.b().b(sessionId);
                        } else if (packStatus == 6) {
                            sessionStore.b.b().g(Arrays.asList(packName));
                        }
                    } else {
                        // Otherwise the incoming status is stored first. u0_2.y then decides
                        // between removing the session and passing its pack name to c, or
                        // recording chunk progress.
                        session.c.c = status;
                        if (u0_2.y(status)) {
                            sessionStore.b(sessionId);
                            sessionStore.c.a(session.c.a);
                        } else {
                            for (m0_2 slice : session.c.e) {
                                ArrayList chunkIntents = bundle.getParcelableArrayList(lk.z.w("chunk_intents", session.c.a, slice.a));
                                if (chunkIntents != null) {
                                    // Chunks are marked by position: the intent at index i marks
                                    // chunk i of the slice, and only if the intent and its data
                                    // are non-null; for example, intents [x, null], where x has
                                    // data, mark only chunk 0.
                                    for (int index = 0; index < chunkIntents.size(); index++) {
                                        if (!(chunkIntents.get(index) == null || ((Intent) chunkIntents.get(index)).getData() == null)) {
                                            slice.d.get(index).a = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // An unknown session gets a new record built from the Bundle, and missing
                    // slice ids or chunk lists are read as empty.
                    String packName = o0_2.e(bundle);
                    long packVersion = bundle.getLong(lk.z.u("pack_version", packName));
                    int status = bundle.getInt(lk.z.u("status", packName));
                    long totalBytes = bundle.getLong(lk.z.u("total_bytes_to_download", packName));
                    List<String> sliceIds = bundle.getStringArrayList(lk.z.u("slice_ids", packName));
                    ArrayList<m0_2> slices = new ArrayList<>();
                    if (sliceIds == null) {
                        sliceIds = Collections.emptyList();
                    }
                    for (String sliceId : sliceIds) {
                        List<Intent> chunkIntents = bundle.getParcelableArrayList(lk.z.w("chunk_intents", packName, sliceId));
                        ArrayList<j0_2> chunks = new ArrayList<>();
                        if (chunkIntents == null) {
                            chunkIntents = Collections.emptyList();
                        }
                        for (Intent intent : chunkIntents) {
                            // hasIntent becomes false only for a null intent and is reset to true
                            // after each chunk, so each chunk records its own intent; for example,
                            // intents [x, null, y] give chunks true, false, true.
                            if (intent == null) {
                                hasIntent = false;
                            }
                            chunks.add(new j0_2(hasIntent));
                            hasIntent = true;
                        }
                        String hash = bundle.getString(lk.z.w("uncompressed_hash_sha256", packName, sliceId));
                        long size = bundle.getLong(lk.z.w("uncompressed_size", packName, sliceId));
                        int patchFormat = bundle.getInt(lk.z.w("patch_format", packName, sliceId), 0);
                        // A non-zero patch format takes priority and forces compression format 0;
                        // otherwise the compression format is read, defaulting to 0.
                        if (patchFormat != 0) {
                            slices.add(new m0_2(sliceId, hash, size, chunks, 0, patchFormat));
                        } else {
                            slices.add(new m0_2(sliceId, hash, size, chunks, bundle.getInt(lk.z.w("compression_format", packName, sliceId), 0), 0));
                        }
                        hasIntent = true;
                    }
                    k0_2 packState = new k0_2(packName, packVersion, status, totalBytes, slices);
                    l0_2 session = new l0_2(sessionId, bundle.getInt("app_version_code"), packState);
                    // The record is stored under its id, so later updates for it take the
                    // known-session path.
                    sessionStore.e.put(Integer.valueOf(sessionId), session);
                }
                // Every path except a zero id ends here with TRUE.
                return Boolean.TRUE;
            }
        }
    }

    @Override // dd.b_2
    public StackTraceElement[] c(StackTraceElement[] stackTrace) {
        // Traces at or under the limit are returned unchanged; kind is 1024 when built from a
        // strategy array.
        if (stackTrace.length <= this.kind) {
            return stackTrace;
        }
        // Each strategy is applied to the original trace until one gets it under the limit.
        StackTraceElement[] trimmed = stackTrace;
        // Strategies after the first result within the limit are skipped, but each one that runs
        // gets the untrimmed input, not the previous result; for example, with limit 1024 and a
        // 3000-frame trace, a first result of 2000 frames means the second strategy still trims
        // all 3000.
        for (dd.b_2 strategy : (dd.b_2[]) this.first) {
            if (trimmed.length > this.kind) {
                trimmed = strategy.c(stackTrace);
            }
        }
        // If no strategy reached the limit, the last result is handed to the fallback trimmer in
        // second.
        return trimmed.length > this.kind ? ((dd.a_2) this.second).c(trimmed) : trimmed;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object f(com.google.android.gms.tasks.Task task) {
        // Retries the request with its flag set when the API call is unsupported.
        if (task.o() instanceof UnsupportedApiCallException) {
            oc.b_2 continuation = (oc.g_2) this.second;
            f0_2 request = (f0_2) this.first;
            // The flag is set on the request object itself before continuation.b receives it.
            request.o = true;
            return continuation.b(request);
        }
        // Any other outcome, success or a different failure, returns the original task unchanged.
        return task;
    }

    @Override // m3.k_2
    public m3.c_2 h(m3.h_2 options) {
        // Reports whatever encoding strategy the delegate in second chooses for these options.
        return ((m3.k_2) this.second).h(options);
    }

    @Override // m3.k_2
    public boolean e(Object obj, File file, m3.h_2 options) {
        // The object must be an o3.u_2 whose content is a BitmapDrawable, or the casts below fail.
        return encodeBitmap((o3.u_2) obj, file, options);
    }

    /**
     * Every kind returns first cast to LinearLayout; the switch does not change the result.
     */
    public LinearLayout getContainer() {
        int i = this.kind;
        switch (i) {
            case 1:
                return (LinearLayout) this.first;
            default:
                return (LinearLayout) this.first;
        }
    }

    /**
     * Copies only non-empty strings, so a missing key or "" leaves dest, and any value already
     * under destKey, unchanged.
     */
    public static void copyStringExtra(String sourceKey, String destKey, Bundle source, Bundle dest) {
        String string = source.getString(sourceKey);
        if (!TextUtils.isEmpty(string)) {
            dest.putString(destKey, string);
        }
    }

    public boolean encodeBitmap(o3.u_2 resource, File file, m3.h_2 options) {
        // Takes the Bitmap out of the resource's drawable, wraps it together with first, and lets
        // the delegate in second write it to file; the result is the delegate's return value.
        return ((m3.k_2) this.second).e(new v3.d_2(((BitmapDrawable) resource.get()).getBitmap(), (p3.d_2) this.first), file, options);
    }

    public ProgressBinding(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    public static ProgressBinding bind(View view) {
        ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.B(view, R.id.progressBar);
        // A null lookup result fails binding at once, and the message names the missing id's
        // resource name.
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.progressBar)));
        }
        // The root view goes into first and the progress bar into second, with kind 3.
        return new ProgressBinding((RelativeLayout) view, progressBar, 3);
    }

    /**
     * The byte[] parameter is never read and only selects this overload, which picks kind 1 and so
     * the merging branch of b.
     */
    public ProgressBinding(o0_2 sessionStore, Bundle bundle, byte[] unused) {
        this.kind = 1;
        this.first = sessionStore;
        this.second = bundle;
    }

    /**
     * Kind 0 selects the branch of b that makes no writes to sessionStore.e.
     */
    public ProgressBinding(o0_2 sessionStore, Bundle bundle) {
        this.kind = 0;
        this.first = sessionStore;
        this.second = bundle;
    }

    /**
     * Unlike the three-argument constructor, the objects are stored swapped: obj goes to second
     * and obj2 to first, and the marker only selects this overload.
     */
    public ProgressBinding(Object obj, Object obj2, int i, android.support.v4.media.a_2 marker) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    public ProgressBinding(dd.b_2[] strategies) {
        // Sets the frame limit to 1024 and supplies a new fallback trimmer.
        this.kind = 1024;
        this.first = strategies;
        this.second = new dd.a_2();
    }

    @Override
    public void a(String str, int code, Throwable error, byte[] response, Map map) {
        // The service in second carries all upload state; the finally at the end clears P and
        // calls A on every path, even when an exception escapes.
        w6_2 service = (w6_2) this.second;
        service.a().h();
        service.g();
        try {
            // A null response counts as an empty body, so the logged size is 0.
            byte[] body = response == null ? new byte[0] : response;
            ArrayList arrayList = service.T;
            // The pending ids are taken from T and T is cleared at once; a null T throws
            // NullPointerException before any handling.
            Objects.requireNonNull(arrayList, "null reference");
            service.T = null;
            // Only 200 or 204 with no error counts as success; for example, 200 with an error, or
            // 500, goes to the failure path below.
            if ((code == 200 || code == 204) && error == null) {
                try {
                    // Success stores the current time in E.E and 0 in E.F, the field that the
                    // failure path sets to the current time.
                    service.E.E.b(System.currentTimeMillis());
                    service.E.F.b(0L);
                    service.D();
                    service.b().J.c("Successful upload. Got network response. code, size", Integer.valueOf(code), Integer.valueOf(body.length));
                    ea.i_2 store = service.y;
                    w6_2.I(store);
                    // Q is called before the deletes, m only after every id has been handled, and
                    // R in the finally on every path.
                    store.Q();
                    try {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            Long l = (Long) it.next();
                            try {
                                ea.i_2 queueStore = service.y;
                                w6_2.I(queueStore);
                                long rowId = l.longValue();
                                queueStore.h();
                                queueStore.i();
                                SQLiteDatabase database = queueStore.C();
                                String[] strArr = {String.valueOf(rowId)};
                                try {
                                    // Each id must delete exactly one queue row; any other count
                                    // is turned into an SQLiteException, which is logged and
                                    // rethrown.
                                    if (database.delete("queue", "rowid=?", strArr) != 1) {
                                        throw new SQLiteException("Deleted fewer rows from queue than expected");
                                    }
                                } catch (SQLiteException e) {
                                    queueStore.w.b().B.b("Failed to delete a bundle in a queue table", e);
                                    throw e;
                                }
                            } catch (SQLiteException e2) {
                                // A failed delete is skipped only when the id is also in U;
                                // otherwise it reaches the outer handler, which logs it and sets
                                // K.
                                ArrayList retained = service.U;
                                if (retained == null || !retained.contains(l)) {
                                    throw e2;
                                }
                            }
                        }
                        ea.i_2 commitStore = service.y;
                        w6_2.I(commitStore);
                        commitStore.m();
                    } finally {
                        ea.i_2 endStore = service.y;
                        w6_2.I(endStore);
                        endStore.R();
                    }
                    service.U = null;
                    b3_2 network = service.x;
                    w6_2.I(network);
                    // When network.m() or service.G() is false, V becomes -1 and D runs; otherwise
                    // t() runs.
                    if (!network.m() || !service.G()) {
                        service.V = -1L;
                        service.D();
                    } else {
                        service.t();
                    }
                    // A successful pass resets K to 0, while the database-error path below sets it
                    // to the current elapsedRealtime.
                    service.K = 0L;
                    return;
                } catch (SQLiteException e3) {
                    service.b().B.b("Database error while trying to delete uploaded bundles", e3);
                    service.K = SystemClock.elapsedRealtime();
                    service.b().J.b("Disable upload, time", Long.valueOf(service.K));
                    return;
                }
            }
            service.b().J.c("Network upload failed. Will retry later. code, error", Integer.valueOf(code), error);
            service.E.F.b(System.currentTimeMillis());
            // Statuses 503 and 429 also stamp E.D, on top of the E.F stamp every failure gets.
            if (code == 503 || code == 429) {
                service.E.D.b(System.currentTimeMillis());
            }
            ea.i_2 store = service.y;
            w6_2.I(store);
            // The same id list goes to store.S instead of being deleted.
            store.S(arrayList);
            service.D();
        } finally {
            // Runs after success, failure and escaping exceptions alike.
            service.P = false;
            service.A();
        }
    }
}
