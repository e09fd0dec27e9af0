/*
 * Runs the chained sync for the signed-in account, where each AdminRepository call reports back
 * through this object's SyncListener methods and syncSuccess starts the next step from which Sync
 * step finished. runSyncFor clears local data and syncs the org; ORG success runs syncData;
 * PERSONALIZE success registers the device on first login; DEVICES success or failure leads to
 * syncApps; APP success fans out into user apps, domains, custom fields, app accounts, users and
 * groups. Account-state callbacks, APP and department results and most failures pass to the
 * wrapped listener. The preference store holds the shared flags sync_time, user_logged_in and
 * logged_in_as.
 */
package com.zoho.zohoone.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ShortcutManager;
import android.os.Build;

import com.zoho.welvevel.admin.database.ZohoOneDBHandler;
import com.zoho.welvevel.admin.listener.ResponseListener;
import com.zoho.welvevel.admin.listener.Sync;
import com.zoho.welvevel.admin.listener.SyncListener;
import com.zoho.welvevel.admin.listener.response.DepartmentAppAccountListener;
import com.zoho.welvevel.admin.listener.response.UserResponseListener;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.DepartmentAppAccountResponse;
import com.zoho.welvevel.admin.models.DeviceDetails;
import com.zoho.welvevel.admin.models.DeviceDetailsRequest;
import com.zoho.welvevel.admin.models.GroupResponse;
import com.zoho.welvevel.admin.models.UsersResponse;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.listener.ResyncListener;

import app.admin.AdminRepository;
import app.util3.PreferenceStore;

import retrofit2.Response;

public class AppSync implements SyncListener {
    /**
     * Must be an Activity by the time a PERSONALIZE success arrives, because that branch casts it
     * to Activity to add shortcuts.
     */
    private Context context;
    /**
     * Receives forwarded account-state events, the APP success, department results and failures
     * that are not handled here.
     */
    private SyncListener syncListener;

    /**
     * Chooses which local data runSyncFor clears before it syncs the org.
     */
    public enum callingClass {
        LOG_IN, REFRESH_APP
    }

    public AppSync(Context context,SyncListener syncListener) {
        this.context = context;
        this.syncListener = syncListener;
    }

    /**
     * Registers this device's details (token, app version, model, OS version)
     * for the current user
     */

    private void registerDevice() {
        // Set just before setDeviceDetails is called, so the catch block can tell whether the
        // DEVICES callback will carry the chain on.
        boolean requestSent = false;
        try {
            DeviceDetails deviceDetails = new DeviceDetails();
            deviceDetails.setDeviceToken(PreferenceStore.getString(context, "fcm_token"));
            deviceDetails.setAppId(context.getPackageName());
            // getPackageInfo can throw NameNotFoundException, and a null personalize user or user
            // detail below throws NullPointerException. Both reach the catch with requestSent
            // still false, so syncApps runs from there.
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            deviceDetails.setAppVersion(versionName);
            deviceDetails.setDevice_info(Build.MODEL);
            deviceDetails.setDeviceType("1");
            deviceDetails.setDeviceName(Build.MODEL);
            deviceDetails.setDeviceOsVersion(Build.VERSION.RELEASE);

            DeviceDetailsRequest deviceDetailsRequest = new DeviceDetailsRequest();

            deviceDetailsRequest.setDeviceDetails(deviceDetails);
            String zuid = AdminRepository.getInstance().getPersonalizeUser2(context).getUserDetail().getZuid();
            requestSent = true;
            // Passing this means both DEVICES success and DEVICES failure continue with syncApps.
            AdminRepository.getInstance().setDeviceDetails(context,this, zuid, deviceDetailsRequest);
        } catch (Exception e) {
            // The exception is recorded. If it is thrown before the device request is sent,
            // no DEVICES callback follows, so the chain continues with syncApps from here.
            AppticsHelper.recordException(e);
            if (!requestSent) {
                AdminRepository.getInstance().syncApps(context, this);
            }
        }
    }

    /**
     * Resyncs app accounts and reports the outcome to the listener
     */
    private void resync(ResyncListener resyncListener) {
        // Any received response counts as finished, since its body is not inspected; an error
        // reports failure with an empty message.
        AdminRepository.getInstance().syncAppAccounts(context, new ResponseListener() {

            @Override
            public void onErrorRecieved() {
                resyncListener.onResyncFailed("");
            }

            @Override
            public void onResponseRecieved(Response response) {
                resyncListener.onResyncFinished();
            }
        });
    }

    /**
     * Runs the same path as a first-login registration, so the DEVICES callback then carries on
     * into syncApps and the APP fan-out.
     */
    public void sendDeviceDetails() {
        registerDevice();
    }

    public void startSync(){
        // ShortcutManager exists only from API 25, so older devices keep their shortcuts and go
        // straight to clearing.
        if (Build.VERSION.SDK_INT >= 25) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            ZohoOneUtils.disableDynamicShortcuts(context);
        }

        // Data for the previous org is cleared before syncData, so this path does not go through
        // syncOrg.
        AdminRepository.getInstance().clearForOrgSwitch(context);
        AdminRepository.getInstance().syncData(context,this); //Starts the sync
    }

    public void resyncDepartments(ResyncListener resyncListener) {
        // Reported synchronously before the fetch, so the listener gets started before finished or
        // failed. When the response has app accounts, the accounts are resynced and a finish or
        // failure follows. When it is empty, finished is reported at once.
        resyncListener.onResyncStarted();
        AdminRepository.getInstance().fetchDepartmentAppAccounts(context, new DepartmentAppAccountListener() {
            @Override
            public void onDepartmentAppAccountResponse(Context context, DepartmentAppAccountResponse appAccountResponse) {
                if (appAccountResponse != null && appAccountResponse.getAppAccounts() != null) {
                    resync(resyncListener);
                } else {
                    resyncListener.onResyncFinished();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                resyncListener.onResyncFailed("");
            }
        });
    }

    /**
     * Starts partway down the chain, so an APP success and its fan-out follow without the org or
     * personalize steps.
     */
    public void syncDevices(){
        AdminRepository.getInstance().syncApps(context, this);
    }

    public void runSyncFor(callingClass source){
        // The time is stored before any data is cleared.
        long sync_time = System.currentTimeMillis();
        PreferenceStore.putLong(context, "sync_time", sync_time);

        // A null source throws NullPointerException here, before anything is cleared or synced.
        switch (source){
            case LOG_IN:
                AdminRepository.getInstance().deleteAll2(context);
                break;
            case REFRESH_APP:
                AdminRepository.getInstance().clearForAppRefresh(context);
                break;
        }
        // ORG success then continues into syncData.
        AdminRepository.getInstance().syncOrg(context, this);
    }

    @Override
    public void isExpired() {
        syncListener.isExpired();
    }

    @Override
    public void isInactiveUser() {
        syncListener.isInactiveUser();
    }

    @Override
    public void isOrgInactive() {
        syncListener.isOrgInactive();
    }

    @Override
    public void isSubscriptionPaused() {
        syncListener.isSubscriptionPaused();
    }

    @Override
    public void isZohoOneUser() {
        syncListener.isZohoOneUser();
    }

    @Override
    public void isZohoUser() {
        syncListener.isZohoUser();
    }

    @Override
    public void syncSuccess(Sync sync, String message) {
        switch (sync){
            case ORG:
                // Same call that startSync makes, so both entry points meet from here on.
                AdminRepository.getInstance().syncData(context, this);
                break;
            case PERSONALIZE:
                // startSync removed the app shortcuts: an admin's are added again, as the sign-in sync adds them.
                ZohoOneUtils.addAdminAppShortcuts((Activity) context);
                // on first login register the device; apps are synced once the device sync completes
                if(!PreferenceStore.getBoolean(context, "user_logged_in", Boolean.FALSE)){
                    // The flag is set before registration is attempted, so a later PERSONALIZE
                    // success goes straight to syncApps even if that registration failed.
                    PreferenceStore.putBoolean(context, "user_logged_in", true);
                    registerDevice();
                }
                else {
                    AdminRepository.getInstance().syncApps(context,this);
                }
                break;
            case DEVICES:
                AdminRepository.getInstance().syncApps(context, this);
                break;
            case APP:
                // The outer listener hears of the APP success before these follow-up fetches.
                // syncDomains, fetchCustomFields and syncAppAccounts get no listener here, so
                // their results never reach it.
                syncListener.syncSuccess(sync, message);
                AdminRepository.getInstance().syncUserApps(context, this);
                AdminRepository.getInstance().syncDomains(context);
                AdminRepository.getInstance().fetchCustomFields(context, false);
                AdminRepository.getInstance().syncAppAccounts(context, null);
                // Only page "1" is fetched, with no user filter. On a valid response the total
                // count is stored and that page of users is saved; errors are ignored.
                AdminRepository.getInstance().fetchUsersPage(context, "1", ZohoOneUtils.buildUserFilterMap(ZohoOneUtils.getUserFilterValue(Constants.USER_FILTER.NONE)), null, new UserResponseListener() {
                    @Override
                    public void onUsersResponse(Context context, UsersResponse usersResponse) {
                        if (Util.processDefaultResponse(context, "get", usersResponse)) {
                            PreferenceStore.putInt(context, "org_users_count", usersResponse.getTotalCount());
                            AdminRepository.getInstance().saveUsers(context, usersResponse.getUsers());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });

                AdminRepository.getInstance().fetchUserGroups(context, new ResponseListener() {
                    @Override
                    public void onResponseRecieved(Response response) {
                        // The body is cast to GroupResponse. Groups are saved only when the list
                        // is present, and the total count is stored after any valid response.
                        GroupResponse usersResponse = (GroupResponse) response.body();
                        if (Util.processDefaultResponse(context, "get", usersResponse)) {
                            if (usersResponse != null && usersResponse.getGroups() != null)
                                AdminRepository.getInstance().saveAllGroups(context, usersResponse.getGroups());
                            PreferenceStore.putInt(context, "org_groups_count", usersResponse.getTotalCount());
                        }
                    }

                    @Override
                    public void onErrorRecieved() {

                    }
                }, "1", -1);
                break;
            case DEPARTMENTS:
                // Sent with a null Sync, so the listener cannot tell this case from the other
                // null-Sync results below.
                syncListener.syncSuccess(null, message);
                break;
            case DEPARTMENT_APP_ACCOUNT:
                // Departments are synced only for the "creator" app account, and only when it
                // exists and lists departments; otherwise the chain stops here without telling the
                // listener.
                AppAccount appAccount1 = ZohoOneDBHandler.getInstance(context).getAppAccount("creator");
                if(appAccount1 != null && !Util.isListEmpty(appAccount1.getDepartments())){
                    AdminRepository.getInstance().syncDepartments(context, appAccount1.getAppId(),this);
                }
                break;
        }
    }

    @Override
    public void syncFailure(Sync sync, String message) {
        // A null sync throws NullPointerException here. A DEVICES failure continues exactly like a
        // success, so failed registration never halts the chain.
        if(sync.equals(Sync.DEVICES)){
            AdminRepository.getInstance().syncApps(context, this);
        }else if(sync.equals(Sync.DEPARTMENTS)){
            // A department failure reaches the listener as a success with a null Sync.
            syncListener.syncSuccess(null, message);
        }
        else {
            // The value defaults to -1 when unset, so the failure is forwarded. When the stored
            // value is 1, the failure is turned into a success with a null Sync.
            if(PreferenceStore.getInt(context, "logged_in_as", -1) != 1)
                syncListener.syncFailure(sync, message);
            else{
                syncListener.syncSuccess(null, message);
            }
        }
    }
}
