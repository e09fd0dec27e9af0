/*
 * Shows or hides the soft keyboard for a view through the InputMethodManager from the SDK's
 * application context. Hiding uses the view's window token, so the view must be attached to a
 * window. Showing uses SHOW_IMPLICIT, which normally needs the view to hold focus to take effect.
 */
package com.zoho.searchsdk.util;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zoho.searchsdk.ZohoOneSearchSDK;

public class KeyboardUtil {

    public static void hideSoftKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) ZohoOneSearchSDK.getApplicationContext().
                getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) ZohoOneSearchSDK.getApplicationContext().
                getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }

    }
}
