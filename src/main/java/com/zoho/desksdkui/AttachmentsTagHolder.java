/*
 * Holds one constant tag string and returns it from a static getter.
 */
package com.zoho.desksdkui;

public abstract class AttachmentsTagHolder {
    private static final String attachmentsTag = "ZohoAttachments";

    public static final String getAttachmentsTag() {
        return attachmentsTag;
    }
}
