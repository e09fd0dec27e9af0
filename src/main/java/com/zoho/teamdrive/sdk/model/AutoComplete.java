/*
 * JSON:API resource of type "recordsuggestions" carrying one suggestion entry: a file id, name,
 * type, icon class, library id, and two flags for folders and for visibility within the team.
 * fileId is the resource id and alone decides equality.
 */
package com.zoho.teamdrive.sdk.model;

import com.github.jasminb.jsonapi.annotations.Id;
import com.github.jasminb.jsonapi.annotations.Type;

import java.io.Serializable;

@Type("recordsuggestions")
public class AutoComplete extends BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;
	@Id
	private String fileId;

	private String iconClass;

	private Boolean isFolder;

	private Boolean isPublicWithinTeam;

	private String libraryId;

	private String name;

	private String type;

	/**
	 * Equal only when both fileIds are non-null and equal, or when o is this same object.
	 */
	@Override
	public boolean equals(Object o) {
		return (o == this) || ((o instanceof AutoComplete) && (fileId != null) && (fileId
				.equals(((AutoComplete) o).getFileId())));
	}

	public String getFileId() {
		return fileId;
	}

	public String getIconClass() {
		return iconClass;
	}

	public String getLibraryId() {
		return libraryId;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	/**
	 * A constant 0 keeps hashing consistent with the fileId-based equals.
	 */
	@Override
	public int hashCode() {
		return 0;
	}

	/**
	 * Returns the Boolean wrapper, so callers get null when the flag was absent; the getter names
	 * start with "isIs".
	 */
	public Boolean isIsFolder() {
		return isFolder;
	}

	public Boolean isIsPublicWithinTeam() {
		return isPublicWithinTeam;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public void setIconClass(String iconClass) {
		this.iconClass = iconClass;
	}

	public void setIsFolder(Boolean isFolder) {
		this.isFolder = isFolder;
	}

	public void setIsPublicWithinTeam(Boolean isPublicWithinTeam) {
		this.isPublicWithinTeam = isPublicWithinTeam;
	}

	public void setLibraryId(String libraryId) {
		this.libraryId = libraryId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(String type) {
		this.type = type;
	}

}
