/*
 * When Firebase reports a new registration token, this service fetches the current token and
 * stores it in shared preferences under the key "fcm_token". Any exception from the lookup or the
 * store is printed, not rethrown.
 */
package com.zoho.zohoone.fireBase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.zoho.welvevel.admin.utils.SharedPreferenceHelper;

public class MyFIreBaseInstanceIdService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        FirebaseInstanceId id = null;
        try {
            id = FirebaseInstanceId.getInstance();
            String refeshedToken = id.getToken();
            SharedPreferenceHelper.setPref(this, "fcm_token", refeshedToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
