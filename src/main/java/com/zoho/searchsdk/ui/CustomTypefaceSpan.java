/*
 * Applies a given typeface to spanned text for both drawing and measuring, with a fixed text size
 * and no letter spacing. Bold that the text already had but the new face lacks is drawn with a
 * RobotoMono bold face from FontUtil, and italic it lacks is imitated with a skew.
 */
package com.zoho.searchsdk.ui;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;

import com.zoho.searchsdk.util.FontUtil;

public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface newType;
    /**
     * Zero means unset, and the span then uses 14.5sp.
     */
    private float textSize =0;

    public CustomTypefaceSpan(Typeface type) {
        super("");
        newType = type;
    }

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        newType = type;
    }
    public CustomTypefaceSpan(Typeface type,float textSize) {
        super("");
        newType = type;
        this.textSize = textSize;
    }
    /**
     * Converts scaled pixels to whole pixels with the system display metrics and truncates, e.g.
     * 14.5sp at a scaled density of 2.0 gives 29px.
     */
    public static int spToPx(float sp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());

    }
    @Override
    public Typeface getTypeface() {
        return newType;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyCustomTypeFace(ds, newType);
    }

    @Override
    public void updateMeasureState(TextPaint ds) {
        applyCustomTypeFace(ds, newType);
    }

    private void applyCustomTypeFace(Paint paint, Typeface newType) {
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();

        // Holds the style bits the paint had that the new face lacks, e.g. an old BOLD_ITALIC (3)
        // over a plain face (0) gives 3, so both the bold face and the skew apply.
        int fake = oldStyle & ~newType.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setTypeface(FontUtil.getTypeface("RobotoMono-Bold"));
        }else {
            paint.setTypeface(newType);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        if(textSize!=0){
            paint.setTextSize(textSize);
        }else {
            paint.setTextSize(spToPx(14.5f));
        }
        paint.setLetterSpacing(0.0f);
    }
}
