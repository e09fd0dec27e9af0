/*
 * An AppCompatEditText with no behaviour of its own; its three constructors pass context,
 * attributes and default style straight to the parent, for layouts or code.
 */
package com.zoho.searchsdk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** A text field of the search screens. */
public class ZOSEditText extends AppCompatEditText {

    public ZOSEditText(Context context) {
        super(context);
    }

    public ZOSEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZOSEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
