/*
 * Holds one WorkDrive file search result, filled through setters: identifiers, preview and video
 * URLs, permission flags, selected labels and a nested WorkDriveFileInfo. The display name is the
 * one field held in a MutableLiveData, so observers can react when setFName posts a new name.
 * Every other field is a plain value read back by its getter. Time, file extension, icon type and
 * file type override FileTypeCallout's accessors and live in this class's own fields.
 */
package com.zoho.search.android.client.model.callout;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public class WorkDriveCallout extends FileTypeCallout {
	
	private String creatorZuid;
	private String documentId;
	private String documentName;
	private String previewDataURL;
	private int previewStatus;
	private String previewWebURL;
	private ArrayList<String> selectedLabelList;
	private String videoStreamURL;
	private WorkDriveFileInfo workDriveFileInfo;
	private String time;
	private String fileOwner;
	private String fileType;
	private MutableLiveData<String> fName;
	private String fileExtension;
	private String fileTypeForIcon;
	private boolean canDownload;
	/**
	 * Overrides the parent accessor to read this class's own time field, which the overriding
	 * setTime writes.
	 */
	@Override
	public String getTime() {
		return time;
	}
	public void setWorkDriveFileInfo(WorkDriveFileInfo workDriveFileInfo) {
		this.workDriveFileInfo = workDriveFileInfo;
	}
	/**
	 * postValue hands the name to the main thread instead of setting it at once. Until that runs,
	 * getFName().getValue() may still return the old name. If several names are posted before it
	 * runs, observers see only the last one. The call may be made from a background thread.
	 */
	public void setFName(String name) {
		this.fName.postValue(name);
	}
	@Override
	public void setFileExtension(String fileExtension) {
		this.fileExtension = fileExtension;
	}
	@Override
	public void setFileTypeForIcon(String fileTypeForIcon) {
		this.fileTypeForIcon = fileTypeForIcon;
	}
	@Override
	public void setTime(String time) {
		this.time = time;
	}
	public boolean isCanDownload() {
		return canDownload;
	}
	public boolean isCanLabel() {
		return canLabel;
	}
	public boolean isCanRename() {
		return canRename;
	}
	/**
	 * Returns a Boolean boxed from the primitive canShare, so it is never null and is false until
	 * set.
	 */
	public Boolean isCanShare() {
		return canShare;
	}
	public String getDocumentId() {
		return documentId;
	}
	public String getDocumentName() {
		return documentName;
	}
	public String getPreviewDataURL() {
		return previewDataURL;
	}
	public int getPreviewStatus() {
		return previewStatus;
	}
	@Override
	public String getFileExtension() {
		return fileExtension;
	}
	public String getPreviewWebURL() {
		return previewWebURL;
	}
	/**
	 * Returns the held list itself, so callers that add or remove entries change this callout's
	 * selection.
	 */
	public ArrayList getSelectedLabelList() {
		return selectedLabelList;
	}
	public String getVideoStreamURL() {
		return videoStreamURL;
	}
	public WorkDriveFileInfo getWorkDriveFileInfo() {
		return workDriveFileInfo;
	}
	public void setFileOwner(String fileOwner) {
		this.fileOwner = fileOwner;
	}
	public void setFileType(String fileType) {
		this.fileType = fileType;
	}
	@Override
	public String getFileType() {
		return fileType;
	}
	/**
	 * Returns the same LiveData instance on every call; observe it to follow name changes.
	 */
	public MutableLiveData<String> getFName() {
		return fName;
	}
	public void setCanDownload(boolean canDownload) {
		this.canDownload = canDownload;
	}

	@Override
	public String getFileTypeForIcon() {
		return fileTypeForIcon;
	}
	/**
	 * Permission flags are primitive booleans and read false until their setters run.
	 */
	private boolean canLabel;
	private boolean canRename;
	private boolean canShare;
	{
		fName = new MutableLiveData<>();
		selectedLabelList = new ArrayList<String>();
	}
	public void setCanLabel(boolean canLabel) {
		this.canLabel = canLabel;
	}
	public void setCanRename(boolean canRename) {
		this.canRename = canRename;
	}
	public void setCanShare(boolean canShare) {
		this.canShare = canShare;
	}
	public void setDocumentId(String documentId) {
		this.documentId = documentId;
	}
	public void setDocumentName(String documentName) {
		this.documentName = documentName;
	}
	public void setPreviewDataURL(String previewDataURL) {
		this.previewDataURL = previewDataURL;
	}
	public void setPreviewStatus(int previewStatus) {
		this.previewStatus = previewStatus;
	}
	public void setPreviewWebURL(String previewWebURL) {
		this.previewWebURL = previewWebURL;
	}
	/**
	 * Plain assignment: the caller's list becomes this callout's list and later changes are
	 * shared. A null argument makes the field null.
	 */
	public void setSelectedLabelList(ArrayList selectedLabelList) {
		this.selectedLabelList = selectedLabelList;
	}
	public void setVideoStreamURL(String videoStreamURL) {
		this.videoStreamURL = videoStreamURL;
	}
}
