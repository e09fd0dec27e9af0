/*
 * Holds the detail record of a WorkDrive item that WorkDriveCallout points to, set and read
 * through plain accessors. It covers name, author, times, file and folder counts, sizes,
 * permalink, favourite flag and labels. Fields are package-private, so classes in this package can
 * read or write them without the accessors.
 */
package com.zoho.search.android.client.model.callout;

import java.util.ArrayList;
import java.util.List;

public class WorkDriveFileInfo {
	String name;
	/**
	 * Created and modified times are primitive longs, so an unset time reads 0, not null. Their
	 * unit is whatever the caller supplies.
	 */
	long createdTime;
	String description;
	/**
	 * Counts and sizes are kept as the strings given, unparsed, so a non-numeric value is stored
	 * unchanged.
	 */
	String fileCount;
	String folderCount;
	String downloadURL;
	boolean isFav;
	long modifiedTime;
	String modifiedby;
	String permalink;
	String size;
	String sizeInBytes;
	String author;
	List<WorkDriveLabel> workDriveLabelList;
	{
		workDriveLabelList = new ArrayList<WorkDriveLabel>();
	}
	public String getAuthor() {
		return author;
	}
	public long getCreatedTime() {
		return createdTime;
	}
	public String getFileCount() {
		return fileCount;
	}
	public String getFolderCount() {
		return folderCount;
	}

	public long getModifiedTime() {
		return modifiedTime;
	}
	public String getModifiedby() {
		return modifiedby;
	}
	public String getName() {
		return name;
	}
	public String getPermalink() {
		return permalink;
	}
	public String getSize() {
		return size;
	}
	public boolean isFav() {
		return isFav;
	}
	public void setAuthor(String author) {
		this.author = author;
	}

	public void setCreatedTime(long createdTime) {
		this.createdTime = createdTime;
	}
	public void setDescription(String description) {
		this.description = description;
	}

	public void setDownloadURL(String downloadURL) {
		this.downloadURL = downloadURL;
	}

	/**
	 * Setter drops the is prefix, while the getter keeps it as isFav.
	 */
	public void setFav(boolean isFav) {
		this.isFav = isFav;
	}

	public void setFileCount(String fileCount) {
		this.fileCount = fileCount;
	}

	public void setFolderCount(String folderCount) {
		this.folderCount = folderCount;
	}
	public void setModifiedTime(long modifiedTime) {
		this.modifiedTime = modifiedTime;
	}
	public void setModifiedby(String modifiedby) {
		this.modifiedby = modifiedby;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPermalink(String permalink) {
		this.permalink = permalink;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setSizeInBytes(String sizeInBytes) {
		this.sizeInBytes = sizeInBytes;
	}

	/**
	 * Stores the given raw-typed list object itself; a null argument leaves the field null.
	 */
	public void setWorkDriveLabelList(List workDriveLabelList) {
		this.workDriveLabelList = workDriveLabelList;
	}
}
