package com.zoho.teamdrive.sdk.model;

import java.io.Serializable;

/**
 * One parent folder in a file's breadcrumbs.
 */
public class ParentId implements Serializable {
	private String resourceId;
	private String name;

	public String getResourceId() {
		return resourceId;
	}

	public String getName() {
		return name;
	}
}
