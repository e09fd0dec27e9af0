/*
 * Keeps a device id as user data on a platform account of a dedicated type, creating that account
 * the first time an id is stored. The Service itself returns null from onBind, so binding to it
 * gives no interface. Access errors from the account manager are logged rather than thrown.
 */
package com.zoho.accounts.zohoaccounts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class DeviceIDHelper extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Returns null when no such account exists or when reading is denied with a SecurityException.
     */
    static String getDeviceId(Context context) {
        String userData = null;
        AccountManager accountManager = AccountManager.get(context);
        Account acc = SsoUtils.getAccountByType("com.zoho.accounts.device_id", context);
        if(acc != null) {
            try {
                userData = accountManager.getUserData(acc, "X-Device-Id");
            } catch (SecurityException securityException) {
                ErrorReporter.logErrorWithContext(securityException, context);
            }
        }

        return userData;
    }

    static void setDeviceId(Context context, String setDeviceID) {
        try {
            AccountManager accountManager = AccountManager.get(context);

            Account deviceAccount = SsoUtils.getAccountByType("com.zoho.accounts.device_id", context);
            // The account is added with no password and no extras on first use; later calls only
            // overwrite X-Device-Id.
            if(deviceAccount == null) {
                deviceAccount = new Account("vendordeviceid", "com.zoho.accounts.device_id");
                accountManager.addAccountExplicitly(deviceAccount,null, null);
            }
            accountManager.setUserData(deviceAccount, "X-Device-Id", setDeviceID);


        } catch (SecurityException securityException) {
            ErrorReporter.logErrorWithContext(securityException, context);
        }
    }
}
