/*
 * A ViewPager with only the code and layout constructors, each passing straight to the parent.
 */
package com.zoho.searchsdk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** A view pager of the previews. */
public class ZOSViewPager extends ViewPager {

    public ZOSViewPager(Context context) {
        super(context);
    }

    public ZOSViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
