/*
 * Holds one WorkDrive label's colour, ids, name and type as strings set and read through plain
 * accessors.
 */
package com.zoho.search.android.client.model.callout;

public class WorkDriveLabel {
	String color;
	String id;
	/**
	 * Kept apart from id; each has its own accessor pair and neither is derived from the other.
	 */
	String labelId;
	String name;
	String type;
	/**
	 * Boxed Boolean initialised to false, so it is not null on a new label.
	 */
	Boolean isSelected = false;

	public String getColor() {
		return color;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLabelId(String labelId) {
		this.labelId = labelId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getLabelId() {
		return labelId;
	}

	public String getType() {
		return type;
	}
}
