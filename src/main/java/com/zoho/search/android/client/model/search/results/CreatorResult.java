/*
 * Search result for the "creator" module that holds an app's name, link name, owner name, scope
 * name, an integer category, and two long values, time and zuid. The constructor fixes the module
 * type. Every other field is filled through its setter and otherwise reads as null or 0.
 */
package com.zoho.search.android.client.model.search.results;

public class CreatorResult extends AbstractSearchResult {


	private String appName;
	private int category;
	private String linkName;
	private String ownerName;
	private String scopeName;
	/**
	 * Stored as a raw long with no unit conversion in this class; 0 means setTime was never called
	 * or was given 0.
	 */
	private long time;
	private long zuid;


	public CreatorResult( String portalID, int positionIndex, String displayTitle ) {
		super("creator", portalID, positionIndex, displayTitle);
	}

	public void setTime( long time ) {
		this.time = time;
	}

	public void setZuid( long zuid ) {
		this.zuid = zuid;
	}


	public String getAppName() {
		return appName;
	}

	public int getCategory() {
		return category;
	}

	public String getLinkName() {
		return linkName;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public String getScopeName() {
		return scopeName;
	}

	public long getTime() {
		return time;
	}

	public long getZuid() {
		return zuid;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public void setLinkName(String linkName) {
		this.linkName = linkName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public void setScopeName(String scopeName) {
		this.scopeName = scopeName;
	}
}
