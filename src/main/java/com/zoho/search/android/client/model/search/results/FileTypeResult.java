/*
 * General file-like search result for a service named by the caller. It holds file, sharing and
 * location details set one by one through setters, plus a LiveData name that observers can watch.
 * The entity ID is stored both in the base class and in the final objectId, which is fixed at
 * construction. setFName posts to the LiveData, so observers get the new name later on the main
 * thread rather than at once.
 */
package com.zoho.search.android.client.model.search.results;

import androidx.lifecycle.MutableLiveData;

/**
 * File Type Result bean class
 */
public class FileTypeResult extends AbstractSearchResult {

    private String accountId;
    /**
     * A boxed Boolean: the constructor sets it to false, but setCanShare accepts null, so
     * getCanShare can return null.
     */
    private Boolean canShare;
    private String createdBy;
    private String creatorZUID;
    private String deepLinkingUrl;
    private String downloadURL;
    private String driveId;
    /**
     * One of two extension fields, each with its own setter; getFileExtension returns only this
     * one.
     */
    private String fileExtension;
    private String fileExtn;
    private String fileID;
    private String fileName;
    private String fileType;
    private String fileTypeForIcon;
    private boolean isDownloadable;
    private boolean isFolder;
    private boolean isShared;
    private String libraryID;
    private String mimeType;
    private String owner;

    /**
     * Final and set from the entity ID in the constructor, so it cannot change after construction.
     */
    private final String objectId;
    private String path;
    private String photoUrl;
    /**
     * Defaults to true, unlike the other flags, which start false.
     */
    private boolean isPreview = true;
    private String resourceType;
    private String resourceid;
    private String service;
    private String teamID;
    private String time;
    private String type;
    // holds the name given to setFName
    private MutableLiveData<String> fName = new MutableLiveData<>();

    /**
     * The service name comes from the caller, so subclasses and other services share this class.
     */
    public FileTypeResult(String serviceName, String portalID, int positionIndex, String entityID) {
        super(serviceName, portalID, positionIndex, entityID);
        this.canShare = false;
        // Copies the entity ID so getObjectId returns it without going through the base class.
        objectId = entityID;
    }

    public String getOwner() {
        return this.owner;
    }

    public String getPath() {
        return path;
    }

    public String getResourceid() {
        return resourceid;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getService() {
        return service;
    }

    public String getTeamID() {
        return teamID;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the LiveData itself so callers can observe it; its value can lag behind the latest
     * setFName call until the posted update runs.
     */
    public MutableLiveData<String> getFName() {
        return this.fName;
    }

    public boolean isDownloadable() {
        return isDownloadable;
    }

    public boolean isFolder() {
        return isFolder;
    }

    public boolean isPreview() {
        return this.isPreview;
    }

    public boolean isShared() {
        return isShared;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCanShare(Boolean canShare) {
        this.canShare = canShare;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatorZUID(String creatorZUID) {
        this.creatorZUID = creatorZUID;
    }

    public void setDeepLinkingUrl(String deepLinkingUrl) {
        this.deepLinkingUrl = deepLinkingUrl;
    }

    /**
     * False until this is called.
     */
    public void setDownloadable(boolean downloadable) {
        this.isDownloadable = downloadable;
    }

    public void setDriveId(String driveId) {
        this.driveId = driveId;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public void setFileExtn(String fileExtn) {
        this.fileExtn = fileExtn;
    }

    public void setFileID(String fileID) {
        this.fileID = fileID;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
        this.fName = this.fName;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileTypeForIcon(String fileTypeForIcon) {
        this.fileTypeForIcon = fileTypeForIcon;
    }

    public void setFolderFromString(String folderFromString) {
        // Only the exact lowercase text folder sets true; any other text sets false, and null
        // throws NullPointerException.
        this.isFolder = folderFromString.equals("folder");
    }

    /**
     * Overwrites whatever setFolderFromString stored, so whichever is called last wins.
     */
    public void setFolder(boolean folder) {
        isFolder = folder;
    }

    public Boolean getCanShare() {
        return canShare;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getCreatorZUID() {
        return this.creatorZUID;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * Pass false to turn off the default of true.
     */
    public void setPreview(boolean isPreview) {
        this.isPreview = isPreview;
    }

    public String getDeepLinkingUrl() {
        return deepLinkingUrl;
    }

    public void setResourceid(String resourceid) {
        this.resourceid = resourceid;
    }

    public String getDriveId() {
        return this.driveId;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setShared(boolean shared) {
        isShared = shared;
    }

    public String getFileID() {
        return fileID;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    public String getFileName() {
        return fileName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * postValue can be called from any thread and delivers on the main thread; if several values
     * are posted before that runs, observers see only the last one.
     */
    public void setFName(String name) {
        this.fName.postValue(name);
    }

    public String getFileType() {
        return fileType;
    }

    public String getFileTypeForIcon() {
        return fileTypeForIcon;
    }

    public String getLibraryID() {
        return libraryID;
    }

    public String getMimeType() {
        return mimeType;
    }

    /**
     * Returns the entity ID captured at construction.
     */
    public String getObjectId() {return objectId;}
}
