/*
 * Builds one styled text by appending pieces. Each style call covers the span from where the last
 * append began to the current end, so a style must follow the append it targets.
 */
package com.quadatix.commonlibrary.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Builds styled text. Each style applies to the text appended last.
 */
public final class SpanUtils {
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private int mStart;

    public SpanUtils append(CharSequence text) {
        // The start is taken before appending. Appending "ab" to "xyz" sets mStart to 3, so the
        // next style covers indices 3 to 5.
        mStart = mBuilder.length();
        mBuilder.append(text);
        return this;
    }

    public SpanUtils setFontSize(int size, boolean isSp) {
        return span(new AbsoluteSizeSpan(size, isSp));
    }

    public SpanUtils setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    private SpanUtils span(Object what) {
        mBuilder.setSpan(what, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder create() {
        return mBuilder;
    }
}
