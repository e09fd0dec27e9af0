/*
 * A check box that forwards user changes to a ZOSCheckBoxChangeListener, while setCheckBox changes
 * its state without notifying. The quiet flag is raised around setChecked, which calls the
 * platform listener synchronously, so that callback sees it and skips forwarding.
 */
package com.zoho.searchsdk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.zoho.searchsdk.listeners.ZOSCheckBoxChangeListener;

/** A check box that the filter dialogs add in code; setCheckBox sets it without telling the listener. */
public class ZOSCheckBox2 extends AppCompatCheckBox {

    private ZOSCheckBoxChangeListener listener;
    private boolean quiet;

    public ZOSCheckBox2(Context context) {
        this(context, null);
    }

    public ZOSCheckBox2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This platform listener is the only path to the listener, so setting another one with
        // setOnCheckedChangeListener would drop both the forwarding and the quiet check.
        setOnCheckedChangeListener((button, isChecked) -> {
            if (listener != null && !quiet) {
                listener.onCheckedChanged(isChecked);
            }
        });
    }

    public void setCheckBox(boolean checked) {
        quiet = true;
        setChecked(checked);
        quiet = false;
    }

    public void setOnCheckChangedListener(ZOSCheckBoxChangeListener listener) {
        this.listener = listener;
    }
}
