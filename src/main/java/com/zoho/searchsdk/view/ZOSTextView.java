package com.zoho.searchsdk.view;

import android.content.Context;
import android.util.AttributeSet;

import android.graphics.Typeface;

import androidx.appcompat.widget.AppCompatTextView;

import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.ZOSUtil;

/** A text view of the search screens, in the host's fonts when it configured them (FontConfig). */
public class ZOSTextView extends AppCompatTextView {

    public ZOSTextView(Context context) {
        super(context);
    }

    public ZOSTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZOSTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void applyBoldCustomFont(Context context) {
        Typeface typeface = ZOSUtil.getBoldFontTypeface();
        setTypeface(typeface != null ? typeface : Typeface.DEFAULT_BOLD);
    }

    public void applyRegularCustomFont(Context context) {
        Typeface typeface = ZOSUtil.getRegulatFontTypeface();
        setTypeface(typeface != null ? typeface : Typeface.DEFAULT);
    }

    /** Shows the text when there is some, else hides the view. */
    public void checkAndSetText(String text) {
        if (DataUtil.isValid(text)) {
            setText(text);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    /** Shows the text, or the given string when there is none (a record with an empty title). */
    public void setText(String text, int emptyTextRes) {
        if (DataUtil.isValid(text)) {
            setText(text);
        } else {
            setText(emptyTextRes);
        }
    }
}
