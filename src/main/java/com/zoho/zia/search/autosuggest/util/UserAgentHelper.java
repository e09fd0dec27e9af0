package com.zoho.zia.search.autosuggest.util;

import com.zoho.zia.search.autosuggest.ZiaContactAutoSuggestSDK;

/**
 * Builds the user agent from the system "http.agent" property, replacing everything before the first "("
 * with the SDK's app id and platform.
 */
public class UserAgentHelper {
	private static String userAgent;

	public static synchronized String getUserAgent(){
		// Built once and cached, so later changes to the property or the SDK app id are not seen.
		if (userAgent==null){
			userAgent = System.getProperty("http.agent");
			// Expects "http.agent" to be set and to contain "(". For example, "Agent/1 (os)"
			// becomes "<appId>/<platform> (os)".
			userAgent = userAgent.replace(userAgent.substring(0, userAgent.indexOf("(")), ZiaContactAutoSuggestSDK.getAppId()+"/"+ ZiaContactAutoSuggestSDK.getAppPlatform()+" " );
		}
		return userAgent;
	}

}
