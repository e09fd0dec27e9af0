/*
 * Fetches personalization data on each app launch and reacts to the SDK's user-status callbacks.
 * fetchPersonalize must be called first: it stores the activity and records logged_in_as before
 * the fetch begins. Each callback compares the current logged_in_as with that recorded value. Only
 * when they differ does it reopen LauncherActivity or show a user-message screen, and broadcast
 * "personalize_fetch" locally. App shortcuts are added or deleted on API 25 and above.
 */
package com.zoho.zohoone.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.listener.Sync;
import com.zoho.welvevel.admin.listener.SyncListener;
import com.zoho.welvevel.admin.utils.SharedPreferenceHelper;
import com.zoho.zohoone.R;
import com.zoho.zohoone.launcher.LauncherActivity;
import com.zoho.zohoone.utils.AppUtils;

public class FetchPersonalizeEveryAppLaunch implements SyncListener {

    private Activity activity;
    /**
     * Recorded login state, defaulting to 0 when unset. Every callback compares against it.
     */
    int userLoggedIn;

    public void fetchPersonalize(Activity activity){
        this.activity=activity;
        userLoggedIn=SharedPreferenceHelper.getInt(activity,"logged_in_as",0);
        ZohoOneSDK.getInstance().getPersonalize(activity,this);
    }

    @Override
    public void syncSuccess(Sync sync, String message) {
        // App shortcuts exist only from API 25 (N_MR1), so older devices skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
            AppUtils.addAdminShortcut(activity);

        // For example, a recorded 0 that is now 5 rebuilds the launcher as SINGLE_TOP and finishes
        // this activity. Equal values leave the screen as it is.
        if(userLoggedIn!=SharedPreferenceHelper.getInt(activity,"logged_in_as",0)) {
            sendBroadcast();
            activity.startActivity(new Intent(activity, LauncherActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            activity.finish();
        }

    }

    /**
     * Failures are ignored: nothing is broadcast and the activity stays open.
     */
    @Override
    public void syncFailure(Sync sync, String message) {

    }

    @Override
    public void isZohoOneUser() {

        // This broadcast is sent whether or not the state changed. When it did change,
        // sendBroadcast below sends a second one.
        Intent intent = new Intent("personalize_fetch");
        LocalBroadcastManager.getInstance(activity). sendBroadcast(intent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
            AppUtils.addUserShortcut(activity);
        if(userLoggedIn!=SharedPreferenceHelper.getInt(activity,"logged_in_as",0)){
            // An exception from setPref is swallowed, so the launcher restart still happens.
            try {
        SharedPreferenceHelper.setPref(activity,"is_user",true);
    }catch (Exception e){

    }
            activity.startActivity(new Intent(activity, LauncherActivity.class));
            sendBroadcast();
            activity.finish();
        }

    }

    @Override
    public void isExpired() {
        // Shortcuts are deleted here whatever the state, while isZohoUser deletes them only when
        // the state changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
            AppUtils.deleteAllShortcuts(activity);
        if(userLoggedIn!=SharedPreferenceHelper.getInt(activity,"logged_in_as",0)) {
            AppUtils.startUserActivity(activity, activity.getString(R.string.msg_expired_user,
                    activity.getString(R.string.app_name)));
            sendBroadcast();
        }

    }

    @Override
    public void isZohoUser() {
        if(userLoggedIn!=SharedPreferenceHelper.getInt(activity,"logged_in_as",0)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
                AppUtils.deleteAllShortcuts(activity);
            String fetchStatusText = activity.getString(R.string.app_name);
            // The app name fills both placeholders of the message.
            AppUtils.startUserActivity(activity, activity.getString(R.string.msg_zoho_user, fetchStatusText, fetchStatusText));
            sendBroadcast();
        }
    }

    @Override
    public void isInactiveUser() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
            AppUtils.deleteAllShortcuts(activity);
        if(userLoggedIn!=SharedPreferenceHelper.getInt(activity,"logged_in_as",0)) {
            AppUtils.startUserActivity(activity, activity.getString(R.string.msg_inactive_user,
                    activity.getString(R.string.app_name)));
            sendBroadcast();
        }

    }

    /**
     * LocalBroadcastManager delivers only to receivers registered in this process.
     */
    public void sendBroadcast(){
        Intent intent = new Intent("personalize_fetch");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }
}
