package com.zoho.teamdrive.sdk.util;

import java.io.Serializable;

/**
 * AppShareData of the WorkDrive API's resources.
 */
public class AppShareData implements Serializable {
}
