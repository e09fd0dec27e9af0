package com.zoho.teamdrive.sdk.constants;

/**
 * The roles a permission can give, with the server's role id of each.
 */
public enum ZTeamDriveRoles {
	ADMIN(1), ORGANIZER(2), ORGANIZE(3), SHARE(4), EDIT(5), VIEW_AND_COMMENT(6), UPLOAD(7),
	VIEW_AND_FILL(33), VIEW(34), DOWNLOAD(35), UPLOAD_ONLY(36);

	private final int roleId;

	ZTeamDriveRoles(int roleId) {
		this.roleId = roleId;
	}

	public int getRoleId() {
		return roleId;
	}

	/** The role of a server role id, as a permission's role_id is read. */
	@com.fasterxml.jackson.annotation.JsonCreator
	public static ZTeamDriveRoles fromRoleId(int roleId) {
		for (ZTeamDriveRoles role : values()) {
			if (role.roleId == roleId) return role;
		}
		throw new IllegalArgumentException("Unknown role id " + roleId);
	}
}
