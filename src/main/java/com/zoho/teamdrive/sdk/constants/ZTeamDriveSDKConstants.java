package com.zoho.teamdrive.sdk.constants;

/**
 * Constants of the WorkDrive SDK: how a request body is encoded, and the role ids of the view
 * roles for folders and files.
 */
public class ZTeamDriveSDKConstants {

	/**
	 * RAW sends a JSON:API document; FORM_DATA sends the attributes as form fields.
	 */
	public enum ContentType {
		RAW, FORM_DATA
	}

	public static class FolderRoles {
		public static final Integer VIEW = 34;
	}

	public static class FileRoles {
		public static final Integer VIEW = 34;
	}
}
