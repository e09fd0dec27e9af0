/*
 * Confirms a link copy with the SDK's copy message, as a short Snackbar when given a view or a
 * long Toast when given a context.
 */
package com.zoho.searchsdk.util;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.zoho.searchsdk.R;

public class ToastUtil {
    public static void showCopyToast(View view) {
        // Nothing is shown on API 33 and above, the level from which Android displays its own
        // confirmation when content is copied to the clipboard.
        if (Build.VERSION.SDK_INT < 33) {
            Snackbar.make(view, R.string.searchsdk_link_copy_msg, Snackbar.LENGTH_SHORT).show();
        }
    }

    public static void showCopyToast(Context context) {
        if (Build.VERSION.SDK_INT < 33) {
            Toast.makeText(context, R.string.searchsdk_link_copy_msg, Toast.LENGTH_LONG).show();
        }
    }

}
