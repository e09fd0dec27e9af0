package com.zoho.teamdrive.sdk.util;

import java.io.Serializable;

/**
 * Role of the WorkDrive API's resources.
 */
public class Role implements Serializable {
}
