/*
 * Holds one Gmail message result as a callout: subject, sender, recipient, formatted and
 * unformatted dates, web link, snippet, id, labels, preview URL, and read and starred flags.
 * Values are filled through setters and read back unchanged. Several string fields are also
 * public, so other code can read or write them directly without the accessors.
 */
package com.zoho.search.android.client.model.callout;

import com.zoho.search.android.client.model.search.results.GmailResultLabels;

import java.util.List;

public class GMailCallOut extends AbstractCalloutResult {
    /**
     * The public fields and their accessors share storage, so setSubject and a direct write to
     * Subject change the same value.
     */
    public String Subject,to,date,unFormattedDate,from,webLink,snippet,id;
    private String previewURL,actions,status;
    long internalDate;
    private boolean starred,important;
    private List<GmailResultLabels> labels;
    /**
     * Starts false until setRead is called, and starred and important also start false.
     */
    boolean isRead;

    public GMailCallOut() {}

    public void setId(String id) {
        this.id = id;
    }

    public void setInternalDate(long internalDate) {
        this.internalDate = internalDate;
    }

    /**
     * Takes a raw List meant to hold GmailResultLabels; the element type is checked only when an
     * element is read.
     */
    public void setLabels(List labels) {
        this.labels = labels;
    }

    public void setPreviewURL(String previewURL) {
        this.previewURL = previewURL;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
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

    public List getLabels() {
        return labels;
    }

    public String getPreviewURL() {
        return previewURL;
    }

    public boolean isStarred() {
        return starred;
    }

    public String getSubject() {
        return Subject;
    }

    public String getTo() {
        return to;
    }

    public boolean isImportant() {
        return important;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
