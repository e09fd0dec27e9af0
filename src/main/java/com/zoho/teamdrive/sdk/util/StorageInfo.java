package com.zoho.teamdrive.sdk.util;

import java.io.Serializable;

/**
 * StorageInfo of the WorkDrive API's resources.
 */
public class StorageInfo implements Serializable {
}
