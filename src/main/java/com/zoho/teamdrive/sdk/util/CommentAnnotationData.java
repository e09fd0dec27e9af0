package com.zoho.teamdrive.sdk.util;

import java.io.Serializable;

/**
 * CommentAnnotationData of the WorkDrive API's resources.
 */
public class CommentAnnotationData implements Serializable {
}
