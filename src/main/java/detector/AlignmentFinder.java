/*
 * Holds the state of one search for a QR alignment pattern, whose profile is a white-black-white
 * run of about one module each. A caller scanning rows passes each run triple and its end column
 * to checkCandidate. checkCandidate takes the horizontal centre, confirms it with a vertical pass
 * down that column, and then either merges the result with a nearby earlier candidate or stores it
 * as new. candidates is the only mutable state and only grows during a search, so one instance
 * should serve one window.
 */
package detector;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of one QR alignment-pattern search in a window of the image, which
 * FooterBinding.findAlignment scans row by row: the window, the expected module size and the
 * candidates seen so far. zxing's own finder and AlignmentPattern constructor are not public, so
 * candidates are {@link Candidate} points.
 */
public final class AlignmentFinder {
    public final BitMatrix image;
    public final List<Candidate> candidates = new ArrayList<>();
    public final int startX;
    public final int startY;
    public final int width;
    public final int height;
    public final float moduleSize;
    public final ResultPointCallback callback;

    public AlignmentFinder(BitMatrix image, int startX, int startY, int width, int height, float moduleSize,
                           ResultPointCallback callback) {
        this.image = image;
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.moduleSize = moduleSize;
        this.callback = callback;
    }

    /** A possible alignment pattern centre with the module size measured there. */
    public static final class Candidate extends ResultPoint {
        public final float estimatedModuleSize;

        public Candidate(float x, float y, float estimatedModuleSize) {
            super(x, y);
            this.estimatedModuleSize = estimatedModuleSize;
        }

        /**
         * i is a row (y) and j a column (x). The point must lie within size pixels on both axes,
         * and the sizes must differ by at most 1 or by at most this candidate's own estimate. For
         * example, with an estimate of 4 and size 6 the difference is 2, which is at most 4, so
         * they match.
         */
        boolean aboutEquals(float size, float i, float j) {
            if (Math.abs(i - getY()) <= size && Math.abs(j - getX()) <= size) {
                float sizeDiff = Math.abs(size - estimatedModuleSize);
                return sizeDiff <= 1.0f || sizeDiff <= estimatedModuleSize;
            }
            return false;
        }

        Candidate combineEstimate(float i, float j, float newModuleSize) {
            // Averages position and module size with the new sighting. The result is a fresh
            // Candidate; the stored one in the list is left unchanged.
            return new Candidate((getX() + j) / 2.0f, (getY() + i) / 2.0f, (estimatedModuleSize + newModuleSize) / 2.0f);
        }
    }

    private static float centerFromEnd(int[] stateCount, int end) {
        // end is the index just past the trailing white run, so end - stateCount[2] is just past
        // the black run, and half the black width is subtracted from that. Runs 2,3,2 ending at 20
        // give 20 - 2 - 1.5 = 16.5.
        return (end - stateCount[2]) - stateCount[1] / 2.0f;
    }

    /** Whether each of the white, black and white runs is within half a module of moduleSize. */
    public boolean matchesRatios(int[] stateCount) {
        // A run fails when it is half a module or more away from moduleSize. With moduleSize 4,
        // the limit is 2: a run of 5 passes, and a run of 6 fails.
        float maxVariance = moduleSize / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(moduleSize - stateCount[i]) >= maxVariance) {
                return false;
            }
        }
        return true;
    }

    /**
     * Counts black upward from startI, then white above it, then black downward from startI + 1,
     * then white below. Any run longer than maxCount gives NaN. Running off the top while still in
     * black also gives NaN, as does reaching the bottom edge right after the black run.
     */
    private float crossCheckVertical(int startI, int centerJ, int maxCount, int originalStateCountTotal) {
        int maxI = image.getHeight();
        int[] stateCount = new int[3];
        int i = startI;
        while (i >= 0 && image.get(centerJ, i) && stateCount[1] <= maxCount) {
            stateCount[1]++;
            i--;
        }
        if (i < 0 || stateCount[1] > maxCount) {
            return Float.NaN;
        }
        while (i >= 0 && !image.get(centerJ, i) && stateCount[0] <= maxCount) {
            stateCount[0]++;
            i--;
        }
        if (stateCount[0] > maxCount) {
            return Float.NaN;
        }
        i = startI + 1;
        while (i < maxI && image.get(centerJ, i) && stateCount[1] <= maxCount) {
            stateCount[1]++;
            i++;
        }
        if (i == maxI || stateCount[1] > maxCount) {
            return Float.NaN;
        }
        while (i < maxI && !image.get(centerJ, i) && stateCount[2] <= maxCount) {
            stateCount[2]++;
            i++;
        }
        if (stateCount[2] > maxCount) {
            return Float.NaN;
        }
        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
        // The vertical total must stay within 40% of the horizontal one. With an original total of
        // 12, a difference of 5 gives 25 ≥ 24, which is rejected, while a difference of 4 gives 20
        // < 24, which passes.
        if (5 * Math.abs(stateCountTotal - originalStateCountTotal) >= 2 * originalStateCountTotal) {
            return Float.NaN;
        }
        // i is now just past the lower white run, so centerFromEnd yields the centre row of the
        // black run.
        return matchesRatios(stateCount) ? centerFromEnd(stateCount, i) : Float.NaN;
    }

    /**
     * Checks the run ending at column j of row i vertically. A centre near an earlier candidate
     * is returned merged with it; a new one is added to candidates (and reported to the callback)
     * and null is returned.
     */
    public Candidate checkCandidate(int[] stateCount, int i, int j) {
        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
        float centerJ = centerFromEnd(stateCount, j);
        // A vertical black run is allowed to be up to twice the horizontal black width before the
        // check gives up.
        float centerI = crossCheckVertical(i, (int) centerJ, 2 * stateCount[1], stateCountTotal);
        if (!Float.isNaN(centerI)) {
            // The three runs are taken as one module each, so their total divided by 3 is the
            // module-size estimate.
            float estimatedModuleSize = stateCountTotal / 3.0f;
            for (Candidate center : candidates) {
                if (center.aboutEquals(estimatedModuleSize, centerI, centerJ)) {
                    // The merged point is returned but not added to candidates. Only the first
                    // sighting of a centre is stored.
                    return center.combineEstimate(centerI, centerJ, estimatedModuleSize);
                }
            }
            Candidate point = new Candidate(centerJ, centerI, estimatedModuleSize);
            candidates.add(point);
            if (callback != null) {
                callback.foundPossibleResultPoint(point);
            }
        }
        // Null means either that the vertical check failed or that a new candidate was recorded.
        // Callers cannot tell these two cases apart from the return value.
        return null;
    }
}
