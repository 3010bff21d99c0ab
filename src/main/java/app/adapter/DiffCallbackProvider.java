/*
 * A Kotlin Function0 that returns a new SocialLinksDiffCallback each time it is invoked, for use
 * as the supplier of a lazy value.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the diff callback of {@link SocialLinksAdapter} to its lazy value.
 */
public final class DiffCallbackProvider extends Lambda implements Function0 {
    /**
     * A single stateless instance shared by every caller.
     */
    public static final DiffCallbackProvider INSTANCE = new DiffCallbackProvider();

    public DiffCallbackProvider() {
        // Declares an arity of zero, which matches Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each call returns a fresh callback object.
        return new SocialLinksDiffCallback();
    }
}
