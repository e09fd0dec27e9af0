package com.zoho.teamdrive.sdk.util;

import java.io.Serializable;

/**
 * Field of the WorkDrive API's resources.
 */
public class Field implements Serializable {
	public String fieldName;
	public String fieldType;
	public Boolean isNameField;
}
