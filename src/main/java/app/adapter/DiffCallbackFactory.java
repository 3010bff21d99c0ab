/*
 * A Kotlin Function0 whose invoke builds a new StringDiffCallback, used as the supplier of a lazy
 * value.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the diff callback of {@link ExamNameAdapter} to its lazy value.
 */
public final class DiffCallbackFactory extends Lambda implements Function0 {
    /**
     * One shared instance is enough, because the factory holds no state.
     */
    public static final DiffCallbackFactory INSTANCE = new DiffCallbackFactory();

    public DiffCallbackFactory() {
        // Zero is the arity of this Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        // Returns a new callback on each call; the lazy value keeps the first one.
        return new StringDiffCallback();
    }
}
