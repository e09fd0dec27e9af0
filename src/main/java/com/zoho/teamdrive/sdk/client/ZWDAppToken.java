package com.zoho.teamdrive.sdk.client;

/**
 * An app token that the client sends as X-ZWDAPP-TOKEN.
 */
public class ZWDAppToken {
	private String appToken;

	public ZWDAppToken(String appToken) {
		this.appToken = appToken;
	}

	public String getAppToken() {
		return appToken;
	}
}
