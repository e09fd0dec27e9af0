/*
 * A SwitchCompat with no behaviour of its own; its three constructors hand context, attributes and
 * default style to the parent, so layouts and code can create it.
 */
package com.zoho.searchsdk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/** A switch of the search settings. */
public class ZOSSwitch extends SwitchCompat {

    public ZOSSwitch(Context context) {
        super(context);
    }

    public ZOSSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZOSSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
