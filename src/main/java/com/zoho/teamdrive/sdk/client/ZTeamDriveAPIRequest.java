package com.zoho.teamdrive.sdk.client;

/**
 * What a connector needs to reach the server: the domain URL, one authentication header (name and
 * value) and the user agent.
 */
public class ZTeamDriveAPIRequest {
	private String domainUrl;
	private String headerName;
	private String headerValue;
	private String userAgent;

	public ZTeamDriveAPIRequest() {
	}

	public ZTeamDriveAPIRequest(String domainUrl, String headerName, String headerValue, String userAgent) {
		this.domainUrl = domainUrl;
		this.headerName = headerName;
		this.headerValue = headerValue;
		this.userAgent = userAgent;
	}

	public String getDomainUrl() { return domainUrl; }
	public void setDomainUrl(String domainUrl) { this.domainUrl = domainUrl; }
	public String getHeaderName() { return headerName; }
	public void setHeaderName(String headerName) { this.headerName = headerName; }
	public String getHeaderValue() { return headerValue; }
	public void setHeaderValue(String headerValue) { this.headerValue = headerValue; }
	public String getUserAgent() { return userAgent; }
	public void setUserAgent(String userAgent) { this.userAgent = userAgent; }
}
