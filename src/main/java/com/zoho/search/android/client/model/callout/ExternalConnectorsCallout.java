package com.zoho.search.android.client.model.callout;

/**
 * A class for external connectors extending FileTypeCallout
 */
public class ExternalConnectorsCallout extends FileTypeCallout {
	
	private String previewURL;
	
	/**
	 * Boxed Boolean that stays null until setBusinessAccount runs. Unboxing isBusinessAccount()
	 * before that throws NullPointerException.
	 */
	private Boolean isBusinessAccount;
	
	private String status, appID, connectorID;

	/**
	 * Getter for business account status
	 * @return whether it is a business account
	 */
	public Boolean isBusinessAccount(){return isBusinessAccount;}

	/**
	 * Getter for PreviewURL
	 * @return previewURL url for accessing the file
	 */
	public String getPreviewURL(){return previewURL;}

	/**
	 * Setter for appID
	 * @param id AppId
	 */
	public void setAppID(String id){appID = id;}

	/**
	 * Setter for business account Status
	 * @param bas whether it is a business account
	 */
	public void setBusinessAccount(Boolean bas){isBusinessAccount = bas;}

	/**
	 * Setter for connectorID
	 * @param id connectorID
	 */
	public void setConnectorID(String id){connectorID = id;}

	/**
	 * Setter for preview URL
	 * @param pURL   preview url
	 */
	public void setPreviewURL(String pURL)
	{
		previewURL= pURL;
	}

	// Whether the connector's service is down, and the server's "stm" flag, as the answer gives them.
	private boolean down, stm;

	public boolean isDown() {
		return down;
	}

	public void setDown(boolean down) {
		this.down = down;
	}

	public boolean isStm() {
		return stm;
	}

	public void setStm(boolean stm) {
		this.stm = stm;
	}

}
