/*
 * Stateless, so the single shared INSTANCE serves every stream; "a  b" split on spaces gives "a",
 * "", "b", and the filter keeps "a" and "b".
 */
package app.helpers;

import java.util.function.Predicate;

/**
 * Keeps the non-empty words of a split title.
 */
public final class WordFilter implements Predicate<String> {
    public static final WordFilter INSTANCE = new WordFilter();

    @Override
    public boolean test(String word) {
        return !word.isEmpty();
    }
}
