/*
 * Holds one mail account: its id, name, numeric type, folder and tag lists, and default and
 * enabled flags, all set through setters after default construction. Folders and tags are written
 * with setFolders and setTags but read only through getMailFolders and getMailTags, and
 * getAccountID and getMailId return accountId and name.
 */
package com.zoho.search.android.client.model.widgetdata.mail;

/**
 * A mail account with its folders and tags.
 */
public class MailAccount {

    private String accountId;
    private String name;
    /**
     * Passed through unchanged; this class gives its values no meaning.
     */
    private int accountType;
    /**
     * Both lists are stored by reference and stay null until their setter runs.
     */
    private java.util.List<MailFolder> folders;
    private java.util.List<MailTag> tags;
    private boolean isDefault;
    private boolean isEnabled;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }


    public void setFolders(java.util.List<MailFolder> folders) {
        this.folders = folders;
    }


    public void setTags(java.util.List<MailTag> tags) {
        this.tags = tags;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    public String getAccountID() {
        return accountId;
    }

    public String getMailId() {
        return name;
    }

    public java.util.List<MailFolder> getMailFolders() {
        return folders;
    }

    public java.util.List<MailTag> getMailTags() {
        return tags;
    }
}
