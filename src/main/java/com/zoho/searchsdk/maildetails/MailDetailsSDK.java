/*
 * Holds process-wide static state for the mail details feature: an application Context, a
 * text-copy flag, and an auth adapter that initialize creates from a class name. The header, token
 * and URL methods forward straight to that adapter. initialize must therefore have run with a
 * non-empty adapter name before any of them is called; otherwise the adapter field is still null.
 */
package com.zoho.searchsdk.maildetails;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zoho.searchsdk.maildetails.auth.MailDetailsAuthAdapter;
import com.zoho.searchsdk.maildetails.auth.MailSDKTokenFetchCallback;

import java.util.Map;

public class MailDetailsSDK {
    /**
     * Set by initialize or setAppContext. getTokenWithCallback hands it to the adapter, and
     * URLValidator reads its string-array resource through it.
     */
    private static Context applicationContext;
    private static final String LOG_TAG = "MailDetailsSDK";
    private static boolean isTextCopyEnabled = true;
    private static MailDetailsAuthAdapter mailDetailsAuthAdapter;
    private MailDetailsSDK(){
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setAppContext(Context context){
        applicationContext=context;
    }

    public static Map<String, String> getRequestHeaders() {
        return mailDetailsAuthAdapter.getAdditionalRequestHeaders();

    }

    public static void getTokenWithCallback(MailSDKTokenFetchCallback tokenFetchCallback) {
        mailDetailsAuthAdapter.getTokenWithCallback(applicationContext, tokenFetchCallback);
    }

    public static String getTransformedUrl(String url){
        return mailDetailsAuthAdapter.getTransformeredUrl(url);
    }

    /**
     * Null arguments return silently and change nothing. An empty name stores the context but
     * keeps whatever adapter was set before. The context is stored before the try, so it stays set
     * even when creating the adapter fails.
     */
    public static synchronized void initialize(@NonNull Context context, @NonNull String mailDetailsSDKAuthAdapterName){
        if (context == null || mailDetailsSDKAuthAdapterName == null) {
            return;
        }
        applicationContext=context;
        try {
            // The auth adapter is instantiated reflectively from its class name
            if(!mailDetailsSDKAuthAdapterName.isEmpty()) {
                // newInstance needs a public no-argument constructor. A class that is missing,
                // cannot be created or does not implement MailDetailsAuthAdapter
                // (ClassCastException) is caught below and rethrown as IllegalArgumentException
                // with the original cause.
                mailDetailsAuthAdapter = (MailDetailsAuthAdapter) Class.forName(mailDetailsSDKAuthAdapterName).newInstance();
            }
        }catch (Exception e){
            throw new IllegalArgumentException("Unable to instantiate auth adapter " + mailDetailsSDKAuthAdapterName, e);
        }
        setTextCopyEnabled(isTextCopyEnabled);
    }
    public static boolean isTextCopyEnabled(){
        return isTextCopyEnabled;
    }
    public static void setTextCopyEnabled(boolean isEnabled){
    isTextCopyEnabled=isEnabled;
    }
}
