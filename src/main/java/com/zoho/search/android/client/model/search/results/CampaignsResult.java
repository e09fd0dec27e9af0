/*
 * Campaigns search result with the module type fixed to "campaigns". All fields are plain strings,
 * including createdTime and time, which are stored without parsing. Values are filled one by one
 * through setters after construction, and any getter whose setter was not called returns null. The
 * class defines getDisplayTitle so that the shown title comes from getEntityID().
 */
package com.zoho.search.android.client.model.search.results;

public class CampaignsResult extends AbstractSearchResult {
	private String campaignPreview;
	private String campaignType;
	private String createdTime;
	private String email;
	private String firstName;
	private String lastName;
	private String listName;
	private String listOwner;
	private String mailTitle;
	private String moduleID;
	private String phone;
	private String status;
	private String time;



	public CampaignsResult( String portalID, int positionIndex, String displayTitle ) {
		super("campaigns", portalID, positionIndex, displayTitle);
	}

	public void setCampaignPreview( String campaignPreview ) {
		this.campaignPreview = campaignPreview;
	}



	public void setCampaignType( String campaignType ) {
		this.campaignType = campaignType;
	}



	public void setCreatedTime( String createdTime ) {
		this.createdTime = createdTime;
	}



	public void setEmail( String email ) {
		this.email = email;
	}



	public void setFirstName( String firstName ) {
		this.firstName = firstName;
	}



	public void setLastName( String lastName ) {
		this.lastName = lastName;
	}



	public void setListName( String listName ) {
		this.listName = listName;
	}



	public void setListOwner( String listOwner ) {
		this.listOwner = listOwner;
	}



	public void setMailTitle( String mailTitle ) {
		this.mailTitle = mailTitle;
	}



	/**
	 * moduleID is kept as its own string; nothing in this class links it to the "campaigns" module
	 * type passed to the superclass.
	 */
	public void setModuleID( String moduleID ) {
		this.moduleID = moduleID;
	}



	public void setPhone( String phone ) {
		this.phone = phone;
	}



	public void setStatus( String status ) {
		this.status = status;
	}



	public void setTime( String time ) {
		this.time = time;
	}



	public String getCampaignPreview() {
		return campaignPreview;
	}



	public String getCampaignType() {
		return campaignType;
	}



	public String getCreatedTime() {
		return createdTime;
	}



	public String getEmail() {
		return email;
	}



	public String getFirstName() {
		return firstName;
	}



	public String getLastName() {
		return lastName;
	}

	/**
	 * Answers with getEntityID(), so the display title of a campaigns result is whatever the
	 * inherited entity ID holds, not a title stored in this class.
	 */
	public String getDisplayTitle() {
		return getEntityID();
	}


	public String getListName() {
		return listName;
	}



	public String getListOwner() {
		return listOwner;
	}



	public String getMailTitle() {
		return mailTitle;
	}



	public String getModuleID() {
		return moduleID;
	}



	public String getPhone() {
		return phone;
	}

	public String getStatus() {
		return status;
	}
	public String getTime() {
		return time;
	}
}
