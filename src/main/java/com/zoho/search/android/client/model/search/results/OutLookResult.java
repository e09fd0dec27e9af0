/*
 * Data holder for one Outlook mail search hit, tagged "o365mail" and filled through setters after
 * construction. The flag fields use Boolean objects, so they read as null, not false, until set.
 */
package com.zoho.search.android.client.model.search.results;

import java.util.List;

/**
 * Holds a mail result of the Outlook service
 */
public class OutLookResult extends AbstractSearchResult {

    private String date;

    private String folderName;

    private String folderId;

    private String connectorId;

    /**
     * Boxed like isDraft and isRead, so getHasAttachment can return null. Unboxing that into a
     * primitive boolean throws NullPointerException.
     */
    private Boolean HasAttachment;

    private String id;

    private String importance;

    private Boolean isDraft;

    private Boolean isRead;

    private List<OutLookRecipients> outLookRecipients;

    private String senderMail;

    private String senderName;

    private String subject;

    private String webLink;

    private String toName;

    private String toAddress;

    /**
     * Passes the fixed type "o365mail" plus the service, position and moduleId to
     * AbstractSearchResult. The id field here is set separately through setId.
     */
    public OutLookResult(String service, int position, String moduleId) {
        super("o365mail",service,position,moduleId);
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

    /**
     * Takes a raw List and stores that same reference without checking element types. Changes the
     * caller later makes to the list therefore show through getOutLookRecipients.
     */
    public void setOutLookRecipients(List receipients) {
        this.outLookRecipients = receipients;
    }

    public void setSenderMail(String senderMail) {
        this.senderMail = senderMail;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    public void setIsDraft(Boolean draft) {
        isDraft = draft;
    }

    public void setIsRead(Boolean read) {
        isRead = read;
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

    /**
     * Returns the stored list itself, or null if setOutLookRecipients was never called.
     */
    public List getOutLookRecipients() {
        return outLookRecipients;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSubject() {
        return subject;
    }

    public String getWebLink() {
        return webLink;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public void setConnectorId(String connectorId) {
        this.connectorId = connectorId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }


}
