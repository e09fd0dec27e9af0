/*
 * Receives the broadcasts sent by the custom tab's Feedback menu item and DC switch button. A
 * feedback extra restarts the registered ChromeTabActivity with user_feedback, and any other
 * broadcast opens BottomSheetHostActivity in a new task, passing url_for on (or -1 when absent).
 */
package com.zoho.accounts.zohoaccounts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CustomTabReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new Intent(context, ChromeTabActivity.class);
        if (intent.getBooleanExtra("feedback", false)) {
            ChromeTabActivity tabActivity = IAMOAuth2SDK.getInstance(context).getChromeTabActivity();
            // Does nothing when no tab activity is registered, as after its onDestroy has cleared
            // the registration.
            if(tabActivity != null) tabActivity.restartWithError(IAMErrorCodes.user_feedback);
        } else {
            Intent dcIntent = new Intent(context, BottomSheetHostActivity.class);
            dcIntent.putExtra("com.zoho.accounts.url_for", intent.getIntExtra("com.zoho.accounts.url_for", -1));
            // A new task is needed because the activity is started from a receiver context.
            dcIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(dcIntent);
        }
    }
}
