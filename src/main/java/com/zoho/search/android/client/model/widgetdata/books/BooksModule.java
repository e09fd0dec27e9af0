package com.zoho.search.android.client.model.widgetdata.books;

/**
 * TODO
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
