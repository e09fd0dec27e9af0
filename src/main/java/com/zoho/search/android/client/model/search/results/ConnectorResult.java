/*
 * Result from an external connector, with three groups of optional fields: general document fields
 * (docId, title, summary, url, preview type), contact and department fields, and wiki fields
 * flagged by isWiki. The module type is fixed to "connector", and the constructor's moduleID
 * argument serves both as the superclass's display title argument and as objectId. All other
 * fields start null, 0 or false and are set afterwards through setters. No setter checks or
 * converts its input, so getters return exactly what was stored.
 */
package com.zoho.search.android.client.model.search.results;

public class ConnectorResult extends AbstractSearchResult {

	/**
	 * Set once from the constructor's moduleID and never changed, since there is no setter; it
	 * equals the value passed as the fourth superclass argument.
	 */
	private String objectId;

	private String connectorId;

	/**
	 * Reads deptSupportExtn, which is declared further down among the department fields; it is
	 * null until setDeptSupportExtn runs.
	 */
	public String getDeptSupportExtn() {
		return deptSupportExtn;
	}

	public String getDeptSupportMail() {
		return deptSupportMail;
	}

	private String connectorName;

	private String docId;
	private String description;
	/**
	 * Integer code for the preview. It defaults to 0 when setPreviewType is never called, so a
	 * stored 0 cannot be told apart from an unset value.
	 */
	private int previewType;
	private String summary;
	private String title;
	private String url;

	private String contactDepartment;
	private String contactEmailID;
	private String contactExtension;
	private String contactLocation;
	private String contactName;
	private String contactPhoneNumber;
	private String contactTelephoneNum;
	private String deptCliqChannelURL;
	private String deptMailID;
	private String deptName;
	private String deptSupportExtn;
	private String deptSupportMail;


	private String wikiCatId;
	private String wikiId;
	private String wikiName;
	/**
	 * Defaults to false and only setWiki changes it; the wiki fields below are stored whether or
	 * not it is true.
	 */
	private boolean isWiki;

	/**
	 * moduleID fills the superclass's display-title slot and objectId at the same time, so both
	 * refer to the same string.
	 */
	public ConnectorResult( String portalID, int positionIndex, String moduleID ) {
		super("connector", portalID, positionIndex, moduleID);
		this.objectId = moduleID;
	}

	public void setConnectorId( String connectorId ) {
		this.connectorId = connectorId;
	}



	public void setConnectorName( String connectorName ) {
		this.connectorName = connectorName;
	}


	public void setContactDepartment( String contactDepartment ) {
		this.contactDepartment = contactDepartment;
	}



	public void setContactEmailID( String contactEmailID ) {
		this.contactEmailID = contactEmailID;
	}



	public void setContactExtension( String contactExtension ) {
		this.contactExtension = contactExtension;
	}



	public void setContactLocation( String contactLocation ) {
		this.contactLocation = contactLocation;
	}



	public void setContactName( String contactName ) {
		this.contactName = contactName;
	}



	public void setContactPhoneNumber( String contactPhoneNumber ) {
		this.contactPhoneNumber = contactPhoneNumber;
	}



	public void setContactTelephoneNum( String contactTelephoneNum ) {
		this.contactTelephoneNum = contactTelephoneNum;
	}



	public void setDeptCliqChannelURL( String deptCliqChannelURL ) {
		this.deptCliqChannelURL = deptCliqChannelURL;
	}



	public void setDeptMailID( String deptMailID ) {
		this.deptMailID = deptMailID;
	}



	public void setDeptName( String deptName ) {
		this.deptName = deptName;
	}

	public void setDeptSupportExtn( String deptSupportExtn ) {
		this.deptSupportExtn = deptSupportExtn;
	}



	public void setDeptSupportMail( String deptSupportMail ) {
		this.deptSupportMail = deptSupportMail;
	}

	public void setDescription( String description ) {
		this.description = description;
	}


	public String getConnectorId() {
		return connectorId;
	}

	public void setDocId( String docId ) {
		this.docId = docId;
	}



	public String getConnectorName() {
		return connectorName;
	}




	public void setPreviewType( int previewType ) {
		this.previewType = previewType;
	}



	public void setSummary( String summary ) {
		this.summary = summary;
	}

	public void setTitle( String title ) {
		this.title = title;
	}

	public void setUrl( String url ) {
		this.url = url;
	}




	public String getContactDepartment() {
		return contactDepartment;
	}
	/**
	 * Sets the flag alone; it does not clear or check wikiCatId, wikiId or wikiName.
	 */
	public void setWiki( boolean isWiki ) {
		this.isWiki = isWiki;
	}


	public String getContactEmailID() {
		return contactEmailID;
	}


	public void setWikiCatId( String wikiCatId ) {
		this.wikiCatId = wikiCatId;
	}



	public String getContactExtension() {
		return contactExtension;
	}


	public void setWikiId( String wikiId ) {
		this.wikiId = wikiId;
	}



	public void setWikiName( String wikiName ) {
		this.wikiName = wikiName;
	}


	public String getContactLocation() {
		return contactLocation;
	}



	public String getContactName() {
		return contactName;
	}



	public String getContactPhoneNumber() {
		return contactPhoneNumber;
	}



	public String getContactTelephoneNum() {
		return contactTelephoneNum;
	}



	public String getDeptCliqChannelURL() {
		return deptCliqChannelURL;
	}



	public String getDeptMailID() {
		return deptMailID;
	}



	public String getDeptName() {
		return deptName;
	}


	public String getDescription() {
		return description;
	}

	public String getDocId() {
		return docId;
	}

	public String getObjectId() {
		return objectId;
	}

	public int getPreviewType() {
		return previewType;
	}

	public String getSummary() {
		return summary;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public String getWikiCatId() {
		return wikiCatId;
	}

	public String getWikiId() {
		return wikiId;
	}



	public String getWikiName() {
		return wikiName;
	}


	public boolean isWiki() {
		return isWiki;
	}


}
