package com.zoho.teamdrive.sdk.model;

import java.io.Serializable;

import com.github.jasminb.jsonapi.annotations.Id;
import com.github.jasminb.jsonapi.annotations.Type;

/**
 * The password resource of the WorkDrive API.
 */
@Type("password")
public class Password extends BaseModel implements Serializable {
	@Id
	public String id;

	/** The link's password, in plain text. */
	public String passwordText;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPasswordText() {
		return passwordText;
	}
}
