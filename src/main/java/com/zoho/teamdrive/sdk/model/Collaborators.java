/*
 * JSON:API resource of type "collaborators" describing one party a resource is shared with: name,
 * email, avatar URL, who it is shared to, and integer codes for the sharing type and the
 * collaborator type. id is the resource id and alone decides equality.
 */
package com.zoho.teamdrive.sdk.model;

import com.github.jasminb.jsonapi.annotations.Id;
import com.github.jasminb.jsonapi.annotations.Type;

import java.io.Serializable;

@Type("collaborators")
public class Collaborators extends BaseModel implements Serializable {

	private static final long serialVersionUID = -7277733323180075614L;
	private String avatarUrl;
	private String emailId;
	@Id
	private String id;
	private String name;
	private Integer sharedByType;
	private String sharedTo;
	private Integer type;

	/**
	 * True for the same instance, or when both ids are non-null and equal; an object with a null
	 * id equals only itself.
	 */
	@Override
	public boolean equals(Object o) {
		return (this == o) || ((o instanceof Collaborators) && (id != null) && (id
				.equals(((Collaborators) o).getId())));
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public String getEmailId() {
		return emailId;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Integer getSharedByType() {
		return sharedByType;
	}

	public String getSharedTo() {
		return sharedTo;
	}

	public Integer getType() {
		return type;
	}

	/**
	 * Every instance hashes to 0, which keeps hashing consistent with the id-based equals.
	 */
	@Override
	public int hashCode() {
		return 0;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSharedByType(Integer sharedByType) {
		this.sharedByType = sharedByType;
	}

	public void setSharedTo(String sharedTo) {
		this.sharedTo = sharedTo;
	}

	public void setType(Integer type) {
		this.type = type;
	}

}
