package com.zoho.searchsdk.view;

import android.content.Context;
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
}
