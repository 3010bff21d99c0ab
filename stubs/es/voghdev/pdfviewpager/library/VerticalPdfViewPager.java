/*
 * Stand-in for es.voghdev.pdfviewpager.library.VerticalPdfViewPager (PdfViewPager, not served).
 * The app only holds it in a binding; it is a plain ViewPager.
 */
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** Pager of PDF pages. */
public class VerticalPdfViewPager extends ViewPager {

    public VerticalPdfViewPager(Context context) {
        super(context);
    }

    public VerticalPdfViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
