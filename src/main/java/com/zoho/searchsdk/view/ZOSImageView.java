package com.zoho.searchsdk.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view of the search screens. */
public class ZOSImageView extends AppCompatImageView {

    public ZOSImageView(Context context) {
        super(context);
    }

    public ZOSImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZOSImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Tints the image with a colour, given as a colour value or as a colour resource. */
    public void setColor(int color) {
        int value = color;
        try {
            if ("color".equals(getResources().getResourceTypeName(color))) {
                value = getResources().getColor(color, getContext().getTheme());
            }
        } catch (Resources.NotFoundException e) {
            // a colour value, not a resource
        }
        setColorFilter(value);
    }
}
