/*
 * File-style search result for the evernote service. It extends the general file result with note
 * details (author, dates, ID and name) and with the notebook's ID and name. Its deep link lives in
 * its own field and is reached through overridden accessors.
 */
package com.zoho.search.android.client.model.search.results;

public class EvernoteResult extends FileTypeResult {

    private String author;
    private String createdDate;
    /**
     * The overridden accessors use this field, so the parent class's deep-link field stays null
     * for these results.
     */
    private String deepLinkingUrl;
    /**
     * A separate value from the base entity ID and the parent's file ID; setting one does not
     * change the others.
     */
    private String id;
    private String lastmodifiedDate;
    /**
     * Has package access, so classes in this package can reach it without the accessors.
     */
    String name;
    private String nbId;
    private String nbName;

    /**
     * The service name is fixed to evernote; the other arguments go up through FileTypeResult.
     */
    public EvernoteResult(String portalID, int positionIndex, String entityID) {
        super("evernote", portalID, positionIndex, entityID);
    }

    public String getNbId() {
        return nbId;
    }

    public String getNbName() {
        return nbName;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastmodifiedDate(String lastmodifiedDate) {
        this.lastmodifiedDate = lastmodifiedDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNbId(String nbId) {
        this.nbId = nbId;
    }

    public void setNbName(String nbName) {
        this.nbName = nbName;
    }

    @Override
    public void setDeepLinkingUrl(String deepLinkingUrl) {
        this.deepLinkingUrl = deepLinkingUrl;
    }

    @Override
    public String getDeepLinkingUrl() {
        return deepLinkingUrl;
    }

    public String getAuthor() {
        return author;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getId() {
        return id;
    }

    public String getLastmodifiedDate() {
        return lastmodifiedDate;
    }

    public String getName() {
        return name;
    }
}
