/*
 * Pairs a finance service name, fixed at construction, with its list of organisations;
 * getBookOrganisations and getDataList return the same list.
 */
package com.zoho.search.android.client.model.widgetdata.books;

/**
 * The organisations of a finance service (books, invoice or inventory).
 */
public class BooksWidgetData {

    private String serviceName;
    /**
     * Null until setDataList runs; the list is stored by reference.
     */
    private java.util.List<BookOrganisation> dataList;

    public BooksWidgetData(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public java.util.List<BookOrganisation> getDataList() {
        return dataList;
    }

    public void setDataList(java.util.List<BookOrganisation> dataList) {
        this.dataList = dataList;
    }

    public java.util.List<BookOrganisation> getBookOrganisations() {
        return dataList;
    }
}
