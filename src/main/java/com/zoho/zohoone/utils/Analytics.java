/*
 * Static helpers around ZAnalytics that register the signed-in user's email with a consent type,
 * remove that user, or record an event. Each call runs inside a try block, so any exception is
 * reported as non-fatal instead of reaching the caller.
 */
package com.zoho.zohoone.utils;

import android.app.Activity;
import android.content.Context;

import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.welvevel.admin.ZohoAuthSDK;
import com.zoho.zanalytics.ZAnalytics;
import com.zoho.zanalytics.ZAnalyticsEvents;
import com.zoho.zanalytics.ZAnalyticsNonFatal;

public class Analytics {
    
    public static void setUserInZA(Activity activity, ZAnalytics.User.DefaultType consent) {
        try {
            // If getCurrentUser yields null, user.getEmail() throws, and the catch below reports
            // it.
            UserData user = ZohoAuthSDK.getInstance().getCurrentUser(activity);
            ZAnalytics.getUserInstance()
                    .setEmailId(user.getEmail())
                    .setUserWithNoConsent(consent);
        } catch (Exception e){
            ZAnalyticsNonFatal.setNonFatalException(e);
        }
    }
    
    public static void removeUserInZA(Context context) {
        try {
            UserData user = ZohoAuthSDK.getInstance().getCurrentUser(context);
            ZAnalytics.getUserInstance()
                    .setEmailId(user.getEmail())
                    .removeUser();
        } catch (Exception e){
            ZAnalyticsNonFatal.setNonFatalException(e);
        }
    
    }
    
    public static void addZAnalyticsEvent(String action, String category) {
        try {
            ZAnalyticsEvents.addEvent(action, category);
        } catch (Exception e){
            ZAnalyticsNonFatal.setNonFatalException(e);
        }
    }
}
