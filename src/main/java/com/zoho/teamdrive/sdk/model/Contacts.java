package com.zoho.teamdrive.sdk.model;

import java.io.Serializable;

import com.github.jasminb.jsonapi.annotations.Id;
import com.github.jasminb.jsonapi.annotations.Type;

/**
 * The contacts resource of the WorkDrive API.
 */
@Type("contacts")
public class Contacts extends BaseModel implements Serializable {
	@Id
	public String id;
	private String avatarUrl;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	public String getAvatarUrl() { return avatarUrl; }
}
