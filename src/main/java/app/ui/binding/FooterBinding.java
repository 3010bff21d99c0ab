/*
 * Acts as a tagged multi-role object: kind records which constructor built it, and each group of
 * methods reinterprets the two untyped slots owner and data, so a method only works on an instance
 * whose constructor put the matching types there and otherwise fails with ClassCastException.
 * Kind-13 instances keep a ModulusField in owner and a coefficient array, highest degree first, in
 * data; they form polynomials whose arithmetic reduces coefficients modulo 929 and returns new
 * instances. Instances with a BitMatrix in owner measure black and white runs along lines and
 * search a window for an alignment pattern. Other instances resolve string resources by name, read
 * and cache settings from a content provider, drop a tracked request, or register a callback.
 */
package app.ui.binding;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import barcode.ModulusField;

import com.tornevo.dream_classes.R;
import com.google.zxing.NotFoundException;

import core.Callback;
import core.CourseListFragment;
import core.ListenerHost;
import core.OfflineTestFormFragment;
import core.SettingReader;
import core.SettingsObserver;

import detector.AlignmentFinder;
import com.google.zxing.qrcode.detector.AlignmentPattern;

import events.DataSource;

import com.google.zxing.ResultPointCallback;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

import java.util.Collections;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import registry.RequestTracker;
import store.DataStore;
import tasks.TaskHandler;
import tasks.TaskResult;
import com.google.zxing.common.detector.MathUtils;
import app.util.ViewFinder;

public final class FooterBinding implements ListenerHost, SettingReader, TaskHandler {
    public final int kind;
    public Object data;
    public Object owner;

    /**
     * Kind 8: data keeps the DataSource and owner stays null.
     */
    public FooterBinding(DataSource view) {
        this.kind = 8;
        this.data = view;
    }

    /**
     * Builds a kind-3 instance with the root cast to RelativeLayout as owner and the
     * email_watermark TextView as data, which the three-argument constructor also copies into the
     * named view fields.
     */
    public static FooterBinding bind(View view) {
        TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.email_watermark);
        if (textView != null) {
            return new FooterBinding((Object) (RelativeLayout) view, (Object) textView, 3);
        }
        // Reached only when the watermark child is absent; the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.email_watermark)));
    }

    /**
     * Whatever the kind, obj2 goes into data and into all three named view fields, so
     * watermarkText, button and title all refer to the same object.
     */
    public FooterBinding(Object obj, Object obj2, int i) {
        this.kind = i;
        this.owner = obj;
        this.data = obj2;
        this.button = obj2;
        this.title = obj2;
        this.watermarkText = obj2;
    }

    /** The watermark text (kind 3, from {@link #bind}): the view stored as data. */
    public Object watermarkText;

    /** The row's button (kind 2, the HLS quality row): the view stored as data. */
    public Object button;

    /** The row's title (kind 1, the developer-option row): the view stored as data. */
    public Object title;

    /**
     * The Void parameter only separates this overload from the three-argument one. Here the order
     * is reversed: the first argument goes to data and the second to owner, and the named view
     * fields stay null.
     */
    public FooterBinding(Object obj, Object obj2, int i, Void marker) {
        this.kind = i;
        this.data = obj;
        this.owner = obj2;
    }

    /**
     * Kind 4: a null context throws NullPointerException with the message null reference. data
     * becomes the package name that owns a known string resource, and getStringByName passes it to
     * getIdentifier as the package to search.
     */
    public FooterBinding(Context context) {
        this.kind = 4;
        Objects.requireNonNull(context, "null reference");
        Resources resources = context.getResources();
        this.owner = resources;
        this.data = resources.getResourcePackageName(com.razorpay.R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Kind 10: requires the first list to be exactly one shorter than the second. For example,
     * sizes 3 and 4 are accepted, while 3 and 3 throw IllegalArgumentException before either slot
     * is set.
     */
    public FooterBinding(List list, List list2) {
        this.kind = 10;
        if (list.size() == list2.size() - 1) {
            this.owner = list;
            this.data = list2;
            return;
        }
        throw new IllegalArgumentException("Number of posts need to be n-1 for n hashes in CompoundHash");
    }

    /**
     * Kind 13: an empty array throws IllegalArgumentException. An array of length 1, or one whose
     * first entry is non-zero, is stored as given without copying. Afterwards data[0] is non-zero
     * unless the polynomial is the single-entry {0}, which is what isZero relies on.
     */
    public FooterBinding(ModulusField field, int[] coefficients) {
        this.kind = 13;
        if (coefficients.length != 0) {
            this.owner = field;
            int length = coefficients.length;
            if (length <= 1 || coefficients[0] != 0) {
                this.data = coefficients;
                return;
            }
            // Leading zero coefficients are dropped
            int firstNonZero = 1;
            // firstNonZero stops at the first non-zero entry. For {0,0,5,7} it reaches 2 and the
            // copy keeps {5,7}; for {0,0,0} it reaches the length and the result is {0}.
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.data = new int[]{0};
                return;
            }
            int[] trimmed = new int[(length - firstNonZero)];
            this.data = trimmed;
            System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmed.length);
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Kind 14: only owner is set here, and findAlignment later passes whatever data holds to
     * AlignmentFinder as its callback.
     */
    public FooterBinding(BitMatrix grid) {
        this.kind = 14;
        this.owner = grid;
    }

    /**
     * Kind 12: data is a synchronized HashMap, so individual calls on it are serialized across
     * threads.
     */
    public FooterBinding(DataStore store) {
        this.kind = 12;
        this.data = Collections.synchronizedMap(new HashMap());
        this.owner = store;
    }

    @Override
    public final FragmentCourseTestSeriesBinding addListener(Callback callback) {
        ((FragmentCourseTestSeriesBinding) this.owner).register((String) this.data, callback);
        return (FragmentCourseTestSeriesBinding) this.owner;
    }

    public final int coefficient(int degree) {
        int[] coefficients = (int[]) this.data;
        // Coefficients are stored highest degree first, so degree d sits at index length-1-d. For
        // {5,7}, coefficient(0) is 7 and coefficient(1) is 5; a degree above degree() throws
        // ArrayIndexOutOfBoundsException.
        return coefficients[(coefficients.length - 1) - degree];
    }

    public final int degree() {
        return ((int[]) this.data).length - 1;
    }

    public final FooterBinding add(FooterBinding qrCode) {
        // Both operands must share an equal field, otherwise IllegalArgumentException. If either
        // operand is zero, the other instance is returned itself rather than a copy.
        if (((ModulusField) this.owner).equals((ModulusField) qrCode.owner)) {
            if (isZero()) {
                return qrCode;
            }
            if (qrCode.isZero()) {
                return this;
            }
            int[] smaller = (int[]) this.data;
            int[] larger = (int[]) qrCode.data;
            if (smaller.length > larger.length) {
                int[] swap = larger;
                larger = smaller;
                smaller = swap;
            }
            int[] sum = new int[larger.length];
            int lengthDiff = larger.length - smaller.length;
            // Aligns the low-order ends: the extra high-order terms of the longer array are
            // copied, and the overlap is summed. For example, {5,7} plus {1,2,928} gives
            // lengthDiff 1 and sum {1, 7, (7+928)%929=6}.
            System.arraycopy(larger, 0, sum, 0, lengthDiff);
            for (int i = lengthDiff; i < larger.length; i++) {
                ModulusField field = (ModulusField) this.owner;
                int value = smaller[i - lengthDiff];
                Objects.requireNonNull(field);
                sum[i] = (value + larger[i]) % 929;
            }
            // Passing through the constructor trims any leading zero that cancellation creates.
            // For example, {1,2} plus {928,3} yields {0,5}, which is stored as {5}.
            return new FooterBinding((ModulusField) this.owner, sum);
        }
        throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
    }

    /**
     * Measures the run pattern from each point toward the other and divides the two lengths
     * together by 14. If one direction returns NaN, only the other length is used, divided by 7.
     * For example, runs of 70 and 84 give 154/14 = 11.
     */
    public final float estimateModuleSize(ResultPoint from, ResultPoint to) {
        float forward = measureBlackRunBothWays((int) from.getX(), (int) from.getY(), (int) to.getX(), (int) to.getY());
        float backward = measureBlackRunBothWays((int) to.getX(), (int) to.getY(), (int) from.getX(), (int) from.getY());
        if (Float.isNaN(forward)) {
            return backward / 7.0F;
        }
        if (Float.isNaN(backward)) {
            return forward / 7.0F;
        }
        return (forward + backward) / 14.0F;
    }

    public final int evaluateAt(int point) {
        // Point 0 needs only the constant term, and point 1 only the sum of all coefficients, so
        // both skip field multiplication.
        if (point == 0) {
            return coefficient(0);
        }
        if (point == 1) {
            int[] coefficients = (int[]) this.data;
            int sum = 0;
            for (int coefficient : coefficients) {
                Objects.requireNonNull((ModulusField) this.owner);
                sum = (sum + coefficient) % 929;
            }
            return sum;
        }
        // Horner's scheme
        int[] coefficients = (int[]) this.data;
        // Each step multiplies the running result by point through the field and adds the next
        // coefficient modulo 929. For {2,3} at point 5, the loop runs once and computes
        // field.multiply(5,2)+3 reduced modulo 929.
        int result = coefficients[0];
        for (int i = 1; i < coefficients.length; i++) {
            ModulusField field = (ModulusField) this.owner;
            int value = field.multiply(point, result) + coefficients[i];
            Objects.requireNonNull(field);
            result = value % 929;
        }
        return result;
    }

    public final boolean isZero() {
        // Reading only the leading entry is enough because the constructor trims leading zeros, so
        // only {0} can start with zero.
        return ((int[]) this.data)[0] == 0;
    }

    public final ResultPoint findAlignment(float moduleSize, int estAlignmentX, int estAlignmentY, float allowanceFactor) throws NotFoundException {
        // The search window is the estimate plus or minus allowance pixels, clipped to the image.
        // For example, a module size of 4 and a factor of 4 give an allowance of 16, so an
        // estimate at x=10 yields left 0 and a right edge of min(width-1, 26).
        int allowance = (int) (allowanceFactor * moduleSize);
        int left = Math.max(0, estAlignmentX - allowance);
        int searchWidth = Math.min(((BitMatrix) this.owner).getWidth() - 1, estAlignmentX + allowance) - left;
        // The window must span at least three module sizes in each direction; otherwise
        // NotFoundException is thrown without scanning.
        if (searchWidth >= 3.0f * moduleSize) {
            int top = Math.max(0, estAlignmentY - allowance);
            int searchHeight = Math.min(((BitMatrix) this.owner).getHeight() - 1, allowance + estAlignmentY) - top;
            if (searchHeight >= 3.0f * moduleSize) {
                AlignmentFinder finder = new AlignmentFinder((BitMatrix) this.owner, left, top, searchWidth, searchHeight, moduleSize, (ResultPointCallback) this.data);
                int startX = finder.startX;
                int height = finder.height;
                int endX = finder.width + startX;
                int middleY = finder.startY + (height / 2);
                int[] stateCount = new int[3];
                for (int step = 0; step < height; step++) {
                    // Rows are scanned alternately below and above the middle
                    int offset = (step & 1) == 0 ? (step + 1) / 2 : -((step + 1) / 2);
                    stateCount[0] = 0;
                    stateCount[1] = 0;
                    stateCount[2] = 0;
                    int column = startX;
                    // Skips leading white pixels so that counting starts on a black pixel; a run
                    // cut off by the window edge is not measured.
                    while (column < endX && !finder.image.get(column, middleY + offset)) {
                        column++;
                    }
                    // stateCount holds the lengths of a white, black, white run triple, and state
                    // is the index being counted. Because the scan starts on black, the first
                    // pixel moves state from 0 to 1 and leaves stateCount[0] at 0.
                    int state = 0;
                    while (column < endX) {
                        if (finder.image.get(column, middleY + offset)) {
                            if (state == 1) {
                                stateCount[1] = stateCount[1] + 1;
                            } else if (state == 2) {
                                // A black pixel after the second white run closes a triple. If its
                                // proportions match, the candidate is checked with this column as
                                // the triple's end, and a confirmed point is returned immediately.
                                if (finder.matchesRatios(stateCount)) {
                                    ResultPoint mark = finder.checkCandidate(stateCount, middleY + offset, column);
                                    if (mark != null) {
                                        return mark;
                                    }
                                }
                                // The trailing white run becomes the new leading run and the
                                // current black pixel starts a black run of 1, so overlapping
                                // triples along the row are all tested.
                                stateCount[0] = stateCount[2];
                                stateCount[1] = 1;
                                stateCount[2] = 0;
                                state = 1;
                            } else {
                                state++;
                                stateCount[state] = stateCount[state] + 1;
                            }
                        } else {
                            if (state == 1) {
                                state++;
                            }
                            stateCount[state] = stateCount[state] + 1;
                        }
                        column++;
                    }
                    // A triple still open at the row's end is checked with endX as its end.
                    if (finder.matchesRatios(stateCount)) {
                        ResultPoint mark = finder.checkCandidate(stateCount, middleY + offset, endX);
                        if (mark != null) {
                            return mark;
                        }
                    }
                }
                // When no row yields a confirmed point, the first entry stored in
                // finder.candidates is returned instead; only an empty list leads to
                // NotFoundException.
                if (!finder.candidates.isEmpty()) {
                    return (ResultPoint) finder.candidates.get(0);
                }
                throw NotFoundException.getNotFoundInstance();
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    public final String getStringByName(String name) {
        // getIdentifier returns 0 when no string of that name exists in the package held in data,
        // and this method then returns null instead of throwing.
        int identifier = ((Resources) this.owner).getIdentifier(name, "string", (String) this.data);
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.owner).getString(identifier);
    }

    public final FooterBinding raise(int factor) {
        if (factor == 0) {
            // Factor 0 returns the field's shared zero instance, and factor 1 returns this
            // instance unchanged.
            return ((ModulusField) this.owner).zero;
        }
        if (factor == 1) {
            return this;
        }
        int length = ((int[]) this.data).length;
        int[] product = new int[length];
        for (int i = 0; i < length; i++) {
            // Every coefficient is multiplied by the same factor through the field, and the
            // constructor call then re-trims any leading zero.
            product[i] = ((ModulusField) this.owner).multiply(((int[]) this.data)[i], factor);
        }
        return new FooterBinding((ModulusField) this.owner, product);
    }

    public final FooterBinding multiply(FooterBinding qrCode) {
        if (((ModulusField) this.owner).equals((ModulusField) qrCode.owner)) {
            if (isZero() || qrCode.isZero()) {
                // A zero operand yields the field's shared zero instance without allocating.
                return ((ModulusField) this.owner).zero;
            }
            int[] own = (int[]) this.data;
            int length = own.length;
            int[] other = (int[]) qrCode.data;
            int length2 = other.length;
            // Schoolbook convolution: term i of this and term j of the other accumulate into index
            // i+j. For {1,2} times {3,4} the product has length 3, holding 1·3, then 1·4+2·3, then
            // 2·4, each computed through the field and reduced modulo 929.
            int[] product = new int[((length + length2) - 1)];
            for (int i = 0; i < length; i++) {
                int coefficient = own[i];
                for (int j = 0; j < length2; j++) {
                    ModulusField field = (ModulusField) this.owner;
                    int value = field.multiply(coefficient, other[j]) + product[i + j];
                    Objects.requireNonNull(field);
                    product[i + j] = value % 929;
                }
            }
            return new FooterBinding((ModulusField) this.owner, product);
        }
        throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
    }

    public final FooterBinding negate() {
        int length = ((int[]) this.data).length;
        int[] negated = new int[length];
        for (int i = 0; i < length; i++) {
            ModulusField field = (ModulusField) this.owner;
            int coefficient = ((int[]) this.data)[i];
            Objects.requireNonNull(field);
            // Uses (929 - c) % 929, so 0 stays 0 and, for example, 5 becomes 924; since only zero
            // maps to zero, a non-zero leading coefficient stays non-zero.
            negated[i] = (929 - coefficient) % 929;
        }
        return new FooterBinding((ModulusField) this.owner, negated);
    }

    public final float measureBlackRun(int fromX, int fromY, int toX, int toY) {
        // Bresenham walk along the major axis of the line
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        // Coordinates are renamed into major and minor axes so one loop handles both steep and
        // shallow lines; distances are computed in this renamed space, which leaves lengths
        // unchanged.
        int majorStart;
        int majorEnd;
        int minorStart;
        int minorEnd;
        if (steep) {
            majorStart = fromY;
            minorStart = fromX;
            majorEnd = toY;
            minorEnd = toX;
        } else {
            majorStart = fromX;
            minorStart = fromY;
            majorEnd = toX;
            minorEnd = toY;
        }
        int majorDelta = Math.abs(majorEnd - majorStart);
        int minorDelta = Math.abs(minorEnd - minorStart);
        // Starting the error at minus half the major delta makes the minor coordinate step at the
        // midpoint between pixel rows.
        int error = -majorDelta / 2;
        int minorStep = -1;
        int majorStep;
        if (majorStart < majorEnd) {
            majorStep = 1;
        } else {
            majorStep = -1;
        }
        if (minorStart < minorEnd) {
            minorStep = 1;
        }
        int majorLimit = majorEnd + majorStep;
        int minor = minorStart;
        int state = 0;
        for (int major = majorStart; major != majorLimit; major += majorStep) {
            int x = steep ? minor : major;
            int y = steep ? major : minor;
            // State 1 waits for a black pixel, states 0 and 2 for a white one
            boolean wantBlack = state == 1;
            // A pixel matching the wanted colour advances the state: from 0 on white, from 1 on
            // black, and from 2 on white, which ends the walk and returns the distance from the
            // start.
            if (wantBlack == ((BitMatrix) this.owner).get(x, y)) {
                if (state == 2) {
                    return MathUtils.distance(major, minor, majorStart, minorStart);
                }
                state++;
            }
            error += minorDelta;
            if (error > 0) {
                // The walk stops once the minor coordinate has reached its end value and would
                // step past it.
                if (minor == minorEnd) {
                    break;
                }
                minor += minorStep;
                error -= majorDelta;
            }
        }
        // If the line ends while still inside the final black run, the distance to one step beyond
        // the end is returned; ending in an earlier state gives NaN.
        if (state == 2) {
            return MathUtils.distance(majorLimit, minorEnd, majorStart, minorStart);
        }
        return Float.NaN;
    }

    public final float measureBlackRunBothWays(int fromX, int fromY, int toX, int toY) {
        float forward = measureBlackRun(fromX, fromY, toX, toY);
        // Mirror the end point through the start point, clipped to the image
        int otherToX = fromX - (toX - fromX);
        int otherToY = 0;
        float scale;
        if (otherToX < 0) {
            scale = (float) fromX / (fromX - otherToX);
            otherToX = 0;
        } else {
            if (otherToX >= ((BitMatrix) this.owner).getWidth()) {
                scale = (float) (((BitMatrix) this.owner).getWidth() - 1 - fromX) / (otherToX - fromX);
                otherToX = ((BitMatrix) this.owner).getWidth() - 1;
            } else {
                scale = 1.0f;
            }
        }
        float startY = fromY;
        // The y offset is shrunk by the x scale so the mirrored point stays on the same line. When
        // mirroredY is negative, otherToY keeps its initial value of 0.
        int mirroredY = (int) (startY - (toY - fromY) * scale);
        float scaleY;
        if (mirroredY < 0) {
            scaleY = startY / (fromY - mirroredY);
        } else {
            if (mirroredY >= ((BitMatrix) this.owner).getHeight()) {
                scaleY = (float) (((BitMatrix) this.owner).getHeight() - 1 - fromY) / (mirroredY - fromY);
                otherToY = ((BitMatrix) this.owner).getHeight() - 1;
            } else {
                otherToY = mirroredY;
                scaleY = 1.0f;
            }
        }
        // The clipped mirrored x is scaled again by the y factor. The backward run length is added
        // to the forward one and 1 is subtracted.
        return measureBlackRun(fromX, fromY, (int) ((otherToX - fromX) * scaleY + fromX), otherToY) + forward - 1.0f;
    }

    @Override
    public final Object getSettingValue() {
        // owner must be an OfflineTestFormFragment and data the setting key. The cache lives in
        // static CourseListFragment fields shared across instances and guarded by the
        // CourseListFragment class lock.
        OfflineTestFormFragment source = (OfflineTestFormFragment) this.owner;
        String key = (String) this.data;
        ContentResolver contentResolver = source.context.getContentResolver();
        Uri contentUri = CourseListFragment.contentUri;
        Class<CourseListFragment> lock = CourseListFragment.class;
        String result;
        Object version;
        synchronized (lock) {
            HashMap<String, String> values = CourseListFragment.values;
            result = null;
            // The first call creates the map and version token and registers a SettingsObserver on
            // the content URI, including descendant URIs. On later calls, a set invalidated flag
            // clears every cache and issues a new version token.
            if (values == null) {
                CourseListFragment.invalidated.set(false);
                CourseListFragment.values = new HashMap<>();
                CourseListFragment.version = new Object();
                contentResolver.registerContentObserver(CourseListFragment.contentUri, true, new SettingsObserver());
            } else if (CourseListFragment.invalidated.getAndSet(false)) {
                CourseListFragment.values.clear();
                CourseListFragment.booleanCache.clear();
                CourseListFragment.intCache.clear();
                CourseListFragment.longCache.clear();
                CourseListFragment.floatCache.clear();
                CourseListFragment.version = new Object();
            }
            version = CourseListFragment.version;
            // A stored null marks a key already known to be absent, so a cache hit returns without
            // querying, either with the cached string or with null.
            if (CourseListFragment.values.containsKey(key)) {
                String cached = CourseListFragment.values.get(key);
                if (cached != null) {
                    result = cached;
                }
                return result;
            }
            int keyCount = CourseListFragment.keys.length;
        }
        // The query runs outside the lock, passing the key as the only selection argument, and the
        // value is read from column 1.
        Cursor cursor = contentResolver.query(CourseListFragment.contentUri, null, null, new String[]{key}, null);
        if (cursor != null) {
            read: {
                String value;
                try {
                    if (!cursor.moveToFirst()) {
                        synchronized (lock) {
                            // An empty cursor is remembered as absent, but only if no invalidation
                            // replaced the version token in the meantime.
                            if (version == CourseListFragment.version) {
                                CourseListFragment.values.put(key, null);
                            }
                            break read;
                        }
                    }
                    value = cursor.getString(1);
                    if (value != null && value.equals(null)) {
                        value = null;
                    }
                    // Only cache when no invalidation happened during the query
                    synchronized (lock) {
                        if (version == CourseListFragment.version) {
                            CourseListFragment.values.put(key, value);
                        }
                    }
                } catch (Throwable e) {
                    // The cursor is closed on both the normal and the exceptional path, and the
                    // original throwable is rethrown. A null cursor yields null and caches
                    // nothing.
                    cursor.close();
                    throw e;
                }
                if (value != null) {
                    result = value;
                }
            }
            cursor.close();
        }
        return result;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 13:
                // Terms print from the highest degree down, and zero terms are skipped. A
                // coefficient of 1 is omitted except on the constant, so {5,0,1} prints as 5x^2 +
                // 1.
                StringBuilder sb = new StringBuilder(degree() * 8);
                for (int degree = degree(); degree >= 0; degree--) {
                    int coefficient = coefficient(degree);
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            sb.append(" - ");
                            coefficient = -coefficient;
                        } else if (sb.length() > 0) {
                            sb.append(" + ");
                        }
                        if (degree == 0 || coefficient != 1) {
                            sb.append(coefficient);
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                sb.append('x');
                            } else {
                                sb.append("x^");
                                sb.append(degree);
                            }
                        }
                    }
                }
                return sb.toString();
            default:
                // Instances of any kind other than 13 fall back to Object's default
                // representation.
                return super.toString();
        }
    }

    @Override
    public final Object unregister(TaskResult task) {
        RequestTracker tracker = (RequestTracker) this.owner;
        Pair pair = (Pair) this.data;
        // The Pair held in data is removed from the tracker's active collection while synchronized
        // on the tracker; the task is returned unchanged.
        synchronized (tracker) {
            tracker.active.remove(pair);
        }
        return task;
    }

    public final FooterBinding subtract(FooterBinding qrCode) {
        if (((ModulusField) this.owner).equals((ModulusField) qrCode.owner)) {
            // Subtracting zero returns this instance; otherwise the result is this plus the
            // negation of the other, so both operands must share the field.
            return !qrCode.isZero() ? add(qrCode.negate()) : this;
        }
        throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
    }
}
