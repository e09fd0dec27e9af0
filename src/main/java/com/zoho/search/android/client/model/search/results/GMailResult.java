/*
 * Search result for the gmail service holding a message's sender, recipient, subject, snippet,
 * dates, read and starred flags, and label list. All of these are set through setters after
 * construction.
 */
package com.zoho.search.android.client.model.search.results;

import java.util.List;

public class GMailResult extends AbstractSearchResult {

    String date;
    String from;
    String id;
    /**
     * Stays false here, because nothing in this class assigns it.
     */
    boolean isImportant;
    boolean isRead;
    boolean isStarred;
    /**
     * The setter takes a raw List, so the element type is not checked when the list is stored.
     */
    List<GmailResultLabels> gmailResultLabels;
    String snippet;
    /**
     * Capitalised as it stands; setSubject and getSubject both use this field.
     */
    String Subject;
    String to;
    /**
     * Kept apart from date and internalDate; the three are set separately and never converted into
     * one another.
     */
    String unFormattedDate;
    String webLink;
    /**
     * A numeric value held beside the text dates; it is stored as given.
     */
    long internalDate;

    /**
     * The service name is fixed to gmail; the other arguments go to the base class.
     */
    public GMailResult(String portalID, int positionIndex, String entityID) {
        super("gmail", portalID, positionIndex, entityID);
    }

    /**
     * Stores the given list unchecked; elements of the wrong type fail only when they are later
     * read as GmailResultLabels.
     */
    public void setGmailResultLabels(List gmailResultLabels) {
        this.gmailResultLabels = gmailResultLabels;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInternalDate(long internalDate) {
        this.internalDate = internalDate;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setStarred(boolean starred) {
        isStarred = starred;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setUnFormattedDate(String unFormattedDate) {
        this.unFormattedDate = unFormattedDate;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    public String getDate() {
        return date;
    }

    public String getFrom() {
        return from;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, as a raw List.
     */
    public List getGmailResultLabels() {
        return gmailResultLabels;
    }

    public String getSubject() {
        return Subject;
    }

    public String getTo() {
        return to;
    }

    public String getWebLink() {
        return webLink;
    }

    public boolean isImportant() {
        return isImportant;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isStarred() {
        return isStarred;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
