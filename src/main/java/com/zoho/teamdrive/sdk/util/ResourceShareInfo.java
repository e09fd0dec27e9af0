package com.zoho.teamdrive.sdk.util;

import java.io.Serializable;

/**
 * ResourceShareInfo of the WorkDrive API's resources.
 */
public class ResourceShareInfo implements Serializable {
}
