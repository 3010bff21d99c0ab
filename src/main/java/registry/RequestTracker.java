/*
 * A single public map keyed by android.util.Pair. Pair's equals and hashCode compare both strings,
 * so two pairs holding the same strings find the same entry.
 */
package registry;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

/**
 * The requests in progress, by the key pair they were started for, so that a second request for
 * the same pair joins the first; an entry is removed when its request finishes.
 */
public final class RequestTracker {
    public final Map<Pair<String, String>, Object> active = new HashMap<>();
}
