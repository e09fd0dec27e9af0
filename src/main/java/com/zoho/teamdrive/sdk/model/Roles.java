package com.zoho.teamdrive.sdk.model;

import com.github.jasminb.jsonapi.annotations.Id;
import com.github.jasminb.jsonapi.annotations.Type;
import com.zoho.teamdrive.sdk.util.Role;

import java.io.Serializable;
import java.util.List;

/**
 * The {@code Roles} class represents list of roles
 */
@Type("roles")
public class Roles extends BaseModel implements Serializable
{
	private static final long serialVersionUID = 4797225193452592057L;
	/**
	 * Marks the JSON:API resource id; equals compares this value only.
	 */
	@Id
	private String id;
	private List<Role> role;

	@Override
	public boolean equals(Object obj)
	{
		// An instance whose id is null equals only itself.
		return obj == this || (obj instanceof Roles && id != null && id.equals(((Roles) obj).getId()));
	}

	/**
	 * Getter to retrieve id
	 *
	 * @return id
	 */
	public String getId()
	{
		return id;
	}

	/**
	 * Getter to retrieve list of teamdrive roles
	 *
	 * @return role
	 * @see Role
	 */
	public List<Role> getRole()
	{
		return role;
	}

	/**
	 * Setter to set id
	 *
	 * @param id id
	 */
	public void setId(String id)
	{
		this.id = id;
	}

	/**
	 * Setter to set role
	 *
	 * @param role role
	 */
	public void setRole(List<Role> role)
	{
		this.role = role;
	}

	@Override
	public int hashCode()
	{
		// A constant hash that stays consistent with the id-based equals.
		return 0;
	}
}
