/*
 * JSON:API resource of type "actions" that describes an operation on resources. Its actiontype
 * doubles as the resource id. The other fields carry the operation's arguments: destination and
 * parent ids, the previous child at the destination, relative paths, resource ids, check-in notes,
 * a version number and a key and value pair for a default or built-in setting. Class-level
 * NON_DEFAULT inclusion makes Jackson leave out fields still at their default of null, so only
 * fields set on the instance are written.
 */
package com.zoho.teamdrive.sdk.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.github.jasminb.jsonapi.annotations.Id;
import com.github.jasminb.jsonapi.annotations.Type;

import java.io.Serializable;

@Type("actions")
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class Actions extends BaseModel implements Serializable {

	private static final long serialVersionUID = -7277733323180075614L;
	@Id
	private String actiontype;
	private String checkinnotes;
	private String destId;
	private String destprevchild;
	private Long isDefaultOrBuiltInKey;
	private Boolean isDefaultOrBuiltInValue;
	private String parentId;
	private String[] relPaths;
	private String resourceids;
	private String versionNumber;

	/**
	 * Two Actions are equal when their actiontype strings are equal; every other field is ignored.
	 */
	@Override
	public boolean equals(Object o) {
		return ((o instanceof Actions) && (actiontype
				.equals(((Actions) o).getActiontype())));
	}

	public String getActiontype() {
		return actiontype;
	}

	public String getCheckinnotes() {
		return checkinnotes;
	}

	public String getDestId() {
		return destId;
	}

	/**
	 * The accessors use the name DestPrevChild while the field is destprevchild.
	 */
	public String getDestPrevChild() {
		return destprevchild;
	}

	public Long getIsDefaultOrBuiltInKey() {
		return isDefaultOrBuiltInKey;
	}

	public String getParentId() {
		return parentId;
	}

	public String[] getRelPaths() {
		return relPaths;
	}

	public String getResourceids() {
		return resourceids;
	}

	public String getVersionNumber() {
		return versionNumber;
	}

	/**
	 * Always 0, which keeps hashing consistent with the actiontype-based equals.
	 */
	@Override
	public int hashCode() {
		return 0;
	}

	/**
	 * Returns the Boolean wrapper, so it gives null when the value was never set; the matching
	 * setter is setDefaultOrBuiltInValue.
	 */
	public Boolean isDefaultOrBuiltInValue() {
		return isDefaultOrBuiltInValue;
	}

	public void setActiontype(String actiontype) {
		this.actiontype = actiontype;
	}

	public void setCheckinnotes(String checkinnotes) {
		this.checkinnotes = checkinnotes;
	}

	public void setDefaultOrBuiltInValue(Boolean isDefaultOrBuiltInValue) {
		this.isDefaultOrBuiltInValue = isDefaultOrBuiltInValue;
	}

	public void setDestId(String destId) {
		this.destId = destId;
	}

	public void setDestPrevChild(String destPrevChild) {
		this.destprevchild = destPrevChild;
	}

	public void setIsDefaultOrBuiltInKey(Long isDefaultOrBuiltInKey) {
		this.isDefaultOrBuiltInKey = isDefaultOrBuiltInKey;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	/**
	 * The array is stored as passed, so later changes to the caller's array show through
	 * getRelPaths.
	 */
	public void setRelPaths(String[] relPaths) {
		this.relPaths = relPaths;
	}

	public void setResourceids(String resourceids) {
		this.resourceids = resourceids;
	}

	public void setVersionNumber(String versionNumber) {
		this.versionNumber = versionNumber;
	}

}
