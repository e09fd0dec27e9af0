package com.zoho.teamdrive.sdk.util;

import java.io.Serializable;

/**
 * ViewPreferenceInfo of the WorkDrive API's resources.
 */
public class ViewPreferenceInfo implements Serializable {
}
