/*
 * Static helpers that hand drawable loading to the AndroidX compat classes, plus a per-thread
 * TypedValue holder. The holder starts empty on every thread, so get() returns null until that
 * thread calls set.
 */
package app.resources;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * Drawable lookup that works on every supported version, with the scratch TypedValue of the
 * calling thread.
 */
public final class ResourceLoader {
    /** A TypedValue per thread, for resource lookups; the three names are the same holder. */
    public static final ThreadLocal<TypedValue> tempValue = new ThreadLocal<>();
    public static final ThreadLocal<TypedValue> typedValue = tempValue;
    public static final ThreadLocal<TypedValue> typedValues = tempValue;

    private ResourceLoader() {
    }

    /** The drawable {@code id} styled for the context's theme. */
    public static Drawable getDrawable(Context context, int id) {
        // As with ContextCompat, an unknown id throws Resources.NotFoundException rather than
        // returning null.
        return ContextCompat.getDrawable(context, id);
    }

    /** Drawable lookup with an explicit theme. */
    public static class DrawableLoader {
        public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
            // A null theme loads the drawable without applying any theme attributes.
            return ResourcesCompat.getDrawable(resources, id, theme);
        }
    }

    /** See {@link DrawableLoader}. */
    public static final class Loader extends DrawableLoader {
    }
}
