/*
 * Supplies a progressive media source with an extractor for each load, always a
 * BundledExtractorsAdapter over the one extractor factory given at construction; the player id
 * passed in plays no part.
 */
package app.home;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;

/**
 * Gives a progressive media source a new extractor over the given extractor set for each
 * loadable. {@code kind} is the variant the player screens ask for (11, the bundled extractors).
 */
public final class DataSourceFactoryWrapper implements ProgressiveMediaExtractor.Factory {
    public final ExtractorsFactory extractorsFactory;
    public final int kind;

    public DataSourceFactoryWrapper(ExtractorsFactory extractorsFactory, int kind) {
        this.extractorsFactory = extractorsFactory;
        this.kind = kind;
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // A new adapter per call, so loads never share extractor state, though they all share the
        // one factory.
        return new BundledExtractorsAdapter(extractorsFactory);
    }
}
