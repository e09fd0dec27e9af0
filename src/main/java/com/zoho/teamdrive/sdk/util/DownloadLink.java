package com.zoho.teamdrive.sdk.util;

import java.io.Serializable;

/**
 * DownloadLink of the WorkDrive API's resources.
 */
public class DownloadLink implements Serializable {
	public Integer downloadLimit;
}
