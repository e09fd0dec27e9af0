package com.zoho.teamdrive.sdk.util;

import java.io.Serializable;

/**
 * Capabilities of the WorkDrive API's resources.
 */
public class Capabilities implements Serializable {
}
