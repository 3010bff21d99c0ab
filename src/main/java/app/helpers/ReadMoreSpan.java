/*
 * The span only styles the link and handles taps. The caller must store the full text as the
 * view's tag beforehand, or the tap fails on a null tag.
 */
package app.helpers;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * The "read more" link at the end of a shortened text: a tap shows the full text kept in the
 * view's tag.
 */
public final class ReadMoreSpan extends ClickableSpan {
    private final boolean showUnderline;
    private final TextView textView;

    public ReadMoreSpan(boolean showUnderline, TextView textView) {
        this.showUnderline = showUnderline;
        this.textView = textView;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setUnderlineText(showUnderline);
    }

    @Override
    public void onClick(View widget) {
        // Setting the same layout params requests a new layout, so the view can grow to fit the
        // longer text.
        textView.setLayoutParams(textView.getLayoutParams());
        // toString drops any spans the tag carried, so the full text appears without a read-more
        // link and stays shown.
        textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE);
        textView.invalidate();
    }
}
