/*
 * A Kotlin zero-argument function whose invoke builds a new TileDiffCallback on every call.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the diff callback of {@link HomeGridAdapter} to its lazy value.
 */
public final class TileDiffFactory extends Lambda implements Function0 {
    public static final TileDiffFactory INSTANCE = new TileDiffFactory();

    public TileDiffFactory() {
        // Lambda takes the function's arity, and 0 matches Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        return new TileDiffCallback();
    }
}
