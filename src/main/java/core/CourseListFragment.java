/*
 * Holds only static state: a provider Uri, an invalidation flag, the values map, four typed
 * caches, a version object and the read-ahead prefixes. Callers share all of it across the
 * process.
 */
package core;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Cache of the Google services settings read through the settings content provider (the
 * settings lookup in FooterBinding): the values read so far by key, typed caches, and a version
 * that changes whenever the provider reports a change.
 */
public final class CourseListFragment {

    /** The Google services settings provider. */
    public static final Uri contentUri = Uri.parse("content://com.google.android.gsf.gservices");

    /** Set by the provider's observer when the settings changed. */
    public static final AtomicBoolean invalidated = new AtomicBoolean();

    /** Values read so far; null until the first lookup registers the observer. */
    public static HashMap<String, String> values;

    /**
     * Each typed cache maps a key to one value of its type and sits alongside the raw strings kept
     * in values.
     */
    public static final HashMap<String, Boolean> booleanCache = new HashMap<>();

    public static final HashMap<String, Integer> intCache = new HashMap<>();

    public static final HashMap<String, Long> longCache = new HashMap<>();

    public static final HashMap<String, Float> floatCache = new HashMap<>();

    /** Replaced on every invalidation, so a lookup started before it does not cache its result. */
    public static Object version;

    /** Key prefixes read ahead in bulk. */
    public static String[] keys = new String[0];

    /**
     * The private constructor stops other classes from creating instances, so all access goes
     * through the static fields.
     */
    private CourseListFragment() {
    }
}
