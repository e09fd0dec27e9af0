/*
 * Metadata for the mails service holding an account type, a mail ID and a default flag, all set
 * through setters.
 */
package com.zoho.search.android.client.model.search.metadata;

public class MailMetaData extends MetaDataObject {

    private String account_type;
    private String mailId;
    private boolean isDefault;

    public MailMetaData() {
        super("mails");
    }

    public void setAccountType(String accountType) {
        this.account_type = accountType;
    }

    /**
     * Stays false unless it is set here.
     */
    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setMailId(String mailId) {
        this.mailId = mailId;
    }
}
