package com.zoho.search.android.client.model.callout;

/**
 * Holds various properties of evernote result
 */
public class EverNoteCallOut extends ExternalConnectorsCallout {
	
	private String nbName;
	/**
	 * This status is its own field, separate from the private status in ExternalConnectorsCallout.
	 * getStatus here reads only this one.
	 */
	private String status, createdDate, lastmodifiedDate, author, name, nbId, updatedDate;
	/**
	 * Both URL fields shadow private fields of the same name in the parent classes. The overriding
	 * getters and setters here use only these copies, so setting a value through this class leaves
	 * the parent fields untouched.
	 */
	private String deepLinkingUrl;
	private String previewURL;

	/**
	 * This override must stay paired with the getDeepLinkingUrl override. Overriding only one of
	 * them would make reads and writes use different fields.
	 */
	@Override
	public void setDeepLinkingUrl(String deepLinkingUrl) {
		this.deepLinkingUrl = deepLinkingUrl;
	}

	/**
	 * Getter for preview url
	 * @return previewURL
	 */
	@Override
	public String getPreviewURL(){return previewURL;}

	/**
	 * Getter for deep linking url
	 * @return deepLinkingUrl
	 */
	@Override
	public String getDeepLinkingUrl(){return deepLinkingUrl;}

	/**
	 * Setter for preview url
	 * @param pURL   preview url
	 */
	@Override
	public void setPreviewURL(String pURL)
	{
		// Writes this class's field, not the parent's. getPreviewURL here reads the same field.
		previewURL= pURL;
	}

	/** Getter for author of a given page
	 * @return author
	 */
	public String getAuthor() {
		return author;
	}
	/** Getter for created date of a page in Evernote notebook
	 * @return createdDate
	 */
	public String getCreatedDate() {
		return createdDate;
	}
	/**Getter for date of last modified of a page in Evernote notebook
	 * @return lastmodifiedDate
	 */
	public String getLastmodifiedDate() {
		return lastmodifiedDate;
	}
	/** Getter for name of the notebook page
	 * @return name
	 */
	public String getName() {
		return name;
	}
	/** Getter for id of the notebook page
	 * @return nbId
	 */
	public String getNbId() {
		return nbId;
	}
	/** Getter for name of the notebook
	 * @return nbName
	 */
	public String getNbName() {
		return nbName;
	}
	/**Getter for status of the page in Evernote
	 * @return status
	 */
	public String getStatus() {
		return status;
	}
	
	/** Setter for author of the page
	 * @param author string value of the author
	 */
	public void setAuthor(String author) {
		this.author = author;
	}

	/** Setter for the date the page was created
	 * @param createdDate string value of the created date of the page
	 */
	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	/** Setter for the date the page was updated
	 * @param updatedDate string value of the updated date of the page
	 */
	public void setUpdatedDate(String updatedDate) {
		this.updatedDate = updatedDate;
	}


	/** Setter for name of the page
	 * @param name name of the nbpage
	 */
	public void setName(String name) {
		this.name = name;
	}
	/** Setter for id of the nbpage
	 * @param nbId id of the nbpage
	 */
	public void setNbId(String nbId) {
		this.nbId = nbId;
	}
	/**Setter for name of the notebook
	 * @param nbName name of the nb to set
	 */
	public void setNbName(String nbName) {
		this.nbName = nbName;
	}
	/**Setter for the status
	 * @param status status of the page
	 */
	public void setStatus(String status) {
		this.status = status;
	}
}
