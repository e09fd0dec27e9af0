/*
 * Wraps the list of MailAccount entries. getMailAccounts and getDataList return the same list,
 * which stays null until setDataList stores it by reference.
 */
package com.zoho.search.android.client.model.widgetdata.mail;

/**
 * The mail accounts that search knows.
 */
public class MailWidgetData {

    private java.util.List<MailAccount> dataList;

    public java.util.List<MailAccount> getDataList() {
        return dataList;
    }

    public void setDataList(java.util.List<MailAccount> dataList) {
        this.dataList = dataList;
    }

    public java.util.List<MailAccount> getMailAccounts() {
        return dataList;
    }
}
