/*
 * Drives the post-login sync: startSync records the logged_in_as preference and asks
 * AdminRepository to sync, passing this object as the listener. Each callback compares that
 * snapshot with the current preference and only navigates, restarts or sends the personalize_fetch
 * broadcast once the value has changed during the sync. startSync must run first, because every
 * callback uses the activity it stores. Success and isZohoOneUser lead to HomeActivity, while the
 * other account states go through ZohoOneUtils restart or open helpers with a message.
 */
package com.zoho.zohoone.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import app.admin.AdminRepository;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.util3.PreferenceStore;

import com.zoho.welvevel.admin.listener.Sync;
import com.zoho.welvevel.admin.listener.SyncListener;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.v4.dashboard.HomeActivity;

public class LoginSyncListener implements SyncListener {
	/**
	 * Snapshot taken in startSync with default 0; each callback compares it against the live
	 * preference.
	 */
	int loggedInAs;
	private Activity activity;

	public void startSync(Activity activity) {
		this.activity = activity;
		loggedInAs = PreferenceStore.getInt(activity, "logged_in_as", 0);
		AdminRepository.getInstance().syncData(activity, this);

	}

	/**
	 * Local broadcast with action personalize_fetch and no extras, delivered only within this
	 * app's process.
	 */
	public void broadcastPersonalizeFetch() {
		Intent intent = new Intent("personalize_fetch");
		LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
	}

	@Override
	public void syncFailure(Sync sync, String message) {

	}

	@Override
	public void syncSuccess(Sync sync, String message) {
		ZohoOneUtils.addAdminAppShortcuts(activity);
		// Example: the preference was 0 at startSync and the sync stored 1, so the user goes to
		// HomeActivity with SINGLE_TOP and this activity finishes; if it is still 0, only the
		// shortcuts are added.
		if (loggedInAs != PreferenceStore.getInt(activity, "logged_in_as", 0)) {
			broadcastPersonalizeFetch();
			activity.startActivity(new Intent(activity, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
			activity.finish();
		}
	}

	@Override
	public void isExpired() {

		// Dynamic shortcuts are disabled on API 25 and above whatever the preference check below
		// decides.
		if (Build.VERSION.SDK_INT >= 25) {
			ZohoOneUtils.disableDynamicShortcuts(activity);
		}
		if (loggedInAs != PreferenceStore.getInt(activity, "logged_in_as", 0)) {
			ZohoOneUtils.restartUserActivity(activity, ZohoOneUtils.getExpiredMessage(activity));
			broadcastPersonalizeFetch();
		}
	}

	@Override
	public void isZohoOneUser() {
		// This broadcast is sent before the check, so it fires even when the preference is
		// unchanged, and a second time below when it changed.
		Intent intent = new Intent("personalize_fetch");
		LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
		if (Build.VERSION.SDK_INT >= 25) {
			ZohoOneUtils.addSearchShortcut(activity);
		}
		if (loggedInAs != PreferenceStore.getInt(activity, "logged_in_as", 0)) {
			// A failure to store is_user is swallowed so that navigation to HomeActivity still
			// goes ahead.
			try {
				PreferenceStore.putBoolean(activity, "is_user", true);
			} catch (Exception e) {
			}
			Intent intent1 = new Intent(activity, HomeActivity.class);
			activity.startActivity(intent1);
			broadcastPersonalizeFetch();
			activity.finish();
		}
	}

	@Override
	public void isZohoUser() {

		// Unlike the other account states, shortcuts are disabled only inside the check.
		if (loggedInAs != PreferenceStore.getInt(activity, "logged_in_as", 0)) {
			if (Build.VERSION.SDK_INT >= 25) {
				ZohoOneUtils.disableDynamicShortcuts(activity);
			}
			// The format string takes three arguments: the app name, the base URL, then the app
			// name again.
			String message = activity.getString(R.string.android_zo_login_zoho_user_msg, activity.getString(R.string.iam_z_app_name), Util.getBaseUrl(activity), activity.getString(R.string.iam_z_app_name));
			ZohoOneUtils.restartUserActivity(activity, message);
			broadcastPersonalizeFetch();
		}
	}

	@Override
	public void isInactiveUser() {
		if (Build.VERSION.SDK_INT >= 25) {
			ZohoOneUtils.disableDynamicShortcuts(activity);
		}
		if (loggedInAs != PreferenceStore.getInt(activity, "logged_in_as", 0)) {
			ZohoOneUtils.restartUserActivity(activity, activity.getString(R.string.common_zo_users_msg_inactive_user, activity.getString(R.string.iam_z_app_name)));
			broadcastPersonalizeFetch();
		}
	}

	@Override
	public void isSubscriptionPaused() {
		if (Build.VERSION.SDK_INT >= 25) {
			ZohoOneUtils.disableDynamicShortcuts(activity);
		}
		// Opens the user activity with an action=subscription_paused extra instead of restarting
		// it, and sends no personalize_fetch broadcast.
		if (loggedInAs != PreferenceStore.getInt(activity, "logged_in_as", 0)) {
			Bundle bundle = new Bundle();
			bundle.putString("action", "subscription_paused");
			ZohoOneUtils.openUserActivity(activity, bundle, activity.getString(R.string.common_zo_msg_subscription_paused, activity.getString(R.string.iam_z_app_name)));
		}
	}

	@Override
	public void isOrgInactive() {
		if (Build.VERSION.SDK_INT >= 25) {
			ZohoOneUtils.disableDynamicShortcuts(activity);
		}
		if (loggedInAs != PreferenceStore.getInt(activity, "logged_in_as", 0)) {
			// Shows the same inactive-user message as isInactiveUser.
			ZohoOneUtils.restartUserActivity(activity, activity.getString(R.string.common_zo_users_msg_inactive_user, activity.getString(R.string.iam_z_app_name)));
			broadcastPersonalizeFetch();
		}
	}
}
