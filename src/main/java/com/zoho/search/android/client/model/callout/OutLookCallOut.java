/*
 * Holds one Outlook mail result as an external-connector callout: folder, id, subject, date,
 * importance, sender, recipients, connector id, status, web link, preview URL, and attachment,
 * draft and read flags. Values are stored as set and returned unchanged. The preview URL accessors
 * override the superclass pair and keep the value in this class's own field.
 */
package com.zoho.search.android.client.model.callout;

import com.zoho.search.android.client.model.search.results.OutLookRecipients;

import java.util.List;

public class OutLookCallOut extends ExternalConnectorsCallout{

    private String folderId,id,subject,date,importance,folderName,senderMail,senderName,connectorId,previewURL,toAddress,toName;
    private String status,webLink;
    /**
     * These boxed Booleans are null until set, so getHasAttachment and isRead can return null.
     * Unboxing such a null into a boolean throws NullPointerException.
     */
    private Boolean HasAttachment,isDraft,isRead;
    /**
     * Set through a raw List meant to hold OutLookRecipients, so elements are not type-checked
     * when the list is assigned.
     */
    private List<OutLookRecipients> outLookRecipients;


    public void setConnectorId(String connectorId) {
        this.connectorId = connectorId;
    }

    public String getDate() {
        return date;
    }

    public String getFolderName() {
        return folderName;
    }

    public Boolean getHasAttachment() {
        return HasAttachment;
    }

    public String getId() {
        return id;
    }

    public List getOutLookRecipients() {
        return outLookRecipients;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }


    public String getWebLink() {
        return webLink;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setHasAttachment(Boolean hasAttachment) {
        HasAttachment = hasAttachment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImportance(String importance) {
        this.importance = importance;
    }

    public void setOutLookRecipients(List outLookRecipients) {
        this.outLookRecipients = outLookRecipients;
    }

    public void setSenderMail(String senderMail) {
        this.senderMail = senderMail;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    public void setDraft(Boolean draft) {
        isDraft = draft;
    }

    public void setRead(Boolean read) {
        isRead = read;
    }

    /**
     * Overrides the superclass getter to read this class's own previewURL field, which
     * setPreviewURL below writes.
     */
    @Override
    public String getPreviewURL() {
        return previewURL;
    }

    @Override
    public void setPreviewURL(String previewURL) {
        this.previewURL = previewURL;
    }

    public Boolean isRead() {
        return isRead;
    }
}
