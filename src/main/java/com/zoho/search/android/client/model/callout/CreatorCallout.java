package com.zoho.search.android.client.model.callout;

/**
 * Holds various properties of creator result
 */
public class CreatorCallout extends AbstractCalloutResult  {

	private String appName;
	private String linkName;
	private String ownerName;
	private String scopeName;
	/**
	 * Stored as a raw int without range checks. It is 0 until setCategory runs.
	 */
	private int category;
	/**
	 * Kept as a long with no unit conversion here. It is 0 until setTime runs.
	 */
	private long time;
	/**
	 * Numeric account ID, unlike the String zuid in ContactCallout. It is 0 until setZuid runs.
	 */
	private long zuid;
	
	/** Sets the value of time
	 * @param time the time to set
	 */
	public void setTime(long time) {
		this.time = time;
	}
	/** Sets the value of zuid
	 * @param zuid the zuid to set
	 */
	public void setZuid(long zuid) {
		this.zuid = zuid;
	}
	/** Gets appName
	 * @return appName
	 */
	public String getAppName() {
		return appName;
	}
	/** Gets category
	 * @return category
	 */
	public int getCategory() {
		return category;
	}
	/** Gets linkName
	 * @return linkName
	 */
	public String getLinkName() {
		return linkName;
	}
	/**Gets ownerName as string
	 * @return ownerName
	 */
	public String getOwnerName() {
		return ownerName;
	}
	/**Gets scopeName as string
	 * @return scopeName
	 */
	public String getScopeName() {
		return scopeName;
	}
	/**Gets time as long
	 * @return time
	 */
	public long getTime() {
		return time;
	}
	/** Gets zuid
	 * @return zuid
	 */
	public long getZuid() {
		return zuid;
	}
	/** Sets the value of appName
	 * @param appName the appName to set
	 */
	public void setAppName(String appName) {
		this.appName = appName;
	}
	/** Sets category
	 * @param category the category to set
	 */
	public void setCategory(int category) {
		this.category = category;
	}
	/** Sets the value of linkName
	 * @param linkName the linkName to set
	 */
	public void setLinkName(String linkName) {
		this.linkName = linkName;
	}
	/** Sets the value of ownerName
	 * @param ownerName the ownerName to set
	 */
	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}
	/** Sets scopeName
	 * @param scopeName the scopeName to set
	 */
	public void setScopeName(String scopeName) {
		this.scopeName = scopeName;
	}
}
