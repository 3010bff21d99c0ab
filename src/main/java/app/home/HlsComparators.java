/*
 * Holds key extractors for ordering HLS renditions. byResolution reads getRes, so an ascending
 * sort puts the lowest height first.
 */
package app.home;

import com.tornevo.core.model.HlsQualityModel;

import java.util.function.Function;

/**
 * Sort keys of HLS renditions.
 */
public final class HlsComparators {
    /** The rendition's height in pixels. */
    public static final Function<HlsQualityModel, Integer> byResolution = HlsQualityModel::getRes;

    private HlsComparators() {
    }
}
