/*
 * Keeps the full text in content and rebuilds the shown text in render from content, the maximum
 * length and the expanded flag. Every setter and every tap ends in a call to render.
 */
package com.tornevo.core.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view that shows a long text cut to a maximum length followed by "See more"; a tap shows
 * the whole text ("See less" cuts it again).
 */
public class SeeMoreTextView extends TextView {
    private String content = "";
    private int textMaxLength = 200;
    private boolean expanded;

    public SeeMoreTextView(Context context) {
        super(context);
        init();
    }

    public SeeMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeeMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnClickListener(v -> {
            // Each tap flips the flag, but when the text fits within the limit render ignores the
            // flag, so the tap changes nothing.
            expanded = !expanded;
            render();
        });
    }

    /** The full text; it is shown cut to the maximum length until tapped. */
    public void setContent(String content) {
        // A null content becomes an empty string so render can take its length.
        this.content = content == null ? "" : content;
        expanded = false;
        render();
    }

    /** Number of characters shown before "See more". */
    public void setTextMaxLength(int textMaxLength) {
        this.textMaxLength = textMaxLength;
        render();
    }

    private void render() {
        if (content.length() <= textMaxLength) {
            setText(content);
        } else if (expanded) {
            setText(content + " See less");
        } else {
            // With 250 characters and a limit of 200, this shows characters 0 to 199 followed by
            // "... See more". The limit must not be negative, or substring throws.
            setText(content.substring(0, textMaxLength) + "... See more");
        }
    }
}
