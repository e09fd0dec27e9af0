package com.zoho.teamdrive.sdk.util;

import java.io.Serializable;

/**
 * EmbedMode of the WorkDrive API's resources.
 */
public class EmbedMode implements Serializable {
}
