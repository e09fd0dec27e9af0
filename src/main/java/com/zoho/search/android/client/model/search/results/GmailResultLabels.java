/*
 * Plain holder for one Gmail label's ID and name, filled through setters; only the name can be
 * read back.
 */
package com.zoho.search.android.client.model.search.results;

/**
 * Holds Labels associated with Gmail
 */
public class GmailResultLabels {

    String labelId;
    String labelName;

    public String getLabelName() {
        return labelName;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

}
