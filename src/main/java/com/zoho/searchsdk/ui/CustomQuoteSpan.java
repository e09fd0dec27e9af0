package com.zoho.searchsdk.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

/**
 * Quote marker of the markdown views: a vertical bar of the given colour and width at the start
 * of each quoted line, with the given gap between the bar and the text.
 */
public class CustomQuoteSpan implements LeadingMarginSpan {

    private final int color;
    private final int stripeWidth;
    private final int gapWidth;

    public CustomQuoteSpan(int color, int stripeWidth, int gapWidth) {
        this.color = color;
        this.stripeWidth = stripeWidth;
        this.gapWidth = gapWidth;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return stripeWidth + gapWidth;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        Paint.Style style = p.getStyle();
        int paintColor = p.getColor();
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        c.drawRect(x, top, x + dir * stripeWidth, bottom, p);
        p.setStyle(style);
        p.setColor(paintColor);
    }
}
