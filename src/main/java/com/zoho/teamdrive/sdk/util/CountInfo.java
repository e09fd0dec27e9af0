package com.zoho.teamdrive.sdk.util;

import java.io.Serializable;

/**
 * CountInfo of the WorkDrive API's resources.
 */
public class CountInfo implements Serializable {
}
