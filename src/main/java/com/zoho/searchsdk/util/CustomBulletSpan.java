/*
 * Reserves a margin equal to the bullet's diameter plus a gap on every line of the span, and draws
 * a vertically centred dot only on the line where the span starts. The paint's colour and style
 * are restored after drawing, so later text is unaffected.
 */
package com.zoho.searchsdk.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

/**
 * Leading margin span that draws a filled circle bullet in a given color.
 */

public class CustomBulletSpan implements LeadingMarginSpan {
    private final int mGapWidth;
    private final int mColor;
    private final boolean mWantColor;
    private final int mBulletRadius;

    /**
     * Built on the first hardware-accelerated draw and reused after that; its radius is 1.2px
     * larger than the software circle.
     */
    private Path sBulletPath = null;


    public CustomBulletSpan(int gapWidth, int bulletRadius, int color) {
        mGapWidth = gapWidth;
        mWantColor = true;
        mColor = color;
        mBulletRadius = bulletRadius;

    }


    @Override
    public int getLeadingMargin(boolean first) {
        // e.g. radius 6 and gap 10 give a 22px margin, the same for first and later lines.
        return 2 * mBulletRadius + mGapWidth;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir,
                                  int top, int baseline, int bottom,
                                  CharSequence text, int start, int end,
                                  boolean first, Layout l) {
        // Later lines of a multi-line span get the margin but no bullet; the text must be Spanned
        // for this cast.
        if (((Spanned) text).getSpanStart(this) == start) {
            Paint.Style style = p.getStyle();
            int oldcolor = 0;

            if (mWantColor) {
                oldcolor = p.getColor();
                p.setColor(mColor);
            }

            p.setStyle(Paint.Style.FILL);

            if (c.isHardwareAccelerated()) {
                if (sBulletPath == null) {
                    sBulletPath = new Path();
                    sBulletPath.addCircle(0.0f, 0.0f, mBulletRadius + 1.2f, Path.Direction.CW);

                }

                c.save();
                // dir is -1 in right-to-left paragraphs, so there the centre moves to the left of
                // x.
                c.translate(x + dir * mBulletRadius, (top + bottom) / 2.0f);
                c.drawPath(sBulletPath, p);
                c.restore();
            } else {
                c.drawCircle(x + dir * mBulletRadius, (top + bottom) / 2.0f, mBulletRadius, p);
            }

            if (mWantColor) {
                p.setColor(oldcolor);
            }

            p.setStyle(style);
        }
    }
}
