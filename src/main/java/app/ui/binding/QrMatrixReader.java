/*
 * Serves two roles through three Object slots and a kind tag. bindCardSlider fills the slots with
 * card slider views (kind 3). The BitMatrix constructor (kind 9) copies the data regions of a Data
 * Matrix symbol into primary, keeps an empty matrix of equal size in secondary, and stores the
 * zxing Version in tertiary. readBitsAround calls readBit eight times, and each read fetches a
 * module from primary and marks it in secondary, so secondary records every module visited.
 */
package app.ui.binding;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tornevo.dream_classes.R;
import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.zxing.FormatException;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.decoder.Version;
import app.util.ViewFinder;

public final class QrMatrixReader {

    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final int kind;

    public QrMatrixReader(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Builds a kind 3 holder from a root that must be a RelativeLayout, with the slider in
     * secondary and the indicator in tertiary. A missing child throws NullPointerException naming
     * the last ID searched.
     */
    public static QrMatrixReader bindCardSlider(final View rootView) {
        int id = R.id.card_slider;
        CardSliderViewPager cardSlider = (CardSliderViewPager) ViewFinder.find(rootView, R.id.card_slider);
        if (cardSlider != null) {
            id = R.id.indicator;
            CardSliderIndicator indicator = (CardSliderIndicator) ViewFinder.find(rootView, R.id.indicator);
            if (indicator != null) {
                return new QrMatrixReader((RelativeLayout) rootView, cardSlider, indicator, 3);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Every kind casts primary to LinearLayout, so this throws ClassCastException for kind 3 and
     * kind 9 holders.
     */
    public final LinearLayout asLinearLayout() {
        switch (kind) {
            case 0:
                return (LinearLayout) primary;
            case 2:
                return (LinearLayout) primary;
            default:
                return (LinearLayout) primary;
        }
    }

    public final RelativeLayout asRelativeLayout() {
        switch (kind) {
            case 3:
                return (RelativeLayout) primary;
            case 4:
                return (RelativeLayout) primary;
            default:
                return (RelativeLayout) primary;
        }
    }

    // Reads one module, wrapping negative positions around the symbol, and marks it as read.
    public final boolean readBit(int row, int column, int numRows, int numColumns) {
        // A negative row wraps to the bottom and shifts the column by 4 - ((numRows + 4) & 7).
        // With numRows 10, row -1 becomes 9 and the column moves by 4 - 6 = -2.
        if (row < 0) {
            row += numRows;
            column += 4 - (numRows + 4 & 7);
        }
        // Runs after the row wrap, so a column pushed negative by that shift also wraps here.
        if (column < 0) {
            column += numColumns;
            row += 4 - (numColumns + 4 & 7);
        }
        ((BitMatrix) this.secondary).set(column, row);
        return ((BitMatrix) this.primary).get(column, row);
    }

    public final int readBitsAround(int row, int column, int numRows, int numColumns) {
        // Packs eight reads, most significant bit first. The first result starts at 2 and is
        // shifted six more times to reach 128, and the last read is bit 0, giving a value from 0
        // to 255.
        int bits = readBit(row - 2, column - 2, numRows, numColumns) ? 1 << 1 : 0;
        if (readBit(row - 2, column - 1, numRows, numColumns)) {
            bits |= 1;
        }
        bits <<= 1;
        if (readBit(row - 1, column - 2, numRows, numColumns)) {
            bits |= 1;
        }
        bits <<= 1;
        if (readBit(row - 1, column - 1, numRows, numColumns)) {
            bits |= 1;
        }
        bits <<= 1;
        if (readBit(row - 1, column, numRows, numColumns)) {
            bits |= 1;
        }
        bits <<= 1;
        if (readBit(row, column - 2, numRows, numColumns)) {
            bits |= 1;
        }
        bits <<= 1;
        if (readBit(row, column - 1, numRows, numColumns)) {
            bits |= 1;
        }
        bits <<= 1;
        if (readBit(row, column, numRows, numColumns)) {
            bits |= 1;
        }
        return bits;
    }

    // Copies the data regions of the symbol into one matrix, leaving out the patterns around each region.
    public QrMatrixReader(BitMatrix bitMatrix) throws FormatException {
        this.kind = 9;
        int numRows = bitMatrix.getHeight();
        // The height must be even and between 8 and 144; an odd height is rejected here, before
        // the width is read.
        if (numRows < 8 || numRows > 144 || (numRows & 0x01) != 0) {
            throw FormatException.getFormatInstance();
        }

        Version version = null;
        int numColumns = bitMatrix.getWidth();

        if ((numRows & 0x01) != 0 || (numColumns & 0x01) != 0) {
            throw FormatException.getFormatInstance();
        }
        version = Version.getVersionForDimensions(numRows, numColumns);
        if (version == null) {
            throw FormatException.getFormatInstance();
        }

        if (numRows != version.getSymbolSizeRows()) {
            throw new IllegalArgumentException("Dimension of bitMatrix must match the version size");
        }
        int regionRows = version.getDataRegionSizeRows();
        int regionColumns = version.getDataRegionSizeColumns();

        // The number of data regions down and across. Each region in the input is framed by one
        // module on every side, hence the stride of region size plus 2 below.
        int rows = version.getSymbolSizeRows() / regionRows;
        int columns = version.getSymbolSizeColumns() / regionColumns;
        int rowLength = columns * regionColumns;

        BitMatrix bitArray = new BitMatrix(rowLength, rows * regionRows);
        for (int i = 0; i < rows; i++) {
            int rowOffset = i * regionRows;
            for (int j = 0; j < columns; j++) {
                int columnOffset = j * regionColumns;
                for (int ii = 0; ii < regionRows; ii++) {
                    // With regionRows 8, region i = 1 and ii = 0 read input row 10 + 1 = 11 and
                    // write output row 8, dropping the two pattern rows between the regions.
                    int readRow = (regionRows + 2) * i + 1 + ii;
                    int writeRow = rowOffset + ii;
                    for (int jj = 0; jj < regionColumns; jj++) {
                        if (bitMatrix.get((regionColumns + 2) * j + 1 + jj, readRow)) {
                            bitArray.set(columnOffset + jj, writeRow);
                        }
                    }
                }
            }
        }

        this.primary = bitArray;
        // The same size as the extracted matrix and empty at first; readBit marks each visited
        // module here.
        this.secondary = new BitMatrix(((BitMatrix) this.primary).getWidth(), ((BitMatrix) this.primary).getHeight());
        this.tertiary = version;
    }
}
