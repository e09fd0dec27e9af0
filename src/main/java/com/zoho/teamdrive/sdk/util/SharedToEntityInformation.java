package com.zoho.teamdrive.sdk.util;

import java.io.Serializable;

/**
 * SharedToEntityInformation of the WorkDrive API's resources.
 */
public class SharedToEntityInformation implements Serializable {
}
