/*
 * Shows Material Snackbars in the SDK's own colours, either plain, with a caller-supplied action,
 * or with a Dismiss button. Every public method ends up in makeSnackBar, which creates the bar on
 * the given view and restyles its action text, message text and background. Callers then add any
 * action and call show(), except createSnackBar, which returns the styled bar unshown. Overloads
 * without a duration pass 0, and string-resource overloads resolve the text through the view's
 * resources before delegating.
 */
package com.zoho.searchsdk.util;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;


public class StatusBarUtils {

    /**
     * These three values equal Snackbar's LENGTH_INDEFINITE, LENGTH_SHORT and LENGTH_LONG, so they
     * can be passed as the duration argument below; 0, the long duration, is what every
     * duration-less overload uses.
     */
    public static final int LENGTH_INDEFINITE = -2;

    public static final int LENGTH_SHORT = -1;

    public static final int LENGTH_LONG = 0;

    /**
     * Returns a bar with the long duration (0) without showing it, so the caller can attach
     * actions or callbacks and must call show() itself.
     */
    public static Snackbar createSnackBar(View view, CharSequence text) {
        return makeSnackBar(view, text, 0);
    }

    public static void displayStatus(@NonNull View view, @StringRes int stringRes) {
        displayStatus(view, view.getResources().getText(stringRes));
    }

    public static void displayStatusWithAction(@NonNull View view, @NonNull CharSequence text,
                                               @NonNull CharSequence actionMessage, @NonNull View.OnClickListener listener) {
        displayStatusWithAction(view, text, actionMessage, listener, 0);
    }

    public static void displayStatusWithDismiss(@NonNull View view, @NonNull CharSequence text) {
        displayStatusWithDismiss(view, text, 0);
    }

    /**
     * Colours come from the application context's resources rather than the view's, so the view's
     * theme does not change them; the message TextView is found by the Material library's
     * snackbar_text id inside the bar's own view.
     */
    private static Snackbar makeSnackBar(View view, CharSequence text, int duration) {
        Snackbar statusBar = Snackbar.make(view, text, duration);
        // The value from ColorUtil.getAppColor() is used as a colour resource id here, and the
        // resolved colour tints the action button label.
        statusBar.setActionTextColor(ZohoOneSearchSDK.getApplicationContext().getResources().getColor(ColorUtil.getAppColor()));
        View snackbarView = statusBar.getView();
        TextView snackbarTextView = (TextView) snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        snackbarTextView.setTextColor(ZohoOneSearchSDK.getApplicationContext().getResources().getColor(R.color.searchsdk_snackBar_message_text_color));
        snackbarView.setBackgroundColor(ZohoOneSearchSDK.getApplicationContext().getResources().getColor(R.color.searchsdk_snackBar_background_color));
        return statusBar;
    }

    public static void displayStatus(@NonNull View view, @StringRes int stringRes, int duration) {
        displayStatus(view, view.getResources().getText(stringRes), duration);
    }

    public static void displayStatus(@NonNull View view, @NonNull CharSequence text) {
        displayStatus(view, text, 0);
    }

    /**
     * duration accepts the LENGTH_ constants above or, as Snackbar allows, a positive count of
     * milliseconds.
     */
    public static void displayStatus(@NonNull View view, @NonNull CharSequence text, int duration) {
        Snackbar snackbar = makeSnackBar(view, text, duration);
        snackbar.show();
    }

    public static void displayStatusWithAction(@NonNull View view, @NonNull CharSequence text,
                                               @NonNull CharSequence actionMessage, @NonNull View.OnClickListener listener, int duration) {

        Snackbar snackbar = makeSnackBar(view, text, duration);
        snackbar.setAction(actionMessage, listener);
        snackbar.show();
    }

    public static void displayStatusWithDismiss(@NonNull View view, @NonNull CharSequence text, int duration) {
        Snackbar snackbar = makeSnackBar(view, text, duration);
        // The button label comes from the SDK's dismiss string, and the listener captures the
        // effectively final snackbar local, so a tap hides this same bar.
        snackbar.setAction(ZohoOneSearchSDK.getApplicationContext().getResources().getString(R.string.searchsdk_snackbar_dismiss),

                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        snackbar.dismiss();

                    }

                });

        snackbar.show();

    }

    public static void displayStatusWithDismiss(@NonNull View view, @StringRes int stringRes, int duration) {

        // Works like the CharSequence overload, except that the message is resolved from stringRes
        // through the view's resources while the button label still comes from the application
        // context.
        Snackbar snackbar = makeSnackBar(view, view.getResources().getText(stringRes), duration);

        snackbar.setAction(ZohoOneSearchSDK.getApplicationContext().getResources().getString(R.string.searchsdk_snackbar_dismiss),

                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        snackbar.dismiss();

                    }

                });

        snackbar.show();

    }

}
