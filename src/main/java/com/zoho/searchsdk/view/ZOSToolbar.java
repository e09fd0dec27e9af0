/*
 * An AppCompat Toolbar with no behaviour of its own; its three constructors hand context,
 * attributes and default style to the parent, for inflation or code.
 */
package com.zoho.searchsdk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/** The toolbar of the search screens. */
public class ZOSToolbar extends Toolbar {

    public ZOSToolbar(Context context) {
        super(context);
    }

    public ZOSToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZOSToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
