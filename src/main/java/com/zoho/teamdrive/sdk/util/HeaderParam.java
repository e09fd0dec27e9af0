package com.zoho.teamdrive.sdk.util;

/**
 * One extra request header (name and value) that the client adds to each call.
 */
public class HeaderParam {
	private String headerName;
	private String headerValue;

	public HeaderParam(String headerName, String headerValue) {
		this.headerName = headerName;
		this.headerValue = headerValue;
	}

	public String getHeaderName() {
		return headerName;
	}

	public String getHeaderValue() {
		return headerValue;
	}
}
