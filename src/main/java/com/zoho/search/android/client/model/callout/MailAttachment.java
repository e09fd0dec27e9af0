/*
 * Holds one mail attachment's file name, path and size as strings, each null until set. setName,
 * setId and setSize write the same three fields as the descriptive setters, so the id passed to
 * setId is what getAttachmentPath returns.
 */
package com.zoho.search.android.client.model.callout;

/**
 * A file attached to a mail: its name, id and size as the server gives them.
 */
public class MailAttachment {

    private String fileName;
    private String attachmentPath;
    private String fileSize;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getAttachmentPath() {
        return attachmentPath;
    }

    public void setAttachmentPath(String attachmentPath) {
        this.attachmentPath = attachmentPath;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setName(String value) {
        this.fileName = value;
    }

    public void setId(String value) {
        this.attachmentPath = value;
    }

    public void setSize(String value) {
        this.fileSize = value;
    }
}
