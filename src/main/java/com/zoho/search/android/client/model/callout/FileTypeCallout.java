package com.zoho.search.android.client.model.callout;

/**
 * Wraps the file based result class (Docs, Shared, external connectors etc.)
 */
public class FileTypeCallout extends AbstractCalloutResult {
	
	/**
	 * All these fields are Strings stored as given. Here time is text, not a number, and type is a
	 * free-form string rather than an enum.
	 */
	private String resourceType, service, teamID, time, fileTypeForIcon, type, fileExtension, creatorZUID, driveId;

	/**
	 * fileExtension and fileExtn are distinct fields. setFileExtension fills only fileExtension.
	 */
	private String fileName, fileExtn, fileID, mimeType, photoUrl, deepLinkingUrl, resourceid, path, accountId;

	private String fileType, owner, downloadURL, createdBy, libraryID;

	/**
	 * isPreview starts true. isFolder, isDownloadable and isShared start false until their setters
	 * run.
	 */
	private boolean isFolder, isDownloadable, isShared,isPreview=true;
	
	private Boolean canShare=false;

	/** Gets resourceid
	 * @return resourceid
	 */
	public String getResourceid() {
		return resourceid;
	}
	/** Gets resourceType
	 * @return resourceType
	 */
	public String getResourceType() {
		return resourceType;
	}
	/** Gets service
	 * @return service
	 */
	public String getService() {
		return service;
	}
	/** Gets teamID
	 * @return teamID
	 */
	public String getTeamID() {
		return teamID;
	}
	/** Gets time
	 * @return time
	 */
	public String getTime() {
		return time;
	}
	/** Gets type
	 * @return type
	 */
	public String getType() {
		return type;
	}
	/**
	 * @return isDownloadable
	 */
	public boolean isDownloadable() {
		return isDownloadable;
	}
	/** Checks if the instance is folder?
	 * @return isFolder
	 */
	public boolean isFolder() {
		return isFolder;
	}
	/**returns preview state of the instance.
	 * @return isPreview
	 */
	public boolean isPreview() {
		return isPreview;
	}
	/**Checks if the instance is shared
	 * @return isShared
	 */
	public boolean isShared() {
		return isShared;
	}
	/** Sets the value of accountId
	 * @param accountId the accountId to set
	 */
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
	/** Sets the value of creatorZUID
	 * @param creatorZUID the creatorZUID to set
	 */
	public void setCreatorZUID(String creatorZUID) {
		this.creatorZUID = creatorZUID;
	}
	/** Sets deepLinkingUrl
	 * @param deepLinkingUrl the deepLinkingUrl to set
	 */
	public void setDeepLinkingUrl(String deepLinkingUrl) {
		// EverNoteCallOut overrides this setter and getDeepLinkingUrl with its own field. For such
		// a subclass, the field here is never written through the setter.
		this.deepLinkingUrl = deepLinkingUrl;
	}
	/** Sets whether the instance is downloadable
	 * @param isDownloadable boolean variable to set
	 */
	public void setDownloadable(boolean isDownloadable) {
		this.isDownloadable = isDownloadable;
	}
	/** Sets the value of driveId
	 * @param driveId the driveId to set
	 */
	public void setDriveId(String driveId) {
		this.driveId = driveId;
	}
	/**Sets the value of fileExtension
	 * @param fileExtension the fileExtension to set
	 */
	public void setFileExtension(String fileExtension) {
		// Stored as given. No dot is stripped or added, and the case is not changed.
		this.fileExtension = fileExtension;
	}
	/**Sets the value of fileID
	 * @param fileID the fileID to set
	 */
	public void setFileID(String fileID) {
		this.fileID = fileID;
	}
	/** Sets the value of fileName
	 * @param fileName the fileName to set
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	/**Sets the value of fileTypeForIcon
	 * @param fileTypeForIcon the fileTypeForIcon to set
	 */
	public void setFileTypeForIcon(String fileTypeForIcon) {
		this.fileTypeForIcon = fileTypeForIcon;
	}

	/** Sets the value of mimeType
	 * @param mimeType the mimeType to set
	 */
	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}
	/**Sets owner
	 * @param owner the owner to set
	 */
	public void setOwner(String owner) {
		this.owner = owner;
	}
	/** sets the value of path
	 * @param path the path to set
	 */
	public void setPath(String path) {
		this.path = path;
	}

	/** Sets photoUrl
	 * @param photoUrl the photoUrl to set
	 */
	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	/** Sets resourceType
	 * @param resourceType the resourceType to set
	 */
	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}
	/** Sets whether instance is shared or not
	 * @param isShared isShared to set
	 */
	public void setShared(boolean isShared) {
		this.isShared = isShared;
	}
	/**sets time value
	 * @param time time to set
	 */
	public void setTime(String time) {
		this.time = time;
	}
	/** Gets creatorZUID
	 * @return creatorZUID
	 */
	public String getCreatorZUID() {
		return creatorZUID;
	}
	/** Gets deepLinkingUrl
	 * @return deepLinkingUrl
	 */
	public String getDeepLinkingUrl() {
		return deepLinkingUrl;
	}

	/** Gets driveId
	 * @return driveId
	 */
	public String getDriveId() {
		return driveId;
	}
	/** Gets fileExtension
	 * @return fileExtension
	 */
	public String getFileExtension() {
		return fileExtension;
	}
	/** Gets fileID
	 * @return fileID
	 */
	public String getFileID() {
		return fileID;
	}
	/** Gets fileName
	 * @return fileName
	 */
	public String getFileName() {
		return fileName;
	}
	/** Gets fileType
	 * @return fileType
	 */
	public String getFileType() {
		return fileType;
	}
	/** Gets fileTypeForIcon
	 * @return fileTypeForIcon
	 */
	public String getFileTypeForIcon() {
		return fileTypeForIcon;
	}
	/**Gets libraryID
	 * @return libraryID
	 */
	public String getLibraryID() {
		return libraryID;

	}
	/** Gets mimeType
	 * @return mimeType
	 */
	public String getMimeType() {
		return mimeType;
	}
	/** Gets owner
	 * @return owner
	 */
	public String getOwner() {
		return owner;
	}
	/** Gets path
	 * @return path
	 */
	public String getPath() {
		return path;
	}
}
