/*
 * JSON:API resource of type "breadcrumbs" linking a file to the list of its parent entries,
 * together with link type and type strings. fileId is the resource id and alone decides equality.
 */
package com.zoho.teamdrive.sdk.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Id;
import com.github.jasminb.jsonapi.annotations.Type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Type("breadcrumbs")
public class BreadCrumbs implements Serializable {

	private static final long serialVersionUID = 1L;
	@Id
	private String fileId;
	private String linkType;
	/**
	 * Starts as an empty list, so getParentId returns an empty list rather than null until a
	 * setter replaces it.
	 */
	private List<ParentId> parentIds = new ArrayList<>();
	private String type;

	@Override
	public boolean equals(Object o) {
		return (o == this) || ((o instanceof BreadCrumbs) && (fileId != null) && (fileId
				.equals(((BreadCrumbs) o).getFileId())));
	}

	public String getFileId() {
		return fileId;
	}

	public String getLinkType() {
		return linkType;
	}

	public List<ParentId> getParentId() {
		return parentIds;
	}

	public String getType() {
		return type;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public void setLinkType(String linkType) {
		this.linkType = linkType;
	}

	/**
	 * The JSON attribute "parent_ids" is bound through this setter, and the list passed in
	 * replaces the field outright.
	 */
	@JsonProperty("parent_ids")
	public void setParentId(List<ParentId> parentIds) {
		this.parentIds = parentIds;
	}

	public void setType(String type) {
		this.type = type;
	}

}
