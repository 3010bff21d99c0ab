/*
 * A zero-argument Kotlin function object whose invoke builds a new SocialHelpDiffCallback on every
 * call, and INSTANCE lets callers share one factory.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the diff callback of {@link SocialHelpAdapter} to its lazy value.
 */
public final class SocialHelpDiffFactory extends Lambda implements Function0 {
    public static final SocialHelpDiffFactory INSTANCE = new SocialHelpDiffFactory();

    public SocialHelpDiffFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SocialHelpDiffCallback();
    }
}
