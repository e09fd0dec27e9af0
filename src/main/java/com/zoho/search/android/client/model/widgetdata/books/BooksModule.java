package com.zoho.search.android.client.model.widgetdata.books;

/**
 * A module (invoices, estimates, contacts, ...) of a finance service organisation.
 */
public class BooksModule {

    private final String moduleName;

    public BooksModule(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleName() {
        return moduleName;
    }
}
