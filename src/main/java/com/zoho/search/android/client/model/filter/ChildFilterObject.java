/*
 * Represents one selectable filter choice, adding a parent choice, profile and zuid to
 * SimpleFilterObject. The parent is copied when a child is built from one, when copy runs and when
 * it is read, so children do not share a parent object through these paths.
 */
package com.zoho.search.android.client.model.filter;

import java.io.Serializable;

public class ChildFilterObject extends SimpleFilterObject implements Serializable {

	public ChildFilterObject() {
	}

	public ChildFilterObject copy() {
		// getParentFilterObject already returns a copy and the private constructor copies it
		// again, so the new child never shares its parent with this one.
		return new ChildFilterObject(name, displayName, zuid, textID, id, getParentFilterObject());
	}

	private ChildFilterObject(String name, String displayName, String zuid, String textID, long id, ParentFilterObject parentFilterObject) {
		this.name = name;
		this.displayName = displayName;
		this.zuid = zuid; 
		this.id = id;
		this.textID = textID;
		if (parentFilterObject != null) {
			this.parentFilterObject = parentFilterObject.copy();
		}
	}

	/**
	 * Returns a new copy on every call, so edits to the result leave this child unchanged; use
	 * setParentFilterObject to replace the parent.
	 */
	public ParentFilterObject getParentFilterObject() {
		return parentFilterObject != null ? parentFilterObject.copy() : null;
	}

	public String getProfile() {
		return profile;
	}

	/**
	 * Sets name and display name to the same text.
	 */
	public void setDisplayName2(String displayName) {
		this.displayName = displayName;
		this.name = displayName;
	}

	/**
	 * Stores the given parent itself, without copying, unlike the constructors.
	 */
	public void setParentFilterObject(ParentFilterObject parentFilterObject) {
		this.parentFilterObject = parentFilterObject;
	}

	public void setProfile(String profile) {
		this.profile = profile;
	}

	public void setZuid(String zuid) {
		this.zuid = zuid;
	}

	private ParentFilterObject parentFilterObject;
	private String profile;
	private String zuid;

	/**
	 * parentFilterObject must be non-null; a copy of it is stored.
	 */
	public ChildFilterObject(ParentFilterObject parentFilterObject) {
		this.parentFilterObject = parentFilterObject.copy();
	}
}
