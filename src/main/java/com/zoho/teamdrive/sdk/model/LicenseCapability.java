package com.zoho.teamdrive.sdk.model;

import java.io.Serializable;

/**
 * LicenseCapability of the WorkDrive API.
 */
public class LicenseCapability implements Serializable {
}
